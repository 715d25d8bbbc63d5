/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout as the
 * app's listeners and default creators see it. SmartRefreshLayout is the only implementation.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * Theme colours as colour resource ids: the first is the primary (background of the header
     * and footer), the second the accent.
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Shows the header and calls the refresh listener, if refreshing is enabled and no refresh or
     * load-more is running. Returns whether a refresh was started.
     */
    boolean autoRefresh();

    /** Ends a running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more and hides the footer. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and stops further load-more until the next refresh starts. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
