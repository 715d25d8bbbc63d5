/*
 * Fetches one page of the mutual-follow list and returns it to the EachFansView. The request
 * carries the platform constant and current app language and is tracked with addDisposable.
 */
package com.selmetix.activity.mine.fans;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class EachFansPresenter extends BasePresenter<EachFansView>{

    public EachFansPresenter(EachFansView baseView) {
        super(baseView);
    }

    /**互相关注我的列表*/
    public void followMe(int pageIndex){
        addDisposable(apiServer3.ReciprocalFollow(BaseContent.Andorid,pageIndex,AppUMS.getmLanguage()),new BaseObserver<BaseModel<EachFansBean>>(baseView){
            @Override
            public void onSuccess(BaseModel<EachFansBean> o) {
                baseView.onReciprocalFollowSuccess(o);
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

}
