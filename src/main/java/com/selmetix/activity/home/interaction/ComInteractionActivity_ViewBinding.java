/*
 * Binds the views of ComInteractionActivity's layout into its fields and clears them again: the
 * constructor looks up twelve views by id under a source view and assigns each to a field of the
 * activity, and unbind nulls the same twelve fields. The binding holds the activity in target
 * between the two calls, so unbind may run only once after construction.
 */
package com.selmetix.activity.home.interaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class ComInteractionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as spent.
     */
    private ComInteractionActivity target;

    /**
     * Uses the window's decor view as the lookup root, so call it only after the activity's
     * content view is set; otherwise the required lookups below fail.
     */
    @UiThread
    public ComInteractionActivity_ViewBinding(ComInteractionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComInteractionActivity_ViewBinding(ComInteractionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found is not of the
        // given class; the quoted field name is what that error message reports.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
        target.mLltHomePage = Utils.findRequiredViewAsType(source, R.id.llt_home_page, "field 'mLltHomePage'", LinearLayout.class);
        target.mLltRecord = Utils.findRequiredViewAsType(source, R.id.llt_record, "field 'mLltRecord'", LinearLayout.class);
        target.mLltPrice = Utils.findRequiredViewAsType(source, R.id.llt_price, "field 'mLltPrice'", LinearLayout.class);
        target.mLltMine = Utils.findRequiredViewAsType(source, R.id.llt_mine, "field 'mLltMine'", LinearLayout.class);
        target.mLltBottom = Utils.findRequiredViewAsType(source, R.id.llt_bottom, "field 'mLltBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ComInteractionActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields of an activity this
        // binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.mEtKeyword = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mEmpty = null;
        target.mLltHomePage = null;
        target.mLltRecord = null;
        target.mLltPrice = null;
        target.mLltMine = null;
        target.mLltBottom = null;
    }
}
