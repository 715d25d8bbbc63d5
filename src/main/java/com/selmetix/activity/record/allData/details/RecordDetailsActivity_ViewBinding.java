/*
 * Copies the views of a record-details layout into the matching fields of a RecordDetailsActivity
 * and later clears them. The constructor looks up each resource id under a root view and casts the
 * result to the field's type. unbind drops the target and sets every bound field back to null. An
 * instance is meant to be created once, after the layout exists, and unbound at most once, since a
 * second unbind throws.
 */
package com.selmetix.activity.record.allData.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;

public class RecordDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private RecordDetailsActivity target;

    @UiThread
    public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife raises an error naming the quoted field when the
        // id is absent from the tree or the view is not of the given class. The layout and these
        // types must therefore stay in step.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mTvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'mTvAddToCart'", TextView.class);
        target.mRltSeekBar = Utils.findRequiredViewAsType(source, R.id.rlt_seekBar, "field 'mRltSeekBar'", LinearLayout.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        target.mTvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'mTvLeftContent'", TextView.class);
        target.mTvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'mTvClick'", TextView.class);
        target.mLltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'mLltTitle'", LinearLayout.class);
        target.mLltHasAuthority = Utils.findRequiredViewAsType(source, R.id.llt_has_authority, "field 'mLltHasAuthority'", LinearLayout.class);
        target.mTvMoreData = Utils.findRequiredViewAsType(source, R.id.tv_more_data, "field 'mTvMoreData'", TextView.class);
        target.mTvTimePicker = Utils.findRequiredViewAsType(source, R.id.tv_time_picker, "field 'mTvTimePicker'", TextView.class);
        // MyGridview and MyListView are the app's own view classes, so the layout must declare
        // these exact types at these ids.
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyGridview.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MyListView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        target.mTvLe = Utils.findRequiredViewAsType(source, R.id.tv_le, "field 'mTvLe'", TextView.class);
        target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
        target.mTvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'mTvZongjia'", TextView.class);
        target.mLlt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'mLlt'", LinearLayout.class);
        target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
        target.mRltGenduo = Utils.findRequiredViewAsType(source, R.id.rlt_genduo, "field 'mRltGenduo'", RelativeLayout.class);
        // These two are fetched without a type check and are kept as plain View fields.
        target.mViewGengduo = Utils.findRequiredView(source, R.id.view_gengduo, "field 'mViewGengduo'");
        target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDetailsActivity target = this.target;
        // Rejects a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this instance no longer points at the activity even if it
        // is kept around.
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity stops holding
        // the view tree after unbinding. A field added to the constructor must also be cleared
        // here.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mTvAddToCart = null;
        target.mRltSeekBar = null;
        target.mWebview = null;
        target.mTvLeftContent = null;
        target.mTvClick = null;
        target.mLltTitle = null;
        target.mLltHasAuthority = null;
        target.mTvMoreData = null;
        target.mTvTimePicker = null;
        target.mGridview = null;
        target.mListView = null;
        target.mTvMoney = null;
        target.mTvBuy = null;
        target.mTvLe = null;
        target.mTvRightMenu = null;
        target.mTvZongjia = null;
        target.mLlt = null;
        target.mTvD = null;
        target.mRltGenduo = null;
        target.mViewGengduo = null;
        target.mViewPopBg = null;
    }
}
