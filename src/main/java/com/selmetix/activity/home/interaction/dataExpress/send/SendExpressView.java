/*
 * Callbacks SendExpressPresenter calls on success for the block list, tag list and publish
 * requests; each screen leaves the ones it does not use empty.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface SendExpressView extends BaseView {

    void onExpressBlocksSuccess(BaseModel<List<DataExpressBlockBean>> o);

    void onExpressTagsSuccess(BaseModel<List<TagsBean>> o);

    void onExpressAddSuccess(BaseModel<Object> o);

}
