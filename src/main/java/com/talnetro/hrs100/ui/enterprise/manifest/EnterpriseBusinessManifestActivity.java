/*
 * Shows the enterprise's business records for one selected month, toggling a header and a no-data
 * view according to the result. initData starts with the current year-month, shows it in the time
 * field and requests that month; choosing another month through the time selector goes through
 * BusinessManifestDateSelectedListener. showRecords copies dto.itemList into records and refreshes
 * the adapter, so dto must be set before it runs, while showNoRecords empties the list. The acTag
 * passed by the caller decides whether the bill and account buttons finish this page back to the
 * caller or open a new page.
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
 * 历史业务清单页面
 */
public class EnterpriseBusinessManifestActivity extends BaseActivity {

    @ViewInject(R.id.textStartTimeChoose)  //显示起始时间
    TextView startTimeText;
    @ViewInject(R.id.textSeeMore) //查看人员缴纳清单
    TextView seeMoreText;
    @ViewInject(R.id.textHandleCount) //办理份数
    TextView handleCountText;
    @ViewInject(R.id.textTotalMoneyTag)   //显示所有的企业缴费或个人缴费标签
    TextView totalMoneyTagText;
    @ViewInject(R.id.textCollectionMoney) //合计总金额
    TextView collectionMoneyText;
    @ViewInject(R.id.textAgencyMoney) //显示合计缴费金额标签内容
    TextView agencyMoneyText;

    @ViewInject(R.id.listRecord)
    MListView recordList;   //历史业务清单的列表
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;    //无数据布局

    @ViewInject(R.id.linearHeader)
    LinearLayout headerLayout;  //头布局

    DtoEnterpriseBusinessManifestList dto;
    private EnterpriseManifestAdapter adapter;
    /**
     * Compared with 应付账单页面 and 企业账户页面; any other value, including null, makes those buttons open a
     * new page.
     */
    private String acTag;   //标志该页面从哪里来

    private TimeSelector timeSelector;

    /**
     * Year-month string sent with loadEnterpriseHistory and passed on as startDate to the person
     * list; it is re-read from the time field each time the selector opens.
     */
    String selectedDate;    //用于保存日期
    List<EntityEnterpriseBusinessManifest> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容view
        setContentView(R.layout.activity_enterprise_business_manifest);
        subTag = "历史业务清单页面";    //标识
        init();
    }

    @Override
    protected void initData() {
        //获取页面标识名
        Intent intent = getIntent();
        acTag = intent.getStringExtra("acTag");
        //显示当前的年月
        selectedDate = ServiceDateUtils.getYearMonth(DateUtils.getNowDateShortString());
        startTimeText.setText(selectedDate);

        adapter = new EnterpriseManifestAdapter(recordList, records, R.layout.list_item_business_manifest);
        recordList.setAdapter(adapter);
        //加载数据
        loadData();
    }

    @Override
    protected void initListener() {
        recordList.setOnItemClickListener(new BusinessManifestItemClickListener(this));
    }

    @Override
    public void onClick(View v) { //所有点击事件
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textSeeShouldPay: //应付已付账单，点击跳转到应付账单页面
                // When opened from the payable bill page, finishing returns there instead of
                // opening another copy on top.
                if (TextUtils.equals(acTag, "应付账单页面")) {
                    finish();
                } else {
                    startActivity(new Intent(context, EnterpriseShouldPayBillActivity.class)
                            .putExtra("acTag", "历史业务清单页面"));
                }
                break;
            case R.id.textStartTimeChoose:  //选择时间框
                String time = startTimeText.getText().toString().trim();
                // An empty field keeps the previous selectedDate instead of handing an empty start
                // value to the selector.
                if (!TextUtils.isEmpty(time)) { //为保证选择时间框所记录的时间与实际一致
                    selectedDate = time;
                }
                // Created on the first tap and then reused; range and mode are set again before
                // every show.
                if (timeSelector == null) {
                    initTimeSelector(); //选择时间器
                }
                timeSelector.setTimeRange(2014, selectedDate, "2099-12", "yyyy-MM");
                timeSelector.setMode(TimeSelector.MODE.YM);
                timeSelector.show();
                break;
            case R.id.textSeeMore:  //查看人员缴纳清单
                // Passes HISTORY explicitly, so the person list loads the history list for the
                // month currently held in selectedDate.
                startActivity(new Intent(context, EmployeePayManifestActivity.class)
                        .putExtra("startDate", selectedDate)    //传入从"选择时间框"内选择的时间数据
                        .putExtra("manifestType", ManifestType.HISTORY));   //传入清单类型
                break;
            case R.id.btnRight:
                // Only a caller tagged 企业账户页面 is finished back to; otherwise the account page
                // opens carrying this page's tag.
                if (!TextUtils.isEmpty(acTag) && TextUtils.equals(acTag, "企业账户页面")) {
                    finish();
                } else {
                    startActivity(new Intent(context, EnterpriseAccountActivity.class)
                            .putExtra("acTag", "历史业务清单页面"));
                }
                break;
        }
    }

//--------------------------------------------------------------------

    /**
     * 加载数据
     */
    final void loadData() {
        EnterpriseManifestApi.getTimestamp().loadEnterpriseHistory(selectedDate,
                new BusinessManifestLoadCallback(this, context));
    }

    /**
     * 展示清单记录
     */
    final void showRecords() {
        // The header is shown only together with records; showNoRecords hides it again.
        headerLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        // Clearing before addAll replaces the previous month's rows instead of appending, because
        // each load covers one whole month with no paging.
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
        // Emptying the list and refreshing stops the adapter from keeping the previous month's
        // rows behind the hidden list.
        records.clear();
        adapter.refresh(records);
    }

    private void initTimeSelector() {   //选择时间器
        // The listener is given this activity, so a chosen date comes back to this page.
        timeSelector = new TimeSelector(this, new BusinessManifestDateSelectedListener(this));
    }
}
