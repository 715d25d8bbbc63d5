/*
 * Presenter for the posting screens' network calls: the block list, the tag list, and creating a
 * post with or without images. Each method subscribes a request through addDisposable with a
 * BaseObserver. On success it casts the raw result to the typed BaseModel and forwards it to the
 * matching SendExpressView callback; errors reach showError only while baseView is non-null. The
 * two add methods build identical text fields and differ only in whether file parts are sent.
 */
package com.selmetix.activity.home.interaction.express.send;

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

public class SendExpressPresenter extends BasePresenter<SendExpressView> {
    public SendExpressPresenter(SendExpressView baseView) {
        super(baseView);
    }


    public void expressBlocks() {
        // Both list requests send BaseContent.Andorid and the current language from AppUMS.
        addDisposable(apiServer3.ExpressBlocks(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) SendExpressPresenter.this.baseView).onExpressBlocksSuccess((BaseModel<List<BlockBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (SendExpressPresenter.this.baseView != null) {
                    SendExpressPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    public void expressTags() {
        addDisposable(apiServer3.ExpressTags(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) SendExpressPresenter.this.baseView).onExpressTagsSuccess((BaseModel<List<TagsBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (SendExpressPresenter.this.baseView != null) {
                    SendExpressPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    public void expressAddWithImg(String title, String content,
                                  List<String> tag_ids, String block_id, List<MultipartBody.Part> parts) {
        // Each text value is wrapped as a RequestBody so it can go out as a multipart form field.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("title", RetrofitUtil.convertToRequestBody(title));
        params.put("content", RetrofitUtil.convertToRequestBody(content));
        // Tags are sent as indexed keys: a list of "3" and "7" gives tag_ids[0]=3 and
        // tag_ids[1]=7. An empty list sends no tag field, and a null list throws before any
        // request is made.
        for (int i=0;i<tag_ids.size();i++) {
            params.put("tag_ids[" + i + "]", RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
        }
        params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        // parts carries the image files exactly as the caller built them; this method adds none of
        // its own.
        addDisposable(apiServer3.expressAddWithImg(params, parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) SendExpressPresenter.this.baseView).onExpressAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (SendExpressPresenter.this.baseView != null) {
                    SendExpressPresenter.this.baseView.showError(msg);
                }
            }
        });
    }


    /**
     * Same fields as expressAddWithImg, sent without file parts to a separate endpoint; the result
     * still reaches onExpressAddSuccess.
     */
    public void expressAddWithoutImg(String title, String content,
                                     List<String> tag_ids, String block_id) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("title", RetrofitUtil.convertToRequestBody(title));
        params.put("content", RetrofitUtil.convertToRequestBody(content));
        for (int i=0;i<tag_ids.size();i++) {
            params.put("tag_ids[" + i + "]", RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
        }
        params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        addDisposable(apiServer3.expressAddWithoutImg(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) SendExpressPresenter.this.baseView).onExpressAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (SendExpressPresenter.this.baseView != null) {
                    SendExpressPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

}
