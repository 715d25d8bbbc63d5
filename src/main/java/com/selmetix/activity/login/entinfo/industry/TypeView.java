/*
 * Callback through which each TypePresenter request, for industries or places, delivers its list
 * of TypeBean items.
 */
package com.selmetix.activity.login.entinfo.industry;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface TypeView extends BaseView {
  void onIndustryInformationSuccess(BaseModel<List<TypeBean>> model);
}
