/*
 * Links a third-party sign-in, passed in as a BindingBean by startActivityForResult, to an
 * existing account, or sends the user on to registration. initData reads that bean, loads its
 * avatar and builds a welcome line with the account type name coloured. Tapping bind checks that
 * both fields are non-empty and asks BindingPresenter to bind; the presenter answers through
 * onBindAccountSuccess, which returns RESULT_OK to the caller. Tapping register asks the presenter
 * for a region check, and onForeignerSuccess then opens RegisterActivity with an app_type of 1 or
 * 2.
 */
package com.selmetix.activity.login.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.activity.login.register.RegisterActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindingActivity extends BaseActivity<BindingPresenter> implements BindingView {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_binding)
    TextView mTvBinding;
    @BindView(R.id.tv_binding_register)
    TextView mTvBindingRegister;
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R.id.civ_photo)
    CircleImageView mCivPhoto;

    /**
     * Set once in initData from the launching intent and read again on every bind tap, so it must
     * be the bean stored under the "app_message" key.
     */
    private BindingBean mBindingBean;

    /**
     * The context must be an Activity, because it is cast to one to start for a result; the
     * request code comes back to that activity's onActivityResult.
     */
    public static void startActivityForResult(Context activity, BindingBean bindingBean, int requse_code_binding) {

        Intent it = new Intent();
        it.putExtra("app_message", bindingBean);
        // With these flags, an existing BindingActivity in the task has the activities above it
        // cleared and is reused instead of a second copy being stacked.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(activity, BindingActivity.class);
        ((Activity) activity).startActivityForResult(it, requse_code_binding);
    }

    @Override
    protected BindingPresenter createPresenter() {
        return new BindingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvBack.setText(getString(R.string.app_last));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvBinding.setOnClickListener(this);
        mTvBindingRegister.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Requires the bean under "app_message"; startActivityForResult is the entry point that
        // puts it there.
        mBindingBean = (BindingBean) getIntent().getSerializableExtra("app_message");
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, mBindingBean.getHeadimgurl(),true);

        // 欢迎语中的账号类型名称用主色高亮
        String myText1 = getString(R.string.app_hi)+mBindingBean.getNickname()+getString(R.string.app_hi1)+mBindingBean.getTypeName()+getString(R.string.app_hi2);
        // The start is the length of the text before the type name, so a nickname containing the
        // type name does not move the highlight. With "Hi Tom, your XYZ account", start is 13
        // and end is 16, so only "XYZ" is coloured.
        int dayStart1 = (getString(R.string.app_hi)+mBindingBean.getNickname()+getString(R.string.app_hi1)).length();
        // The span end is exclusive, so the colour covers exactly the type name's characters.
        int dayEnd1 = dayStart1 + (mBindingBean.getTypeName().length());
        //SpannableStringBuilder类提供了一种标签机制，利用它我们就可以实现文本的背景颜色和文本的前景颜色
        SpannableStringBuilder style1 = new SpannableStringBuilder(myText1);
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the type name would take the
        // colour too, while text inserted at its start would not.
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMain)), dayStart1, dayEnd1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mTvWelcome.setText(style1);
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_binding:

                // Both fields are trimmed before the empty check and again when sent, so
                // spaces-only input is rejected and surrounding spaces never reach the server.
                if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
                    showToast(getString(R.string.app_username_input));
                    return;
                }

                if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    showToast(getString(R.string.app_password_input));
                    return;
                }

                L.e("mBindingBean.getType()="+mBindingBean.getType());
                L.e("mEtUsername.getText()="+mEtUsername.getText());
                L.e("mBindingBean.getOpenid()="+mBindingBean.getOpenid());


                // Type, openid and unionid come from the sign-in bean; only username and password
                // come from the form.
                mPresenter.bindAccount(mBindingBean.getType(), mEtUsername.getText().toString().trim(),
                        mEtPassword.getText().toString().trim(),
                        mBindingBean.getOpenid(),
                        mBindingBean.getUnionid());
                break;
            case R.id.tv_binding_register:
                // Registration does not start directly; the server's region answer picks the
                // registration variant in onForeignerSuccess.
                mPresenter.foreignerService();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindAccountSuccess(BaseModel<Object> baseModel) {

        showToast(baseModel.getErrmsg());

        // An empty intent is enough, because the caller learns only through RESULT_OK that binding
        // succeeded; this screen then closes.
        Intent it = new Intent();
        setResult(Activity.RESULT_OK, it);
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void onForeignerSuccess(BaseModel<ForeignerBean> baseModel) {

        L.e("判断是国内还是国外IP接口=="+String.valueOf(baseModel.getData()));
        // A true isRes selects registration type 1 and false selects type 2; both branches open
        // the same RegisterActivity and differ only in that extra.
        if (baseModel.getData().isRes()) {
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 1);
            IntentUtil.getIntentWithDestoryActivity(BindingActivity.this,
                    RegisterActivity.class, bundle);
        } else {

            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 2);
            IntentUtil.getIntentWithDestoryActivity(BindingActivity.this,
                    RegisterActivity.class, bundle);
        }
    }
}
