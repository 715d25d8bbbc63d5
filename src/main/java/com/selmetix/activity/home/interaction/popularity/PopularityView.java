/*
 * Declares one success callback per PopularityPresenter request, each receiving the reply wrapped
 * in BaseModel with its own payload type. Failures go through showError from BaseView, and follow
 * add and remove both use the untyped BaseModel<Object>.
 */
package com.selmetix.activity.home.interaction.popularity;

import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankBean;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailBean;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface PopularityView extends BaseView {
    void onPopularitySuccess(BaseModel<PopularityBean> o);

    void onGetClubRankSuccess(BaseModel<PopularityRankBean> o);

    void onFollowAddSuccess(BaseModel<Object> o);

    void onFollowDelSuccess(BaseModel<Object> o);

    void onGetRecommendSensationSuccess(BaseModel<RecommendPopularityBean> o);

    void onGetRecommendSensationDetailSuccess(BaseModel<RecommendPopularityDetailBean> o);
}
