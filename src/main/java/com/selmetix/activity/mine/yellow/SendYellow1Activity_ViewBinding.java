/*
 * Connects SendYellow1Activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under a root view and assigns the matching field. unbind nulls the
 * same fields and may run only once.
 */
package com.selmetix.activity.mine.yellow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class SendYellow1Activity_ViewBinding implements Unbinder {
  private SendYellow1Activity target;

  @UiThread
  public SendYellow1Activity_ViewBinding(SendYellow1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendYellow1Activity_ViewBinding(SendYellow1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLlt01 = Utils.findRequiredViewAsType(source, R.id.llt_01, "field 'mLlt01'", LinearLayout.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'mCompanyName'", EditText.class);
    target.mLlt02 = Utils.findRequiredViewAsType(source, R.id.llt_02, "field 'mLlt02'", LinearLayout.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'mIndustry'", TextView.class);
    target.mLlt03 = Utils.findRequiredViewAsType(source, R.id.llt_03, "field 'mLlt03'", LinearLayout.class);
    target.mGuimo = Utils.findRequiredViewAsType(source, R.id.guimo, "field 'mGuimo'", TextView.class);
    target.mLlt04 = Utils.findRequiredViewAsType(source, R.id.llt_04, "field 'mLlt04'", LinearLayout.class);
    target.mLeixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'mLeixing'", TextView.class);
    target.mLlt05 = Utils.findRequiredViewAsType(source, R.id.llt_05, "field 'mLlt05'", LinearLayout.class);
    target.mTvShijian1 = Utils.findRequiredViewAsType(source, R.id.tv_shijian1, "field 'mTvShijian1'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // Untyped lookup, since mViewPopBg is a plain View.
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendYellow1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLlt01 = null;
    target.mCompanyName = null;
    target.mLlt02 = null;
    target.mIndustry = null;
    target.mLlt03 = null;
    target.mGuimo = null;
    target.mLlt04 = null;
    target.mLeixing = null;
    target.mLlt05 = null;
    target.mTvShijian1 = null;
    target.mIvPicture = null;
    target.mIvDelete = null;
    target.mBtnNext = null;
    target.mViewPopBg = null;
  }
}
