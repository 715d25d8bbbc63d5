/*
 * Builds and sends the company registration request: text fields become multipart request bodies
 * and image path lists become file parts. companyRegister fills a params map with three fixed
 * entries plus each non-empty text field, turns up to three image groups into part lists, and
 * counts how many groups are present. That count picks one of four upload calls on apiServer3,
 * from text only to all three file groups, and the chosen call is handed to addDisposable. The
 * outcome goes back to the EntView: a response goes to onLogoutSuccess and an error message goes
 * to showError.
 */
package com.selmetix.activity.mine.authentication;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter bound to an EntView; baseView is the view passed to the constructor and is the target
 * of every callback below.
 */
public class EntPresenter extends BasePresenter<EntView> {
    public EntPresenter(EntView baseView) {
        super(baseView);
    }

    /**
     * All three path lists must be non-null, because size() is called on each; an empty list means
     * that image group is left out. Empty or null text fields are left out of the request rather
     * than sent as blank values.
     */
    public void companyRegister(String companyName,
                                String industry,
                                String country,
                                String province,
                                String city,
                                String address,
                                String telephone,
                                String fax,
                                String postcode,
                                String realName,
                                String gender,
                                String link_tel,
                                String mobile,
                                String email,
                                String position,
                                String enterprise_profile,
                                String main_product,
                                ArrayList<String> logoPaths,
                                ArrayList<String> productPaths,
                                ArrayList<String> licensePaths) {

        // Three slots for file parts that groups fill from the left, so a slot stays null only
        // when fewer groups are present than its position.
        List<MultipartBody.Part> logoParts = null;
        List<MultipartBody.Part> productParts = null;
        List<MultipartBody.Part> licenseParts = null;

        // Keys are the form field names sent to the server; each value is wrapped as a RequestBody
        // by RetrofitUtil.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("companyFlag", RetrofitUtil.convertToRequestBody("2"));
        if (!TextUtils.isEmpty(companyName)) {//企业名称
            params.put("companyName", RetrofitUtil.convertToRequestBody(companyName));
        }
        if (!TextUtils.isEmpty(industry)) {//所属行业
            params.put("industry", RetrofitUtil.convertToRequestBody(industry));
        }
        if (!TextUtils.isEmpty(country)) {//国家
            params.put("country", RetrofitUtil.convertToRequestBody(country));
        }
        if (!TextUtils.isEmpty(province)) {//省份
            params.put("province", RetrofitUtil.convertToRequestBody(province));
        }
        if (!TextUtils.isEmpty(city)) {//城市
            params.put("city", RetrofitUtil.convertToRequestBody(city));
        }
        if (!TextUtils.isEmpty(address)) {//地址
            params.put("address", RetrofitUtil.convertToRequestBody(address));
        }
        if (!TextUtils.isEmpty(telephone)) {//电话
            params.put("telephone", RetrofitUtil.convertToRequestBody(telephone));
        }
        if (!TextUtils.isEmpty(fax)) {//传真
            params.put("fax", RetrofitUtil.convertToRequestBody(fax));
        }
        if (!TextUtils.isEmpty(postcode)) {//邮政编码
            params.put("postcode", RetrofitUtil.convertToRequestBody(postcode));
        }
        if (!TextUtils.isEmpty(realName)) {//联系人
            params.put("realName", RetrofitUtil.convertToRequestBody(realName));
        }
        if (!TextUtils.isEmpty(gender)) {//性别
            params.put("gender", RetrofitUtil.convertToRequestBody(gender));
        }
        if (!TextUtils.isEmpty(link_tel)) {//联系人电话
            params.put("link_tel", RetrofitUtil.convertToRequestBody(link_tel));
        }
        if (!TextUtils.isEmpty(mobile)) {//手机号
            params.put("mobile", RetrofitUtil.convertToRequestBody(mobile));
        }
        if (!TextUtils.isEmpty(email)) {//邮箱
            params.put("email", RetrofitUtil.convertToRequestBody(email));
        }
        if (!TextUtils.isEmpty(position)) {//职务
            params.put("position", RetrofitUtil.convertToRequestBody(position));
        }
        if (!TextUtils.isEmpty(enterprise_profile)) {//企业简介
            params.put("enterprise_profile", RetrofitUtil.convertToRequestBody(enterprise_profile));
        }
        if (!TextUtils.isEmpty(main_product)) {//主营产品
            params.put("main_product", RetrofitUtil.convertToRequestBody(main_product));
        }
        // size counts the non-empty image groups, from 0 to 3, and later chooses which upload call
        // is used.
        int size = 0;
        if (logoPaths.size() > 0) {
            size++;
            logoParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(logoPaths), "logo");
        }
        // Product images go to the first free slot: after the logo parts when logos exist,
        // otherwise into the first slot. The form name stays product_img[] in either slot.
        if (productPaths.size() > 0) {
            size++;
            if(logoPaths.size()>0){
                productParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(productPaths), "product_img[]");
            }else {
                logoParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(productPaths), "product_img[]");
            }
        }
        // License images take the slot after however many groups came before. Example: logoPaths
        // empty, productPaths with 2 paths, licensePaths with 1: products land in logoParts, the
        // license in productParts, size is 2, and CompanyRegister3 sends both.
        if (licensePaths.size() > 0) {
            size++;
            if(logoPaths.size()>0){
                if(productPaths.size()>0){
                    licenseParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(licensePaths), "business_license");
                }else{
                    productParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(licensePaths), "business_license");
                }
            }else{
                if(productPaths.size()>0){
                    productParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(licensePaths), "business_license");
                }else{
                    logoParts = RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(licensePaths), "business_license");
                }
            }
        }
        // Each branch passes only the filled slots, in order, so no null part list is handed to an
        // upload call.
        if (size == 0) {
            addDisposable(apiServer3.CompanyRegister1(params), new BaseObserver(baseView) {
                @Override
                public void onSuccess(Object o) {
                    // The response object is cast to BaseModel<Object> before it reaches the view.
                    baseView.onLogoutSuccess((BaseModel<Object>) o);
                }

                @Override
                public void onError(String msg) {
                    // The view may already be gone when the error arrives, so it is checked before
                    // showError.
                    if (baseView != null)
                        baseView.showError(msg);
                }
            });
        } else if (size == 1) {
            addDisposable(apiServer3.CompanyRegister2(params, logoParts), new BaseObserver(baseView) {
                @Override
                public void onSuccess(Object o) {
                    baseView.onLogoutSuccess((BaseModel<Object>) o);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null)
                        baseView.showError(msg);
                }
            });
        } else if (size == 2) {
            addDisposable(apiServer3.CompanyRegister3(params, logoParts, productParts), new BaseObserver(baseView) {
                @Override
                public void onSuccess(Object o) {
                    baseView.onLogoutSuccess((BaseModel<Object>) o);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null)
                        baseView.showError(msg);
                }
            });
        } else {
            // Reached only when size is 3, so all three slots hold parts.
            addDisposable(apiServer3.CompanyRegister4(params, logoParts, productParts, licenseParts), new BaseObserver(baseView) {
                @Override
                public void onSuccess(Object o) {
                    baseView.onLogoutSuccess((BaseModel<Object>) o);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null)
                        baseView.showError(msg);
                }
            });
        }

    }


}
