/*
 * Success callbacks that CciDetailPresenter calls, one for each request, each receiving the parsed
 * BaseModel; errors go through BaseView's showError instead.
 */
package com.selmetix.activity.home.interaction.cci.detail;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.ZanPhotoBean;

import java.util.List;

public interface CciDetailView extends BaseView {
    /**
     * Receives the detail that fills the screen and sets the praise and collection state.
     */
    void onCciShowSuccess(BaseModel<CciDetailBean> response);

    void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> response);

    void onPraiseAddSuccess(BaseModel<Object> response);

    void onPraiseDelSuccess(BaseModel<Object> response);

    void onCollectionAddSuccess(BaseModel<Object> response);

    void onCollectionDelSuccess(BaseModel<Object> response);
}
