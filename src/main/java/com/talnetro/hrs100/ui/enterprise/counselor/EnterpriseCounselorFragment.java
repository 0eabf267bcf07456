/*
 * Shows the enterprise's counselor card and whether chat messages are waiting. initData takes the
 * counselor from the host activity's "entityCounselorInfo" extra, then from the cached enterprise
 * home info, and otherwise uses an empty entity. It fills each text with a placeholder for blank
 * values, then reads the cached message count. It registers with the default EventBus there and
 * unregisters in onDestroy, so unread-count events that arrive in between recompute the mark on
 * the UI thread. The chat button starts a conversation through the shared EnterConversationHelper.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的顾问: the enterprise counselor's card (from the host's "entityCounselorInfo" extra, else the
 * cached home info) with the online-consult button and its new-message mark.
 */
@ContentView(R.layout.fragment_enterprise_counselor)
public class EnterpriseCounselorFragment extends BaseFragment {
    /**
     * Copied into subTag in initData.
     */
    public static final String TAG = "企业专属顾问信息页面";

    @ViewInject(R.id.textCounselorName)
    TextView textCounselorName;
    @ViewInject(R.id.textCounselorTelPhone)
    TextView textCounselorTelPhone;
    @ViewInject(R.id.textCounselorEmail)
    TextView textCounselorEmail;
    @ViewInject(R.id.textCounselorQQ)
    TextView textCounselorQQ;
    @ViewInject(R.id.textCounselorWeixin)
    TextView textCounselorWeixin;
    @ViewInject(R.id.btnChat)
    Button btnChat;
    @ViewInject(R.id.textStatus)
    TextView textStatus;

    @Override
    protected void initData() {
        subTag = TAG;
        // Paired with the isRegistered check in onDestroy; from here on, each
        // updateRongYunUnreadMsgCount event updates the mark.
        EventBus.getDefault().register(this);
        EntityCounselorInfo info = (EntityCounselorInfo) getActivity().getIntent().getSerializableExtra("entityCounselorInfo");
        if (info == null && BaseApplication.enterpriseHomeInfo != null) {
            info = BaseApplication.enterpriseHomeInfo.guwen;
        }
        // The empty entity keeps the reads below free of null checks; if every field is empty, the
        // card shows the default name and 暂无 in each row.
        if (info == null) {
            info = new EntityCounselorInfo();
        }
        textCounselorName.setText(TextUtils.isEmpty(info.name) ? "人事社保管家人事顾问" : info.name);
        // The landline wins over the mobile: if tel is empty and phone is set, phone is shown; if
        // both are empty, 暂无 is shown.
        textCounselorTelPhone.setText(orNone(TextUtils.isEmpty(info.tel) ? info.phone : info.tel));
        textCounselorEmail.setText(orNone(info.email));
        textCounselorQQ.setText(orNone(info.qq));
        textCounselorWeixin.setText(orNone(info.weixin));
        setHaveNewMessage();
    }

    private String orNone(String value) {
        return TextUtils.isEmpty(value) ? "暂无" : value;
    }

    @Override
    protected void initListener() {
        btnChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChat:
                EnterConversationHelper.getInstance().startConversation(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * 是否有新消息: "新消息" shows while the cached chat count is above 0.
     */
    final void setHaveNewMessage() {
        EntityMessageCount count = MessageCountCache.getInstance().getMessageCount();
        // A missing cache entry hides the mark, just as a count of 0 does.
        textStatus.setVisibility(count != null && count.socialmsgcount > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEventMainThread(ConstantsState.EventBusMsgWhatEnum eventWhat) {
        switch (eventWhat) {
            case updateRongYunUnreadMsgCount:
                // The mark is updated through a runnable that is given this fragment and run via
                // the activity's runOnUiThread; other event values are ignored.
                getActivity().runOnUiThread(new CounselorFragmentHaveNewMessageRunnable(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
