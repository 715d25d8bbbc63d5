/*
 * Binds the views of CciActivity's layout into its fields and clears them again. The constructor
 * looks up thirty views by id under a source view and assigns each to a field of the activity;
 * unbind then nulls the same thirty fields. target holds the activity between the two calls, and
 * unbind may run only once.
 */
package com.selmetix.activity.home.interaction.cci;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class CciActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, set to null by unbind so that a repeat call can be detected.
     */
    private CciActivity target;

    /**
     * Looks views up from the window's decor view, so the content view must be set before this
     * constructor runs or the required lookups throw.
     */
    @UiThread
    public CciActivity_ViewBinding(CciActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CciActivity_ViewBinding(CciActivity target, View source) {
        this.target = target;

        // Every findRequiredViewAsType call throws if its id is absent under source or the view
        // found is not an instance of the given class; the quoted text names the field in that
        // error.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        target.mRltAll = Utils.findRequiredViewAsType(source, R.id.rlt_all, "field 'mRltAll'", RelativeLayout.class);
        target.mTvCciIndex = Utils.findRequiredViewAsType(source, R.id.tv_cci_index, "field 'mTvCciIndex'", TextView.class);
        target.mRltCciIndex = Utils.findRequiredViewAsType(source, R.id.rlt_cci_index, "field 'mRltCciIndex'", RelativeLayout.class);
        target.mTvCci = Utils.findRequiredViewAsType(source, R.id.tv_cci, "field 'mTvCci'", TextView.class);
        target.mRltCci = Utils.findRequiredViewAsType(source, R.id.rlt_cci, "field 'mRltCci'", RelativeLayout.class);
        target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
        target.mRltOffer = Utils.findRequiredViewAsType(source, R.id.rlt_offer, "field 'mRltOffer'", RelativeLayout.class);
        // The three top rows repeat one shape, a container plus an index text and a date text
        // numbered 1 to 3, so adding a fourth row takes a new id, field and unbind line for each
        // of the three.
        target.mLtCciTop1 = Utils.findRequiredViewAsType(source, R.id.lt_cci_top1, "field 'mLtCciTop1'", LinearLayout.class);
        target.mTvCciTopIndex1 = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_index1, "field 'mTvCciTopIndex1'", TextView.class);
        target.mTvCciTopDate1 = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_date1, "field 'mTvCciTopDate1'", TextView.class);
        target.mLtCciTop2 = Utils.findRequiredViewAsType(source, R.id.lt_cci_top2, "field 'mLtCciTop2'", LinearLayout.class);
        target.mTvCciTopIndex2 = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_index2, "field 'mTvCciTopIndex2'", TextView.class);
        target.mTvCciTopDate2 = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_date2, "field 'mTvCciTopDate2'", TextView.class);
        target.mLtCciTop3 = Utils.findRequiredViewAsType(source, R.id.lt_cci_top3, "field 'mLtCciTop3'", LinearLayout.class);
        target.mTvCciTopIndex3 = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_index3, "field 'mTvCciTopIndex3'", TextView.class);
        target.mTvCciTopDate3 = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_date3, "field 'mTvCciTopDate3'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // findRequiredView returns a plain View with no type check, so these two views need only
        // exist; their ids differ, view_popwindow_bg and view_pop_bg, and swapping them binds the
        // wrong view to each field.
        target.viewPopBg = Utils.findRequiredView(source, R.id.view_popwindow_bg, "field 'viewPopBg'");
        target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
        target.mIvSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'mIvSuo'", ImageView.class);
        target.mIvEmailImage = Utils.findRequiredViewAsType(source, R.id.iv_email_image, "field 'mIvEmailImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CciActivity target = this.target;
        // Reading target into a local first lets the null check and the clearing of this.target
        // happen before any field is touched, so a second call throws without side effects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field in the same order it was bound; a field added to the constructor
        // needs its matching line here too, or the activity keeps holding that view.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRightMenu = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mLltActivity = null;
        target.mTvAll = null;
        target.mRltAll = null;
        target.mTvCciIndex = null;
        target.mRltCciIndex = null;
        target.mTvCci = null;
        target.mRltCci = null;
        target.mTvOffer = null;
        target.mRltOffer = null;
        target.mLtCciTop1 = null;
        target.mTvCciTopIndex1 = null;
        target.mTvCciTopDate1 = null;
        target.mLtCciTop2 = null;
        target.mTvCciTopIndex2 = null;
        target.mTvCciTopDate2 = null;
        target.mLtCciTop3 = null;
        target.mTvCciTopIndex3 = null;
        target.mTvCciTopDate3 = null;
        target.mListView = null;
        target.mEmpty = null;
        target.mRefreshLayout = null;
        target.viewPopBg = null;
        target.mViewPopBg = null;
        target.mIvSuo = null;
        target.mIvEmailImage = null;
    }
}
