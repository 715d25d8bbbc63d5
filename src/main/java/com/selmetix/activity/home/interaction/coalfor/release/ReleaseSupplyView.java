/*
 * Declares the callback that receives the server's reply once a supply listing has been added.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ReleaseSupplyView extends BaseView {

    void onInfoAddSuccess(BaseModel<Object> model);

}
