/*
 * Checks a server-supplied EntityVersion against the local version and runs the whole update flow:
 * prompt, download through the system DownloadManager, MD5 check, then install. checkNeedUpdate
 * compares versions and hands off to isForceUpdate, which may show a forced-update dialog;
 * otherwise an optional prompt is shown. The listener classes in this package call back into
 * startDownload and installApk, and read or clear the shared flags dialogShowing, downloadStarted,
 * downloadFinished and forceUpdate. During a download, a ContentObserver and a broadcast receiver
 * call refreshDownloadProgress, which posts message 119 to the Handler so that handleMessage can
 * update the dialog text.
 */
package com.talnetro.hrs100.dialog;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.InfoNotificationManager;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

/** 版本更新检测 */
public class AppUpdateChecker implements Handler.Callback {
    /**
     * Id returned by DownloadManager.enqueue; the receiver ignores completion broadcasts that
     * carry any other id.
     */
    private long downloadId;/*下载id*/
    Activity activity = null;/*上下文*/
    /**
     * Set once a download is enqueued; ExitOnCancelListener skips shutting the app down when this
     * is true.
     */
    boolean downloadStarted = false;/*是否开始下载*/
    /**
     * Set by onDownloadComplete only after the MD5 check passes; from then on
     * ForceUpdateClickListener installs instead of closing the dialog.
     */
    boolean downloadFinished = false;/*下载是否完成*/
    /**
     * Result of the last isForceUpdate call, read by ForceUpdateClickListener.
     */
    boolean forceUpdate;/*是否强制更新*/
    /**
     * Stops a second update prompt from opening on top of the first; UpdateDismissListener and
     * ExitOnCancelListener clear it.
     */
    public boolean dialogShowing = false;/*版本更新提示框是否正在显示*/
    private DownloadManager downloadManager;/*下载管理*/
    private DownloadHelper downloadHelper;/*下载功能帮助类*/
    private DownloadProgressObserver progressObserver;/*下载进度监控*/
    private DownloadCompleteReceiver completeReceiver;/*下载完毕监听*/
    private File apkFile;/*下载的apk位置*/
    /**
     * These four views are taken from the download dialog, and each is updated only when non-null,
     * so progress and completion text is skipped if no view was captured.
     */
    private TextView titleView = null;/*自定义弹窗上的标题*/
    private TextView messageView = null;/*自定义弹窗上的提示内容*/
    private Button confirmButton = null;/*确定按钮*/
    private ProgressBar progressBar = null;/*进度条*/
    private EntityVersion versionInfo;/*版本号信息*/
    /**
     * Binds to the Looper of the thread that constructs the checker, so that thread needs a
     * Looper; the progress observer and message 119 are both handled there.
     */
    private Handler handler = new Handler(this);/*消息传递器*/
    /**
     * checkNeedUpdate and isForceUpdate rewrite these three strings in place with the dots
     * removed, so after a check they hold digit strings rather than dotted versions.
     */
    private String currentVersion;//当前服务器版本号
    private String localVersion;//本地安装的版本号
    private String serverVersion;//需要强制更新的版本号

    /**
     * With a null versionInfo all three versions stay null; checkNeedUpdate then treats them as
     * "0", but isForceUpdate calls replace on localVersion and needs it set first.
     */
    public AppUpdateChecker(Activity activity, EntityVersion versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
        if (versionInfo != null) {
            currentVersion = versionInfo.version;
            localVersion = "1.0.1";
            serverVersion = versionInfo.updateversion;
        }
    }

    /** 判断是否显示下载信息 */

    private static boolean isDownloadingStatus(int status) {
        // Paused, running and pending count as in progress, so handleMessage shows a percentage
        // for them; successful and failed do not.
        return status == DownloadManager.STATUS_PAUSED
                || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PENDING;
    }

