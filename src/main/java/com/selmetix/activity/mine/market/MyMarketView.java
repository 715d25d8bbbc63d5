/*
 * The callbacks the market screen implements for a loaded page and a finished delete.
 */
package com.selmetix.activity.mine.market;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MyMarketView extends BaseView{
    void onUserInfoMarketSuccess(BaseModel<MyMarketBean> o);

    void onMarketDelMySuccess(BaseModel<Object> o);
}
