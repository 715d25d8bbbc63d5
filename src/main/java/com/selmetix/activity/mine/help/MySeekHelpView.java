/*
 * Callbacks that deliver a page of the user's help requests and the result of deleting one.
 */
package com.selmetix.activity.mine.help;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MySeekHelpView extends BaseView {
    void onUserInfoHelpSuccess(BaseModel<MySeekHelpBean> o);

    void onHelpDelMySuccess(BaseModel<Object> o);
}
