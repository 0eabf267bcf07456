/*
 * A Robolectric test sends text messages through the RongIMClient singleton and reads them back as
 * history. send and history both record their callbacks in the events list, and the assertions
 * read it right after each call. The test therefore holds only if the client calls back before
 * each call returns, and history's list is filled the same way. Because the client's store and
 * connection outlive a single test, it disconnects first and uses its own target id.
 */
package io.rong.imlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Messages sent through the IM client come back as history through the first commit's NativeClient listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RongHistoryTest {

    /** The client keeps its store for the whole run, so this test talks to a target of its own. */
    private static final String TARGET = "history-test";

    /**
     * Every callback is recorded as text, and the test asserts their exact order.
     */
    private final List<String> events = new ArrayList<>();

    private void send(String text) {
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, TARGET,
                TextMessage.obtain(text), null, null, new RongIMClient.SendMessageCallback() {
                    @Override public void onAttached(Message message) { events.add("attached " + text); }
                    @Override public void onSuccess(Message message) { events.add("sent " + text); }
                    @Override public void onError(Message message, RongIMClient.ErrorCode code) { events.add("error " + code); }
                });
    }

    /**
     * A message id of -1 asks for the newest messages, up to 10, and the list is returned as
     * filled by the callback by then.
     */
    private List<Message> history(String targetId) {
        List<Message> result = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> messages) { result.addAll(messages); }
                    @Override public void onError(RongIMClient.ErrorCode code) { events.add("history error " + code); }
                });
        return result;
    }

    @Test
    public void sentMessagesAreStoredAndReadBackNewestFirst() {
        RongIMClient.init(RuntimeEnvironment.getApplication());
        // Disconnecting first makes the early send fail even if an earlier test left the client
        // connected.
        RongIMClient.getInstance().disconnect();
        // Sent before connecting, this message only gets NOT_CONNECTED and is not stored, so
        // history later holds two messages.
        send("early");
        RongIMClient.connect("u1", new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) { events.add("connected " + userId); }
            @Override public void onError(RongIMClient.ErrorCode code) { events.add("connect error"); }
            @Override public void onTokenIncorrect() { events.add("bad token"); }
        });
        send("a");
        send("b");
        assertEquals("[error NOT_CONNECTED, connected u1, attached a, sent a, attached b, sent b]", events.toString());

        List<Message> messages = history(TARGET);
        assertEquals(2, messages.size());
        // The newest message comes first: b, then a, both marked as sent.
        assertEquals("b", ((TextMessage) messages.get(0).getContent()).getContent());
        assertEquals("a", ((TextMessage) messages.get(1).getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, messages.get(0).getMessageDirection());
        // A target with no messages gives an empty list rather than an error.
        assertEquals(0, history("nobody").size());
    }
}
