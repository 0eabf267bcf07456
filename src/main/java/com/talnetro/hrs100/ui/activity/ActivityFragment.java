/*
 * Hosts four tabs (activity centre, bonus, red packet, messages) over one frame. initFragment
 * creates the four child fragments in tab order but adds only the first. A tab click records the
 * new index, restyles the tab labels with showTab, and then showFragmentTab adds the target
 * fragment if needed and shows it while hiding the rest. onResume updates the message red dot from
 * the cached message count.
 */
package com.talnetro.hrs100.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 活动主页
 *
 */
@ContentView(R.layout.activity_fragment)
public class ActivityFragment extends BaseFragment {

    @ViewInject(R.id.btnActivity)
    TextView btnActivity;
    @ViewInject(R.id.btnBonus)
    TextView btnBonus;
    @ViewInject(R.id.btnRedPackage)
    TextView btnRedPackage;
    @ViewInject(R.id.btnMessage)
    TextView btnMessage;
    @ViewInject(R.id.imageMessage)
    ImageView imageMessage;//消息小红点

    @ViewInject(R.id.frame_content)
    FrameLayout frameLayout;
    /**
     * Colour for unselected tab labels. Both colours are resolved once in initView.
     */
    private int notSelectColor;
    private int selectColor;
    private ArrayList<Fragment> fragments;// tab页切换的Fragment列表
    /**
     * Paints taken from the tab labels, used to toggle fake bold without changing the typeface.
     */
    private TextPaint tpActivity, tpBonus, tpRedPackage, tpMessage;
    /**
     * Index into fragments and into the showTab cases. It starts at 0, matching the fragment added
     * in initFragment.
     */
    private int nowTab = 0;
    public static final String TAG = "活动页面";

    /** 初始化视图 */
    @Override
    protected void initView() {
        // getPaint returns the label's own paint, so setFakeBoldText on it changes how that label
        // draws.
        tpActivity = btnActivity.getPaint();
        tpBonus = btnBonus.getPaint();
        tpRedPackage = btnRedPackage.getPaint();
        tpMessage = btnMessage.getPaint();
        notSelectColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
        selectColor = ContextCompat.getColor(context, R.color.text_color);
        // Matches nowTab 0 and the first fragment shown, before any click.
        tpActivity.setFakeBoldText(true);//默认活动中心字体加粗
    }

    /** 初始化数据 */
    @Override
    protected void initData() {
        subTag = TAG;
        // Must run before any click, because showFragmentTab reads the fragments list.
        initFragment();//四个tab页的Fragment
    }

    /** 初始化监听 */
    @Override
    protected void initListener() {
        btnActivity.setOnClickListener(this);
        btnBonus.setOnClickListener(this);
        btnRedPackage.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
    }

    /** 点击触发 */
    @Override
    public void onClick(View v) {
        // Saved before the switch so showFragmentTab can pause the tab being left.
        int lastTab = nowTab;
        // Any view id not listed leaves nowTab unchanged, but showFragmentTab still runs for the
        // current tab.
        switch (v.getId()) {
            case R.id.btnActivity://活动中心
                nowTab = 0;
                showTab();
                break;
            case R.id.btnBonus://奖金
                nowTab = 1;
                showTab();
                break;
            case R.id.btnRedPackage://红包
                nowTab = 2;
                showTab();
                break;
            case R.id.btnMessage://消息
                nowTab = 3;
                showTab();
                break;
        }
        //show tab page
        showFragmentTab(lastTab, nowTab);
    }

