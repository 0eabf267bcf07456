// Stand-in for the xchat client (outside SDK, not served by any registry; the real one talks to
// a chat server through a React Native host). This one keeps the chats in this process: there is
// no server, connecting always succeeds, and a message sent, or received from the chat's other
// member (receive), is stored in its chat and delivered to the app's own subscribers. Contents
// that the handler configuration takes first go to pendingMessages(), and are stored when the
// app's handler sends them.
package com.github.webee.xchat;

import android.app.Application;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;
import com.github.webee.promise.Promise;
import com.github.webee.rn.xrpc.h;
import com.github.webee.xchat.message.handler.MessageHandler;
import com.github.webee.xchat.model.User;
import com.github.webee.xchat.model.msg.b_2;
import com.github.webee.xchat.model.msg.c;
import com.github.webee.xchat.model.msg.e;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class g {

    private static class Chat {
        final String id;
        final List<e> stored = new ArrayList<>();
        final List<c> unsent = new ArrayList<>();
        long lastId;
        long readId;

        Chat(String id) {
            this.id = id;
        }
    }

    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final TreeMap<String, MessageHandler> handlers = new TreeMap<>();
    private final Subject<PendingMessage, PendingMessage> pending = PublishSubject.<PendingMessage>create().toSerialized();
    private final Subject<Status, Status> status = BehaviorSubject.create(new Status(Status.State.CLOSED)).toSerialized();
    private final Subject<com.github.webee.xchat.model.g, com.github.webee.xchat.model.g> chatUpdates =
            PublishSubject.<com.github.webee.xchat.model.g>create().toSerialized();
    private final Subject<com.github.webee.xchat.model.msg.g, com.github.webee.xchat.model.msg.g> incoming =
            PublishSubject.<com.github.webee.xchat.model.msg.g>create().toSerialized();
    private final Subject<String, String> changed = PublishSubject.<String>create().toSerialized();
    private Application host;
    private String user;
    private boolean connected;

    /**
     * Attaches the host that the real client talks through; this one needs none.
     */
    public synchronized void attach(Application host) {
        this.host = host;
    }

    /**
     * Sets the handler for the chats whose id starts with the prefix; the longest prefix wins.
     */
    public synchronized void addHandler(String prefix, MessageHandler handler) {
        handlers.put(prefix, handler);
    }

    /**
     * The messages that wait for the app's handler.
     */
    public Observable<PendingMessage> pendingMessages() {
        return pending;
    }

    /**
     * Connects as the user. Without a server it succeeds at once.
     */
    public Promise<h> a(String userName, String wsUrl, String token) {
        if (token == null) {
            return Promise.rejected(new IllegalArgumentException("no token"));
        }
        synchronized (this) {
            user = userName;
            connected = true;
        }
        status.onNext(new Status(Status.State.CONNECTING));
        status.onNext(new Status(Status.State.CONNECTED));
        return Promise.fulfilled(new h());
    }

    /**
     * Disconnects.
     */
    public void a() {
        synchronized (this) {
            if (!connected) {
                return;
            }
            connected = false;
        }
        status.onNext(new Status(Status.State.CLOSED));
    }

    /**
     * The connection status, starting with the current one.
     */
    public Observable<Status> c() {
        return status;
    }

    /**
     * Each message as it is stored.
     */
    public Observable<com.github.webee.xchat.model.msg.g> e() {
        return incoming;
    }

    /**
     * Each chat as it changes.
     */
    public Observable<com.github.webee.xchat.model.g> d() {
        return chatUpdates;
    }

    /**
     * Announces again the chats whose id starts with the prefix, as a fresh connection does.
     */
    public void a(String prefix) {
        List<com.github.webee.xchat.model.g> matching = new ArrayList<>();
        synchronized (this) {
            for (Chat chat : chats.values()) {
                if (chat.id.startsWith(prefix)) {
                    matching.add(snapshot(chat));
                }
            }
        }
        for (com.github.webee.xchat.model.g chat : matching) {
            chatUpdates.onNext(chat);
        }
    }

    /**
     * The chats with the given ids.
     */
    public Promise<List<com.github.webee.xchat.model.g>> a(String[] chatIds) {
        List<com.github.webee.xchat.model.g> result = new ArrayList<>();
        synchronized (this) {
            for (String chatId : chatIds) {
                result.add(snapshot(chat(chatId)));
            }
        }
        return Promise.fulfilled(result);
    }

    /**
     * Emits each time the chat changes.
     */
    public Observable<Void> b(final String chatId) {
        return changed.filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String id) {
                return id.equals(chatId);
            }
        }).map(new Func1<String, Void>() {
            @Override
            public Void call(String id) {
                return null;
            }
        });
    }

    /**
     * Fetches stored messages with ids above msgId and below msgIdUntil (either may be null).
     * With a page size, the page nearest msgId is taken when only msgId is given, else the page
     * nearest the newest end. A fetch that is not from history also lists the messages not
     * stored yet.
     */
    public Promise<com.github.webee.xchat.model.b_2> a(String chatId, Long msgId, Long msgIdUntil, Integer pageSize,
                                                       boolean fromHistory) {
        synchronized (this) {
            Chat chat = chat(chatId);
            List<e> range = new ArrayList<>();
            for (e entry : chat.stored) {
                if ((msgId == null || entry.a > msgId) && (msgIdUntil == null || entry.a < msgIdUntil)) {
                    range.add(entry);
                }
            }
            if (pageSize != null && range.size() > pageSize) {
                if (msgId != null && msgIdUntil == null) {
                    range = new ArrayList<>(range.subList(0, pageSize));
                } else {
                    range = new ArrayList<>(range.subList(range.size() - pageSize, range.size()));
                }
            }
            Long lowest = range.isEmpty() ? null : range.get(0).a;
            Long highest = range.isEmpty() ? null : range.get(range.size() - 1).a;
            Long latest = chat.lastId == 0 ? null : chat.lastId;
            List<c> unsent = fromHistory ? new ArrayList<c>() : new ArrayList<>(chat.unsent);
            return Promise.fulfilled(new com.github.webee.xchat.model.b_2(lowest, highest, latest, range, unsent));
        }
    }

    /**
     * Marks the chat's messages up to msgId read.
     */
    public void updateMsgId(String chatId, Long msgId) {
        if (msgId == null) {
            return;
        }
        com.github.webee.xchat.model.g update;
        synchronized (this) {
            Chat chat = chat(chatId);
            if (msgId <= chat.readId) {
                return;
            }
            chat.readId = msgId;
            update = snapshot(chat);
        }
        chatUpdates.onNext(update);
    }

    public boolean b(String chatId, f content) {
        return sendMessage(chatId, content);
    }

    /**
     * Sends the content to the chat; false when not connected. The message is listed as not
     * stored until it is stored, at once or once the app's handler sends it.
     */
    public boolean sendMessage(String chatId, f content) {
        c outgoing;
        MessageHandler handler;
        synchronized (this) {
            if (!connected) {
                return false;
            }
            outgoing = new c(new User(user), System.currentTimeMillis() / 1000L, content, Arguments.createMap());
            chat(chatId).unsent.add(outgoing);
            handler = handlerFor(chatId);
        }
        changed.onNext(chatId);
        ChatMessageWrapper forHandler = handler == null ? null : handler.a(content);
        if (forHandler != null) {
            pending.onNext(new PendingMessage(this, chatId, outgoing, forHandler));
        } else {
            store(chatId, outgoing, content, null);
        }
        return true;
    }

    /**
     * A message from another member of the chat (the counselor) arrives, as the server delivers it:
     * it is stored and told to the subscribers like a sent one, and counts as unread for this user.
     */
    public void receive(String chatId, String sender, f content) {
        store(chatId, new c(new User(sender), System.currentTimeMillis() / 1000L, content, null), content, null);
    }

    void store(String chatId, c outgoing, f content, ReadableMap meta) {
        com.github.webee.xchat.model.msg.g event;
        com.github.webee.xchat.model.g update;
        synchronized (this) {
            Chat chat = chat(chatId);
            chat.unsent.remove(outgoing);
            chat.lastId++;
            e entry = new e(chat.lastId, new b_2(outgoing.d, System.currentTimeMillis() / 1000L, content, meta));
            chat.stored.add(entry);
            event = new com.github.webee.xchat.model.msg.g(chatId, entry);
            update = snapshot(chat);
        }
        changed.onNext(chatId);
        incoming.onNext(event);
        chatUpdates.onNext(update);
    }

    void fail(String chatId, c outgoing) {
        synchronized (this) {
            outgoing.j = true;
        }
        changed.onNext(chatId);
    }

    private Chat chat(String chatId) {
        Chat chat = chats.get(chatId);
        if (chat == null) {
            chat = new Chat(chatId);
            chats.put(chatId, chat);
        }
        return chat;
    }

    private MessageHandler handlerFor(String chatId) {
        for (Map.Entry<String, MessageHandler> entry : handlers.descendingMap().entrySet()) {
            if (chatId.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private com.github.webee.xchat.model.g snapshot(Chat chat) {
        long unread = 0;
        for (e entry : chat.stored) {
            if (entry.a > chat.readId && (user == null || !user.equals(entry.b.d))) {
                unread++;
            }
        }
        b_2 last = chat.stored.isEmpty() ? null : chat.stored.get(chat.stored.size() - 1).b;
        return new com.github.webee.xchat.model.g(chat.id, last, unread);
    }
}
