/*
 * Callback through which the presenter hands a successful block list reply to the screen.
 */
package com.selmetix.activity.home.interaction.market.all;

import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface ClassifyView extends BaseView{

    void onMarketBlocksSuccess(BaseModel<List<BlockBean>> response);
}
