/*
 * Runs the sign-in screens under Robolectric against a backend server that StandInRun.start sets
 * up for each test. Each test builds the JSON method entries it needs, opens an activity, types
 * into fields and clicks. It then checks a toast, some on-screen text, or the class of the next
 * activity the app starts. Most entries reply only when the request carries the exact phone, code
 * or password they name, so a test reaches its target screen only if the app sends those values.
 * The flows covered are password login, SMS-code login, a saved WeChat openId, registration, a
 * two-step password reset and WeChat binding.
 */
package com.talnetro.hrs100.ui.base;

import static com.talnetro.hrs100.ui.base.StandInRun.LOGIN_INFO;
import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityWeChatUserInfo;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatBindActivity;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging in (password, SMS code), registering and resetting a password, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * PHONE appears in every request match, but LOGIN_INFO writes the same digits into its own
     * mobilePhone, so changing PHONE alone leaves the login reply naming the old number.
     */
    private static final String PHONE = "13812345678";
    /**
     * The login entries accept only this exact string as the password parameter when "secret1" is
     * typed, so these tests pass only if the app sends this value for that password.
     */
    private static final String MD5_SECRET1 = "e5e86212b9af265ceaa0d65f329d0f32";
    /**
     * The value the server expects for "newpass1", required both as newpwd by user_resetpwd and as
     * the password of the login that follows the reset.
     */
    private static final String MD5_NEWPASS1 = "fcccca750f896af3625966911a276bc8";

    /**
     * Runs even when a test fails; start also stops any earlier server, so this mainly releases
     * the one left by the last test.
     */
    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** The method entry that answers only the given parameters with the login info. */
    private static String loginIf(String param, String value) {
        // Returns a key-value fragment, not a whole object: start wraps it in braces after
        // SESSION. For example, loginIf("validateCode", "123456") requires mobilePhone PHONE and
        // validateCode 123456. Callers joining several entries add the commas themselves.
        return "\"base_UnifiedLogin\": [{\"if\": {\"mobilePhone\": \"" + PHONE + "\", \"" + param + "\": \""
                + value + "\"}, \"reply\": " + LOGIN_INFO + "}]";
    }

    /** The login screen as the splash opens it. */
    private static LoginActivity openLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("needJump", true).putExtra("acTag", "开始页面");
        // setup() runs create, start and resume, so anything the screen begins on opening, such as
        // the saved-WeChat login below, is already under way when this returns.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * LOGIN_INFO's myOrgList holds exactly one organisation, and with it the login is expected to
     * go straight to ManagerMainActivity.
     */
    @Test
    public void phoneAndPasswordLoginOpensTheManagedEnterprise() {
        StandInRun.start(loginIf("password", MD5_SECRET1));
        LoginActivity login = openLogin();
        type(login, R.id.editUserName, PHONE);
        type(login, R.id.editPassword, "secret1");
        // click only idles the main looper, while the login reply comes back over the network, so
        // awaitStarted polls until an activity intent is recorded.
        click(login, R.id.btnConfirm);
        // One managed enterprise: its manager home opens.
        assertEquals(ManagerMainActivity.class.getName(), awaitStarted());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepTheLoginScreen() {
        StandInRun.start(loginIf("password", MD5_SECRET1));
        LoginActivity login = openLogin();
        // With both fields empty the username check fires first; the password toast can only be
        // seen once a username is typed, so these assertions follow the order of the screen's
        // checks.
        click(login, R.id.btnConfirm);
        assertEquals("请输入手机号/邮箱/用户名", toast());
        type(login, R.id.editUserName, PHONE);
        click(login, R.id.btnConfirm);
        assertEquals("请输入密码", toast());

        // The only login entry matches MD5_SECRET1, so this attempt has no matching reply.
        type(login, R.id.editPassword, "wrong99");
        click(login, R.id.btnConfirm);
        // Waits for any visible reaction to the failed request: a prompt on screen or a toast
        // other than the last validation one. Then no activity may have started and the screen
        // must still be open.
        await(() -> !text(login, R.id.textPrompt).isEmpty() || !"请输入密码".equals(toast()));
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLoginFromTheLoginScreen() {
        // The code request gets an empty reply whatever its parameters; login answers only PHONE
        // with validateCode 123456.
        StandInRun.start("\"base_SendVerifyCode\": {}, " + loginIf("validateCode", "123456"));
        click(openLogin(), R.id.buttonMessageLogin);
        // Robolectric records started activities without launching them, so the SMS screen is
        // built by hand from the intent the login screen started.
        MessageLoginActivity sms = Robolectric.buildActivity(MessageLoginActivity.class, nextStarted()).setup().get();
        // A seven-digit number fails the phone check and gives a toast; the full PHONE then
        // passes.
        type(sms, R.id.editUserName, "1381234");
        click(sms, R.id.btnSendAgain);
        assertEquals("请输入正确的手机号码", toast());
        type(sms, R.id.editUserName, PHONE);
        click(sms, R.id.btnSendAgain);
        // Confirming with the code field still empty is turned down with a toast.
        click(sms, R.id.btnConfirm);
        assertEquals("请输入验证码", toast());

        type(sms, R.id.editSecurityCode, "123456");
        click(sms, R.id.btnConfirm);
        assertEquals(ManagerMainActivity.class.getName(), awaitStarted());
    }

    @Test
    public void aSavedWeChatAccountLogsInAgainByItsOpenId() {
        // This entry matches only on openId and thirdLoginPlatform 6; no phone or password takes
        // part.
        StandInRun.start("\"base_UnifiedLogin\": [{\"if\": {\"openId\": \"wx-open-1\", \"thirdLoginPlatform\": \"6\"},"
                + " \"reply\": " + LOGIN_INFO + "}]");
        // Saved before the login screen opens, so the screen finds them while starting and logs in
        // on its own. Third type 6 has to match the thirdLoginPlatform the entry requires.
        BaseApplication.appPreferences.setOpenid("wx-open-1");
        BaseApplication.appPreferences.setThirdType(6);
        openLogin();
        assertEquals(ManagerMainActivity.class.getName(), awaitStarted());
    }

    @Test
    public void registrationSendsTheCodeThenLogsInToTheIdentityChoice() {
        // Three entries in the order they are used: send the code, register PHONE with 654321
        // (empty reply), then log in with the same code.
        StandInRun.start("\"base_SendVerifyCode\": {}, \"base_UnifiedRegister\": [{\"if\": {\"mobilePhone\": \""
                + PHONE + "\", \"validateCode\": \"654321\"}, \"reply\": {}}], " + loginIf("validateCode", "654321"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("acTag", "开始页面")).setup().get();
        type(register, R.id.editPhone, PHONE);
        click(register, R.id.btnSendAgain);
        // The prompt masks the middle four digits: 13812345678 becomes 1381****678, keeping the
        // first four and last three.
        await(() -> text(register, R.id.textPrompt).contains("1381****678"));

        type(register, R.id.editSecurityCode, "654321");
        click(register, R.id.buttonNext);
        // This login returns the same LOGIN_INFO as the other tests, yet here it must land on
        // EnterpriseIdentityChooseActivity rather than the manager home.
        assertEquals(EnterpriseIdentityChooseActivity.class.getName(), awaitStarted());
    }

    @Test
    public void passwordResetBySmsCodeLogsInWithTheNewPassword() {
        // Left without its closing brace so it can be used twice: closed at once for the code
        // check, or extended with newpwd for the reset.
        String checked = "{\"mobile\": \"" + PHONE + "\", \"verifycode\": \"112233\"";
        StandInRun.start("\"base_SendVerifyCode\": {}, \"user_ValidateCode\": [{\"if\": " + checked
                + "}, \"reply\": {\"loginName\": \"zhang\"}}], \"user_resetpwd\": [{\"if\": " + checked
                + ", \"newpwd\": \"" + MD5_NEWPASS1 + "\"}, \"reply\": {}}], " + loginIf("password", MD5_NEWPASS1));
        FindPwdSendSMSActivity stepOne = Robolectric.buildActivity(FindPwdSendSMSActivity.class).setup().get();
        type(stepOne, R.id.editPhone, PHONE);
        click(stepOne, R.id.btnSendAgain);
        // The code request is asynchronous, so the test waits for the success toast before typing
        // the code.
        await(() -> "验证码已发送成功，请稍后".equals(toast()));
        type(stepOne, R.id.editSecurityCode, "112233");
        click(stepOne, R.id.buttonNext);
        FindPwdSetNewPwdActivity stepTwo = Robolectric.buildActivity(FindPwdSetNewPwdActivity.class,
                awaitNext()).setup().get();
        assertEquals("zhang", text(stepTwo, R.id.textView_username));
        // Five characters fails the 6 to 16 length rule with a toast.
        type(stepTwo, R.id.editPassword, "short");
        click(stepTwo, R.id.btnLogin);
        assertEquals("新密码长度要求6~16位", toast());
        type(stepTwo, R.id.editPassword, "newpass1");
        // After the reset the app logs in with the new password, whose entry accepts only
        // MD5_NEWPASS1.
        click(stepTwo, R.id.btnLogin);
        assertEquals(ManagerMainActivity.class.getName(), awaitStarted());
    }

    @Test
    public void anExistingAccountLogsInAndBindsTheWeChatItCameFrom() {
        // Adds a bindWeChat entry for openId o-wx with type 6; o-wx is the openid placed in the
        // entity below.
        StandInRun.start(loginIf("password", MD5_SECRET1)
                + ", \"bindWeChat\": [{\"if\": {\"openId\": \"o-wx\", \"type\": \"6\"}, \"reply\": {}}]");
        EntityWeChatUserInfo weChat = new EntityWeChatUserInfo();
        weChat.openid = "o-wx";
        WeChatBindActivity bind = Robolectric.buildActivity(WeChatBindActivity.class,
                new Intent().putExtra("entityWeChatUserInfo", weChat)).setup().get();
        // Empty fields give the same username toast as on the login screen.
        click(bind, R.id.btnConfirm);
        assertEquals("请输入手机号/邮箱/用户名", toast());
        type(bind, R.id.editUserName, PHONE);
        type(bind, R.id.editPassword, "secret1");
        click(bind, R.id.btnConfirm);
        // Logged in with no WeChat bound yet: this one is bound, and the tip names the account.
        await(() -> DialogUtils2.messageDialog != null && DialogUtils2.messageDialog.isShowing()
                && ((android.widget.TextView) DialogUtils2.messageDialog.findViewById(R.id.textContent)).getText()
                .toString().startsWith(PHONE + "账号已与您的微信账号绑定"));
    }

    @Test
    public void aWeChatBoundAfterLoginShowsItsTipOnTheScreenInFront() {
        // Only bindWeChat is served and no login happens; the signed-in user comes from the cache
        // saved below.
        StandInRun.start("\"bindWeChat\": [{\"if\": {\"openId\": \"o-wx\", \"type\": \"6\"}, \"reply\": {}}]");
        EntityUserInfo user = new EntityUserInfo();
        user.mobilePhone = PHONE;
        // The tip text is expected to begin with this cached mobilePhone.
        UserInfoCache.getInstance().saveUserInfo(user);
        LoginActivity front = openLogin();
        EntityWeChatUserInfo weChat = new EntityWeChatUserInfo();
        weChat.openid = "o-wx";
        // null is passed where a screen could be given, so the manager has to find the screen in
        // front on its own.
        WeChatLoginManager.getInstance().bindWeChat(null, weChat, true);
        // getLatestDialog returns the most recent dialog. The check for textContent keeps a dialog
        // without that view from being taken for the tip.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.textContent) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) tip.findViewById(R.id.textContent)).getText().toString()
                .startsWith(PHONE + "账号已与您的微信账号绑定"));
        // a dialog needs an activity's window: the application has none
        assertSame(front, ((ContextWrapper) tip.getContext()).getBaseContext());
    }
}
