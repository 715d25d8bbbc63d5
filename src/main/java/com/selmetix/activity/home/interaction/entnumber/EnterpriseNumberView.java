/*
 * Callbacks the presenter calls with each parsed success response: company details, the block
 * list, and a page of posts. Errors arrive through the showError inherited from BaseView instead.
 */
package com.selmetix.activity.home.interaction.entnumber;

import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface EnterpriseNumberView extends BaseView {


    void onCompanyShowSuccess(BaseModel<BusDetailBean> response);


    void onExpressBlocksSuccess(BaseModel<List<BlockBean>> data);



    void onExressOmdexAllSuccess(BaseModel<RecommendSDBean> response);
}
