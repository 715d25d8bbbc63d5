/*
 * Runs the network requests behind the VIP item detail screen: item body, praise list, comment
 * page, praise add and delete, follow add and delete, recommendations, collection add and delete,
 * own-comment deletion and adding to a shopping list. Each public method registers one request
 * with addDisposable and a BaseObserver on the view. It casts the success payload to a BaseModel
 * of the expected type and hands it to the matching VipExpressDetailsView callback. Error messages
 * go to showError when the view is non-null. Most calls use apiServer3 and send
 * BaseContent.Andorid and the AppUMS language; addShopping uses apiServer. The presenter keeps no
 * state, so the order of calls is up to the view.
 */
package com.selmetix.activity.home.interaction.dataExpress.vipDetails;

import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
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

public class VipExpressDetailsPresenter extends BasePresenter<VipExpressDetailsView> {
    public VipExpressDetailsPresenter(VipExpressDetailsView baseView) {
        super(baseView);
    }

    /**
     * Fetches one item by id; device and table_name are passed through as given.
     */
    public void expressShow(String id, String device, String table_name) {

        addDisposable(apiServer3.KindShow(BaseContent.Andorid, id, device, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onexpressShowSuccess((BaseModel<DataExpressDetailsBean>) o);
            }

            // Every method in this presenter handles errors the same way: the message is forwarded
            // only when baseView is non-null.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Requests the praise entries of item m_id in table_name; the result is typed as a list of
     * ZanPhotoBean.
     */
    public void praiseIndex(String m_id, String table_name) {

        addDisposable(apiServer3.PraiseIndex(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
     * page is a String and is sent unchanged; any paging state is kept by the caller.
     */
    public void commentIndex(String m_id, String table_name, String page) {

        addDisposable(apiServer3.CommentIndex(BaseContent.Andorid, m_id, table_name, page, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
     * The success payload is untyped (BaseModel<Object>), so the view receives only the envelope.
     */
    public void praiseAdd(String m_id, String table_name) {

        addDisposable(apiServer3.PraiseAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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

    /**
     * Mirrors praiseAdd with the same arguments and the same untyped result.
     */
    public void praiseDel(String m_id, String table_name) {

        addDisposable(apiServer3.PraiseDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
     * Keyed only by the user to follow, with no item id or table name.
     */
    public void followAdd(String follow_user_id) {

        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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

    /**
     * Mirrors followAdd and takes the same single user id.
     */
    public void followDel(String follow_user_id) {

        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
     * 智能推荐
     */
    public void exressOmdexAll(String table_name, String kindTypeId, String newId) {
        // Builds a map of RequestBody parts instead of plain arguments. The type-id key is built
        // from table_name: for example, table_name "abc" gives the key "abc_coal_type_id".
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // The recommendation flag is always sent as "1".
        params.put("is_recommend", RetrofitUtil.convertToRequestBody("1"));
        params.put(table_name + "_coal_type_id", RetrofitUtil.convertToRequestBody(kindTypeId));
        params.put("id", RetrofitUtil.convertToRequestBody(newId));
        // table_name appears twice: once as its own part, and once inside the key of the type-id
        // part above.
        params.put("table_name", RetrofitUtil.convertToRequestBody(table_name));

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
     * Same argument pattern as praiseAdd; the result is untyped.
     */
    public void collectionAdd(String m_id, String table_name) {

        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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

    /**
     * Mirrors collectionAdd with the same arguments.
     */
    public void collectionDel(String m_id, String table_name) {

        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
     * Takes the comment id as an int, unlike the String ids the other methods here take.
     */
    public void commentDelMy(int id) {
        addDisposable(apiServer3.CommentDelMy(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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

    /**
     * Uses apiServer, not apiServer3. The arguments are sent in the order moduleId, tableName,
     * mId, months, then the language.
     */
    public void addShopping(String moduleId, String tableName, int mId, String months) {
        addDisposable(apiServer.AddDataShopping(BaseContent.Andorid, moduleId, tableName, mId, months, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onAddShoppingSuccess((BaseModel<Object>) o);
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
