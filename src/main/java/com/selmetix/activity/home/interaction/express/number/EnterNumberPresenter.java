/*
 * Requests one page of the enterprise-number list through apiServer3 with the app language and
 * hands the reply to EnterNumberView.
 */
package com.selmetix.activity.home.interaction.express.number;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class EnterNumberPresenter extends BasePresenter<EnterNumberView> {
    public EnterNumberPresenter(EnterNumberView baseView) {
        super(baseView);
    }

    /**
     * 企业号列表
     *
     * @param pageIndex
     * @param order_by
     */
    public void companyExpress(int pageIndex, String order_by) {
        // onSuccess casts the untyped result to BaseModel<EnterNumberBean> for
        // onCompanyExpressSuccess; onError reaches showError only while a view is attached.
        addDisposable(apiServer3.CompanyExpress(BaseContent.Andorid,pageIndex, order_by, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCompanyExpressSuccess((BaseModel<EnterNumberBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
