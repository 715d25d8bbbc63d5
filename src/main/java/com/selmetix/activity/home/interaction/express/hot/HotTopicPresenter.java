/*
 * Sends the two requests behind the hot topic list: a page of express items in a given order
 * through apiServer3, and a permission check for a block through apiServer. Both carry
 * BaseContent.Andorid and the current language, report success to HotTopicView, and pass errors to
 * showError when a view is attached.
 */
package com.selmetix.activity.home.interaction.express.hot;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class HotTopicPresenter extends BasePresenter<HotTopicView> {

    public HotTopicPresenter(HotTopicView baseView) {
        super(baseView);
    }

    /**
     * index is the page chosen by the caller; the presenter keeps no paging state.
     */
    public void HotExpressIndex(int index, String order_by) {
        addDisposable(apiServer3.HotExpressIndex(BaseContent.Andorid, index, order_by, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onExpressIndexSuccess((BaseModel<NewInterationBean>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    // 检查节点权限
    public void checkNode(String power_type, String power_code) {
        addDisposable(apiServer.checkNode(BaseContent.Andorid, power_type, power_code, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                // HotTopicFragment ignores the reply body and acts on success alone.
                baseView.onCheckNodeSuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
