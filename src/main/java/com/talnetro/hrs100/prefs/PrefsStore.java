/*
 * Typed getters and setters for one SharedPreferences file that holds login, contact, organization
 * and screen data. The constructor opens the file and creates a single Editor that all setters
 * share. Each setter puts one key and then commits synchronously. The short constructor uses the
 * file "insurance.shared" in private mode. The login password and the phone number are stored
 * encrypted with Rsa and the public key from AppConstants, and are decrypted with the private key
 * when read. The customer-service phone, email and QQ getters fall back to AppConstants values
 * when nothing is stored.
 */
package com.talnetro.hrs100.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.Rsa;
import com.talnetro.hrs100.constants.AppConstants;

@SuppressLint("CommitPrefEdits")
public class PrefsStore {
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    public PrefsStore(Context context, String prefName, int mode) {
        // With a null context both fields stay null, and any later getter or setter throws a
        // NullPointerException.
        if (context != null) {
            preferences = context.getSharedPreferences(prefName, mode);
            // One editor is reused by every setter. Each commit writes all changes pending on it,
            // but since every setter commits right after its put, at most one change is ever
            // pending.
            editor = preferences.edit();
        }
    }

    public PrefsStore(Context context) {
        this(context, "insurance.shared", Context.MODE_PRIVATE);
    }

    public int getAppOpenTime() {
        return preferences.getInt("APP_OPEN_TIME", 0);
    }

    public String getKefuPhone() {
        String phone = preferences.getString("KEFU_PHONE", null);
        // A stored null or "" both yield the constant, so saving "" brings back the default phone.
        if (TextUtils.isEmpty(phone)) phone = AppConstants.servicePhone;
        return phone;
    }

    public void setKefuPhone(String kefuPhone) {
        editor.putString("KEFU_PHONE", kefuPhone);
        editor.commit();
    }

    public String getKefuEmail() {
        String email = preferences.getString("KEFU_EMAIL", null);
        if (TextUtils.isEmpty(email)) email = AppConstants.kefuEmail;
        return email;
    }

    public void setKefuEmail(String kefuEmail) {
        editor.putString("KEFU_EMAIL", kefuEmail);
        editor.commit();
    }

    public String getKefuQq() {
        String qq = preferences.getString("KEFU_QQ", null);
        if (TextUtils.isEmpty(qq)) qq = AppConstants.serviceQq;
        return qq;
    }

    public void setKefuQq(String kefuQq) {
        editor.putString("KEFU_QQ", kefuQq);
        editor.commit();
    }

    public void setKefuWeixin(String kefuWeixin) {
        editor.putString("KEFU_WEIXIN", kefuWeixin);
        editor.commit();
    }

    public void setAppOpenTime(int appOpenTime) {
        editor.putInt("APP_OPEN_TIME", appOpenTime);
        editor.commit();
    }

    public void setSpiderContactFlag(int flag) {
        editor.putInt("SPIDER_CONTACT_FLAG", flag);
        editor.commit();
    }

    public String getUsername() {
        return preferences.getString("USERNAME", null);
    }

    public void setUsername(String username) {
        editor.putString("USERNAME", username);
        editor.commit();
    }

    public void setNickname(String nickname) {
        editor.putString("NICKNAME", nickname);
        editor.commit();
    }

    public String getLoginPwd() {
        String pwd = preferences.getString("LOGIN_PWD", null);
        // A null or "" value is returned as is, without decryption. After setLoginPwd(null) this
        // getter returns "", not null.
        if (pwd != null && !pwd.equals("")) {
            pwd = Rsa.decryptDataFromStr(pwd, AppConstants.rsaPrivateKey);
        }

        return pwd;
    }

    public void setLoginPwd(String pwd) {
        // 对密码进行RSA加密存储
        if (pwd != null) {
            // The value is encrypted with the public key and read back with the private key, so
            // the two AppConstants keys must be a matching pair.
            String encrypt = Rsa.encryptDataFromStr(pwd, AppConstants.rsaPublicKey);
            editor.putString("LOGIN_PWD", encrypt);
        } else {
            // A null password is stored as "", which the getter recognises and returns without
            // decrypting.
            editor.putString("LOGIN_PWD", "");
        }

        editor.commit();
    }

    public String getPhoneNumber() {
        String number = preferences.getString("PHONE_NUMBER", null);
        if (number != null && !number.equals("")) {
            number = Rsa.decryptDataFromStr(number, AppConstants.rsaPrivateKey);
        }

        return number;
    }

    public void setPhoneNumber(String number) {
        if (number != null) {
            // The same scheme as the password: encrypted with the public key, stored as "" when
            // null, and decrypted on read only when non-empty.
            String encrypt = Rsa.encryptDataFromStr(number, AppConstants.rsaPublicKey);
            editor.putString("PHONE_NUMBER", encrypt);
        } else {
            editor.putString("PHONE_NUMBER", "");
        }

        editor.commit();
    }

    public String getEmail() {
        return preferences.getString("EMAIL", null);
    }

    public void setEmail(String email) {
        editor.putString("EMAIL", email);
        editor.commit();
    }

    public int getEmailState() {
        return preferences.getInt("EMAIL_STATE", 0);
    }

    public void setEmailState(int emailState) {
        editor.putInt("EMAIL_STATE", emailState);
        editor.commit();
    }

