/*
 * Declares the callbacks through which ComInteractionPresenter hands each successful reply back to
 * the screen, one per request, each typed to the BaseModel body that request casts to; errors are
 * reported through showError instead.
 */
package com.selmetix.activity.home.interaction;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.cci.CciBean;
import com.selmetix.activity.home.interaction.cci.InfoCheckBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;

import java.util.List;

public interface ComInteractionView extends BaseView {

    void onUnityAllListSuccess(BaseModel<UnityBean> model);

    void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> model);

    void onInfoCheckSuccess(BaseModel<InfoCheckBean> model);

    void onInfoBuyDataSuccess(BaseModel<List<CciBean>> model);

    void onAddShoppingSuccess(BaseModel<Object> model);

    void onIsLoginSuccess(BaseModel<BaseBean> model);

    void onCheckNodeSuccess(BaseModel<Object> model);
}
