/*
 * Binds sixteen views from EntCertificationActivity's layout to the activity's fields, and clears
 * them again when unbound. The constructor looks up each view by id under a root view, checks its
 * type and stores it in the matching field. unbind nulls the same fields and can succeed only
 * once, because it drops its own target reference first.
 */
package com.selmetix.activity.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class EntCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private EntCertificationActivity target;

  @UiThread
  public EntCertificationActivity_ViewBinding(EntCertificationActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntCertificationActivity_ViewBinding(EntCertificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'mCompanyName'", EditText.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'mIndustry'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", EditText.class);
    target.mFax = Utils.findRequiredViewAsType(source, R.id.fax, "field 'mFax'", EditText.class);
    target.mPostcode = Utils.findRequiredViewAsType(source, R.id.postcode, "field 'mPostcode'", EditText.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // mSheng and mShi are bound as RelativeLayout containers rather than text views, so their
    // fields must stay declared with a compatible type.
    target.mSheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'mSheng'", RelativeLayout.class);
    target.mShi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'mShi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntCertificationActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCompanyName = null;
    target.mIndustry = null;
    target.mCountry = null;
    target.mProvince = null;
    target.mCity = null;
    target.mAddress = null;
    target.mTelephone = null;
    target.mFax = null;
    target.mPostcode = null;
    target.mIvPicture = null;
    target.mBtnNext = null;
    target.mIvDelete = null;
    target.mSheng = null;
    target.mShi = null;
  }
}
