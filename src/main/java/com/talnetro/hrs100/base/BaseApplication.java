/*
 * Holds process-wide state: login tokens cached in static fields over PrefsStore, user, enterprise
 * and location data, and the list of open activities. onCreate builds the preferences store,
 * starts location updates, initializes the view and image helpers, the React Native host and the
 * chat service whose pending messages go through ChatMessageSubscriber, then registers
 * ActivityLifecycleListener for foreground tracking. Token getters return the memory copy and
 * reload it from preferences when empty; setters write both. logout wipes preferences, caches and
 * statics, disconnects the chat services, finishes every tracked activity and opens the login
 * screen.
 */
package com.talnetro.hrs100.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.XUtilsImageLoader;
import com.facebook.react.ReactPackage;
import com.github.webee.factory.ChatMessageFactoryManager;
import com.github.webee.rn.helper.RNHelperConfig;
import com.github.webee.rn.helper.ReactHelper;
import com.github.webee.rn.xrpc.XRPCPackage;
import com.github.webee.xchat.message.HandlerConfig;
import com.github.webee.xchat.message.handler.MessageHandler;
import com.github.webee.xchat.model.msg.ChatSession;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.dto.DtoCounselorInfo;
import com.talnetro.hrs100.dto.DtoEmployeeInvitationInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseSpace;
import com.talnetro.hrs100.entity.EntityEmployeeEnterpriseInfo;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityShareInfo;
import com.talnetro.hrs100.entity.EntityUserProtocol;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.prefs.PrefsStore;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.ManagerMainCloser;
import com.talnetro.hrs100.ui.counselor.CounselorChatManager;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import io.realm.react.RealmReactPackage;
import io.rong.imlib.RongIMClient;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

import rx.schedulers.Schedulers;

public class BaseApplication extends MultiDexApplication {

    /**
     * Set first thing in onCreate; static helpers such as getUrlEncodedToken and exitAllActivities
     * use it as the context when reporting errors.
     */
    public static BaseApplication instance;

    public static boolean isChatInitialized;
    public static boolean isPushSwitchOn;
    public static ChatSession chatSession;

    public static EntityXGReceiveMessage pendingPushMessage = null;

    /**
     * 5 * 60 = 300 seconds.
     */
    public static long sessionTimeoutSeconds = 5 * 60;

    /**
     * Number of activities started but not stopped, raised and lowered by
     * ActivityLifecycleListener; 0 means the app is in the background.
     */
    public static long activityStartCount;

    public static PrefsStore appPreferences;

    public static String userPhone;
    public static String channelName;
    public static List<EntityEnterprise> enterpriseList;
    public static EntityEmployeeEnterpriseInfo employeeEnterpriseInfo;
    public static DtoCounselorInfo counselorInfo;
    public static EntityShareInfo shareInfo;
    public static EntityNewCity currentCity,selectedCity,targetCity;
    public static DtoEnterpriseHomeInfo enterpriseHomeInfo;
    public static List<EntityOpenIdInfo> openIdInfoList;

    /**
     * Memory copy of the token saved in preferences; logout sets both to null, so a later
     * getPersonalToken reloads a null value until setPersonalToken is called.
     */
    private static String personalToken;  //存内存取文件
    
    /**
     * Filled lazily from the image URL and image CMS URL preferences by the append methods and
     * written through by their setters.
     */
    private static String employeeToken,enterpriseToken;

    public static double  latitude;
    public static double  longitude;
    public static double savedLatitude;
    public static double savedLongitude;
    // 个人账户余额, 当期待支付金额, 是否待确认 (账户刷新时写入)
    public static double accountBalance;
    public static double needPayMoney;
    public static boolean accountNeedConfirm;

    public static boolean isForegroundSet;

    /**
     * Built with the application as context during field initialization, before onCreate runs.
     */
    public LocationClient locationClient = new LocationClient(this);
    public LocationListener locationListener = new LocationListener();
    public static String latitudeText = null;
    public static String longitudeText = null;
    public static float locationAccuracy = 0.0f;
    public static String locationAddressText = null;
    public static String locationProvince;
    public static String locationCity;
    public static String locationDistrict;

    public static DtoEmployeeInvitationInfo invitationInfo;
    public static DtoEnterpriseSpace enterpriseSpace;


    public static String accessToken;
    public static boolean isAndroidInReview;
    public static boolean isLoggedIn = false;
    /**
     * 是否自动登录
     */
    public static boolean isAutoLoginEnabled;
    public static boolean isInitialized = false;
    public static boolean isSplashShown = false;

    //记录当前展示的activity
    public static List<Activity> activityStack = new LinkedList<>();

    public static XUtilsImageLoader imageLoader;

    public static List<EntityUserProtocol> userProtocols;
    public static String pendingTag = "";
    public static boolean isTokenRefreshing = false;
    public static boolean isPushEnabled;
    public static int unreadMessageCount;
    public static boolean shouldReconnect;
    public static boolean isNetworkAvailable = false;

    public static boolean isMessageReceived = false;

