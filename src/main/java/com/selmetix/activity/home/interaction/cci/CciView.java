/*
 * Lists the callbacks CciPresenter uses to deliver results, one for each of its request methods,
 * each taking a BaseModel whose type argument names the expected payload. Errors do not arrive
 * here; they go to showError from BaseView. Three callbacks share CciTypeBean lists, while the
 * shopping and follow add or delete replies carry Object.
 */
package com.selmetix.activity.home.interaction.cci;

import com.selmetix.activity.home.interaction.cci.topDetail.CciTopBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;

import java.util.List;

public interface CciView extends BaseView {
    void  onGetCciTopInfoSuccess(BaseModel<List<CciTopBean>> response);
    void  onCciGetCciSuccess(BaseModel<CciListBean> response);
    void  onInfoCheckSuccess(BaseModel<InfoCheckBean> response);
    void  onInfoBuyDataSuccess(BaseModel<List<CciBean>> response);
    void  onGetAllSuccess(BaseModel<List<CciTypeBean>> response);
    void  onGetCciIndexSuccess(BaseModel<List<CciTypeBean>> response);
    void  onCciGetCciClassesSuccess(BaseModel<List<CciTypeBean>> response);
    void  onAddShoppingSuccess(BaseModel<Object> response);
    void  onCciUserIsSuccess(BaseModel<IsFollowBean> response);
    void  onCciUserAddSuccess(BaseModel<Object> response);
    void  onCciUserDelSuccess(BaseModel<Object> response);
    void  onIsLoginSuccess(BaseModel<BaseBean> response);
}
