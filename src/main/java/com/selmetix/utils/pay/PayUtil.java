package com.selmetix.utils.pay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.selmetix.utils.L;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Method;

/**
 * 支付工具类
 * <p>
 * Holds two flags that outlive the payment screen: paySure (a payment was confirmed by the
 * server; the screens that sold something reload when they see it) and wxPaySure (WeChat was
 * opened to pay; the payment screen asks the server for the result when it comes back).
 * <p>
 * WeChat Pay goes through the WeChat SDK. The Alipay and UnionPay SDKs are not part of this
 * build: those payments cannot be made and are reported to the caller as failed.
 */
public class PayUtil {

    /**
     * WeChat app id; the payment screen registers the same id.
     */
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Alipay result status "order payment failed".
     */
    public static final String ALIPAY_STATUS_FAILED = "4000";

    /**
     * Request code of the UnionPay result.
     */
    public static final int UNION_PAY_REQUEST_CODE = 10;

    private static PayUtil sInstance;

    private boolean paySure = false;
    private boolean wxPaySure = false;

    private PayUtil() {
    }

    public static synchronized PayUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PayUtil();
        }
        return sInstance;
    }

    public boolean getPaySure() {
        return paySure;
    }

    public void setPaySure(boolean paySure) {
        this.paySure = paySure;
    }

    public boolean getWxPaySure() {
        return wxPaySure;
    }

    public void setWxPaySure(boolean wxPaySure) {
        this.wxPaySure = wxPaySure;
    }

    /**
     * 微信支付: hands the prepaid order to WeChat. When WeChat takes it, wxPaySure is set so the
     * payment screen asks the server for the outcome on its return; the outcome is the server's.
     */
    public static void onPayWeChat(IWXAPI api, String partnerId, String timeStamp, String sign,
                                   String nonceStr, String prepayId) {
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        boolean sent = api != null && api.sendReq(req);
        L.e("微信支付请求发送=" + sent);
        getInstance().setWxPaySure(sent);
    }

    /**
     * 支付宝支付: the Alipay SDK is not available, so the callback gets the "failed" status on the
     * main thread.
     */
    public static void onPayAlipay(Activity activity, String orderInfo, final AplipayCallback callback) {
        L.e("支付宝支付不可用");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.payAplipayCode(ALIPAY_STATUS_FAILED);
                }
            }
        });
    }

    /**
     * 银联支付: the UnionPay SDK is not available, so the activity receives, as UnionPay answers,
     * an activity result whose "pay_result" is "fail".
     */
    public static void onPayUnion(final Activity activity, String tn) {
        L.e("银联支付不可用");
        final Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    PendingIntent result = activity.createPendingResult(UNION_PAY_REQUEST_CODE, data,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    result.send(Activity.RESULT_OK);
                } catch (Exception e) {
                    deliverResult(activity, data);
                }
            }
        });
    }

    /**
     * Calls the activity's own onActivityResult where a pending result cannot be sent.
     */
    private static void deliverResult(Activity activity, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class,
                    Intent.class);
            method.setAccessible(true);
            method.invoke(activity, UNION_PAY_REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付结果: resultStatus as Alipay gives it ("9000" paid, "8000" being processed, "6001"
     * cancelled, anything else failed).
     */
    public interface AplipayCallback {
        void payAplipayCode(String resultStatus);
    }
}
