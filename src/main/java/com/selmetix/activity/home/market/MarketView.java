/*
 * Callback contract through which MarketPresenter delivers a page of market-discussion search
 * results.
 */
package com.selmetix.activity.home.market;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

/**
 * 市场讨论
 */
public interface MarketView extends BaseView {

    void onMarketSearchSuccess(BaseModel<NewInterationBean> model);

}
