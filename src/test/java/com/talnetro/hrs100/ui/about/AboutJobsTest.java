/*
 * Opens the about, terms-of-service and information-article screens and checks their text, the
 * screens they start, and the state they store. Replies come from PersonJobsTest.serve, and the
 * user comes from PersonJobsTest.user. Replies arrive off the main thread, so each test waits for
 * them with StandInRun.await before asserting. The @After stops the server.
 */
package com.talnetro.hrs100.ui.about;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.serve;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.storage.GiveStarCountCache;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.information.InformationDetailActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about page, the terms of service, and an information article. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void aboutShowsANewerVersionAndOpensTheTermsReadOnly() {
        // This reply only answers a request that carries sourcePlatform 2. Its 1.1.0 is above the
        // 1.0.1 the screen shows, which makes the new-version label and image appear.
        serve("'hrs100_GetAppInfo': [{'if': {'sourcePlatform': '2'}, 'reply': {'version': {'version': '1.1.0'}}}]");
        user("13812345678", null);
        AboutActivity about = open(AboutActivity.class, new Intent());
        assertEquals("版本号：1.0.1", text(about, R.id.textVersion));
        await(() -> "发现新版本".equals(text(about, R.id.textIsNeedUpdate)));
        assertEquals(View.VISIBLE, about.findViewById(R.id.imageHaveNewVersion).getVisibility());

        click(about, R.id.buttonAboutUs);
        // The about-us button starts a web view screen.
        assertEquals(BaseWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(about, R.id.buttonAgreement);
        TermsOfServiceActivity terms = open(TermsOfServiceActivity.class, nextStarted());
        // Opened without a protocol code, the terms screen is read only and hides its agree
        // button.
        assertEquals(View.GONE, terms.findViewById(R.id.btnAgree).getVisibility());
    }

    @Test
    public void aVersionBelowTheServersMinimumGetsTheForcedUpdateDialog() {
        // updateversion 1.1.0 is above the shown 1.0.1, so the app is below the server's minimum
        // and the update dialog takes its forced form.
        serve("'hrs100_GetAppInfo': {'version': {'version': '1.2.0', 'updateversion': '1.1.0'}}");
        user("13812345678", null);
        AboutActivity about = open(AboutActivity.class, new Intent());
        await(() -> "发现新版本".equals(text(about, R.id.textIsNeedUpdate)));
        // Cleared first, so the non-null check below proves that this click built the dialog.
        DialogUtils2.messageDialog = null;
        click(about, R.id.relativeVersionUpdate);
        assertNotNull("no update dialog", DialogUtils2.messageDialog);
        assertTrue(DialogUtils2.messageDialog.isShowing());
        assertEquals("发现新版本，该版本有重大升级，为了您的正常使用，请更新到最新版本。",
                ((TextView) DialogUtils2.messageDialog.findViewById(R.id.textContent)).getText().toString());
        assertEquals("退出程序",
                ((TextView) DialogUtils2.messageDialog.findViewById(R.id.buttonNegative)).getText().toString());
    }

    @Test
    public void agreedTermsAreStoredAndReportedBack() {
        // The agree call is answered only when it carries the session token tk and the protocol
        // code passed in the intent below.
        serve("'base_agreeSomeProtocol': [{'if': {'token': 'tk', 'protocolCode': 'P_Service02'}, 'reply': {}}]");
        user("13812345678", null);
        // Nulled so that the asserts after the click show the agree step wrote the list.
        BaseApplication.userProtocols = null;
        TermsOfServiceActivity terms = open(TermsOfServiceActivity.class,
                new Intent().putExtra("code", "P_Service02").putExtra("url", "about:blank"));
        // With a code given, the screen offers both agree and decline.
        assertEquals(View.VISIBLE, terms.findViewById(R.id.btnNoAgree).getVisibility());
        click(terms, R.id.btnAgree);
        // The screen finishes once the served agree call has answered, and its result is
        // RESULT_OK.
        await(terms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        // The first entry records the agreed protocol code with IsAgree set.
        assertTrue(BaseApplication.userProtocols.get(0).IsAgree);
        assertEquals("P_Service02", BaseApplication.userProtocols.get(0).ProtocolCode);
    }

    @Test
    public void anArticleShowsItsTitleCountsAReadAndNeedsAnAddress() {
        user("13812345678", null);
        InformationDetailActivity article = open(InformationDetailActivity.class, new Intent()
                .putExtra("url", "about:blank").putExtra("title", "社保新政"));
        assertEquals("社保新政", text(article, R.id.textTitleBar));
        // The read count is taken after the first open. The second open, without a title, must
        // raise it by exactly one.
        int reads = GiveStarCountCache.getInstance().getGiveStarCount().readInformationCount;
        open(InformationDetailActivity.class, new Intent().putExtra("url", "about:blank"));
        assertEquals(reads + 1,
                GiveStarCountCache.getInstance().getGiveStarCount().readInformationCount);

        // With no url extra, the screen shows an error toast and finishes at once.
        InformationDetailActivity none = open(InformationDetailActivity.class, new Intent());
        assertEquals("数据获取有误,请稍后重试", StandInRun.toast());
        assertTrue(none.isFinishing());
    }
}
