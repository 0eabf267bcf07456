/*
 * Builds the account requests (verification codes, registration, login, real-name checks, profile,
 * password, email, mobile, avatar and personal files) as ordered key-value lists and passes them
 * to ApiClient's sendRequest or sendUpload with the DOT_NET_API type. Calls that need a session
 * first pass checkLogin and put a token as the first parameter, usually the personal token from
 * BaseApplication. saveLoginInfo applies a login response to BaseApplication state, preferences
 * and caches, and registers for push. It then starts contact sync and the JWT request through the
 * small callback classes in this package. The single instance comes from getTimestamp.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MKeyValue;
import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dialog.ComponentUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.dto.DtoUploadHeadImage;
import com.talnetro.hrs100.dto.DtoUserFiles;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.receive.XGMessageReceiver;
import com.talnetro.hrs100.startup.ProtocolChecker;
import com.tencent.android.tpush.XGPushActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Its only instance state is pushToken, which is package-private so PushTokenCallback in this
 * package can set it after push registration succeeds. It stays null until then.
 */
public class NetworkUserAccount extends ApiClient {

    public static String TAG = NetworkUserAccount.class.getSimpleName();
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_11 = 11;
    public static int TYPE_6 = 6;
    public static int TYPE_12 = 12;

    // 信鸽推送注册成功后返回的 token
    String pushToken;

    /**
     * Private, so instances come only from getTimestamp.
     */
    private NetworkUserAccount() {
    }

    /**
     * Created lazily on the first getTimestamp call and then reused on every later call.
     */
    private static NetworkUserAccount instance14 = null;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     * Every call after the first returns the same object.
     */
    public static synchronized NetworkUserAccount getTimestamp() {
        if (instance14 == null) {
            instance14 = new NetworkUserAccount();
        }
        return instance14;
    }


    /**
     * 发送短信验证码
     */
    public void sendVerifyCode(int sendtype, String sender, HttpRequestCallback callback) {
        // The sender is not checked on the client, and sendtype goes as its decimal string. Null
        // is passed as the result class, unlike registerUser, which asks for DtoGeneral.
        List<MKeyValue> params = new ArrayList<>();
        params.add(new MKeyValue("sendtype", String.valueOf(sendtype)));
        params.add(new MKeyValue("sender", sender));
        sendRequest(ConstantsApiType.DOT_NET_API, "base_SendVerifyCode", params, callback, null);
    }

    /**
     * 绑定手机号并注册
     */
    public void registerUser(String mobile, String validateCode, String smallCategory, HttpRequestCallback<DtoGeneral> callback) {
        // Only a number that StringUtils.isPhoneNumber accepts is sent. Otherwise a short toast is
        // shown, no request is made and the callback is never called.
        if (!StringUtils.isPhoneNumber(mobile)) {
            DialogUtils2.showShortToast(BaseActivity.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("mobilePhone", mobile));
            params.add(new MKeyValue("validateCode", validateCode));
            params.add(new MKeyValue("smallCategory", smallCategory));
            // The IMEI is read from the shared ApiClient instance, not from this object. A null or
            // empty value is sent as an empty string, so the imei key is always present.
            String imei = ApiClient.getInstance().getImei();
            params.add(new MKeyValue("imei", TextUtils.isEmpty(imei) ? "" : imei));
            sendRequest(ConstantsApiType.DOT_NET_API, "base_UnifiedRegister", params, callback, DtoGeneral.class);
        }
    }

