/*
 * Static singleton that drives the customer-service chat through ChatHolder.chat. fetchChatInfo
 * requests connection info with the user's IM token; ChatInfoCallback caches it, calls connect,
 * and then calls joinGroupChat, which reads the group id from RYTokenCache and starts the
 * chat-list load and subscription. connect registers StatusHandler, which keeps the state field
 * current, and MessageHandler. sendMessage sends only when state is CONNECTED, and otherwise
 * reconnects from the cached info. showNotification posts a system notification whose tap is
 * broadcast to NotificationClickReceiver, and uploadAndSend hands a message to FileSendAction for
 * upload and resend.
 */
package com.talnetro.hrs100.ui.counselor;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dxl.utils.utils.MLog;
import com.github.webee.promise.Promise;
import com.github.webee.xchat.Status;
import com.google.gson.Gson;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.observer.MessageManager;
import com.talnetro.hrs100.receive.NotificationClickReceiver;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.storage.XChatInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;

import org.xutils.http.RequestParams;

import rx.Observable;

/**
 * 在线客服操作类
 */
public class CounselorChatManager {
    private static CounselorChatManager instance;
    /**
     * Last state reported by StatusHandler; it stays null until the first status arrives after
     * connect.
     */
    public Status.State state;
    static Gson gson;
    /**
     * Holds the chat-list subscription from startChatList; cancelSubscription unsubscribes it but
     * keeps the reference.
     */
    private rx.Subscription subscription;
    static MessageManager chatCache;
    /**
     * Starts from the persisted id. showNotification increments it before each notify and saves it
     * back, so ids keep rising across restarts.
     */
    public int notificationId = BaseApplication.appPreferences.getNotificationId();
    /**
     * Rebuilt by createSubscription for each group; ChatListStartRunnable and ChatListSubscriber
     * call into it.
     */
    com.github.webee.promise.b.a_2 chatListPromise;

    private CounselorChatManager() {
    }

    /**
     * The first call also creates the shared Gson and MessageManager statics that the package
     * callbacks read, so getInstance must run before any of those callbacks.
     */
    public static CounselorChatManager getInstance() {
        if (instance == null) {
            instance = new CounselorChatManager();
            gson = new Gson();
            chatCache = MessageManager.getInstance();
        }

        return instance;
    }

    public static ConstantTokenType getTokenType() {
        // Defaults to PERSONAL_TOKEN when no user is cached or the login code is not listed. For
        // example, code 3 gives ENTERPRISE_TOKEN, while codes 1 and 2 give PERSONAL_TOKEN.
        ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;
        EntityUserInfo userInfoModel = UserInfoCache.getInstance().getUserInfo();
        if (userInfoModel != null) {
            switch (UserAccountManager.getInstance().getLoginCode(userInfoModel.userMemberId)) {
                case 1:
                case 2:
                    tokenType = ConstantTokenType.PERSONAL_TOKEN;
                    break;
                case 3:
                    tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
                    break;
            }
        }
        return tokenType;
    }