    /** 是否需要更新 true for 弹窗需要更新; false for 不需要更新 */
    public boolean checkNeedUpdate() {
        try {
            boolean needUpd = true;
            // Dots are stripped and the digits read as one integer: "1.2.0" becomes 120 and the
            // local "1.0.1" becomes 101. An empty or null version counts as 0.
            currentVersion = TextUtils.isEmpty(currentVersion) ? "0" : currentVersion.replace(".", "");
            localVersion = TextUtils.isEmpty(localVersion) ? "0" : localVersion.replace(".", "");
            int currentServerVersion = NumberUtils.formatStringToInt(currentVersion);
            int currentAppVersion = NumberUtils.formatStringToInt(localVersion);
            // Equal versions need no update; with 120 against 101 the flag stays true.
            if (currentServerVersion <= currentAppVersion) {
                needUpd = false;
            }
            if (needUpd && !dialogShowing) {
                // isForceUpdate runs only here, when an update is due and no prompt is open; if it
                // shows the forced dialog itself, the optional prompt is skipped.
                if (!isForceUpdate()) {
                    dialogShowing = true;
                    DialogUtils2.showMessageDialog(activity, "发现新版本", "发现新版本，是否立即更新？", "马上更新", "以后再说", new DownloadClickListener(this), null);
                    // Clears dialogShowing however the prompt closes, including the dismiss done
                    // by DownloadClickListener.
                    DialogUtils2.messageDialog.setOnDismissListener(new UpdateDismissListener(this));
                }
            }
            // True is returned whichever dialog was shown, forced or optional.
            return needUpd;
        } catch (NumberFormatException e) {
            // A version that cannot be parsed is logged, reported to Umeng and treated as needing
            // no update.
            MLog.e("CheckVersion", "whetherNeedUpdate" + e.toString());
            MobclickAgent.reportError(BaseApplication.instance, " whetherNeedUpdate " + e);
            return false;
        }
    }

    /** 是否需要强制更新; true for 弹窗需要强制更新; false for 不需要强制更新 */
    public boolean isForceUpdate() {
        try {
            // updateversion is the lowest version allowed to keep running. For example "1.1.0"
            // gives 110, which exceeds 101 and forces an update, while "1.0.0" gives 100 and does
            // not.
            serverVersion = TextUtils.isEmpty(serverVersion) ? "0" : serverVersion.replace(".", "");
            // Stripping again changes nothing when checkNeedUpdate has already removed the dots.
            localVersion = localVersion.replace(".", "");
            int minServerVersion = NumberUtils.formatStringToInt(serverVersion);
            int currentVersion = NumberUtils.formatStringToInt(localVersion);
            forceUpdate = minServerVersion > currentVersion;
            // The positive button downloads and the negative button exits the app; cancelling also
            // exits unless a download has started.
            if (forceUpdate && !dialogShowing) {
                dialogShowing = true;
                DialogUtils2.showMessageDialogFull(activity,
                        "发现新版本",
                        "发现新版本，该版本有重大升级，为了您的正常使用，请更新到最新版本。",
                        "马上更新",
                        "退出程序",
                        new DownloadNowClickListener(this),
                        new ExitAppClickListener(this),
                        false,
                        new ExitOnCancelListener(this));
            }
            // forceUpdate is stored even when no dialog opens because another one is already
            // showing.
            return forceUpdate;
        } catch (NumberFormatException e) {
            MLog.e("CheckVersion", "whetherNeedUpdate" + e.toString());
            MobclickAgent.reportError(BaseApplication.instance, " whetherMustUpdate " + e);
            return false;
        }
    }

    // region 下载

