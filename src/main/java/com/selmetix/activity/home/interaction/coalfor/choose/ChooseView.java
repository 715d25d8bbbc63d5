/*
 * Callbacks through which ChoosePresenter delivers the five lists to the choose screen, one per
 * request, all carrying the same BaseModel<List<ChooseBean>> payload.
 */
package com.selmetix.activity.home.interaction.coalfor.choose;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface ChooseView extends BaseView {
    void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> baseModel);

    void onGetInfoProductionPlaceSuccess(BaseModel<List<ChooseBean>> baseModel);

    void onGetInfoDeliveryPlaceSuccess(BaseModel<List<ChooseBean>> baseModel);

    void onGetInfoDeliveryWaySuccess(BaseModel<List<ChooseBean>> baseModel);

    void onGetInfoPriceClassSuccess(BaseModel<List<ChooseBean>> baseModel);
}