    /**
     * 获取客服的token ws_url用户名之类的
     */
    public void fetchChatInfo() {
        EntityUserInfo userInfoModel = UserInfoCache.getInstance().getUserInfo();
        // No request is sent unless a cached user holds a non-empty newImToken; the token travels
        // in the X-CUSTOMER-JWT header.
        if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.newImToken)) {
            RequestParams params = new RequestParams("https://cs.counselor.example/api/customer/xchat");
            params.setHeader("X-CUSTOMER-JWT", userInfoModel.newImToken);
            HttpHelper.sendRequest(params, new ChatInfoCallback(this));
        }
    }


    /**
     * 有群组ID时开始加载会话列表
     */
    public void joinGroupChat() {
        DtoRYToken ryTokenModel = RYTokenCache.getInstance().getRYToken();
        // Without a cached group id the chat list is never started.
        if (ryTokenModel == null || TextUtils.isEmpty(ryTokenModel.newImGroupId)) {
            return;
        }
        startChatList(ryTokenModel.newImGroupId);
    }


    /**
     * 建立连接
     */
    public boolean connect(String token, String userName, String wsUrl, Handler h, com.github.webee.c.a.f chatMsg) {
        // Returns false only for a null token. Otherwise it starts the connection and returns true
        // at once, before the outcome is known; the outcome arrives through ConnectDoneHandler or
        // ConnectErrorHandler.
        if (token == null) {
            return false;
        }

        ChatHolder.chat.a(userName, wsUrl, token).a(new ConnectDoneHandler(this, h, chatMsg)).b(new ConnectErrorHandler(this, h));


        // Status updates are produced on an io thread and delivered on the main thread, so
        // StatusHandler writes state on the main thread.
        ChatHolder.chat.c().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StatusHandler(this));

        // onBackpressureBuffer queues items when the main thread falls behind, instead of failing
        // with a backpressure error.
        ChatHolder.chat.e().subscribeOn(rx.schedulers.Schedulers.io()).onBackpressureBuffer().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MessageHandler(this));
        return true;
    }


    public void disconnect() {
        // The chat-list subscription is cancelled before a() is called on the chat.
        cancelSubscription();
        ChatHolder.chat.a();
    }


    @SuppressLint("NewApi")
    public void showNotification() {
        // 更新通知ID
        notificationId++;
        // 创建通知构建器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.instance);


        //setSmallIcon设置小图标
        builder.setSmallIcon(R.drawable.ic_launcher);
        //设置文本
        builder.setContentText("乐乐客服回复了您一条消息，点击查看");

        EntityXGReceiveMessage messEntity = new EntityXGReceiveMessage();
        messEntity.title = "";
        messEntity.content = "乐乐客服回复了您一条消息，点击查看";
        messEntity.pmode = "native";
        messEntity.pname = "在线咨询";
        messEntity.name = "在线咨询";
        messEntity.url = "OnlineCounselor";
        // The entity id is the same value later passed to notify.
        messEntity.id = notificationId;
        messEntity.orgId = UserAccountManager.getInstance().getCurrentLoginOrgId();
        messEntity.identity = UserAccountManager.getInstance().getLoginCode(UserInfoCache.getInstance().getUserMemberId());
        messEntity.userId = UserAccountManager.getInstance().getUserId();


        // 点击通知时发送广播给 NotificationClickReceiver
        Intent InIntent = new Intent(BaseApplication.instance, NotificationClickReceiver.class);
        InIntent.putExtra("entity1", messEntity);


        InIntent.setAction("notification_click_action");
        // FLAG_CANCEL_CURRENT with the fixed request code 1 cancels any earlier pending intent for
        // the same intent, so only the newest one stays valid.
        PendingIntent fullscreenPendingIntent = PendingIntent.getBroadcast(BaseApplication.instance, 1, InIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(fullscreenPendingIntent);
        builder.setAutoCancel(true);
        //预定效果：灯光
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        //预定效果：铃声
        builder.setDefaults(Notification.DEFAULT_SOUND);
        //预定效果；振动
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        //预定效果：以上全部
        builder.setDefaults(Notification.DEFAULT_ALL);

        // Each setDefaults call replaces the previous value, so DEFAULT_ALL is the one that takes
        // effect.
        Notification notification = builder.build();

        NotificationManager mNotificationManager = (NotificationManager) BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);


        // Android 5.0 以上设置可见性和类别
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setCategory(Notification.CATEGORY_MESSAGE);
        }


        builder.addAction(R.drawable.ic_launcher, "您有新的乐乐客服消息", fullscreenPendingIntent);


        builder.setUsesChronometer(true);

        builder.setFullScreenIntent(fullscreenPendingIntent, true);//悬挂式


        notification.flags |= Notification.FLAG_AUTO_CANCEL;


        mNotificationManager.notify(notificationId, notification);

        BaseApplication.appPreferences.setNotificationId(notificationId);
    }


    public void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    /**
     * The wrapper must be assigned before subscribe, because ChatListSubscriber calls into
     * chatListPromise as soon as the stream emits.
     */
    private rx.Subscription createSubscription(String groupId) {
        final String id = groupId;
        chatListPromise = new com.github.webee.promise.b.a_2(new ChatListPromiseSupplier(this, id), false);
        rx.Subscription sub = ChatHolder.chat.d().subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new ChatListSubscriber(this));

        return sub;
    }

    final Promise loadChatList(String groupId) {
        Log.i("ChatList", "获取会话列表开始");
        // The list handler is ChatListCallback, the Throwable handler is ErrorPrinter, and
        // ChatListDoneRunnable is attached last. The returned Promise lets callers chain further
        // steps.
        return ChatHolder.chat.a(new String[]{groupId}).a(com.github.webee.a.a.a_2.a()).a(new ChatListCallback(this)).b(new ErrorPrinter(this)).a(new ChatListDoneRunnable(this));
    }

    /**
     * Overwrites the previous subscription reference, so callers should call cancelSubscription
     * first, as ChatInfoCallback does. The first load is chained to ChatListStartRunnable.
     */
    public void startChatList(String groupId) {
        subscription = createSubscription(groupId);
        loadChatList(groupId).a(new ChatListStartRunnable(this));
    }


    /**
     * 上传服务器获取地址 并且重新获得消息并发送
     */
    public static void uploadAndSend(final com.github.webee.xchat.b_2 mMessage, String mPath) {
        // The wrapper is read from mMessage.b before the upload; UploadResultCallback later
        // rebuilds the message according to its runtime class.
        final com.github.webee.c.a.f chatMessageWrapper = mMessage.b;

        // subscribeOn(io) affects only the emission of the single item; observeOn runs
        // FileSendAction on the main thread, where the upload request is issued.
        Observable.just(mMessage).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FileSendAction(mPath, chatMessageWrapper));
    }


    /**
     * Returns true only when the message was handed to the chat while CONNECTED. Otherwise it
     * starts a reconnect from cached info and returns false, and the caller's Handler later gets
     * 99 or 98 instead. An exception is logged and also yields false.
     */
    public boolean sendMessage(String chatMessage, final com.github.webee.c.a.f chatMsg, Handler h) {

        boolean flag = false;
        try {
            if (state != null && state == Status.State.CONNECTED) {
                ChatHolder.chat.b(chatMessage, chatMsg);
                flag = true;
            } else {

                connectWithSavedInfo(h, chatMsg);
            }
        } catch (Exception e) {
            MLog.e("XChatUtils", "sendMessage" + e.toString());
        }


        return flag;
    }

    /**
     * 从缓存读取连接信息并重新连接
     */
    void connectWithSavedInfo(Handler h, com.github.webee.c.a.f chatMsg) {
        // Does nothing when no info is cached, and in that case the caller's Handler receives
        // neither message.
        EntityXChatInfo chatInfo = XChatInfoCache.getInstance().getXChatInfo();
        if (chatInfo != null) {
            connect(chatInfo.token, chatInfo.username, chatInfo.ws_url, h, chatMsg);
        }
    }
}
