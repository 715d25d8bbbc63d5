/*
 * Receives each successful response from YellowPagePresenter, one callback per request method.
 * Errors arrive through BaseView's showError instead.
 */
package com.selmetix.activity.home.interaction.yellowpages;

import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface YellowPageView extends BaseView {
    void onIndustryInformationSuccess(BaseModel<List<TypeBean>> o);


    void onYellowPageIndexSuccess(BaseModel<List<YellowRightBean>> o);

    void onYellowPageIdSuccess(BaseModel<YellowPageDetailBean> o);

    void onCollectionAddSuccess(BaseModel<Object> o);

    void onCollectionDelSuccess(BaseModel<Object> o);
}
