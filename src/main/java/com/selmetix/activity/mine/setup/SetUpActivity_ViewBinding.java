/*
 * Assigns and clears the nine view fields of SetUpActivity for ButterKnife. The two-argument
 * constructor finds each view by id under the source view and stores it in the activity's field,
 * including the SwitchButton and the right-menu TextView. The one-argument form uses the window's
 * decor view as the source. unbind nulls every field and the target reference, and a second call
 * throws.
 */
package com.selmetix.activity.mine.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.selmetix.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Delegates to the two-argument constructor so that every lookup shares one path, with the
    // decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    // This lookup also requires the found view to be a SwitchButton; otherwise it fails and names
    // mSwitchButton in the error.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mRltEmptyingDataCache = Utils.findRequiredViewAsType(source, R.id.rlt_emptying_data_cache, "field 'mRltEmptyingDataCache'", RelativeLayout.class);
    target.mRltAboutUs = Utils.findRequiredViewAsType(source, R.id.rlt_about_us, "field 'mRltAboutUs'", RelativeLayout.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mTvExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mSwitchButton = null;
    target.mRltEmptyingDataCache = null;
    target.mRltAboutUs = null;
    target.mTvExit = null;
  }
}
