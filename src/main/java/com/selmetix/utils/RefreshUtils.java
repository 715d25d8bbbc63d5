package com.selmetix.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Helpers around SmartRefreshLayout.
 */
public class RefreshUtils {

    /**
     * Ends the pull-to-refresh and the load-more animation, whichever is running.
     */
    public static void dissMissRefresh(SmartRefreshLayout mRefreshLayout) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
