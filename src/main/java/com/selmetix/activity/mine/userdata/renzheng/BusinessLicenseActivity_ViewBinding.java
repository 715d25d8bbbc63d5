/*
 * Connects BusinessLicenseActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up each id under a root view and casts the result to the field's
 * type. unbind nulls every field and the stored target, and it works only once.
 */
package com.selmetix.activity.mine.userdata.renzheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  private BusinessLicenseActivity target;

  @UiThread
  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target) {
    // This form uses the activity window's decor view as the root, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails with an exception
    // naming the field from this description string.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mTvTakePhtot = Utils.findRequiredViewAsType(source, R.id.tv_take_phtot, "field 'mTvTakePhtot'", TextView.class);
    target.mTvChoosePicture = Utils.findRequiredViewAsType(source, R.id.tv_choose_picture, "field 'mTvChoosePicture'", TextView.class);
    target.mTvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'mTvQx'", TextView.class);
    target.mLltBottom = Utils.findRequiredViewAsType(source, R.id.llt_bottom, "field 'mLltBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLicenseActivity target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so the binder no longer
    // holds the activity.
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mIvPicture = null;
    target.mIvDelete = null;
    target.mTvTakePhtot = null;
    target.mTvChoosePicture = null;
    target.mTvQx = null;
    target.mLltBottom = null;
  }
}
