/*
 * Stand-in for versionchecklib v2's DownloadBuilder (not served by any registry): offers an
 * update with the caller's version dialog and, when its commit button
 * (versionchecklib_version_dialog_commit) is tapped, downloads the APK with OkHttp into the
 * app's external Download folder, with an optional progress dialog and notification, then asks
 * the system to install it.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 0x5eed;
    private static final String COMMIT_ID_NAME = "versionchecklib_version_dialog_commit";

    private final UIData mUiData;
    private boolean mShowNotification = true;
    private boolean mForceRedownload;
    private boolean mShowDownloadFailDialog;
    private boolean mSilentDownload;
    private boolean mShowDownloadingDialog = true;
    private NotificationBuilder mNotificationBuilder = NotificationBuilder.create();
    private CustomVersionDialogListener mVersionDialogListener;
    private CustomDownloadingDialogListener mDownloadingDialogListener;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Dialog mDownloadingDialog;
    private NotificationCompat.Builder mNotification;

    public DownloadBuilder(UIData uiData) {
        mUiData = uiData == null ? UIData.create() : uiData;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        mShowNotification = showNotification;
        return this;
    }

    /** Downloads again even when the file is already there from an earlier download. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    /** On failure shows a dialog offering to retry. */
    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        mShowDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    /** Downloads at once, without offering the update first. */
    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        mSilentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        if (notificationBuilder != null) {
            mNotificationBuilder = notificationBuilder;
        }
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        mShowDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        mDownloadingDialogListener = listener;
        return this;
    }

    /** Offers the update (or, when silent, downloads it straight away). */
    public void excuteMission(Context context) {
        if (mSilentDownload) {
            startDownload(context);
        } else {
            showVersionDialog(context);
        }
    }

    // ---- offer ---------------------------------------------------------------------------

    private void showVersionDialog(final Context context) {
        if (mVersionDialogListener == null) {
            new AlertDialog.Builder(context)
                    .setTitle(mUiData.getTitle())
                    .setMessage(mUiData.getContent())
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload(context);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }
        final Dialog dialog = mVersionDialogListener.getCustomVersionDialog(context, mUiData);
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int commitId = context.getResources().getIdentifier(COMMIT_ID_NAME, "id", context.getPackageName());
        View commit = commitId == 0 ? null : dialog.findViewById(commitId);
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startDownload(context);
                }
            });
        }
    }

    // ---- download ------------------------------------------------------------------------

    private File targetFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "download");
        }
        String url = mUiData.getDownloadUrl() == null ? "" : mUiData.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.toLowerCase().endsWith(".apk")) {
            name = context.getPackageName() + ".apk";
        }
        return new File(dir, name);
    }

    private void startDownload(final Context context) {
        final String url = mUiData.getDownloadUrl();
        final File target = targetFile(context);
        if (!mForceRedownload && target.isFile() && target.length() > 0) {
            install(context, target);
            return;
        }
        if (url == null || url.isEmpty()) {
            onFailed(context, new IOException("No download URL"));
            return;
        }
        showDownloadingDialog(context);
        showNotification(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(context, url, target);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFinished(context, target);
                        }
                    });
                } catch (final IOException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailed(context, e);
                        }
                    });
                }
            }
        }, "apk-download").start();
    }

    /** Streams the URL into a temporary file beside target, then renames it. */
    private void download(final Context context, String url, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File part = new File(target.getPath() + ".part");
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onProgress(context, percent);
                                }
                            });
                        }
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("Cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            throw new IOException("Cannot write " + target);
        }
    }

    private void showDownloadingDialog(Context context) {
        if (!mShowDownloadingDialog) {
            return;
        }
        if (mDownloadingDialogListener != null) {
            mDownloadingDialog = mDownloadingDialogListener.getCustomDownloadingDialog(context, 0, mUiData);
        } else {
            ProgressDialog progress = new ProgressDialog(context);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.setCancelable(false);
            progress.setMessage(mUiData.getTitle());
            mDownloadingDialog = progress;
        }
        if (mDownloadingDialog != null && !mDownloadingDialog.isShowing()) {
            mDownloadingDialog.show();
        }
    }

    private void dismissDownloadingDialog() {
        if (mDownloadingDialog != null && mDownloadingDialog.isShowing()) {
            try {
                mDownloadingDialog.dismiss();
            } catch (RuntimeException e) {
                // The window has already gone with its activity.
            }
        }
        mDownloadingDialog = null;
    }

    private void onProgress(Context context, int percent) {
        if (mDownloadingDialog != null) {
            if (mDownloadingDialogListener != null) {
                mDownloadingDialogListener.updateUI(mDownloadingDialog, percent, mUiData);
            } else if (mDownloadingDialog instanceof ProgressDialog) {
                ((ProgressDialog) mDownloadingDialog).setProgress(percent);
            }
        }
        if (mNotification != null) {
            mNotification.setProgress(100, percent, false);
            notificationManager(context).notify(NOTIFICATION_ID, mNotification.build());
        }
    }

    private void onFinished(Context context, File file) {
        dismissDownloadingDialog();
        cancelNotification(context);
        install(context, file);
    }

    private void onFailed(final Context context, IOException error) {
        dismissDownloadingDialog();
        cancelNotification(context);
        if (!mShowDownloadFailDialog) {
            Toast.makeText(context, "Download failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            new AlertDialog.Builder(context)
                    .setMessage("Download failed. Try again?")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload(context);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        } catch (RuntimeException e) {
            // The activity is gone; nothing is left to show the dialog on.
        }
    }

    // ---- notification --------------------------------------------------------------------

    private NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void showNotification(Context context) {
        if (!mShowNotification) {
            return;
        }
        NotificationManager manager = notificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "App update",
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationBuilder settings = mNotificationBuilder;
        mNotification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(settings.mIcon != 0 ? settings.mIcon : android.R.drawable.stat_sys_download)
                .setTicker(settings.mTicker)
                .setContentTitle(settings.mContentTitle != null ? settings.mContentTitle : mUiData.getTitle())
                .setContentText(settings.mContentText)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        if (settings.mRingtone) {
            mNotification.setDefaults(Notification.DEFAULT_SOUND);
        }
        manager.notify(NOTIFICATION_ID, mNotification.build());
    }

    private void cancelNotification(Context context) {
        if (mNotification != null) {
            notificationManager(context).cancel(NOTIFICATION_ID);
            mNotification = null;
        }
    }

    // ---- install -------------------------------------------------------------------------

    /**
     * Opens the package installer on the file, shared through the app's FileProvider
     * (authority: package name + ".fileProvider") on Android 7 and later.
     */
    private void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "Downloaded to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
