/*
 * Shows the enterprise's unpaid bill for one month. The month starts as the current year-month and
 * can be changed through a year-month TimeSelector. Each load sends it to loadUnpaidEnterprises,
 * and ShouldPayBillLoadCallback then drives showRecords or showNoRecords, which switch between the
 * header-and-list view and the no-data layout. The history link and the right button open related
 * screens. They finish instead when acTag says this screen was opened from that very screen, so
 * the two do not stack on each other.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EnterpriseManifestAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoEnterpriseBusinessManifestList;
import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;
import com.talnetro.hrs100.network.EnterpriseManifestApi;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.view.TimeSelector;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 应付账单页面
 */
public class EnterpriseShouldPayBillActivity extends BaseActivity {

    @ViewInject(R.id.textStartTimeChoose)  //显示起始时间
    TextView startTimeText;
    @ViewInject(R.id.textSeeMore) //查看人员缴纳清单
    TextView seeMoreText;
    @ViewInject(R.id.textHandleCount) //办理份数
    TextView handleCountText;
    @ViewInject(R.id.textTotalMoneyTag)   //应付代理金额
    TextView totalMoneyTagText;
    @ViewInject(R.id.textCollectionMoney) //托收金额
    TextView collectionMoneyText;
    @ViewInject(R.id.textAgencyMoney) //账户余额
    TextView agencyMoneyText;

    @ViewInject(R.id.listRecord)
    MListView recordList;   //应付账单的列表
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;    //无数据布局

    @ViewInject(R.id.linearHeader)
    LinearLayout headerLayout;  //头布局

    /**
     * The latest load result; showRecords reads its itemList, so it must be set before that call.
     */
    DtoEnterpriseBusinessManifestList dto;
    private EnterpriseManifestAdapter adapter;
    /**
     * Compared with "历史业务清单页面" and "企业账户页面" in onClick; a null value matches neither, so both
     * links then open a new screen.
     */
    private String acTag;   //标志该页面从哪里来

    private TimeSelector timeSelector;

    /**
     * Sent with every load and to the person manifest; the picker opens at this value.
     */
    String selectedDate;    //用于保存日期
    List<EntityEnterpriseBusinessManifest> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_should_pay_bill);
        subTag = "应付账单页面";    //标识
        init();
    }

    @Override
    protected void initData() {
        acTag = getIntent().getStringExtra("acTag");
        //显示当前的年月
        selectedDate = ServiceDateUtils.getYearMonth(DateUtils.getNowDateShortString());
        startTimeText.setText(selectedDate);

        // The adapter is built over records, the same list that showRecords and showNoRecords
        // refill.
        adapter = new EnterpriseManifestAdapter(recordList, records, R.layout.list_item_business_manifest);
        recordList.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void initListener() {
        recordList.setOnItemClickListener(new ShouldPayBillItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textSeeHistory: //历史业务清单
                // Going back here returns to the history screen that opened this one instead of
                // opening another copy of it.
                if (TextUtils.equals(acTag, "历史业务清单页面")) {
                    finish();
                } else {
                    startActivity(new Intent(context, EnterpriseBusinessManifestActivity.class)
                            .putExtra("acTag", "应付账单页面"));
                }
                break;
            case R.id.textStartTimeChoose:  //选择时间框
                // The shown text is the picked month, so it is taken as the selection; an empty
                // box keeps the previous selection.
                String time = startTimeText.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    selectedDate = time;
                }
                // Built once and reused; the range and mode are set again before every show.
                if (timeSelector == null) {
                    timeSelector = new TimeSelector(this, new ShouldPayBillDateSelectedListener(this));
                }
                // Passed 2014, the current selection and "2099-12" with the yyyy-MM pattern.
                timeSelector.setTimeRange(2014, selectedDate, "2099-12", "yyyy-MM");
                timeSelector.setMode(TimeSelector.MODE.YM);
                timeSelector.show();
                break;
            case R.id.textSeeMore:  //查看人员缴纳清单
                // The person manifest is asked for the same month, as the should-pay kind.
                startActivity(new Intent(context, EmployeePayManifestActivity.class)
                        .putExtra("startDate", selectedDate)
                        .putExtra("manifestType", ManifestType.SHOULD_PAY));
                break;
            case R.id.btnRight:
                if (TextUtils.equals(acTag, "企业账户页面")) {
                    finish();
                } else {
                    startActivity(new Intent(context, EnterpriseAccountActivity.class)
                            .putExtra("acTag", "应付账单页面"));
                }
                break;
        }
    }

    /**
     * 加载数据
     */
    final void loadData() {
        EnterpriseManifestApi.getTimestamp().loadUnpaidEnterprises(selectedDate,
                new ShouldPayBillLoadCallback(this, context));
    }

    /**
     * 展示账单记录
     */
    final void showRecords() {
        headerLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        // records is the list the adapter was built with, so it is refilled in place before
        // refresh rather than replaced.
        records.clear();
        records.addAll(dto.itemList);
        adapter.refresh(records);
    }

    /**
     * 展示无数据的页面
     */
    final void showNoRecords() {
        headerLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        recordList.setVisibility(View.GONE);
        // Also cleared, so rows from an earlier month do not stay in the adapter behind the
        // no-data layout.
        records.clear();
        adapter.refresh(records);
    }
}
