/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): builds the header used by
 * every SmartRefreshLayout that has none of its own (set once with
 * SmartRefreshLayout.setDefaultRefreshHeaderCreator).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
