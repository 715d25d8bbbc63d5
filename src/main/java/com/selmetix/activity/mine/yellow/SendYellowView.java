/*
 * Callback contract through which the add-entry presenter returns a successful submission reply.
 */
package com.selmetix.activity.mine.yellow;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface SendYellowView extends BaseView {
    void onYellowPageAddSuccess(BaseModel<Object> o);
}
