/*
 * Connects SendYellow2Activity's view fields to the views in its layout and releases them again.
 * Each constructor looks up every field's view by id inside a root view, the decor view of the
 * activity's window when none is given, and writes it straight into the activity's package-visible
 * fields. unbind nulls the same fields; the target reference is cleared first, so the object can
 * be unbound only once.
 */
package com.selmetix.activity.mine.yellow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class SendYellow2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null after unbind, which is how a second unbind is
   * detected.
   */
  private SendYellow2Activity target;

  @UiThread
  public SendYellow2Activity_ViewBinding(SendYellow2Activity target) {
    // Uses the whole window's decor view as lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendYellow2Activity_ViewBinding(SendYellow2Activity target, View source) {
    this.target = target;

    // Every listed view must exist under its id and be of the given widget type, otherwise the
    // lookup throws, quoting the field name from the description string.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLlt03 = Utils.findRequiredViewAsType(source, R.id.llt_03, "field 'mLlt03'", LinearLayout.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mLlt04 = Utils.findRequiredViewAsType(source, R.id.llt_04, "field 'mLlt04'", LinearLayout.class);
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", TextView.class);
    target.mLlt05 = Utils.findRequiredViewAsType(source, R.id.llt_05, "field 'mLlt05'", LinearLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mLlt06 = Utils.findRequiredViewAsType(source, R.id.llt_06, "field 'mLlt06'", LinearLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mLlt07 = Utils.findRequiredViewAsType(source, R.id.llt_07, "field 'mLlt07'", LinearLayout.class);
    target.mDianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'mDianhua'", EditText.class);
    target.mLlt08 = Utils.findRequiredViewAsType(source, R.id.llt_08, "field 'mLlt08'", LinearLayout.class);
    target.mYouxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'mYouxiang'", EditText.class);
    target.mLlt09 = Utils.findRequiredViewAsType(source, R.id.llt_09, "field 'mLlt09'", LinearLayout.class);
    target.mWangzhi = Utils.findRequiredViewAsType(source, R.id.wangzhi, "field 'mWangzhi'", EditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // mSheng and mShi are the rows whose visibility the activity toggles by country; they are
    // bound like any other view and stay in the layout even while hidden.
    target.mSheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'mSheng'", RelativeLayout.class);
    target.mShi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'mShi'", RelativeLayout.class);
    target.mTvBackL = Utils.findRequiredViewAsType(source, R.id.tv_back_l, "field 'mTvBackL'", TextView.class);
    target.mTvChooseCountry = Utils.findRequiredViewAsType(source, R.id.tv_choose_country, "field 'mTvChooseCountry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendYellow2Activity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view references are released, and any later access to them in the
    // activity would hit null.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLlt03 = null;
    target.mCountry = null;
    target.mLlt04 = null;
    target.mProvince = null;
    target.mLlt05 = null;
    target.mCity = null;
    target.mLlt06 = null;
    target.mAddress = null;
    target.mLlt07 = null;
    target.mDianhua = null;
    target.mLlt08 = null;
    target.mYouxiang = null;
    target.mLlt09 = null;
    target.mWangzhi = null;
    target.mBtnNext = null;
    target.mSheng = null;
    target.mShi = null;
    target.mTvBackL = null;
    target.mTvChooseCountry = null;
  }
}
