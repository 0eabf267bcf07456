/*
 * Exercises the activity hub fragment, its tabs, and the screens they lead to, each against a
 * BackendStandIn serving replies per method. serve restarts the server, points hrs100.api at it,
 * and sets up the session. hub hosts ActivityFragment in a bare FragmentActivity, and tab clicks a
 * hub button and finds the fragment it added. Outgoing parameters are read with sent. Replies that
 * arrive later are waited for with await before anything is asserted.
 */
package com.talnetro.hrs100.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.backend.BackendStandIn;
import com.talnetro.hrs100.dialog.CustomMenuUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityRedPackageBanner;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserInfoCache;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The activity hub (activities, bonuses, red packets, messages), activity pages and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {

    /**
     * This reply for the withdrawal account stops right after the cardOwner key. Each use appends
     * the owner's name in quotes plus the closing brace. An owner matching realName keeps the
     * card, while a different owner makes the screen drop it.
     */
    private static final String ACCOUNT = "\"activity_getWithdrawAccountInfo\": {\"realName\": \"张三\","
            + " \"mobile\": \"13812345678\", \"cardNumber\": \"6222021234565678\", \"bankId\": \"CMB\","
            + " \"bankName\": \"招商银行\", \"cardOwner\": ";
    private BackendStandIn server;

    private void serve(String methods) {
        // Stops any earlier server first, so one test may serve twice, as the bonus test does
        // through bonuses.
        stopServer();
        server = BackendStandIn.start("{" + methods + "}");
        System.setProperty("hrs100.api", server.url());
        session();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private BackendStandIn.Request sent(String method) {
        // Waits until the method has been requested, then copies the list before streaming and
        // keeps the last match, so repeated calls yield the latest parameters.
        await(() -> new ArrayList<>(server.requests()).stream().anyMatch(r -> r.name.equals(method)));
        return new ArrayList<>(server.requests()).stream().filter(r -> r.name.equals(method)).reduce((a, b) -> b).get();
    }

    /** The hub has no host in the app: a plain FragmentActivity shows it. */
    private static ActivityFragment hub() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityFragment hub = new ActivityFragment();
        // commitNow adds the fragment before returning. The idle then runs any work the fragment
        // posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        shadowOf(getMainLooper()).idle();
        return hub;
    }

    private static <T extends Fragment> T tab(ActivityFragment hub, View button, Class<T> type) {
        // The click is followed by an idle so that the fragment transaction it starts has run
        // before the fragment manager is searched.
        button.performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : hub.getActivity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Reaching this point means the click added no fragment of the wanted type.
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void theHubListsActivitiesAndRedPacketsAndOpensAnActivityPage() {
        // Serves one activity with ID 5 and one red packet, each from its own method.
        serve("\"activity_by_type\": {\"activityList\": [{\"ID\": 5, \"title\": \"春季活动\","
                + " \"descriptionUrl\": \"http://act.example/a\"}]}, \"fm_UserRedPacketsList\": {\"totalCount\": 1,"
                + " \"itemList\": [{\"vouchersValue\": 20, \"vouchersStatus\": \"可用\"}]}");
        ActivityFragment hub = hub();
        ActivityCenterFragment center = tab(hub, hub.btnActivity, ActivityCenterFragment.class);
        await(() -> center.entityRedPackageBannerList.size() == 1);
        // Position 1 opens the one served activity.
        center.listViewActivity.performItemClick(null, 1, 0);
        Intent page = nextStarted();
        assertEquals(ShareWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The activity ID travels as the EntityMenu id, in text form.
        assertEquals("5", ((EntityMenu) page.getSerializableExtra("entity1")).id);

        ActivityRedPackageFragment packets = tab(hub, hub.btnRedPackage, ActivityRedPackageFragment.class);
        await(() -> packets.redPackageList.size() == 1);
        // With one packet, the no-data view stays hidden.
        assertEquals(View.GONE, packets.relativeNoData.getVisibility());
    }

    @Test
    public void anActivityPageCarriesTheUserAndSharesOnlyOnceANameIsSet() {
        // The bargain reply answers only requests for activity 5.
        serve("\"Bargain_Activity_My\": [{\"if\": {\"strActivityId\": \"5\"}, \"reply\": {\"title\": \"砍价\","
                + " \"url\": \"http://act.example/s\"}}]");
        EntityMenu menu = new EntityMenu().setId("5").setName("春季活动");
        // The page takes its URL and ID from the menu's params, serialized by CustomMenuUtils.
        menu.params = CustomMenuUtils.getInstance().toJson(new EntityParams(5, "http://act.example/a", "春季活动"));
        ShareWebViewActivity page = open(ShareWebViewActivity.class, new Intent().putExtra("entity1", menu));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The loaded URL adds the session token, the activity ID, and a target ID whose value is
        // left unchecked.
        assertTrue(url, url.startsWith("http://act.example/a?token=tk&activityId=5&targetId="));

        WebView web = page.webView;
        // A link with pmode=share asks to share. With no personal name stored, the screen shows a
        // dialog whose positive button leads to setting one.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://act.example/a?pmode=share&pid=5");
        assertTrue(DialogUtils2.messageDialog.isShowing());
        assertEquals("设置", ((TextView) DialogUtils2.messageDialog.findViewById(R.id.buttonPositive)).getText());

        EntityUserInfo user = UserInfoCache.getInstance().getUserInfo();
        user.personalName = "张三";
        // Once the stored user has a personal name, the same link opens the share panel, found by
        // its WeChat button.
        UserInfoCache.getInstance().saveUserInfo(user);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://act.example/a?pmode=share&pid=5");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnShareWeChat) != null);
    }

    @Test
    public void readingAnActivityMessageMarksItReadAndOpensItsPage() {
        // The unread count is stored before the hub opens, and the hub shows its message dot from
        // it.
        EntityMessageCount count = new EntityMessageCount();
        count.activityMsgCount = 1;
        MessageCountCache.getInstance().saveMessageCount(count);
        serve("\"activity_systemMsgList\": {\"totalCount\": 1, \"itemList\": [{\"id\": 9, \"msgTitle\": \"新活动\","
                + " \"params\": \"{\\\"url\\\": \\\"http://act.example/m\\\"}\"}]}, \"msg_ReadASystemMsg\": {}");
        ActivityFragment hub = hub();
        assertEquals(View.VISIBLE, hub.imageMessage.getVisibility());
        ActivityMessageFragment messages = tab(hub, hub.btnMessage, ActivityMessageFragment.class);
        await(() -> messages.entitySystemMessageList.size() == 1);
        // Position 1 is the one served message, with id 9.
        messages.listMessage.performItemClick(null, 1, 0);
        assertEquals(ShareWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the message sends the read mark with its id.
        assertEquals("9", sent("msg_ReadASystemMsg").params.get("id"));
        // After the read call answers, the stored activity message count drops from 1 to 0.
        await(() -> MessageCountCache.getInstance().getMessageCount().activityMsgCount == 0);
    }

    private ActivityBonusFragment bonuses(int minApplyMoney) {
        // 200 can be withdrawn. minApplyMoney is the least balance at which the withdrawal click
        // leads on.
        serve("\"activity_bonusList\": {\"canWithdraw\": 200, \"successWithdraw\": 30, \"applyWithdraw\": 20,"
                + " \"totalCount\": 1, \"itemList\": [{\"title\": \"推荐奖励\", \"money\": 200}]},"
                + " \"activity_withdrawServiceFee\": {\"minApplyMoney\": " + minApplyMoney + "}," + ACCOUNT + "\"张三\"}");
        ActivityFragment hub = hub();
        ActivityBonusFragment bonuses = tab(hub, hub.btnBonus, ActivityBonusFragment.class);
        // Waits for both the bonus list and the fee reply before the withdrawal button is clicked.
        await(() -> bonuses.entityWithdrawDepositList.size() == 1 && bonuses.dtoWithdrawServiceFee != null);
        return bonuses;
    }

    @Test
    public void bonusesShowTheMoneyAndLeadToTheWithdrawalOnlyAboveTheMinimum() {
        ActivityBonusFragment bonuses = bonuses(100);
        assertEquals("200", bonuses.textMoney.getText().toString());
        // The withdrawn amount is successWithdraw plus applyWithdraw: 30 + 20 = 50.
        assertEquals("已提现金额：50元", bonuses.textHaveGetMoney.getText().toString());
        bonuses.textWithdrawDeposit.performClick();
        // 200 is at least the minimum of 100, so the withdrawal screen starts with canWithdraw set
        // to 200.
        assertEquals(200, awaitNext().getDoubleExtra("canWithdraw", 0), 0.001);

        // Served again with a minimum of 300, above the 200 balance, so the click shows a message
        // dialog instead.
        ActivityBonusFragment poor = bonuses(300);
        poor.textWithdrawDeposit.performClick();
        await(() -> poor.messageDialog != null && poor.messageDialog.isShowing());
        assertEquals("余额不足300元时，无法提现", ((TextView) poor.messageDialog.findViewById(R.id.textContent)).getText());
    }

    @Test
    public void aWithdrawalIsAppliedForWithTheSmsCodeAndItsRecordIsListed() {
        // Serves a fee ratio of 0.01 and a card whose owner matches the account's real name.
        serve("\"activity_withdrawServiceFee\": {\"serviceFeeRatio\": 0.01}," + ACCOUNT + "\"张三\"},"
                + " \"base_SendVerifyCode\": {}, \"activity_applyForWithdraw\": {}, \"activity_withdrawRecordList\":"
                + " {\"totalCount\": 1, \"itemList\": [{\"applyMoney\": 200, \"cardNumber\": \"6222021234565678\"}]}");
        ApplicationWithdrawDepositActivity withdraw = open(ApplicationWithdrawDepositActivity.class,
                new Intent().putExtra("canWithdraw", 200.0));
        // The bank line shows the bank name and the card's last four digits.
        await(() -> "招商银行(5678)".equals(text(withdraw, R.id.textBankNo)) && !text(withdraw, R.id.textRealMoney).isEmpty());
        // The fee is 200 * 0.01 = 2, leaving 198 paid out.
        assertEquals("2", text(withdraw, R.id.textServiceFee));
        assertEquals("198", text(withdraw, R.id.textRealMoney));

        click(withdraw, R.id.btnApplicationWithdraw);
        // Applying first sends an SMS code to the account's mobile.
        assertEquals("13812345678", sent("base_SendVerifyCode").params.get("sender"));
        await(() -> withdraw.verificationDialog != null && withdraw.verificationDialog.isShowing());
        Dialog dialog = withdraw.verificationDialog;
        // The dialog names the mobile with its middle four digits masked.
        assertTrue(((TextView) dialog.findViewById(R.id.textContent)).getText().toString().endsWith("1381****5678"));
        ViewGroup code = (ViewGroup) dialog.findViewById(R.id.verificationCodeView);
        ((EditText) code.getChildAt(1)).setText("246810");
        // Entering six digits into the code view sends the application with no further click. It
        // carries the code, the card number and the bank ID.
        BackendStandIn.Request applied = sent("activity_applyForWithdraw");
        assertEquals("246810", applied.params.get("verifyCode"));
        assertEquals("6222021234565678", applied.params.get("cardNumber"));
        assertEquals("CMB", applied.params.get("bankId"));

        // After the application, the record list starts, the screen finishes, and the bonus tab is
        // flagged with needRefresh.
        Intent records = awaitNext();
        assertTrue(withdraw.isFinishing() && ActivityBonusFragment.needRefresh);
        WithdrawDepositRecordActivity list = open(WithdrawDepositRecordActivity.class, records);
        await(() -> list.records.size() == 1);
        // The record list asks for type 0.
        assertEquals("0", sent("activity_withdrawRecordList").params.get("type"));
    }

    @Test
    public void aFeeReplyWithNoDataIsNotReportedAsAServerError() {
        // The fee method replies with null data, while the account reply is normal.
        serve("\"activity_withdrawServiceFee\": null," + ACCOUNT + "\"张三\"}");
        ApplicationWithdrawDepositActivity withdraw = open(ApplicationWithdrawDepositActivity.class,
                new Intent().putExtra("canWithdraw", 200.0));
        sent("activity_withdrawServiceFee");
        await(() -> "招商银行(5678)".equals(text(withdraw, R.id.textBankNo)));
        // Waits half a second past the bank line, so that a late error toast or amount change
        // would have shown by then.
        long settled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > settled);
        // The amount keeps the 200 passed in.
        assertEquals("200", text(withdraw, R.id.textWithdrawDeposit));
        assertNull(toast());
    }

    @Test
    public void aCardOfAnotherOwnerIsDroppedAndANewOneIsSetBeforeWithdrawing() {
        // The card owner differs from the account's realName. One bank is offered, and saving a
        // card gets an empty answer.
        serve("\"activity_withdrawServiceFee\": {}," + ACCOUNT + "\"李四\"}, \"base_qqxbPayBanksApp\":"
                + " {\"itemList\": [{\"qqxbCode\": \"ICBC\", \"qqxbName\": \"工商银行\"}]},"
                + " \"activity_saveWithdrawBankCard\": {}");
        ApplicationWithdrawDepositActivity withdraw = open(ApplicationWithdrawDepositActivity.class,
                new Intent().putExtra("canWithdraw", 200.0));
        await(() -> withdraw.accountInfo != null);
        // A card whose owner differs from the real name is not shown.
        assertEquals("", text(withdraw, R.id.textBankNo));
        click(withdraw, R.id.btnApplicationWithdraw);
        // With no card shown, applying is refused.
        assertEquals("请设置银行卡信息", toast());

        click(withdraw, R.id.textBankNo);
        // The card screen is started for a result, with the real name passed as the owner.
        Intent setCard = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals("张三", setCard.getStringExtra("cardOwner"));
        SetBankInfoActivity card = open(SetBankInfoActivity.class, setCard);
        await(() -> card.bankNames != null);
        click(card, R.id.btnSave);
        // Save refuses each missing field in turn: first the bank, then the card number.
        assertEquals("请选择开户行", toast());
        click(card, R.id.textBank);
        ((ListView) DialogUtils2.itemDialog.findViewById(R.id.listViewDialog)).performItemClick(null, 1, 0);
        // Position 1 of the item dialog picks the one served bank.
        assertEquals("工商银行", text(card, R.id.textBank));
        click(card, R.id.btnSave);
        assertEquals("请填写银行卡号", toast());
        type(card, R.id.editBankNo, "6222020000004321");
        click(card, R.id.btnSave);
        // The save carries the code of the picked bank.
        assertEquals("ICBC", sent("activity_saveWithdrawBankCard").params.get("bankId"));
        await(card::isFinishing);

        // The card screen's result is fed back. The bank line then shows the new bank and the last
        // four digits, 4321.
        shadowOf(withdraw).receiveResult(setCard, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        assertEquals("工商银行(4321)", text(withdraw, R.id.textBankNo));
        // Without an owner extra, the card screen finishes at once.
        assertTrue(open(SetBankInfoActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void theRedPacketPopupOpensTheShownActivityAndBackFirstDropsTheCover() {
        serve("");
        // Builds two banners, with IDs 5 and 6.
        ArrayList<EntityRedPackageBanner> banners = new ArrayList<>();
        for (int id = 5; id <= 6; id++) {
            EntityRedPackageBanner banner = new EntityRedPackageBanner();
            banner.ID = id;
            banner.title = "红包" + id;
            banners.add(banner);
        }
        ActivityFromSkyActivity popup = open(ActivityFromSkyActivity.class, new Intent().putExtra("entity1", banners));
        android.support.v4.view.ViewPager pager = popup.findViewById(R.id.viewPagerActivity);
        assertEquals(2, pager.getAdapter().getCount());
        ((ViewGroup) pager).getChildAt(0).performClick();
        EntityMenu menu = (EntityMenu) nextStarted().getSerializableExtra("entity1");
        // The click opens the banner on the pager's current page, with its ID passed as the menu
        // id.
        assertEquals(String.valueOf(banners.get(pager.getCurrentItem()).ID), menu.id);

        // The first back press hides the loading cover.
        popup.onBackPressed();
        assertEquals(View.GONE, popup.loadingLayout.getVisibility());
        // Without the banner extra, the popup finishes at once.
        assertTrue(open(ActivityFromSkyActivity.class, new Intent()).isFinishing());
    }
}
