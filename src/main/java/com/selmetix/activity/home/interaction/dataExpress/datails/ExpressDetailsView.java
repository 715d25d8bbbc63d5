/*
 * Defines the callbacks ExpressDetailsPresenter uses to return results, with one success method
 * per request. Errors go through the showError inherited from BaseView.
 */
package com.selmetix.activity.home.interaction.dataExpress.datails;

import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

public interface ExpressDetailsView extends BaseView {
    void onexpressShowSuccess(BaseModel<DataExpressDetailsBean> o);

    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> o);

    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> o);
    void onPraiseAddSuccess(BaseModel<Object> o);
    void onPraiseDelSuccess(BaseModel<Object> o);
    void onFollowAddSuccess(BaseModel<Object> o);
    void onFollowDelSuccess(BaseModel<Object> o);
    /**
     * Receives the recommended-items result requested through the multipart call exressOmdexAll.
     */
    void onExressOmdexAllSuccess(BaseModel<RecommendDataSDBean> o);


    void onCollectionAddSuccess(BaseModel<Object> o);

    void onCollectionDelSuccess(BaseModel<Object> o);


    void onCommentDelMySuccess(BaseModel<Object> o);
}
