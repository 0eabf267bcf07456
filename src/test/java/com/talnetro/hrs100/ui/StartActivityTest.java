/*
 * Drives the splash and guide screens under Robolectric against an app-info reply served through
 * StandInRun, and checks which screen each one starts. splashGoesTo serves the reply, builds
 * StartActivity, answers whatever permission request it made, and waits for the class name of the
 * next screen it starts. The @After stops the server after every test, including the guide test,
 * which serves nothing.
 */
package com.talnetro.hrs100.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dxl.utils.view.ViewFlow;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.prefs.PrefsStore;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.RegisterActivity;
import com.talnetro.hrs100.ui.base.StandInRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The splash moves on, once the app info has come and the countdown has run out. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** Opens the splash as the launcher does, answers its permission request, and names where it goes. */
    private String splashGoesTo(boolean serverAsksLogin) {
        // The served version 1.0.1 is not below updateversion 1.0.0. Between calls, only needLogin
        // varies.
        StandInRun.start("\"hrs100_GetAppInfo\": {\"version\": {\"version\": \"1.0.1\","
                + " \"updateversion\": \"1.0.0\", \"needLogin\": " + serverAsksLogin + "}}");
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // getLastRequestedPermission gives null when nothing was asked, and then no answer is
        // sent.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            // new int[n] holds only zeros, which equal PackageManager.PERMISSION_GRANTED, so every
            // permission asked for counts as granted.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
        // Waits until the splash starts its next screen, after the app info has come and the
        // countdown has run out, and returns that screen's class name.
        return StandInRun.awaitStarted();
    }

    @Test
    public void firstOpenGoesToRegistration() {
        assertEquals(RegisterActivity.class.getName(), splashGoesTo(true));
    }

    @Test
    public void laterOpensGoToLoginWhenTheServerAsksElseToTheIdentityChoice() {
        // A stored app open time marks the app as opened before, which takes the splash off the
        // registration path.
        new PrefsStore(RuntimeEnvironment.getApplication()).setAppOpenTime(1);
        assertEquals(LoginActivity.class.getName(), splashGoesTo(true));
        // No saved account to log in with: the identity choice opens.
        assertEquals(EnterpriseIdentityChooseActivity.class.getName(), splashGoesTo(false));
    }

    @Test
    public void theGuideIsSkippedOrLeftFromItsLastPageForRegistration() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewFlow pages = guide.findViewById(R.id.viewFlow);
        // Moves to the last guide image. Idling the main looper lets the page change reach the
        // jump button before its visibility is read.
        pages.setCurrentItem(GuideActivity.guideImages.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // On the last page the jump button hides, and a click on the page itself leads on.
        assertEquals(View.GONE, guide.jumpButton.getVisibility());
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        assertEquals(RegisterActivity.class.getName(), StandInRun.nextStarted().getComponent().getClassName());
        // Registration starts with the identity choice held in LoginActivity.pendingIntent for
        // afterwards.
        assertEquals(EnterpriseIdentityChooseActivity.class.getName(),
                LoginActivity.pendingIntent.getComponent().getClassName());

        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // From the first page, the jump button also goes straight to registration.
        guide.findViewById(R.id.btnJump).performClick();
        assertEquals(RegisterActivity.class.getName(), StandInRun.nextStarted().getComponent().getClassName());
    }
}
