/*
 * Sends the network requests behind the detail screen: the detail record, its comment list, a
 * recommended list, collection and praise on and off, and deleting a comment. Each public method
 * builds one call on apiServer3 from its arguments, the Andorid request-type constant and the
 * language from AppUMS.getmLanguage(). It hands that call, with a BaseObserver, to addDisposable.
 * A success result goes unchanged to the matching on...Success method of CoalForDetailView, and an
 * error message goes to showError. The class declares no fields, so its calls carry no state
 * between them and can be made in any order.
 */
package com.selmetix.activity.home.interaction.coalfor.detail;

import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The view given to the constructor is held by BasePresenter as baseView, which every callback
 * below reports to.
 */
public class CoalForDetailPresenter extends BasePresenter<CoalForDetailView>{

    public CoalForDetailPresenter(CoalForDetailView baseView) {
        super(baseView);
    }

    /**@desc //评论列表*/
    public void commentIndex(String m_id,String table_name,String page) {
        // Arguments go to CommentIndex in this order: request type, m_id, table_name, page,
        // language. page is a String, so a caller paging forward converts its counter, e.g. page 2
        // is sent as "2". The result type SeekHelpDetailPLBean is reused from the seekhelp
        // package.
        addDisposable(apiServer3.CommentIndex(
                BaseContent.Andorid,
                m_id,
                table_name,
                page,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<SeekHelpDetailPLBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<SeekHelpDetailPLBean> data) {

                baseView.onCommentIndexSuccess(data);
            }

            @Override
            public void onError(String msg) {
                // The error is reported only while a view is attached; when baseView is null the
                // message is dropped.
                if (baseView != null) {
                    baseView.showError(msg);

                }
            }
        });
    }

    /** @desc  供应求购详情*/
    public void infoShow(String id, String device) {
        // device is passed through as given; the resulting CoalForDetailBean reaches the view
        // still wrapped in its BaseModel.
        addDisposable(apiServer3.InfoShow(
                BaseContent.Andorid,
                id,
                device,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<CoalForDetailBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<CoalForDetailBean> data) {

                baseView.onInfoShowSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**@desc  推荐的供应求购列表 */
    public void infoIndexAll(String type) {
        // Unlike the other requests, this one sends its values as a map of RequestBody parts built
        // by RetrofitUtil.convertToRequestBody. For type "2", the map holds is_recommend "1",
        // info_type "2", requestType set to the Andorid constant and lang set to the current
        // language.
        HashMap<String, RequestBody> params = new HashMap<>();
        // is_recommend is fixed at "1", so this method cannot ask for a list without that flag.
        params.put("is_recommend", RetrofitUtil.convertToRequestBody("1"));
        params.put("info_type", RetrofitUtil.convertToRequestBody(type));
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // The result is typed as CoalBean, a different model from the CoalForDetailBean that
        // infoShow returns.
        addDisposable(apiServer3.InfoIndexAll(params),
                new BaseObserver<BaseModel<CoalBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<CoalBean> data) {
                        baseView.onInfoIndexAllSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /** @desc  收藏*/
    public void collectionAdd(String m_id, String table_name) {
        // collectionAdd and collectionDel send the same arguments to different endpoints. The
        // presenter does not know whether the item is already collected, so the caller must decide
        // which one to call.
        addDisposable(apiServer3.CollectionAdd(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<Object> data) {

                        baseView.onCollectionAddSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);

                        }
                    }
                });
    }
    /** @desc  取消收藏*/
    public void collectionDel(String m_id, String table_name) {
        addDisposable(apiServer3.CollectionDel(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<Object> data) {

                        baseView.onCollectionDelSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);

                        }
                    }
                });
    }

    /**@desc点赞*/
    public void praiseAdd(String m_id, String table_name) {
        // praiseAdd and praiseDel follow the same add and del pattern as the collection pair, with
        // the same m_id and table_name arguments.
        addDisposable(apiServer3.PraiseAdd(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<Object> data) {

                        baseView.onPraiseAddSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);

                        }
                    }
                });
    }

    /**@desc取消点赞*/
    public void praiseDel(String m_id, String table_name) {
        addDisposable(apiServer3.PraiseDel(
                BaseContent.Andorid,
                m_id,
                table_name,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<Object> data) {

                        baseView.onPraiseDelSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);

                        }
                    }
                });
    }

    /**@desc  删除评论*/
    public void commentDelMy(int id) {
        // Takes the comment id as an int, unlike the String ids the other requests use, and sends
        // no table_name.
        addDisposable(apiServer3.CommentDelMy(
                BaseContent.Andorid,
                id,
                AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<Object> data) {

                        baseView.onCommentDelMySuccess(data);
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
