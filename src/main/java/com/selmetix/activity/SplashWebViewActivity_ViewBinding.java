/*
 * Looks up seven views by id under a root view and stores each in its field on a
 * SplashWebViewActivity; unbind nulls the same fields again and detaches the target.
 */
package com.selmetix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class SplashWebViewActivity_ViewBinding implements Unbinder {
  private SplashWebViewActivity target;

  @UiThread
  public SplashWebViewActivity_ViewBinding(SplashWebViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashWebViewActivity_ViewBinding(SplashWebViewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted field name only feeds that error message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
    target.mPwvView = Utils.findRequiredViewAsType(source, R.id.pwv_view, "field 'mPwvView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashWebViewActivity target = this.target;
    // target is cleared just below, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mMyProgressBar = null;
    target.mPwvView = null;
  }
}