    /** 初始化Fragment */
    private void initFragment() {
        // Uses the activity's fragment manager, so the children are placed into this fragment's
        // frame_content through the activity.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragments = new ArrayList<>();
        // List order must match the tab indices 0 to 3 used by onClick and showTab.
        Fragment activityFragment = new ActivityCenterFragment();//活动中心列表
        Fragment activityBonusFragment = new ActivityBonusFragment();//提成
        Fragment activityRedPackageFragment = new ActivityRedPackageFragment();//红包
        Fragment activityMessageFragment = new ActivityMessageFragment();//消息
        fragments.add(activityFragment);
        fragments.add(activityBonusFragment);
        fragments.add(activityRedPackageFragment);
        fragments.add(activityMessageFragment);
        // Only the first tab is added now. The other three are added the first time they are
        // selected.
        ft.add(R.id.frame_content, activityFragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction may then be lost.
        ft.commitAllowingStateLoss();
    }

    /** Tab页颜色变化 */
    private void showTab() {
        // In each case, the selected label gets selectColor at 24sp in fake bold, and the other
        // three get notSelectColor at 18sp without bold.
        switch (nowTab) {
            case 0://活动中心页
                btnActivity.setTextColor(selectColor);
                btnBonus.setTextColor(notSelectColor);
                btnRedPackage.setTextColor(notSelectColor);
                btnMessage.setTextColor(notSelectColor);
                btnActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                tpActivity.setFakeBoldText(true);
                btnBonus.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpBonus.setFakeBoldText(false);
                btnRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpRedPackage.setFakeBoldText(false);
                btnMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpMessage.setFakeBoldText(false);
                break;

            case 1://提成页
                btnActivity.setTextColor(notSelectColor);
                btnBonus.setTextColor(selectColor);
                btnRedPackage.setTextColor(notSelectColor);
                btnMessage.setTextColor(notSelectColor);
                btnActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpActivity.setFakeBoldText(false);
                btnBonus.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                tpBonus.setFakeBoldText(true);
                btnRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpRedPackage.setFakeBoldText(false);
                btnMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpMessage.setFakeBoldText(false);
                break;
            case 2://红包页
                btnActivity.setTextColor(notSelectColor);
                btnBonus.setTextColor(notSelectColor);
                btnRedPackage.setTextColor(selectColor);
                btnMessage.setTextColor(notSelectColor);
                btnActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpActivity.setFakeBoldText(false);
                btnBonus.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpBonus.setFakeBoldText(false);
                btnRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                tpRedPackage.setFakeBoldText(true);
                btnMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpMessage.setFakeBoldText(false);
                break;
            case 3://消息页
                btnActivity.setTextColor(notSelectColor);
                btnBonus.setTextColor(notSelectColor);
                btnRedPackage.setTextColor(notSelectColor);
                btnMessage.setTextColor(selectColor);
                btnActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpActivity.setFakeBoldText(false);
                btnBonus.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpBonus.setFakeBoldText(false);
                btnRedPackage.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tpRedPackage.setFakeBoldText(false);
                btnMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                tpMessage.setFakeBoldText(true);
                break;
        }
    }

    /* 切换Tab页 */
    private void showFragmentTab(int lastTab, int nowTab) {
        Fragment fragment = fragments.get(nowTab);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // An already added fragment gets onResume called directly, because show does not resume
        // it. For the bonus tab this makes its needRefresh check run on every switch.
        if (fragment.isAdded()) {
            fragment.onResume(); // 启动目标tab的onResume()
        } else {
            fragmentTransaction.add(R.id.frame_content, fragment);
        }
        // Tapping the current tab again gives lastTab == nowTab, so the same fragment gets
        // onResume and then onPause.
        if (lastTab >= 0) {
            Fragment lastFragment = fragments.get(lastTab);
            lastFragment.onPause(); // 启动上一个tab的onPause()
        }
        // Each fragment gets its own committed transaction: the selected one is shown and every
        // other one is hidden. The add transaction is committed after this loop.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment thisFragment = fragments.get(i);
            FragmentTransaction fragmentTransaction1 = getActivity().getSupportFragmentManager().beginTransaction();
            if (nowTab == i) {
                fragmentTransaction1.show(thisFragment);
            } else {
                fragmentTransaction1.hide(thisFragment);
            }
            fragmentTransaction1.commitAllowingStateLoss();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /** 生命周期—重新开启 */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the red dot every time this page resumes.
        initMsgData();
    }

    /* 初始化消息小红点 */
    private void initMsgData() {
        // When nothing is cached, the dot keeps its current visibility.
        EntityMessageCount entityMessageCount = MessageCountCache.getInstance().getMessageCount();
        if (entityMessageCount != null) {
            // The dot is shown only for a positive activity message count.
            if (entityMessageCount.activityMsgCount > 0) {
                imageMessage.setVisibility(View.VISIBLE);
            } else {
                imageMessage.setVisibility(View.GONE);
            }
        }
    }

}
