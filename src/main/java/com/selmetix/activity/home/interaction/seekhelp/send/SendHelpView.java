/*
 * Callbacks through which SendHelpPresenter hands replies to the screen: one each for tags, a
 * posted request and the request list, plus BaseView's error path.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface SendHelpView extends BaseView {

    //获取标签
    void onHelpTagsSuccess(BaseModel<List<LabelBean>> bean);
    //发布求助
    void onHelpAddSuccess(BaseModel<Object> bean);
    //求助列表
    void onHelpIndexSuccessSuccess(BaseModel<SNewSeekHelpBean> bean);
}
