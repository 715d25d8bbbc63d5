/*
 * Callbacks that MyIntegralPresenter calls with each successful response: the grade titles, a
 * score log page, and the user's info with the current score.
 */
package com.selmetix.activity.home.interaction.myinteraction;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.UserInfosBean;

import java.util.List;

public interface MyIntegralView extends BaseView {
	void onUserTitleListSuccess(BaseModel<List<InteractionBean>> baseModel);
	void onScoreLogIndexSuccess(BaseModel<ScoreListBean> baseModel);
	void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> baseModel);
}
