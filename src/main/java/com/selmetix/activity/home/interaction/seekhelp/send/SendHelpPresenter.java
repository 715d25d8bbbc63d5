/*
 * Sends the help-request screen's network calls and routes each reply back to its view: loading
 * tags, posting a request with or without image parts, and loading the request list. Every method
 * builds its arguments, always including the platform constant and the current language from
 * AppUMS. It then hands the call and a BaseObserver to addDisposable, and the observer forwards
 * success to a SendHelpView callback and failure to showError. Nothing is kept between calls
 * except the view given to the constructor.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendHelpPresenter extends BasePresenter<SendHelpView> {

    public SendHelpPresenter(SendHelpView baseView) {
        super(baseView);
    }

    /**
     * 获取标签
     */
    public void helpTags() {
        // The language is read at call time, so a language change takes effect on the next
        // request.
        addDisposable(apiServer3.HelpTags(
                BaseContent.Andorid,
                AppUMS.getmLanguage()), new BaseObserver<BaseModel<List<LabelBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LabelBean>> listBaseModel) {
                ((SendHelpView) baseView).onHelpTagsSuccess(listBaseModel);
            }

            @Override
            public void onError(String msg) {
                // Errors are shown only while a view is attached; with a null view the message is
                // dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 发布求助
     */
    public void helpAddWithImg(String h_title, String h_content, List<String> tag_ids, List<MultipartBody.Part> parts) {

        // Each text field is wrapped as a RequestBody under its form name, and the map is sent
        // alongside the image parts.
        HashMap<String, RequestBody> photoRequestBodyMap = new HashMap<>();
        photoRequestBodyMap.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        photoRequestBodyMap.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        photoRequestBodyMap.put("title", RetrofitUtil.convertToRequestBody(h_title));
        photoRequestBodyMap.put("content", RetrofitUtil.convertToRequestBody(h_content));
        // Tags become indexed keys: tag_ids of ["3","7"] yields tag_ids[0]=3 and tag_ids[1]=7. An
        // empty list adds no tag keys, and a null list throws here before any request is sent.
        for (int i = 0; i < tag_ids.size(); i++) {
            photoRequestBodyMap.put("tag_ids[" + i+"]" , RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
        }
        // Both posting variants report to onHelpAddSuccess, so the view handles them alike.
        addDisposable(apiServer3.helpAddWithImg(photoRequestBodyMap, parts), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> objectBaseModel) {
                SendHelpPresenter.this.baseView.onHelpAddSuccess(objectBaseModel);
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
     * Builds the same form fields as helpAddWithImg, including the indexed tag_ids keys, but sends
     * no file parts and calls a separate service method.
     */
    public void helpAddWithoutImg(String h_title, String h_content, List<String> tag_ids) {
        HashMap<String, RequestBody> photoRequestBodyMap = new HashMap<>();
        photoRequestBodyMap.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        photoRequestBodyMap.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        photoRequestBodyMap.put("title", RetrofitUtil.convertToRequestBody(h_title));
        photoRequestBodyMap.put("content", RetrofitUtil.convertToRequestBody(h_content));
        for (int i = 0; i < tag_ids.size(); i++) {
            photoRequestBodyMap.put("tag_ids[" + i+"]" , RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
        }
        addDisposable(apiServer3.helpAddWithoutImg(photoRequestBodyMap), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> objectBaseModel) {
                SendHelpPresenter.this.baseView.onHelpAddSuccess(objectBaseModel);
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
     * 求助列表
     */
    public void HelpIndex4(int pagecount, String k) {
        // pagecount and k are passed through unchanged, so the caller decides paging; the reply
        // arrives at onHelpIndexSuccessSuccess.
        addDisposable(apiServer3.HelpIndex4(
                BaseContent.Andorid,
                pagecount,
                k,
                AppUMS.getmLanguage()), new BaseObserver<BaseModel<SNewSeekHelpBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SNewSeekHelpBean> SNewSeekHelpBeanBaseModel) {
                ((SendHelpView) baseView).onHelpIndexSuccessSuccess(SNewSeekHelpBeanBaseModel);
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
