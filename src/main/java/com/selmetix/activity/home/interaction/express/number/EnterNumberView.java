/*
 * Single success callback through which EnterNumberPresenter delivers list pages; errors arrive
 * via BaseView.showError.
 */
package com.selmetix.activity.home.interaction.express.number;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface EnterNumberView extends BaseView {
    void onCompanyExpressSuccess(BaseModel<EnterNumberBean> baseModel);
}
