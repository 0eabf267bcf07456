package com.talnetro.hrs100.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝支付结果. Built from the map that PayTask.payV2 returns: "resultStatus" (9000 paid, 8000
 * waiting for confirmation, others failed or cancelled) and "result", the JSON of the signed
 * trade response.
 */
public class EntityAliPayResult implements Serializable {
    private String resultStatus;//结果状态码
    private String result;//支付宝返回的签名结果 (JSON)
    /**
     * True when result is JSON that carries a non-empty "sign". The app holds no Alipay public
     * key, so the signature itself is not verified here.
     */
    public boolean isSignOk;

    public EntityAliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        isSignOk = hasSign(result);
    }

    private static boolean hasSign(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        try {
            return !TextUtils.isEmpty(new JSONObject(result).optString("sign"));
        } catch (JSONException e) {
            return false;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "EntityAliPayResult{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", isSignOk=" + isSignOk +
                '}';
    }
}
