/*
 * Sends the network requests behind an express item's detail screen: loading the item, its likes
 * and comments, adding or removing a like, a follow or a collection, deleting a comment, and
 * fetching recommended items for a block. Every public method builds one apiServer3 call carrying
 * BaseContent.Andorid and the language from AppUMS.getmLanguage(). It hands that call to
 * addDisposable with a BaseObserver, then casts the result to the matching ExpressDetailsView
 * callback's BaseModel type and forwards it. Failures go to baseView.showError when a view is
 * attached. The presenter keeps no fields of its own, so the calls can run in any order.
 */
package com.selmetix.activity.home.interaction.express.details;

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

public class ExpressDetailsPresenter extends BasePresenter<ExpressDetailsView> {

    /**
     * The view given here is passed to BasePresenter, and every observer below reports to the
     * inherited baseView.
     */
    public ExpressDetailsPresenter(ExpressDetailsView baseView) {
        super(baseView);
    }

    public void expressShow(String m_id, String v_type) {
        // Arguments go positionally, so their order must match the apiServer3.ExpressShow
        // declaration: m_id, v_type, then a fixed "1", then the language.
        addDisposable(apiServer3.ExpressShow(BaseContent.Andorid, m_id, v_type, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                // Generic type arguments are erased at runtime, so this cast only checks for a
                // BaseModel; a body of another shape would fail later, when the view reads its
                // data.
                baseView.onexpressShowSuccess((BaseModel<ExpressDetailsBean>) object);
            }

            @Override
            public void onError(String msg) {
                // With no view attached, the error is dropped rather than thrown.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //点赞列表
    public void praiseIndex(String m_id, String table_name) {
        // The m_id and table_name pair is passed through unchanged; commentIndex, praiseAdd,
        // praiseDel, collectionAdd and collectionDel take the same pair.
        addDisposable(apiServer3.PraiseIndex(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onPraiseIndexSuccess((BaseModel<List<ZanPhotoBean>>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //评论列表
    public void commentIndex(String m_id, String table_name, String index) {
        // index is a String here and goes to the server as given; the presenter does not track
        // which page was last loaded.
        addDisposable(apiServer3.CommentIndex(BaseContent.Andorid, m_id, table_name, index, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onCommentIndexSuccess((BaseModel<SeekHelpDetailPLBean>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //点赞
    public void praiseAdd(String m_id, String table_name) {
        // Adding and removing a like report to separate callbacks, so the view can tell which
        // request finished.
        addDisposable(apiServer3.PraiseAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onPraiseAddSuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //取消点赞
    public void praiseDel(String m_id, String table_name) {
        addDisposable(apiServer3.PraiseDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onPraiseDelSuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //关注
    public void followAdd(String follow_user_id) {
        // Follow requests identify only the user, with no table name.
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onFollowAddSuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //取消关注
    public void followDel(String follow_user_id) {
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onFollowDelSuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //推荐
    public void exressOmdexAll(String block_id) {
        // Unlike the other methods, this request sends its fields as a map of RequestBody values,
        // so requestType and lang become map keys instead of positional arguments.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // is_recommend is always "1", and only block_id comes from the caller.
        params.put("is_recommend", RetrofitUtil.convertToRequestBody("1"));
        params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        addDisposable(apiServer3.ExressOmdexAll(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onExressOmdexAllSuccess((BaseModel<RecommendSDBean>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //收藏
    public void collectionAdd(String m_id, String table_name) {
        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                // The result is held in a raw BaseModel before being passed on, which the view's
                // BaseModel<Object> parameter accepts.
                BaseModel model = (BaseModel<Object>) object;
                baseView.onCollectionAddSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //取消收藏
    public void collectionDel(String m_id, String table_name) {
        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onCollectionDelSuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //评论删除
    public void commentDelMy(int id) {
        // Deletion takes an int id instead of the m_id and table_name pair used by the other item
        // requests.
        addDisposable(apiServer3.CommentDelMy(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object object) {
                baseView.onCommentDelMySuccess((BaseModel<Object>) object);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
