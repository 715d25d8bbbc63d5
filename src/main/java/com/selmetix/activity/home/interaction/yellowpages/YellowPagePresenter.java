/*
 * Sends the yellow-page network requests for a YellowPageView and passes each response to the
 * matching view callback. Every method builds a call with BaseContent.Andorid and the current
 * language from AppUMS, then registers it with addDisposable together with a BaseObserver.
 * onSuccess casts the raw result to the expected BaseModel type and calls the view. onError passes
 * the message to showError only while baseView is not null.
 */
package com.selmetix.activity.home.interaction.yellowpages;

import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class YellowPagePresenter extends BasePresenter<YellowPageView> {

    public YellowPagePresenter(YellowPageView baseView) {
        super(baseView);
    }


    /**
     * Only this request uses apiServer. The other requests go through apiServer3.
     */
    public void industryInformationQyml() {
        addDisposable(apiServer.industryInformationQyml(BaseContent.Andorid,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The cast is unchecked, so the element type is enforced only when the view reads
                // the data.
                YellowPagePresenter.this.baseView.onIndustryInformationSuccess((BaseModel<List<TypeBean>>) o);
            }

            @Override
            public void onError(String msg) {
                // Errors are dropped once the view reference is null.
                if (YellowPagePresenter.this.baseView != null) {
                    YellowPagePresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    public void yellowPageIndex(String industry) {
        addDisposable(apiServer3.YellowPageIndex(BaseContent.Andorid,industry,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                YellowPagePresenter.this.baseView.onYellowPageIndexSuccess((BaseModel<List<YellowRightBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (YellowPagePresenter.this.baseView != null) {
                    YellowPagePresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The industry parameter carries the entry id, which the detail screen reads from its
     * "app_newsId" extra.
     */
    public void yellowPageId(String industry) {
        addDisposable(apiServer3.YellowPageId(BaseContent.Andorid,industry,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                YellowPagePresenter.this.baseView.onYellowPageIdSuccess((BaseModel<YellowPageDetailBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (YellowPagePresenter.this.baseView != null) {
                    YellowPagePresenter.this.baseView.showError(msg);
                }
            }
        });
    }

//    关注 - 添加   table_name string 表名
    public void collectionAdd(String m_id,String table_name) {
        // m_id is the id of the item to follow. table_name is passed straight to the request.
        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid,m_id,table_name,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                YellowPagePresenter.this.baseView.onCollectionAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (YellowPagePresenter.this.baseView != null) {
                    YellowPagePresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    //    关注 - 删除
    public void collectionDel(String m_id,String table_name) {
        // Works the same way as collectionAdd, but sends the delete request and reports to
        // onCollectionDelSuccess.
        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid,m_id,table_name,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                YellowPagePresenter.this.baseView.onCollectionDelSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (YellowPagePresenter.this.baseView != null) {
                    YellowPagePresenter.this.baseView.showError(msg);
                }
            }
        });
    }
}
