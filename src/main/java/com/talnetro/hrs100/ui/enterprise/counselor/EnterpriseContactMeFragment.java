/*
 * Contact page for the enterprise adviser. initData takes the adviser's details from the
 * application-wide enterprise home info, replaces each empty field with an app-wide default and
 * shows the name. The buttons then dial the phone, open a QQ chat, copy the WeChat id and explain
 * it in a dialog, open an email client, or start an in-app conversation. The fragment registers
 * with EventBus in initData, unregisters in onDestroy, and answers unread-count events by posting
 * a runnable to the UI thread. showMessageDialog is a static helper that builds the message dialog
 * used by the WeChat action.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_enterprise_contact_me)
public class EnterpriseContactMeFragment extends BaseFragment {
    public static final String TAG = "业务咨询办理页面";

    @ViewInject(R.id.btnPhone)
    Button btnPhone;
    @ViewInject(R.id.btnQQ)
    Button btnQQ;
    @ViewInject(R.id.btnWeChat)
    Button btnWeChat;
    @ViewInject(R.id.btnEmail)
    Button btnEmail;
    @ViewInject(R.id.btnChat)
    Button btnChat;
    @ViewInject(R.id.textName)
    TextView textName;

    /**
     * The adviser record read by every click branch. After initData it is non-null and its name,
     * phone, tel, email, qq and weixin fields are non-empty. It may be the same object as
     * BaseApplication.enterpriseHomeInfo.guwen, in which case the defaults are written into that
     * shared object too.
     */
    private EntityCounselorInfo entityCounselorInfo;

    @Override
    protected void initData() {
        subTag = TAG;
        // Paired with the unregister in onDestroy, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().register(this);////注册EventBus
        if (BaseApplication.enterpriseHomeInfo != null && BaseApplication.enterpriseHomeInfo.guwen != null) {
            this.entityCounselorInfo = BaseApplication.enterpriseHomeInfo.guwen;
        }
        // When there is no home info or no adviser, an empty record is created, so every field
        // below falls back to its default.
        if (entityCounselorInfo == null) {
            entityCounselorInfo = new EntityCounselorInfo();
        }
        // Each field is replaced only when TextUtils.isEmpty is true for it. For example, a record
        // that has only a name keeps that name and gets servicePhone for both phone and tel.
        entityCounselorInfo.name = TextUtils.isEmpty(entityCounselorInfo.name) ? "人事社保管家人事顾问" : entityCounselorInfo.name;
        entityCounselorInfo.phone = TextUtils.isEmpty(entityCounselorInfo.phone) ? AppConstants.servicePhone : entityCounselorInfo.phone;
        entityCounselorInfo.tel = TextUtils.isEmpty(entityCounselorInfo.tel) ? AppConstants.servicePhone : entityCounselorInfo.tel;
        entityCounselorInfo.email = TextUtils.isEmpty(entityCounselorInfo.email) ? AppConstants.kefuEmail : entityCounselorInfo.email;
        entityCounselorInfo.qq = TextUtils.isEmpty(entityCounselorInfo.qq) ? AppConstants.serviceQq : entityCounselorInfo.qq;
        entityCounselorInfo.weixin = TextUtils.isEmpty(entityCounselorInfo.weixin) ? AppConstants.serviceWechat : entityCounselorInfo.weixin;

        textName.setText(entityCounselorInfo.name);
    }

    @Override
    protected void initListener() {
        // All five buttons share this fragment's onClick, which switches on the view id.
        btnPhone.setOnClickListener(this);
        btnQQ.setOnClickListener(this);
        btnWeChat.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        btnChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChat:
                EnterConversationHelper.getInstance().startConversation(mActivity);
                break;
            case R.id.btnPhone:
                // A failure here is only logged and shows no toast, unlike the QQ and email
                // branches.
                try {
                    // Dials tel rather than phone; both fall back to servicePhone.
                    startActivity(IntentUtils.getDialIntent(entityCounselorInfo.tel));
                } catch (Exception e) {
                    MLog.e("EnterpriseContactMeFragment", "onClick" + e.toString());
                }
                break;
            case R.id.btnQQ:
                // Any exception while building or starting the intent is reported to the user as a
                // missing QQ client.
                try {
                    startActivity(IntentUtils.getQQIntent(entityCounselorInfo.qq));
                } catch (Exception e) {
                    showShortToast("您的手机上没有安装QQ客户端");
                    MLog.e("EnterprisePersonnelCounselorActivity", "onClick" + e.toString());
                }
                break;
            case R.id.btnWeChat:
                try {
                    // The weixin id is copied before the dialog opens, so it is already on the
                    // clipboard whichever button is pressed.
                    ClipboardUtils.copyText(this.context, entityCounselorInfo.weixin);
                    String msg = "已为您复制企业顾问(" + entityCounselorInfo.weixin + ")\n您可以通过微信“添加朋友”功能添加您的企业顾问\n这样您就可以咨询企业顾问啦";
                    // The positive button uses ContactMeClickListener. The negative button gets
                    // the helper's fallback listener because l2 is null. Passing cancel as true
                    // lets the back key dismiss the dialog, and no cancel listener is set.
                    showMessageDialog(mActivity, "企业顾问微信号", msg,
                            "立即添加", "以后再说", new ContactMeClickListener(this), null, true, null);
                } catch (Exception e) {
                    MLog.e("EnterpriseContactMeFragment", "onClick" + e.toString());
                }
                break;
            case R.id.btnEmail:
                // As with QQ, any exception is reported as a missing email client.
                try {
                    startActivity(IntentUtils.getEmailIntent(entityCounselorInfo.email));
                } catch (Exception e) {
                    showShortToast("您的手机上没有安装邮箱客户端");
                    MLog.e("EnterprisePersonnelCounselorActivity", "onClick" + e.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates dialog_message_layout_new into a new Dialog, shows it, and returns the content
     * TextView so a caller can change the message later. It returns null when cxt is null, when
     * the message is empty, or when an exception is thrown before the content view is found.
     */
    public static TextView showMessageDialog(Context cxt, String title, CharSequence message,
                                             String btnTextPositive, String btnTextNegative,
                                             View.OnClickListener l1, View.OnClickListener l2, boolean cancel, DialogInterface.OnCancelListener l3) {
        if (cxt == null) {
            return null;
        }
        // Stays null unless a message is shown.
        TextView textContent = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(cxt);
            final Dialog dialog = new Dialog(cxt, R.style.full_screem_dialog3);
            View layout = inflater.inflate(R.layout.dialog_message_layout_new, null);
            // The title and message views are made visible only when their text is non-empty;
            // otherwise they keep the layout's own visibility.
            if (!TextUtils.isEmpty(title)) {
                TextView textTitle = (TextView) layout.findViewById(R.id.textTitle);
                layout.findViewById(R.id.viewDividerTop);
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                textContent = (TextView) layout.findViewById(R.id.textContent);
                textContent.setVisibility(View.VISIBLE);
                textContent.setText(message);
            }
            LinearLayout llButton = (LinearLayout) layout.findViewById(R.id.linearBtnGroup);
            View dividerBottom = layout.findViewById(R.id.viewDividerBottom);
            View dividerCenter = layout.findViewById(R.id.viewDividerCenter);
            // Counts the visible buttons so the button row and both dividers can match them.
            int globalCount = 0;////统计显示的按钮数量，确定分隔线的显示隐藏
            // A button is shown when its text is non-null, even if that text is empty. With no
            // listener given, it gets a listener constructed around this dialog.
            if (btnTextPositive != null) {
                Button btn = (Button) layout.findViewById(R.id.buttonPositive);
                btn.setVisibility(View.VISIBLE);
                btn.setText(btnTextPositive);
                if (l1 != null) {
                    btn.setOnClickListener(l1);
                } else {
                    btn.setOnClickListener(new DialogCancelClickListener(dialog));
                }
                globalCount++;
            }
            if (btnTextNegative != null) {
                Button btn = (Button) layout.findViewById(R.id.buttonNegative);
                btn.setVisibility(View.VISIBLE);
                btn.setText(btnTextNegative);
                if (l2 != null) {
                    btn.setOnClickListener(l2);
                } else {
                    btn.setOnClickListener(new DialogCancelOnClickListener(dialog));
                }
                globalCount++;
            }
            // With no buttons, the row and both dividers are hidden. With one, the row and the
            // bottom divider show. With two, such as "立即添加" and "以后再说", the centre divider between
            // them shows as well.
            switch (globalCount) {
                case 0:
                    llButton.setVisibility(View.GONE);
                    dividerBottom.setVisibility(View.GONE);
                    dividerCenter.setVisibility(View.GONE);
                    break;
                case 1:
                    llButton.setVisibility(View.VISIBLE);
                    dividerBottom.setVisibility(View.VISIBLE);
                    dividerCenter.setVisibility(View.GONE);
                    break;
                case 2:
                    llButton.setVisibility(View.VISIBLE);
                    dividerBottom.setVisibility(View.VISIBLE);
                    dividerCenter.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            if (l3 != null) {
                dialog.setOnCancelListener(l3);
            }
            dialog.setTitle(null);
            dialog.setContentView(layout);
            // Taps outside never close the dialog, while the cancel argument decides whether the
            // back key can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancel);
            dialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
        return textContent;
    }

///////////////////////////////////////////////////////融云/////////////////////////////////////////////////////////////

    @Subscribe
    public void onEventMainThread(ConstantsState.EventBusMsgWhatEnum eventWhat) {/////EventBus之——————订阅者
        // Only the unread-message-count update is handled; every other event value is ignored.
        switch (eventWhat) {
            case updateRongYunUnreadMsgCount:
                // runOnUiThread makes the runnable run on the main thread, whichever thread
                // delivered the event.
                getActivity().runOnUiThread(new ContactMeHaveNewMessageRunnable(this));
                break;
            default:
                break;
        }
    }

    final void setHaveNewMessage() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check covers a fragment that is destroyed before initData registered
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat manager refreshes its unread count on resume only when the shared
        // unreadMessageCount is exactly 1.
        if (BaseApplication.unreadMessageCount == 1) {
            RongYunManager.getInstance().refreshUnreadCount();
        }
    }
}
