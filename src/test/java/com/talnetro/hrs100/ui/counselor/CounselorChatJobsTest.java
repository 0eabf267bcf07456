/*
 * Tests the counselor chat under Robolectric: the xchat ConversationActivity, the RongCloud
 * ConversationRYActivity, the counselor card, the common-questions list and the chat row adapter.
 * Most tests first cache a signed-in user and chat connection info through session. They then
 * connect the shared chat client as staff to plant messages, and reconnect as the customer before
 * opening the screen. Before each test RxJava's IO scheduler is swapped for the immediate one so
 * background work runs in line. After each test it is restored, the server is stopped and the
 * session timeout that one test changes is put back.
 */
package com.talnetro.hrs100.ui.counselor;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.github.webee.xchat.b.e;
import com.github.webee.xchat.model.User;
import com.github.webee.xchat.model.msg.b_2;
import com.github.webee.xchat.model.msg.c;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.backend.BackendStandIn;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.dto.DtoCounselorInfo;
import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.entity.chat.ChatMessage;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.storage.XChatInfoCache;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;
import com.talnetro.hrs100.ui.information.QuestionFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The counselor chat (xchat): opening it, sending, paging back, copying and opening, contacts, the card. */
@RunWith(RobolectricTestRunner.class)
public class CounselorChatJobsTest {
    /** Each test its own chat: the chat client keeps its chats for the whole run. */
    private final String chat = "group:" + System.nanoTime();
    /**
     * Set only by tests that call backend, so stopServer checks it for null.
     */
    private BackendStandIn server;

    @Before
    public void subscribeAtOnce() {
        // Work scheduled on Schedulers.io() runs on the calling thread, so requests and chat
        // subscriptions finish inside the step that starts them.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void stopServer() {
        // Undoes the scheduler hook so it does not carry into later tests.
        RxJavaHooks.reset();
        if (server != null) {
            server.stop();
        }
        // The counselor card test makes the app set this to 600 from sendLimit; this puts back 5 *
        // 60 = 300 seconds.
        BaseApplication.sessionTimeoutSeconds = 5 * 60;
    }

    /** A signed-in customer whose chat token and connection info are cached. */
    static void session(String chat) {
        // Static so other tests can reuse it. Fills the caches the chat reads: user 7, personal
        // token tk, the chat id as newImGroupId, and xchat user customer:7 with token xt.
        EntityUserInfo user = new EntityUserInfo();
        user.userMemberId = 7;
        UserInfoCache.getInstance().saveUserInfo(user);
        BaseApplication.setPersonalToken("tk");
        DtoRYToken token = new DtoRYToken();
        token.newImGroupId = chat;
        RYTokenCache.getInstance().saveRYToken(token);
        EntityXChatInfo info = new EntityXChatInfo();
        info.username = "customer:7";
        info.token = "xt";
        info.ws_url = "ws://chat.example";
        XChatInfoCache.getInstance().saveXChatInfo(info);
        // Clears globals an earlier test may have set. With counselorInfo null the screen shows
        // the default counselor name that the first test checks.
        BaseApplication.unreadMessageCount = 0;
        BaseApplication.counselorInfo = null;
    }

