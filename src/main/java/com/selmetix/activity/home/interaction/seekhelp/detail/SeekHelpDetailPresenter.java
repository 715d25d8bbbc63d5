/*
 * Issues the network requests for the help-detail screen and routes each reply to a matching
 * SeekHelpDetailView callback. Every public method builds one apiServer3 call, with
 * BaseContent.Andorid as its first argument and AppUMS.getmLanguage() as its last. It then
 * registers the call through addDisposable together with an anonymous BaseObserver. On success,
 * the observer casts the untyped response to the BaseModel type that the callback expects. On
 * error, it passes the message to showError, but only while baseView is still set.
 */
package com.selmetix.activity.home.interaction.seekhelp.detail;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class SeekHelpDetailPresenter extends BasePresenter<SeekHelpDetailView> {
    /**
     * BasePresenter keeps this view as baseView, which every observer below reads when a reply
     * arrives.
     */
    public SeekHelpDetailPresenter(SeekHelpDetailView baseView) {
        super(baseView);
    }

    /**
     * 详情
     */
    public void helpShow(String id, String device) {
        // Loads the detail for id; device is passed through, and the literal "1" is always sent as
        // a fixed argument before the language.
        addDisposable(apiServer3.HelpShow(BaseContent.Andorid, id, device,"1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SeekHelpDetailView) baseView).onHelpShowSuccess((BaseModel<SeekHelpDetailBean>) o);
            }

            @Override
            public void onError(String msg) {
                // The view may already be detached when a late error arrives, so the message is
                // dropped rather than dereferencing null.
                if (baseView != null) baseView.showError(msg);
            }

        });
    }

    /**
     * 获取点赞
     */
    public void praiseIndex(String m_id, String table_name) {
        // Fetches the users who liked m_id in table_name; the reply carries a List<ZanPhotoBean>.
        addDisposable(apiServer3.PraiseIndex(BaseContent.Andorid, m_id,table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SeekHelpDetailView) baseView).onPraiseIndexSuccess((BaseModel<List<ZanPhotoBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }


    /**
     * Loads one page of comments for m_id in table_name; onePage is passed as a string, and the
     * reply is a SeekHelpDetailPLBean.
     */
    public void commentIndex(String m_id,String table_name, String onePage) {
        addDisposable(apiServer3.CommentIndex(BaseContent.Andorid, m_id,table_name, onePage, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SeekHelpDetailView) baseView).onCommentIndexSuccess((BaseModel<SeekHelpDetailPLBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }

    /**
     * 点赞
     */
    public void praiseAdd(String m_id, String table_name) {
        // Sends a like for m_id; the body is untyped, so the callback gets BaseModel<Object>.
        addDisposable(apiServer3.PraiseAdd(BaseContent.Andorid,
                m_id,table_name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SeekHelpDetailView) baseView).onPraiseAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }

    /**
     * 取消点赞
     */
    public void praiseDel(String m_id, String table_name) {
        // Removes a like; it takes the same m_id and table_name pair as praiseAdd.
        addDisposable(apiServer3.PraiseDel(BaseContent.Andorid,
                m_id,table_name, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        ((SeekHelpDetailView) baseView).onPraiseDelSuccess((BaseModel<Object>) o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) baseView.showError(msg);
                    }
                });
    }

    /**
     * 收藏
     */
    public void collectionAdd( String m_id, String table_name) {
        // Adds m_id in table_name to the user's collection.
        addDisposable(apiServer3.CollectionAdd(BaseContent.Andorid,
                m_id,table_name, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        ((SeekHelpDetailView) baseView).onCollectionAddSuccess((BaseModel<Object>) o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) baseView.showError(msg);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void collectionDel( String m_id, String table_name) {
        // Removes m_id from the collection; it mirrors collectionAdd.
        addDisposable(apiServer3.CollectionDel(BaseContent.Andorid, m_id,table_name,  AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        ((SeekHelpDetailView) baseView).onCollectionDelSuccess((BaseModel<Object>) o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) baseView.showError(msg);
                    }
                });
    }

    /**
     * 删除自己的评论
     *
     */
    public void commentDelMy( int comment_id) {
        // Identifies the comment by its numeric id alone, unlike the other calls, which take an
        // m_id and table_name pair.
        addDisposable(apiServer3.CommentDelMy(BaseContent.Andorid, comment_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SeekHelpDetailView) baseView).onCommentDelMySuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }
    /**
     * 关注
     */
    public void followAdd( String follow_user_id) {
        // Follows the user given by follow_user_id; no post or table is involved.
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid,
                follow_user_id, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        ((SeekHelpDetailView) baseView).onFollowAddSuccess((BaseModel<Object>) o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) baseView.showError(msg);
                    }
                });
    }

    /**
     * 取消关注
     */
    public void followDel( String follow_user_id) {
        // Unfollows follow_user_id; it mirrors followAdd.
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid,
                follow_user_id, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        ((SeekHelpDetailView) baseView).onFollowDelSuccess((BaseModel<Object>) o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) baseView.showError(msg);
                    }
                });
    }

}
