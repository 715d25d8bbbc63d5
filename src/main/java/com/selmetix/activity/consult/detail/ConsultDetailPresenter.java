/*
 * Sends each detail-screen request through apiServer and hands the result to a matching
 * ConsultDetailView callback. Every public method builds one call that carries BaseContent.Andorid
 * and the language from AppUMS.getmLanguage(), then registers it with addDisposable under a
 * BaseObserver built on baseView. On success the raw Object is cast to the BaseModel type that the
 * callback expects. On error the message goes to showError when a view is attached. The methods
 * keep no state of their own, so they can be called in any order.
 */
package com.selmetix.activity.consult.detail;

import com.selmetix.activity.home.interaction.industry.IndustryDetailsBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class ConsultDetailPresenter extends BasePresenter<ConsultDetailView> {

    public ConsultDetailPresenter(ConsultDetailView baseView) {
        super(baseView);
    }


    /**
     * Fetches the detail for one newsId; the payload is read as an IndustryDetailsBean.
     */
    public void informationDetail(String newsId) {
        addDisposable(apiServer.industryNewsDetail(BaseContent.Andorid, newsId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The cast checks only that o is a BaseModel, because the type argument is erased,
                // so the payload type is first checked when the view reads it.
                baseView.onInformationDetailSuccess((BaseModel<IndustryDetailsBean>) o);
            }

            @Override
            public void onError(String msg) {
                // Failures reach the view as a message string, not as a BaseModel.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * pageIndex and pageSize are passed through unchanged, so the caller owns the paging state.
     */
    public void newCommentList(String newsId,int pageIndex,int pageSize) {
        addDisposable(apiServer.NewCommentList(BaseContent.Andorid, newsId,pageIndex,pageSize, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onNewCommentListSuccess((BaseModel<CommentBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * This method, deleteEnshrineNews and isEnshrineNews each take only newsId, and their results
     * are typed as Object for the view to interpret.
     */
    public void enshrineNews(String newsId) {
        addDisposable(apiServer.EnshrineNews(BaseContent.Andorid, newsId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onEnshrineNewsSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void deleteEnshrineNews(String newsId) {
        addDisposable(apiServer.DeleteEnshrineNews(BaseContent.Andorid, newsId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onDeleteEnshrineNewsSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    public void isEnshrineNews(String newsId) {
        addDisposable(apiServer.IsEnshrineNews(BaseContent.Andorid, newsId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onIsEnshrineNewsSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    /**
     * content is forwarded as given, with no check for empty text in this method.
     */
    public void newComment(String newsId,String content) {
        addDisposable(apiServer.NewComment(BaseContent.Andorid, newsId, content,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onNewCommentSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }



    /**
     * The arguments reach AddShopping2 in the order moduleId, months, newsId, and months is sent
     * as a string.
     */
    public void addShopping(String moduleId,String months,String newsId) {
        addDisposable(apiServer.AddShopping2(BaseContent.Andorid, moduleId, months, newsId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onAddShoppingSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the int category to TabRanging and reads the payload as a RankingBean.
     */
    public void ranging(int category) {
        addDisposable(apiServer.TabRanging(BaseContent.Andorid, category, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onRangingSuccess((BaseModel<RankingBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }





}
