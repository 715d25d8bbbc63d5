/*
 * Issues market search and recommendation requests through apiServer3, passing BaseContent.Andorid
 * and the current language from AppUMS. Each request is registered with addDisposable. A success
 * is handed to the view's matching callback, and an error goes to showError only when the view is
 * not null.
 */
package com.selmetix.activity.home.interaction.market.search;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class SearchMarketPresenter extends BasePresenter<SearchMarketView> {
    public SearchMarketPresenter(SearchMarketView baseView) {
        super(baseView);
    }

    /**
     * Arguments reach MarketIndexs in this order; the fragment supplies its mIndex and
     * BaseContent.basePageSize.
     */
    public void searchMarketSearch(String keywords, int page, int pageSize) {
        addDisposable(apiServer3.MarketIndexs(BaseContent.Andorid, keywords, page, pageSize, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<NewInterationBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<NewInterationBean> response) {
                        baseView.onSearchMarketSearchSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Unpaged request with no keyword; the result goes to onGetRecommendListSuccess.
     */
    public void getRecommendList() {
        addDisposable(apiServer3.getRecommendList(BaseContent.Andorid, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<SearchMarketBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SearchMarketBean> response) {
                        baseView.onGetRecommendListSuccess(response);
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
