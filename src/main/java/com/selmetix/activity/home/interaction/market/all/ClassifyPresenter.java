/*
 * Fetches the discussion blocks for the platform constant and the current app language, and
 * forwards the result or the error message to the view.
 */
package com.selmetix.activity.home.interaction.market.all;

import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {
    public ClassifyPresenter(ClassifyView baseView) {
        super(baseView);
    }

    public void marketDiscussionBlocks(int mIndex) {
        addDisposable(apiServer3.MarketDiscussionBlocks(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                // Casts the untyped result to the block list model the view expects.
                ClassifyPresenter.this.baseView.onMarketBlocksSuccess((BaseModel<List<BlockBean>>) response);
            }

            @Override
            public void onError(String msg) {
                // Skips the error report when the view is no longer attached.
                if (ClassifyPresenter.this.baseView != null) {
                    ClassifyPresenter.this.baseView.showError(msg);
                }
            }
        });
    }
}