    /**
     * 验证手机号与验证码
     */
    public void checkRegisterCode(String mobile, String smallCategory, String checkCode, HttpRequestCallback callback) {
        // Unlike registerUser, the mobile is only checked for emptiness, not for phone format. The
        // mobile check comes first, so with both fields empty only its toast appears.
        if (TextUtils.isEmpty(mobile)) {
            DialogUtils2.showShortToast(BaseActivity.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else if (TextUtils.isEmpty(checkCode)) {
            DialogUtils2.showShortToast(BaseActivity.context, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("mobilePhone", mobile));
            params.add(new MKeyValue("smallCategory", smallCategory));
            params.add(new MKeyValue("checkCode", checkCode));
            sendRequest(ConstantsApiType.DOT_NET_API, "base_RegisterCheck", params, callback, null);
        }
    }

    /**
     * 登录api
     *
     * @param openId       微信登录id。
     */
    public void login(String loginAccount, String password, String validateCode, String openId, int thirdLoginPlatform, HttpRequestCallback<DtoLoginInfo> callback) {
        // Params go in order: the account identity, then one credential, then three fixed fields
        // that every path appends.
        List<MKeyValue> params = new ArrayList<>();
        // Account login is chosen only when an account comes with a password or a code. Any other
        // mix, such as an account with neither, falls to the openId branch.
        if (TextUtils.isEmpty(loginAccount) == false && (TextUtils.isEmpty(password) == false || TextUtils.isEmpty(validateCode) == false)) {
            if (StringUtils.isEmail(loginAccount)) {
                params.add(new MKeyValue("email", loginAccount));
            } else if (StringUtils.isNum(loginAccount)) {
                // An all-digit account that fails the phone check stops the login with a toast and
                // sends no request. It is never retried as accountName.
                if (!StringUtils.isPhoneNumber(loginAccount)) {
                    DialogUtils2.showShortToast(BaseActivity.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    return;
                }
                params.add(new MKeyValue("mobilePhone", loginAccount));
            } else {
                params.add(new MKeyValue("accountName", loginAccount));
            }

            // The password wins when both are given. In this method it is only ever sent as its
            // MD5Utils.MD5To32 hash.
            if (!TextUtils.isEmpty(password)) {
                String passwordMd5 = MD5Utils.MD5To32(password);
                params.add(new MKeyValue("password", passwordMd5));
            } else if (!TextUtils.isEmpty(validateCode)) {
                params.add(new MKeyValue("validateCode", validateCode));
            }
        } else { //微信授权登录
            // thirdLoginPlatform is sent as its decimal string, exactly as the caller gives it.
            params.add(new MKeyValue("openId", openId));
            params.add(new MKeyValue("thirdLoginPlatform", String.valueOf(thirdLoginPlatform)));
        }
        params.add(new MKeyValue("accountCategory", "1"));
        params.add(new MKeyValue("sourcePlatform", "2"));
        params.add(new MKeyValue("loginModel", "0"));
        // The callback receives a DtoLoginInfo, the same type saveLoginInfo takes.
        sendRequest(ConstantsApiType.DOT_NET_API, "base_UnifiedLogin", params, callback, DtoLoginInfo.class);
    }

    /**
     * Applies a login response in a fixed order: session, profile and preferences, push, caches,
     * stats, then two follow-up requests. dtoLoginInfo must be non-null because its fields are
     * read at once. The personal token and logged-in flag are set before any cache or preference
     * is written.
     */
    public void saveLoginInfo(String loginAccount, String password, String openId, int thirdLoginPlatform, final Context context, DtoLoginInfo dtoLoginInfo, Handler handler) {

        BaseApplication.setPersonalToken(dtoLoginInfo.token);
        BaseApplication.isLoggedIn = true;

        EntityUserInfo user = dtoLoginInfo.user;
        UserAuthCache.getInstance().saveUserAuth(dtoLoginInfo.userAuther);
        BaseApplication.employeeEnterpriseInfo = dtoLoginInfo.userOrgPersonal; //默认雇员企业信息
        BaseApplication.openIdInfoList = dtoLoginInfo.openIdList; //授权开放平台信息(微信)

        // A missing user is replaced by an empty entity, so the field reads and saveUserInfo below
        // need no null checks. The cache then holds an empty profile.
        if (user == null) {
            user = new EntityUserInfo();
        }
        // 本地保存登录信息
        if (!TextUtils.isEmpty(user.accountName)) {
            // The nickname comes from the account name. It is cleared to null when the name is
            // empty, so a previous user's name does not remain.
            BaseApplication.appPreferences.setNickname(user.accountName); //登录账号
        } else {
            BaseApplication.appPreferences.setNickname(null); //登录账号
        }
        // A head portrait equal to "default.png" is stored as an empty string, the same as having
        // no picture.
        if (TextUtils.equals(user.headPortrait01, "default.png")) {
            user.headPortrait01 = "";
        }
        if (TextUtils.equals(user.headPortrait02, "default.png")) {
            user.headPortrait02 = "";
        }
        // Both push components are enabled through ComponentUtils before registerPush is called,
        // so they are already on when registration runs.
        String receiverFullCls = XGPushActivity.class.getName();
        ComponentUtils.enableComponent(context, receiverFullCls);
        String receiverFullCls2 = XGMessageReceiver.class.getName();
        ComponentUtils.enableComponent(context, receiverFullCls2);
        // Registers with the user's member id as the account. On success, PushTokenCallback stores
        // the returned token in pushToken and uploads it.
        XGPushManager.registerPush(BaseApplication.instance, String.valueOf(user.userMemberId), new PushTokenCallback(this));
        // isContact is stored as 1 or 0.
        BaseApplication.appPreferences.setSpiderContactFlag((user.isContact ? 1 : 0)); //通讯录是否已允许上传

        // These values are written exactly as passed, with no check or change.
        BaseApplication.appPreferences.setUsername(loginAccount); //登录账号
        BaseApplication.appPreferences.setLoginPwd(password); //登录密码
        BaseApplication.appPreferences.setOpenid(openId); //微信openId
        BaseApplication.appPreferences.setThirdType(thirdLoginPlatform); //微信thirdLoginPlatform
        BaseApplication.appPreferences.setPhoneNumber(user.mobilePhone); //绑定手机号
        BaseApplication.appPreferences.setEmail(user.email); //邮箱
        BaseApplication.appPreferences.setEmailState(user.emailCheck ? 1 : 0); // 邮箱是否验证
        BaseApplication.userProtocols = dtoLoginInfo.userProtocol; // 协议列表，
        // Agreement is looked up for one fixed protocol code in the returned list. It is set on
        // user before saveUserInfo, so the cached profile carries the flag.
        boolean isAgree = ProtocolChecker.isProtocolAgreed("P_AgentOrder001", dtoLoginInfo.userProtocol);
        user.isAgreeProtocol = isAgree;

        UserInfoCache.getInstance().saveUserInfo(user); //保存用户信息

        if (dtoLoginInfo.msg != null) {
            // The total counts only system and waiting messages, e.g. 3 + 2 gives 5, and
            // socialmsgcount is forced to 0. With no msg object, the stored count is left
            // untouched.
            dtoLoginInfo.msg.allcount = dtoLoginInfo.msg.sysmsgcount + dtoLoginInfo.msg.waitmsgcount;
            dtoLoginInfo.msg.socialmsgcount = 0;
            MessageCountCache.getInstance().saveMessageCount(dtoLoginInfo.msg); //保存用户消息
        }

        // 保存我的雇主列表（+保存默认雇主）
        if (!ListUtils.isEmpty(dtoLoginInfo.user2OrgEmployee)) {
            // A non-empty employer list replaces the cache. An empty or null one clears it, so a
            // previous account's entries do not linger.
            EnterpriseBindInfoCache.getInstance().saveBindInfos(dtoLoginInfo.user2OrgEmployee);
        } else {
            EnterpriseBindInfoCache.getInstance().clear(); //清空记录
        }
        if (!ListUtils.isEmpty(dtoLoginInfo.myOrgList)) {
            // Same rule for the enterprise list: save it when non-empty, otherwise clear the
            // cache.
            EnterpriseCache.getInstance().saveEnterprises(dtoLoginInfo.myOrgList); // 保存我的雇主
        } else {
            EnterpriseCache.getInstance().clear();
        }

        // The stats event records the login account or, when that is empty, a fixed prefix
        // followed by openId.
        Properties properties = new Properties();
        if (!TextUtils.isEmpty(loginAccount))
            properties.setProperty("login_user", loginAccount);
        else
            properties.setProperty("login_user", "\u5fae\u4fe1:" + openId);
        //统计登录成功
        StatService.trackCustomKVEvent(context, "login", properties);

        // Contact sync and the JWT request run last, after the session token is stored. The sync
        // result is only logged, and JwtTokenCallback saves a JWT if one comes back.
        ContactsApi.getTimestamp().syncContacts(new LoggingResultCallback(this, context));

        //获得jwt签名
        GeneralNetwork.getTimestamp().getJwtToken(new JwtTokenCallback(this, context));
    }

    /**
     * 身份证认证（根据身份证验证 - 个人登录 - 实名验证）
     */
    public void authenticateByCard(String imgUrl, String idNumber, String name, HttpRequestCallback callback) {
        // Runs only when checkLogin on the current BaseActivity.context allows it; otherwise no
        // request is sent and the callback is not called. The image at imgUrl goes as the
        // multipart part named file.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("cardNo", idNumber));
            params.add(new MKeyValue("name", name));
            Map<String, File> fileMap = new HashMap<>();
            fileMap.put("file", new File(imgUrl));
            sendUpload(ConstantsApiType.DOT_NET_API, "pub_UserAuthenticationByB", params, fileMap, callback, null);
        }
    }

    /**
     * 职员认证（根据职员认证 - 个人登录 - 实名验证）
     */
    public void authenticateByEmployee(String orgShortNameOrg, long workNo, String idNumber, String name, int orgId, HttpRequestCallback callback) {
        // Numbers go as decimal strings, and workNo is sent under the key employeeId.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("orgId", String.valueOf(orgId)));
            params.add(new MKeyValue("orgShortName", orgShortNameOrg));
            params.add(new MKeyValue("employeeId", String.valueOf(workNo)));
            params.add(new MKeyValue("cardNo", idNumber));
            params.add(new MKeyValue("name", name));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_UserAuthenticationByC", params, callback, null);
        }
    }

    /**
     * 手机认证
     */
    public void authenticateByMobile(String name, String mobile, String idNumber, String validateCode, HttpRequestCallback callback) {
        // The code goes under the key yzm and the number under mobile, not mobilePhone as in
        // login.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("name", name));
            params.add(new MKeyValue("mobile", mobile));
            params.add(new MKeyValue("cardNo", idNumber));
            params.add(new MKeyValue("yzm", validateCode));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_UserAuthenticationByA", params, callback, null);
        }
    }