    /** 开始下载 */
    final void startDownload() {
        try {
            // The DownloadManager and the helper are created on first use and reused across calls.
            if (downloadManager == null) {
                downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            }
            if (downloadHelper == null) {
                downloadHelper = new DownloadHelper(downloadManager);
            }
            File cacheDir = new File(StoragePaths.tempDir);
            if (!cacheDir.exists() || (cacheDir.exists() && !cacheDir.isDirectory())) {
                cacheDir.mkdirs();
            }
            apkFile = new File(StoragePaths.tempDir, "人事社保管家.apk");
            boolean isReadyDown;
            // An existing file is reused only if its MD5 equals versionInfo.downloadmd5. A
            // mismatching file is deleted first, and a null hash just triggers a fresh download.
            if (apkFile.exists()) {
                String hash = MD5Utils.getInstance().getFileHash(apkFile);
                if (hash == null) {
                    isReadyDown = true;
                } else if (!hash.equals(versionInfo.downloadmd5)) {
                    apkFile.delete();
                    isReadyDown = true;
                } else {
                    isReadyDown = false;
                }
            } else {
                isReadyDown = true;
            }
            if (isReadyDown) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.downloadurl));
                request.setDestinationUri(Uri.fromFile(apkFile));
                //设置下载状态显示于通知栏的标题
                request.setTitle("人事社保管家apk下载");
                //设置下载状态显示于通知栏的描述
                request.setDescription("更新版本");
                //下载中及下载完成后都在通知栏显示
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(true);
                request.setMimeType("application/vnd.android.package-archive");
                // The id is stored before refreshDownloadProgress, which looks up the download by
                // it.
                downloadId = downloadManager.enqueue(request);
                refreshDownloadProgress();
                downloadStarted = true;
                // The dialog always opens in mandatory mode; its button then closes it only when
                // the update is not forced, and the download continues either way.
                showDownloadDialog("后台下载", true, null);
                progressObserver = new DownloadProgressObserver();
                // The observer and receiver are unregistered in onDownloadComplete,
                // onDownloadHashMismatch, or when the download fails.
                activity.getContentResolver().registerContentObserver(DownloadHelper.downloadUri, true, progressObserver);
                completeReceiver = new DownloadCompleteReceiver();
                activity.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            } else {
                // A verified copy already on disk skips the download: the user is notified and the
                // installer opens directly.
                InfoNotificationManager notificationManager = new InfoNotificationManager(activity);
                notificationManager.sendDownloadEndNotification("下载完成", "请点击安装程序", R.drawable.ic_launcher, apkFile);
                installApk();
            }
        } catch (Exception e) {
            // Any failure while preparing or enqueuing is logged and reported, and the user is
            // told to get the new version from the official site.
            MLog.e("CheckVersion", "updateVersion" + e.toString());
            DialogUtils2.showShortToast(activity, "请尝试去官网下载最新版本");
            MobclickAgent.reportError(BaseApplication.instance, "updateVersion " + e);
        }
    }

    /** 安装apk */
    final void installApk() {
        try {
            // The APK path is rebuilt from tempDir and the fixed file name rather than read from
            // apkFile, so this also runs before startDownload has set apkFile.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(new File(StoragePaths.tempDir, "人事社保管家.apk"));
            MLog.i("CheckVersion", "installApk data = " + data);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failure to open the installer is only logged and reported.
            MLog.i("CheckVersion", "installApk e = " + e);
            MobclickAgent.reportError(BaseApplication.instance, "installApk " + e);
        }
    }

    /** 监听下载进度的变化 */
    private class DownloadProgressObserver extends ContentObserver {
        DownloadProgressObserver() {
            // Passing handler makes onChange run on the handler's thread.
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Any change under DownloadHelper.downloadUri, including changes from other downloads,
            // triggers a progress query for this downloadId.
            refreshDownloadProgress();
        }
    }

    /** Notification点击 或 下载完成的通知 */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completeDownId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (completeDownId == downloadId) {
                // Progress is refreshed first so the dialog shows the final count before the
                // status branches run.
                refreshDownloadProgress();
                int status = downloadHelper.queryStatus(downloadId);
                // On success the installer opens only if the MD5 matches; a mismatch deletes the
                // file. On failure watching simply stops, and handleMessage shows the toast from
                // the refresh above.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    if (apkHashMatches()) {
                        onDownloadComplete();
                        installApk();
                    } else {
                        onDownloadHashMismatch();
                    }
                } else if (status == DownloadManager.STATUS_FAILED) {
                    stopWatchingDownload();
                }
                //看是否要去安装
                if(downloadFinished && intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED) &&
                        downloadHelper.queryStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL){
                    installApk();
                }
            }
        }
    }

    /** 校验下载的apk的MD5 */
    private boolean apkHashMatches() {
        try {
            // A null hash, or any exception while hashing, counts as a mismatch.
            String hash = MD5Utils.getInstance().getFileHash(apkFile);
            return hash != null && hash.equals(versionInfo.downloadmd5);
        } catch (Exception e) {
            MLog.e("CheckVersion", "apkHashMatches" + e.toString());
            return false;
        }
    }

    /** 下载的apk校验失败 */
    private void onDownloadHashMismatch() {
        // Deleting the bad file makes the next startDownload fetch it again.
        if (apkFile != null) apkFile.delete();
        DialogUtils2.showShortToast(activity, "下载失败，请重试");
        stopWatchingDownload();
    }

    /** 停止监听下载进度和完成广播 */
    private void stopWatchingDownload() {
        // Runs once for each registration made in startDownload; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        activity.getContentResolver().unregisterContentObserver(progressObserver);
        activity.unregisterReceiver(completeReceiver);
    }

    /** 刷新下载进度 */
    private void refreshDownloadProgress() {
        // The helper returns three ints, sent as arg1, arg2 and the boxed obj of message 119;
        // handleMessage reads them as downloaded bytes, total bytes and status.
        int[] bytesAndStatus = downloadHelper.queryProgress(downloadId);
        handler.sendMessage(handler.obtainMessage(119, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /** 下载完成 */
    private void onDownloadComplete() {
        // Set first so that the download dialog's button installs from now on.
        downloadFinished = true;
        InfoNotificationManager notificationManager = new InfoNotificationManager(activity);
        notificationManager.sendDownloadEndNotification("下载完成", "请点击安装程序", R.drawable.ic_launcher, apkFile);
        // The captured dialog is turned into an install prompt.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (confirmButton != null) confirmButton.setText("点击安装");
        if (titleView != null) titleView.setText("提示");
        if (messageView != null) messageView.setText("下载完成，请点击按钮安装新版本。");
        stopWatchingDownload();
    }

    /** 下载对话框 */
    private void showDownloadDialog(String middleButtonText, boolean isForceUpdate, DialogInterface.OnCancelListener cancelListener) {
        Map<String, View> dialogView = DialogUtils2.showDownloadProgressDialog(activity,
                "正在下载",
                "已下载0%",
                middleButtonText,
                null,
                new ForceUpdateClickListener(this, isForceUpdate),
                null,
                isForceUpdate,
                cancelListener);
        if (dialogView != null){
            // Views are picked from the returned map by the keys title, msgContent, btnP and
            // progressBar; a view already captured is kept, so a later dialog does not replace it.
            if (titleView == null) titleView  = (TextView) dialogView.get("title");
            if (messageView == null) messageView = (TextView) dialogView.get("msgContent");
            if (confirmButton == null) confirmButton = (Button) dialogView.get("btnP");
            if (progressBar == null) progressBar = (ProgressBar) dialogView.get("progressBar");
        }
    }

    // endregion

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 119://下载进度message
                int status = (Integer) msg.obj;
                if (isDownloadingStatus(status)) {
                    MLog.e("CheckVersion", " onLoading 进行中------------- = 总数" + msg.arg2 + "进度" + msg.arg1);
                    // For example, arg1 5242880 and arg2 10485760 give a total of 10.0 MB and 50.0
                    // percent, each passed through NumberUtils.omit2DotAfterNumber before display.
                    double totalInt = msg.arg2 / 1024.0 / 1024;
                    double totalSize = NumberUtils.omit2DotAfterNumber(totalInt);
                    if(messageView != null){
                        double percent = NumberUtils.omit2DotAfterNumber((double) msg.arg1 / msg.arg2 * 100.0);
                        messageView.setText("已下载" + percent + "%，共" + totalSize + "M。");
                        MLog.i("CheckVersion","handleMessagemsg.arg1/ msg.arg2 -->" + percent + "共" + totalSize);
                    }
                } else if(status == DownloadManager.STATUS_FAILED) {
                   // A failed status produces a toast, while a successful one changes nothing
                   // here.
                   DialogUtils2.showShortToast(activity, "下载失败，请重试");
                }
                break;
            case 98:
            case 99:
                // Messages 98 and 99 both replace the current activity with
                // EnterpriseIdentityChooseActivity using a fade.
                activity.startActivity(new Intent(activity, EnterpriseIdentityChooseActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                activity.finish();
                break;
        }
        // Returning false lets Handler also run its own handleMessage, which does nothing by
        // default.
        return false;
    }
}
