package com.talnetro.hrs100.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.backend.BackendStandIn;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.tencent.android.tpush.XGPushManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start (run.sh): Robolectric hosts the app. Starts the backend stand-in with the data file, launches the
 * manifest's launcher activity with the real application, follows the screens the app moves to and carries out
 * the steps, printing what the screen shows after each. No test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private Application app;
    private Toast lastToast;
    private Dialog lastDialog;
    /** Whether the app was left with the home key (leave) and its screens are stopped. */
    private boolean away;
    /** The notifications the app posted, in order. */
    private final List<StatusBarNotification> posted = new ArrayList<>();
    /** The outside app the app last asked for a result (gallery, file manager, camera, crop), while it is open. */
    private Intent asked;
    private int askedCode;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("hrs100.steps");
        if (steps == null) {
            return;
        }
        String data = System.getProperty("hrs100.data", "");
        BackendStandIn server = BackendStandIn.start(data.isEmpty() ? "{}"
                : new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
        System.setProperty("hrs100.api", server.url());
        app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        launch();
        settle(1000);
        report(null);
        try {
            for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String before = current() == null ? null : current().getClass().getName();
                try {
                    step(line);
                } catch (RuntimeException e) {
                    System.out.println("  ! " + e);
                }
                report(before);
            }
        } finally {
            server.stop();
        }
    }

    private void step(String line) {
        focus();
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click":
                find(w[1]).performClick();
                break;
            case "type":
                ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "item":
                item(find(w[1]), Integer.parseInt(w[2]));
                break;
            case "link":
                link((WebView) find(w[1]), w[2]);
                break;
            case "back":
                if (asked != null) {
                    answer(Activity.RESULT_CANCELED, null);
                } else {
                    back();
                }
                break;
            case "pick":
                pick(line.substring(line.indexOf(' ') + 1));
                break;
            case "hold":
                hold(find(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : -1);
                break;
            case "pull":
                listener(find(w[1]), "Refresh");
                break;
            case "more":
                more(find(w[1]));
                break;
            case "search":
                search((TextView) find(w[1]));
                break;
            case "home":
                home(w.length > 1 ? Long.parseLong(w[1]) : 1000);
                break;
            case "restart":
                launch();
                break;
            case "leave":
                leave();
                break;
            case "return":
                comeBack();
                break;
            case "reply":
                reply(line.substring(line.indexOf(' ') + 1));
                break;
            case "notification":
                tap(posted.get(w.length > 1 ? Integer.parseInt(w[1]) : 0));
                break;
            case "loaded":
                WebView page = web(w[1]);
                shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
                break;
            case "script":
                script(web(w[1]), line.split("\\s+", 5));
                break;
            case "sms":
                sms(w[1], w.length > 2 ? w[2] : "");
                break;
            case "push":
            case "push-open":
                XGPushManager.deliver(app, line.substring(line.indexOf(' ') + 1), w[0].equals("push-open"));
                break;
            case "wait":
                settle(w.length > 1 ? Long.parseLong(w[1]) : 1000);
                return;
            case "dialog":
                dialogButton(line.substring(line.indexOf(' ') + 1)).performClick();
                break;
            case "show":
                show(showingDialog() != null ? showingDialog().getWindow().getDecorView()
                        : current().getWindow().getDecorView(), "  ");
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + w[0]);
        }
        settle(600);
    }

    /** Runs the app's pending work while its background requests finish, moving its clock on by ms. */
    private void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        focus();
    }

    /** As on a device, the screen's current focus is the view that holds focus in its window. */
    private void focus() {
        if (current() != null) {
            shadowOf(current()).setCurrentFocus(current().getWindow().getDecorView().findFocus());
        }
    }

    /** Opens the screens the app started and closes the ones it finished, handing results back. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            int requestCode = -1;
            if (current() != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(current()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    requestCode = shadowOf(current()).getNextStartedActivityForResult().requestCode;
                }
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("  (outside app asked: " + next + ")");
                if (requestCode >= 0) {
                    // As on a device: the outside app covers the screen, which pauses and stops until it answers.
                    asked = next;
                    askedCode = requestCode;
                    screens.peek().pause().stop();
                }
                continue;
            }
            open(next, requestCode);
        }
        while (current() != null && current().isFinishing()) {
            ActivityController<? extends Activity> done = screens.pop();
            int requestCode = requestCodes.pop();
            ShadowActivity shadow = shadowOf(done.get());
            // As on a device: the closing screen pauses, the one below comes back, then the closing one stops.
            // While the app is away, its screens are stopped already and the one below stays so.
            if (!away) {
                done.pause();
            }
            if (current() != null && !away) {
                if (requestCode >= 0) {
                    result(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                screens.peek().restart().resume();
            }
            (away ? done : done.stop()).destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // As on a device: the screen below pauses, the new one starts, then the one below stops.
            // A screen opened while the app is away (a notification tapped) brings it to the front over the
            // stopped ones.
            ActivityController<? extends Activity> below = away ? null : screens.peek();
            away = false;
            if (below != null) {
                below.pause();
            }
            // The system hands a screen a copy of its intent: the extras pass through a parcel.
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent delivered = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            screens.push(Robolectric.buildActivity(type, delivered).setup());
            if (below != null) {
                below.stop();
            }
            requestCodes.push(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /** The newest dialog still showing on a live screen (a later one may have been dismissed already). */
    private Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Activity owner = dialog.getOwnerActivity();
            if (dialog.isShowing() && (owner == null || !owner.isDestroyed())) {
                return dialog;
            }
        }
        return null;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        View view = showingDialog() != null ? shown(showingDialog().getWindow().getDecorView(), id) : null;
        if (view == null && current() != null) {
            view = shown(current().getWindow().getDecorView(), id);
        }
        if (view == null) {
            throw new IllegalArgumentException(idName + " is not on the screen");
        }
        return view;
    }

    /** A web view by id: the one the user sees, else one still hidden while its page loads (the host's part). */
    private WebView web(String idName) {
        try {
            return (WebView) find(idName);
        } catch (IllegalArgumentException e) {
            View hidden = current().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            if (hidden == null) {
                throw e;
            }
            return (WebView) hidden;
        }
    }

    /** The view with this id that the user sees (a hidden tab may hold one with the same id). */
    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void item(View list, int n) {
        if (list instanceof RecyclerView) {
            View row = recyclerRow((RecyclerView) list, n);
            if (row.getWidth() == 0) {
                row.performClick();
                return;
            }
            // A tap on the row's middle: the list's touch listeners and the row's own click both see it.
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                list.dispatchTouchEvent(event);
                event.recycle();
            }
            return;
        }
        if (!(list instanceof AdapterView)) {
            ((ViewGroup) list).getChildAt(n).performClick();
            return;
        }
        AdapterView<?> view = (AdapterView<?>) list;
        int position = n + (view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0);
        View row = view.getAdapter().getView(position, null, view);
        view.performItemClick(row, position, view.getAdapter().getItemId(position));
    }

    private static View recyclerRow(RecyclerView list, int n) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            // A row past the edge: the user scrolls it into sight first.
            list.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            holder = list.findViewHolderForAdapterPosition(n);
        }
        return holder.itemView;
    }

    /** The page shown in the web view follows a link: its client may take the URL over, else the view loads it. */
    private void link(WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }

    /** The phone's back key: down and up through the open dialog or the screen, as the system delivers it. */
    private void back() {
        Dialog dialog = showingDialog();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0);
            if (dialog != null) {
                dialog.dispatchKeyEvent(key);
            } else {
                current().dispatchKeyEvent(key);
            }
        }
    }

    /** A long press on the view, or on the Nth row of a list (n >= 0). */
    private void hold(View view, int n) {
        if (n < 0) {
            view.performLongClick();
        } else if (view instanceof RecyclerView) {
            recyclerRow((RecyclerView) view, n).performLongClick();
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = n + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
            // The list's listener takes the press; with none (and no context menu in the app), nothing happens.
            AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
            if (listener != null) {
                listener.onItemLongClick(list, list.getAdapter().getView(position, null, list), position,
                        list.getAdapter().getItemId(position));
            }
        } else {
            ((ViewGroup) view).getChildAt(n).performLongClick();
        }
    }

    /**
     * Calls what the list's gesture calls: the listener of the view or of the pull layout around it whose type
     * names the kind ("Refresh" for a pull down, "Load" for a pull up), by its method that names it too.
     */
    private void listener(View view, String kind) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (Class<?> type = v.getClass(); type != View.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!field.getType().isInterface() || !field.getType().getSimpleName().contains(kind)) {
                        continue;
                    }
                    Object listener = ReflectionHelpers.getField(v, field.getName());
                    if (listener == null) {
                        continue;
                    }
                    for (Method method : field.getType().getMethods()) {
                        if (method.getName().contains(kind)) {
                            if (v instanceof SwipeRefreshLayout) {
                                ((SwipeRefreshLayout) v).setRefreshing(true);
                            }
                            Object[] args = new Object[method.getParameterCount()];
                            for (int i = 0; i < args.length; i++) {
                                args[i] = method.getParameterTypes()[i].isInstance(v) ? v : null;
                            }
                            try {
                                method.setAccessible(true);
                                method.invoke(listener, args);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                            }
                            return;
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("no " + kind.toLowerCase() + " listener on or around the view");
    }

    /**
     * Scrolls a list to its end, which tells its scroll listener (a paging list loads its next page); a list
     * that nothing watches scrolling is pulled up in the pull layout around it, which loads.
     */
    private void more(View view) {
        AbsListView.OnScrollListener scroll = view instanceof AbsListView
                ? ReflectionHelpers.getField(view, "mOnScrollListener") : null;
        if (scroll == null) {
            listener(view, "Load");
            return;
        }
        AbsListView list = (AbsListView) view;
        int total = list.getCount();
        list.setSelection(total - 1);
        int visible = Math.min(total, Math.max(1, list.getChildCount()));
        scroll.onScroll(list, total - visible, visible, total);
    }

    /** The keyboard's action key on a text field: the action its imeOptions name, else done. */
    private static void search(TextView field) {
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_DONE);
    }

    /** The home key, then the app's icon again after ms: the screen pauses and stops, then starts and resumes. */
    private void home(long ms) {
        leave();
        settle(ms);
        // A screen the app opened meanwhile has brought it to the front already.
        if (away) {
            comeBack();
        }
    }

    /** The home key: the top screen pauses and stops, and the app stays in the background. */
    private void leave() {
        if (away) {
            throw new IllegalStateException("the app is away already: return first");
        }
        screens.peek().userLeaving().pause().stop();
        away = true;
    }

    /** Back into the app: its top screen starts and resumes. */
    private void comeBack() {
        if (!away) {
            throw new IllegalStateException("the app is in front");
        }
        away = false;
        screens.peek().restart().resume();
    }

    /**
     * The outside app that was asked for a result answers as a phone's does: one handed an EXTRA_OUTPUT (camera,
     * crop) writes a copy of FILE there, a pick (gallery, file manager) returns FILE's URI; both answer RESULT_OK.
     */
    private void pick(String file) {
        if (asked == null) {
            throw new IllegalStateException("no outside app was asked for a result");
        }
        Path source = Paths.get(System.getProperty("hrs100.dir", "")).resolve(file).toAbsolutePath();
        if (!Files.isRegularFile(source)) {
            throw new IllegalArgumentException("no file " + source);
        }
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try {
                Path target = Paths.get(MediaStore.AUTHORITY.equals(output.getAuthority())
                        ? MediaFiles.scanned.get(Integer.parseInt(output.getLastPathSegment())) : output.getPath());
                Files.createDirectories(target.getParent());
                Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException("can't write " + output, e);
            }
        }
        answer(Activity.RESULT_OK, new Intent().setData(output != null ? output : Uri.fromFile(source.toFile())));
    }

    /**
     * The phone's media store, as far as a camera needs it: the system scans the file a camera is to write
     * (an app below SDK 30 hands it a file URI) into a content URI, which stands for that file.
     */
    public static class MediaFiles extends ContentProvider {
        static final List<String> scanned = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            if ("scan_file".equals(method)) {
                scanned.add(arg);
                out.putParcelable(Intent.EXTRA_STREAM, MediaStore.Files.getContentUri("external", scanned.size() - 1));
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The result goes to the screen that asked, through its onActivityResult, and that screen comes back. */
    private void answer(int resultCode, Intent data) {
        asked = null;
        result(askedCode, resultCode, data);
        screens.peek().restart().resume();
    }

    /** The top screen gets a result for its request code through its own onActivityResult. */
    private void result(int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(current(), "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data));
    }

    /** Closes every screen there is, then opens the app from its launcher; what it stored stays. */
    private void launch() {
        asked = null;
        if (!screens.isEmpty() && !away) {
            screens.peek().pause().stop();
        }
        away = false;
        while (!screens.isEmpty()) {
            requestCodes.pop();
            screens.pop().destroy();
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Screens asked for by the closed ones are not opened.
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    }

    /**
     * The counselor answers TEXT in the user's chat, through the stand-in of the chat mode the app uses (1 is
     * RongCloud, else xchat); the counselor is the manager id of the chat token the app holds.
     */
    private void reply(String text) {
        DtoRYToken chat = RYTokenCache.getInstance().getRYToken();
        if (chat == null) {
            throw new IllegalStateException("the app holds no chat of the user");
        }
        String counselor = String.valueOf(chat.rc_ManagerId);
        if (BaseApplication.unreadMessageCount != 1) {
            ChatHolder.chat.receive(chat.newImGroupId, "staff:" + counselor, com.github.webee.xchat.b.e.b(text));
        } else if (!RongIMClient.deliver(Conversation.ConversationType.PRIVATE, counselor, TextMessage.obtain(text))) {
            throw new IllegalStateException("the chat is not connected");
        }
    }

    /** Taps a notification as the system does: its content intent is sent, and an auto-cancel one goes. */
    private void tap(StatusBarNotification notification) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        if (Arrays.stream(manager.getActiveNotifications()).noneMatch(n -> n.getNotification() == notification.getNotification())) {
            throw new IllegalStateException("the notification is gone");
        }
        if ((notification.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(notification.getTag(), notification.getId());
        }
        try {
            notification.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException("the notification's intent is cancelled", e);
        }
    }

    /** The page's script calls METHOD of the object added under NAME, on the web view's own thread. */
    private void script(WebView web, String[] w) {
        Object bridge = shadowOf(web).getJavascriptInterface(w[2]);
        if (bridge == null) {
            throw new IllegalArgumentException("no script object " + w[2]);
        }
        Object[] args = w.length > 4 ? new Object[]{w[4]} : new Object[0];
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(w[3]) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterCount() == args.length) {
                Throwable[] failed = new Throwable[1];
                Thread bridgeThread = new Thread(() -> {
                    try {
                        method.invoke(bridge, args);
                    } catch (ReflectiveOperationException e) {
                        failed[0] = e.getCause() != null ? e.getCause() : e;
                    }
                });
                bridgeThread.start();
                try {
                    bridgeThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (failed[0] != null) {
                    throw new IllegalStateException(failed[0]);
                }
                return;
            }
        }
        throw new IllegalArgumentException("no script method " + w[3] + " with " + args.length + " argument(s)");
    }

    /** An SMS arrives: the system's SMS_RECEIVED broadcast with GSM deliver PDUs (UCS-2, 70 characters each). */
    private void sms(String from, String text) {
        List<byte[]> pdus = new ArrayList<>();
        for (int start = 0; start < text.length() || start == 0; start += 70) {
            pdus.add(pdu(from, text.substring(start, Math.min(text.length(), start + 70))));
        }
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", pdus.toArray(new Object[0])).putExtra("format", "3gpp"));
    }

    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String digits = from.replaceAll("[^0-9]", "");
        out.write(0x00); // no service centre address
        out.write(0x04); // SMS-DELIVER, no more messages
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);
        semiOctets(out, digits);
        out.write(0x00); // protocol identifier
        out.write(0x08); // UCS-2
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        semiOctets(out, String.format(Locale.ROOT, "%02d%02d%02d%02d%02d%02d00", now.get(Calendar.YEAR) % 100,
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), now.get(Calendar.SECOND)));
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /** Digits two to a byte, the first in the low half; an odd count ends with F. */
    private static void semiOctets(ByteArrayOutputStream out, String digits) {
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | (digits.charAt(i) - '0'));
        }
    }

    private View dialogButton(String text) {
        Dialog dialog = showingDialog();
        if (dialog == null) {
            throw new IllegalStateException("no dialog is open");
        }
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        TextView match = null;
        for (TextView t : texts) {
            if (t.getText().toString().trim().equals(text) && t.isShown()) {
                // A title may read as its button does: the button is the one that takes a press.
                if (t.isClickable()) {
                    return t;
                }
                match = match != null ? match : t;
            }
        }
        if (match != null) {
            return match;
        }
        throw new IllegalArgumentException("no \"" + text + "\" in the dialog");
    }

    private void report(String before) {
        Activity screen = current();
        String now = screen == null ? "(no screen: the app closed)" : screen.getClass().getSimpleName() + (away ? " (the app is away)" : "")
                + (asked != null ? " (under the outside app: " + asked.getAction() + ")" : "");
        System.out.println((screen != null && screen.getClass().getName().equals(before) ? "  screen: " : "  => screen: ") + now);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            View v = toast.getView();
            List<TextView> texts = new ArrayList<>();
            if (v != null) {
                collect(v, texts);
            }
            System.out.println("  toast: " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : join(texts)));
        }
        for (StatusBarNotification shown : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (posted.stream().noneMatch(n -> n.getNotification() == shown.getNotification())) {
                posted.add(shown);
                Bundle extras = shown.getNotification().extras;
                System.out.println("  notification " + (posted.size() - 1) + ": "
                        + (extras.getCharSequence(Notification.EXTRA_TITLE) != null ? extras.getCharSequence(Notification.EXTRA_TITLE) + ": " : "")
                        + extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            List<TextView> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println((dialog == lastDialog ? "  dialog: " : "  dialog (new): ") + join(texts));
        }
        lastDialog = dialog;
    }

    private static void collect(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String join(List<TextView> texts) {
        StringBuilder b = new StringBuilder();
        for (TextView t : texts) {
            b.append(b.length() == 0 ? "" : " | ").append(t.getText());
        }
        return b.toString();
    }

    /** An image that an image loader put in a view (its drawable is the loader's, not the system's), by size. */
    private static String loaded(Drawable image) {
        return image == null || image.getClass().getName().startsWith("android.") ? ""
                : " [loaded image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + "]";
    }

    /** Prints every visible view that has an id or a text, indented by depth. */
    private void show(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (v instanceof AdapterView ? " (" + ((AdapterView<?>) v).getCount() + " rows)" : "")
                    + (v instanceof WebView ? " <" + shadowOf((WebView) v).getLastLoadedUrl() + ">" : "")
                    + (v instanceof ImageView ? loaded(((ImageView) v).getDrawable()) : ""));
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                show(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                show(list.getChildAt(i), indent + " ");
            }
        }
    }
}
