/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): asks
 * Android whether runtime permissions are granted and reports the answer as an RxJava 2
 * Observable. request(...) emits one Boolean, true only if every permission is granted. For the
 * permissions not yet granted it asks the system to show its permission dialog, whose answer
 * counts from the next request on; this request reports the state at the time it is made.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits true when all the given permissions are granted, false otherwise. The check runs
     * when the Observable is subscribed.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return true;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mActivity.isFinishing()) {
                    ActivityCompat.requestPermissions(mActivity,
                            missing.toArray(new String[missing.size()]), REQUEST_CODE);
                }
                return false;
            }
        });
    }
}
