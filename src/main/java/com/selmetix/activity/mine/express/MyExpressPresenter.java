/*
 * Issues this screen's two network calls, each registered with addDisposable, and forwards results
 * to the MyExpressView. userInfoExpress fetches one page of a user's express list, and
 * expressDelMy deletes one of the user's own items by id. Both requests send the platform constant
 * and the current app language. Success goes to the matching view callback, and failure goes to
 * showError.
 */
package com.selmetix.activity.mine.express;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MyExpressPresenter extends BasePresenter<MyExpressView>{

    public MyExpressPresenter(MyExpressView baseView) {
        super(baseView);
    }

    /**查看他人的我的快递*/
    public void userInfoExpress(int pageIndex,String user_id){
        // user_id may be an empty string; the activity passes "" when showing the current user's
        // own list.
        addDisposable(apiServer3.UserInfoExpress2(BaseContent.Andorid,user_id,pageIndex,AppUMS.getmLanguage()),new BaseObserver<BaseModel<MyExpressBean>>(baseView){
            @Override
            public void onSuccess(BaseModel<MyExpressBean> o) {
                baseView.onUserInfoExpressSuccess(o);
            }

            @Override
            public void onError(String msg) {
                // An error is forwarded only while a view is still attached.
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**删除自己的快递*/
    public void expressDelMy(int id){
        // The id is the item's getId() value from the list the activity is showing.
        addDisposable(apiServer3.ExpressDelMy(BaseContent.Andorid,id,AppUMS.getmLanguage()),new BaseObserver<BaseModel<Object>>(baseView){
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onExpressDelMySuccess(o);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

}
