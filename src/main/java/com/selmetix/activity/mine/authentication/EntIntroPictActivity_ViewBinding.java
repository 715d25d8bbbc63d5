/*
 * Binds the eight views of EntIntroPictActivity's layout, including the MyGridview for product
 * images, to the activity's fields, and clears them on unbind. Each view is found by id under a
 * root view and checked against its type. Unbinding works once, because the target reference is
 * dropped before the fields are nulled.
 */
package com.selmetix.activity.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

public class EntIntroPictActivity_ViewBinding implements Unbinder {
  private EntIntroPictActivity target;

  @UiThread
  public EntIntroPictActivity_ViewBinding(EntIntroPictActivity target) {
    // Searches from the window's decor view, so any id in the activity's window resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntIntroPictActivity_ViewBinding(EntIntroPictActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, naming the field in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mEnterpriseProfile = Utils.findRequiredViewAsType(source, R.id.enterprise_profile, "field 'mEnterpriseProfile'", EditText.class);
    target.mMainProduct = Utils.findRequiredViewAsType(source, R.id.main_product, "field 'mMainProduct'", EditText.class);
    target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntIntroPictActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEnterpriseProfile = null;
    target.mMainProduct = null;
    target.mGvPicture = null;
    target.mIvPicture = null;
    target.mBtnNext = null;
    target.mIvDelete = null;
  }
}
