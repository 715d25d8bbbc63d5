/*
 * Callback through which the presenter delivers the fetched block list to the screen that displays
 * it.
 */
package com.selmetix.activity.home.interaction.dataExpress.all;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface AllPlateView extends BaseView {
    /**
     * 查看所有板块成功
     *
     * @param model
     */
    void onExpressBlocksSuccess(BaseModel<List<DataExpressBlockBean>> model);
}
