/*
 * Shows the senior membership page with two tabs: an introduction in a web view and a list of the
 * enterprise's membership service periods. The list is fetched through EnterpriseNetwork and
 * driven by AutoListView pull-to-refresh and load-more. pageNo decides whether a result replaces
 * or extends the items; showPeriods and showLoadError then update the list, footer state and
 * no-data view. Buttons open the counselor screen or a work-order application, or switch tabs.
 * Another screen can set the static needRefresh to make the next onResume reload from page one.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.VipPeriodAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dto.DtoVipServicePeriodList;
import com.talnetro.hrs100.entity.EntityVipServicePeriod;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.MyCallback;
import com.talnetro.hrs100.network.ResponseResult;
import com.talnetro.hrs100.ui.enterprise.counselor.EnterpriseCounselorActivity;
import com.talnetro.hrs100.view.BaseWebView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SeniorVipEnterpriseActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
    @ViewInject(R.id.webViewVip) BaseWebView webViewVip;

    public  static final String seniorVipUrl = WebUrls.seniorMemberUrl;
    @ViewInject(R.id.scrollViewService) RelativeLayout serviceScrollView;
    @ViewInject(R.id.textServiceIntroduce) TextView textServiceIntroduce;
    @ViewInject(R.id.viewServiceIntroduce) View viewServiceIntroduce;
    @ViewInject(R.id.textServiceDeadline) TextView textServiceDeadline;
    @ViewInject(R.id.viewServiceDeadline) View viewServiceDeadline;
    @ViewInject(R.id.listViewDeadline) AutoListView listViewDeadline;
    @ViewInject(R.id.relativeNoData) RelativeLayout relativeNoData;
    /**
     * Last parsed response; showPeriods reads its itemList and totalCount.
     */
    DtoVipServicePeriodList servicePeriodList;
    public static boolean needRefresh = false;

    private int hintTextColor, blueTextColor;
    private VipPeriodAdapter adapter;

    /**
     * 1 means the next result replaces the items and ends a refresh, while higher values append
     * and end a load-more. onLoad increments it; onRefresh and a consumed needRefresh reset it to
     * 1.
     */
    private int pageNo = 1;

    /**
     * Items the adapter displays. They are kept across pages and passed to adapter.refresh after
     * each change.
     */
    List<EntityVipServicePeriod> servicePeriods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_vip_enterprise);
        subTag = "高级会员企业页面";
        init();
    }

    @Override
    protected void initView() {
        // Colours for the inactive (hint) and active (blue) tab labels, read once so both tab
        // switch methods can reuse them.
        hintTextColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
        blueTextColor = ContextCompat.getColor(context, R.color.text_blue);
    }

    @Override
    protected void initData() {
        needRefresh = false;
        webViewVip.loadUrl(seniorVipUrl);
        // The adapter is built over servicePeriods before the first load, so each later refresh
        // redraws the same list object.
        adapter = new VipPeriodAdapter(listViewDeadline, servicePeriods,
                R.layout.list_item_vip_application);
        listViewDeadline.setOnRefreshListener(this);
        listViewDeadline.setOnLoadListener(this);
        listViewDeadline.setAdapter(adapter);
        loadPeriods();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeCounselor:
                // The counselor button needs enterpriseHomeInfo and its guwen entry from
                // BaseApplication. If either is null, a toast is shown instead. The counselor
                // screen is opened with showTab set to 2.
                if (BaseApplication.enterpriseHomeInfo == null ||
                        BaseApplication.enterpriseHomeInfo.guwen == null) {
                    showShortToast("信息有误,请稍后重试");
                    return;
                }
                Intent intent = new Intent(context, EnterpriseCounselorActivity.class)
                        .putExtra("entityCounselorInfo", BaseApplication.enterpriseHomeInfo.guwen)
                        .putExtra("showTab", 2);
                startActivity(intent);
                break;
            case R.id.btnServiceIntroduce:
                showIntroduceTab();
                break;
            // Both buttons start the same work-order application, with product id "72" and the
            // enterprise token type.
            case R.id.imageAddOrder:
            case R.id.btnApplicationService:
                startActivity(new Intent(context, WorkOrderApplicationActivity.class)
                        .putExtra("productId", "72")
                        .putExtra("productName", "高级会员申请")
                        .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
                break;
            case R.id.btnServiceDeadline:
                showDeadlineTab();
                break;
        }
    }

    //加载会员服务期限列表
    private void loadPeriods() {
        EnterpriseNetwork.getTimestamp().getVipServicePeriodList(new MyCallback(this, context) {
            @Override
            protected void onSuccessResult(ResponseResult result) {
                // A non-empty itemList is shown. An empty one takes the error path, which on page
                // 1 clears the items.
                servicePeriodList = JSON.parseObject(result.body, DtoVipServicePeriodList.class);
                if (!ListUtils.isEmpty(servicePeriodList.itemList)) {
                    showPeriods();
                } else {
                    showLoadError();
                }
            }

            @Override
            protected void onErrorResult(ResponseResult result) {
                showLoadError();
            }
        });
    }

    /**
     * Ends whichever gesture is pending. Page 1 clears the items and completes the refresh; later
     * pages complete the load-more and keep what was already loaded. The no-data view appears only
     * when no items exist and the introduction panel is not visible. The footer is then set to
     * state 0 and the adapter redraws.
     */
    final void showLoadError() {
        if (pageNo == 1) {
            servicePeriods.clear();
            listViewDeadline.onRefreshComplete();
        } else {
            listViewDeadline.onLoadComplete();
        }
        if (ListUtils.isEmpty(servicePeriods) && serviceScrollView.getVisibility() != View.VISIBLE) {
            relativeNoData.setVisibility(View.VISIBLE);
        }
        listViewDeadline.setFooterState(0);
        adapter.refresh(servicePeriods);
    }

    /**
     * Appends the page, after clearing on page 1, then compares the item count with totalCount:
     * reaching it sets footer state 1, otherwise state 2. For example, with totalCount 25 and 10
     * items per page, pages 1 and 2 leave state 2 and page 3 brings 25 items and state 1.
     */
    final void showPeriods() {
        relativeNoData.setVisibility(View.GONE);
        listViewDeadline.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            servicePeriods.clear();
            listViewDeadline.onRefreshComplete();
        } else {
            listViewDeadline.onLoadComplete();
        }
        servicePeriods.addAll(servicePeriodList.itemList);
        if (servicePeriods.size() >= servicePeriodList.totalCount) {
            listViewDeadline.setFooterState(1);
        } else {
            listViewDeadline.setFooterState(2);
        }
        adapter.refresh(servicePeriods);
    }

    /**
     * Highlights the deadline tab and hides the introduction. The list or the no-data view is
     * shown depending on whether servicePeriods is empty.
     */
    final void showDeadlineTab() {
        textServiceIntroduce.setTextColor(hintTextColor);
        viewServiceIntroduce.setVisibility(View.GONE);
        textServiceDeadline.setTextColor(blueTextColor);
        viewServiceDeadline.setVisibility(View.VISIBLE);
        serviceScrollView.setVisibility(View.GONE);
        if (ListUtils.isEmpty(servicePeriods)) {
            relativeNoData.setVisibility(View.VISIBLE);
            listViewDeadline.setVisibility(View.GONE);
        } else {
            relativeNoData.setVisibility(View.GONE);
            listViewDeadline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights the introduction tab and hides both the list and the no-data view.
     */
    final void showIntroduceTab() {
        textServiceIntroduce.setTextColor(blueTextColor);
        viewServiceIntroduce.setVisibility(View.VISIBLE);
        textServiceDeadline.setTextColor(hintTextColor);
        viewServiceDeadline.setVisibility(View.GONE);
        serviceScrollView.setVisibility(View.VISIBLE);
        relativeNoData.setVisibility(View.GONE);
        listViewDeadline.setVisibility(View.GONE);
    }

    /**
     * Load-more advances pageNo so the next result is appended.
     */
    @Override
    public void onLoad() {
        pageNo++;
        loadPeriods();
    }

    /**
     * Pull-to-refresh resets to page 1 so the next result replaces the items.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        loadPeriods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            pageNo = 1;
            loadPeriods();
        }
    }
}
