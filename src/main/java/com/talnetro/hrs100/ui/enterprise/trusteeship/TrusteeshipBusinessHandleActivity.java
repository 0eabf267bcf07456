/*
 * Runs the trusteeship business-handling screen: a horizontal strip of seven business-type tabs
 * above a container that shows one fragment per tab. initData reads the intent into static fields
 * and the two header views, then initTab builds the tab list and initFragment builds the fragment
 * list. Both lists use the same order, so a tab index is also a fragment index. A tab change goes
 * through tabRefreshAdapter, which flips the selection flags and then swaps the visible fragment;
 * nowTab holds the current index between calls. onCreate adds the touch listener once, and
 * onNewIntent rebuilds tabs and fragments from the new intent.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.tab.BusinessTypeTabAdapter;
import com.talnetro.hrs100.base.BaseFragmentActivity;
import com.talnetro.hrs100.entity.EntityBusinessTypeList;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TrusteeshipBusinessHandleActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String TAG = "事务办理页面";
    /**
     * Zero-based index of the selected tab and the visible fragment. It starts as the "type" extra
     * minus one and is updated after each switch.
     */
    private int nowTab = 0;
    private TrusteeshipBusinessHandleActivity activity;
    @ViewInject(R.id.recyclerViewBusinessTab)
    RecyclerView recyclerViewBusinessTab;                               // 业务tab容器
    private BusinessTypeTabAdapter businessTabRecyclerAdapter;
    private List<EntityBusinessTypeList> entityBusinessTypeList;        // 业务tab的实体类
    /**
     * These statics are overwritten by every initData call, so they hold the values of the most
     * recent intent, shared by all instances.
     */
    public static int accountId;                                        // 业务id
    public static String businessTag;
    public static String startDate;                                     // 要办理业务的月份
    @ViewInject(R.id.textHandleMonth)
    private TextView textHandleMonth;
    @ViewInject(R.id.textHandleMonthTag)
    private TextView textHandleMonthTag;
    private double orderFee;                                            // 事务办理金额
    /**
     * Fragments in tab order. The list is replaced on each initFragment call, so an index passed
     * to tabRefreshAdapter refers to the newest set.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship_business_handle);
        activity = this;
        // Views annotated with ViewInject stay null until this injection runs, so it must come
        // before initData, which writes to them.
        x.view().inject(this);
        initData();
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData reads getIntent(), so the new intent is stored first. The tab listener added in
        // onCreate stays on the same list: a second one would take each tap twice and add the
        // tab's fragment twice.
        setIntent(intent);
        initData();
    }

    @SuppressWarnings("all")
    private void initData() {
        Intent intent = getIntent();
        // Missing extras give 0 for accountId and orderFee and null for the two strings.
        accountId = intent.getIntExtra("accountId", 0);
        businessTag = intent.getStringExtra("businessTypeFlag");
        startDate = intent.getStringExtra("startDate");
        orderFee = intent.getDoubleExtra("orderFee", 0);

        // startDate must contain at least one hyphen, as in "YYYY-MM". A null extra throws
        // NullPointerException, and a value without a hyphen throws ArrayIndexOutOfBoundsException
        // at dates[1].
        String[] dates = startDate.split("-");
        String year = dates[0];
        String month = dates[1];
        String str = year + "年" + month + "月事务办理金额";
        textHandleMonthTag.setText(str);
        textHandleMonth.setText(NumberUtils.formatFloatNumber(orderFee) + "元");


        // The extra is one-based and defaults to 1, so a missing "type" selects tab 0 and type 2
        // selects tab 1.
        nowTab = intent.getIntExtra("type", 1) - 1;

        // initTab and initFragment both read nowTab, so it must be set before either runs.
        initTab();
        initFragment();
    }

    private void initListener() {
        recyclerViewBusinessTab.addOnItemTouchListener(new BusinessTabClickListener(this, recyclerViewBusinessTab));
    }

    /**
     * tab选择不同，刷新界面
     *
     * @param index 新tab位置
     */
    final void tabRefreshAdapter(int index) {
        // The old flag is cleared before the new one is set, so a tap on the current tab leaves it
        // selected, because the second write wins. nowTab still holds the old index here and
        // inside showFragmentTab, and it changes only at the end.
        entityBusinessTypeList.get(nowTab).isShow = false;
        entityBusinessTypeList.get(index).isShow = true;
        // Only the two changed rows are rebound, not the whole list.
        businessTabRecyclerAdapter.notifyItemChanged(nowTab);
        businessTabRecyclerAdapter.notifyItemChanged(index);

        showFragmentTab(nowTab, index);
        nowTab = index;
    }

    @Override
    public void onClick(View v) {
        // Only the return button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    private void initTab() {
        entityBusinessTypeList = new ArrayList<>();
        // Only tab 0 or tab 1 can start selected. For nowTab of 2 or more, every flag stays false.
        if (nowTab == 0) {
            entityBusinessTypeList.add(new EntityBusinessTypeList("增员", true));
        } else {
            entityBusinessTypeList.add(new EntityBusinessTypeList("增员", false));
        }
        if (nowTab == 1) {
            entityBusinessTypeList.add(new EntityBusinessTypeList("减员", true));
        } else {
            entityBusinessTypeList.add(new EntityBusinessTypeList("减员", false));
        }
        entityBusinessTypeList.add(new EntityBusinessTypeList("补缴", false));
        entityBusinessTypeList.add(new EntityBusinessTypeList("改基数", false));
        entityBusinessTypeList.add(new EntityBusinessTypeList("退费", false));
        entityBusinessTypeList.add(new EntityBusinessTypeList("补差", false));
        entityBusinessTypeList.add(new EntityBusinessTypeList("滞纳金", false));

        businessTabRecyclerAdapter = new BusinessTypeTabAdapter(entityBusinessTypeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBusinessTab.setLayoutManager(linearLayoutManager);
        recyclerViewBusinessTab.setAdapter(businessTabRecyclerAdapter);
    }

    /**
     * Removes whatever fragments the manager holds, then creates a fresh set of seven in tab
     * order. Only the starting fragment is attached: the decrease fragment when nowTab is 1 and
     * the increase fragment for any other value. The others are added by showFragmentTab the first
     * time they are selected.
     */
    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Fragments already attached, from an earlier call or restored state, are removed first.
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old != null) {
                fragmentTransaction.remove(old);
            }
        }
        fragments = new ArrayList<>();

        IncreaseBusinessFragment increaseBusinessFragment = new IncreaseBusinessFragment();
        DecreaseBusinessFragment decreaseBusinessFragment = new DecreaseBusinessFragment();
        PayPastBusinessFragment payPastBusinessFragment = new PayPastBusinessFragment();
        UpdateBaseNumberBusinessFragment updateBaseNumberBusinessFragment = new UpdateBaseNumberBusinessFragment();
        PayBackBusinessFragment payBackBusinessFragment = new PayBackBusinessFragment();
        PayDifferenceBusinessFragment payDifferenceBusinessFragment = new PayDifferenceBusinessFragment();
        OverdueFeeBusinessFragment overdueFeeBusinessFragment = new OverdueFeeBusinessFragment();

        fragments.add(increaseBusinessFragment);
        fragments.add(decreaseBusinessFragment);
        fragments.add(payPastBusinessFragment);
        fragments.add(updateBaseNumberBusinessFragment);
        fragments.add(payBackBusinessFragment);
        fragments.add(payDifferenceBusinessFragment);
        fragments.add(overdueFeeBusinessFragment);

        if (nowTab == 1) {
            fragmentTransaction.add(R.id.business_content, decreaseBusinessFragment);
        } else {
            fragmentTransaction.add(R.id.business_content, increaseBusinessFragment);
        }
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved, for example when onNewIntent arrives.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示对应的Tab的内容
     *
     * @param indexOld 原position
     * @param index    新position
     */
    private void showFragmentTab(int indexOld, int index) {

        //获取需要展示的Fragment
        Fragment fragment = fragments.get(index);

        // 动态添加Fragment使用add，隐藏使用hide、show
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // For an attached fragment, onResume here and onPause below are called directly on the
        // fragment objects, not through a transaction.
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            transaction.add(R.id.business_content, fragment);
        }
        // The guard skips onPause only for a negative index, which occurs when the "type" extra
        // was 0 or less. Otherwise the old fragment always gets onPause, even when it is also the
        // new one.
        if (indexOld >= 0) {
            fragments.get(indexOld).onPause();
        }

        // Each fragment gets its own show or hide transaction, committed in list order. The add
        // transaction built above is committed last, after all of them.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment1 = fragments.get(i);
            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();

            if (index == i) {
                transaction1.show(fragment1);
            } else {
                transaction1.hide(fragment1);
            }
            transaction1.commitAllowingStateLoss();
        }
        transaction.commitAllowingStateLoss();
    }


}
