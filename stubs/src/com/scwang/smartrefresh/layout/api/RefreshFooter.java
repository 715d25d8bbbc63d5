/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a footer view that
 * SmartRefreshLayout shows below its content while a load-more runs.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view placed below the content. */
    View getView();

    /** Theme colours already resolved to ARGB values: primary first, then accent. */
    void setPrimaryColors(int... colors);

    /** Tells the footer whether the list has no more pages; returns true if it shows that. */
    boolean setNoMoreData(boolean noMoreData);
}
