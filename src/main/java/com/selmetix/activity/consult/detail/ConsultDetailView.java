/*
 * Declares the success callbacks that ConsultDetailPresenter invokes, one for each of its
 * requests, each receiving the BaseModel of that request. Failures arrive through showError, which
 * comes from BaseView.
 */
package com.selmetix.activity.consult.detail;

import com.selmetix.activity.home.interaction.industry.IndustryDetailsBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ConsultDetailView extends BaseView {

    void onInformationDetailSuccess(BaseModel<IndustryDetailsBean> bean);

    void onNewCommentListSuccess(BaseModel<CommentBean> bean);

    void onEnshrineNewsSuccess(BaseModel<Object> bean);

    void onDeleteEnshrineNewsSuccess(BaseModel<Object> bean);

    void onIsEnshrineNewsSuccess(BaseModel<Object> bean);

    void onNewCommentSuccess(BaseModel<Object> bean);

    void onAddShoppingSuccess(BaseModel<Object> bean);

    void onRangingSuccess(BaseModel<RankingBean> bean);

}
