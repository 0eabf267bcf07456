package com.talnetro.hrs100.ui.person;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.confirm;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.about.AboutActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The personal centre and settings: profile, avatar, user name, password, phone, e-mail, logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** Serves the method entries, written with ' for ". */
    public static void serve(String methods) {
        // Writing ' in place of " avoids escaping in Java strings, but no served value can contain
        // an apostrophe.
        StandInRun.start(methods.replace('\'', '"'));
    }

    /** Signed in as user 7 (token tk) with the given phone and e-mail; no authentication cached. */
    public static EntityUserInfo user(String phone, String email) {
        EnterpriseJobsTest.session();
        // Cleared so every screen sees an unauthenticated user unless the test caches one with
        // auth().
        UserAuthCache.getInstance().clear();
        // The session's own user info is edited and saved back, so the token and member id from
        // session() stay in place.
        EntityUserInfo user = UserInfoCache.getInstance().getUserInfo();
        user.mobilePhone = phone;
        user.email = email;
        UserInfoCache.getInstance().saveUserInfo(user);
        // The static message dialog is reset, so no dialog from an earlier step remains in it.
        DialogUtils2.messageDialog = null;
        return user;
    }

    /**
     * The row at position is clicked in whichever item dialog is current, with the position also
     * passed as the row id; a dialog must already be showing.
     */
    public static void pick(int position) {
        ((AdapterView<?>) DialogUtils2.itemDialog.findViewById(R.id.listView_dialog_content))
                .performItemClick(null, position, position);
    }

    /** Presses button, picks the gallery in the dialog, returns a picture as the gallery would, and crops it as asked. */
    public static void pickAndCrop(Activity screen, int button) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Files.createTempDirectory("pics").toFile();
        // cacheDir is pointed at the temporary directory, with a trailing separator, so the crop
        // output path the screen builds is writable here.
        StoragePaths.cacheDir = dir.getAbsolutePath() + File.separator;
        click(screen, button);
        pick(1);
        File picture = new File(dir, "id.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // This answers the gallery request, which must be the next started intent after the dialog
        // pick.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = nextStarted();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop app's job is stood in for by writing bytes to the EXTRA_OUTPUT path the screen
        // chose.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6});
        // The result carries no data, so the screen must read the cropped picture from its own
        // output path.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void personalCentreShowsTheProfileOpensItsEditorsAndLogsOut() {
        EntityUserInfo user = user("13812345678", null);
        user.personalName = "张三";
        user.personalSex = 2;
        user.emergencyLinkman = "李四";
        user.emergencyContactInfo = "13700001111";
        UserInfoCache.getInstance().saveUserInfo(user);
        PersonActivity person = open(PersonActivity.class, new Intent());
        assertEquals("张三", text(person, R.id.textPersonName));
        // Sex 2 is shown as 女.
        assertEquals("女", text(person, R.id.textPersonSex));
        // The emergency contact's name and number are joined with a space.
        assertEquals("李四 13700001111", text(person, R.id.textPersonEmergency));
        assertEquals("未认证", text(person, R.id.textAuthStatus));

        click(person, R.id.relativeEmergencyContact);
        Intent edit = nextStarted();
        assertEquals(PersonalPartInfoUpdateActivity.class.getName(), edit.getComponent().getClassName());
        // updateType carries the id of the row that was tapped, and the editor uses it to choose
        // which group to show.
        assertEquals(R.id.relativeEmergencyContact, edit.getIntExtra("updateType", 0));
        click(person, R.id.relativeAuthentication);
        assertEquals(AuthenticationModeListActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(person, R.id.btnLogout);
        // Logout waits for the confirm dialog; after that the user info is gone, the screen closes
        // and the login screen starts.
        confirm();
        assertNull(UserInfoCache.getInstance().getUserInfo());
        assertTrue(person.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggingOutForgetsBothTokens() {
        user("13812345678", null);
        click(open(PersonActivity.class, new Intent()), R.id.btnLogout);
        confirm();
        assertTrue("personal token kept", TextUtils.isEmpty(BaseApplication.getPersonalToken()));
        // Both the personal and the enterprise token must be empty after logout.
        assertTrue("enterprise token kept", TextUtils.isEmpty(BaseApplication.getAccessToken()));
    }

    @Test
    public void theAvatarIsCroppedUploadedAndItsPathsSaved() throws IOException {
        // The upload is answered only for member 7, the user that session() signs in.
        serve("'user_UploadImage': [{'if': {'userMemberId': '7'}, 'reply': {'sourcePath': 'h/big.jpg',"
                + " 'breviaryPath': 'h/small.jpg'}}]");
        user("13812345678", null);
        PersonActivity person = open(PersonActivity.class, new Intent());
        pickAndCrop(person, R.id.relativeHeadImage);
        // The upload runs asynchronously, so its toast is polled for.
        await(() -> "上传成功".equals(toast()));
        assertEquals("h/big.jpg", UserInfoCache.getInstance().getUserInfo().headPortrait01);
        // The source path is saved to headPortrait01 and the thumbnail path to headPortrait02.
        assertEquals("h/small.jpg", UserInfoCache.getInstance().getUserInfo().headPortrait02);
    }

    @Test
    public void settingsShowTheAccountAndOpenEachEditor() {
        EntityUserInfo user = user("13812345678", "a@b.cn");
        BaseApplication.openIdInfoList = null;
        PersonSettingActivity settings = open(PersonSettingActivity.class, new Intent());
        // The middle four digits of the 11-digit number are hidden.
        assertEquals("138****5678", text(settings, R.id.tvPhoneNumber));
        assertEquals("未验证", text(settings, R.id.tvEmail));
        // The user-name button stays enabled while no accountName is set.
        assertTrue(settings.findViewById(R.id.btnUserName).isEnabled());

        click(settings, R.id.rlPhone);
        Intent phone = nextStarted();
        assertEquals(PersonBindPhoneActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals("13812345678", phone.getStringExtra("phoneNumber"));
        click(settings, R.id.rlEmail);
        assertEquals("a@b.cn", nextStarted().getStringExtra("email"));
        click(settings, R.id.btnUserName);
        assertEquals(PersonSetUserNameActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings, R.id.btnAbout);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings, R.id.relativeWeChat);
        // With no such client installed under the test runner, tapping the row only shows a toast.
        assertEquals("请先安装微信客户端", toast());

        // A set user name can't be changed, and a verified e-mail says so.
        user.accountName = "zhang3";
        user.emailCheck = true;
        UserInfoCache.getInstance().saveUserInfo(user);
        // The screen is opened again so it reads the newly saved user name and verified e-mail.
        settings = open(PersonSettingActivity.class, new Intent());
        assertEquals("zhang3", text(settings, R.id.textUserName));
        assertFalse(settings.findViewById(R.id.btnUserName).isEnabled());
        assertEquals("已验证", text(settings, R.id.tvEmail));
    }

    @Test
    public void aUserNameIsCheckedThenSavedAndItsToDoCounted() {
        // Only zhang3 with token tk is accepted by the server.
        serve("'user_SetUserName': [{'if': {'token': 'tk', 'loginName': 'zhang3'}, 'reply': {}}]");
        user("13812345678", null);
        EntityMessageCount count = new EntityMessageCount();
        count.allcount = 3;
        count.waitmsgcount = 1;
        // With 3 messages in all and 1 waiting, setting the name should leave 2 and 0.
        MessageCountCache.getInstance().saveMessageCount(count);
        PersonSetUserNameActivity name = open(PersonSetUserNameActivity.class, new Intent());
        click(name, R.id.btnSubmit);
        assertEquals("请填写用户名", toast());
        type(name, R.id.editUserName, "123456");
        click(name, R.id.btnSubmit);
        // A name made only of digits is refused.
        assertEquals("用户名不能由纯数字组成", toast());
        type(name, R.id.editUserName, "zh3");
        click(name, R.id.btnSubmit);
        // Three letters fall below the 5–16 length allowed for Latin-letter names.
        assertEquals("英文用户名长度为5-16位", toast());

        type(name, R.id.editUserName, "zhang3");
        click(name, R.id.btnSubmit);
        await(name::isFinishing);
        assertEquals("zhang3", UserInfoCache.getInstance().getUserInfo().accountName);
        // Setting the name clears its to-do, so the waiting count drops 1→0 and the total drops
        // 3→2.
        assertEquals(0, MessageCountCache.getInstance().getMessageCount().waitmsgcount);
        assertEquals(2, MessageCountCache.getInstance().getMessageCount().allcount);
    }

    @Test
    public void thePasswordChangesOnlyWithBothPasswordsValid() {
        serve("'user_UpdatePwd': [{'if': {'oldpwd': 'e52d98c459819a11775936d8dfbb7929',"
                + " 'newpwd': 'fcccca750f896af3625966911a276bc8'}, 'reply': {}}]");
        user("13812345678", null);
        PersonUpdatePwdActivity pwd = open(PersonUpdatePwdActivity.class, new Intent());
        click(pwd, R.id.btnSubmit);
        assertEquals("请输入旧密码", toast());
        type(pwd, R.id.editOldPwd, "secret1");
        click(pwd, R.id.btnSubmit);
        assertEquals("请输入新密码", toast());
        type(pwd, R.id.editNewPwd, "abc12");
        click(pwd, R.id.btnSubmit);
        // Five characters fall below the 6–16 length required.
        assertEquals("新密码长度要求6~16位", toast());

        type(pwd, R.id.editNewPwd, "newpass1");
        click(pwd, R.id.btnSubmit);
        await(pwd::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void aNewPhoneIsBoundWithItsSmsCode() {
        // The phone code uses sendtype 2. Binding is answered only for the new number with code
        // 123456.
        serve("'base_SendVerifyCode': [{'if': {'sendtype': '2', 'sender': '13900001111'}, 'reply': {}}],"
                + " 'user_ValidateMobile': [{'if': {'newmobile': '13900001111', 'verifycode': '123456'}, 'reply': {}}]");
        user("13812345678", null);
        PersonBindPhoneActivity bind = open(PersonBindPhoneActivity.class,
                new Intent().putExtra("phoneNumber", "13812345678"));
        assertEquals("当前绑定的手机号：13812345678", text(bind, R.id.textPhoneTips));
        type(bind, R.id.editPhone, "1390000");
        click(bind, R.id.btnSendAgain);
        // A 7-digit number is refused before any code is sent.
        assertEquals("请输入正确的手机号码", toast());
        type(bind, R.id.editPhone, "13900001111");
        click(bind, R.id.btnSendAgain);
        await(() -> "验证码已发送成功，请稍后".equals(toast()));
        click(bind, R.id.btnSubmit);
        assertEquals("请输入验证码", toast());

        type(bind, R.id.editSecurityCode, "123456");
        click(bind, R.id.btnSubmit);
        await(bind::isFinishing);
        assertEquals("13900001111", UserInfoCache.getInstance().getUserInfo().mobilePhone);
        // The new number is saved both in the user info and in the app preferences.
        assertEquals("13900001111", BaseApplication.appPreferences.getPhoneNumber());
    }

    @Test
    public void anEmailIsSetThenVerifiedWithTheCodeSentToIt() {
        // Setting the e-mail and verifying it are separate calls; the e-mail code uses sendtype 4.
        serve("'user_SetEmail': [{'if': {'email': 'a@b.cn'}, 'reply': {}}],"
                + " 'base_SendVerifyCode': [{'if': {'sendtype': '4', 'sender': 'a@b.cn'}, 'reply': {}}],"
                + " 'user_ValidateEmail': [{'if': {'email': 'a@b.cn', 'verifycode': '6666'}, 'reply': {}}]");
        user("13812345678", null);
        PersonSetEmailActivity set = open(PersonSetEmailActivity.class, new Intent());
        type(set, R.id.editEmail, "a@b");
        click(set, R.id.btnSubmit);
        assertEquals("请输入正确的电子邮箱", toast());
        type(set, R.id.editEmail, "a@b.cn");
        click(set, R.id.btnSubmit);
        // The verify screen starts only after the set call answers, so awaitNext is used. The
        // e-mail is not marked verified yet.
        Intent next = awaitNext();
        assertEquals(PersonBindEmailActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserInfoCache.getInstance().getUserInfo().emailCheck);

        PersonBindEmailActivity verify = open(PersonBindEmailActivity.class, next);
        assertEquals("a@b.cn", text(verify, R.id.textEmail));
        click(verify, R.id.btnSendAgain);
        await(() -> "验证码已发送成功，请稍后".equals(toast()));
        type(verify, R.id.editSecurityCode, "6666");
        click(verify, R.id.btnSubmit);
        await(verify::isFinishing);
        assertTrue(UserInfoCache.getInstance().getUserInfo().emailCheck);
        // Once verified, emailCheck is true and the preference state is 1.
        assertEquals(1, BaseApplication.appPreferences.getEmailState());
    }

    @Test
    public void personalInfoSendsOnlyTheEditedGroup() {
        serve("'user_SetUserProFile': [{'if': {'emergencyLinkman': '李四', 'emergencyContactInfo': '13700001111'},"
                + " 'reply': {}}]");
        user("13812345678", null);
        PersonalPartInfoUpdateActivity info = open(PersonalPartInfoUpdateActivity.class,
                new Intent().putExtra("updateType", R.id.relativeEmergencyContact));
        // Only the group named by updateType is shown; the others are hidden.
        assertEquals(View.GONE, info.findViewById(R.id.relativeUserName).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.relativeEmergencyContact).getVisibility());
        type(info, R.id.editEmergencyContactName, "李四");
        click(info, R.id.btnUpdate);
        // A contact name without a number is refused locally.
        assertEquals("请填联系方式", toast());

        type(info, R.id.editEmergencyContactNumber, "13700001111");
        // The flag is reset, so the assertTrue below shows that a successful save set it.
        PersonActivity.reloadOnResume = false;
        click(info, R.id.btnUpdate);
        await(info::isFinishing);
        assertEquals("李四", UserInfoCache.getInstance().getUserInfo().emergencyLinkman);
        assertTrue(PersonActivity.reloadOnResume);
    }

    @Test
    public void settingsShowAShortPhoneNumberAsItIs() {
        user("12345", null);
        BaseApplication.openIdInfoList = null;
        PersonSettingActivity settings = open(PersonSettingActivity.class, new Intent());
        // A number too short to mask is shown whole.
        assertEquals("12345", text(settings, R.id.tvPhoneNumber));
    }

    @Test
    public void updatingTheSexWithoutChoosingKeepsTheStoredOne() {
        // The profile call gets an unconditional reply, so any request is answered.
        serve("'user_SetUserProFile': {}");
        EntityUserInfo user = user("13812345678", null);
        user.personalSex = 2;
        UserInfoCache.getInstance().saveUserInfo(user);
        PersonalPartInfoUpdateActivity info = open(PersonalPartInfoUpdateActivity.class,
                new Intent().putExtra("updateType", R.id.relativeSex));
        // Saving without choosing a sex must send the stored value, 2, not a default.
        click(info, R.id.btnUpdate);
        await(info::isFinishing);
        assertEquals(2, UserInfoCache.getInstance().getUserInfo().personalSex);
    }
}
