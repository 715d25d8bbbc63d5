/*
 * Binds the views of Trade3InfoActivity: the constructor looks up each id in a source view and
 * stores the result in the matching field, and unbind sets those fields back to null. With the
 * one-argument constructor, the source is the window's decor view.
 */
package com.selmetix.activity.home.interaction.cci;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class Trade3InfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; null afterwards marks the binding as cleared.
     */
    private Trade3InfoActivity target;

    @UiThread
    public Trade3InfoActivity_ViewBinding(Trade3InfoActivity target) {
        // The decor view lets ids anywhere in the window's layout be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Trade3InfoActivity_ViewBinding(Trade3InfoActivity target, View source) {
        this.target = target;

        // The string names the field so a failed lookup can report which binding is missing.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        target.mRltAll = Utils.findRequiredViewAsType(source, R.id.rlt_all, "field 'mRltAll'", RelativeLayout.class);
        target.mTvCci = Utils.findRequiredViewAsType(source, R.id.tv_cci, "field 'mTvCci'", TextView.class);
        target.mRltCci = Utils.findRequiredViewAsType(source, R.id.rlt_cci, "field 'mRltCci'", RelativeLayout.class);
        target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
        target.mRltOffer = Utils.findRequiredViewAsType(source, R.id.rlt_offer, "field 'mRltOffer'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // These two are bound as plain View, so no view type is checked.
        target.viewPopBg = Utils.findRequiredView(source, R.id.view_popwindow_bg, "field 'viewPopBg'");
        target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Trade3InfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once unbinding is done.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRightMenu = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mLltActivity = null;
        target.mTvAll = null;
        target.mRltAll = null;
        target.mTvCci = null;
        target.mRltCci = null;
        target.mTvOffer = null;
        target.mRltOffer = null;
        target.mListView = null;
        target.mEmpty = null;
        target.mRefreshLayout = null;
        target.viewPopBg = null;
        target.mViewPopBg = null;
    }
}
