/*
 * View contract for the block list: the presenter delivers each successfully loaded page through
 * its one callback.
 */
package com.selmetix.activity.home.interaction.market;

import com.selmetix.activity.home.interaction.market.details.RecommendMarketDiscussionBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MarketDiscussionDView extends BaseView {

    void onMarketDiscussionIndexAllSuccess(BaseModel<RecommendMarketDiscussionBean> o);

}
