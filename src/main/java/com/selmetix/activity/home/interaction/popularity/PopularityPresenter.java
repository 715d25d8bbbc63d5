/*
 * Sends the popularity screens' network requests and routes each reply to the matching
 * PopularityView callback. Every method passes BaseContent.Andorid first and AppUMS.getmLanguage()
 * last around its own arguments, hands the apiServer3 call and a BaseObserver to addDisposable,
 * and reports a failure message through showError. PopularityActivity calls popularityList,
 * followAdd and followDel; the two paged requests pass pageIndex through unchanged.
 */
package com.selmetix.activity.home.interaction.popularity;

import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankBean;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailBean;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class PopularityPresenter extends BasePresenter<PopularityView> {

    public PopularityPresenter(PopularityView baseView) {
        super(baseView);
    }

    /**
     * 人气列表
     */
    public void popularityList(String show_my_follow) {
        // show_my_follow goes to the request as given; each call in PopularityActivity passes "1".
        addDisposable(apiServer3.popularityList(BaseContent.Andorid, show_my_follow, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The cast checks only that o is a BaseModel at runtime; the PopularityBean type
                // argument is erased, so a different payload would fail only when the activity
                // reads getData().
                baseView.onPopularitySuccess((BaseModel<PopularityBean>) o);
            }

            @Override
            public void onError(String msg) {
                // Failures reach the view only as a message string, through showError inherited
                // from BaseView.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 关注增加
     */
    public void followAdd(String follow_user_id) {
        // follow_user_id is the user ID string the activity takes from the row's user_info.
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onFollowAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 移除关注
     */
    public void followDel(String follow_user_id) {
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Success only signals completion here; the activity does not read the body and
                // reloads the list.
                baseView.onFollowDelSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 俱乐部排行
     */
    public void getClubRank(String show_my_follow, int pageIndex) {
        // pageIndex is forwarded as an int between show_my_follow and the language; the page
        // number is kept by the caller, not here.
        addDisposable(apiServer3.getClubRank(BaseContent.Andorid, show_my_follow, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetClubRankSuccess((BaseModel<PopularityRankBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 推荐风云
     */
    public void getRecommendSensation(String show_my_follow, int pageIndex) {
        addDisposable(apiServer3.getRecommendSensation(BaseContent.Andorid, show_my_follow, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetRecommendSensationSuccess((BaseModel<RecommendPopularityBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 推荐风云详情
     */
    public void getRecommendSensationDetail(String id) {
        // Takes a single id instead of show_my_follow and a page, and replies through
        // onGetRecommendSensationDetailSuccess.
        addDisposable(apiServer3.getRecommendSensationDetail(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetRecommendSensationDetailSuccess((BaseModel<RecommendPopularityDetailBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
