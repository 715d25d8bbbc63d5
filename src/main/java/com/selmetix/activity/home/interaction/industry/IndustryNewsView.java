/*
 * Callbacks that IndustryNewsPresenter calls on success, one per request. Failures for every
 * request arrive through showError, which is inherited from BaseView.
 */
package com.selmetix.activity.home.interaction.industry;

import com.selmetix.activity.consult.list.InformationBean;
import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

/**
 * 行业讯息触达
 */

public interface IndustryNewsView extends BaseView {
    /**
     * Receives the replies to informationList, one page per reply.
     */
    void onInformationSuccess(BaseModel<InformationBean> model);

    void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> model);

    void onUnityListSuccess(BaseModel<UnityBean> model);

    void onCheckNodeSuccess(BaseModel<Object> model);

    void onSetFocusClickSuccess(BaseModel<Object> model);
}
