package com.talnetro.hrs100.ui.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talnetro.hrs100.backend.BackendStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the sign-in screens against the backend stand-in, as a user would. */
public final class StandInRun {

    /** What every login answers with, and the session set-up calls that follow it. */
    public static final String SESSION = "\"base_GetJwtToken\": {\"task_agency_jwt\": \"jwt\"},"
            + " \"adv_GetChatMode\": {\"chatMode\": 1},";
    public static final String LOGIN_INFO = "{\"token\": \"tk\", \"user\": {\"userMemberId\": 7,"
            + " \"mobilePhone\": \"13812345678\"}, \"myOrgList\": [{\"orgId\": 3, \"orgShortName\": \"甲\","
            + " \"orgFullName\": \"甲公司\"}]}";

    private static BackendStandIn server;

    private StandInRun() {
    }

    /** Starts the stand-in with the given method entries (stopping the last one) and points the app at it. */
    public static void start(String methods) {
        stop();
        LoginActivity.pendingIntent = null;
        server = BackendStandIn.start("{" + SESSION + methods + "}");
        System.setProperty("hrs100.api", server.url());
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the app's pending work, moving its clock on, until done holds (or fails after 20 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there; last toast: " + toast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next screen the app opens. */
    public static Intent awaitNext() {
        await(() -> {
            // The system's own screens (such as the permission prompt) are passed over.
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                    && next.getComponent() == null) {
                nextStarted();
            }
            return next != null;
        });
        return nextStarted();
    }

    /** Waits for the next screen the app opens and names its class. */
    public static String awaitStarted() {
        return awaitNext().getComponent().getClassName();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