    /** Connects the chat client as the user; the status reaches the app on the main thread. */
    static void connectAs(String user) {
        // Tests connect as staff:1 to post messages into the chat, then as customer:7 so those
        // messages arrive as received.
        CounselorChatManager.getInstance().connect("xt", user, "ws://chat.example", null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void backend(String methods) {
        // Points the app at the server as StandInRun.start does, but without the SESSION entries,
        // so only the given methods are served.
        server = BackendStandIn.start(methods);
        System.setProperty("hrs100.api", server.url());
    }

    private ConversationActivity open(Intent intent) {
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    private Intent chatIntent() {
        // Carries this test's chat id and the customer user; the first test shows that a screen
        // opened without chatId finishes.
        return new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("chatId", chat).putExtra("user", "customer:7");
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item in the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theChatOpensWithItsIdsOnceConnectedAndShowsTheCounselorsMessages() {
        session(chat);
        connectAs("staff:1");
        // Sent while connected as staff, so once the customer connects this is a received message
        // in the history.
        ChatHolder.chat.sendMessage(chat, e.b("您好，我是您的顾问"));
        // While disconnected the offline paths are checked: the helper only toasts, sending fails,
        // and a screen without chatId closes.
        CounselorChatManager.getInstance().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EnterConversationHelper.getInstance().startConversation(home);
        assertEquals("正在连接，请稍后重试", toast());
        ConversationActivity offline = open(chatIntent());
        type(offline, R.id.editMessage, "在吗");
        click(offline, R.id.btnSend);
        assertEquals("连接失败，请重新登录或稍后重试！", toast());
        // Without chatId the screen finishes itself and shows a data-error toast.
        assertTrue(open(new Intent().putExtra("user", "customer:7")).isFinishing());
        assertEquals("数据异常,请稍后重试", toast());

        connectAs("customer:7");
        // Drains the intents recorded so far, so the next nextStarted returns the conversation the
        // helper starts.
        while (nextStarted() != null) {
            // earlier screens
        }
        EnterConversationHelper.getInstance().startConversation(home);
        ConversationActivity screen = open(nextStarted());
        // History loads asynchronously; one message, the staff greeting, is expected, typed
        // RECEIVED.
        await(() -> screen.historyMessageAdapter.getCount() == 1);
        ChatMessage first = screen.historyMessageAdapter.getMessage(0);
        assertEquals("您好，我是您的顾问", first.getMessage());
        assertEquals(ChatMessage.Type.RECEIVED, first.getType());
        assertEquals("人事顾问：人事社保管家", text(screen, R.id.textCounselorName));
    }

    @Test
    public void aTextIsSentAtOnceAndAPictureIsSentWithTheAddressOfItsUpload() throws Exception {
        backend("{\"base_IMGeneralUploadFiles\": {\"filepath\": \"http://files.example/p.png\"}}");
        session(chat);
        connectAs("customer:7");
        ConversationActivity screen = open(chatIntent());
        // Text made only of spaces hides the send button, and any non-blank text shows it.
        type(screen, R.id.editMessage, "   ");
        assertEquals(View.GONE, screen.btnSend.getVisibility());
        type(screen, R.id.editMessage, "社保怎么交？");
        assertEquals(View.VISIBLE, screen.btnSend.getVisibility());
        click(screen, R.id.btnSend);
        await(() -> screen.historyMessageAdapter.getCount() == 1);
        assertEquals("", text(screen, R.id.editMessage));
        assertEquals("社保怎么交？", ((e) screen.historyMessageAdapter.getMessage(0).msg.g).a);

        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The picture path is set directly on the screen instead of coming from a camera or
        // gallery.
        screen.bigPicPath = picture.getPath();
        click(screen, R.id.btnSendPic);
        // Waits for both the second row and the recorded upload request, so the checks below see
        // the finished send.
        await(() -> screen.historyMessageAdapter.getCount() == 2 && server.requests().stream()
                .anyMatch(r -> r.name.equals("base_IMGeneralUploadFiles")));
        assertEquals(3, screen.historyMessageAdapter.getItemViewType(1));
        // the picture is sent once, with the address of its upload
        assertEquals("http://files.example/p.png", ((com.github.webee.xchat.b.b_2) screen.historyMessageAdapter.getMessage(1).msg.g).b);
    }

    @Test
    public void pullingDownLoadsTheEarlierMessages() {
        session(chat);
        connectAs("staff:1");
        // Thirty-five messages, more than the first load shows.
        for (int i = 1; i <= 35; i++) {
            ChatHolder.chat.sendMessage(chat, e.b("第" + i + "条"));
        }
        connectAs("customer:7");
        ConversationActivity screen = open(chatIntent());
        // The first load shows the latest 30, messages 6 to 35, so row 0 is 第6条.
        await(() -> screen.historyMessageAdapter.getCount() == 30);
        assertEquals("第6条", screen.historyMessageAdapter.getMessage(0).getMessage());
        // onRefresh is the pull-down handler; it brings in the 5 older messages, for 35 rows with
        // 第1条 at row 0.
        screen.onRefresh();
        await(() -> screen.historyMessageAdapter.getCount() == 35);
        assertEquals("第1条", screen.historyMessageAdapter.getMessage(0).getMessage());
    }

    @Test
    public void longPressCopiesATextAndTappingAFileOpensIt() {
        session(chat);
        connectAs("staff:1");
        ChatHolder.chat.sendMessage(chat, e.b("请填写这份合同"));
        // A file message with its name, address and size 2048; it becomes the second row.
        ChatHolder.chat.sendMessage(chat, com.github.webee.xchat.b.a_2.b("合同.pdf", "http://files.example/c.pdf", 2048));
        connectAs("customer:7");
        ConversationActivity screen = open(chatIntent());
        await(() -> screen.historyMessageAdapter.getCount() == 2);
        AutoListView list = screen.listViewMessage;
        // Positions here are one more than the adapter index: 1 is the text and 2 the file.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals("请填写这份合同", clipboard());
        assertEquals("消息已复制到粘贴板", toast());

        // Drains the start-ups so the intent from the file tap is the next one.
        while (nextStarted() != null) {
            // the chat's own start-ups
        }
        list.performItemClick(null, 2, 2);
        Intent file = nextStarted();
        assertEquals(DownloadAndSeeDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("合同.pdf", file.getStringExtra("fileName"));
        assertEquals("http://files.example/c.pdf", file.getStringExtra("filePath"));
    }

    @Test
    public void theCounselorIsDialledAndTheWeChatIdCopied() {
        session(chat);
        connectAs("customer:7");
        DtoCounselorInfo counselor = new DtoCounselorInfo();
        counselor.trueName = "王顾问";
        counselor.phone = "4008001234";
        counselor.weiXin = "wang-hr";
        // Set before the screen opens, so the header shows this name instead of the default.
        BaseApplication.counselorInfo = counselor;
        ConversationActivity screen = open(chatIntent());
        assertEquals("人事顾问：王顾问", text(screen, R.id.textCounselorName));
        while (nextStarted() != null) {
            // the chat's own start-ups
        }
        // The tap yields ACTION_DIAL with a tel: URI built from the phone field. Dialling this way
        // needs no call permission.
        click(screen, R.id.imageCounselorMobile);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // Copies weiXin to the clipboard and shows the shared message dialog.
        click(screen, R.id.imageCounselorWeixin);
        assertEquals("wang-hr", clipboard());
        assertTrue(DialogUtils2.messageDialog.isShowing());
        // Hides the counselor info bar.
        click(screen, R.id.imageShowToHide);
        assertEquals(View.GONE, screen.relativeCounselorNameInfo.getVisibility());
    }

    @Test
    public void theCounselorCardLoadsTheCounselorWithTheServiceDefaults() {
        // The reply carries sendLimit 600, which ends up in BaseApplication.sessionTimeoutSeconds;
        // stopServer resets it.
        backend("{\"adv_GetCounselorInfo\": {\"trueName\": \"王顾问\", \"phone\": \"4008001234\", \"sendLimit\": 600}}");
        session(chat);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SICounselorFragment card = new SICounselorFragment();
        // commitNow attaches the fragment at once, so its views exist before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        await(() -> "王顾问".equals(card.textCounselorName.getText().toString()));
        assertEquals("4008001234", card.textCounselorTelPhone.getText().toString());
        // The reply has no email, so the card falls back to AppConstants.kefuEmail.
        assertEquals(AppConstants.kefuEmail, card.textCounselorEmail.getText().toString());
        assertEquals(600, BaseApplication.sessionTimeoutSeconds);
    }

    @Test
    public void theCommonQuestionsLoadTheirNextPageOnAPullUp() {
        // One page of 10 questions with totalCount 25 is served for both page 1 and page 2. The
        // total of 25 tells the list that more remain after 10 rows.
        StringBuilder page = new StringBuilder("{\"totalCount\": 25, \"itemList\": [");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? ", " : "").append("{\"id\": ").append(i).append(", \"name\": \"问题").append(i).append("\"}");
        }
        page.append("]}");
        backend("{\"questionLabelList\": {\"totalCount\": 1, \"itemList\": [{\"id\": 1, \"name\": \"社保\"}]},"
                + " \"questionList\": [{\"if\": {\"pageIndex\": \"1\"}, \"reply\": " + page + "},"
                + " {\"if\": {\"pageIndex\": \"2\"}, \"reply\": " + page + "}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionFragment questions = new QuestionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();
        ListView list = host.findViewById(R.id.listQuestion);
        await(() -> list.getAdapter().getCount() == 10);
        // Calls the pull-up handler directly; page 2 adds 10 rows, giving 20.
        questions.onFooterLoad(null);
        await(() -> list.getAdapter().getCount() == 20);
    }

    @Test
    public void theRongCloudChatPagesItsHistoryAndShowsASentTextAsMine() {
        // A template with the message ID and text as %s placeholders. content is JSON nested
        // inside a string, hence the escaped quotes.
        String page = "{\"totalCount\": 2, \"itemList\": [{\"ID\": \"%s\", \"SenderType\": \"adviser\", \"SenderTime\":"
                + " \"2024-01-01 10:00:00\", \"toUserId\": \"adviser-3\", \"objectName\": \"RC:TxtMsg\","
                + " \"content\": \"{\\\"content\\\": \\\"%s\\\"}\"}]}";
        // A request with lastId m9 gets the older m8 (早上好); the unconditioned entry replies with
        // m9 (您好).
        backend("{\"adv_GetHistoryMessages\": [{\"if\": {\"lastId\": \"m9\"}, \"reply\": " + String.format(page, "m8", "早上好")
                + "}, {\"reply\": " + String.format(page, "m9", "您好") + "}]}");
        session(chat);
        RongYunManager.getInstance().connectRongYun2("7");
        ConversationRYActivity screen = Robolectric.buildActivity(ConversationRYActivity.class,
                new Intent().putExtra("targetId", "counselor").putExtra("userId", "7")).setup().get();
        await(() -> screen.uiEntityConversation.messageList.size() == 1);
        // Pull-down sends the oldest shown id, m9, and the reply puts m8 in front at index 0.
        screen.onRefresh();
        await(() -> screen.uiEntityConversation.messageList.size() == 2);
        assertEquals("m8", screen.uiEntityConversation.messageList.get(0).ID);

        type(screen, R.id.editMessage, "请问");
        click(screen, R.id.btnSend);
        await(() -> screen.uiEntityConversation.messageList.size() == 3);
        io.rong.imlib.model.Message sent = screen.uiEntityConversation.messageList.get(2).message;
        assertEquals("我", sent.getObjectName());
        // the last message is older than the session limit, so the text goes to the counselor
        assertEquals("counselor", sent.getTargetId());
        // After sending, the button is clickable again and the progress hidden, so the screen is
        // ready for the next message.
        assertTrue(screen.btnSend.isClickable());
        assertEquals(View.GONE, screen.imageProgress.getVisibility());
        assertEquals("", text(screen, R.id.editMessage));
    }

    @Test
    public void aCounselorsReplyRaisesTheUnreadCountAndInTheBackgroundIsNotifiedButTheUsersOwnMessageIsNot() {
        session(chat);
        connectAs("customer:7");
        // Starts following the chat so that new messages reach the unread count and notifications.
        CounselorChatManager.getInstance().startChatList(chat);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Count 0 puts the app in the background and 1 in the foreground. The user's own message,
        // sent at 0, gives neither a count nor a notification.
        BaseApplication.activityStartCount = 0;
        ChatHolder.chat.sendMessage(chat, e.b("在吗"));
        BaseApplication.activityStartCount = 1;
        ChatHolder.chat.receive(chat, "staff:1", e.b("您好"));
        // The count of 1 comes from the staff reply alone; in the foreground it is not notified.
        await(() -> MessageCountCache.getInstance().getMessageCount() != null
                && MessageCountCache.getInstance().getMessageCount().socialmsgcount == 1);
        assertEquals(0, shadowOf(notifications).size());

        BaseApplication.activityStartCount = 0;
        ChatHolder.chat.receive(chat, "staff:1", e.b("请问有什么可以帮您"));
        await(() -> shadowOf(notifications).size() == 1);
        assertEquals(2, MessageCountCache.getInstance().getMessageCount().socialmsgcount);
        // The notification's pending intent carries an EntityXGReceiveMessage whose url is
        // expected to be OnlineCounselor.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("OnlineCounselor", ((EntityXGReceiveMessage) tap.getSerializableExtra("entity1")).url);
    }

    @Test
    public void rowsShowTheTimeAfterHalfAnHourTheVoiceSecondsAndFailedSends() {
        CounselorChatAdapter adapter = new CounselorChatAdapter(RuntimeEnvironment.getApplication());
        // Times in seconds from t: 0, 1800 and 3601 received, 3602 the failed send. The time shows
        // at 0, hides at 1800 (exactly half an hour), shows at 3601 (1801 after the row before)
        // and hides at 3602.
        long t = 1_700_000_000L;
        c failed = new c(new User("customer:7"), t + 3602, e.b("在吗"), null);
        failed.j = true;
        // Received messages come first and the sent list is added after, so the failed send
        // becomes row 3.
        adapter.loadMessages(Arrays.asList(
                new ChatMessage(new b_2("staff:1", t, e.b("早"), null), ChatMessage.Type.RECEIVED),
                new ChatMessage(new b_2("staff:1", t + 1800, e.b("请稍等"), null), ChatMessage.Type.RECEIVED),
                new ChatMessage(new b_2("staff:1", t + 3601,
                        com.github.webee.xchat.b.g.b("v.aac", "http://files.example/v.aac", 10, 2999), null),
                        ChatMessage.Type.RECEIVED)),
                Collections.singletonList(new ChatMessage(failed, ChatMessage.Type.SENT)));
        int[] shown = new int[4];
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = adapter.getView(i, null, null);
            shown[i] = rows[i].findViewById(R.id.textTime).getVisibility();
        }
        assertEquals(Arrays.toString(new int[]{View.VISIBLE, View.GONE, View.VISIBLE, View.GONE}), Arrays.toString(shown));
        // Row 2 is the voice message; its length shows as a whole number with a double-prime sign,
        // here 2″.
        assertEquals("2\u2033", ((TextView) rows[2].findViewById(R.id.textTimes)).getText().toString());
        // The failed send shows its failure mark.
        assertEquals(View.VISIBLE, rows[3].findViewById(R.id.image_failed).getVisibility());
    }
}
