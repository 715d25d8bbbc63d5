/*
 * Success callbacks for VipExpressDetailsPresenter, one per request method and named after it.
 * Eight of them receive BaseModel<Object> with no typed payload: the praise, follow, collection,
 * comment-deletion and shopping actions. The other four carry typed data for the item, praise
 * list, comment page and recommendations. Errors reach the view through BaseView's showError.
 */
package com.selmetix.activity.home.interaction.dataExpress.vipDetails;

import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

public interface VipExpressDetailsView extends BaseView {
    /**
     * Delivers the item returned by expressShow.
     */
    void onexpressShowSuccess(BaseModel<DataExpressDetailsBean> model);

    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model);

    /**
     * Delivers the comment page requested by commentIndex.
     */
    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model);

    void onPraiseAddSuccess(BaseModel<Object> model);

    void onPraiseDelSuccess(BaseModel<Object> model);

    void onFollowAddSuccess(BaseModel<Object> model);

    void onFollowDelSuccess(BaseModel<Object> model);

    /**
     * Delivers the recommendation result of exressOmdexAll.
     */
    void onExressOmdexAllSuccess(BaseModel<RecommendDataSDBean> model);

    void onCollectionAddSuccess(BaseModel<Object> model);

    void onCollectionDelSuccess(BaseModel<Object> model);

    void onCommentDelMySuccess(BaseModel<Object> model);

    /**
     * Delivers the untyped result of addShopping.
     */
    void onAddShoppingSuccess(BaseModel<Object> model);
}
