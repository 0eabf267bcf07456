/*
 * Static helpers that build and show custom-styled toasts and dialogs: item pickers, message
 * dialogs, a loading overlay and a download progress dialog. Each show method creates a new Dialog
 * and keeps it in one of the static fields. It then inflates its layout, fills and wires the
 * views, applies cancel settings and calls show last. The matching close method cancels or
 * dismisses that field, and only while it is showing. The three item pickers share itemDialog, and
 * the package's cancel listeners read that field, so a button always acts on the most recently
 * created item dialog. Failures while building are caught and logged, never thrown to the caller.
 */
package com.talnetro.hrs100.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;

import java.util.HashMap;
import java.util.Map;

public class DialogUtils2 {
    public static AlertDialog.Builder builder = null;
    public static AlertDialog alertDialog = null;
    /**
     * Last progress overlay; the show methods check isShowing on it, so a second call while one is
     * visible adds nothing.
     */
    public static Dialog progressDialog = null;
    /**
     * Last message dialog; CancelMessageDialogListener and closeMessageDialog cancel whatever this
     * field holds when they run.
     */
    public static Dialog messageDialog = null;
    /**
     * Shared by showItemDialog, showLongItemDialog and showItemDialogWithYesNo; each call replaces
     * the reference, so the cancel listeners and closeItemDialog reach only the newest item
     * dialog.
     */
    public static Dialog itemDialog = null;
    /**
     * Last download dialog, the one closeDownloadDialog closes.
     */
    public static Dialog downloadDialog = null;
    /**
     * Kept so the next toast can cancel this one first; without that, quick successive messages
     * would queue and show one after another.
     */
    public static Toast toast;

