/*
 * Issues the network requests behind the interaction home screen and relays each reply to a
 * ComInteractionView. Every public method follows one pattern: it builds a request on apiServer or
 * apiServer3, passes most of them BaseContent.Andorid and the value of AppUMS.getmLanguage(), and
 * registers it through addDisposable with a BaseObserver. On success the observer casts the
 * untyped model to the BaseModel type the matching view callback expects and calls it; on error it
 * shows the message through showError when a view is present. The methods share only the view held
 * by BasePresenter and need no order of calls.
 */
package com.selmetix.activity.home.interaction;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.cci.CciBean;
import com.selmetix.activity.home.interaction.cci.InfoCheckBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.BaseBean;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class ComInteractionPresenter extends BasePresenter<ComInteractionView> {

    /**
     * Hands the view to BasePresenter; the callbacks below read it back as baseView.
     */
    public ComInteractionPresenter(ComInteractionView baseView) {
        super(baseView);
    }

    /**
     * 文章列表
     */
    public void unityAllList(int pageIndex) {
        // Requests one page of the article list; pageIndex is passed through unchanged, so its
        // numbering follows the server. This is the only request here made on apiServer3.
        addDisposable(apiServer3.unityAllList(BaseContent.Andorid, pageIndex,AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    // Only the BaseModel part of this cast is checked at runtime; the UnityBean
                    // type argument is not, so a body of another shape surfaces later, when the
                    // view reads it.
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onUnityAllListSuccess((BaseModel<UnityBean>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        // Skips the message when baseView is null, so an error with no view
                        // attached is dropped.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 获取焦点图信息
     */
    public void forcusGraphInfo() {
        // The reply goes to onForcusGraphInfoSuccess typed as a HomePictureBean model.
        addDisposable(apiServer.ForcusGraphInfo(BaseContent.Andorid, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onForcusGraphInfoSuccess((BaseModel<HomePictureBean>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 获取底部开户信息
     */
    public void infoCheck() {
        addDisposable(apiServer.InfoCheck(BaseContent.Andorid, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onInfoCheckSuccess((BaseModel<InfoCheckBean>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 首页底部数据
     */
    public void infoBuyData() {
        // The reply body is a list of CciBean, so onInfoBuyDataSuccess receives
        // BaseModel<List<CciBean>>.
        addDisposable(apiServer.InfoBuyData(BaseContent.Andorid, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onInfoBuyDataSuccess((BaseModel<List<CciBean>>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 添加进购物车
     *
     * @param moduleId 模块id
     * @param months   下单月份
     */
    public void addShopping(String moduleId, String months) {
        // moduleId and months are sent as given, between the platform value and the language; no
        // checks are made on them here.
        addDisposable(apiServer.AddShopping(BaseContent.Andorid, moduleId, months, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onAddShoppingSuccess((BaseModel<Object>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 登录状态
     */
    public void isLogin() {
        // Unlike the other requests, this one sends no platform value and no language.
        addDisposable(apiServer.isLogin(),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onIsLoginSuccess((BaseModel<BaseBean>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Sends type and name as given; the reply body stays typed as Object, so the view decides how
     * to read it.
     */
    public void checkNode(String type, String name) {
        addDisposable(apiServer.checkNode(BaseContent.Andorid, type, name, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object model) {
                        ((ComInteractionView) baseView).onCheckNodeSuccess((BaseModel<Object>) model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
