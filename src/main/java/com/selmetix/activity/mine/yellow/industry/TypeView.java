/*
 * Callback through which the picker presenter delivers either option list.
 */
package com.selmetix.activity.mine.yellow.industry;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface TypeView extends BaseView {
    void onYellowPageScaleSuccess(BaseModel<List<TypeBean2>> o);
}
