/*
 * Calls the DOT_NET_GUWEN_API endpoints behind the counselor chat: the chat mode, a RongCloud
 * token for the current identity, paged history with a counselor, and the counselor's own details.
 * Every method sends the personal token read at call time, so each one assumes a logged-in user.
 * getTimestamp hands out the one lazily built instance.
 */
package com.talnetro.hrs100.network;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoCounselorInfo;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoHistoryMessage;
import com.talnetro.hrs100.dto.DtoRYToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾问接口: 聊天模式, 融云token, 聊天历史消息, 顾问信息
 */
public class CounselorApi extends ApiClient {
    private static CounselorApi instance;

    private CounselorApi() {
    }

    public synchronized static CounselorApi getTimestamp() {
        if (instance == null)
            instance = new CounselorApi();
        return instance;
    }

    /**
     * 获取聊天模式(登录后)
     */
    public void loadChatMode(HttpRequestCallback<DtoGeneral> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        // Only the token is sent, so the mode returned depends on the logged-in user alone.
        sendRequest(ConstantsApiType.DOT_NET_GUWEN_API, "adv_GetChatMode", keyValues, callback, DtoGeneral.class);
    }

    /**
     * 获取当前身份的融云token
     * loginCode：登录身份，loginOrgId：以企业身份登录时的企业id
     */
    public void updateRongToken(long userId, int loginCode, int loginOrgId, HttpRequestCallback<DtoRYToken> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        keyValues.add(new MKeyValue("userId", String.valueOf(userId)));
        keyValues.add(new MKeyValue("loginCode", String.valueOf(loginCode)));
        keyValues.add(new MKeyValue("orgId", String.valueOf(loginOrgId)));
        // loginOrgId goes out under the key orgId. It is always sent, so the caller must pass some
        // int even when the login is not as an enterprise.
        sendRequest(ConstantsApiType.DOT_NET_GUWEN_API, "adv_GetRongToken", keyValues, callback, DtoRYToken.class);
    }

    /**
     * 获取与顾问的历史消息
     * lastId：已加载的最早一条消息id，为空时加载最新一页
     */
    public void loadHistoryMessages(String userId, String lastId, HttpRequestCallback<DtoHistoryMessage> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        // The userId argument is sent under the key targetId.
        keyValues.add(new MKeyValue("targetId", userId));
        // Only null leaves lastId out and asks for the newest page. An empty string is still sent
        // as lastId.
        if (lastId != null) {
            keyValues.add(new MKeyValue("lastId", lastId));
        }
        // The page size is fixed at 20 messages per request.
        keyValues.add(new MKeyValue("limit", String.valueOf(20)));
        sendRequest(ConstantsApiType.DOT_NET_GUWEN_API, "adv_GetHistoryMessages", keyValues, callback, DtoHistoryMessage.class);
    }

    /**
     * 获取我的顾问信息
     */
    public void loadCounselorInfo(HttpRequestCallback<DtoCounselorInfo> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        sendRequest(ConstantsApiType.DOT_NET_GUWEN_API, "adv_GetCounselorInfo", keyValues, callback, DtoCounselorInfo.class);
    }
}
