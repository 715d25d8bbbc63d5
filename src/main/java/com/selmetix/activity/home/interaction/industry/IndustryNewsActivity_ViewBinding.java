/*
 * Binds the views of IndustryNewsActivity to its fields and clears them again. A constructor looks
 * up each view id under a root view and stores it in the matching activity field. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails at bind time if the id is missing or the view
 * has another type. unbind() nulls every field and the stored target, so the binding can be
 * released only once.
 */
package com.selmetix.activity.home.interaction.industry;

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

public class IndustryNewsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, which is how a second unbind is
   * detected.
   */
  private IndustryNewsActivity target;

  @UiThread
  public IndustryNewsActivity_ViewBinding(IndustryNewsActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's layout is
    // set; otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryNewsActivity_ViewBinding(IndustryNewsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // only appears in the error raised when the view is absent or of the wrong type.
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
    IndustryNewsActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding no longer refers to the
    // activity.
    this.target = null;

    // Nulling the fields lets the activity stop holding its views after unbind.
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
