/*
 * Shows the counselor's profile (name, email, phone and avatar) and offers contact actions plus a
 * way into the conversation screen. initData either reuses the profile cached in
 * BaseApplication.counselorInfo and draws it with updateUI, or requests it through CounselorApi.
 * The fragment subscribes to EventBus in initView and to MessageManager in initData, and onDestroy
 * removes both registrations. MessageManager callbacks reach setHaveNewMessage, while the
 * unread-count event posts an UpdateMessageRunnable to the UI thread. Pulling up the page or
 * tapping the background button opens the conversation through EnterConversationHelper.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.dxl.utils.view.PullToRefreshView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.dto.DtoCounselorInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.network.CounselorApi;
import com.talnetro.hrs100.observer.MessageManager;
import com.talnetro.hrs100.observer.MessageObserver;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 社保顾问界面
 */
@ContentView(R.layout.activity_main_counselor)
public class SICounselorFragment extends BaseFragment implements PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener, MessageObserver {

    private static final String TAG = "社保顾问页面";

    @ViewInject(R.id.pullToRefreshView)
    private PullToRefreshView pullToRefreshView;
    @ViewInject(R.id.imageUserHead)
    ImageView imageUserHead;
    @ViewInject(R.id.textCounselorName)
    TextView textCounselorName;
    @ViewInject(R.id.btnCounselorBg)
    Button btnCounselorBg;
    @ViewInject(R.id.relativeCounselorEmail)
    RelativeLayout relativeCounselorEmail;
    @ViewInject(R.id.textCounselorEmail)
    TextView textCounselorEmail;
    @ViewInject(R.id.relativeCounselorTelPhone)
    RelativeLayout relativeCounselorTelPhone;
    @ViewInject(R.id.textCounselorTelPhone)
    TextView textCounselorTelPhone;
    @ViewInject(R.id.imageBtnQQ)
    ImageView imageBtnQQ;
    @ViewInject(R.id.imageBtnWeChat)
    ImageView imageBtnWeChat;
    @ViewInject(R.id.imageCounselorBg)
    ImageView imageCounselorBg;

    /**
     * The profile that updateUI draws and that onClick reads for the phone, email, qq and weiXin
     * actions. initData sets it from BaseApplication.counselorInfo when that cache is filled.
     */
    DtoCounselorInfo dtoCounselorInfo;
    /**
     * Kept so onDestroy can remove this observer again. It stays null until initData runs, and
     * onDestroy skips the removal in that case.
     */
    private MessageManager chatMessageObserverManager;

    @Override
    protected void initView() {
        // This registration is undone in onDestroy after an isRegistered check.
        EventBus.getDefault().register(this);
        subTag = TAG;
    }

    @Override
    protected void initData() {
        // The header listener is cleared and the footer listener is this fragment, so only a
        // pull-up reaches onFooterLoad, which opens the conversation.
        pullToRefreshView.setOnHeaderRefreshListener(null);
        // 将pullToRefreshView底部的效果隐藏
        pullToRefreshView.setShowFooterContent(false);
        pullToRefreshView.setOnFooterLoadListener(this);

        chatMessageObserverManager = MessageManager.getInstance();
        chatMessageObserverManager.addObserver(this);
        // 加载顾问信息
        if (BaseApplication.counselorInfo == null) {
            loadCounselorInfo();
        } else {
            // With a cached profile no request is made and the views are filled at once.
            dtoCounselorInfo = BaseApplication.counselorInfo;
            updateUI();
        }

    }

    @Override
    protected void initListener() {
        // The fragment handles all five clicks itself in onClick, branching on the view id.
        imageBtnQQ.setOnClickListener(this);
        imageBtnWeChat.setOnClickListener(this);
        relativeCounselorEmail.setOnClickListener(this);
        relativeCounselorTelPhone.setOnClickListener(this);
        btnCounselorBg.setOnClickListener(this);
    }


    /**
     * Looks up the stored account for the current member id and reads its socialmsgcount. When no
     * account is found it returns at once.
     */
    final void setHaveNewMessage() {
        final EntityUserLoginAccount account = UserAccountManager.getInstance().queryAccount(UserInfoCache.getInstance().getUserMemberId());

        if (account != null) {
            long socialmsgcount = account.socialmsgcount;

            if (socialmsgcount > 0) {

            } else {
            }
        }

    }

    /**
     * Does nothing while dtoCounselorInfo is null. An empty name falls back to a default title,
     * and an empty email or phone falls back to the 暂无 text, so no field is left blank.
     */
    final void updateUI() {
        if (dtoCounselorInfo != null) {
            textCounselorName.setText(TextUtils.isEmpty(dtoCounselorInfo.trueName) ? "人事社保管家" : dtoCounselorInfo.trueName);
            textCounselorEmail.setText(TextUtils.isEmpty(dtoCounselorInfo.email) ? "暂无" : dtoCounselorInfo.email);
            textCounselorTelPhone.setText(TextUtils.isEmpty(dtoCounselorInfo.phone) ? "暂无" : dtoCounselorInfo.phone);
            // 加载头像
            if (!TextUtils.isEmpty(dtoCounselorInfo.avatarUrl)) {
                // The avatar is requested only when avatarUrl is non-empty. Its URL is passed
                // through appendToEmployeeToken and drawn with the loader's circle option.
                BaseApplication.imageLoader.loadDrawable(imageUserHead, BaseApplication.appendToEmployeeToken(dtoCounselorInfo.avatarUrl), BaseApplication.imageLoader.getCircleOption());
            }
        }
    }

