/*
 * View callbacks for the start-map request: a wrapped picture bean on success, or a bare error
 * notice.
 */
package com.selmetix.activity;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface SplashView extends BaseView {

    void onGetStartMapSuccess(BaseModel<SplashPictureBean> userModel);

    void onGetStartMapError();
}
