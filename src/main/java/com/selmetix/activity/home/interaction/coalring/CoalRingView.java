package com.selmetix.activity.home.interaction.coalring;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

/**
 * The generic types here must match the casts CoalRingPresenter makes. A mismatch only fails when
 * the payload is read.
 */
public interface CoalRingView extends BaseView {

    //煤晒圈
    void onCoalRingSuccess(BaseModel<CoalRingBean> mCoalRingBeanBaseModel);

    //煤晒圈 更多 达卡排行榜
    void onFollowMeCountSuccess(BaseModel<MoreDaKaBean> mMoreDaKaBeanBaseModel);

    //煤晒圈 更多 达人 地区
    void onCityUserListSuccess(BaseModel<MoreDiquBean> mMoreDiquBeanBaseModel);

    //煤晒圈  添加TXL达人时 获取联系人列表
    void onGetMyListListSuccess(BaseModel<List<TxlFriendBean>> mListBaseModel);

    //煤晒圈  添加 煤友 关注
    void onFollowAddSuccess(BaseModel<Object> mObjectBaseModel);

    //煤晒圈  删除 煤友 我的关注
    void onFollowDelSuccess(BaseModel<Object> mObjectBaseModel);

    void onInviteInofSuccess(BaseModel<Object> mObjectBaseModel);

}
