/*
 * Binds every view field of PriceDetailsActivity to its view in the layout and later clears those
 * fields, following the ButterKnife Unbinder pattern. The one-argument constructor takes the
 * activity window's decor view as the search root and passes it to the two-argument constructor,
 * which does all the lookups. Each lookup goes through ButterKnife's Utils, which throws if an id
 * is missing or, for typed lookups, if the view is not of the requested class. unbind clears the
 * stored target before it nulls the fields, so the binding can be released only once.
 */
package com.selmetix.activity.price.allData.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;

public class PriceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, and unbind uses that
     * null to detect a second call.
     */
    private PriceDetailsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise every required lookup fails.
     */
    @UiThread
    public PriceDetailsActivity_ViewBinding(PriceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs on the UI thread and fills each field in turn. An exception from any lookup stops the
     * constructor, and the fields after that point stay unassigned.
     */
    @UiThread
    public PriceDetailsActivity_ViewBinding(PriceDetailsActivity target, View source) {
        this.target = target;

        // The quoted "field '...'" string is only the description used in the exception when the
        // id is absent or the view's class does not match.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mTvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'mTvZongjia'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        target.mTvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'mTvAddToCart'", TextView.class);
        target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
        // The view at rlt_seekBar is cast to LinearLayout, so the layout must declare a
        // LinearLayout (or a subclass) at that id.
        target.mRltSeekBar = Utils.findRequiredViewAsType(source, R.id.rlt_seekBar, "field 'mRltSeekBar'", LinearLayout.class);
        // MyGridview and MyListView are project view classes, and the typed lookup requires the
        // layout to use exactly those classes (or subclasses) at these ids.
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyGridview.class);
        target.mTvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'mTvLeftContent'", TextView.class);
        target.mTvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'mTvClick'", TextView.class);
        target.mLltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'mLltTitle'", LinearLayout.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        target.mRb00 = Utils.findRequiredViewAsType(source, R.id.rb_00, "field 'mRb00'", RadioButton.class);
        target.mRb01 = Utils.findRequiredViewAsType(source, R.id.rb_01, "field 'mRb01'", RadioButton.class);
        target.mRb02 = Utils.findRequiredViewAsType(source, R.id.rb_02, "field 'mRb02'", RadioButton.class);
        target.mRltDiyu = Utils.findRequiredViewAsType(source, R.id.rlt_diyu, "field 'mRltDiyu'", RelativeLayout.class);
        target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
        target.mTvLe = Utils.findRequiredViewAsType(source, R.id.tv_le, "field 'mTvLe'", TextView.class);
        target.mTvMoreData = Utils.findRequiredViewAsType(source, R.id.tv_more_data, "field 'mTvMoreData'", TextView.class);
        target.mTvTimePicker = Utils.findRequiredViewAsType(source, R.id.tv_time_picker, "field 'mTvTimePicker'", TextView.class);
        target.mLltHasAuthority = Utils.findRequiredViewAsType(source, R.id.llt_has_authority, "field 'mLltHasAuthority'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MyListView.class);
        target.mTvDiyu = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'mTvDiyu'", TextView.class);
        // This is an untyped lookup because the field is a plain View. Only the view's presence is
        // checked, not its class.
        target.mView03 = Utils.findRequiredView(source, R.id.view_03, "field 'mView03'");
        target.mRb03 = Utils.findRequiredViewAsType(source, R.id.rb_03, "field 'mRb03'", RadioButton.class);
        target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
        target.mLlt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'mLlt'", LinearLayout.class);
        target.mRltGenduo = Utils.findRequiredViewAsType(source, R.id.rlt_genduo, "field 'mRltGenduo'", RelativeLayout.class);
        // mViewGengduo and mViewPopBg are also untyped, so any view class at these ids is
        // accepted.
        target.mViewGengduo = Utils.findRequiredView(source, R.id.view_gengduo, "field 'mViewGengduo'");
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
        target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
    }

    /**
     * Marked CallSuper, so subclasses that override unbind must still call this version to release
     * the fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        PriceDetailsActivity target = this.target;
        // A second unbind, or an unbind after the target is gone, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        // Nulling every field drops the activity's references to the view tree after unbind. Any
        // later use of these fields in the activity sees null.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mTvZongjia = null;
        target.mTvMoney = null;
        target.mTvBuy = null;
        target.mTvAddToCart = null;
        target.mTvD = null;
        target.mRltSeekBar = null;
        target.mGridview = null;
        target.mTvLeftContent = null;
        target.mTvClick = null;
        target.mLltTitle = null;
        target.mWebview = null;
        target.mRb00 = null;
        target.mRb01 = null;
        target.mRb02 = null;
        target.mRltDiyu = null;
        target.mRgGroup = null;
        target.mTvLe = null;
        target.mTvMoreData = null;
        target.mTvTimePicker = null;
        target.mLltHasAuthority = null;
        target.mListView = null;
        target.mTvDiyu = null;
        target.mView03 = null;
        target.mRb03 = null;
        target.mTvRightMenu = null;
        target.mLlt = null;
        target.mRltGenduo = null;
        target.mViewGengduo = null;
        target.mLayout = null;
        target.mViewPopBg = null;
    }
}
