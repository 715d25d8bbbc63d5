/*
 * Turns the screen's data needs into three kinds of requests on apiServer3: company details, the
 * block list, and pages of posts. Each subscription is registered with addDisposable, and each
 * success is handed to the matching EnterpriseNumberView callback as a raw BaseModel. Errors reach
 * showError only while baseView is set. Both post methods call ExressOmdexAll2 and report through
 * onExressOmdexAllSuccess. exressOmdexAll sends no page, while exressOmdexAll2 adds the page
 * number and drops a block id of "-1".
 */
package com.selmetix.activity.home.interaction.entnumber;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class EnterpriseNumberPresenter extends BasePresenter<EnterpriseNumberView> {
    public EnterpriseNumberPresenter(EnterpriseNumberView baseView) {
        super(baseView);
    }

    /**
     * 获取企业信息
     */
    public void companyShow(String id) {
        addDisposable(apiServer3.CompanyShow(BaseContent.Andorid, id,
                "1", AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object response) {
                        ((EnterpriseNumberView) EnterpriseNumberPresenter.this.baseView).onCompanyShowSuccess((BaseModel) response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (EnterpriseNumberPresenter.this.baseView != null)
                            EnterpriseNumberPresenter.this.baseView.showError(msg);
                    }
                });
    }

    /**
     * The argument is sent as the second value of ExpressBlockss; the activity passes 100.
     */
    public void expressBlocks(int mIndex) {
        addDisposable(apiServer3.ExpressBlockss(BaseContent.Andorid,
                mIndex,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object response) {
                        ((EnterpriseNumberView) EnterpriseNumberPresenter.this.baseView).onExpressBlocksSuccess((BaseModel) response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (EnterpriseNumberPresenter.this.baseView != null)
                            EnterpriseNumberPresenter.this.baseView.showError(msg);
                    }
                });
    }


    /**
     * 按板块获取信息
     */
    public void exressOmdexAll(String block_id, String user_id) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // Empty values are left out of the form entirely rather than sent as empty parts.
        if (!TextUtils.isEmpty(block_id))
            map.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        if (!TextUtils.isEmpty(user_id))
            map.put("user_id", RetrofitUtil.convertToRequestBody(user_id));


        addDisposable(apiServer3.ExressOmdexAll2(map),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object response) {
                        ((EnterpriseNumberView) EnterpriseNumberPresenter.this.baseView).onExressOmdexAllSuccess((BaseModel) response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (EnterpriseNumberPresenter.this.baseView != null)
                            EnterpriseNumberPresenter.this.baseView.showError(msg);
                    }
                });
    }

    public void exressOmdexAll2(int page, String block_id, String user_id) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // "-1" is the id of the "All" chip, so it is never sent as a filter: "7" is sent as
        // block_id, "-1" is omitted.
        if (!TextUtils.isEmpty(block_id) && !block_id.equals("-1"))
            map.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        // The page number goes out as decimal text, e.g. page 2 as "2".
        map.put("page", RetrofitUtil.convertToRequestBody("" + page));
        if (!TextUtils.isEmpty(user_id))
            map.put("user_id", RetrofitUtil.convertToRequestBody(user_id));


        addDisposable(apiServer3.ExressOmdexAll2(map),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object response) {
                        ((EnterpriseNumberView) EnterpriseNumberPresenter.this.baseView).onExressOmdexAllSuccess((BaseModel) response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (EnterpriseNumberPresenter.this.baseView != null)
                            EnterpriseNumberPresenter.this.baseView.showError(msg);
                    }
                });
    }
}
