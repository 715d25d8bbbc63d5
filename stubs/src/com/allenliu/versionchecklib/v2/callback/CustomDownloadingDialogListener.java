/*
 * Stand-in for versionchecklib v2's CustomDownloadingDialogListener (not served by any
 * registry): supplies the dialog shown while the APK downloads and updates it with the progress
 * in percent.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadingDialogListener {

    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