    /**
     * Chooses the token by type, personal and employee both using getPersonalToken and enterprise
     * using getAccessToken, then URL-encodes it as UTF-8, e.g. a+b/c becomes a%2Bb%2Fc. Any other
     * type returns the empty string. A null token makes URLEncoder.encode throw, and the catch
     * logs, reports to analytics and returns the empty string, so callers never receive null.
     */
    public static String getUrlEncodedToken(ConstantTokenType tokenType) {
        String token = "";
        try {
            switch (tokenType) {
                case PERSONAL_TOKEN:
                case EMPLOYEE_TOKEN:
                    token = URLEncoder.encode(getPersonalToken(), "UTF-8");
                    break;
                case ENTERPRISE_TOKEN:
                    token = URLEncoder.encode(getAccessToken(), "UTF-8");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MLog.e("BaseApplication", "tokenWithUrlEncode" + e.toString());
            token = "";
            MobclickAgent.reportError(instance, "tokenWithUrlEncode " + e);
        }
        return token;
    }

    @Override
    public void onCreate() {
        // instance and appPreferences are assigned before initLocation and super.onCreate, because
        // the token getters and later setup read them.
        instance = this;
        appPreferences = new PrefsStore(instance);
        initLocation();
        super.onCreate();
        // xUtils is initialized before the image loader is built and before any activity or
        // fragment injects views with x.view().
        x.Ext.init(this);
        imageLoader = new XUtilsImageLoader(this);
        //加载React插件
        initReactNative();

        // Runs after initReactNative, since it attaches the chat to ReactHelper's host;
        // ReactHelper.start follows afterwards.
        initChatService();

        RNHelperConfig.setDebug(false);
        ReactHelper.start();

        RongIMClient.init(this);
        // Registered last, so foreground counting begins with the first activity started after all
        // services are set up.
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    private void initReactNative() {
        // An empty options map handed to XRPCPackage; no reference to it is kept here.
        HashMap<String, Bundle> xrequestOptionsMap = new HashMap<>();
        ReactHelper.init(this, false, Arrays.<ReactPackage>asList(
                // realm
                new RealmReactPackage(),
                // xrpc
                new XRPCPackage(xrequestOptionsMap)
        ));
    }

    private void initChatService() {
        // Attaches the shared chat to the React host, adds a MessageHandler under the empty-string
        // key, then subscribes ChatMessageSubscriber to pending outgoing messages on the io
        // scheduler, so each one is dispatched off the main thread.
        ChatHolder.chat.attach(ReactHelper.getHost());

        ChatMessageFactoryManager chatMessageFactoryManager = new ChatMessageFactoryManager();
        ChatHolder.chat.addHandler("", new MessageHandler(chatMessageFactoryManager, HandlerConfig.DEFAULT));
        ChatHolder.chat.pendingMessages().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ChatMessageSubscriber(this));
    }


    /**
     * Runs before super.onCreate using the client built at field initialization; the listener is
     * registered before the options are applied and before the final call on the client.
     */
    private void initLocation() {
        locationClient.b(locationListener);

        LocationClientOption option = new LocationClientOption();

        option.b(false);
        option.a("bd09ll");//百度经纬度坐标
        option.a(60*1000);
        option.a(true);

        locationClient.a(option);
        locationClient.c();//开始
    }

    /**
     * Copies each non-null location result into the static location fields; a null result leaves
     * the previous values in place, so readers may see older data rather than nulls.
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void a(BDLocation location) {
            if (location != null) {
                longitudeText = String.valueOf(location.c());
                latitudeText = String.valueOf(location.b());
                locationAddressText = location.i();
                locationAccuracy = location.d();
                locationProvince = location.j();
                locationCity = location.k();
                locationDistrict = location.l();
            }
        }
    }

    @Override
    public void onTerminate() {
        if (locationClient != null) {
            if (locationClient.b()) {
                locationClient.d();
            }
        }
        super.onTerminate();
    }

    /**
     * Order: push unregistering, then preference and cache wipes, then in-memory statics, then
     * chat disconnects and activity teardown, and the login screen last, so it starts with no
     * stored credentials left.
     */
    public void logout() {
        XGPushManager.unregisterPush(this);//取消信鸽推送

        appPreferences.setUsername(null); //用户隐私信息。。。清理
        appPreferences.setNickname(null);
        appPreferences.setPhoneNumber(null);
        appPreferences.setEmail(null);
        appPreferences.setEmailState(0);
        appPreferences.setLoginPwd(null);

        appPreferences.setToken(null);
        appPreferences.setEnterpriseToken(null);
        appPreferences.setOpenid(null);
        appPreferences.setThirdType(0);
        appPreferences.setOrgId(0);
        appPreferences.setOrgName(null);
        appPreferences.setGroupId(0);
        appPreferences.setGroupName(null);

        UserAuthCache.getInstance().clear();
        UserInfoCache.getInstance().clear();//用户信息清理
        RYTokenCache.getInstance().clear();
        invitationInfo = null;
        enterpriseSpace = null;
        chatSession = null;
        EnterpriseBindInfoCache.getInstance().clear();
        EnterpriseCache.getInstance().clear();
        shareInfo = null;
        MessageCountCache.getInstance().clear();//清除消息数目
        employeeEnterpriseInfo = null;
        currentCity = null;
        selectedCity = null;
        targetCity = null;
        counselorInfo = null;
        enterpriseHomeInfo = null;
        enterpriseList = null;
        // The list is emptied in place rather than set to null, so any other holder of the same
        // list object sees it cleared; a null or empty list is skipped.
        if (!ListUtils.isEmpty(openIdInfoList)){
            openIdInfoList.clear();
        }
        latitude =  0.0;
        longitude = 0.0;
        personalToken = null;   //处于内存当中
        accessToken = null;

        isLoggedIn = false;

        RongYunManager.getInstance().disconnectRongYun();
        CounselorChatManager.getInstance().disconnect();
        exitAllActivities();
        ManagerMainCloser.finishManagerMainAndClear();
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than an activity; the extras pass needJump true, isAutoLogin false and an acTag.
        startActivity(new Intent(this, LoginActivity.class)
                .putExtra("needJump",true)
                .putExtra("isAutoLogin",false)
                .putExtra("acTag","开始页面")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Acts only when the cached user info is null; unlike logout it clears no tokens, leaves
     * tracked activities other than those ManagerMainCloser closes, and sends no acTag extra.
     */
    public void redirectToLoginIfNeeded() {
        if (UserInfoCache.getInstance().getUserInfo() == null) {
            ManagerMainCloser.finishManagerMainAndClear();
            startActivity(new Intent(BaseApplication.instance, LoginActivity.class)
                    .putExtra("needJump",true)
                    .putExtra("isAutoLogin",false)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Returns the memory copy, reloading it from the enterprise token preference when null or
     * empty; setAccessToken writes both so they stay in step.
     */
    public static String getAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = appPreferences.getEnterpriseToken();
        }
        return accessToken;
    }

    public static void setAccessToken(String newAccessToken) {
        accessToken = newAccessToken;
        BaseApplication.appPreferences.setEnterpriseToken(newAccessToken);
    }

    public static String getPersonalToken() {
        if (TextUtils.isEmpty(personalToken)) {
            personalToken = appPreferences.getToken();
        }
        return personalToken;
    }

    public static void setPersonalToken(String personalToken) {
        BaseApplication.personalToken = personalToken;
        BaseApplication.appPreferences.setToken(personalToken);
    }
    /**
     * Concatenates the stored prefix, loaded from the image URL preference when the memory copy is
     * empty, with the argument, e.g. prefix P and argument a.png give Pa.png.
     */
    public static String appendToEmployeeToken(String toAppendedUrlString) {
        if (TextUtils.isEmpty(employeeToken)) {
            employeeToken = appPreferences.getImageUrl();
        }
        return employeeToken + toAppendedUrlString;
    }

    public static void setEmployeeToken(String employeeToken) {
        BaseApplication.employeeToken = employeeToken;
        appPreferences.setImageUrl(employeeToken);
    }
    /**
     * Stores the value in memory and in the image CMS URL preference, which
     * appendToEnterpriseToken reads back when its memory copy is empty.
     */
    public static void setEnterpriseToken(String headImgUrl) {
        enterpriseToken = headImgUrl;
        appPreferences.setImageCmsUrl(enterpriseToken);
    }
    /**
     * 图片Url拼接上保存的地址前缀。
     * @param toAppendedUrlString 待拼接的图片地址。
     * @return 拼接后的图片url。
     */
    public static String appendToEnterpriseToken(String toAppendedUrlString) {
        if (TextUtils.isEmpty(enterpriseToken)) {
             enterpriseToken = appPreferences.getImageCmsUrl();
        }
        return enterpriseToken + toAppendedUrlString;
    }


    /**
     * 将所有已经 打开的activity销毁掉，退出程序
     * @return 已关闭的activity的个数
     */
    public static int exitAllActivities() {
        // Walks from the newest entry down so the latest activity finishes first; null entries are
        // skipped and not counted, e.g. [A, null, C] finishes C then A and returns 2. finish()
        // only schedules destruction, so removeActivity from onDestroy runs later and does not
        // alter the list during the loop. An exception is logged and reported, leaves the list
        // uncleared and returns the count reached so far.
        int count = 0;
        try {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                    count++;
                }
            }
            activityStack.clear();
        } catch (Exception e) {
            Log.e("BaseApplication", e.toString());
            MobclickAgent.reportError(instance, "exitAllActivity " + e);
        }
        return count;
    }

    /**
     * Appends aty as the newest entry and returns the new size, e.g. 3 when two were tracked;
     * BaseActivity.init is the caller, and removeActivity and exitAllActivities take entries out.
     */
    public static int pushActivity(Activity aty) {
        activityStack.add(aty);
        return activityStack.size();
    }
    /**
     * Null is ignored, and an activity not in the list leaves it unchanged.
     */
    public static void removeActivity(Activity aty) {
        if (aty != null)
            activityStack.remove(aty);
    }

    /**
     * Written by ActivityLifecycleListener each time an activity starts, and still points at that
     * activity after it stops until another one starts.
     */
    public Activity currentActivity;

}
