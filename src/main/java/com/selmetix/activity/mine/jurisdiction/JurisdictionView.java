/*
 * The callback the permission list screen implements to receive one loaded page.
 */
package com.selmetix.activity.mine.jurisdiction;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface JurisdictionView extends BaseView{
    void onGetRightListBackGroundSuccess(BaseModel<List<JurisdictionBean>> o);
}