    /**
     * 加载顾问信息
     */
    private void loadCounselorInfo() {
        // Checked again so that a profile cached in the meantime is not fetched a second time. The
        // result goes to CounselorInfoCallback together with this fragment and its context.
        if (BaseApplication.counselorInfo == null) {
            CounselorApi.getTimestamp()
                    .loadCounselorInfo(new CounselorInfoCallback(this, context));
        }
    }

    /**
     * 事件处理
     */
    @Subscribe
    public void onEventMainThread(ConstantsState.EventBusMsgWhatEnum event) {
        // A plain @Subscribe runs on the posting thread in EventBus 3, so the update is moved to
        // the UI thread with runOnUiThread. Every other event value is ignored.
        switch (event) {
            case updateRongYunUnreadMsgCount: // 聊天消息
                getActivity().runOnUiThread(new UpdateMessageRunnable(this));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only while still registered, which keeps this step harmless if registration
        // never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (chatMessageObserverManager != null) {
            chatMessageObserverManager.removeObserver(this);
        }

    }

    @Override
    public void onFooterLoad(final PullToRefreshView view) {
        // Both the footer and header states are reset before the conversation starts, so the pull
        // view is back at rest when the user returns.
        pullToRefreshView.onFooterLoadComplete();
        pullToRefreshView.onHeaderRefreshComplete();
        EnterConversationHelper.getInstance().startConversationWithAnimation(mActivity, true);
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header refresh has no work, so it is completed at once.
        pullToRefreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新计数
        if (BaseApplication.unreadMessageCount == 1) {
            RongYunManager.getInstance().refreshUnreadCount();
        }
    }

    @Override
    public void onClick(View v) {
        // Each contact action first checks that its field has text, so an empty value does
        // nothing. Exceptions from building or starting an intent are caught and logged.
        switch (v.getId()) {
            case R.id.btnCounselorBg:
                EnterConversationHelper.getInstance().startConversation(mActivity);
                break;
            case R.id.relativeCounselorTelPhone:
                try {
                    if (!TextUtils.isEmpty(dtoCounselorInfo.phone))
                        startActivity(IntentUtils.getDialIntent(dtoCounselorInfo.phone));
                } catch (Exception e) {
                    MLog.e("EnterprisePersonnelCounselorActivity", "onClick" + e.toString());
                }
                break;
            case R.id.relativeCounselorEmail:
                try {
                    // Email also requires StringUtils.isEmail to accept the address. A failure to
                    // start the intent shows a toast saying no email client is installed.
                    if (!TextUtils.isEmpty(dtoCounselorInfo.email) && StringUtils.isEmail(dtoCounselorInfo.email))
                        startActivity(IntentUtils.getEmailIntent(dtoCounselorInfo.email));
                } catch (Exception e) {
                    showShortToast("您的手机上没有安装邮箱客户端");
                    MLog.e("EnterprisePersonnelCounselorActivity", "onClick" + e.toString());
                }
                break;
            case R.id.imageBtnQQ:
                try {
                    // A failure to start the QQ intent shows a toast saying no QQ client is
                    // installed, then logs the error.
                    if (!TextUtils.isEmpty(dtoCounselorInfo.qq))
                        startActivity(IntentUtils.getQQIntent(dtoCounselorInfo.qq));
                } catch (Exception e) {
                    showShortToast("您的手机上没有安装QQ客户端");
                    MLog.e("EnterprisePersonnelCounselorActivity", "onClick" + e.toString());
                }
                break;
            case R.id.imageBtnWeChat:
                try {
                    // WeChat gets no intent. The id is copied to the clipboard first, then a
                    // message dialog confirms the copy, with WeChatClickListener on the 立即添加
                    // button and no listener on 以后再说.
                    if (!TextUtils.isEmpty(dtoCounselorInfo.weiXin)) {
                        ClipboardUtils.copyText(context, dtoCounselorInfo.weiXin);
                        DialogUtils2.showMessageDialog(context, "企业顾问微信号", "已为您复制企业顾问(" + dtoCounselorInfo.weiXin + ")"
                                        + "\n您可以通过微信“添加朋友”功能添加您的企业顾问"
                                        + "\n这样您就可以咨询企业顾问啦"
                                , "立即添加", "以后再说", new WeChatClickListener(this), null);
                    }
                } catch (Exception e) {
                    MLog.e("SICounselorFragment", "onClick" + e.toString());
                }
                break;
        }
    }

    @Override
    public void updateMassage() {
        // MessageObserver callback that simply delegates to setHaveNewMessage.
        setHaveNewMessage();
    }

}
