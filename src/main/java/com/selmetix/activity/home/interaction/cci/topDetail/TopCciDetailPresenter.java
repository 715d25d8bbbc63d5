/*
 * Runs the six network requests of the CCI detail screen and hands each result to the matching
 * TopCciDetailView callback. Every method builds its call on apiServer3 with BaseContent.Andorid
 * first and the current language from AppUMS last, then registers it through addDisposable with an
 * anonymous BaseObserver. On success the untyped result is cast to the model type the callback
 * expects, so the server's answer must have that shape. Errors go to showError only while a view
 * is attached.
 */
package com.selmetix.activity.home.interaction.cci.topDetail;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.utils.AppUMS;

import java.util.List;

/**
 * Created by the activity's createPresenter with the activity itself as the view, which becomes
 * baseView.
 */
public class TopCciDetailPresenter extends BasePresenter<TopCciDetailView> {
    public TopCciDetailPresenter(TopCciDetailView baseView) {
        super(baseView);
    }

    /**
     * 获取CCI排行数据
     */
    public void getCciTopList(int type, String date, String device) {
        // The activity passes the parsed app_newsId as type, its app_come_from extra as date and
        // its device info string as device.
        addDisposable(apiServer3.getCciTopList(BaseContent.Andorid, type, date, device, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((TopCciDetailView) TopCciDetailPresenter.this.baseView).onGetCciTopListSuccess((BaseModel<TopCciDetailBean>) o);
            }

            @Override
            public void onError(String msg) {
                // The null check skips the message when no view is attached.
                if (TopCciDetailPresenter.this.baseView != null) {
                    TopCciDetailPresenter.this.baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 获取互动点赞
     *
     * @param m_id
     * @param table_name
     */
    public void praiseIndex(String m_id, String table_name) {
        // Fetches the users who liked item m_id under table_name; the activity shows them in its
        // avatar grid.
        addDisposable(apiServer3.PraiseIndex(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((TopCciDetailView) TopCciDetailPresenter.this.baseView).onPraiseIndexSuccess((BaseModel<List<ZanPhotoBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (TopCciDetailPresenter.this.baseView != null) {
                    TopCciDetailPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 互动添加点赞
     *
     * @param m_id
     * @param table_name
     */
    public void praiseAdd(String m_id, String table_name) {
        // Adds a like; on success the activity reloads both detail and liker list.
        addDisposable(apiServer3.PraiseAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((TopCciDetailView) TopCciDetailPresenter.this.baseView).onPraiseAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (TopCciDetailPresenter.this.baseView != null) {
                    TopCciDetailPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 互动取消点赞
     *
     * @param m_id
     * @param table_name
     */
    public void praiseDel(String m_id, String table_name) {
        // Removes a like; on success the activity also reloads through getData.
        addDisposable(apiServer3.PraiseDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((TopCciDetailView) TopCciDetailPresenter.this.baseView).onPraiseDelSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (TopCciDetailPresenter.this.baseView != null) {
                    TopCciDetailPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param m_id
     * @param table_name
     */
    public void collectionAdd(String m_id, String table_name) {
        // Adds a favourite; on success the activity flips its flag and icon without reloading.
        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((TopCciDetailView) TopCciDetailPresenter.this.baseView).onCollectionAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (TopCciDetailPresenter.this.baseView != null) {
                    TopCciDetailPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param m_id
     * @param table_name
     */
    public void collectionDel(String m_id, String table_name) {
        // Removes a favourite; on success the activity resets its flag and icon without reloading.
        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((TopCciDetailView) TopCciDetailPresenter.this.baseView).onCollectionDelSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (TopCciDetailPresenter.this.baseView != null) {
                    TopCciDetailPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

}
