/*
 * Callbacks through which CertifiedEntPresenter delivers the loaded company details and the
 * company edit reply to the screen.
 */
package com.selmetix.activity.mine.userdata.renzheng;

import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface CertifiedEntView extends BaseView {


    void onCompanyShowSuccess(BaseModel<BusDetailBean> response);
    void onCompanyEditSuccess(BaseModel<Object> response);

}
