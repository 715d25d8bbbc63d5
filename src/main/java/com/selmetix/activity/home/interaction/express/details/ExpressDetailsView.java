/*
 * Callbacks that ExpressDetailsPresenter calls on success, one per request, each receiving the
 * server response cast to the BaseModel type declared here; failures arrive through the showError
 * inherited from BaseView.
 */
package com.selmetix.activity.home.interaction.express.details;

import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

public interface ExpressDetailsView extends BaseView {
    void onexpressShowSuccess(BaseModel<ExpressDetailsBean> model);

    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model);

    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model);

    /**
     * Add and delete callbacks take BaseModel<Object> because the presenter forwards these replies
     * without a body type.
     */
    void onPraiseAddSuccess(BaseModel<Object> model);

    void onPraiseDelSuccess(BaseModel<Object> model);

    void onFollowAddSuccess(BaseModel<Object> model);

    void onFollowDelSuccess(BaseModel<Object> model);

    void onExressOmdexAllSuccess(BaseModel<RecommendSDBean> model);

    void onCollectionAddSuccess(BaseModel<Object> model);

    void onCollectionDelSuccess(BaseModel<Object> model);

    void onCommentDelMySuccess(BaseModel<Object> model);
}
