/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): called when a load-more
 * starts (pull-up gesture at the end of the content).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshlayout);
}
