/*
 * Looks up each view of the fragment's layout by resource id and stores it in the matching field
 * of a MineFragment, then clears those fields again in unbind. The constructor does every lookup
 * at once against the source view, so it needs an already built view tree and runs on the UI
 * thread. unbind undoes the binding and works only once, because it nulls the held target and
 * throws if called again. The target reference is the only state this class keeps, and the
 * constructor and unbind share it.
 */
package com.selmetix.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.ObservableScrollView;

/**
 * Implementing Unbinder lets the fragment keep this object and release all of its view fields with
 * a single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and set to null by unbind, and
   * a null value means the bindings are already cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // The target is kept so unbind can find it later. The lookups below write straight into the
    // target's fields, so those fields must be reachable from this package.
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'mTvMarket'", TextView.class);
    target.mTvSeekHelp = Utils.findRequiredViewAsType(source, R.id.tv_seek_help, "field 'mTvSeekHelp'", TextView.class);
    target.mTvSupply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'mTvSupply'", TextView.class);
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'mTvDemand'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthentication'", TextView.class);
    target.mTvJurisdiction = Utils.findRequiredViewAsType(source, R.id.tv_jurisdiction, "field 'mTvJurisdiction'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvConcerned = Utils.findRequiredViewAsType(source, R.id.tv_concerned, "field 'mTvConcerned'", TextView.class);
    target.mTvConcernedMe = Utils.findRequiredViewAsType(source, R.id.tv_concerned_me, "field 'mTvConcernedMe'", TextView.class);
    target.mTvEachFans = Utils.findRequiredViewAsType(source, R.id.tv_each_fans, "field 'mTvEachFans'", TextView.class);
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'mTvCustomerService'", TextView.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUserInfomation = Utils.findRequiredViewAsType(source, R.id.tv_user_infomation, "field 'mTvUserInfomation'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mRltBg = Utils.findRequiredViewAsType(source, R.id.rlt_bg, "field 'mRltBg'", RelativeLayout.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'mTvUserTitle'", TextView.class);
    target.mTvMySupply = Utils.findRequiredViewAsType(source, R.id.tv_my_supply, "field 'mTvMySupply'", TextView.class);
    target.mTvMyMarket = Utils.findRequiredViewAsType(source, R.id.tv_my_market, "field 'mTvMyMarket'", TextView.class);
    target.mTvMyHelp = Utils.findRequiredViewAsType(source, R.id.tv_my_help, "field 'mTvMyHelp'", TextView.class);
    target.mTvMyXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_my_xuqiu, "field 'mTvMyXuqiu'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlt = Utils.findRequiredViewAsType(source, R.id.rlt, "field 'rlt'", RelativeLayout.class);
    target.renzhengqiye = Utils.findRequiredViewAsType(source, R.id.renzhengqiye, "field 'renzhengqiye'", TextView.class);
    // Typed to the app's ObservableScrollView, so the layout must declare that class at the
    // scrollView id and not a plain ScrollView.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    // Looked up as a plain View with no cast, so any view type at view_pop_bg is accepted.
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
    target.mRltVersion = Utils.findRequiredViewAsType(source, R.id.rlt_version, "field 'mRltVersion'", RelativeLayout.class);
    target.mIvRadCircular = Utils.findRequiredViewAsType(source, R.id.iv_rad_circular, "field 'mIvRadCircular'", ImageView.class);
    // The field and id names differ here: mIvCodeSmall is read from R.id.code_small.
    target.mIvCodeSmall = Utils.findRequiredViewAsType(source, R.id.code_small, "field 'mIvCodeSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first. A second unbind call then finds null and
    // throws instead of clearing the fields twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment no longer holds the views
    // once unbound. This list mirrors the constructor one for one, so a binding added there must
    // also be cleared here.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mRltBase = null;
    target.mTvMarket = null;
    target.mTvSeekHelp = null;
    target.mTvSupply = null;
    target.mTvDemand = null;
    target.mTvAuthentication = null;
    target.mTvJurisdiction = null;
    target.mTvOrder = null;
    target.mTvShoppingCart = null;
    target.mTvCollection = null;
    target.mTvReply = null;
    target.mTvConcerned = null;
    target.mTvConcernedMe = null;
    target.mTvEachFans = null;
    target.mTvCustomerService = null;
    target.mTvLanguage = null;
    target.mTvRight = null;
    target.mIvPhoto = null;
    target.mTvNickname = null;
    target.mTvUserInfomation = null;
    target.mTvVersion = null;
    target.mTvRightMenu = null;
    target.mIvBg = null;
    target.mRltBg = null;
    target.mTvUserTitle = null;
    target.mTvMySupply = null;
    target.mTvMyMarket = null;
    target.mTvMyHelp = null;
    target.mTvMyXuqiu = null;
    target.iv = null;
    target.rlt = null;
    target.renzhengqiye = null;
    target.mScrollView = null;
    target.mViewPopBg = null;
    target.mRltVersion = null;
    target.mIvRadCircular = null;
    target.mIvCodeSmall = null;
  }
}
