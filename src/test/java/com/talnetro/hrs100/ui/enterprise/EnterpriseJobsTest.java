/*
 * Walks the enterprise manager's screens under Robolectric against scripted replies. Most tests
 * pass these replies to StandInRun.start before calling session, and stopServer ends the script
 * after each test. session clears the cached home info and drains the started intents, so
 * nextStarted, started and awaitNext then see only intents the test itself causes. Screens are
 * opened through open, driven with click and type, and checked through view text, toasts, the next
 * started intent and the static needRefresh flags that screens set so others reload. open,
 * session, started and confirm are public static so the account tests can reuse them.
 */
package com.talnetro.hrs100.ui.enterprise;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.receive.NotificationClickReceiver;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.StartActivity;
import com.talnetro.hrs100.ui.activity.ActivityFromSkyActivity;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;
import com.talnetro.hrs100.ui.other.CityJobsTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The enterprise manager's home, settings, details, authentication, notices and senior VIP screens. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** A signed-in manager of enterprise 3 (user 7, personal token tk, enterprise token etk). */
    public static void session() {
        EntityUserInfo user = new EntityUserInfo();
        user.userMemberId = 7;
        UserInfoCache.getInstance().saveUserInfo(user);
        BaseApplication.setPersonalToken("tk");
        BaseApplication.setAccessToken("etk");
        BaseApplication.appPreferences.setOrgId(3);
        BaseApplication.enterpriseHomeInfo = null;
        // Drains the queue of started intents so that each later nextStarted call returns only an
        // intent the test caused.
        while (nextStarted() != null) {
            // drop what earlier screens started
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so its views exist and its
        // first requests are sent before the test touches it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String started() {
        // Expects the awaited intent to name an explicit component.
        return awaitNext().getComponent().getClassName();
    }

    /** Presses the positive button of the message dialog that is showing. */
    public static void confirm() {
        // Clicks whichever dialog DialogUtils2 last stored in messageDialog, so it must follow the
        // action that showed that dialog.
        DialogUtils2.messageDialog.findViewById(R.id.buttonPositive).performClick();
    }

    @Test
    public void managerHomeLoadsTheEnterpriseAndTheSettingsTabShowsAndOpensIt() {
        StandInRun.start("\"Com_Login\": {\"token\": \"etk2\"}, \"Com_getFirstPageInfo\": {\"orgFullName\": \"甲公司\","
                + " \"orgShortName\": \"甲\", \"uthStatus\": 1, \"totalEmployee\": 12, \"accountGrade\": 1}");
        session();
        ManagerMainActivity main = open(ManagerMainActivity.class, new Intent());
        // The home loads asynchronously. Once enterpriseHomeInfo, which session cleared to null,
        // is set, the login reply's etk2 has replaced the session's etk and the short name has
        // been saved.
        await(() -> BaseApplication.enterpriseHomeInfo != null);
        assertEquals("etk2", BaseApplication.getAccessToken());
        assertEquals("甲", BaseApplication.appPreferences.getOrgName());

        click(main, R.id.btnSetting);
        // The settings tab shows the full name, shows uthStatus 1 as the under-review label, and
        // shows the employee count with its unit.
        assertEquals("甲公司", text(main, R.id.textIdentity));
        assertEquals("审核中", text(main, R.id.textAuthenticationStatus));
        assertEquals("12人", text(main, R.id.textEmployeeCount));
        // Drains the intents the home started on its own, so the started() calls below see only
        // the targets of the settings rows.
        while (nextStarted() != null) {
            // the home's own prompts
        }
        click(main, R.id.relativeEnterpriseAuthentication);
        assertEquals(EnterpriseAuthenticationActivity.class.getName(), started());
        click(main, R.id.relativeBusinessAnnouncement);
        assertEquals(EnterpriseNoticeListActivity.class.getName(), started());
    }

    @Test
    public void aNotificationTappedBeforeLoginOpensItsOrderOnTheManagerHomeOnce() {
        session();
        // With no manager home running, tapping the notification only starts StartActivity, and
        // the order opens once the home is created.
        ManagerMainActivity.managerMainActivity = null;
        EntityXGReceiveMessage message = new EntityXGReceiveMessage();
        message.name = "订单进度";
        message.pmode = "native";
        message.url = "Main_General_Business_Details";
        message.params = "{\"id\": \"502\"}";
        message.identity = 3;
        message.orgId = 3;
        new NotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("entity1", message));
        assertEquals(StartActivity.class.getName(), started());
        ActivityController<ManagerMainActivity> home = Robolectric.buildActivity(ManagerMainActivity.class).setup();
        // Building the home opens order 502, taken from the notification's params. Pausing and
        // resuming it does not open the order again.
        assertEquals("[502]", openedOrders());
        home.pause().resume();
        assertEquals("[]", openedOrders());
    }

    /** The orders whose detail screens the app started since the last call. */
    private static String openedOrders() {
        List<String> orders = new ArrayList<>();
        // Reads the queue until it is empty, so intents for other screens are used up too; intents
        // without a component are skipped.
        for (Intent next; (next = nextStarted()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(GeneralServiceRecordDetailActivity.class.getName())) {
                orders.add(next.getStringExtra("orderId"));
            }
        }
        return orders.toString();
    }

    @Test
    public void withoutAdminRightsTheManagerReChoosesTheEnterprise() {
        session();
        click(open(NoJurisdictionActivity.class, new Intent()), R.id.btnReChoose);
        Intent next = nextStarted();
        assertEquals(EnterpriseIdentityChooseActivity.class.getName(), next.getComponent().getClassName());
        // Re-choosing starts the identity chooser with isShowBack set.
        assertTrue(next.getBooleanExtra("isShowBack", false));
    }

    @Test
    public void authenticatedFieldsAreLockedAndAContactMobileIsCheckedThenSaved() {
        StandInRun.start("\"Com_CompanyAndLinkerDetails\": {\"orgFullName\": \"甲公司\", \"contactMobile\": \"13800000000\","
                + " \"contactTel\": \"\", \"isAuthCompany\": true}, \"Com_EditManageOrgDetails\": [{\"if\":"
                + " {\"orgId\": \"3\", \"contactMobile\": \"13912345678\"}, \"reply\": {}}]");
        session();
        EnterpriseManageActivity manage = open(EnterpriseManageActivity.class, new Intent());
        await(() -> "甲公司".equals(text(manage, R.id.textCompanyName)));
        // With isAuthCompany true the full name is locked, so tapping its row starts nothing.
        click(manage, R.id.relativeCompanyFullName);
        assertNull(nextStarted());

        click(manage, R.id.relativeContactPhone);
        UpdateEnterpriseInfoActivity update = open(UpdateEnterpriseInfoActivity.class, nextStarted());
        assertEquals(View.VISIBLE, update.findViewById(R.id.relativeContactPhone).getVisibility());
        // The save first rejects an empty field and then a seven-digit number. Only the
        // eleven-digit number reaches the edit call, whose if block expects it together with orgId
        // 3.
        type(update, R.id.editContact, "");
        click(update, R.id.btnSave);
        assertEquals("请填写要修改的手机号码", toast());
        type(update, R.id.editContact, "1391234");
        click(update, R.id.btnSave);
        assertEquals("请填写正确的手机号码", toast());
        type(update, R.id.editContact, "13912345678");
        click(update, R.id.btnSave);
        // A successful save finishes the screen and flags EnterpriseManageActivity to reload.
        await(update::isFinishing);
        assertTrue(EnterpriseManageActivity.needRefresh);
    }

    @Test
    public void aLogoPickedOnTheDetailsScreenComesBackThereCroppedAndIsUploaded() throws Exception {
        StandInRun.start("\"Com_CompanyAndLinkerDetails\": {}, \"Com_uploadCompanyLogo\": [{\"if\": {\"orgId\": \"3\"},"
                + " \"reply\": {\"imgUrl\": \"http://img.example/logo.png\"}}]");
        session();
        // session cleared the home info, so a fresh object gives the upload a place to record the
        // returned logo URL.
        BaseApplication.enterpriseHomeInfo = new DtoEnterpriseHomeInfo();
        // Mounted storage and a cache directory let the screen build the photo path it later
        // reads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StoragePaths.cacheDir = RuntimeEnvironment.getApplication().getCacheDir() + File.separator;
        EnterpriseManageActivity manage = open(EnterpriseManageActivity.class, new Intent());
        click(manage, R.id.relativeCompanyLogo);
        ((AdapterView<?>) DialogUtils2.itemDialog.findViewById(R.id.listView_dialog_content)).performItemClick(null, 1, 1);
        // Picking row 1 of the chooser dialog starts a screen for result with request code 19.
        assertEquals(19, shadowOf(manage).getNextStartedActivityForResult().requestCode);
        // Writes a one-byte file at the path the screen chose, so the upload has a file to send.
        Files.write(new File(manage.getPhotoPath()).toPath(), new byte[] {1});
        // Delivers result 21 directly. The success toast and the logo URL now in the home info
        // show the reply was applied.
        manage.onActivityResult(21, Activity.RESULT_OK, null);
        await(() -> "上传成功".equals(toast()));
        assertEquals("http://img.example/logo.png", BaseApplication.enterpriseHomeInfo.logoUrl);
    }

    @Test
    public void aLogoUploadedBeforeTheHomeHasLoadedStillRefreshesBothTabs() throws Exception {
        StandInRun.start("\"Com_CompanyAndLinkerDetails\": {},"
                + " \"Com_uploadCompanyLogo\": {\"imgUrl\": \"http://img.example/logo.png\"}");
        session();
        // Both flags are cleared first, so the await shows that this upload set them even though
        // no home info was loaded.
        EnterpriseSettingFragment.needRefresh = false;
        EnterpriseServiceWebFragment.needRefresh = false;
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.jpg");
        Files.write(logo.toPath(), new byte[] {1});
        // Here the photo path comes from preferences rather than from the chooser flow.
        BaseApplication.appPreferences.setPhotoPath(logo.getPath());
        open(EnterpriseManageActivity.class, new Intent()).onActivityResult(21, Activity.RESULT_OK, null);
        await(() -> EnterpriseSettingFragment.needRefresh && EnterpriseServiceWebFragment.needRefresh);
        assertEquals("上传成功", toast());
    }

    @Test
    public void createEnterpriseNeedsAContactThenOpensItsManagerHome() {
        StandInRun.start("\"Com_RegisterOrg\": [{\"if\": {\"orgFullName\": \"乙科技有限公司\", \"contactTel\": \"13812345678\"},"
                + " \"reply\": {\"objectId\": 9}}]");
        session();
        EnterpriseCreateActivity create = open(EnterpriseCreateActivity.class, new Intent());
        type(create, R.id.editEnterpriseFullName, "乙科技有限公司");
        type(create, R.id.editEnterpriseShortName, "乙科技");
        type(create, R.id.editContactName, "张三");
        type(create, R.id.editContact, "");
        // An empty contact is rejected before any request. With the number filled in, the register
        // call's if block matches the typed full name and contact, and the manager home opens.
        click(create, R.id.btnSubmit);
        assertEquals("请输入联系方式", toast());
        type(create, R.id.editContact, "13812345678");
        click(create, R.id.btnSubmit);
        assertEquals(ManagerMainActivity.class.getName(), started());
    }

    @Test
    public void aRejectedApplicationShowsItsReasonAndCanBeDeleted() {
        StandInRun.start("\"Com_ManageOrgDetails\": {\"orgFullName\": \"丙公司\", \"currentStates\": 4, \"remark\": \"资料不全\"},"
                + " \"Com_CancelOrgApply\": [{\"if\": {\"orgId\": \"5\"}, \"reply\": {}}]");
        session();
        // The orgID extra of 5 is the id that the delete call's if block expects, not the
        // session's org 3.
        EnterpriseDetailsActivity detail = open(EnterpriseDetailsActivity.class, new Intent().putExtra("orgID", 5));
        // currentStates 4 shows the remark as the result tip, hides the status text and offers
        // deletion. Confirming the deletion finishes the screen.
        await(() -> "资料不全".equals(text(detail, R.id.textResultTips)));
        assertEquals(View.GONE, detail.findViewById(R.id.textStatus).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.relativeDeleteEnterpriseInfo).getVisibility());
        click(detail, R.id.relativeDeleteEnterpriseInfo);
        confirm();
        await(detail::isFinishing);
    }

    @Test
    public void licenceDataIsPrefilledCheckedAndSubmittedBeforeThePhotoStep() {
        StandInRun.start("\"Com_getCompanyAuthInfo\": {\"orgFullName\": \"甲乙科技有限公司\", \"legalPersonName\": \"张三\","
                + " \"creditNumber\": \"91110000\", \"companyCityId\": 2}, \"Com_submitCompanyAuthInfo\": [{\"if\":"
                + " {\"creditNumber\": \"91110000X\", \"companyCityId\": \"2\"}, \"reply\": {}}]");
        session();
        CityJobsTest.cities();
        AuthenticationBusinessLicenseActivity licence = open(AuthenticationBusinessLicenseActivity.class, new Intent());
        await(() -> "张三".equals(text(licence, R.id.editEnterpriseLegalPerson)));
        // A single space counts as no credit code. The valid code and the prefilled city id 2 must
        // then reach the submit call as its if block lists them.
        type(licence, R.id.editSocialCreditCode, " ");
        click(licence, R.id.btnNextStep);
        assertEquals("请填写组社会信用代码", toast());
        type(licence, R.id.editSocialCreditCode, "91110000X");
        click(licence, R.id.btnNextStep);
        Intent papers = awaitNext();
        assertEquals(EnterprisePapersInfoActivity.class.getName(), papers.getComponent().getClassName());
        // The photo step receives the session's org 3 as orgID.
        assertEquals(3, papers.getIntExtra("orgID", 0));
    }

    @Test
    public void theContactStepAsksForTheCodeOrIsSkippedToTheResult() {
        session();
        EnterpriseLegalPersonInfoActivity contact = open(EnterpriseLegalPersonInfoActivity.class,
                new Intent().putExtra("orgID", 3));
        // A phone without a code is refused, while an empty phone skips straight to the
        // authentication result and flags the settings tab to reload.
        type(contact, R.id.editContactPhone, "13812345678");
        click(contact, R.id.btnSubmit);
        assertEquals("请填写验证码!", toast());
        type(contact, R.id.editContactPhone, "");
        click(contact, R.id.btnSubmit);
        assertEquals(EnterpriseAuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(EnterpriseSettingFragment.needRefresh);
    }

    @Test
    public void aFailedAuthenticationShowsTheReasonAndStartsAgain() {
        StandInRun.start("\"Com_getCompanyAuthInfo\": {\"authStatus\": 3, \"authFailReason\": \"执照模糊\", \"orgFullName\": \"甲公司\"}");
        session();
        EnterpriseAuthenticationActivity result = open(EnterpriseAuthenticationActivity.class, new Intent());
        // authStatus 3 shows the failed label together with the reason and the company name.
        await(() -> "认证失败".equals(text(result, R.id.textStatus)));
        assertEquals("执照模糊", text(result, R.id.textFailReason));
        assertEquals("甲公司", text(result, R.id.textCompanyName));
        click(result, R.id.btnAgainAuthentication);
        Intent again = nextStarted();
        assertEquals(AuthenticationBusinessLicenseActivity.class.getName(), again.getComponent().getClassName());
        // Starting again reopens the licence step with isNeedReAuth set.
        assertTrue(again.getBooleanExtra("isNeedReAuth", false));
    }

    @Test
    public void noticesAreListedReadAndDeleted() {
        String notice = "{\"id\": 11, \"title\": \"放假通知\", \"content\": \"国庆放假七天\", \"createdate\": \"2024-09-30 10:00:00\","
                + " \"createby\": \"张三\"}";
        StandInRun.start("\"Personnel_OrgProclamationList\": {\"totalCount\": 1, \"itemList\": [" + notice + "]},"
                + " \"Personnel_ProclamationDetail\": [{\"if\": {\"ID\": \"11\"}, \"reply\": " + notice + "}],"
                + " \"Com_DeleteProclamation\": [{\"if\": {\"proclamationId\": \"11\"}, \"reply\": {}}]");
        session();
        EnterpriseNoticeListActivity list = open(EnterpriseNoticeListActivity.class, new Intent());
        // The list request is asynchronous, so the test waits for the one notice before clicking
        // it.
        await(() -> list.noticeList.size() == 1);
        list.listView.performItemClick(null, 1, 0);
        // Opens the detail screen from the click's intent. Its request matches ID 11 and fills in
        // the content and the author.
        EnterpriseNoticeDetailActivity detail = open(EnterpriseNoticeDetailActivity.class, nextStarted());
        await(() -> "国庆放假七天".equals(text(detail, R.id.textAnnouncementContent)));
        assertEquals("张三", text(detail, R.id.textName));
        // Delete sits behind the right-hand button. Confirming sends the delete for proclamation
        // 11, finishes the detail screen and flags the list to reload.
        click(detail, R.id.btnImageRight);
        click(detail, R.id.btnDelete);
        confirm();
        await(detail::isFinishing);
        assertTrue(EnterpriseNoticeListActivity.needRefresh);
    }

    @Test
    public void aNoticeNeedsTitleAndContentThenIsPublished() {
        StandInRun.start("\"Personnel_AddOrgProclamation\": [{\"if\": {\"orgID\": \"3\", \"title\": \"体检\","
                + " \"content\": \"周五体检\"}, \"reply\": {}}]");
        session();
        ReleaseOrUpdateNoticeActivity update = open(ReleaseOrUpdateNoticeActivity.class,
                new Intent().putExtra("id", 11).putExtra("content", "国庆放假七天"));
        // Opened with existing content, the counter shows that content's length: six characters
        // out of 200.
        assertEquals("(6/200)", text(update, R.id.textCount));
        ReleaseOrUpdateNoticeActivity edit = open(ReleaseOrUpdateNoticeActivity.class, new Intent());
        // With the focus where the window puts it, closing the untouched page hides the keyboard and leaves.
        ReleaseOrUpdateNoticeActivity untouched = open(ReleaseOrUpdateNoticeActivity.class, new Intent());
        shadowOf(untouched).setCurrentFocus(untouched.getWindow().getDecorView().findFocus());
        click(untouched, R.id.imageBtnClose);
        assertTrue(untouched.isFinishing());
        // Submitting checks the title first and then the content. The counter follows the typed
        // content, four characters here.
        click(edit, R.id.imageBtnSubmit);
        assertEquals("请输入主题", toast());
        type(edit, R.id.editTitle, "体检");
        click(edit, R.id.imageBtnSubmit);
        assertEquals("请输入内容", toast());
        type(edit, R.id.editContent, "周五体检");
        assertEquals("(4/200)", text(edit, R.id.textCount));
        click(edit, R.id.imageBtnSubmit);
        // The add call's if block expects org 3 with this title and content. After it succeeds,
        // the screen finishes, shows the added toast and flags the list to reload.
        await(edit::isFinishing);
        assertEquals("添加成功", toast());
        assertTrue(EnterpriseNoticeListActivity.needRefresh);
    }

    @Test
    public void seniorVipListsItsPeriodsAndTheApplicationFormOrdersTheService() {
        StandInRun.start("\"Com_VipServicePeriodList\": {\"totalCount\": 1, \"itemList\": [{\"person\": 50,"
                + " \"description\": \"全年\", \"beginDate\": \"2024-01-01 00:00:00\", \"endDate\": \"2024-12-31 00:00:00\","
                + " \"createDate\": \"2024-01-01 09:00:00\"}]}, \"orderAdd\": [{\"if\": {\"productId\": \"72\","
                + " \"orderDesc\": \"开通高级会员\"}, \"reply\": {\"item\": {\"id\": \"o-1\"}}}]");
        session();
        SeniorVipEnterpriseActivity vip = open(SeniorVipEnterpriseActivity.class, new Intent());
        // Waits for the single period in the list reply before the deadline button makes the list
        // visible.
        await(() -> vip.servicePeriods.size() == 1);
        click(vip, R.id.btnServiceDeadline);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.listViewDeadline).getVisibility());

        click(vip, R.id.btnApplicationService);
        WorkOrderApplicationActivity form = open(WorkOrderApplicationActivity.class, nextStarted());
        // A three-digit phone is rejected, but an empty one goes on to the remark check. The phone
        // is optional, and only the remark is required.
        type(form, R.id.editPhoneNumber, "138");
        click(form, R.id.btnSubmit);
        assertEquals("请输入正确的手机号码", toast());
        type(form, R.id.editPhoneNumber, "");
        click(form, R.id.btnSubmit);
        assertEquals("请填写服务说明", toast());
        type(form, R.id.editApplyRemark, "开通高级会员");
        click(form, R.id.btnSubmit);
        // The item id o-1 from the order reply is handed to the order detail screen, and the VIP
        // screen is flagged to reload.
        Intent order = awaitNext();
        assertEquals("com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity",
                order.getComponent().getClassName());
        assertEquals("o-1", order.getStringExtra("orderId"));
        assertTrue(SeniorVipEnterpriseActivity.needRefresh);
    }

    @Test
    public void aManagerWithSomeAdminRightsGetsTheHomesPromptsNotTheNoRightsPage() {
        StandInRun.start("\"Com_Login\": {\"token\": \"etk2\"}, \"Com_getFirstPageInfo\": {\"orgShortName\": \"甲\"},"
                + " \"Com_AdminJurisdictionMenu\": {\"charge\": true}, \"getAppHomePageActivityList\": {\"activityList\": [{\"ID\": 8}]}");
        session();
        open(ManagerMainActivity.class, new Intent());
        // With charge true in the admin menu reply, the home does not send the manager to the
        // no-rights page. The first screen it starts is ActivityFromSkyActivity, driven by the
        // activity list reply.
        assertEquals(ActivityFromSkyActivity.class.getName(), started());
    }
}
