/*
 * Hosts the four service work order tabs of a trusteeship account, each backed by a fragment in
 * the order_content container. initData reads the fee, account, business type and start date from
 * the intent, fills the fee labels, derives nowID for the current tab and creates the fragments.
 * Each tab button then restyles the tab bar, swaps the visible fragment and recomputes nowID.
 * accountId, startDate and nowID are static so that fragments such as
 * UpdateBaseNumberOrderFragment can read them when they load.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseFragmentActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

/**
 * 托管企业-服务工单页面
 */

public class TrusteeshipServiceWorkOrderActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String TAG = "服务工单页面";

    /**
     * Holds this instance. It is set in onCreate before any view code runs and serves as the
     * Context for the colors and the work-order type dialog.
     */
    TrusteeshipServiceWorkOrderActivity activity;

    @ViewInject(R.id.textServiceFee)
    TextView textServiceFee;

    @ViewInject(R.id.textServiceFeeTag)
    TextView textServiceFeeTag;

    @ViewInject(R.id.btnIncrease)// 增员
    Button btnIncrease;

    @ViewInject(R.id.viewIncrease)
    View viewIncrease;

    @ViewInject(R.id.btnDecrease)// 减员
    Button btnDecrease;

    @ViewInject(R.id.viewDecrease)
    View viewDecrease;

    @ViewInject(R.id.btnPayPast)// 补缴 部分
    Button btnPayPast;

    @ViewInject(R.id.viewPayPast)
    View viewPayPast;

    @ViewInject(R.id.btnChangeBaseNumber)// 改基数
    Button btnChangeBaseNumber;

    @ViewInject(R.id.viewChangeBaseNumber)
    View viewChangeBaseNumber;

    /**
     * Index of the visible tab, 0 to 3, in the same order as fragments. showFragmentTab receives
     * its old value so the previous fragment can be paused.
     */
    private int nowTab = 0;
    /**
     * Rebuilt on every initFragment call. Only the first entry is added to the container up front;
     * the others are added on their first showFragmentTab.
     */
    private ArrayList<Fragment> fragments;
    private int textNotChoose;
    private int textChoose;

    /**
     * These static fields outlive this instance and are overwritten by each initData, so a
     * fragment reads the values of the most recently initialized work order screen.
     */
    public static int accountId;
    String businessTag;
    public static String startDate;

    /**
     * 当前tab对应的业务id
     **/
    public static String nowID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship_service_work_order);

        activity = this;
        // Views are injected before initData and initListener, which use the injected fields.
        org.xutils.x.view().inject(this);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData reads getIntent(), so the new intent is stored first.
        setIntent(intent);
        initView();
        // initData starts again on tab 0, so the old fragments go back to it first: this resets the
        // tab highlight and nowTab, which setBusinessId reads.
        showIncrease();
        initData();
        initListener();
    }

    private void initView() {
        //颜色
        textNotChoose = ContextCompat.getColor(activity, R.color.text_color);
        textChoose = ContextCompat.getColor(activity, R.color.text_line_blue);
    }

    private void initData() {
        Intent intent = getIntent();
        double serviceFee = intent.getDoubleExtra("serviceFee", 0);
        accountId = intent.getIntExtra("accountId", 0);
        businessTag = intent.getStringExtra("businessTypeFlag");
        startDate = intent.getStringExtra("startDate");

        // Only the first two dash-separated parts are used, as the year and month in the fee
        // label.
        String dates[] = startDate.split("-");

        textServiceFee.setText(NumberUtils.formatFloatNumber(serviceFee) + "元");
        textServiceFeeTag.setText(dates[0] + "年" + dates[1] + "月代办服务费");
        // nowID is set before initFragment creates the tab fragments, so their list requests use
        // the current tab's business ID.
        setBusinessId();

        initFragment();
    }

    private void initListener() {
        btnIncrease.setOnClickListener(this);
        btnDecrease.setOnClickListener(this);
        btnPayPast.setOnClickListener(this);
        btnChangeBaseNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnIncrease:
                //增员
                showIncrease();
                break;
            case R.id.btnDecrease:
                //减员
                showDecrease();
                break;
            case R.id.btnPayPast:
                //补缴
                showPayPast();
                break;
            case R.id.btnChangeBaseNumber:
                //改基数
                showChangeBaseNumber();
                break;
            case R.id.btnCreateWorkOrder:
                //建立服务工单
                final String titles[] = new String[]{"增员", "减员", "补缴", "改基数"};
                DialogUtils2.showItemDialog(this, "选择工单类型", titles, new ServiceWorkOrderItemClickListener(activity));
                break;
        }
    }

    /**
     * Maps the current tab and businessTag to nowID. BZ0008 gives 121, 122, 123 and 125 for tabs 0
     * to 3, and BZ0009 gives 126 to 129, so tab 2 with BZ0009 gives 128. Any other businessTag
     * leaves nowID at its previous value, which can come from an earlier screen because the field
     * is static.
     */
    private void setBusinessId() {
        switch (nowTab) {
            case 0:
                //增员
                if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    nowID = "121";
                } else if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    nowID = "126";
                }
                break;
            case 1:
                //减员
                if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    nowID = "122";
                } else if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    nowID = "127";
                }
                break;
            case 2:
                //补缴
                if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    nowID = "123";
                } else if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    nowID = "128";
                }
                break;
            case 3:
                //改基数
                if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    nowID = "125";
                } else if (TextUtils.equals(businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    nowID = "129";
                }
                break;
        }
    }

    /**
     * Each of the four show methods highlights one tab and its underline, dims the rest, then
     * swaps fragments. showFragmentTab must run before nowTab changes because it needs the old tab
     * index.
     */
    private void showIncrease() {
        btnIncrease.setTextColor(textChoose);
        viewIncrease.setVisibility(View.VISIBLE);

        btnDecrease.setTextColor(textNotChoose);
        viewDecrease.setVisibility(View.GONE);

        btnPayPast.setTextColor(textNotChoose);
        viewPayPast.setVisibility(View.GONE);

        btnChangeBaseNumber.setTextColor(textNotChoose);
        viewChangeBaseNumber.setVisibility(View.GONE);

        showFragmentTab(nowTab, 0);
        nowTab = 0;
        // setBusinessId runs after nowTab is updated; otherwise nowID would still describe the
        // previous tab.
        setBusinessId();
    }

    private void showDecrease() {
        btnIncrease.setTextColor(textNotChoose);
        viewIncrease.setVisibility(View.GONE);

        btnDecrease.setTextColor(textChoose);
        viewDecrease.setVisibility(View.VISIBLE);

        btnPayPast.setTextColor(textNotChoose);
        viewPayPast.setVisibility(View.GONE);

        btnChangeBaseNumber.setTextColor(textNotChoose);
        viewChangeBaseNumber.setVisibility(View.GONE);

        showFragmentTab(nowTab, 1);
        nowTab = 1;
        setBusinessId();
    }

    private void showPayPast() {
        btnIncrease.setTextColor(textNotChoose);
        viewIncrease.setVisibility(View.GONE);

        btnDecrease.setTextColor(textNotChoose);
        viewDecrease.setVisibility(View.GONE);

        btnPayPast.setTextColor(textChoose);
        viewPayPast.setVisibility(View.VISIBLE);

        btnChangeBaseNumber.setTextColor(textNotChoose);
        viewChangeBaseNumber.setVisibility(View.GONE);

        showFragmentTab(nowTab, 2);
        nowTab = 2;
        setBusinessId();
    }

    private void showChangeBaseNumber() {
        btnIncrease.setTextColor(textNotChoose);
        viewIncrease.setVisibility(View.GONE);

        btnDecrease.setTextColor(textNotChoose);
        viewDecrease.setVisibility(View.GONE);

        btnPayPast.setTextColor(textNotChoose);
        viewPayPast.setVisibility(View.GONE);

        btnChangeBaseNumber.setTextColor(textChoose);
        viewChangeBaseNumber.setVisibility(View.VISIBLE);

        showFragmentTab(nowTab, 3);
        nowTab = 3;
        setBusinessId();
    }

    /**
     * Builds a fresh fragment for each tab, in tab order, and adds only the increase fragment, in
     * one transaction that also drops the earlier fragments.
     */
    private void initFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments already attached, from an earlier call or restored state, are removed first.
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old != null) {
                ft.remove(old);
            }
        }
        fragments = new ArrayList<>();

        IncreaseOrderFragment increaseOrderFragment = new IncreaseOrderFragment();
        DecreaseOrderFragment decreaseOrderFragment = new DecreaseOrderFragment();
        PayPastOrderFragment payPastOrderFragment = new PayPastOrderFragment();
        UpdateBaseNumberOrderFragment changeBaseNumberOrderFragment = new UpdateBaseNumberOrderFragment();
        //将Fragment加入List中
        fragments.add(increaseOrderFragment);
        fragments.add(decreaseOrderFragment);
        fragments.add(payPastOrderFragment);
        fragments.add(changeBaseNumberOrderFragment);

        //添加默认的fragment
        ft.add(R.id.order_content, increaseOrderFragment);
        // commitAllowingStateLoss does not throw when the state has already been saved, but the
        // change may then be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * lastTabIndex 上一个tab, tabIndex 要显示的tab
     **/
    private void showFragmentTab(int lastTabIndex, int tabIndex) {
        // tabIndex must be 0 to 3, an index into fragments; each show method passes its own fixed
        // index.
        Fragment fragment = fragments.get(tabIndex);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // A fragment already in the container has onResume called directly, which lets
        // UpdateBaseNumberOrderFragment check its refresh flag. A fragment not yet added is added
        // instead.
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            ft.add(R.id.order_content, fragment);
        }

        if (lastTabIndex >= 0) {
            fragments.get(lastTabIndex).onPause();
        }

        // Each fragment gets its own show or hide transaction, so only the fragment at tabIndex
        // stays visible. For example, switching from tab 0 to tab 2 hides fragments 0, 1 and 3 and
        // shows 2.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment1 = fragments.get(i);
            FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
            if (tabIndex == i) {
                ft1.show(fragment1);
            } else {
                ft1.hide(fragment1);
            }
            ft1.commitAllowingStateLoss();
        }
        ft.commitAllowingStateLoss();
    }
}
