/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): builds the footer used by
 * every SmartRefreshLayout that has none of its own (set once with
 * SmartRefreshLayout.setDefaultRefreshFooterCreator).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
