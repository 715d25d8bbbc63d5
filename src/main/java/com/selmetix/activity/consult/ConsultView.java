/*
 * Callback ConsultPresenter invokes when the add-to-cart request succeeds.
 */
package com.selmetix.activity.consult;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ConsultView extends BaseView {
    void onAddShoppingSuccess(BaseModel<Object> o);
}
