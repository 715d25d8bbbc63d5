/*
 * Looks up each view that UserInfoActivity declares with @BindView and assigns it to that field,
 * then clears those fields again in unbind. The one-argument constructor searches the activity's
 * window. The two-argument form searches any given root view.
 */
package com.selmetix.activity.login.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated type. The quoted
        // field name appears in that error message.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mRvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'mRvMan'", RadioButton.class);
        target.mRvWoman = Utils.findRequiredViewAsType(source, R.id.rv_woman, "field 'mRvWoman'", RadioButton.class);
        target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
        target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'mEtPosition'", EditText.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mRltEmail = Utils.findRequiredViewAsType(source, R.id.rlt_email, "field 'mRltEmail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second call to unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity reference first, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Nulling every view field stops the activity from holding its views after unbinding. Any
        // later use of these fields in the activity meets null.
        target.mTvBack = null;
        target.mEtName = null;
        target.mRvMan = null;
        target.mRvWoman = null;
        target.mRgType = null;
        target.mEtPosition = null;
        target.mBtnNext = null;
        target.mTvRight = null;
        target.mEtEmail = null;
        target.mRltEmail = null;
    }
}
