/*
 * Covers real-name authentication: the status screen, the mode list, the three authentication
 * modes, and the payment-record hub that checks authentication. Every test starts signed in, with
 * no enterprise binding and no open activities. auth() puts an authentication record with a chosen
 * status into UserAuthCache. Each mode checks its form locally with toasts, then calls its server
 * method. On success it writes a new status back to UserAuthCache and finishes.
 */
package com.talnetro.hrs100.ui.person;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.pick;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.pickAndCrop;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.serve;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.tools.WebsiteQueryGuideActivity;
import com.talnetro.hrs100.ui.tools.WebsiteQueryGuideITActivity;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name authentication: its status, the three modes, and the payment record hub that asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationJobsTest {

    private static final String ID = "11010519491231002X";

    /**
     * Signing in again and clearing bindings and open activities keeps one test's binding or
     * screen stack from affecting the next.
     */
    @Before
    public void signedIn() {
        user("13812345678", null);
        EnterpriseBindInfoCache.getInstance().clear();
        ActivityStackManager.getInstance().finishAllActivities();
    }

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /**
     * The status is saved as given and the record is returned. In these tests, 1 shows 实名认证审核中 and
     * is the state after mode 2. Status 2 follows a successful mode 1 or mode 3. Status 3 sends
     * the hub to the info screen.
     */
    private static EntityUserAuth auth(int status) {
        EntityUserAuth auth = new EntityUserAuth();
        auth.uthStatus = status;
        auth.personalName = "张三";
        auth.personalIdCardNo = ID;
        UserAuthCache.getInstance().saveUserAuth(auth);
        return auth;
    }

    /**
     * nextStarted() consumes the next started intent, so each call moves on to the following one.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void theStatusMasksTheIdAndTheModeListNeedsABindingForEmployees() {
        auth(1);
        AuthenticationInfoActivity info = open(AuthenticationInfoActivity.class, new Intent());
        assertEquals("实名认证审核中", text(info, R.id.textStatus));
        // All 18 characters are kept in length: the first two and last two show, and the fourteen
        // in between become *.
        assertEquals("11**************2X", text(info, R.id.tvAlreadyAuthenticationCard));
        click(info, R.id.btnAlreadyAuthenticationChangeMode);
        AuthenticationModeListActivity modes = open(AuthenticationModeListActivity.class, nextStarted());
        // Mode 3 needs an enterprise binding, and signedIn cleared all of them, so it only shows a
        // toast and starts nothing.
        click(modes, R.id.rlMode3Detail);
        assertEquals("请您先绑定企业", toast());
        assertNull(nextStarted());
        click(modes, R.id.rlMode2Detail);
        assertEquals(AuthenticationMode2Activity.class.getName(), started());
    }

    @Test
    public void mode1ChecksTheFormThenAuthenticatesWithTheSmsCode() {
        // The SMS code is sent with sendtype 6 to the typed phone number. Authentication is
        // answered only when name, phone, number and code 2468 all match.
        serve("'base_SendVerifyCode': [{'if': {'sendtype': '6', 'sender': '13812345678'}, 'reply': {}}],"
                + " 'pub_UserAuthenticationByA': [{'if': {'name': '张三', 'mobile': '13812345678', 'cardNo': '" + ID
                + "', 'yzm': '2468'}, 'reply': {}}]");
        AuthenticationMode1Activity mode1 = open(AuthenticationMode1Activity.class, new Intent());
        type(mode1, R.id.etMode1Name, "张三");
        type(mode1, R.id.etMode1CardNumber, "110105194912310021");
        click(mode1, R.id.btnNextStep);
        // The number is rejected before the phone number or code is checked.
        assertEquals("请输入正确身份证号", toast());
        type(mode1, R.id.etMode1CardNumber, ID);
        type(mode1, R.id.etMode1PhoneNumber, "13812345678");
        click(mode1, R.id.btnNextStep);
        // A valid name, number and phone still need a code before anything is sent.
        assertEquals("请输入验证码", toast());
        click(mode1, R.id.btnVerificationCode);
        await(() -> "验证码已发送成功，请稍后".equals(toast()));
        // buttonTips becomes visible once the code has been sent.
        assertEquals(View.VISIBLE, mode1.findViewById(R.id.buttonTips).getVisibility());

        type(mode1, R.id.etVerificationCode, "2468");
        click(mode1, R.id.btnNextStep);
        await(mode1::isFinishing);
        assertEquals(2, UserAuthCache.getInstance().getUserAuth().uthStatus);
        // Sex and birthday are read from the ID number.
        assertEquals(2, UserInfoCache.getInstance().getUserInfo().personalSex);
        assertEquals("1949-12-31", UserInfoCache.getInstance().getUserInfo().personalBirthday);
        // After it finishes, mode 1 opens the info screen.
        assertEquals(AuthenticationInfoActivity.class.getName(), started());
    }

    @Test
    public void mode2UploadsTheCroppedPhotoForReview() throws IOException {
        // Mode 2 is answered only for this name and number; the cropped photo goes in the same
        // request.
        serve("'pub_UserAuthenticationByB': [{'if': {'name': '张三', 'cardNo': '" + ID + "'}, 'reply': {}}]");
        AuthenticationMode2Activity mode2 = open(AuthenticationMode2Activity.class, new Intent());
        type(mode2, R.id.etMode2Name, "张三");
        type(mode2, R.id.etMode2CardNumber, ID);
        click(mode2, R.id.btnMode2Sure);
        // Without a photo the form is refused locally.
        assertEquals("请先选择照片", toast());

        pickAndCrop(mode2, R.id.btnChoosePicture);
        click(mode2, R.id.btnMode2Sure);
        await(mode2::isFinishing);
        assertEquals("申请成功，请等待审核", toast());
        // Mode 2 leaves status 1, the under-review state, not 2 as mode 1 and mode 3 do.
        assertEquals(1, UserAuthCache.getInstance().getUserAuth().uthStatus);
    }

    @Test
    public void mode3AuthenticatesAsAnEmployeeOfTheChosenEnterprise() {
        // The employee lookup reports isBusiness true only for org 5, and false for any other org.
        // Mode 3 is answered only for org 5 with short name 乙, employee 9 and the right number.
        serve("'pub_GetEmployeeInfoCanBusiness': [{'if': {'orgId': '5'}, 'reply': {'item': {'name': '张三',"
                + " 'identityCard': '" + ID + "', 'isBusiness': true}}}, {'reply': {'item': {'name': '张三',"
                + " 'identityCard': '" + ID + "', 'isBusiness': false}}}], 'pub_UserAuthenticationByC': [{'if':"
                + " {'orgId': '5', 'orgShortName': '乙', 'employeeId': '9', 'cardNo': '" + ID + "'}, 'reply': {}}]");
        EntityEnterpriseBindInfo first = new EntityEnterpriseBindInfo();
        first.ownerOrgId = 3;
        first.orgFullName = "甲公司";
        first.orgShortName = "甲";
        EntityEnterpriseBindInfo second = new EntityEnterpriseBindInfo();
        second.ownerOrgId = 5;
        second.ownerEmployeeId = 9;
        second.orgFullName = "乙公司";
        second.orgShortName = "乙";
        // There are two bindings. The screen starts on the first one (org 3), which the lookup
        // refuses.
        EnterpriseBindInfoCache.getInstance().saveBindInfos(Arrays.asList(first, second));

        AuthenticationMode3Activity mode3 = open(AuthenticationMode3Activity.class, new Intent());
        await(() -> "该企业未给您办理过业务,无法进行实名认证".equals(text(mode3, R.id.textTips)));
        // While the chosen enterprise is refused, the confirm button stays hidden.
        assertEquals(View.GONE, mode3.findViewById(R.id.btnMode3Sure).getVisibility());
        click(mode3, R.id.textMode3CompanyName);
        // Row 1 of the dialog is the second binding, org 5; choosing it runs the lookup again.
        pick(1);
        assertEquals("乙公司", text(mode3, R.id.textMode3CompanyName));
        await(() -> mode3.findViewById(R.id.btnMode3Sure).getVisibility() == View.VISIBLE);

        click(mode3, R.id.btnMode3Sure);
        await(mode3::isFinishing);
        // The chosen binding's short name is cached as orgShortCode.
        assertEquals("乙", UserAuthCache.getInstance().getUserAuth().orgShortCode);
        assertEquals(2, UserAuthCache.getInstance().getUserAuth().uthStatus);
    }

    @Test
    public void paymentRecordsOpenTheGuidesAndServiceRecordsNeedAuthentication() {
        PaymentRecordSearchActivity hub = open(PaymentRecordSearchActivity.class, new Intent());
        click(hub, R.id.linearAFRecordSearch);
        Intent fund = nextStarted();
        assertEquals(WebsiteQueryGuideActivity.class.getName(), fund.getComponent().getClassName());
        // The fund record search opens the guide with businessTypeFlag 2.
        assertEquals(2, fund.getIntExtra("businessTypeFlag", 0));
        click(hub, R.id.linearITRecordSearch);
        assertEquals(WebsiteQueryGuideITActivity.class.getName(), started());

        click(hub, R.id.linearServiceRecordSearch);
        // user() cleared any cached authentication, so the service records redirect to the mode
        // list with a toast.
        assertEquals("请您先进行实名认证", toast());
        assertEquals(AuthenticationModeListActivity.class.getName(), started());
        // With status 3, the same button opens the info screen instead.
        auth(3);
        click(hub, R.id.linearServiceRecordSearch);
        assertEquals(AuthenticationInfoActivity.class.getName(), started());
        auth(2);
        click(hub, R.id.linearServiceRecordSearch);
        // With status 2, neither the mode list nor the info screen is started.
        assertNull(nextStarted());
    }
}
