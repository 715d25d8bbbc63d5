/*
 * Sends the industry-news requests and routes each reply to IndustryNewsView. Each method builds
 * an API call with BaseContent.Andorid and the current language from AppUMS. It registers the call
 * with addDisposable and a BaseObserver that holds the view. On success the reply goes to the view
 * callback for that request, and on error the message goes to showError. unityList uses
 * apiServer3; the other methods use apiServer.
 */
package com.selmetix.activity.home.interaction.industry;

import com.selmetix.activity.consult.list.InformationBean;
import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class IndustryNewsPresenter extends BasePresenter<IndustryNewsView> {
    public IndustryNewsPresenter(IndustryNewsView baseView) {
        super(baseView);
    }

    /**
     * 查询行业讯息
     *
     * @param category  类型
     * @param pageIndex 页数
     * @param pageSize  每页总数
     */
    public void informationList(String category, int pageIndex, int pageSize) {
        // category goes through Integer.parseInt before the call is built, so an empty or
        // non-numeric id throws NumberFormatException and no request is sent.
        addDisposable(apiServer.industryNewsSearch(BaseContent.Andorid, Integer.parseInt(category), pageIndex, pageSize, AppUMS.getmLanguage()), new BaseObserver<BaseModel<InformationBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<InformationBean> model) {
                baseView.onInformationSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // In IndustryNewsFragment this error reaches showError, which lowers the page
                // number and stops the refresh indicators.
                if (baseView != null) baseView.showError(msg);
            }
        });
    }


    /**
     * 轮播图 焦点事件
     */
    public void forcusGraphInfo() {
        // Takes no paging arguments; the reply goes to onForcusGraphInfoSuccess.
        addDisposable(apiServer.ForcusGraphInfo(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver<BaseModel<HomePictureBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HomePictureBean> model) {
                baseView.onForcusGraphInfoSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }

    /**
     * 获取联合研究信息
     *
     * @param page     页数
     * @param pagesize 每页总数
     */
    public void unityList(int page, int pagesize) {
        // Unlike the other requests, this one goes through apiServer3. Page and page size are
        // passed as given.
        addDisposable(apiServer3.unityList(BaseContent.Andorid, page, pagesize, AppUMS.getmLanguage()), new BaseObserver<BaseModel<UnityBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnityBean> model) {
                baseView.onUnityListSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }

    /**
     * 行业讯息检测节点
     *
     * @param type 传给后台的类型
     * @param name 节点
     */
    public void checkNode(String type, String name) {
        // type and name are sent unchanged, and the untyped reply goes to onCheckNodeSuccess.
        addDisposable(apiServer.checkNode(BaseContent.Andorid, type, name, AppUMS.getmLanguage()), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                baseView.onCheckNodeSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }


    /**
     * 轮播图焦点表态
     *
     * @param position 轮播图ID
     */
    public void setFocusClick(int position) {
        // position is sent as the banner id, not a list index.
        addDisposable(apiServer.setFocusClick(BaseContent.Andorid, position, AppUMS.getmLanguage()), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                baseView.onSetFocusClickSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }
}
