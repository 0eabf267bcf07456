/*
 * Drives the chat client through the singleton CounselorChatManager under Robolectric. Each test
 * connects, sends through sendMessage, and reads back what the client holds through
 * ChatHolder.chat, with page making one synchronous fetch of sent or pending entries. The @Before
 * hook runs IO-scheduled work at once so subscriptions and fetches finish before the next line
 * runs. The @After hook resets every RxJava hook and cancels the manager's subscription, because
 * the manager instance outlives each test. Idling the main looper after connect, disconnect and
 * sends lets posted callbacks update the state before it is asserted.
 */
package com.talnetro.hrs100.ui.counselor;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.github.webee.xchat.Status;
import com.github.webee.xchat.b.e;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.entity.chat.ChatMessage;
import com.talnetro.hrs100.storage.XChatInfoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/** The chat client as the app drives it: CounselorChatManager, the pending-message handler, ChatMessage. */
@RunWith(RobolectricTestRunner.class)
public class XChatClientTest {
    /**
     * A fresh group id for each test instance keeps history left on the shared manager by other
     * tests out of this test's fetches.
     */
    private final String chat = "group:" + System.nanoTime();
    private final CounselorChatManager manager = CounselorChatManager.getInstance();

    @Before
    public void subscribeAtOnce() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
        manager.cancelSubscription();
    }

    /**
     * Uses the same token, user and URL that saveInfo stores, then drains the main looper so the
     * caller sees the connected state.
     */
    private void connectAs(String user) {
        manager.connect("xt", user, "ws://chat.example", null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void saveInfo(String user) {
        EntityXChatInfo info = new EntityXChatInfo();
        info.username = user;
        info.token = "xt";
        info.ws_url = "ws://chat.example";
        XChatInfoCache.getInstance().saveXChatInfo(info);
    }

    /** One fetch of the chat, as the conversation screen makes it. */
    private com.github.webee.xchat.model.b_2 page(boolean fromHistory) {
        List<com.github.webee.xchat.model.b_2> got = new ArrayList<>();
        com.github.webee.promise.a.a_2<com.github.webee.xchat.model.b_2> keep = got::add;
        ChatHolder.chat.a(chat, null, null, 30, fromHistory).a(keep);
        // Reads got.get(0) right after the call, so it needs keep to have run before a returns;
        // the tests get that by making the IO scheduler immediate.
        return got.get(0);
    }

    @Test
    public void textsSentWhileConnectedArriveInOrderAndStayInTheHistory() {
        connectAs("customer:1");
        assertEquals(Status.State.CONNECTED, manager.state);
        // Reaching CONNECTED also sets isTokenRefreshing; the disconnect test expects it to be
        // cleared again.
        assertTrue(BaseApplication.isTokenRefreshing);
        List<String> arrived = new ArrayList<>();
        // Collects only events for this test's chat, keeping field a of each payload. The
        // subscription is dropped before the assert, so later sends are not counted.
        Subscription sub = ChatHolder.chat.e().subscribe(m -> {
            if (m.a.equals(chat)) {
                arrived.add(((e) m.b.b.g).a);
            }
        });
        assertTrue(manager.sendMessage(chat, e.b("hi"), null));
        assertTrue(manager.sendMessage(chat, e.b("there"), null));
        sub.unsubscribe();
        assertEquals(Arrays.asList("hi", "there"), arrived);

        // The history fetch must hold both texts in send order, and the first, wrapped as a
        // RECEIVED ChatMessage, still reads hi.
        com.github.webee.xchat.model.b_2 history = page(true);
        assertEquals(2, history.d.size());
        assertEquals("hi", new ChatMessage(history.d.get(0).b, ChatMessage.Type.RECEIVED).getMessage());
    }

    @Test
    public void aMessageSentOfflineReconnectsFromTheSavedInfoAndGoesBackToTheScreen() {
        connectAs("customer:1");
        manager.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.State.CLOSED, manager.state);
        assertFalse(BaseApplication.isTokenRefreshing);

        saveInfo("customer:1");
        List<Message> handedBack = new ArrayList<>();
        // Message.obtain copies each dispatched message because the looper recycles the original
        // after handling it, which would clear what and obj before the asserts.
        Handler screen = new Handler(Looper.getMainLooper(), msg -> handedBack.add(Message.obtain(msg)));
        e content = e.b("hi");
        // Offline, sendMessage returns false and hands the same content object back to the
        // screen's handler with what 99, reconnecting from the saved info. The empty history shows
        // the text was not sent.
        assertFalse(manager.sendMessage(chat, content, screen));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, handedBack.get(0).what);
        assertSame(content, handedBack.get(0).obj);
        assertEquals(Status.State.CONNECTED, manager.state);
        assertTrue(page(true).d.isEmpty());
    }

    @Test
    public void aSecondKindTextWaitsThreeSecondsAndIsSentFormatted() throws Exception {
        TestScheduler clock = new TestScheduler();
        // With a TestScheduler as the computation scheduler, the send delay only passes when the
        // test advances the clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        connectAs("customer:1");
        assertTrue(manager.sendMessage(chat, new com.github.webee.xchat.a.b_2("hi"), null));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Before the delay ends, a fetch without history has no sent entries and one pending entry
        // in e. A SENT ChatMessage renders it as hi|c, and ConversationHelper does not count it as
        // failed.
        com.github.webee.xchat.model.b_2 waiting = page(false);
        assertTrue(waiting.d.isEmpty());
        ChatMessage pending = new ChatMessage(waiting.e.get(0), ChatMessage.Type.SENT);
        assertEquals("hi|c", pending.getMessage());
        assertFalse(new ConversationHelper(null).isFailedMessage(pending));

        // Each poll moves the clock on three seconds and stops once the history holds an entry.
        await(() -> {
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            return !page(true).d.isEmpty();
        });
        // Once sent, the entry leaves the pending list and sits in the sent list with the text
        // wrapped as #hi# and a test key in its h map.
        com.github.webee.xchat.model.b_2 sent = page(false);
        assertEquals(1, sent.d.size());
        assertTrue(sent.e.isEmpty());
        assertEquals("#hi#", ((e) sent.d.get(0).b.g).a);
        assertTrue(sent.d.get(0).b.h.hasKey("test"));
    }
}
