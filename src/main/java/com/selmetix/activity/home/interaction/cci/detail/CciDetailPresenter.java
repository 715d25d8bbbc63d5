/*
 * Turns each load or user action on the CCI detail screen into one apiServer3 call and sends the
 * result back to CciDetailView. Every request carries BaseContent.Andorid and the current language
 * from AppUMS, and is registered through addDisposable with a BaseObserver built on the view. On
 * success the untyped response is cast to the model type that the matching view callback expects.
 * On error the message goes to showError, but only while baseView is non-null.
 */
package com.selmetix.activity.home.interaction.cci.detail;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class CciDetailPresenter extends BasePresenter<CciDetailView> {


    public CciDetailPresenter(CciDetailView baseView) {
        super(baseView);
    }

    /**
     * CCI数据详情
     */
    public void cciShow(String info_id, String info_deviceId) {
        // Also sends the device info and the literal "1"; the response is expected to carry a
        // CciDetailBean.
        addDisposable(apiServer3.CciShow(BaseContent.Andorid, info_id, info_deviceId, "1",
                AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                // The cast is unchecked, so a body of a different shape fails only later, when the
                // view reads its fields.
                baseView.onCciShowSuccess((BaseModel<CciDetailBean>) response);
            }

            @Override
            public void onError(String msg) {
                // A null view gets no error call, so the failure is dropped silently.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * CCI详情点赞列表
     */
    public void praiseIndex(String m_id, String table_name) {
        // Fetches the praisers of item m_id in module table_name as a list of ZanPhotoBean.
        addDisposable(apiServer3.PraiseIndex(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onPraiseIndexSuccess((BaseModel<List<ZanPhotoBean>>) response);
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
     * 点赞
     */
    public void praiseAdd(String m_id, String table_name) {
        // praiseAdd and praiseDel take the same arguments; the activity picks one of them from
        // is_praise.
        addDisposable(apiServer3.PraiseAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onPraiseAddSuccess((BaseModel<Object>) response);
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
     * 取消点赞
     */
    public void praiseDel(String m_id, String table_name) {
        addDisposable(apiServer3.PraiseDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onPraiseDelSuccess((BaseModel<Object>) response);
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
     * 收藏
     */
    public void collectionAdd(String m_id, String table_name) {
        // collectionAdd and collectionDel take the same arguments; the activity picks one of them
        // from is_collection.
        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCollectionAddSuccess((BaseModel<Object>) response);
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
     * 取消收藏
     */
    public void collectionDel(String m_id, String table_name) {
        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCollectionDelSuccess((BaseModel<Object>) response);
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
