/*
 * Binds the help-detail screen's views to the fields of SeekHelpDetailActivity, and clears them
 * again. The one-argument constructor passes the window's decor view to the two-argument
 * constructor, which fills each field in turn. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at bind time if the id is missing or the view has the
 * wrong type. unbind can succeed only once: it drops the stored target first and then nulls every
 * bound field.
 */
package com.selmetix.activity.home.interaction.seekhelp.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class SeekHelpDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private SeekHelpDetailActivity target;

    @UiThread
    public SeekHelpDetailActivity_ViewBinding(SeekHelpDetailActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's inflated
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeekHelpDetailActivity_ViewBinding(SeekHelpDetailActivity target, View source) {
        this.target = target;

        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvShart = Utils.findRequiredViewAsType(source, R.id.tv_shart, "field 'mTvShart'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mTvLefts = Utils.findRequiredViewAsType(source, R.id.tv_lefts, "field 'mTvLefts'", TextView.class);
        target.mTvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'mTvDianzan'", TextView.class);
        // Typed as TextView, so any TextView subclass found at this id passes the type check.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", TextView.class);
        target.mRltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'mRltBottom'", RelativeLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekHelpDetailActivity target = this.target;
        // Fails fast on a repeated unbind instead of nulling fields on an activity that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding counts as spent even if a later step
        // throws.
        this.target = null;

        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRightMenu = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mTvShart = null;
        target.mTvFollow = null;
        target.mTvLefts = null;
        target.mTvDianzan = null;
        target.mEtInput = null;
        target.mRltBottom = null;
        target.mLayout = null;
    }
}
