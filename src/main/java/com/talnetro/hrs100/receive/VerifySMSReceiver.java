package com.talnetro.hrs100.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import com.dxl.utils.utils.MLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码: fills the code field with the code of an incoming SMS. Screens register it for
 * "android.provider.Telephony.SMS_RECEIVED" while they are shown.
 */
public class VerifySMSReceiver extends BroadcastReceiver {
    /** A run of 4 to 6 digits, not part of a longer number. */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");
    private final EditText codeEdit;

    public VerifySMSReceiver(EditText codeEdit) {
        this.codeEdit = codeEdit;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        try {
            StringBuilder body = new StringBuilder();
            for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                body.append(sms.getMessageBody());
            }
            // The code is the number after "验证码" when the text names it, else the first one.
            String text = body.toString();
            int named = text.indexOf("验证码");
            Matcher matcher = CODE.matcher(text);
            if ((named >= 0 && matcher.find(named)) || matcher.find(0)) {
                codeEdit.setText(matcher.group(1));
                codeEdit.setSelection(codeEdit.getText().length());
            }
        } catch (Exception e) {
            MLog.e("VerifySMSReceiver", "onReceive " + e.toString());
        }
    }
}