    public String getEnterpriseToken() {
        return preferences.getString("ENTERPRISE_TOKEN", null);
    }

    public void setEnterpriseToken(String token) {
        // A null token is stored as "", so getEnterpriseToken returns null only when the key has
        // never been written.
        if (token == null) token = "";
        editor.putString("ENTERPRISE_TOKEN", token);
        editor.commit();
    }

    public String getToken() {
        return preferences.getString("TOKEN", null);
    }

    public void setToken(String token) {
        // The same null-to-"" rule as setEnterpriseToken, so getToken returns null only when TOKEN
        // has never been set.
        if (token == null) token = "";
        editor.putString("TOKEN", token);
        editor.commit();
    }

    public String getImageUrl() {
        return preferences.getString("IMAGE_URL", null);
    }

    public void setImageUrl(String imgUrl) {
        // The URL is logged under the tag "OperateSharedPreferences" before it is saved.
        MLog.i("OperateSharedPreferences", " setImgUrl imgUrl = " + imgUrl);
        editor.putString("IMAGE_URL", imgUrl);
        editor.commit();
    }

    public String getUrgencyPhone() {
        return preferences.getString("URGENCY_PHONE", null);
    }

    public void setUrgencyPhone(String urgencyPhone) {
        editor.putString("URGENCY_PHONE", urgencyPhone);
        editor.commit();
    }

    public void setOpenid(String openid) {
        editor.putString("OPENID", openid);
        editor.commit();
    }

    public String getOpenid() {
        return preferences.getString("OPENID", null);
    }

    public void setThirdType(int type) {
        editor.putInt("THIRD_TYPE", type);
        editor.commit();
    }

    public int getThirdType() {
        return preferences.getInt("THIRD_TYPE", 0);
    }

    public String getImageCmsUrl() {
        return preferences.getString("IMAGE_CMS_URL", null);
    }

    public void setImageCmsUrl(String imgCMSUrl) {
        MLog.i("OperateSharedPreferences", " setImgCMSUrl imgCMSUrl = " + imgCMSUrl);
        editor.putString("IMAGE_CMS_URL", imgCMSUrl);
        editor.commit();
    }

    public int getOrgId() {
        return preferences.getInt("ORG_ID", 0);
    }

    public void setOrgId(int orgId) {
        MLog.i("OperateSharedPreferences", " setOrgId orgId = " + orgId);
        editor.putInt("ORG_ID", orgId);
        editor.commit();
    }

    public String getOrgName() {
        // Unlike most string getters here, the default is "", not null.
        return preferences.getString("ORG_NAME", "");
    }

    public void setOrgName(String orgName) {
        MLog.i("OperateSharedPreferences", " setOrgName orgName = " + orgName);
        editor.putString("ORG_NAME", orgName);
        editor.commit();
    }

    public int getGroupId() {
        return preferences.getInt("GROUP_ID", 0);
    }

    public void setGroupId(int groupId) {
        MLog.i("OperateSharedPreferences", " setOrgId groupId = " + groupId);
        editor.putInt("GROUP_ID", groupId);
        editor.commit();
    }

    public String getGroupName() {
        return preferences.getString("GROUP_NAME", "");
    }

    public void setGroupName(String groupName) {
        MLog.i("OperateSharedPreferences", " setGroupName groupName = " + groupName);
        editor.putString("GROUP_NAME", groupName);
        editor.commit();
    }

    public int getScreenWidth() {
        // When nothing has been stored, the default sizes are 480 wide and 800 high.
        return preferences.getInt("SCREEN_WIDTH", 480);
    }

    public void setScreenWidth(int screenWidth) {
        editor.putInt("SCREEN_WIDTH", screenWidth);
        editor.commit();
    }

    public int getScreenHeight() {
        return preferences.getInt("SCREEN_HEIGHT", 800);
    }

    public void setScreenHeight(int screenHeight) {
        editor.putInt("SCREEN_HEIGHT", screenHeight);
        editor.commit();
    }

    public int getNotificationId() {
        return preferences.getInt("SHARED_PREFERENCE_NOTIFICATION_ID", 0);
    }

    public void setNotificationId(int id) {
        editor.putInt("SHARED_PREFERENCE_NOTIFICATION_ID", id);
        editor.commit();
    }

    public String getJwtToken() {
        return preferences.getString("SHARED_PREFERENCE_JWT_TOKEN", "");
    }

    public void setJwtToken(String jwtToken) {
        // Passing null to putString removes the key in SharedPreferences, so the getter then
        // returns its "" default.
        editor.putString("SHARED_PREFERENCE_JWT_TOKEN", jwtToken);
        editor.commit();
    }

    public void setUserId(long userId) {
        // Stored with putLong, so reading this key back requires getLong rather than getInt.
        editor.putLong("USER_ID", userId);
        editor.commit();
    }

    /**
     * The group of the last employee list loaded, whichever group that was; setGroupName keeps
     * the saved one.
     */
    public void setCurrentGroupName(String groupName) {
        editor.putString("CURRENT_GROUP_NAME", groupName);
        editor.commit();
    }

    public String getPhotoPath() {
        return preferences.getString("PHOTO_PATH", null);
    }

    public void setPhotoPath(String photoPath) {
        // The path is stored as given, with no check on its value.
        editor.putString("PHOTO_PATH", photoPath);
        editor.commit();
    }
}
