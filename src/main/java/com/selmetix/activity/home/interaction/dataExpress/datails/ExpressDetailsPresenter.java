/*
 * Sends each request behind the express detail screen and hands the typed result back to an
 * ExpressDetailsView. Every public method follows the same path: it calls one apiServer3 endpoint
 * with BaseContent.Andorid and the current AppUMS language, and registers that call through
 * addDisposable with a BaseObserver bound to the view. On success the untyped result is cast to
 * the BaseModel type the view expects and passed to one matching callback. On error the message
 * goes to showError, but only while the view is still non-null.
 */
package com.selmetix.activity.home.interaction.dataExpress.datails;

import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Keeps no state of its own beyond what BasePresenter holds, so the methods can be called in any
 * order and any number of times; each call starts an independent request.
 */
public class ExpressDetailsPresenter extends BasePresenter<ExpressDetailsView> {
    public ExpressDetailsPresenter(ExpressDetailsView baseView) {
        super(baseView);

    }

    /**
     * Fetches the detail record identified by id within table_name. The device argument is passed
     * through unchanged to KindShow.
     */
    public void expressShow(String id, String device, String table_name) {
        addDisposable(apiServer3.KindShow(
                BaseContent.Andorid,
                id,
                device,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        // The generic cast is unchecked because of erasure, so a payload of a
                        // different shape does not fail here; it fails later, where the view reads
                        // the data.
                        baseView.onexpressShowSuccess((BaseModel<DataExpressDetailsBean>) o);

                    }

                    @Override
                    public void onError(String msg) {
                        // This null check guards the error path only; onSuccess above calls
                        // baseView directly.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });

    }

    /**
     * Loads the list of users who liked the item m_id in table_name, delivered as ZanPhotoBean
     * entries.
     */
    public void praiseIndex(String m_id, String table_name) {
        addDisposable(apiServer3.PraiseIndex(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onPraiseIndexSuccess((BaseModel<List<ZanPhotoBean>>) o);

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
     * Loads one page of comments for item m_id. The page number is passed as a String and sent as
     * given, so the caller does the paging arithmetic.
     */
    public void commentIndex(String m_id, String table_name, String page) {
        addDisposable(apiServer3.CommentIndex(
                BaseContent.Andorid,
                m_id,
                table_name,
                page,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onCommentIndexSuccess((BaseModel<SeekHelpDetailPLBean>) o);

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
     * Adds a like for m_id, and praiseDel below removes it. Both return a BaseModel with an Object
     * payload, so the view learns only whether the call succeeded and must update its own like
     * state.
     */
    public void praiseAdd(String m_id, String table_name) {
        addDisposable(apiServer3.PraiseAdd(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onPraiseAddSuccess((BaseModel<Object>) o);

                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });

    }

    public void praiseDel(String m_id, String table_name) {
        addDisposable(apiServer3.PraiseDel(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onPraiseDelSuccess((BaseModel<Object>) o);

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
     * Follows the user follow_user_id, and followDel undoes it. Unlike the item actions, these two
     * send no table_name.
     */
    public void followAdd(String follow_user_id) {
        addDisposable(apiServer3.FollowAdd(
                BaseContent.Andorid,
                follow_user_id,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onFollowAddSuccess((BaseModel<Object>) o);

                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });

    }

    public void followDel(String follow_user_id) {
        addDisposable(apiServer3.FollowDel(
                BaseContent.Andorid,
                follow_user_id,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onFollowDelSuccess((BaseModel<Object>) o);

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
     * Requests recommended items related to the current one as a map of multipart parts instead of
     * separate arguments. This lets the name of one field depend on table_name.
     */
    public void exressOmdexAll(String table_name, String kindTypeId, String newId) {
        HashMap<String, RequestBody> params = new HashMap<>();

        // Each value is wrapped with RetrofitUtil.convertToRequestBody because the endpoint takes
        // a map of RequestBody parts. A plain String would not fit that map type.
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // The recommend flag is fixed at "1" for every call from this method.
        params.put("is_recommend", RetrofitUtil.convertToRequestBody("1"));
        // The key is built from the table: for table_name "news" the part is named
        // "news_coal_type_id" and carries kindTypeId. A different table produces a differently
        // named field.
        params.put(table_name + "_coal_type_id", RetrofitUtil.convertToRequestBody(kindTypeId));
        params.put("table_name", RetrofitUtil.convertToRequestBody(table_name));
        // The current item's id is sent as well, alongside the table and type.
        params.put("id", RetrofitUtil.convertToRequestBody(newId));


        // The map goes to KindOmdexAll in place of the positional arguments used by the other
        // endpoints.
        addDisposable(apiServer3.KindOmdexAll(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onExressOmdexAllSuccess((BaseModel<RecommendDataSDBean>) o);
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
     * Adds item m_id in table_name to the user's collection, and collectionDel removes it. Like
     * the praise pair, the result carries no data beyond success.
     */
    public void collectionAdd(String m_id, String table_name) {
        addDisposable(apiServer3.CollectionAdd(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onCollectionAddSuccess((BaseModel<Object>) o);

                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });

    }

    public void collectionDel(String m_id, String table_name) {
        addDisposable(apiServer3.CollectionDel(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onCollectionDelSuccess((BaseModel<Object>) o);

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
     * Deletes one of the user's own comments. Unlike the other methods, it takes the comment id as
     * an int and sends no table_name.
     */
    public void commentDelMy(int id) {
        addDisposable(apiServer3.CommentDelMy(
                BaseContent.Andorid,
                id,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onCommentDelMySuccess((BaseModel<Object>) o);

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
