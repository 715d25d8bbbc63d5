/*
 * Callbacks CommentPresenter invokes after each of its two requests succeeds.
 */
package com.selmetix.activity.comment;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface CommentView extends BaseView {
    void onCommentAddSuccess(BaseModel<Object> o);

    void onNewCommentSuccess(BaseModel<Object> o);
}
