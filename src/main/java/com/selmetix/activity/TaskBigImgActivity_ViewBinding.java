/*
 * Stores the image pager and the position label of a TaskBigImgActivity from a root view into its
 * fields, and nulls both again on unbind.
 */
package com.selmetix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class TaskBigImgActivity_ViewBinding implements Unbinder {
  private TaskBigImgActivity target;

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target, View source) {
    this.target = target;

    target.mBigImgVp = Utils.findRequiredViewAsType(source, R.id.big_img_vp, "field 'mBigImgVp'", ViewPager.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBigImgActivity target = this.target;
    // The first unbind nulls target, so any later call throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigImgVp = null;
    target.mTvPosition = null;
  }
}
