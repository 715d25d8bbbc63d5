/*
 * Builds the requests for the information list screen and passes each result to an InformationView
 * callback. informationList sends its fields as a map of RequestBody parts. The other methods pass
 * plain arguments, and unityList goes through apiServer3 instead of apiServer. Each call is
 * registered with addDisposable under a BaseObserver. Success casts the response to the expected
 * BaseModel type, and errors go to showError when a view is attached.
 */
package com.selmetix.activity.consult.list;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class InformationPresenter extends BasePresenter<InformationView> {


    public InformationPresenter(InformationView baseView) {
        super(baseView);
    }


    /**
     * Every field, including the numbers, is wrapped by RetrofitUtil.convertToRequestBody under a
     * fixed key.
     */
    public void informationList(String category,int pageIndex,int pageSize) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        map.put("category", RetrofitUtil.convertToRequestBody(category));
        // The ints are sent as decimal text: pageIndex 3 and pageSize 10 become "3" and "10".
        map.put("pageIndex", RetrofitUtil.convertToRequestBody(pageIndex+""));
        map.put("pageSize", RetrofitUtil.convertToRequestBody(pageSize+""));
        addDisposable(apiServer.InformationList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onInformationSuccess((BaseModel<InformationBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    public void forcusGraphInfo() {
        addDisposable(apiServer.ForcusGraphInfo(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onForcusGraphInfoSuccess((BaseModel<HomePictureBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    public void unityList(int page,int pagesize) {
        // Only this request uses apiServer3.
        addDisposable(apiServer3.unityList(BaseContent.Andorid,page,pagesize, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onUnityListSuccess((BaseModel<UnityBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    public void checkNode(String type,String name) {
        addDisposable(apiServer.checkNode(BaseContent.Andorid,type,name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCheckNodeSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * position is sent as an int next to the platform and language values.
     */
    public void setFocusClick(int position) {
        addDisposable(apiServer.setFocusClick(BaseContent.Andorid,position, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onSetFocusClickSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
