/*
 * Callback contract through which the presenter delivers a loaded help-list page, alongside the
 * error callbacks from BaseView.
 */
package com.selmetix.activity.home.interaction.seekhelp;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface SeekHelpView extends BaseView {

    void onHelpIndexSuccess(BaseModel<SNewSeekHelpBean> model);

}
