/*
 * Builds and sends the app's signed HTTP POST calls. Each public send method picks a token type
 * and an encryption flag, then hands off to buildRequestParams. That method gets a URL from
 * buildRequestUrl, whose host and query depend on the API type and which buildSign signs with a
 * fresh seconds timestamp. It fills the body with plain fields or one DES-encrypted JSON field,
 * adds files as multipart parts, and HttpHelper.post then sends the result. Device and version
 * strings are read once in the constructor and shared through a static instance.
 */
package com.talnetro.hrs100.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dxl.utils.utils.DesUtil;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MKeyValue;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ApiClient {
    /**
     * Read from the device in the constructor; sent in .NET-style URLs and also hashed into their
     * signatures.
     */
    private String imei;

    private String imsi;

    private String deviceModel;

    private String osVersion;

    /**
     * Sent as mr only for DOT_NET_GUWEN_API; buildSign hashes the same text as a literal, so the
     * two must change together.
     */
    private String managerRole;

    /**
     * Sent as v for the Java-style APIs; buildSign repeats the literal "1.0.0", so changing one
     * without the other breaks signature matching.
     */
    private String apiVersion;

    private String clientType;

    private String appVersion;

    private String appVersionCode;

    /**
     * Shared client; set by getInstance and also by every constructor call.
     */
    private static ApiClient instance = null;

    /**
     * Creates the client lazily on first use, which in turn requires BaseApplication.instance to
     * be set by then.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Assigning instance here means any later new ApiClient() replaces the shared one that
     * getInstance returns.
     */
    public ApiClient() {
        instance = this;
        appVersion = "1.0.1";
        appVersionCode = "10";
        // IMEI and IMSI are captured once; later changes on the device are not seen until a new
        // client is built.
        imei = ClipboardUtils.getImei(BaseApplication.instance);
        imsi = ClipboardUtils.getImsi(BaseApplication.instance);
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        managerRole = "Manager";
        apiVersion = "1.0.0";
        clientType = "XB_ANDROID";
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    //获取时间戳
    private String getTimestamp() {
        // Whole seconds since the epoch as text, e.g. 1234567890123 ms gives "1234567890".
        return System.currentTimeMillis() / 1000 + "";
    }

    public String getServiceUrl() {
        return "https://api.portal.example/service.html";
    }

    /**
     * 生成签名
     */
    private String buildSign(String apiName, String timestamp, ConstantsApiType apiType) {
        // Hashes a salt, the API name, version fields and the timestamp to a 32-character MD5; the
        // server must compute the same string, so field order matters.
        String sign = "";
        switch (apiType) {
            case JAVA_API:
            case JAVA_CMS_API:
            case JAVA_WE_CHAT_API:
            case JAVA_ENTERPRISE_API:
            case JAVA_TRUSTEESHIP_API:
            case JAVA_ENTERPRISE_MANIFEST_API:
            case JAVA_WECHAT_API:
            case JAVA_ADMIN_API:
                // The literals here equal clientType and apiVersion from the constructor;
                // Java-style signatures do not include device identity.
                sign = MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + apiName + "XB_ANDROID" + "1.0.0" + timestamp);//Java版本
                break;
            case DOT_NET_API:
            case DOT_NET_API_PAY:
            case XD_CONTACT:
                // The literals equal appVersionCode and appVersion; IMEI and IMSI are hashed in,
                // so the URL must carry exactly these values.
                sign = MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + apiName + "10" + "1.0.1" + imei + imsi + timestamp);
                break;
            case DOT_NET_GUWEN_API:
                // Same as the .NET form but with the manager role in place of the version code,
                // matching the mr query field.
                sign = MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + apiName + "Manager" + "1.0.1" + imei + imsi + timestamp);
                break;
            // Types not listed fall back to the .NET formula.
            default:
                sign = MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + apiName + "10" + "1.0.1" + imei + imsi + timestamp);
                break;
        }
        return sign;
    }

    /**
     * 请求地址拼接
     */
    private String buildRequestUrl(ConstantsApiType apiType, String apiName, ConstantTokenType tokenType) {
        String requestUrl = "";
        // One timestamp feeds both the t field and the signature, so the two always agree within a
        // single URL.
        String t = getTimestamp();
        switch (apiType) {
            case JAVA_API:
                // Java-style URLs carry method, clientType, v, t, sign and a URL-encoded token of
                // the requested type.
                requestUrl = "https://ord.portal.example/ord.api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_CMS_API:
                requestUrl = "https://cms.portal.example/api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_CMS_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_WE_CHAT_API:
                requestUrl = "https://wx.portal.example/api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_WE_CHAT_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_ENTERPRISE_API:
                requestUrl = "https://www.portal.example/servlet/ApiServlet/api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_ENTERPRISE_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_TRUSTEESHIP_API:
                // Signed with JAVA_API, which buildSign handles in the same branch as
                // JAVA_TRUSTEESHIP_API, so the hash is unchanged.
                requestUrl = "https://api.hosting.portal.example/hosting.api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_ENTERPRISE_MANIFEST_API:
                requestUrl = "https://api.staffing.example/api" + "?method=" + apiName + "&clientType=" + clientType
                        + "&v=" + apiVersion + "&t=" + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_API)
                        + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_WECHAT_API:
                requestUrl = "https://wechat2.staffing.example/api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_WECHAT_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            case JAVA_ADMIN_API:
                // Shares the host of JAVA_ENTERPRISE_MANIFEST_API; it is signed as
                // JAVA_ENTERPRISE_API, which also uses the Java formula.
                requestUrl = "https://api.staffing.example/api" + "?method=" + apiName + "&clientType=" + clientType + "&v=" + apiVersion + "&t="
                        + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.JAVA_ENTERPRISE_API) + "&token=" + BaseApplication.getUrlEncodedToken(tokenType);
                break;
            // .NET-style URLs send no token; they carry version, device identity, model, OS
            // version and the last stored latitude and longitude instead.
            case DOT_NET_API:
                requestUrl = "https://api.portal.example/api.axd" + "?api=" + apiName + "&av=" + appVersionCode + "&v=" + appVersion + "&imei=" + imei
                        + "&imsi=" + imsi + "&mb=" + deviceModel + "&mv=" + osVersion + "&lat=" + BaseApplication.latitudeText + "&long=" + BaseApplication.longitudeText
                        +
                        "&t=" + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.DOT_NET_API);
                break;
            case DOT_NET_API_PAY:
                requestUrl = "https://payapi.portal.example/api.axd" + "?api=" + apiName + "&av=" + appVersionCode + "&v=" + appVersion + "&imei=" + imei
                        + "&imsi=" + imsi + "&mb=" + deviceModel + "&mv=" + osVersion + "&lat=" + BaseApplication.latitudeText + "&long=" + BaseApplication.longitudeText
                        +
                        "&t=" + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.DOT_NET_API);
                break;
            case XD_CONTACT:
                requestUrl = "https://contact.directory.example/api.axd" + "?api=" + apiName + "&av=" + appVersionCode + "&v=" + appVersion + "&imei=" + imei
                        + "&imsi=" + imsi + "&mb=" + deviceModel + "&mv=" + osVersion + "&lat=" + BaseApplication.latitudeText + "&long=" + BaseApplication.longitudeText
                        +
                        "&t=" + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.DOT_NET_API);
                break;
            // Uses mr (manager role) where the other .NET URLs use av, matching its own sign
            // branch.
            case DOT_NET_GUWEN_API:
                requestUrl = "https://adviser.portal.example/advapi.axd" + "?api=" + apiName + "&mr=" + managerRole + "&v=" + appVersion
                        + "&imei=" + imei + "&imsi=" + imsi + "&mb=" + deviceModel + "&mv=" + osVersion + "&lat=" + BaseApplication.latitudeText
                        + "&long=" + BaseApplication.longitudeText + "&t=" + t + "&sign=" + buildSign(apiName, t, ConstantsApiType.DOT_NET_GUWEN_API);
                break;
            // Any type without a case yields an empty URL string.
            default:
                break;
        }
        // Spaces anywhere in the URL become underscores, e.g. a device model "A B 5" is sent as
        // "A_B_5"; this runs after signing.
        return requestUrl.replace(" ", "_");
    }

    /**
     * 发送post请求(默认个人token)
     */
    public void sendRequest(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList, HttpRequestCallback callback, Class dataType) {
        // Plain requests default to the personal token and no encryption.
        RequestParams params = buildRequestParams(apiType, apiName, paramList, null, callback, false, ConstantTokenType.PERSONAL_TOKEN);
        HttpHelper.post(params, callback, dataType);
    }

    /**
     * 发送post请求(指定token)
     */
    public void sendRequest(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList, HttpRequestCallback callback,
                            Class dataType, ConstantTokenType tokenType) {
        RequestParams params = buildRequestParams(apiType, apiName, paramList, null, callback, false, tokenType);
        HttpHelper.post(params, callback, dataType);
    }

    /**
     * 发送post请求(指定token,选择加密或不加密)
     */
    public void sendRequest(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList, HttpRequestCallback callback,
                            Class dataType, ConstantTokenType tokenType, boolean isEncode) {
        RequestParams params = buildRequestParams(apiType, apiName, paramList, null, callback, isEncode, tokenType);
        HttpHelper.post(params, callback, dataType);
    }

    /**
     * 发送post请求(默认个人token,选择加密或不加密)
     */
    public void sendRequest(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList, HttpRequestCallback callback,
                            Class dataType, boolean isEncode) {
        RequestParams params = buildRequestParams(apiType, apiName, paramList, null, callback, isEncode, ConstantTokenType.PERSONAL_TOKEN);
        HttpHelper.post(params, callback, dataType);
    }

    /**
     * 发送文件
     */
    public void sendUpload(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList,
                           Map<String, File> fileMap, HttpRequestCallback callback, Class dataType) {
        // Uploads default to the enterprise token, unlike sendRequest.
        RequestParams params = buildRequestParams(apiType, apiName, paramList, fileMap, callback, false, ConstantTokenType.ENTERPRISE_TOKEN);
        HttpHelper.post(params, callback, dataType);
    }

    /**
     * 发送文件(选择加密或不加密)
     */
    public void sendUpload(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList,
                           Map<String, File> fileMap, HttpRequestCallback callback, Class dataType, boolean isEncode) {
        RequestParams params = buildRequestParams(apiType, apiName, paramList, fileMap, callback, isEncode, ConstantTokenType.ENTERPRISE_TOKEN);
        HttpHelper.post(params, callback, dataType);
    }

    /**
     * 发送文件(指定token)
     */
    public void sendUpload(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList,
                           Map<String, File> fileMap, HttpRequestCallback callback, Class dataType, ConstantTokenType tokenType) {
        RequestParams params = buildRequestParams(apiType, apiName, paramList, fileMap, callback, false, tokenType);
        HttpHelper.post(params, callback, dataType);
    }

    private RequestParams buildRequestParams(ConstantsApiType apiType, String apiName, List<MKeyValue> paramList,
                                             Map<String, File> fileMap, HttpRequestCallback callback, boolean needEncode,
                                             ConstantTokenType tokenType) {
        // The URL is built first, so each call gets its own timestamp and signature.
        String requestUrl = buildRequestUrl(apiType, apiName, tokenType);
        // 日志中隐去token
        MLog.i("Api-RequestUrl " + apiName, "requestUrl = [" + requestUrl.replaceAll("token=[^&]*", "token=***") + "]");
        // Records the type and name on the callback that HttpHelper.post later receives with these
        // params.
        callback.setApiType(apiType);
        callback.setApiName(apiName);
        RequestParams params = new RequestParams(requestUrl);
        // Encrypted mode sends all parameters as one JSON object, DES-encrypted, in a single body
        // field.
        if (needEncode) {
            String paramsString = "";
            JSONObject jsonObject = new JSONObject();
            String encodeString = "";
            try {
                for (MKeyValue keyValue : paramList) {
                    paramsString += keyValue.key + "=" + keyValue.value + "&";
                    // JSONObject.put replaces an earlier key, so with duplicate keys only the last
                    // value is encrypted, while the log string keeps both.
                    jsonObject.put(keyValue.key, keyValue.value);
                }
                MLog.i("BaseNetwork", "jsonString" + jsonObject.toString());
                MLog.i("BaseNetwork", "paramsString" + paramsString);
                // Encryption runs only after every parameter is in the JSON object.
                encodeString = DesUtil.encryptDES(jsonObject.toString());//加密过
                MLog.i("BaseNetwork", "initRequestParams jsonString = " + jsonObject.toString());
                MLog.i("BaseNetwork", "initRequestParams encodeString = " + encodeString);
            } catch (JSONException e) {
                e.printStackTrace();
                MobclickAgent.reportError(BaseApplication.instance, "initRequestParams " + e);
            }
            // Drops the trailing ampersand for the log, e.g. "a=1&b=2&" becomes "a=1&b=2"; the
            // empty check guards substring on an empty string.
            MLog.i("Api-RequestParams " + apiName, "[" + (paramsString.isEmpty() ? "" : paramsString.substring(0, paramsString.length() - 1)) + "]");
            // The server receives only this field in encrypted mode, not the individual keys.
            params.addBodyParameter("data", encodeString);
        } else {
            // An empty list adds no body fields and logs nothing.
            if (!ListUtils.isEmpty(paramList)) {
                String paramsString = "";
                for (MKeyValue value : paramList) {
                    paramsString += value.key + "=" + value.value + "&";
                    // The body takes getValueStr(), while the log above uses the raw value field.
                    params.addBodyParameter(value.key, value.getValueStr());// 要传递的参数
                }
                MLog.i("Api-RequestParams " + apiName, "[" + paramsString.substring(0, paramsString.length() - 1) + "]");
            }
        }
        // Files are added in both modes, each as an octet-stream part named by its map key and
        // carrying the file's own name.
        if (fileMap != null && fileMap.size() != 0) {
            for (Map.Entry<String, File> entry : fileMap.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue(), "application/octet-stream", entry.getValue().getName());
            }
            MLog.i("Api-RequestFileParams" + apiName, "[" + fileMap.toString() + "]");
            // Multipart is switched on only when files are present; otherwise the body stays a
            // plain form post.
            params.setMultipart(true);
        }
        return params;
    }

    /**
     * 检测是否登录
     */
    public boolean checkLogin(Activity baseActivity) {
        // An empty or missing personal token counts as logged out; other token types are not
        // checked.
        if (TextUtils.isEmpty(BaseApplication.getPersonalToken())) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请先登录或注册");
            // Clears the stored token so later checks also see the user as logged out.
            BaseApplication.setPersonalToken(null);
            // Starts the login screen from the shared BaseActivity.context with needJump set to
            // true.
            BaseActivity.context.startActivity(new Intent(BaseActivity.context, LoginActivity.class).putExtra("needJump", true));
            // The caller's activity is closed only when one is given; passing null leaves the
            // current screen open.
            if (baseActivity != null) {
                baseActivity.finish();
            }
            return false;
        }
        return true;
    }
}
