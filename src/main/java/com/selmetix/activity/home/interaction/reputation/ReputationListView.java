/*
 * Callbacks the presenter uses to hand a list page and the user's own figures to the screen.
 */
package com.selmetix.activity.home.interaction.reputation;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ReputationListView extends BaseView {
    void onScoreLastWeekSuccess(BaseModel<ReputationBean> o);

    void onScoreMySuccess(BaseModel<MyRepBean> mData);

}
