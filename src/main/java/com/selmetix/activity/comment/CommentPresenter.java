/*
 * Sends comment requests for CommentActivity and hands the results back through CommentView. Each
 * method queues an observable with addDisposable and forwards the response, cast to
 * BaseModel<Object>, to the matching success callback. Errors go to showError only while a view is
 * attached. Every request carries the language from AppUMS.
 */
package com.selmetix.activity.comment;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentPresenter(CommentView baseView) {
        super(baseView);
    }

    /**
     * 发表评论
     */
    public void commentAdd(String m_id, String table_name, String comment_content) {
        // Goes through apiServer3, unlike newComment, and also sends the table name.
        addDisposable(apiServer3.CommentAdd(BaseContent.Andorid, m_id, table_name, comment_content, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCommentAddSuccess((BaseModel<Object>) o);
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
     * 发表评论
     */
    public void newComment(String newsId, String content) {
        // Goes through apiServer with only the id and the content.
        addDisposable(apiServer.NewComment(BaseContent.Andorid, newsId, content, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onNewCommentSuccess((BaseModel<Object>) o);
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
