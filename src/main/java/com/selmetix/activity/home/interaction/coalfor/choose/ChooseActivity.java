/*
 * Shows one of five server-supplied lists and hands the tapped entry back to the screen that
 * opened it. A caller launches it with a type, a title and a parent id. initData reads the type,
 * binds an adapter to mChooseBeans and asks the presenter for the matching list. The presenter
 * answers through one of the ChooseView callbacks, each of which refills mChooseBeans and
 * refreshes the adapter. Tapping a row returns that ChooseBean with RESULT_OK and closes the
 * screen.
 */
package com.selmetix.activity.home.interaction.coalfor.choose;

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

import com.selmetix.R;
import com.selmetix.adapter.ChooseAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends BaseActivity<ChoosePresenter> implements AdapterView.OnItemClickListener, ChooseView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;

    private ChooseAdapter mChooseAdapter;
    /**
     * Only the presenter callbacks fill this list. They clear and refill this same instance and
     * then call notifyDataSetChanged on the adapter that initData created over it.
     */
    private List<ChooseBean> mChooseBeans;
    /**
     * Read once in initData. A missing "app_type" extra gives 0, which falls to the default
     * branch, so no list is requested.
     */
    private int mType;

    /**
     * The three extra keys set here must match the ones read in initToolbar and initData. mContext
     * is cast to Activity, so passing an application or service Context throws ClassCastException.
     * parentId is read back only for type 2.
     */
    public static void startActivityForResult(Context mContext, int type, int parentId, String title, int requestCode) {
        Intent mIntent = new Intent();
        mIntent.putExtra("app_type", type);
        mIntent.putExtra("app_message", title);
        mIntent.putExtra("app_object_message", parentId);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(mContext, ChooseActivity.class);
        ((Activity) mContext).startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected ChoosePresenter createPresenter() {
        return new ChoosePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getIntent().getStringExtra("app_message"));
        mRltBase.setBackgroundResource(R.mipmap.lv);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra("app_type", 0);
        mChooseBeans = new ArrayList<>();
        // The list and adapter are set up before the switch below sends a request, because every
        // success callback writes into them.
        mChooseAdapter = new ChooseAdapter(this, mChooseBeans, R.layout.item_choose, mType);
        mListView.setAdapter(mChooseAdapter);
        mListView.setOnItemClickListener(this);
        // The type selects which list is loaded: coal class, production place, delivery place, delivery way, price class
        switch (mType) {
            case 1:
                mPresenter.getInfoCoalClasses();
                break;
            case 2:
                // A missing "app_object_message" extra sends parent id 0 to the production-place
                // request.
                mPresenter.getInfoProductionPlace(getIntent().getIntExtra("app_object_message", 0));
                break;
            case 3:
                mPresenter.getInfoDeliveryPlace();
                break;
            case 4:
                mPresenter.getInfoDeliveryWay();
                break;
            case 5:
                mPresenter.getInfoPriceClass();
                break;
            default:
                break;
        }
    }

    /**
     * Only tv_back is handled here. Finishing without setResult leaves the caller with
     * RESULT_CANCELED.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * position is used as an index into mChooseBeans, which relies on the adapter presenting rows
     * in that list's order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent();
        mIntent.putExtra("result_data", mChooseBeans.get(position));
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * The list is replaced rather than appended, so a repeated request leaves no duplicates. A
     * null data list would make addAll throw NullPointerException. The four callbacks below follow
     * the same steps.
     */
    @Override
    public void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> baseModel) {
        mChooseBeans.clear();
        mChooseBeans.addAll(baseModel.getData());
        mChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInfoProductionPlaceSuccess(BaseModel<List<ChooseBean>> baseModel) {
        mChooseBeans.clear();
        mChooseBeans.addAll(baseModel.getData());
        mChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInfoDeliveryPlaceSuccess(BaseModel<List<ChooseBean>> baseModel) {
        mChooseBeans.clear();
        mChooseBeans.addAll(baseModel.getData());
        mChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInfoDeliveryWaySuccess(BaseModel<List<ChooseBean>> baseModel) {
        mChooseBeans.clear();
        mChooseBeans.addAll(baseModel.getData());
        mChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInfoPriceClassSuccess(BaseModel<List<ChooseBean>> baseModel) {
        mChooseBeans.clear();
        mChooseBeans.addAll(baseModel.getData());
        mChooseAdapter.notifyDataSetChanged();
    }
}
