/*
 * Callbacks CoalForPresenter uses to deliver the listing page and the coal-class choices, while
 * errors go through BaseView's showError.
 */
package com.selmetix.activity.home.interaction.coalfor;

import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface CoalForView extends BaseView {
    void onInfoIndexSuccess(BaseModel<CoalForBean> baseModel);
    void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> baseModel);
}
