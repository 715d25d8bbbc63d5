/*
 * Connects the certified-company screen to its layout. The constructor looks up seventeen views by
 * resource id in a root view and stores each in a field of CertifiedEntActivity, and unbind later
 * nulls the same fields. The constructor must run after the layout is in place, and unbind may be
 * called only once. The target reference is the only state, and it records whether the bindings
 * are live.
 */
package com.selmetix.activity.mine.userdata.renzheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

import de.hdodenhof.circleimageview.CircleImageView;

public class CertifiedEntActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private CertifiedEntActivity target;

  @UiThread
  public CertifiedEntActivity_ViewBinding(CertifiedEntActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedEntActivity_ViewBinding(CertifiedEntActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted string names the field in that error, so a layout change fails here rather than
    // as a later null.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'mTvLianxiren'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'mTvJianjie'", TextView.class);
    target.mTvZhuyingyewu = Utils.findRequiredViewAsType(source, R.id.tv_zhuyingyewu, "field 'mTvZhuyingyewu'", TextView.class);
    target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mGvPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'mGvPicture2'", MyGridview.class);
    target.mXiugai = Utils.findRequiredViewAsType(source, R.id.xiugai, "field 'mXiugai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so a second call
    // reaches the throw below instead of repeating the work.
    CertifiedEntActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be garbage-collected while this activity
    // object is still referenced elsewhere.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mTvCompanyName = null;
    target.mTvUserName = null;
    target.mTvLianxiren = null;
    target.mTvPhone = null;
    target.mTvJianjie = null;
    target.mTvZhuyingyewu = null;
    target.mGvPicture = null;
    target.mIvPicture = null;
    target.mGvPicture2 = null;
    target.mXiugai = null;
  }
}
