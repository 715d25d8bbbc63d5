/*
 * Callback the presenter uses to hand a loaded page of help posts to the screen.
 */
package com.selmetix.activity.home.seekhelp;

import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface SeekHelpView extends BaseView {

    void onHelpIndexSuccessSuccess(BaseModel<SNewSeekHelpBean> o);
}
