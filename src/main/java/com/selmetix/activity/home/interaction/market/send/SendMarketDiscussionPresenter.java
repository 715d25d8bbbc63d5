/*
 * Fetches the block and tag lists used to compose a market discussion post, and submits the post
 * with or without image parts, through apiServer3. Each method registers its request with
 * addDisposable and a BaseObserver tied to baseView. On success it casts the untyped result to the
 * matching BaseModel type and hands it to one SendMarketDiscussionView callback. On failure it
 * passes the message to showError when a view reference is held. Both submit methods build the
 * same form fields and report through the same onMarketDiscussionAddSuccess callback.
 */
package com.selmetix.activity.home.interaction.market.send;

import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendMarketDiscussionPresenter extends BasePresenter<SendMarketDiscussionView> {
	
	public SendMarketDiscussionPresenter(SendMarketDiscussionView baseView) {
		super(baseView);
	}
	
	//获取市场社区区块列表
	public void marketDiscussionBlocks() {
		// The request carries the platform constant and the current language from AppUMS. The cast
		// in onSuccess is unchecked, so it relies on the service declaring a list of BlockBean as
		// the response type.
		addDisposable(apiServer3.MarketDiscussionBlocks(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((SendMarketDiscussionView) baseView).onMarketDiscussionBlocksSuccess((BaseModel<List<BlockBean>>) o);
			}
			
			@Override
			public void onError(String msg) {
				// The error is shown only while a view reference is held.
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}
	
	//获取市场社区标签列表
	public void marketDiscussionTags() {
		addDisposable(apiServer3.MarketDiscussionTags(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((SendMarketDiscussionView) baseView).onMarketDiscussionTagsSuccess((BaseModel<List<TagsBean>>) o);
			}
			
			@Override
			public void onError(String msg) {
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}
	
	//添加市场社区信息
	public void marketDiscussionAddWithImg(String title, String content, List<String> tag_ids, String block_id, List<MultipartBody.Part> parts) {
		// Every text field is wrapped as a RequestBody so it can travel as a named form part next
		// to any file parts.
		Map<String, RequestBody> params = new HashMap<>();
		params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
		params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
		params.put("title", RetrofitUtil.convertToRequestBody(title));
		params.put("content", RetrofitUtil.convertToRequestBody(content));
		// Tags go as indexed keys: for tag_ids ["3","7"] the map gets tag_ids[0]=3 and
		// tag_ids[1]=7. An empty list adds no tag keys at all.
		for (int i = 0; i < tag_ids.size(); i++) {
			params.put("tag_ids[" + i + "]", RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
		}
		params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
		
		// The text fields go as the named part map, and parts carries the image parts alongside
		// them.
		addDisposable(apiServer3.MarketDiscussionAddWithImg(params, parts), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((SendMarketDiscussionView) baseView).onMarketDiscussionAddSuccess((BaseModel<Object>) o);
			}
			
			@Override
			public void onError(String msg) {
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}
	
	//添加市场社区信息
	public void marketDiscussionAddWithoutImg(String title, String content, List<String> tag_ids, String block_id) {
		// Builds the same fields as marketDiscussionAddWithImg but sends no file parts, through a
		// separate endpoint.
		Map<String, RequestBody> params = new HashMap<>();
		params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
		params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
		params.put("title", RetrofitUtil.convertToRequestBody(title));
		params.put("content", RetrofitUtil.convertToRequestBody(content));
		for (int i = 0; i < tag_ids.size(); i++) {
			params.put("tag_ids[" + i + "]", RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
		}
		params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
		
		addDisposable(apiServer3.MarketDiscussionAddWithoutImg(params), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((SendMarketDiscussionView) baseView).onMarketDiscussionAddSuccess((BaseModel<Object>) o);
			}
			
			@Override
			public void onError(String msg) {
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}
	
}
