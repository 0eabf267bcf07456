package com.talnetro.hrs100.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;

/**
 * 分享对话框: WeChat friends, WeChat moments and QQ go through ShareSDK; "更多" hands the text to the
 * system's share sheet.
 */
public class ShareUtils {

    /**
     * Shares with the local image at imagePath.
     *
     * @param from the screen (its layout id) the share starts from, for the log
     */
    public static void showShareDialog(Context context, String title, String text, String imagePath, String url, int from) {
        showShareDialogWithImageUrl(context, title, text, imagePath, url, "", from);
    }

    /**
     * Shares with the picture at imageUrl, or with the local image at imagePath when imageUrl is
     * empty.
     *
     * @param from the screen (its layout id) the share starts from, for the log
     */
    public static void showShareDialogWithImageUrl(Context context, String title, String text, String imagePath,
                                                   String url, String imageUrl, int from) {
        MLog.i("ShareUtils", "share from " + from + ": " + title + " " + url);
        Dialog dialog = new Dialog(context, R.style.full_screem_dialog3);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ShareClickListener listener = new ShareClickListener(dialog, context, title, text, imagePath, url, imageUrl);
        view.findViewById(R.id.btnShareWeChat).setOnClickListener(listener);
        view.findViewById(R.id.btnShareMoments).setOnClickListener(listener);
        view.findViewById(R.id.btnShareQQ).setOnClickListener(listener);
        view.findViewById(R.id.btnShareMore).setOnClickListener(listener);
        view.findViewById(R.id.btnShareCancel).setOnClickListener(listener);

        dialog.setContentView(view);
        // A sheet along the bottom edge, as the item dialogs.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }
}
