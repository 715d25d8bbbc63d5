/*
 * Checks whether the server has a newer app version, asks the user, downloads the APK and hands it
 * to the system installer. showUpdateDialog reads the download's content length on a worker
 * thread. It then posts a message to a Handler on the calling thread, where the shared isHsLength
 * flag picks one of two paths. upLoadeApk drives the whole download through AllenVersionChecker
 * with custom dialogs. upLoadeApk2 shows its own dialogs and downloads through DownloadUtil in
 * upLoadNoHasLength, then calls installApk.
 */
package com.selmetix.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.selmetix.R;
import com.selmetix.version.VersionUpdateModel;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UpdateUtil {
    /**
     * Written by the worker thread in showUpdateDialog and read on the handler thread; because it
     * is static, overlapping calls to showUpdateDialog share and overwrite it.
     */
    private static boolean isHsLength =false;

    /**
     * 测试更新结果判断
     * type 是否显示弹窗  0否 非0 是
     */
    public static void showUpdateDialog(Context mContext, VersionUpdateModel model, int type){
        // new Handler() binds to the Looper of the calling thread, so showUpdateDialog must be
        // called from a thread with a Looper, normally the main thread; all dialog code below then
        // runs there.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what){
                    // The worker thread sends code 123 on both success and IOException, so one of
                    // the two update paths always runs.
                    case 123:
                        if(isHsLength){
                            upLoadeApk(mContext,model,type);
                        }else{
                            upLoadeApk2(mContext,model,type);
                        }
                        break;
                }
            }
        };
        // The size probe does network I/O, so it runs on its own thread and must not touch the UI
        // directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取文件大小
                    URL url = new URL(model.getUrl());
                    URLConnection conn = url.openConnection();
                    long curr;
                    try {
                        // Reading the length sends the request; getContentLength returns -1 when
                        // the server sends no Content-Length, and also when the length does not
                        // fit in an int.
                        curr = conn.getContentLength();
                    } finally {
                        // Disconnecting in finally releases the connection even when reading the
                        // length throws.
                        if (conn instanceof HttpURLConnection) {
                            ((HttpURLConnection) conn).disconnect();
                        }
                    }
                    // Example: a reported length of 5000000 sets the flag and leads to upLoadeApk;
                    // -1 (unknown) or 800 clears it and leads to upLoadeApk2.
                    if(curr>1000){
                        isHsLength = true;
                    }else{
                        isHsLength = false;
                    }
                    Message msg =new Message();
                    msg.what =123;
                    msg.arg1 =0;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    // A failed probe is treated like an unknown length, so the user still gets the
                    // DownloadUtil path instead of no dialog.
                    isHsLength=false;
                    Message msg =new Message();
                    msg.what =123;
                    msg.arg1 = 0 ;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uses custom dialogs and DownloadUtil rather than the library's download flow; type only
     * matters when no newer version exists.
     */
    private static void upLoadeApk2(Context mContext, VersionUpdateModel model, int type) {
        // Only a strictly greater server version code counts as an update; an equal code falls
        // through to the up-to-date branch.
        if(model.getCode()>VersionUtil.getAppVersionCode(AppUMS.getmContext())){
            final AlertDialog mDialog = new AlertDialog.Builder(mContext,R.style.dialogstyle).create();
            // Disabling outside-touch and back-key cancel means only the dialog's own buttons can
            // close it.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            // The content view is set after show(), so the custom layout is the one left on
            // screen.
            window.setContentView(R.layout.dialog_updata_new);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView mTvClose =  window.findViewById(R.id.iv_close);
            TextView  mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
            TextView mTvOrange = window.findViewById(R.id.versionchecklib_version_dialog_commit);
            TextView mTvGray = window.findViewById(R.id.versionchecklib_version_dialog_cancel);
            // For a mandatory update the cancel and close controls are hidden, so the commit
            // button is the only way out of the dialog.
            if(model.isMandatory_upgrade()){//强制更新

                mTvTitleMsg.setText(mContext.getString(R.string.app_update_02));
                mTvGray.setVisibility(View.GONE);
                mTvClose.setVisibility(View.GONE);
            }else{
                mTvTitleMsg.setText(mContext.getString(R.string.app_update_01));
                mTvGray.setVisibility(View.VISIBLE);
                mTvClose.setVisibility(View.VISIBLE);
            }

            mTvGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                }
            });
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                }
            });
            mTvOrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt closes before any download starts; both branches below open a new
                    // dialog.
                    mDialog.cancel();
                    // On Wi-Fi the download starts at once; otherwise the user must confirm in a
                    // second dialog first.
                    if(NetWorkUtils.isWifiConnected()){
                        upLoadNoHasLength(mContext,model);
                    }else{
                        // These locals shadow the outer dialog and views, so the listeners below
                        // close only this second dialog.
                        final AlertDialog mDialog = new AlertDialog.Builder(mContext,R.style.dialogstyle).create();
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setCancelable(false);
                        mDialog.show();
                        Window window = mDialog.getWindow();
                        window.setContentView(R.layout.dialog_update);
                        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView view = window.findViewById(R.id.tv_tip);
                        TextView mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
                        TextView mTvOrange = window.findViewById(R.id.tv_orange);
                        TextView mTvGray = window.findViewById(R.id.tv_gray);
                        ImageView mTvClose = window.findViewById(R.id.iv_close);

                        mTvOrange.setText(mContext.getString(R.string.app_update_continue));
                        mTvGray.setText(mContext.getString(R.string.app_update_after));
                        mTvTitleMsg.setText(mContext.getString(R.string.app_update_tip));
                        mTvOrange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.cancel();
                                // Confirming starts the same download that the Wi-Fi branch starts
                                // directly.
                                upLoadNoHasLength(mContext,model);
                            }
                        });

                        mTvGray.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.cancel();

                            }
                        });
                        mTvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.cancel();

                            }
                        });
                    }
                }
            });
        }else{
            // Type 0 means the check came from the user with no popup wanted, so nothing is shown
            // when already up to date; any other value shows an up-to-date notice.
            switch (type){
                case 0://点击检查版本 且当前为最新版本  不进行操作
                    break;
                default://最新版本
                    final AlertDialog mDialog = new AlertDialog.Builder(mContext,R.style.dialogstyle).create();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                    Window window = mDialog.getWindow();
                    window.setContentView(R.layout.dialog_update);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView mTvTip = window.findViewById(R.id.tv_tip);
                    TextView  mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
                    TextView mTvOrange = window.findViewById(R.id.tv_orange);
                    TextView mTvGray = window.findViewById(R.id.tv_gray);
                    ImageView mTvClose = window.findViewById(R.id.iv_close);
                    // Hiding the commit button and tip leaves only the gray button and close icon,
                    // both of which just dismiss.
                    mTvOrange.setVisibility(View.GONE);
                    mTvTip.setVisibility(View.GONE);
                    mTvTitleMsg.setText(mContext.getString(R.string.app_update_03));
                    mTvOrange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();

                        }
                    });
                    mTvGray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();

                        }
                    });
                    mTvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();

                        }
                    });
                    break;
            }
        }
    }

    /**
     * Shows a full-screen progress dialog, downloads the APK with DownloadUtil and installs it on
     * success; the dialog cannot be cancelled, so only the success and failure callbacks dismiss
     * it.
     */
    private static void upLoadNoHasLength(Context mContext,VersionUpdateModel model) {
        final AlertDialog mDialog = new AlertDialog.Builder(mContext,R.style.dialogstyle).create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.progress_uptade);
        final ProgressBar progressBar = window.findViewById(R.id.pb);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The file goes into the external storage root, named from a fixed prefix plus
        // model.getName() and ".apk".
        DownloadUtil.get().download(model.getUrl(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                "meitan" + model.getName() + ".apk", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if(mDialog != null){
                            if(mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }
                        // The progress dialog is dismissed before the installer is launched.
                        installApk(mContext,file);
                    }

                    @Override
                    public void onDownloading(int current,int all) {
                        // The maximum is reset on every callback, so the bar tracks current out of
                        // all, whatever unit DownloadUtil reports.
                        progressBar.setMax(all);
                        progressBar.setProgress(current);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        if(mDialog != null){
                            if(mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }
                        // Failure only closes the dialog and logs; the user is not told and no
                        // retry happens.
                        L.e("下载失败");
                    }
                });
    }

    /**
     * Lets AllenVersionChecker run the prompt, download, notification and install, with this app's
     * layouts plugged in through callbacks; type only matters when no newer version exists.
     */
    private static void upLoadeApk(final Context mContext, final VersionUpdateModel model, final int type) {
        if(model.getCode()>VersionUtil.getAppVersionCode(AppUMS.getmContext())){
            // downloadOnly makes the library skip its own version request and download straight
            // from the given URL; the title and content strings here are not shown by the custom
            // dialog below.
            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setDownloadUrl(model.getUrl())
                                    .setTitle("title")
                                    .setContent("con")
                    );
            builder.setShowNotification(true);
            // Forcing a re-download makes the library fetch the APK again even if a copy is
            // already present.
            builder.setForceRedownload(true);
            builder.setShowDownloadFailDialog(true);
            builder.setSilentDownload(false);
            // The notification shows download progress while no downloading dialog is on screen,
            // as in the non-mandatory case below.
            builder.setNotificationBuilder(NotificationBuilder.create()
                    .setRingtone(true)
                    .setIcon(R.mipmap.logo)
                    .setTicker(mContext.getString(R.string.app_update_00))
                    .setContentTitle(mContext.getString(R.string.app_update_00))
                    .setContentText(mContext.getString(R.string.versionchecklib_downloading))
            );
            builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                @Override
                public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                    final AlertDialog mDialog = new AlertDialog.Builder(context,R.style.dialogstyle).create();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                    Window window = mDialog.getWindow();
                    window.setContentView(R.layout.dialog_updata_new);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    ImageView mTvClose =  window.findViewById(R.id.iv_close);
                    mTvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    TextView  mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
                    TextView mTvGray = window.findViewById(R.id.versionchecklib_version_dialog_cancel);
                    // Same mandatory rule as in upLoadeApk2: hiding cancel and close leaves only
                    // the commit control.
                    if(model.isMandatory_upgrade()){//强制更新

                        mTvTitleMsg.setText(mContext.getString(R.string.app_update_02));
                        mTvGray.setVisibility(View.GONE);
                        mTvClose.setVisibility(View.GONE);
                    }else{
                        mTvTitleMsg.setText(mContext.getString(R.string.app_update_01));
                        mTvGray.setVisibility(View.VISIBLE);
                        mTvClose.setVisibility(View.VISIBLE);
                    }

                    mTvGray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    mTvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    return mDialog;
                }
            });
            // Only a mandatory update shows the blocking downloading dialog; an optional one
            // downloads with just the notification, so the user can keep using the app.
            if(model.isMandatory_upgrade()){
                builder.setShowDownloadingDialog(true);
                builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
                    @Override
                    public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                        final AlertDialog mDialog = new AlertDialog.Builder(context,R.style.dialogstyle).create();
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setCancelable(false);
                        mDialog.show();
                        Window window = mDialog.getWindow();
                        window.setContentView(R.layout.downloading_layout);
                        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        return mDialog;
                    }

                    @Override
                    public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                        // The views are looked up again on every progress update, so the layout
                        // must contain tv_progress and pb.
                        TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                        ProgressBar progressBar = dialog.findViewById(R.id.pb);
                        progressBar.setProgress(progress);
                        // The same progress value drives both the bar and the formatted text.
                        tvProgress.setText(mContext.getString(R.string.versionchecklib_progress, progress));
                    }
                });
            }else{
                builder.setShowDownloadingDialog(false);
            }

            // Nothing is shown or downloaded until excuteMission runs the configured builder.
            builder.excuteMission(mContext);
        }else{
            // Same up-to-date handling as in upLoadeApk2: type 0 shows nothing, any other type
            // shows a dismiss-only notice.
            switch (type){
                case 0://点击检查版本 且当前为最新版本  不进行操作
                    break;
                default://最新版本
                    final AlertDialog mDialog = new AlertDialog.Builder(mContext,R.style.dialogstyle).create();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                    Window window = mDialog.getWindow();
                    window.setContentView(R.layout.dialog_update);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView mTvTip = window.findViewById(R.id.tv_tip);
                    TextView  mTvTitleMsg = window.findViewById(R.id.tv_title_msg);
                    TextView mTvOrange = window.findViewById(R.id.tv_orange);
                    TextView mTvGray = window.findViewById(R.id.tv_gray);
                    ImageView mTvClose = window.findViewById(R.id.iv_close);
                    mTvOrange.setVisibility(View.GONE);
                    mTvTip.setVisibility(View.GONE);
                    mTvTitleMsg.setText(mContext.getString(R.string.app_update_03));

                    mTvOrange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    mTvGray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    mTvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Shows a non-cancelable horizontal progress dialog scaled from 0 to 100, starting at 0.
     */
    public static void urlToFile(Context mContext, String urla, final File newFilepath, Handler handle) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
        // Cancelable is turned off after show(), so the dialog cannot be dismissed by the back
        // key.
        progressDialog.setCancelable(false);
    }

    /**
     * Opens the downloaded file with ACTION_VIEW so the system installer handles it; it is called
     * after a successful download.
     */
    private static void installApk(Context context, File file) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension is the text after the last dot, e.g. "x.apk" gives "apk"; a name without a
        // dot yields the whole name.
        String ext = file.getName()
                .substring(file.getName().lastIndexOf(".") + 1);
        String type = mime.getMimeTypeFromExtension(ext);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string must match the FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(context, "com.selmetix.fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // Below API 24 the MIME type comes from MimeTypeMap by extension instead of the
                // fixed APK type.
                intent.setDataAndType(Uri.fromFile(file), type);
            }
            // NEW_TASK is added, not set, so the read grant stays; it lets a non-Activity context
            // start the installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "更新失败，请前往应用商店手动更新!");
        }
    }
}
