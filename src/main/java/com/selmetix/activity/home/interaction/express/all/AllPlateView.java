/*
 * Callback the presenter uses to hand the fragment a successful board-list response.
 */
package com.selmetix.activity.home.interaction.express.all;

import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface AllPlateView extends BaseView {
    void onExpressBlocksSuccess(BaseModel<List<BlockBean>> result);
}
