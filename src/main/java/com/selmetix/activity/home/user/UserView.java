/*
 * Callback through which the presenter returns one page of search results.
 */
package com.selmetix.activity.home.user;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface UserView extends BaseView {

    void onBasicinfoSearchSuccess(BaseModel<UserBean> model);
}
