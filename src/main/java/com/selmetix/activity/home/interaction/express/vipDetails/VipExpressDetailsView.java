/*
 * Declares the callbacks that VipExpressDetailsPresenter calls when each of its requests succeeds,
 * one callback per request. Errors are not listed here, because they go through showError
 * inherited from BaseView. Calls that carry data name their bean type inside BaseModel. Calls
 * whose body is not read use BaseModel<Object>.
 */
package com.selmetix.activity.home.interaction.express.vipDetails;

import com.selmetix.activity.home.interaction.express.details.ExpressDetailsBean;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

/**
 * An implementer must handle every callback below, since the presenter picks the one that matches
 * the request that finished.
 */
public interface VipExpressDetailsView extends BaseView {

    /**
     * 内容详情 - 关注快讯页面内容
     *
     * @param expressDetailsBeanBaseModel
     */
    void onexpressShowSuccess(BaseModel<ExpressDetailsBean> expressDetailsBeanBaseModel);

    /**
     * 内容详情评论点赞
     *
     * @param zanPhotoBeans
     */
    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> zanPhotoBeans);

    /**
     * 评论列表
     *
     * @param seekHelpDetailPLBeans
     */
    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> seekHelpDetailPLBeans);

    /**
     * 点赞
     *
     * @param objectBaseModel
     */
    void onPraiseAddSuccess(BaseModel<Object> objectBaseModel);

    /**
     * 取消点赞
     *
     * @param objectBaseModel
     */
    void onPraiseDelSuccess(BaseModel<Object> objectBaseModel);

    /**
     * 添加关注
     *
     * @param objectBaseModel
     */
    void onFollowAddSuccess(BaseModel<Object> objectBaseModel);

    /**
     * 取消关注
     *
     * @param objectBaseModel
     */
    void onFollowDelSuccess(BaseModel<Object> objectBaseModel);

    /**
     * Receives the recommendations requested by exressOmdexAll, typed as RecommendSDBean despite
     * the parameter's name.
     */
    void onExressOmdexAllSuccess(BaseModel<RecommendSDBean> dealTrajectoryBean);

    /**
     * 添加收藏
     *
     * @param objectBaseModel
     */
    void onCollectionAddSuccess(BaseModel<Object> objectBaseModel);

    /**
     * 删除收藏
     *
     * @param objectBaseModel
     */
    void onCollectionDelSuccess(BaseModel<Object> objectBaseModel);

    /**
     * 删除评论
     *
     * @param objectBaseModel
     */
    void onCommentDelMySuccess(BaseModel<Object> objectBaseModel);

    /**
     * 添加购物车
     *
     * @param objectBaseModel
     */
    void onAddShoppingSuccess(BaseModel<Object> objectBaseModel);
}
