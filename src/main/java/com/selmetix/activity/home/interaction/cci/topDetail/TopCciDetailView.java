package com.selmetix.activity.home.interaction.cci.topDetail;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

/**
 * Callbacks the presenter invokes after each request succeeds. Failures arrive through
 * BaseView.showError instead.
 */
public interface TopCciDetailView extends BaseView{
    /**
     * 获取cci 排行榜数据
     * @param listBaseModel
     */
    void onGetCciTopListSuccess(BaseModel<TopCciDetailBean> listBaseModel);

    /**
     * 获取互动点赞
     * @param listBaseModel
     */
    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> listBaseModel);

    /**
     * 添加互动点赞
     * @param listBaseModel
     */
    void onPraiseAddSuccess(BaseModel<Object> listBaseModel);


    /**
     * 取消互动点赞
     * @param listBaseModel
     */
    void onPraiseDelSuccess(BaseModel<Object> listBaseModel);

    /**
     * 添加收藏
     * @param listBaseModel
     */
    void onCollectionAddSuccess(BaseModel<Object> listBaseModel);


    /**
     * 取消收藏
     * @param listBaseModel
     */
    void onCollectionDelSuccess(BaseModel<Object> listBaseModel);


}
