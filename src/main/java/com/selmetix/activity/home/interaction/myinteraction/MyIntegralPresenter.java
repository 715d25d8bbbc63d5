/*
 * Issues the three requests behind the points screen: the title grade list, one page of the score
 * log, and the current user's info. Each is registered with addDisposable. It delivers its result,
 * cast to the expected BaseModel type, to the matching MyIntegralView callback, or passes the
 * error message to showError when a view is held. The presenter imposes no call order;
 * MyIntegralActivity chains user info after the title list itself.
 */
package com.selmetix.activity.home.interaction.myinteraction;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class MyIntegralPresenter extends BasePresenter<MyIntegralView> {
	public MyIntegralPresenter(MyIntegralView baseView) {
		super(baseView);
	}

	/**用户头衔等级列表
	 *
	 */
	public void userTitleList(){
		addDisposable(apiServer3.UserTitleList(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((MyIntegralView) baseView).onUserTitleListSuccess((BaseModel<List<InteractionBean>>) o);
			}

			@Override
			public void onError(String msg) {
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}


	/**积分明细列表
	 */
	public void scoreLogIndex(int page_index){
		// page_index is sent exactly as given. Paging and rollback are tracked by the caller.
		addDisposable(apiServer3.ScoreLogIndex(BaseContent.Andorid,page_index, AppUMS.getmLanguage()), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((MyIntegralView) baseView).onScoreLogIndexSuccess((BaseModel<ScoreListBean>) o);
			}

			@Override
			public void onError(String msg) {
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}


	/** 我的信息
	 */
	public void userInfoMyInfo(){
		addDisposable(apiServer3.UserInfoMyInfo(BaseContent.Andorid,"","1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
			@Override
			public void onSuccess(Object o) {
				((MyIntegralView) baseView).onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) o);
			}

			@Override
			public void onError(String msg) {
				if (null != baseView) {
					baseView.showError(msg);
				}
			}
		});
	}
}
