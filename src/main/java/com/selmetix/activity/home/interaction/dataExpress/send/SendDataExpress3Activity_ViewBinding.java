/*
 * Looks up each view field of SendDataExpress3Activity by its id in a root view, assigns it, and
 * clears those fields again on unbind.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;

public class SendDataExpress3Activity_ViewBinding implements Unbinder {
  private SendDataExpress3Activity target;

  /**
   * Uses the activity window's decor view as the root, so the views are searched in the whole
   * window.
   */
  @UiThread
  public SendDataExpress3Activity_ViewBinding(SendDataExpress3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDataExpress3Activity_ViewBinding(SendDataExpress3Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view has another type; the
    // quoted field name appears in that error.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", FlowLayout.class);
    target.mLltContent = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'mLltContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDataExpress3Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mEtContext = null;
    target.mFlowlayout = null;
    target.mLltContent = null;
  }
}
