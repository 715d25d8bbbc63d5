/*
 * Declares the success callbacks InformationPresenter invokes, one per request, each with that
 * request's BaseModel. Errors come through showError from BaseView.
 */
package com.selmetix.activity.consult.list;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface InformationView extends BaseView {

    void onInformationSuccess(BaseModel<InformationBean> bean);

    void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> bean);

    void onUnityListSuccess(BaseModel<UnityBean> bean);

    void onCheckNodeSuccess(BaseModel<Object> bean);

    void onSetFocusClickSuccess(BaseModel<Object> bean);

}
