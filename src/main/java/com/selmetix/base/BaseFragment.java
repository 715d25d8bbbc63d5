package com.selmetix.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId and binds its views; once the
 * view exists the presenter is created and initToolbar, initListeners and initData run in that
 * order. Clicks on views given this as listener arrive in widgetClick.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initListeners(savedInstanceState);
        initData();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initListeners(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Click handler of this fragment's views.
     */
    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dissMissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //=========================== BaseView =========================

    /**
     * Nothing by default; a fragment that wants the loading dialog for its requests overrides
     * this with showLoadingDialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Codes 1001 and 4001: the login is no longer valid.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            AppUMS.setIsInvalid(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dissMissDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
