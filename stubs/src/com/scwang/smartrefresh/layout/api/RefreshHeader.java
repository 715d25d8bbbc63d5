/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a header view that
 * SmartRefreshLayout shows above its content while a refresh runs.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view placed above the content. */
    View getView();

    /** Theme colours already resolved to ARGB values: primary first, then accent. */
    void setPrimaryColors(int... colors);
}
