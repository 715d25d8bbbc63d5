/*
 * Callbacks that SendMarketDiscussionPresenter calls with each successful response: the block
 * list, the tag list, and the result of adding a post, with or without images.
 */
package com.selmetix.activity.home.interaction.market.send;

import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface SendMarketDiscussionView extends BaseView {
	void onMarketDiscussionBlocksSuccess(BaseModel<List<BlockBean>> baseModel);
	
	void onMarketDiscussionTagsSuccess(BaseModel<List<TagsBean>> baseModel);
	
	void onMarketDiscussionAddSuccess(BaseModel<Object> baseModel);
}
