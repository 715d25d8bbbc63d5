/*
 * Callbacks that UserHomePresenter uses to deliver user-home responses, one for each kind of
 * request; failures arrive instead through showError, which comes from BaseView.
 */
package com.selmetix.activity.userhome;

import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.bean.UserInfosBean;

public interface UserHomeView extends BaseView {

    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model);

    /**
     * Receives the results of both userInfoExpress overloads; onUserInfoHelpSuccess likewise
     * serves both userInfoHelp overloads.
     */
    void onUserInfoExpressSuccess(BaseModel<MyExpressBean> model);

    void onUserInfoHelpSuccess(BaseModel<MySeekHelpBean> model);

    void onHelpCommentSuccess(BaseModel<HeHuiDaBean> model);

    void onUserPraiseMeSuccess(BaseModel<PraiseBean> model);

    /**
     * Both payloads are untyped; User2HomeActivity reads only getErrmsg from them.
     */
    void onFollowAddSuccess(BaseModel<Object> model);
    void onFollowDelSuccess(BaseModel<Object> model);

    void onUserInfoMarketSuccess(BaseModel<MyMarketBean> model);
}
