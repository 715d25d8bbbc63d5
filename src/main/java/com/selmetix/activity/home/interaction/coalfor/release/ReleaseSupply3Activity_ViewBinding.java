/*
 * Connects each @BindView field of ReleaseSupply3Activity to its view. The two-argument
 * constructor looks up every id in the given root view and casts the result to the field's
 * declared type, and unbind clears the same fields again. The one-argument constructor uses the
 * activity window's decor view as the root. The quoted field names go into the error raised when a
 * required view is missing or has the wrong type.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

public class ReleaseSupply3Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a second unbind finds null and throws.
   */
  private ReleaseSupply3Activity target;

  @UiThread
  public ReleaseSupply3Activity_ViewBinding(ReleaseSupply3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSupply3Activity_ViewBinding(ReleaseSupply3Activity target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all eighteen ids, each with a matching
    // view type.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvSupplyInformation = Utils.findRequiredViewAsType(source, R.id.tv_supply_information, "field 'mTvSupplyInformation'", TextView.class);
    target.mTvDetailedIndicators = Utils.findRequiredViewAsType(source, R.id.tv_detailed_indicators, "field 'mTvDetailedIndicators'", TextView.class);
    target.mTvSupplementMessage = Utils.findRequiredViewAsType(source, R.id.tv_supplement_message, "field 'mTvSupplementMessage'", TextView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mTvContacts'", EditText.class);
    target.mTvTongxunlu = Utils.findRequiredViewAsType(source, R.id.tv_tongxunlu, "field 'mTvTongxunlu'", ImageView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'mTv02'", TextView.class);
    target.mTvAshContent = Utils.findRequiredViewAsType(source, R.id.tv_ash_content, "field 'mTvAshContent'", EditText.class);
    target.mTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'mTvBeizhu'", TextView.class);
    target.mTyContent = Utils.findRequiredViewAsType(source, R.id.ty_content, "field 'mTyContent'", EditText.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto'", ImageView.class);
    target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSupply3Activity target = this.target;
    // Guards against unbinding twice; the field is nulled before the views are cleared, so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views after unbinding.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvSupplyInformation = null;
    target.mTvDetailedIndicators = null;
    target.mTvSupplementMessage = null;
    target.mTv01 = null;
    target.mTvContacts = null;
    target.mTvTongxunlu = null;
    target.mTv02 = null;
    target.mTvAshContent = null;
    target.mTvBeizhu = null;
    target.mTyContent = null;
    target.mIvTakePhoto = null;
    target.mIvChoosePhoto = null;
    target.mGvPicture = null;
    target.mTvNumber = null;
  }
}
