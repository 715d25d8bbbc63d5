/*
 * Sends each request the market discussion details screen needs to apiServer3 and hands the answer
 * to the matching callback on MarketDiscussionDetailsView. Every request carries
 * BaseContent.Andorid first and the current language from AppUMS.getmLanguage() last, with the
 * caller's arguments in between. Each method gives its request and a BaseObserver to
 * addDisposable. On success the untyped model is cast to the BaseModel type that the view callback
 * declares, and on error the message goes to showError. The class keeps no state of its own beyond
 * the baseView and apiServer3 it inherits, so calls can come in any order.
 */
package com.selmetix.activity.home.interaction.market.details;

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

public class MarketDiscussionDetailsPresenter extends BasePresenter<MarketDiscussionDetailsView> {
    /**
     * 构造方法
     *
     * @param baseView baseView
     */
    public MarketDiscussionDetailsPresenter(MarketDiscussionDetailsView baseView) {
        super(baseView);
    }

    /**
     * Loads the discussion itself; the literal "1" is always sent between device and language, so
     * callers cannot change that argument.
     */
    public void marketDiscussionIndex(String id, String  device) {
        addDisposable(apiServer3.MarketShow(BaseContent.Andorid, id, device, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                // The generic cast is unchecked at runtime, so a response of another shape is not
                // caught here and only fails where the view reads its fields.
                baseView.onMarketDiscussionIndexSuccess((BaseModel<MarketDiscussionDetailsBean>) model);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null before calling it; the success
                // paths call the view directly.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Fetches the praise list for the item m_id in table_name; the view receives it as a List of
     * ZanPhotoBean.
     */
    public void praiseIndex(String m_id, String  table_name) {
        addDisposable(apiServer3.PraiseIndex(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onPraiseIndexSuccess((BaseModel<List<ZanPhotoBean>>) model);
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
     * Fetches one page of comments; page is passed as a String, unlike the int page index used by
     * the hot list presenter.
     */
    public void commentIndex(String m_id, String  table_name, String  page) {
        addDisposable(apiServer3.CommentIndex(BaseContent.Andorid, m_id, table_name, page, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onCommentIndexSuccess((BaseModel<SeekHelpDetailPLBean>) model);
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
     * praiseAdd and praiseDel take the same arguments and differ only in endpoint and callback, so
     * the view learns which of the two actions completed.
     */
    public void praiseAdd(String m_id, String  table_name) {
        addDisposable(apiServer3.PraiseAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onPraiseAddSuccess((BaseModel<Object>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void praiseDel(String m_id, String  table_name) {
        addDisposable(apiServer3.PraiseDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onPraiseDelSuccess((BaseModel<Object>) model);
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
     * Follow requests key on the user id alone and carry no table_name, unlike the praise and
     * collection calls.
     */
    public void followAdd(String follow_user_id) {
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onFollowAddSuccess((BaseModel<Object>) model);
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
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onFollowDelSuccess((BaseModel<Object>) model);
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
     * Takes no arguments, so every call sends the same request; unlike the other methods it sends
     * its fields as a map of RequestBody parts rather than as separate arguments.
     */
    public void recommendMarketDiscussion() {
        HashMap< String, RequestBody> map = new HashMap<>();
        // Each string value is wrapped by RetrofitUtil.convertToRequestBody, and the map keys are
        // the field names the request sends.
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // is_recommend is fixed at "1" here.
        map.put("is_recommend", RetrofitUtil.convertToRequestBody("1"));
        addDisposable(apiServer3.recommendMarketDiscussion( map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onRecommendMarketDiscussionSuccess((BaseModel<RecommendMarketDiscussionBean>) model);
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
     * collectionAdd and collectionDel mirror the praise pair, with the same m_id and table_name
     * arguments and separate success callbacks.
     */
    public void collectionAdd(String m_id, String  table_name) {
        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onCollectionAddSuccess((BaseModel<Object>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void collectionDel(String m_id, String  table_name) {
        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid, m_id, table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onCollectionDelSuccess((BaseModel<Object>) model);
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
     * Unlike the other methods, the id here is an int, and it is the only argument besides the
     * platform marker and language.
     */
    public void commentDelMy(int id) {
        addDisposable(apiServer3.CommentDelMy(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onCommentDelMySuccess((BaseModel<Object>) model);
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
