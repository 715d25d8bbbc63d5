package com.selmetix.utils.pay;

import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalService;

/**
 * PayPal：the configuration the PayPal payment screen is started with, and the PayPal service
 * the payment screen runs while it is open.
 */
public class PayPalHelper {

    /**
     * PayPal client id of the app.
     */
    private static final String CONFIG_CLIENT_ID = "PAYPAL_CLIENT_ID_PLACEHOLDER";

    public static final PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION)
            .clientId(CONFIG_CLIENT_ID);

    private static PayPalHelper sInstance;

    private PayPalHelper() {
    }

    public static synchronized PayPalHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayPalHelper();
        }
        return sInstance;
    }

    public void startPayPalService(Context context) {
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        context.startService(intent);
    }

    public void stopPayPalService(Context context) {
        context.stopService(new Intent(context, PayPalService.class));
    }
}
