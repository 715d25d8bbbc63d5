/*
 * Success callbacks MyReplyPresenter calls for a loaded reply page and a deleted reply.
 */
package com.selmetix.activity.mine.reply;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.HuiDaBean;

public interface MyReplyView extends BaseView {

    void onInfoAddSuccess(BaseModel<HuiDaBean> o);

    void onCommentDelMySuccess(BaseModel<Object> o);

}
