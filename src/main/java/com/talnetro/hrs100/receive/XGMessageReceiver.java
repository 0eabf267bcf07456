package com.talnetro.hrs100.receive;

import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.google.gson.Gson;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 信鸽推送: a pushed message carries an EntityXGReceiveMessage as JSON in its custom content.
 * A message that arrives while the app runs goes to the screens over the EventBus; a tapped
 * notification opens what its message points at.
 */
public class XGMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        EntityXGReceiveMessage entity = parse(message.getCustomContent());
        if (entity != null) {
            EventBus.getDefault().post(entity);
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        EntityXGReceiveMessage entity = parse(result.getCustomContent());
        if (entity != null) {
            NotificationClickReceiver.openMessage(context, entity);
        }
    }

    private static EntityXGReceiveMessage parse(String customContent) {
        if (TextUtils.isEmpty(customContent)) {
            return null;
        }
        try {
            return new Gson().fromJson(customContent, EntityXGReceiveMessage.class);
        } catch (Exception e) {
            MLog.e("XGMessageReceiver", "parse " + e.toString());
            return null;
        }
    }
}