    /**
     * 将用户输入的登录名录入到系统内,修改登录名
     */
    public void setUserName(String accountName, HttpRequestCallback callback) {
        // The new name goes under loginName with no local check.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("loginName", accountName));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_SetUserName", params, callback, null);
        }
    }

    /**
     * 更新个人资料
     */
    public void updateProfile(String name, String birthday, int sex, int province, int city, int county, String addr, String linkman, String linkPhone, HttpRequestCallback callback) {
        // Only non-empty strings and non-zero numbers are added, so "" or 0 leaves that field out
        // of the request. For example, sex 0 sends no personalSex.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            if (!TextUtils.isEmpty(name))
                params.add(new MKeyValue("personalName", name));
            if (!TextUtils.isEmpty(birthday))
                params.add(new MKeyValue("personalBirthday", birthday));
            if (sex != 0)
                params.add(new MKeyValue("personalSex", String.valueOf(sex)));
            if (province != 0)
                params.add(new MKeyValue("residenceProvince", String.valueOf(province)));
            if (city != 0)
                params.add(new MKeyValue("residenceCity", String.valueOf(city)));
            if (county != 0)
                params.add(new MKeyValue("residenceCounty", String.valueOf(county)));
            if (!TextUtils.isEmpty(addr))
                params.add(new MKeyValue("residenceAddress", addr));
            if (!TextUtils.isEmpty(linkman))
                params.add(new MKeyValue("emergencyLinkman", linkman));
            if (!TextUtils.isEmpty(linkPhone))
                params.add(new MKeyValue("emergencyContactInfo", linkPhone));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_SetUserProFile", params, callback, null);
        }
    }

    /**
     * 更新登录密码
     */
    public void updatePassword(String oldPwd, String newPwd, HttpRequestCallback callback) {
        // Each password is hashed only when it is non-empty. An empty one is sent unchanged, so
        // each field holds either a hash or the empty value.
        if (checkLogin((Activity) BaseActivity.context)) {
            if (!TextUtils.isEmpty(oldPwd))
                oldPwd = MD5Utils.MD5To32(oldPwd);
            if (!TextUtils.isEmpty(newPwd))
                newPwd = MD5Utils.MD5To32(newPwd);
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("oldpwd", oldPwd));
            params.add(new MKeyValue("newpwd", newPwd));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_UpdatePwd", params, callback, null);
        }
    }


    /**
     * 验证邮箱
     */
    public void validateEmail(String validateCode, String email, HttpRequestCallback callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("verifycode", validateCode));
            params.add(new MKeyValue("email", email));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_ValidateEmail", params, callback, null);
        }
    }

    /**
     * 设置邮箱
     */
    public void setEmail(String email, HttpRequestCallback callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("email", email));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_SetEmail", params, callback, null);
        }
    }

    /**
     * 设置绑定手机
     */
    public void validateMobile(String mobile, String validateCode, HttpRequestCallback callback) {
        // The new number goes as newmobile. Unlike registerUser, no phone-format check is done
        // here.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("newmobile", mobile));
            params.add(new MKeyValue("verifycode", validateCode));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_ValidateMobile", params, callback, null);
        }
    }


    /**
     * 未登录用户验证短信验证码
     */
    public void validateCode(String mobilePhone, String validateCode, HttpRequestCallback<DtoGeneral> callback) {
        // Needs no session: there is no checkLogin and no token, so it can run before login. The
        // reply is decoded as DtoGeneral.
        List<MKeyValue> params = new ArrayList<>();
        params.add(new MKeyValue("mobile", mobilePhone));
        params.add(new MKeyValue("verifycode", validateCode));
        sendRequest(ConstantsApiType.DOT_NET_API, "user_ValidateCode", params, callback, DtoGeneral.class);
    }


    /**
     * 重置密码
     */
    public void resetPassword(String mobile, String validateCode, String pwd, HttpRequestCallback callback) {
        // Hashes the new password unconditionally, unlike updatePassword, which skips empty
        // values. No session check or token is involved.
        pwd = MD5Utils.MD5To32(pwd);
        {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("mobile", mobile));
            params.add(new MKeyValue("verifycode", validateCode));
            params.add(new MKeyValue("newpwd", pwd));
            sendRequest(ConstantsApiType.DOT_NET_API, "user_resetpwd", params, callback, null);
        }
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage(String fileUrl, int userId, int employeeId, HttpRequestCallback<DtoUploadHeadImage> callback) {
        // Ids are added only when positive, so 0 or a negative value leaves the key out. The image
        // goes as the part named file, and the reply decodes as DtoUploadHeadImage.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            if (userId > 0)
                params.add(new MKeyValue("userMemberId", String.valueOf(userId)));
            if (employeeId > 0)
                params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            Map<String, File> fileMap = new HashMap<>();
            fileMap.put("file", new File(fileUrl));
            sendUpload(ConstantsApiType.DOT_NET_API, "user_UploadImage", params, fileMap, callback, DtoUploadHeadImage.class);
        }
    }


    /**
     * 获取个人档案信息
     */
    public void getUserFiles(ConstantTokenType tokenType, int employeeId, int textId, HttpRequestCallback<DtoUserFiles> callback) {
        // ENTERPRISE_TOKEN sends the access token and any other type sends the personal token.
        // tokenType is also passed on to sendRequest.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // An employeeId of 0 leaves the key out.
            if (employeeId != 0)
                params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            // begin takes textId as given, and limit is fixed at 20.
            params.add(new MKeyValue("begin", String.valueOf(textId)));
            params.add(new MKeyValue("limit", String.valueOf(20)));
            sendRequest(ConstantsApiType.DOT_NET_API, "getUserFiles", params, callback, DtoUserFiles.class, tokenType);
        }
    }
}
