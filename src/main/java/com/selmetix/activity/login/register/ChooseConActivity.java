package com.selmetix.activity.login.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.viewholder.CommonAdapter;
import com.selmetix.base.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of the international dialling code, loaded through RegisterPresenter.internationalCode.
 * The tapped country's code, without "+", goes back to the caller as the String "result_data"
 * with RESULT_OK; RegisterActivity and EntUserMessActivity show it as "+code".
 */
public class ChooseConActivity extends BaseActivity<RegisterPresenter> implements RegisterView, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private List<CountryBean> mCountryBeans;
    private CountryCodeAdapter mCountryCodeAdapter;

    /**
     * context must be an Activity, or the cast fails. Its onActivityResult gets requestCode.
     */
    public static void startActivityForResult(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseConActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_con;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_country_choose));
        // The register flow shows no classification menu.
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mCountryBeans = new ArrayList<>();
        mCountryCodeAdapter = new CountryCodeAdapter(this, mCountryBeans, R.layout.item_choose_con);
        mListView.setAdapter(mCountryCodeAdapter);
        mListView.setOnItemClickListener(this);
        mPresenter.internationalCode();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Leaving without a choice gives RESULT_CANCELED, so the caller keeps its code.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //获取国际短信识别代码表 成功
    @Override
    public void onInternationalCodeSuccess(BaseModel<List<CountryBean>> response) {
        mCountryBeans.clear();
        if (response.getData() != null) {
            mCountryBeans.addAll(response.getData());
        }
        if (mCountryBeans.size() < 1) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mCountryCodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        it.putExtra("result_data", "" + mCountryBeans.get(position).getCode());
        // The result must be set before finish() to reach the caller.
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void onValidateCodeSuccess(BaseModel<Object> response) {

    }

    @Override
    public void onSmsValidateCodeSuccess(BaseModel<ForeignerBean> response) {

    }

    @Override
    public void onCheckUserNameSuccess(BaseModel<ForeignerBean> response) {

    }

    /**
     * One row per country: its name and "+code".
     */
    private static class CountryCodeAdapter extends CommonAdapter<CountryBean> {

        CountryCodeAdapter(Context context, List<CountryBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, CountryBean countryBean) {
            holder.setText(R.id.tv_name, countryBean.getName());
            holder.setText(R.id.tv_code, "+" + countryBean.getCode());
        }
    }
}
