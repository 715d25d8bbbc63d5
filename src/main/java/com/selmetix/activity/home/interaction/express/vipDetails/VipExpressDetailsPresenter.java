/*
 * Sends the network requests behind a content-detail screen and hands each result back to a
 * VipExpressDetailsView. Each public method starts one call on an API object, registers it through
 * addDisposable, and pairs it with a BaseObserver built on the same view. On success the raw
 * result is cast to BaseModel and passed to the matching view callback. On failure the message
 * goes to showError. Each request carries the platform tag from BaseContent.Andorid and the
 * current language from AppUMS.
 */
package com.selmetix.activity.home.interaction.express.vipDetails;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Holds the view given to the constructor as baseView, which every observer below reads when a
 * response arrives.
 */
public class VipExpressDetailsPresenter extends BasePresenter<VipExpressDetailsView> {

    /**
     * The view is passed up to BasePresenter, which stores it as baseView for the callbacks in
     * this class.
     */
    public VipExpressDetailsPresenter(VipExpressDetailsView baseView) {
        super(baseView);
    }


    /**
     * 内容详情 - 页面信息
     */
    public void expressShow(String id, String device) {
        // Loads the page content for the item id and device. The literal "1" is sent unchanged in
        // the position after device.
        addDisposable(apiServer3.ExpressShow(BaseContent.Andorid
                , id, device, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            // The observer delivers an untyped Object. The raw cast to BaseModel relies on the API
            // returning the payload the view callback declares, and the cast is not checked at
            // runtime.
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onexpressShowSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                // Shows the error only while baseView is non-null, so a response that arrives with
                // no view set does not throw here.
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 内容详情评论点赞
     *
     * @param m_id
     * @param table_name
     */
    public void praiseIndex(String m_id, String table_name) {
        // Fetches the praise list for one item, identified by m_id and the table_name it belongs
        // to; the view receives it as a list of ZanPhotoBean.
        addDisposable(apiServer3
                .PraiseIndex(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onPraiseIndexSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 内容详情评论列表
     *
     * @param m_id
     * @param table_name
     * @param page
     */
    public void commentIndex(String m_id, String table_name, String page) {
        // The page number is passed through as a String, so any paging arithmetic is up to the
        // caller.
        addDisposable(apiServer3
                .CommentIndex(BaseContent.Andorid, m_id, table_name, page, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onCommentIndexSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 内容详情点赞添加
     *
     * @param m_id
     * @param table_name
     */
    public void praiseAdd(String m_id, String table_name) {
        // Praise add and praiseDel take the same m_id and table_name pair. The view is told which
        // one finished by a separate callback for each.
        addDisposable(apiServer3
                .PraiseAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onPraiseAddSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });

    }

    /**
     * 内容详情点赞删除
     *
     * @param m_id
     * @param table_name
     */
    public void praiseDel(String m_id, String table_name) {
        addDisposable(apiServer3
                .PraiseDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onPraiseDelSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 添加后台关注记录
     *
     * @param follow_user_id
     */
    public void followAdd(String follow_user_id) {
        // Follow add and followDel only need the followed user's id, besides the platform and
        // language.
        addDisposable(apiServer3
                .FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onFollowAddSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 删除后台关注记录
     *
     * @param follow_user_id
     */
    public void followDel(String follow_user_id) {
        addDisposable(apiServer3
                .FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onFollowDelSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Unlike the other requests, this one sends its fields as a map of RequestBody parts rather
     * than as separate arguments. The block id picks which recommendations come back.
     */
    public void exressOmdexAll(String blockId) {
        // Each put uses a distinct key. Putting the same key twice would silently replace the
        // earlier part, since HashMap keeps one value per key.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil
                .convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil
                .convertToRequestBody(AppUMS.getmLanguage()));
        // The recommendation flag is sent as the fixed text "1", converted to a RequestBody like
        // the other fields.
        params.put("is_recommend", RetrofitUtil
                .convertToRequestBody("1"));
        params.put("block_id", RetrofitUtil
                .convertToRequestBody(blockId));
        // The whole map goes to the API as one argument; the view receives the result typed as
        // RecommendSDBean.
        addDisposable(apiServer3.ExressOmdexAll(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onExressOmdexAllSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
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
        // Collection add and collectionDel use the same m_id and table_name pair as the praise
        // calls.
        addDisposable(apiServer3
                .CollectionAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onCollectionAddSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 删除收藏
     *
     * @param m_id
     * @param table_name
     */
    public void collectionDel(String m_id, String table_name) {
        addDisposable(apiServer3
                .CollectionDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onCollectionDelSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 内容详情 - 删除评论
     *
     * @param id
     */
    public void commentDelMy(int id) {
        // The comment id here is an int, unlike the String ids used by the other calls.
        addDisposable(apiServer3.CommentDelMy(BaseContent.Andorid
                , id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onCommentDelMySuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 添加购物车
     *
     * @param moduleId 栏目id
     */
    public void addShopping(String moduleId, String tableName, int mId, String months) {
        // Goes through apiServer rather than apiServer3, so the cart request is sent through a
        // different API object from the rest of this class. It passes the module id, table name,
        // item id and months in that order.
        addDisposable(apiServer.AddDataShopping(BaseContent.Andorid
                , moduleId, tableName, mId, months, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressDetailsView) VipExpressDetailsPresenter.this.baseView).onAddShoppingSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (null != VipExpressDetailsPresenter.this.baseView) {
                    VipExpressDetailsPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

}
