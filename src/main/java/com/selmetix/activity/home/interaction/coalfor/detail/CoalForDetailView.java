/*
 * Declares the callbacks CoalForDetailPresenter invokes when each of its eight requests succeeds;
 * each one receives the response's BaseModel unchanged. Error messages arrive through showError,
 * which this interface inherits rather than declares.
 */
package com.selmetix.activity.home.interaction.coalfor.detail;

import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface CoalForDetailView extends BaseView {

    /**@desc //评论列表*/
    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> data);

    /** @desc  供应求购详情*/
    void onInfoShowSuccess(BaseModel<CoalForDetailBean> data);

    /**@desc  推荐的供应求购列表 */
    void onInfoIndexAllSuccess(BaseModel<CoalBean> data);

    /** @desc  收藏*/
    void onCollectionAddSuccess(BaseModel<Object> data);

    /** @desc  取消收藏*/
    void onCollectionDelSuccess(BaseModel<Object> data);

    /**@desc点赞*/
    void onPraiseAddSuccess(BaseModel<Object> data);

    /**@desc取消点赞*/
    void onPraiseDelSuccess(BaseModel<Object> data);

    /**@desc  删除评论*/
    void onCommentDelMySuccess(BaseModel<Object> data);
}
