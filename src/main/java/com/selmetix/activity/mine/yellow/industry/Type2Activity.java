/*
 * Full-screen picker that lists either scale or type options and returns the row the user taps to
 * the calling screen. The caller opens it through the static launcher, passing a mode in app_type
 * and a title in app_object_message. initData asks TypePresenter for the list that matches the
 * mode. The reply fills mTypeBeans, which the adapter shares, and a tap sends the chosen TypeBean2
 * back as result_data with RESULT_OK.
 */
package com.selmetix.activity.mine.yellow.industry;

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
import com.selmetix.adapter.TypeAdapter2;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Type2Activity extends BaseActivity<TypePresenter> implements TypeView, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;
    private List<TypeBean2> mTypeBeans;
    private TypeAdapter2 mTypeAdapter;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. index
     * becomes the request code the caller sees in onActivityResult.
     */
    public static void startActivityForResult(Context context, int type, String unitId, String unitAs, int index) {
        Intent intent = new Intent();
        intent.putExtra("app_type", type);
        intent.putExtra("app_message", unitId);
        intent.putExtra("app_object_message", unitAs);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, Type2Activity.class);
        ((Activity) context).startActivityForResult(intent, index);
    }

    @Override
    protected TypePresenter createPresenter() {
        return new TypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        // The screen title is the app_object_message extra set by the launcher.
        mTvTitle.setText(getIntent().getStringExtra("app_object_message"));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTypeBeans = new ArrayList<>();
        // The adapter gets the same list instance that onYellowPageScaleSuccess later refills,
        // along with the mode value.
        mTypeAdapter = new TypeAdapter2(this, mTypeBeans, R.layout.item_type, getIntent().getIntExtra("app_type", 0));
        mListView.setAdapter(mTypeAdapter);
        mListView.setOnItemClickListener(this);
        // Mode 1 loads scales and mode 2 loads types. Any other value, including the default 0
        // when the extra is absent, starts no request and the list stays empty.
        switch (getIntent().getIntExtra("app_type", 0)) {
            case 1:
                mPresenter.yellowPageScale();
                break;
            case 2:
                mPresenter.yellowPageType();
                break;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        // The bean is put in the result Intent as an extra, so TypeBean2 must be a type that
        // putExtra accepts.
        it.putExtra("result_data", mTypeBeans.get(position));
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void onYellowPageScaleSuccess(BaseModel<List<TypeBean2>> o) {
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same instance.
        mTypeBeans.clear();
        mTypeBeans.addAll(o.getData());
        mTypeAdapter.notifyDataSetChanged();
    }
}
