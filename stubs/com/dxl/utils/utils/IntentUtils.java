// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents that hand the user to another app. */
public class IntentUtils {

    /** Opens the dialer with the number filled in. */
    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    /** Opens the dialer for a whole "tel:" URI. */
    public static Intent getDialIntent2(String telUri) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
    }

    /** Opens a QQ chat with the given number. */
    public static Intent getQQIntent(String qq) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
    }

    /** Opens a mail app addressed to email. */
    public static Intent getEmailIntent(String email) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
    }

    /** Opens an SMS to phone with message as its text. */
    public static Intent getSendToIntent(String phone, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        return intent;
    }

    /** Opens the system's network settings. */
    public static Intent getNetworkSettingPage() {
        return new Intent(Settings.ACTION_WIRELESS_SETTINGS);
    }

    /** Opens the download address of an app in a browser. */
    public static Intent getDownloadAppIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens a web page in a browser. */
    public static Intent getWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens this app's page in the app store, for rating it. */
    public static Intent geScoreToEncourage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
