/*
 * Declares the two callbacks for Trade2InfoPresenter's replies: one page of listings as a
 * CoalForBean, and the coal classes as a list of ChooseBean items.
 */
package com.selmetix.activity.home.interaction.coalfor.trade;

import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface Trade2InfoView extends BaseView {

    void onInfoIndexSuccess(BaseModel<CoalForBean> model);

    void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> model);

}
