/*
 * Hosts three tab fragments for an enterprise's counselor: business handling, contacting the
 * counselor and the counselor's profile. onCreate reuses fragments that the fragment manager
 * restored under the tags tab0 to tab2, or creates new ones, then shows the tab named by the
 * showTab extra. While the activity is alive it listens on EventBus for unread-count updates. On
 * each of those, and on each resume, it refreshes the new-message dot from the cached count.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 企业专属顾问页面：业务办理(web)、联系顾问、我的顾问 三个tab。
 * Extras: "entityCounselorInfo" (the counselor of the home info), "showTab" (0..2, default 0).
 */
public class EnterpriseCounselorActivity extends FragmentActivity implements View.OnClickListener {
    public static final String TAG = "企业专属顾问页面";

    @ViewInject(R.id.textTitle)
    TextView textTitle;
    @ViewInject(R.id.btnBusiness)
    TextView btnBusiness;
    @ViewInject(R.id.btnContactMe)
    TextView btnContactMe;
    @ViewInject(R.id.btnCounselor)
    TextView btnCounselor;
    @ViewInject(R.id.imageMessagePrompt)
    ImageView imageMessagePrompt;

    /**
     * Tab order: 0 业务办理, 1 联系顾问, 2 我的顾问; showTab indexes this list.
     */
    private List<Fragment> fragments;
    private TextView[] tabs;
    /**
     * -1 matches no tab, so the first showTab call always runs.
     */
    int nowTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_counselor);
        // Injection must come before any use of the view fields, including the tabs array built
        // below.
        x.view().inject(this);
        // Registered here and unregistered in onDestroy, with a guard for the case where it is no
        // longer registered.
        EventBus.getDefault().register(this);

        EntityCounselorInfo info = (EntityCounselorInfo) getIntent().getSerializableExtra("entityCounselorInfo");
        // A missing counselor or an empty name keeps the layout's default title.
        if (info != null && !TextUtils.isEmpty(info.name)) {
            textTitle.setText(info.name);
        }
        fragments = new ArrayList<>();
        // After the activity is recreated, the manager already holds fragments under these tags.
        // Reusing them avoids adding a second copy of each tab.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab0");
        fragments.add(restored != null ? restored : new EnterpriseBusinessCounselorFragment());
        restored = getSupportFragmentManager().findFragmentByTag("tab1");
        fragments.add(restored != null ? restored : new EnterpriseContactMeFragment());
        restored = getSupportFragmentManager().findFragmentByTag("tab2");
        fragments.add(restored != null ? restored : new EnterpriseCounselorFragment());
        // Same order as fragments, so index i colours the button belonging to fragment i.
        tabs = new TextView[]{btnBusiness, btnContactMe, btnCounselor};
        int showTab = getIntent().getIntExtra("showTab", 0);
        // Out-of-range values fall back to tab 0. For example, 5 or -1 both show the business tab.
        showTab(showTab >= 0 && showTab < fragments.size() ? showTab : 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnBusiness:
                showTab(0);
                break;
            case R.id.btnContactMe:
                showTab(1);
                break;
            case R.id.btnCounselor:
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the tab's fragment the first time it is chosen, shows it and hides the others.
     */
    final void showTab(int n) {
        // Clicking the tab that is already shown does nothing.
        if (n == nowTab) {
            return;
        }
        nowTab = n;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == n) {
                if (!fragment.isAdded()) {
                    // The tag "tab" + i is what onCreate looks up after recreation.
                    ft.add(R.id.frame_content, fragment, "tab" + i);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
            // Every button is recoloured on each switch: blue for the chosen tab, the deep hint
            // colour for the rest.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == n ? R.color.text_blue : R.color.text_hint_color_deep));
        }
        // The commit goes through even after state is saved, but such a change may not survive a
        // restore. Executing pending transactions at once makes isAdded accurate on the next call.
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so the dot reflects counts that changed while the screen was
        // hidden.
        setHaveNewMessage();
    }

    /**
     * 设置是否有新消息: the dot on the counselor tab shows while the cached chat count is above 0.
     */
    final void setHaveNewMessage() {
        EntityMessageCount count = MessageCountCache.getInstance().getMessageCount();
        if (count != null && count.socialmsgcount > 0) {
            imageMessagePrompt.setVisibility(View.VISIBLE);
        } else {
            imageMessagePrompt.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(ConstantsState.EventBusMsgWhatEnum eventWhat) {
        switch (eventWhat) {
            case updateRongYunUnreadMsgCount:
                // A plain @Subscribe delivers on the posting thread, so the dot update is moved to
                // the UI thread.
                runOnUiThread(new CounselorActivityHaveNewMessageRunnable(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
