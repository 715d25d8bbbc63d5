/*
 * Fetches one page of recommended market discussions for the block-list screen and returns the
 * result or error message to its view.
 */
package com.selmetix.activity.home.interaction.market;

import android.text.TextUtils;

import com.selmetix.activity.home.interaction.market.details.RecommendMarketDiscussionBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MarketDiscussionDPresenter extends BasePresenter<MarketDiscussionDView> {
    public MarketDiscussionDPresenter(MarketDiscussionDView baseView) {
        super(baseView);
    }

    /**
     * Sends requestType, lang and page every time; block_id and user_id are added only when
     * neither null nor empty, so passing "" leaves that field out of the request.
     */
    public void marketDiscussionIndexAll(int page, String block_id, String user_id) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("page", RetrofitUtil.convertToRequestBody(page + ""));
        if (!TextUtils.isEmpty(block_id))
            params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        if (!TextUtils.isEmpty(user_id))
            params.put("user_id", RetrofitUtil.convertToRequestBody(user_id));

        // addDisposable ties the subscription to this presenter; the success payload is cast
        // unchecked to the page type the view expects.
        addDisposable(apiServer3.recommendMarketDiscussion(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onMarketDiscussionIndexAllSuccess((BaseModel<RecommendMarketDiscussionBean>) o);
            }

            @Override
            public void onError(String msg) {
                // Checked for null so an error arriving with no view attached is dropped.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
