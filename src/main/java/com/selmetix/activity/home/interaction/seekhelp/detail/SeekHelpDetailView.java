/*
 * Lists the success callbacks that SeekHelpDetailPresenter invokes, one per request type, each
 * with the parsed response; failures go through BaseView.showError instead.
 */
package com.selmetix.activity.home.interaction.seekhelp.detail;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

public interface SeekHelpDetailView extends BaseView {

    void onHelpShowSuccess(BaseModel<SeekHelpDetailBean> o);

    void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> o);

    /**
     * Receives the list of users who liked the item.
     */
    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> o);

    void onPraiseAddSuccess(BaseModel<Object> o);

    void onPraiseDelSuccess(BaseModel<Object> o);

    void onCollectionAddSuccess(BaseModel<Object> o);

    void onCollectionDelSuccess(BaseModel<Object> o);

    /**
     * Receives the result after one of the user's own comments is deleted.
     */
    void onCommentDelMySuccess(BaseModel<Object> o);

    void onFollowAddSuccess(BaseModel<Object> o);

    void onFollowDelSuccess(BaseModel<Object> o);
}
