/*
 * Sends the payment screen's server requests and routes each reply to a PayView callback. Each
 * public method builds one request through apiServer, passing BaseContent.Andorid and the current
 * language from AppUMS plus, where needed, an order id and a fixed channel word. It then hands the
 * request and a BaseObserver to the inherited addDisposable. A success reply reaches the PayView
 * method named after the request, and a failure message reaches showError only while a view is
 * set. No fields are declared here, so the screen decides the order of calls, such as paying and
 * then querying the result.
 */
package com.selmetix.activity.pay;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView baseView) {
        super(baseView);
    }


    /**
     * 微信支付
     */
    public void weChatPay(String id) {
        // Arguments go in the order platform constant, order id, channel word, language; for id
        // "42" the request carries (BaseContent.Andorid, "42", "wxpay", language). The language is
        // read at call time, so a change in AppUMS affects only later requests.
        addDisposable(apiServer.WeChatPay(BaseContent.Andorid, id, "wxpay", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            // The reply arrives as Object and is cast to raw BaseModel, so a reply of another
            // class throws ClassCastException here. The WXPayBean type in the PayView signature is
            // not checked, so a payload of another shape fails only when the view reads its data.
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onWeChatPaySuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                // An error that arrives while no view is set is dropped instead of causing a
                // NullPointerException.
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 微信支付 查询交易状态
     */
    public void weChatPayResult(String id) {
        // Same "wxpay" channel word and argument order as weChatPay; only the endpoint and the
        // callback differ.
        addDisposable(apiServer.WeChatPayResult(BaseContent.Andorid, id, "wxpay", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onWeChatPayResultSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     */
    public void aliPay(String id) {
        // Alipay requests send the channel word "alipay", and PayView types the reply as
        // AliPayBean.
        addDisposable(apiServer.AliPay(BaseContent.Andorid, id, "alipay", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onAliPaySuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 支付宝 查询交易状态
     *
     */
    public void aliPayResult(String id) {
        // PayView types the status reply as AliPayBean, the same payload type as the payment call.
        addDisposable(apiServer.AliPayResult(BaseContent.Andorid, id, "alipay", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onAliPayResultSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 银联支付
     */
    public void unionPay(String id) {
        // UnionPay and its query both send "unionpay", and PayView types both replies as Object,
        // so the view reads their data untyped.
        addDisposable(apiServer.UnionPay(BaseContent.Andorid, id, "unionpay", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onUnionPaySuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 银联 查询交易状态
     *
     */
    public void unionPayResult(String id) {
        addDisposable(apiServer.UnionPayResult(BaseContent.Andorid, id, "unionpay", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onUnionPayResultSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 生成确认订单
     *
     */
    public void generateOrders() {
        // Takes no id, so only the platform and language are sent; the reply reaches the view
        // typed as ConfirmOrderBean, the same type that getOrdersDetail delivers.
        addDisposable(apiServer.GenerateOrdersV1(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onGenerateOrdersSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * PayPal 支付
     *
     * @param id
     */
    public void payPal(String id) {
        addDisposable(apiServer.PayPal(BaseContent.Andorid, id, "paypal", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onPayPalSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * PayPal 支付执行
     *
     * @param id 返回的跳转url的其中一个 param.get("paymentId")
     */
    public void payExec(String id) {
        // The third argument is the literal "true", where the other payment calls send a channel
        // word.
        addDisposable(apiServer.PayExec(BaseContent.Andorid, id, "true", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onPayExecSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    public void offlineInfo() {
        // Like generateOrders, sends only the platform and language; PayView types this reply as
        // AliPayBean.
        addDisposable(apiServer.OfflineInfo(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onOfflineInfoSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 订单明细
     *
     * @param id
     */
    public void getOrdersDetail(String id) {
        // Sends the id with no channel word, between the platform constant and the language.
        addDisposable(apiServer.GetOrdersDetail(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object s) {
                ((PayView) PayPresenter.this.baseView).onGetOrdersDetailSuccess((BaseModel) s);
            }

            @Override
            public void onError(String msg) {
                if (PayPresenter.this.baseView != null) {
                    PayPresenter.this.baseView.showError(msg);
                }
            }
        });
    }
}
