/*
 * Wraps six favourites requests, each built the same way: the platform constant, the caller's
 * arguments and the current language, registered through addDisposable. On success the model is
 * cast to one bean type and passed to its matching view callback, and errors reach showError only
 * while a view is attached. getFavoriteList and enshrineNewList go through apiServer with page
 * index before page size. The four user-based calls go through apiServer3 and take a follow user
 * id and page index only.
 */
package com.selmetix.activity.mine.collection;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {
    public MyCollectionPresenter(MyCollectionView baseView) {
        super(baseView);
    }
    /**
     * 获取用户收藏列表
     * @param pageIndex 收藏的页数
     * @param pageSize 每页收藏记录数
     * @param types 页面类型
     */
    public void getFavoriteList(int pageIndex,int pageSize,String types) {
        // types is a String here but an int in enshrineNewList, and both are passed on unchanged.
        addDisposable(apiServer.GetFavoriteList(BaseContent.Andorid, pageIndex, pageSize, types, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object model) {
                baseView.onGetFavoriteListSuccess((BaseModel<MyCollection2Bean>) model);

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
     * @param pageIndex 收藏的页数
     * @param pageSize 每页收藏记录数
     * @param types 页面类型
     */
    public void enshrineNewList(int pageIndex,int pageSize,int types) {
        // The arguments go in the same order as getFavoriteList: page index, then page size, then
        // types.
        addDisposable(apiServer.EnshrineNewListV1(BaseContent.Andorid, pageIndex, pageSize, types, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object model) {
                baseView.onEnshrineNewListSuccess((BaseModel<MyCollection3Bean>) model);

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
     * @param follow_user_id 用户ID
     * @param pageIndex 收藏的页数
     */
    public void collection(String follow_user_id,int pageIndex) {
        // This and the next three methods differ only in the endpoint and the bean and callback
        // pair: collection uses MyCollection1Bean, collection2 MyCollection5Bean, collectionQyml
        // MyCollection7Bean and cciCollection MyCollection8Bean.
        addDisposable(apiServer3.Collection(BaseContent.Andorid, follow_user_id, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object model) {
                baseView.onCollectionSuccess((BaseModel<MyCollection1Bean>) model);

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
     * @param follow_user_id 用户ID
     * @param pageIndex 收藏的页数
     */
    public void collection2(String follow_user_id,int pageIndex) {
        addDisposable(apiServer3.Collection2(BaseContent.Andorid, follow_user_id, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object model) {
                // The callback for collection2 is onCollection5Success, matching its bean type
                // rather than the method name, so the view has to handle this result there.
                baseView.onCollection5Success((BaseModel<MyCollection5Bean>) model);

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
     * @param follow_user_id 用户ID
     * @param pageIndex 收藏的页数
     */
    public void collectionQyml(String follow_user_id,int pageIndex) {
        addDisposable(apiServer3.CollectionQyml(BaseContent.Andorid, follow_user_id, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object model) {
                baseView.onCollectionQymlSuccess((BaseModel<MyCollection7Bean>) model);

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
     * @param follow_user_id 用户ID
     * @param pageIndex 收藏的页数
     */
    public void cciCollection(String follow_user_id,int pageIndex) {
        addDisposable(apiServer3.CciCollection(BaseContent.Andorid, follow_user_id, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object model) {
                // The result goes to onCciCollectionSuccess as MyCollection8Bean, and a failure
                // goes to showError like every other request here.
                baseView.onCciCollectionSuccess((BaseModel<MyCollection8Bean>) model);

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
