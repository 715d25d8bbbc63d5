/*
 * Success callbacks that SearchMarketPresenter invokes for each request, while errors reach the
 * view through showError inherited from BaseView.
 */
package com.selmetix.activity.home.interaction.market.search;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface SearchMarketView extends BaseView {
    void onSearchMarketSearchSuccess(BaseModel<NewInterationBean> response);

    void onGetRecommendListSuccess(BaseModel<SearchMarketBean> response);
}
