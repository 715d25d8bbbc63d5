/*
 * Connects ConsultFragment's view fields to views in the inflated layout and later releases them.
 * The constructor finds each view by id in source and assigns it, cast to its field type. unbind
 * clears the stored target and sets every field back to null, and a second unbind throws. The
 * assignments and the clears must cover the same fields, and each id and type must match the
 * layout.
 */
package com.selmetix.activity.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConsultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ConsultFragment target;

  @UiThread
  public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mRltKeyword = Utils.findRequiredViewAsType(source, R.id.rlt_keyword, "field 'mRltKeyword'", RelativeLayout.class);
    target.mTvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'mTvAddToCart'", TextView.class);
    target.mTvInformationPrice = Utils.findRequiredViewAsType(source, R.id.tv_information_price, "field 'mTvInformationPrice'", TextView.class);
    target.mTvImmediatelyBuy = Utils.findRequiredViewAsType(source, R.id.tv_immediately_buy, "field 'mTvImmediatelyBuy'", TextView.class);
    target.mTyKeyWord = Utils.findRequiredViewAsType(source, R.id.ty_key_word, "field 'mTyKeyWord'", EditText.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRightMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_right_menu1, "field 'mTvRightMenu1'", TextView.class);
    target.mLLtConsultTitle = Utils.findRequiredViewAsType(source, R.id.llt_consult_title, "field 'mLLtConsultTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultFragment target = this.target;
    // Guards against unbinding twice: the target is read, checked and cleared before the fields
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views, so they do not keep a
    // destroyed view hierarchy alive.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mTvRight = null;
    target.mTvPrice = null;
    target.mRltBase = null;
    target.mRltKeyword = null;
    target.mTvAddToCart = null;
    target.mTvInformationPrice = null;
    target.mTvImmediatelyBuy = null;
    target.mTyKeyWord = null;
    target.mTvRightMenu = null;
    target.mTvRightMenu1 = null;
    target.mLLtConsultTitle = null;
  }
}
