package com.talnetro.hrs100.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnetro.hrs100.backend.BackendStandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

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
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher, -1);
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
                if (showingDialog() != null) {
                    showingDialog().onBackPressed();
                } else {
                    current().onBackPressed();
                }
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
    }

    /** Opens the screens the app started and closes the ones it finished, handing results back. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("  (outside app asked: " + next + ")");
                continue;
            }
            int requestCode = -1;
            if (current() != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(current()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    requestCode = shadowOf(current()).getNextStartedActivityForResult().requestCode;
                }
            }
            open(next, requestCode);
        }
        while (current() != null && current().isFinishing()) {
            ActivityController<? extends Activity> done = screens.pop();
            int requestCode = requestCodes.pop();
            ShadowActivity shadow = shadowOf(done.get());
            // As on a device: the closing screen pauses, the one below comes back, then the closing one stops.
            done.pause();
            if (current() != null) {
                if (requestCode >= 0) {
                    ReflectionHelpers.callInstanceMethod(current(), "onActivityResult",
                            ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, shadow.getResultCode()),
                            ClassParameter.from(Intent.class, shadow.getResultIntent()));
                }
                screens.peek().restart().resume();
            }
            done.stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // As on a device: the screen below pauses, the new one starts, then the one below stops.
            ActivityController<? extends Activity> below = screens.peek();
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
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            if (holder == null) {
                // A row past the edge: the user scrolls it into sight first.
                ((RecyclerView) list).scrollToPosition(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            }
            View row = holder.itemView;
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

    /** The page shown in the web view follows a link: its client may take the URL over, else the view loads it. */
    private void link(WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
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
        String now = screen == null ? "(no screen: the app closed)" : screen.getClass().getSimpleName();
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
                    + (v instanceof WebView ? " <" + shadowOf((WebView) v).getLastLoadedUrl() + ">" : ""));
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
