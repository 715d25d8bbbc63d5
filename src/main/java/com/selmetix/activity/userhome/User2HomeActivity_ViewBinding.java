/*
 * Binds User2HomeActivity's sixteen view fields to views found by id under a root view, and sets
 * them back to null on unbind. The constructors fill the fields and unbind clears the same fields,
 * so a field added to one list must be added to the other.
 */
package com.selmetix.activity.userhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class User2HomeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null on unbind so that a second unbind can be detected.
   */
  private User2HomeActivity target;

  @UiThread
  public User2HomeActivity_ViewBinding(User2HomeActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User2HomeActivity_ViewBinding(User2HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another class, so the layout and the field types must agree.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mGradView = Utils.findRequiredViewAsType(source, R.id.gradView, "field 'mGradView'", GridView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mRltPhoto = Utils.findRequiredViewAsType(source, R.id.rlt_photo, "field 'mRltPhoto'", RelativeLayout.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUserTitleName = Utils.findRequiredViewAsType(source, R.id.tv_user_title_name, "field 'mTvUserTitleName'", TextView.class);
    target.mTvConpany = Utils.findRequiredViewAsType(source, R.id.tv_conpany, "field 'mTvConpany'", TextView.class);
    target.mTvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'mTvFollowType'", TextView.class);
    target.mRltAddFollow = Utils.findRequiredViewAsType(source, R.id.rlt_add_follow, "field 'mRltAddFollow'", RelativeLayout.class);
    target.mLltUserHomeBottom = Utils.findRequiredViewAsType(source, R.id.llt_user_home_bottom, "field 'mLltUserHomeBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    User2HomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once the bindings are
    // released.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mGradView = null;
    target.mFrameLayout = null;
    target.mCivPhoto = null;
    target.mIvVip = null;
    target.mRltPhoto = null;
    target.mTvNickname = null;
    target.mTvUserTitleName = null;
    target.mTvConpany = null;
    target.mTvFollowType = null;
    target.mRltAddFollow = null;
    target.mLltUserHomeBottom = null;
  }
}
