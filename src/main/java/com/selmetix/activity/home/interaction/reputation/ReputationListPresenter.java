/*
 * Sends the reputation screen's three requests through apiServer3 and hands each reply to the
 * ReputationListView. Both list requests deliver to onScoreLastWeekSuccess, so the view tells the
 * modes apart only by its own flag. scoreMy builds a map of RequestBody parts from the fixed
 * request type, the language and any non-empty optional fields. Every subscription is registered
 * with addDisposable, and any error text goes to showError when the view is present.
 */
package com.selmetix.activity.home.interaction.reputation;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ReputationListPresenter extends BasePresenter<ReputationListView> {

    public ReputationListPresenter(ReputationListView baseView) {
        super(baseView);
    }

    /**
     * 积分列表
     */
    public void scoreLastWeek(int pageIndex) {
        // Requests one last-week page, sending the platform constant, the page index and the
        // current language.
        addDisposable(apiServer3.ScoreLastWeek(BaseContent.Andorid, pageIndex,
                AppUMS.getmLanguage()), new BaseObserver<BaseModel<ReputationBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ReputationBean> o) {
                baseView.onScoreLastWeekSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


    /**
     * 积分列表
     */
    public void scoreIndex(int pageIndex) {
        // All-time page request; its reply has the same type as the last-week list and goes to the
        // same view callback.
        addDisposable(apiServer3.ScoreIndex(BaseContent.Andorid, pageIndex,
                AppUMS.getmLanguage()), new BaseObserver<BaseModel<ReputationBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ReputationBean> o) {
                baseView.onScoreLastWeekSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


    /**
     * 我的积分
     */
    public void scoreMy(String score, String last_week_score, String score_count, String last_week_score_count) {
        HashMap<String, RequestBody> params = new HashMap<>();
        // requestType and lang are always sent, and each of the four optional fields is added only
        // when non-empty; with all four empty, the body holds just these two parts.
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        if (!TextUtils.isEmpty(score)) {
            params.put("score", RetrofitUtil.convertToRequestBody(score));
        }
        if (!TextUtils.isEmpty(last_week_score)) {
            params.put("last_week_score", RetrofitUtil.convertToRequestBody(last_week_score));
        }
        if (!TextUtils.isEmpty(score_count)) {
            params.put("score_count", RetrofitUtil.convertToRequestBody(score_count));
        }
        if (!TextUtils.isEmpty(last_week_score_count)) {
            params.put("last_week_score_count", RetrofitUtil.convertToRequestBody(last_week_score_count));
        }
        addDisposable(apiServer3.ScoreMy(params),
                new BaseObserver<BaseModel<MyRepBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<MyRepBean> o) {
                        baseView.onScoreMySuccess(o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null)
                            baseView.showError(msg);
                    }
                });

    }
}