    /**
     * Shows content_ in a custom centered toast for the short duration; null or empty text shows
     * nothing and leaves any current toast alone.
     */
    public static void showShortToast(Context context_, String content_) {
        if (!TextUtils.isEmpty(content_)) {
            LayoutInflater inflater = LayoutInflater.from(context_);
            TextView textView = (TextView) inflater.inflate(R.layout.toast_textview, null);
            // Cancel the earlier toast so the new text replaces it at once instead of waiting in
            // the queue.
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context_);
            if (textView != null) {
                textView.setText(content_);
            }
            // Centered, then shifted 80 pixels along the y axis by the offset.
            toast.setGravity(Gravity.CENTER, 0, 80);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(textView);
            toast.show();
        }
    }

    /**
     * Same steps as showShortToast, with the long duration.
     */
    public static void showLongToast(Context context_, String content_) {
        if (!TextUtils.isEmpty(content_)) {
            LayoutInflater inflater = LayoutInflater.from(context_);
            TextView textView = (TextView) inflater.inflate(R.layout.toast_textview, null);
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context_);
            if (textView != null) {
                textView.setText(content_);
            }
            toast.setGravity(Gravity.CENTER, 0, 80);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(textView);
            toast.show();
        }
    }

    /**
     * 显示选择条目对话框
     *
     * @param context_  上下文对象
     * @param title_    标题
     * @param items_    显示条目内容数组
     * @param listener_ 选择条目监听器
     */
    public static void showItemDialog(Context context_, String title_, String[] items_, AdapterView.OnItemClickListener listener_) {
        // Builds a bottom-anchored, full-width picker that lists items_ and shows it. The whole
        // body is in try, so a missing view or bad context is logged instead of thrown, possibly
        // leaving itemDialog set to a dialog that was never shown.
        try {
            itemDialog = new Dialog(context_, R.style.full_screem_dialog3);

            LayoutInflater inflater = LayoutInflater.from(context_);
            View view = inflater.inflate(R.layout.dialog_item_layout, null);

            // 设置内容
            TextView textTitle = (TextView) view.findViewById(R.id.textView_dialog_title);
            View _line = view.findViewById(R.id.view_dialog_divider_line1);
            // A null or empty title hides both the title and its divider line, so the list starts
            // at the top edge.
            if (TextUtils.isEmpty(title_)) {
                textTitle.setVisibility(View.GONE);
                _line.setVisibility(View.GONE);
            } else {
                textTitle.setVisibility(View.VISIBLE);
                _line.setVisibility(View.VISIBLE);
                textTitle.setText(title_);
            }

            MListView listView = (MListView) view.findViewById(R.id.listView_dialog_content);
            ItemListAdapter adapter = new ItemListAdapter(inflater, items_);
            listView.setAdapter(adapter);
            // The listener receives the tapped index into items_; a tap does not close the dialog
            // here, so the listener should call closeItemDialog when it is done.
            listView.setOnItemClickListener(listener_);

            // 设置按钮
            Button btnP = (Button) view.findViewById(R.id.button_dialog_p);
            // The bottom button only cancels the dialog, through the shared itemDialog field.
            btnP.setOnClickListener(new CancelItemDialogListener());

            // The window is made full-width, content-high and pinned to the bottom before the
            // content is set and the dialog is shown.
            Window window = itemDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取Dialog当前的布局参数
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 横向全屏显示
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度适应内容
            lp.gravity = Gravity.BOTTOM; // 设置对齐方式为底部
            window.setAttributes(lp); // 将Dialog的布局参数设置给Dialog对象
            itemDialog.onWindowAttributesChanged(lp);

            itemDialog.setTitle(null); // 在对话框上层的一个标题
            itemDialog.setContentView(view);// 绑定视图
            // Touches outside are ignored, but setCancelable is left at its default, so the back
            // key still cancels the dialog.
            itemDialog.setCanceledOnTouchOutside(false);// 点击外部不关闭
            itemDialog.show();// 显示对话框
        } catch (Exception ex) {
            MLog.e("DialogUtils", "showItemDialog" + ex.toString());
        }
    }

    /**
     * 显示长条目选择对话框
     *
     * @param context_  上下文对象
     * @param title_    标题
     * @param items_    显示条目内容数组
     * @param listener_ 选择条目监听器
     */
    public static void showLongItemDialog(Context context_, String title_, String[] items_, AdapterView.OnItemClickListener listener_) {
        // Like showItemDialog, but with its own layout, the title shown as a list header that
        // scrolls away with the items, and a dedicated cancel button.
        try {
            itemDialog = new Dialog(context_, R.style.full_screem_dialog3);

            LayoutInflater inflater = LayoutInflater.from(context_);
            View vDialogLongItem = inflater.inflate(R.layout.dialog_long_item_layout, null);

            // listDialog
            ListView listView = (ListView) vDialogLongItem.findViewById(R.id.listViewDialog);

            // 头部 textView
            View vDialogHeader = inflater.inflate(R.layout.dialog_item_header, null);
            TextView textTitle = (TextView) vDialogHeader.findViewById(R.id.textTitle);

            // cancel
            Button btnCancel = (Button) vDialogLongItem.findViewById(R.id.btnCancel);

            // 设置 headerView item的值
            if (!TextUtils.isEmpty(title_)) {
                textTitle.setText(title_);
                listView.addHeaderView(vDialogHeader);
            }
            // 设置listView的值
            LongItemListAdapter adapter = new LongItemListAdapter(inflater, items_);
            listView.setAdapter(adapter);
            // Positions passed to the listener count the header: with a title, the first entry of
            // items_ arrives as position 1, not 0; without a title it arrives as 0. A listener
            // used in both cases must allow for this offset.
            listView.setOnItemClickListener(listener_);
            // 设置取消按钮
            btnCancel.setOnClickListener(new CancelLongItemDialogListener());

            // Same bottom-anchored, full-width window setup as showItemDialog.
            Window window = itemDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取Dialog当前的布局参数
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 横向全屏显示
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度适应内容
            lp.gravity = Gravity.BOTTOM; // 设置对齐方式为底部
            window.setAttributes(lp); // 将Dialog的布局参数设置给Dialog对象
            itemDialog.onWindowAttributesChanged(lp);

            itemDialog.setTitle(null); // 在对话框上层的一个标题
            itemDialog.setContentView(vDialogLongItem);// 绑定视图
            itemDialog.setCanceledOnTouchOutside(false);// 点击外部不关闭
            itemDialog.show();// 显示对话框
        } catch (Exception ex) {
            MLog.e("DialogUtils", "showItemDialog" + ex.toString());
        }
    }

    /**
     * 显示选择条目带按钮的对话框
     *
     * @param context_    上下文对象
     * @param title_      标题
     * @param items_      显示条目内容数组
     * @param btn_text    按钮文字
     * @param btn_listener_ 按钮监听
     * @param item_listener_ 选择条目监听器
     */
    public static void showItemDialogWithYesNo(Context context_, String title_, String[] items_, String btn_text,
                                               View.OnClickListener btn_listener_, AdapterView.OnItemClickListener item_listener_) {
        // Item picker with an optional action button and a cancel button; no window parameters are
        // set, so placement follows the dialog style.
        try {
            itemDialog = new Dialog(context_, R.style.full_screem_dialog3);

            LayoutInflater inflater = LayoutInflater.from(context_);
            View vDialogItemYN = inflater.inflate(R.layout.dialog_item_layout_with_yn, null);

            // textView（标题）
            TextView textTitle = (TextView) vDialogItemYN.findViewById(R.id.textView_dialog_title);
            // An empty title hides only the title view; this layout has no divider to hide.
            if (TextUtils.isEmpty(title_)) {
                textTitle.setVisibility(View.GONE);
            } else {
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(title_);
            }

            // listView
            ListView listView = (ListView) vDialogItemYN.findViewById(R.id.listView_dialog_content);
            SelectItemListAdapter adapter = new SelectItemListAdapter(inflater, items_);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(item_listener_);

            // 设置按钮显示
            Button btn = (Button) vDialogItemYN.findViewById(R.id.button_dialog);
            // A null or empty btn_text hides the action button; its click listener is still set,
            // but a hidden button cannot be tapped.
            if (TextUtils.isEmpty(btn_text)) {
                btn.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.VISIBLE);
                btn.setText(btn_text);
            }
            // 设置按钮监听
            final View.OnClickListener cancelYesListener = new CancelYesDialogListener();
            // The caller's listener runs first, while the dialog is still showing, and then the
            // dialog is cancelled; with a null btn_listener_ the button just closes it.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_listener_ != null) {
                        btn_listener_.onClick(v);
                    }
                    cancelYesListener.onClick(v);
                }
            });

            // 设置取消按钮
            Button btnP = (Button) vDialogItemYN.findViewById(R.id.button_dialog_p);
            // The second button only cancels the dialog.
            btnP.setOnClickListener(new CancelPositiveDialogListener());

            itemDialog.setTitle(null); // 在对话框上层的一个标题
            itemDialog.setContentView(vDialogItemYN);// 绑定视图
            itemDialog.setCanceledOnTouchOutside(false);// 点击外部不关闭
            itemDialog.show();// 显示对话框
        } catch (Exception ex) {
            MLog.e("DialogUtils", "showItemDialog" + ex.toString());
        }
    }

    /**
     * Cancels the current item dialog if one exists and is showing; with none open it does
     * nothing.
     */
    public static void closeItemDialog() {
        try {
            if (itemDialog != null && itemDialog.isShowing()) {
                itemDialog.cancel();
            }
        } catch (Exception e) {
            System.out.println("closeItemDialog Error");
        }
    }

    /**
     * 显示表单对话框(标题，正鍵，負鍵)
     */
    public static TextView showMessageDialog(Context context, String title, CharSequence content, String positiveText, String negativeText,
                                             View.OnClickListener positiveClickListener, View.OnClickListener negativeClickListener) {
        // Shortcut for showMessageDialogFull with a cancelable dialog and no cancel listener; it
        // returns the same content view or null.
        return showMessageDialogFull(context, title, content, positiveText, negativeText, positiveClickListener, negativeClickListener, true, null);
    }

    /**
     * 显示标题为“提示”的表单对话框（不指定按钮监听器）
     */
    public static TextView showTitledMessageDialog(Context context, String message, String buttonText) {
        // One button labelled buttonText under the fixed title; with no listener, the button gets
        // the default one that closes the dialog. A null buttonText leaves no buttons at all, and
        // the back key is then the only way out.
        return showMessageDialog(context, "提示", message, buttonText, null, null, null);
    }

    /**
     * 带参数的消息提示框
     *
     * @param context_             上下文对象
     * @param title_               标题
     * @param content_             消息内容
     * @param positiveText         正按钮文字[null时不显示该按钮]
     * @param negativeText         负按钮文字[null时不显示该按钮]
     * @param positiveClickListener 正按钮 监听器
     * @param negativeClickListener 负按钮 监听器
     * @param isCancelable_        是否可被关闭
     * @param cancelListener       取消监听器
     */
    public static TextView showMessageDialogFull(Context context_, String title_, CharSequence content_, String positiveText,
                                                 String negativeText, View.OnClickListener positiveClickListener,
                                                 View.OnClickListener negativeClickListener, boolean isCancelable_,
                                                 DialogInterface.OnCancelListener cancelListener) {
        // Returned so the caller can change the message after showing; stays null when context_ is
        // null, content_ is empty or building fails.
        TextView content = null;
        if (context_ != null) {
            try {
                LayoutInflater inflater = LayoutInflater.from(context_);
                messageDialog = new Dialog(context_, R.style.full_screem_dialog3);//创建自定义样式dialog,设置style

                // 获取视图
                View vDialogMessage = inflater.inflate(R.layout.dialog_message_layout_new, null);

                // 带标题对话框
                if (!TextUtils.isEmpty(title_)) {
                    TextView title = (TextView) vDialogMessage.findViewById(R.id.textTitle);
                    title.setVisibility(View.VISIBLE);
                    title.setText(title_);
                }

                // 消息对话框
                if (!TextUtils.isEmpty(content_)) {
                    content = (TextView) vDialogMessage.findViewById(R.id.textContent);
                    content.setVisibility(View.VISIBLE);
                    content.setText(content_);
                }

                // 有按钮组 LinearLayout
                LinearLayout linearBtnGroup = (LinearLayout) vDialogMessage.findViewById(R.id.linearBtnGroup);

                // 底部分隔线
                View viewDivideBottom = vDialogMessage.findViewById(R.id.viewDividerBottom);
                // 中间分隔线
                View viewDivideCenter = vDialogMessage.findViewById(R.id.viewDividerCenter);

                // Counts the shown buttons to pick the layout below. For example, positive "OK"
                // with a null negative gives 1, so the button group and bottom divider show and
                // the center divider is hidden. Two buttons show all three; none hides them all.
                int numBtn = 0;// 按钮数量

                // Buttons are shown only for non-null text; an empty string still shows a blank
                // button, because this test is for null, not emptiness.
                if (positiveText != null) {
                    Button btn_positive = (Button) vDialogMessage.findViewById(R.id.buttonPositive);
                    btn_positive.setVisibility(View.VISIBLE);// 显示此按钮
                    btn_positive.setText(positiveText);
                    // Without a listener the positive button just cancels messageDialog, which
                    // also fires cancelListener if one is set.
                    if (positiveClickListener == null) {
                        positiveClickListener = new CancelMessageDialogListener();
                    }
                    btn_positive.setOnClickListener(positiveClickListener);// 设置监听
                    numBtn++;// 按钮数加1
                }
                if (negativeText != null) {
                    Button btn_negative = (Button) vDialogMessage.findViewById(R.id.buttonNegative);
                    btn_negative.setVisibility(View.VISIBLE);// 显示此按钮
                    btn_negative.setText(negativeText);
                    // A default listener from DefaultNegativeClickListener is put in, so a shown
                    // negative button always has one.
                    if (negativeClickListener == null) {
                        negativeClickListener = new DefaultNegativeClickListener();
                    }
                    btn_negative.setOnClickListener(negativeClickListener);// 设置监听
                    numBtn++;// 按钮数量加1
                }
                // 根据按钮个数设置分割线和按钮组布局顶层的显示
                switch (numBtn) {
                    case 2://两个按钮
                        linearBtnGroup.setVisibility(View.VISIBLE);
                        viewDivideBottom.setVisibility(View.VISIBLE);
                        viewDivideCenter.setVisibility(View.VISIBLE);
                        break;
                    case 1://一个按钮
                        linearBtnGroup.setVisibility(View.VISIBLE);
                        viewDivideBottom.setVisibility(View.VISIBLE);
                        viewDivideCenter.setVisibility(View.GONE);
                        break;
                    case 0://没按钮
                    default:
                        linearBtnGroup.setVisibility(View.GONE);
                        viewDivideBottom.setVisibility(View.GONE);
                        viewDivideCenter.setVisibility(View.GONE);
                        break;
                }
                // 取消监听器设置
                if (cancelListener != null) {
                    messageDialog.setOnCancelListener(cancelListener);
                }
                // 设置视图
                messageDialog.setTitle(null);// 在对话框上层的一个标题
                messageDialog.setContentView(vDialogMessage);// 绑定视图
                messageDialog.setCanceledOnTouchOutside(false);// 不能被触摸关闭
                // With isCancelable_ false the back key no longer closes the dialog, so a button
                // or closeMessageDialog must.
                messageDialog.setCancelable(isCancelable_);// 是否可以被关闭
                messageDialog.show();// 最后在所有的UI、事件、消息监听等对象创建完后调用
            } catch (Exception e) {
                MLog.e("DialogUtils", "showMessageDialog" + e.toString());
            }
        }
        return content;
    }

    /**
     * 关闭表单提示框
     */
    public static void closeMessageDialog() {
        // Cancels rather than dismisses, so a cancel listener set on the message dialog runs here
        // too.
        try {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.cancel();
            }
        } catch (Exception e) {
            MLog.e("DialogUtils", "closeMessageDialog" + e.toString());
        }
    }

    /****************************** 透明状态对话框 ***********************************/
    /**
     * 显示进度对话框(自定义样式)
     *
     * @param context_ 上下文对象
     */
    public static TextView showProgressDialog(Context context_) {
        // Shows the loading overlay with a fixed text unless one is already showing; the result is
        // null on every path, since showProgressDialogWithTitle always returns null.
        if (context_ != null) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                return showProgressDialogWithTitle(context_, null, "正在努力加载，请稍候...", true, null);
            }
            return null;
        }
        return null;
    }

    /**
     * 显示进度对话框(自定义样式)
     *
     * @param context_ 上下文对象
     */
    public static TextView showLoadingDialog(Context context_) {
        // Same steps and result as showProgressDialog.
        if (context_ != null) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                return showProgressDialogWithTitle(context_, null, "正在努力加载，请稍候...", true, null);
            }
            return null;
        }
        return null;
    }

    /**
     * 显示进度对话框
     *
     * @param context_      上下文
     * @param title_        标题
     * @param message_      说明
     * @param isCancelable_ 是否可关闭
     * @param listener_     关闭监听器
     * @return 始终为 null
     */
    public static TextView showProgressDialogWithTitle(Context context_,
                                                       String title_, String message_, boolean isCancelable_,
                                                       DialogInterface.OnCancelListener listener_) {
        // A null context or an overlay already on screen leaves everything as is, so repeated
        // calls while loading do not stack overlays.
        if (context_ != null && (progressDialog == null || !progressDialog.isShowing())) {
            try {
                LayoutInflater inflater = LayoutInflater.from(context_);
                // Uses the full_screem_dialog2 style, unlike the other dialogs here.
                progressDialog = new Dialog(context_, R.style.full_screem_dialog2);

                View vDialogProgress = inflater.inflate(R.layout.dialog_progress_layout_tran, null);
                // A no-op listener stands in, so setOnCancelListener below always gets a non-null
                // one.
                if (listener_ == null) {
                    listener_ = new NoOpCancelListener();
                }

                progressDialog.setTitle(null);// 在对话框上层的一个标题
                progressDialog.setContentView(vDialogProgress);// 绑定视图
                // When cancelable, the back key closes the overlay and runs listener_; touches
                // outside never do.
                progressDialog.setCancelable(isCancelable_);// 是否可以被关闭
                progressDialog.setOnCancelListener(listener_);// 设置监听
                progressDialog.setCanceledOnTouchOutside(false);// 不能被触摸关闭
                progressDialog.show();// 最后在所有的UI、事件、消息监听等对象创建完后调用
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return null;
    }

    /**
     * 关闭进度对话框
     */
    public static void closeProgressDialog() {
        // Uses cancel, so the listener given to showProgressDialogWithTitle runs when the overlay
        // is closed this way.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            System.out.println("closeProgressDialogError" + "---" + e.getMessage());
        }
    }

    /**
     * 显示下载进度对话框
     *
     * @return the views that the caller updates while downloading, under the keys "title",
     * "msgContent", "btnP" (the positive button) and "progressBar"; null when nothing was shown
     */
    public static Map<String, View> showDownloadProgressDialog(Context context_, String title_, String message_,
                                                               String positiveText, String negativeText,
                                                               View.OnClickListener positiveClickListener,
                                                               View.OnClickListener negativeClickListener,
                                                               boolean isCancelable_,
                                                               DialogInterface.OnCancelListener cancelListener) {
        // A null context shows nothing and returns null, leaving downloadDialog unchanged.
        if (context_ == null) {
            return null;
        }
        try {
            downloadDialog = new Dialog(context_, R.style.full_screem_dialog3);
            View view = LayoutInflater.from(context_).inflate(R.layout.dialog_download_progress, null);
            TextView title = (TextView) view.findViewById(R.id.textTitle);
            TextView content = (TextView) view.findViewById(R.id.textContent);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            Button btnPositive = (Button) view.findViewById(R.id.buttonPositive);
            Button btnNegative = (Button) view.findViewById(R.id.buttonNegative);
            // Title and message are set unconditionally; a null string leaves the text view empty.
            title.setText(title_);
            content.setText(message_);
            // As in the message dialog, only a null text hides a button.
            if (positiveText != null) {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(positiveText);
                // The given listener is set as is. With a null listener the button does nothing,
                // and unlike the message dialog no default close is put in, so closeDownloadDialog
                // must close it.
                btnPositive.setOnClickListener(positiveClickListener);
            }
            if (negativeText != null) {
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(negativeText);
                btnNegative.setOnClickListener(negativeClickListener);
            }
            if (cancelListener != null) {
                downloadDialog.setOnCancelListener(cancelListener);
            }
            downloadDialog.setTitle(null);
            downloadDialog.setContentView(view);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(isCancelable_);
            downloadDialog.show();

            // Built after show, so the caller gets the live views to update progress, text and the
            // positive button while the download runs.
            Map<String, View> views = new HashMap<>();
            views.put("title", title);
            views.put("msgContent", content);
            views.put("btnP", btnPositive);
            views.put("progressBar", progressBar);
            return views;
        } catch (Exception e) {
            MLog.e("DialogUtils", "showDownloadProgressDialog" + e.toString());
            // On failure the caller gets null, though downloadDialog may already hold the unshown
            // dialog.
            return null;
        }
    }

    /**
     * 关闭下载进度对话框
     */
    public static void closeDownloadDialog() {
        // Uses dismiss, not cancel, so the cancelListener given to showDownloadProgressDialog does
        // not run when closing this way.
        try {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        } catch (Exception e) {
            MLog.e("DialogUtils", "closeDownloadDialog" + e.toString());
        }
    }
}
