/*
 * Assigns and clears the view fields of MyCustServiceActivity for ButterKnife. The constructor
 * looks up each view by id under a source view and stores it in the matching field; by default the
 * source is the window's decor view. unbind nulls the same fields and the target reference, and
 * throws if it is called again.
 */
package com.selmetix.activity.mine.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class MyCustServiceActivity_ViewBinding implements Unbinder {
  private MyCustServiceActivity target;

  @UiThread
  public MyCustServiceActivity_ViewBinding(MyCustServiceActivity target) {
    // When no source is given, views are searched across the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustServiceActivity_ViewBinding(MyCustServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type. The
    // quoted field name is used in that error.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'mTvServicePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustServiceActivity target = this.target;
    // target acts as the bound flag: a second unbind finds it null and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvServiceName = null;
    target.mTvServicePhone = null;
  }
}
