/*
 * Callbacks SendExpressPresenter invokes with each parsed response: the block list, the tag list,
 * and the outcome of adding a post.
 */
package com.selmetix.activity.home.interaction.express.send;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface SendExpressView extends BaseView {

    void onExpressBlocksSuccess(BaseModel<List<BlockBean>> o);
    void onExpressTagsSuccess(BaseModel<List<TagsBean>> o);
    void onExpressAddSuccess(BaseModel<Object> o);
}
