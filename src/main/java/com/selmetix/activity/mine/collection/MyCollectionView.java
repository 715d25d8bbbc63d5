/*
 * Declares one success callback for each MyCollectionPresenter request, typed with the bean that
 * request's response is cast to. Errors arrive through showError, inherited from BaseView.
 */
package com.selmetix.activity.mine.collection;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MyCollectionView extends BaseView {
    void onGetFavoriteListSuccess(BaseModel<MyCollection2Bean> model);
    void onCollectionSuccess(BaseModel<MyCollection1Bean> model);
    void onCollectionQymlSuccess(BaseModel<MyCollection7Bean> model);
    void onEnshrineNewListSuccess(BaseModel<MyCollection3Bean> model);
    void onCollection5Success(BaseModel<MyCollection5Bean> model);
    void onCciCollectionSuccess(BaseModel<MyCollection8Bean> model);
}
