/*
 * Stand-in for versionchecklib v2's CustomVersionDialogListener (not served by any registry):
 * supplies the dialog that offers the update. The dialog's view with id
 * versionchecklib_version_dialog_commit starts the download when tapped.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
