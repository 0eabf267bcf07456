/*
 * Runs ApiClient and the network helpers against BackendStandIn, a local server started in setUp
 * from the DATA map of method names to replies. Its address goes into the HttpHelper.API_PROPERTY
 * system property. Each test sends a request, waits for the callback, then reads the requests the
 * backend recorded. Replies are delivered through the main looper, so await keeps idling it and
 * sleeping until the Recorder reports onFinished or ten seconds pass. tearDown clears the property
 * and stops the server.
 */
package com.talnetro.hrs100.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.backend.BackendStandIn;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.dto.DtoAppBaseInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUploadFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ApiClient's requests as the backend stand-in receives them (address per API type, signature, token per
 * token type, DES-encoded body, multipart files), and the replies as the callbacks get them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Keys are method names. A list of entries is tried in order: the first entry whose if fields
     * match the request's decoded parameters answers, and the entry with no if answers otherwise.
     * A method not in the map gets the error code 404.
     */
    private static final String DATA = "{"
            + "\"hrs100_GetAppInfo\": {\"imgUrl\": \"http://img.example/\", \"telphone\": \"4001112222\"},"
            + "\"Com_VipServicePeriodList\": {\"totalCount\": 2, \"itemList\": []},"
            + "\"base_UnifiedLogin\": [{\"if\": {\"loginAccount\": \"13800000000\"}, \"reply\": {\"token\": \"T1\"}},"
            + "                       {\"reply\": {\"errcode\": \"2\", \"errmsg\": \"密码错误\"}}],"
            + "\"base_UploadFiles\": {\"filepath\": \"/files/a.png\"}"
            + "}";

    private BackendStandIn backend;
    private Activity activity;

    @Before
    public void setUp() {
        backend = BackendStandIn.start(DATA);
        System.setProperty(HttpHelper.API_PROPERTY, backend.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.context = activity;
        // The two tokens are distinct and contain + and /, so the token checks can tell which one
        // a request carried.
        BaseApplication.setPersonalToken("personal+1/a");
        BaseApplication.setAccessToken("enterprise+2/b");
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpHelper.API_PROPERTY);
        backend.stop();
    }

    @Test
    public void appInfoIsSignedAndItsEncryptedReplyParsed() {
        Recorder<DtoAppBaseInfo> callback = new Recorder<>(activity);
        GeneralNetwork.getTimestamp().getAppInfo(callback);
        // The reply is hrs100_GetAppInfo's entry in DATA, and the test expects it parsed into
        // dataObject with errcode 0.
        await(callback);

        BackendStandIn.Request request = backend.requests().get(0);
        assertEquals("api.portal.example", request.host);
        assertEquals("/api.axd", request.path);
        assertEquals("hrs100_GetAppInfo", request.query.get("api"));
        assertEquals("2", request.params.get("sourcePlatform"));
        ApiClient client = ApiClient.getInstance();
        // The .NET sign is the MD5 of the fixed leading string, the method name, 10, 1.0.1, the
        // IMEI, the IMSI and the timestamp t from the same query, joined with no separators.
        assertEquals(MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + "hrs100_GetAppInfo" + "10" + "1.0.1"
                + client.getImei() + client.getImsi() + request.query.get("t")), request.query.get("sign"));

        assertNotNull(callback.success);
        assertEquals("0", callback.success.errcode);
        assertEquals("http://img.example/", callback.success.dataObject.imgUrl);
        assertEquals("4001112222", callback.success.dataObject.telphone);
    }

    @Test
    public void eachApiTypeGoesToItsHostAndPath() {
        Object[][] types = {
                {ConstantsApiType.JAVA_API, "ord.portal.example", "/ord.api", "method"},
                {ConstantsApiType.JAVA_CMS_API, "cms.portal.example", "/api", "method"},
                {ConstantsApiType.JAVA_WE_CHAT_API, "wx.portal.example", "/api", "method"},
                {ConstantsApiType.JAVA_ENTERPRISE_API, "www.portal.example", "/servlet/ApiServlet/api", "method"},
                {ConstantsApiType.JAVA_TRUSTEESHIP_API, "api.hosting.portal.example", "/hosting.api", "method"},
                {ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "api.staffing.example", "/api", "method"},
                {ConstantsApiType.JAVA_WECHAT_API, "wechat2.staffing.example", "/api", "method"},
                {ConstantsApiType.JAVA_ADMIN_API, "api.staffing.example", "/api", "method"},
                {ConstantsApiType.DOT_NET_API, "api.portal.example", "/api.axd", "api"},
                {ConstantsApiType.DOT_NET_API_PAY, "payapi.portal.example", "/api.axd", "api"},
                {ConstantsApiType.DOT_NET_GUWEN_API, "adviser.portal.example", "/advapi.axd", "api"},
                {ConstantsApiType.XD_CONTACT, "contact.directory.example", "/api.axd", "api"},
        };
        // Comparing against values() makes any new API type fail here until it gets a row in the
        // table.
        assertEquals(ConstantsApiType.values().length, types.length);
        ApiClient client = ApiClient.getInstance();
        for (Object[] type : types) {
            Recorder<Object> callback = new Recorder<>(activity);
            // Each type's method name is probe_ plus the type, so the query check proves which
            // request arrived.
            client.sendRequest((ConstantsApiType) type[0], "probe_" + type[0], null, callback, null);
            await(callback);
            BackendStandIn.Request request = last();
            assertEquals(type[0].toString(), type[1], request.host);
            assertEquals(type[0].toString(), type[2], request.path);
            // Java types carry the method name under the method key, while the .NET and contacts
            // types carry it under api.
            assertEquals(type[0].toString(), "probe_" + type[0], request.query.get((String) type[3]));
            // no data for the method: every reply shape ends as a failure with the stand-in's code
            assertEquals(type[0].toString(), "404", callback.failure.errcode);
        }
        // After the loop, last() is the XD_CONTACT request from the final row; its sign follows
        // the same .NET recipe as the app-info call.
        String t = last().query.get("t");
        assertEquals(MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + "probe_XD_CONTACT" + "10" + "1.0.1"
                + client.getImei() + client.getImsi() + t), last().query.get("sign"));
    }

    @Test
    public void javaRequestsCarryTheTokenOfTheirTypeAndAreSigned() {
        ApiClient client = ApiClient.getInstance();
        // The personal and employee token types both send the personal token, and the enterprise
        // type sends the enterprise one.
        Map<ConstantTokenType, String> expected = new HashMap<>();
        expected.put(ConstantTokenType.PERSONAL_TOKEN, "personal+1/a");
        expected.put(ConstantTokenType.EMPLOYEE_TOKEN, "personal+1/a");
        expected.put(ConstantTokenType.ENTERPRISE_TOKEN, "enterprise+2/b");
        for (ConstantTokenType tokenType : ConstantTokenType.values()) {
            Recorder<Object> callback = new Recorder<>(activity);
            client.sendRequest(ConstantsApiType.JAVA_API, "orderList", null, callback, null, tokenType);
            await(callback);
            BackendStandIn.Request request = last();
            assertEquals(tokenType.toString(), expected.get(tokenType), request.query.get("token"));
            assertEquals("XB_ANDROID", request.query.get("clientType"));
            // The Java sign joins the fixed leading string, the method name, XB_ANDROID, 1.0.0 and
            // t, with no IMEI or IMSI.
            assertEquals(MD5Utils.MD5To32("SIGN_SALT_PLACEHOLDER" + "orderList" + "XB_ANDROID" + "1.0.0"
                    + request.query.get("t")), request.query.get("sign"));
        }
        // the .NET address carries no token: it goes in the parameters
        Recorder<Object> callback = new Recorder<>(activity);
        client.sendRequest(ConstantsApiType.DOT_NET_API, "fm_UserMoneyTotal", null, callback, null, ConstantTokenType.ENTERPRISE_TOKEN);
        await(callback);
        assertFalse(last().query.containsKey("token"));
    }

    @Test
    public void encodedRequestSendsItsParametersAsDesData() {
        List<MKeyValue> params = new ArrayList<>();
        params.add(new MKeyValue("loginAccount", "13800000000"));
        params.add(new MKeyValue("password", "p&w=1 中"));
        Recorder<Object> callback = new Recorder<>(activity);
        // The final true asks for the parameters to be encoded into a single data field.
        ApiClient.getInstance().sendRequest(ConstantsApiType.DOT_NET_API, "base_UnifiedLogin", params, callback, null, true);
        await(callback);

        BackendStandIn.Request request = last();
        // Only a data key is sent, and the account does not appear in it as plain text.
        // request.params holds the backend's decoded view, so the password's &, = and space must
        // survive the round trip.
        assertEquals(Collections.singleton("data"), request.body.keySet());
        assertFalse(request.body.get("data").contains("13800000000"));
        assertEquals("13800000000", request.params.get("loginAccount"));
        assertEquals("p&w=1 中", request.params.get("password"));
        assertNotNull("the decoded account chose the first reply", callback.success);

        params.clear();
        params.add(new MKeyValue("loginAccount", "13900000000"));
        Recorder<Object> refused = new Recorder<>(activity);
        // With false the parameters go as ordinary form fields, and this account matches no if
        // entry, so the fallback reply with errcode 2 answers.
        ApiClient.getInstance().sendRequest(ConstantsApiType.DOT_NET_API, "base_UnifiedLogin", params, refused, null, false);
        await(refused);
        assertEquals(Collections.singletonMap("loginAccount", "13900000000"), last().body);
        assertEquals("2", refused.failure.errcode);
        assertEquals("密码错误", refused.failure.errmsg);
    }

    @Test
    public void uploadSendsFilesAsMultipartWithTheEnterpriseToken() throws Exception {
        // A real file with known bytes is written to the activity's cache directory so that its
        // exact content can be compared after the upload.
        File file = new File(activity.getCacheDir(), "licence.png");
        byte[] content = "png-bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);
        Map<String, File> files = new HashMap<>();
        files.put("file1", file);
        List<MKeyValue> params = new ArrayList<>(Arrays.asList(new MKeyValue("title", "营业执照")));

        Recorder<DtoUploadFile> callback = new Recorder<>(activity);
        ApiClient.getInstance().sendUpload(ConstantsApiType.DOT_NET_API, "base_UploadFiles", params, files, callback, DtoUploadFile.class);
        await(callback);
        BackendStandIn.Request request = last();
        // The backend records each part name with its file name and the exact bytes it received.
        assertEquals(Collections.singletonMap("file1", "licence.png"), request.files);
        assertArrayEquals(content, request.fileContents.get("file1"));
        assertEquals("营业执照", request.params.get("title"));
        assertEquals("/files/a.png", callback.success.dataObject.filepath);

        Recorder<Object> javaUpload = new Recorder<>(activity);
        // A Java upload with no params and no data type still carries the enterprise token in its
        // query.
        ApiClient.getInstance().sendUpload(ConstantsApiType.JAVA_ADMIN_API, "Com_submitCompanyAuthInfo", null, files, javaUpload, null);
        await(javaUpload);
        assertEquals("enterprise+2/b", last().query.get("token"));
        assertEquals("licence.png", last().files.get("file1"));
    }

    @Test
    public void rawCallbackGetsTheDecryptedJsonText() {
        // One-element arrays let the anonymous callback store values that the test can read
        // afterwards.
        final String[] body = new String[1];
        final boolean[] done = new boolean[1];
        // MyCallback receives the raw reply text instead of a DtoResult. Since it is not a
        // Recorder, the loop below waits on done instead of calling await.
        EnterpriseNetwork.getTimestamp().getVipServicePeriodList(new MyCallback(activity) {
            @Override
            protected void onSuccessResult(ResponseResult result) {
                body[0] = result.body;
            }

            @Override
            protected void onErrorResult(ResponseResult result) {
            }

            @Override
            public void onFinished() {
                super.onFinished();
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            idle();
        }
        // The body is the DATA entry as JSON text without spaces, after the client has decrypted
        // it.
        assertEquals("{\"totalCount\":2,\"itemList\":[]}", body[0]);
        // getVipServicePeriodList sends the enterprise token.
        assertEquals("enterprise+2/b", last().query.get("token"));
    }

    private BackendStandIn.Request last() {
        List<BackendStandIn.Request> requests = backend.requests();
        // Fails with an assertion instead of an index error when no request reached the backend.
        assertFalse(requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    private static void await(Recorder<?> callback) {
        long end = System.currentTimeMillis() + 10000;
        // Polls in steps of about 10 ms against a wall-clock deadline.
        while (!callback.finished && System.currentTimeMillis() < end) {
            idle();
        }
        // A timeout fails here with a clear message instead of as a null pointer on the Recorder's
        // fields later.
        assertTrue("no reply arrived", callback.finished);
    }

    private static void idle() {
        // Runs whatever is queued on the paused main looper so that posted callbacks can fire; the
        // sleep gives the network thread time to work.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    /** Keeps what the app's callback chain hands on. */
    static class Recorder<T> extends HttpRequestCallback<T> {
        DtoResult<T> success;
        DtoResult<T> failure;
        /**
         * Set only after the parent's onFinished has run, so await stops once the whole callback
         * chain is done.
         */
        boolean finished;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccessResult(DtoResult<T> result) {
            success = result;
        }

        @Override
        public void onFailureResult(DtoResult<T> result) {
            failure = result;
            // Passing the result on keeps the parent's failure handling, such as its toasts, in
            // the chain.
            super.onFailureResult(result);
        }

        @Override
        public void onFinished() {
            super.onFinished();
            finished = true;
        }
    }
}
