/*
 * Runs the launch screen. It requests permissions on the very first launch, sets up analytics and
 * push, runs first-open initialisation in the background, then loads the start background and
 * fetches app base info. Once a version is known, startUpdateVersion either stops for a forced
 * update or routes the user through startActivityJudge to registration, login, automatic login or
 * identity choice. Every screen this class opens is started through startActivityToIntent, which
 * applies a fade and finishes this activity. Fields such as isFirstOpenApp, needLogin and
 * isMustUpdate are set by earlier steps and read by later ones, so the steps rely on this order.
 */
package com.talnetro.hrs100.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.PermissionUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.prefs.PrefsStore;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.dto.DtoAppBaseInfo;
import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.ui.counselor.FileInfoUtils;
import com.talnetro.hrs100.dialog.AppUpdateChecker;
import com.talnetro.hrs100.storage.StartImageCache;
import com.talnetro.hrs100.startup.FirstOpenInitializer;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.PromptNetworkFailActivity;
import com.talnetro.hrs100.ui.base.RegisterActivity;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.Properties;

import org.xutils.view.annotation.ViewInject;

/**
 * 启动页面
 */
public class StartActivity extends BaseActivity implements Handler.Callback, ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String TAG = "开始页面";
    @ViewInject(R.id.btnJump)
    Button btnJump;
    int failureTimes = 0;
    @ViewInject(R.id.relativeStartBg)
    private RelativeLayout relativeStartBg;
    /**
     * Extra key for the network failure page; getAppBaseInfo sends 1 under it.
     */
    private static final String FAIL_TYPE = "error_type";
    private CountDownTimer timer;
    private boolean isFirstOpenApp = false;
    DtoAppBaseInfo dtoAppBaseInfo;
    private boolean needLogin;// 是否需要登录
    private Handler handler;
    private PrefsStore sharedPreferences = null;
    private boolean isMustUpdate;//是否强制更新
    String xgDeviceToken;
    CityDatabase operateCitiesDatabase;
    public static final int REQUEST_ALL_PERMISSION = 25;
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 33;
    public static final int REQUEST_READ_PHONE_STATE = R.layout.activity_start;
    /**
     * Stays 0 on every later launch, because initData checks permissions only while the stored
     * open count is 0.
     */
    private int needRequestPermissionCount;//需要再次申请的权限数量
    boolean timerFinish;// 倒计时是否结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it closes at once, before any layout or
        // initialisation, so the launch sequence does not run again.
        if (!isTaskRoot()) {
            finish();
            return;
        } else {
            setContentView(R.layout.activity_start);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            subTag = TAG;
            init();
        }

    }

    @Override
    protected void initData() {
        handler = new Handler(this);
        sharedPreferences = new PrefsStore(context);
        operateCitiesDatabase = new CityDatabase(context);
        // The stored open count is incremented only in StartupInitTask.onPostExecute, so it is
        // still 0 here on the first launch, and permissions are checked only then.
        if (sharedPreferences.getAppOpenTime() == 0) {
            needRequestPermissionCount = PermissionUtils.checkPermission(this, REQUEST_ALL_PERMISSION);
        }
        // With nothing to request, or on any later launch, initialisation starts at once;
        // otherwise it waits for onRequestPermissionsResult.
        if (needRequestPermissionCount == 0) {
            startInitData();
        }
        btnJump.setText("3 跳过");
        // Counts down 4000 ms in 1000 ms ticks, with the button text starting at 3.
        timer = new SplashCountDownTimer(StartActivity.this, 4000, 1000);
        timer.start();
    }

    /**
     * 执行开始前的数据初始化
     */
    private void startInitData() {
        MobclickAgent.setDebugMode(false);
        // 关闭友盟统计页面sessions功能
        MobclickAgent.openActivityDurationTrack(false);
        // Non-debug MTA settings: debug off, automatic exception capture on, instant sending.
        initMTAConfig(false);

        // 设置小米推送appid和appkey 开启信鸽辅助厂商通道，在初始化推送之前执行
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MI_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MI_PUSH_APP_KEY");
        XGPushConfig.setMzPushAppId(getApplicationContext(), "YOUR_MZ_PUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(getApplicationContext(), "YOUR_MZ_PUSH_APP_KEY");
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        // 传递的参数为ApplicationContext
        XGPushManager.registerPush(getApplicationContext(), new DeviceTokenCallback(this));
        XGPushConfig.getToken(context);
        new StartupInitTask().execute();
    }

    final void uploadDeviceToken() {
        // Sends whatever value xgDeviceToken holds at call time, with StartResultCallback handling
        // the reply.
        GeneralNetwork.getTimestamp().sendDeviceToken(xgDeviceToken, new StartResultCallback(this, context));
    }

    final void getAppBaseInfo() {
        //判断是否有网络
        if (!HardwareStateCheck.isConnectInternet(context)) {
            startActivityToIntent(new Intent(context, PromptNetworkFailActivity.class)
                    .putExtra("acTag", StartActivity.TAG).putExtra(FAIL_TYPE, 1));
        } else {
            GeneralNetwork.getTimestamp().getAppInfo(new AppBaseInfoCallback(this, context));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnJump:
                // Skip works only once base info with a version has arrived and the update is not
                // forced; before that the click does nothing. The countdown is cancelled before
                // routing.
                if (dtoAppBaseInfo != null && dtoAppBaseInfo.version != null && !isMustUpdate) {
                    if (timer != null)
                        timer.cancel();
                    startUpdateVersion(dtoAppBaseInfo.version);
                }
                break;
        }
    }

    /**
     * 设置mta配置
     *
     * @param for_debug true:用于调试，false:不需要调试
     */
    private void initMTAConfig(boolean for_debug) {
        if (for_debug) {
            StatConfig.setDebugEnable(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
        } else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
        }
    }

    /**
     * 开始更新版本
     */
    final void startUpdateVersion(EntityVersion version) {
        // needLogin comes from the version info and is read by startActivityJudge.
        needLogin = version.needLogin;
        AppUpdateChecker versionUpdate = new AppUpdateChecker(this, version);
        // On a forced update nothing is started here, and isMustUpdate stays true, which also
        // makes the skip button do nothing.
        isMustUpdate = versionUpdate.isForceUpdate();// 返回是否强制更新
        if (!isMustUpdate) {// 不强制更新，开始activity
            doStartActivity();
        }
    }

    /**
     * 真正start页面
     */
    private void doStartActivity() {
        // 启动具体页
        BaseApplication.setPersonalToken((String) null);
        // 跳转策略：判断是否首次启动、是否需要登录、是否有登录记录、是否有网络
        startActivityJudge();
    }

    /**
     * activity跳转策略
     */
    private void startActivityJudge() {
        //判断是否是首次启动app
        if (isFirstOpenApp) {
            // A first launch goes to registration regardless of needLogin.
            startActivityToIntent(new Intent(context, RegisterActivity.class).putExtra("acTag", StartActivity.TAG));
            return;
        }
        // 非首次启动，则判断是否需要登录
        if (needLogin) {// 需要登录，跳转到登录页面
            startActivityToIntent(new Intent(context, LoginActivity.class).putExtra("needJump", true).putExtra("acTag", StartActivity.TAG).putExtra("acTag", TAG));
        } else {// 不需要登录
            // The reconnect flag is also set on the automatic login paths, which do not pass
            // through startActivityToIntent here.
            BaseApplication.shouldReconnect = true;
            String username = BaseApplication.appPreferences.getUsername();
            String loginPwd = BaseApplication.appPreferences.getLoginPwd();
            String openid = BaseApplication.appPreferences.getOpenid();
            int thirdType = BaseApplication.appPreferences.getThirdType();
            //自动登录条件
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(loginPwd) && HardwareStateCheck.isConnectInternet(context)) {//有网且有账号密码登录方式，则直接登录
                // The login is given this activity's handler, whose callback is handleMessage.
                WeChatLoginManager.getInstance().login(username, loginPwd, "", "", 0, context, handler, false, true);
            } else if (!TextUtils.isEmpty(openid) && thirdType != 0 && HardwareStateCheck.isConnectInternet(context)) { //有网 有第三方openid，且有thirdType,则进行第三方登录
                WeChatLoginManager.getInstance().login("", "", "", openid, thirdType, context, handler, false, true);
            } else {//没有上次登录记录
                startActivityToIntent(new Intent(context, EnterpriseIdentityChooseActivity.class));
            }
        }
    }

    final void startActivityToIntent(Intent intent) {
        BaseApplication.shouldReconnect = true;
        startActivity(intent);
        // The fade transition is set right after startActivity so it applies to this switch;
        // finish then removes the launch screen from the back stack.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * super is not called, so the back key does nothing on the launch screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // An open_app event with the current time is sent to MTA on every resume, not only at
        // launch.
        Properties prop = new Properties();
        prop.setProperty("open_time", DateUtils.getNowStringDate()); //记录打开时间
        StatService.trackCustomKVEvent(this, "open_app", prop);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 98 and 99 both lead to identity choice. Returning false lets the Handler's own
            // handleMessage run too.
            case 98:
                startActivityToIntent(new Intent(context, EnterpriseIdentityChooseActivity.class));
                finish();
                break;
            case 99:
                startActivityToIntent(new Intent(context, EnterpriseIdentityChooseActivity.class));
                finish();
                break;
        }

        return false;
    }

    private void setStartBg() {
        try {
            //获取缓存
            EntityStartImage startImageInfo = StartImageCache.getInstance().getStartImageByDate(DateUtils.getUserDate(DateUtils.ymd));
            // With no entry for today's date, or with a missing file, the default drawable is
            // used.
            if (startImageInfo == null || !FileInfoUtils.isFileExist(startImageInfo.localpath)) {
                relativeStartBg.setBackgroundResource(R.drawable.ic_start_loading);
                return;
            } else {
                // Reading the file needs storage permission, and without it the default is used.
                // Below API 16 this branch sets no background.
                if (PermissionUtils.havePermission(this, "android.permission.READ_EXTERNAL_STORAGE", REQUEST_READ_EXTERNAL_STORAGE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        relativeStartBg.setBackground(Drawable.createFromPath(startImageInfo.localpath));
                    }
                } else {
                    relativeStartBg.setBackgroundResource(R.drawable.ic_start_loading);
                }
            }
        } catch (Exception e) {
            // Any failure while loading falls back to the default drawable.
            MLog.e("StartActivity", "setStartBg" + e.toString());
            relativeStartBg.setBackgroundResource(R.drawable.ic_start_loading);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Initialisation goes ahead whatever the grant results are; other request codes are
            // ignored.
            case REQUEST_ALL_PERMISSION:
                startInitData();
                break;
        }
    }

    /**
     * 启动时的异步初始化任务
     */
    private class StartupInitTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * 异步初始化期间的特殊处理
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            boolean needHandleException = false;
            try {
                // Runs on a background thread; any exception is logged and reported as true.
                needHandleException = FirstOpenInitializer.initOnFirstOpen(context);
            } catch (Exception e) {
                MLog.e("StartActivity", "DoInBackgroundErr");
                needHandleException = true;
            }

            return Boolean.valueOf(needHandleException);
        }

        /**
         * 异步初始化结束后的处理
         */
        @Override
        protected void onPostExecute(Boolean needToHandleException) {
            //判断是否是第一次启动
            int startTimes = sharedPreferences.getAppOpenTime();
            // Example: on the first launch the stored count is 0, so isFirstOpenApp becomes true
            // and 1 is saved; the next launch reads 1 and is not a first open.
            isFirstOpenApp = startTimes == 0;
            sharedPreferences.setAppOpenTime(++startTimes);

            //设置开机背景
            setStartBg();
            // getAppBaseInfo runs only after isFirstOpenApp is set, and startActivityJudge reads
            // that field.
            getAppBaseInfo();
        }
    }
}
