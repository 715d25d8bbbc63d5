/*
 * Callbacks the details presenter invokes, one per request type, each receiving the response
 * already cast to its BaseModel type. Failures of every request go to the single showError
 * inherited from BaseView, so that callback alone does not tell which request failed.
 */
package com.selmetix.activity.home.interaction.market.details;

import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

public interface MarketDiscussionDetailsView extends BaseView {

    void onMarketDiscussionIndexSuccess(BaseModel<MarketDiscussionDetailsBean> model);

    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model);

    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model);

    void onPraiseAddSuccess(BaseModel<Object> model);

    void onPraiseDelSuccess(BaseModel<Object> model);

    void onFollowAddSuccess(BaseModel<Object> model);

    void onFollowDelSuccess(BaseModel<Object> model);

    void onRecommendMarketDiscussionSuccess(BaseModel<RecommendMarketDiscussionBean> model);

    void onCollectionAddSuccess(BaseModel<Object> model);

    void onCollectionDelSuccess(BaseModel<Object> model);

    void onCommentDelMySuccess(BaseModel<Object> model);
}
