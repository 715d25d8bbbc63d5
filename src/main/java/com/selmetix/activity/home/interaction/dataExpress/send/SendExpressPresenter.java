/*
 * Sends the requests behind the publish screens and hands results back to a SendExpressView. Each
 * method builds a call on apiServer3 with the request type and current language, registers it
 * through addDisposable with a BaseObserver, and on success casts the untyped reply to the
 * BaseModel shape its callback expects. Errors go to showError on the view if it is still set. The
 * two publish methods build the same multipart fields and differ only in whether image parts are
 * attached.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import com.selmetix.activity.home.interaction.dataExpress.all.DataExpressBlockBean;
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

    /**
     * 获取板块列表
     */
    public void expressBlocks(String table_name) {
        // Block list for the table; the reply is cast to a list of DataExpressBlockBean for
        // onExpressBlocksSuccess.
        addDisposable(apiServer3.KindBlocks(BaseContent.Andorid, AppUMS.getmLanguage(), table_name), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) baseView).onExpressBlocksSuccess((BaseModel<List<DataExpressBlockBean>>) o);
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
     * 获取标签列表
     */
    public void expressTags(String table_name) {
        // Tag list for the table, delivered to onExpressTagsSuccess as TagsBean items.
        addDisposable(apiServer3.KindTags(BaseContent.Andorid, AppUMS.getmLanguage(), table_name), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) baseView).onExpressTagsSuccess((BaseModel<List<TagsBean>>) o);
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
     * 发布(带图片)
     */
    public void KindAddWithImg(String table_name, String coalTypeId, String title, String content, List<String> tag_ids,
                               String block_id, List<MultipartBody.Part> parts) {
        // Every field is wrapped as a RequestBody for a multipart upload. The coal type key is
        // built from the table name, e.g. table "t" gives "t_coal_type_id", and each tag becomes
        // its own indexed field, so tags ["3", "7"] become tag_ids[0]=3 and tag_ids[1]=7.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("title", RetrofitUtil.convertToRequestBody(title));
        params.put("table_name", RetrofitUtil.convertToRequestBody(table_name));
        params.put(table_name + "_coal_type_id", RetrofitUtil.convertToRequestBody(coalTypeId));
        params.put("content", RetrofitUtil.convertToRequestBody(content));
        for (int i = 0; i < tag_ids.size(); i++) {
            params.put("tag_ids[" + i + "]", RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
        }
        params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        // The file parts travel beside this map; the activity builds them under the name img[].
        addDisposable(apiServer3.KindAddWithImg(params, parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) baseView).onExpressAddSuccess((BaseModel<Object>) o);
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
     * 发布(不带图片)
     */
    public void KindAddWithoutImg(String table_name, String coalTypeId, String title, String content, List<String> tag_ids, String block_id) {
        // Builds the same fields as KindAddWithImg, only without file parts; keep the two maps
        // matching when a field changes.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("title", RetrofitUtil.convertToRequestBody(title));
        params.put("table_name", RetrofitUtil.convertToRequestBody(table_name));
        params.put(table_name + "_coal_type_id", RetrofitUtil.convertToRequestBody(coalTypeId));
        params.put("content", RetrofitUtil.convertToRequestBody(content));
        for (int i = 0; i < tag_ids.size(); i++) {
            params.put("tag_ids[" + i + "]", RetrofitUtil.convertToRequestBody(tag_ids.get(i)));
        }
        params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        // Success and failure take the same paths as the image upload and end in
        // onExpressAddSuccess.
        addDisposable(apiServer3.KindAddWithoutImg(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SendExpressView) baseView).onExpressAddSuccess((BaseModel<Object>) o);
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
