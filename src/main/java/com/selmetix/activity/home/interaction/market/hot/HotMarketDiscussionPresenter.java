/*
 * Requests one page of market discussions from apiServer3.MarketDiscussionIndex, using the page
 * index and order key given by the caller plus the platform marker and current language. The
 * result is cast to BaseModel of NewInterationBean and passed to onMarketDiscussionIndexSuccess. A
 * failure message goes to showError while the view is non-null. The presenter keeps no page state,
 * so HotMarketDiscussionFragment tracks and rolls back the page index itself.
 */
package com.selmetix.activity.home.interaction.market.hot;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class HotMarketDiscussionPresenter extends BasePresenter<HotMarketDiscussionView> {
    /**
     * 构造方法
     *
     * @param baseView baseView
     */
    public HotMarketDiscussionPresenter(HotMarketDiscussionView baseView) {
        super(baseView);
    }

    public void marketDiscussionIndex(int pageIndex,String  order_by) {
        addDisposable(apiServer3.MarketDiscussionIndex(BaseContent.Andorid,pageIndex,order_by,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onMarketDiscussionIndexSuccess((BaseModel<NewInterationBean>) model);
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
