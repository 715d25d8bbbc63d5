package com.selmetix.activity.pay;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.AliPayBean;

/**
 * Each callback is called only on success, and failures go to BaseView.showError instead. The
 * presenter casts responses without checking, so the payload types declared here are not verified
 * when the app runs.
 */
public interface PayView extends BaseView {
    /**
     * 微信支付
     * @param model
     */
    void onWeChatPaySuccess(BaseModel<WXPayBean> model);

    /**
     * 微信支付查询结果
     * @param model
     */
    void onWeChatPayResultSuccess(BaseModel<Object> model);

    /**
     * 支付宝支付
     * @param model
     */
    void onAliPaySuccess(BaseModel<AliPayBean> model);

    /**
     * 支付宝查询结果
     * @param model
     */
    void onAliPayResultSuccess(BaseModel<AliPayBean> model);

    /**
     * 银联支付
     * @param model
     */
    void onUnionPaySuccess(BaseModel<Object> model);

    /**
     * 银联查询结果
     * @param model
     */
    void onUnionPayResultSuccess(BaseModel<Object> model);

    /**
     * 生成确认订单
     * @param model
     */
    void onGenerateOrdersSuccess(BaseModel<ConfirmOrderBean> model);

    /**
     * PayPal 支付
     * @param model
     */
    void onPayPalSuccess(BaseModel<PayPalBean> model);

    /**
     * PayPal 支付执行
     * @param model
     */
    void onPayExecSuccess(BaseModel<Object> model);

    /**
     * 取得线下支付资料
     * @param model
     */
    void onOfflineInfoSuccess(BaseModel<AliPayBean> model);

    /**
     * 获取订单详情
     * @param model
     */
    void onGetOrdersDetailSuccess(BaseModel<ConfirmOrderBean> model);


}
