/*
 * Callback the market discussion presenter uses to return one page of results to its screen.
 */
package com.selmetix.activity.home.interaction.market.newMarket;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface NewMarketDiscussionView extends BaseView{
    void onMarketDiscussionIndexSuccess(BaseModel<NewInterationBean> o);
}
