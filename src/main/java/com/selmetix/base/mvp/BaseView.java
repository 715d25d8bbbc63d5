/*
 * Defines the callbacks a view implements to show and hide loading, show error text and handle
 * error code models.
 */
package com.selmetix.base.mvp;

public interface BaseView {
    void onErrorCode(BaseModel model);

    void showLoading();

    void hideLoading();

    void showError(String error);
}
