/*
 * Shows one person's agency or hosting record passed in through the intent. A header holds name,
 * status, execution month, residence type, city and total payment, followed by a list of
 * per-insurance payment lines. initData sets the title from bizCodeName, reads bizCode and the
 * record, and calls bindInfo, or shows a toast and finishes when the record is missing. bindInfo
 * fills the header, styles the status view for agency or hosting codes, then calls bindDetails,
 * which may append a computed total row before giving the lines to the adapter. Everything
 * displayed comes from the intent extras.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.PaymentManifestAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityBusinessSAIManifest;
import com.talnetro.hrs100.entity.EntityBusinessSAIPaymentManifest;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 清单中的代理或者托管的明细页面
 */
public class EnterpriseAgencyPaymentDetailActivity extends BaseActivity {
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;   //标题

    @ViewInject(R.id.textPersonName)
    TextView personNameText;    //人员名称
    @ViewInject(R.id.textStatus)
    TextView statusText;   //状态描述
    @ViewInject(R.id.textExecuteMonth)
    TextView executeMonthText;  //执行月份
    @ViewInject(R.id.textRegisterCity)
    TextView registerCityText;  //户口性质
    @ViewInject(R.id.textCity)
    TextView cityText;  //缴费城市
    @ViewInject(R.id.textPayment)
    TextView paymentText;   //总缴费金额

    @ViewInject(R.id.listParticulars)
    MListView detailList;
    @ViewInject(R.id.scrollViewContent)
    ScrollView contentScroll;

    private EntityBusinessSAIManifest manifest; //传过来的实体信息
    /**
     * Points to manifest.detail once bindDetails runs, so a total row added there also lands in
     * the record's own list.
     */
    private List<EntityBusinessSAIPaymentManifest> details;
    private String bizCode; //传过来的代理还是托管的标志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_agency_payment_detail);
        subTag = "代理托管明细页面";
        init();
    }


    @Override
    protected void initData() {
        //页面得到的传值数据，包含代理或托管的标志
        Intent intent = getIntent();

        titleBar.setTitleText(intent.getStringExtra("bizCodeName") + "明细");
        bizCode = intent.getStringExtra("bizCode");

        manifest = (EntityBusinessSAIManifest) intent.getSerializableExtra("entityBusinessSAIManifest");

        if (manifest == null) {
            //数据出错
            showShortToast("数据有误,请稍后重试!");
            finish();
        } else {
            bindInfo(); //绑定该人员的缴纳清单内的明细信息
            contentScroll.scrollTo(0, 0);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn: //返回按钮
                finish();
                break;
        }
    }
//------------------------------------------------------------------------------------

    /**
     * 这里绑定的是人员缴纳清单的头布局
     */
    private void bindInfo() {
        if (manifest != null) {
            personNameText.setText(manifest.name);  //人员名称
            statusText.setText(manifest.statusName); //状态
            // Year and month are joined with a dash as stored, with no zero padding: month 3 shows
            // as 3, not 03.
            executeMonthText.setText(manifest.excuteYear + "-" + manifest.excuteMonth); //执行月份

            String residence;
            // residenceCategory 1 gives 本地 and any other value gives 外地; regResidenceProperty 1
            // appends 城镇 and any other value appends 农村, so values 1 and 2 show 本地农村.
            if (manifest.residenceCategory == 1) {
                residence = "本地";
            } else {
                residence = "外地";
            }
            if (manifest.regResidenceProperty == 1) {   //城镇
                residence += "城镇";
            } else {
                residence += "农村";
            }
            registerCityText.setText(residence);    //户口性质
            cityText.setText(manifest.toCity);    //缴费城市
            // The total payment is formatted by NumberUtils and then suffixed with 元.
            paymentText.setText(NumberUtils.formatFloatNumber(manifest.payment) + "元");  //缴费合计
            //根据清单类型及状态类型绑定对应的状态
            if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0001.name())
                    || TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0002.name())
                    || TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())) {//代理订单
                //设置背景
                StatusViewStyler.setAgencyOrderBackground(manifest.status, statusText);
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())
                    || TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {   //托管
                //设置背景
                StatusViewStyler.setTrusteeshipBackground(manifest.status, statusText);
            }

            //绑定详情数据
            bindDetails();
        }
    }

    /**
     * 绑定全部列表的数据
     */
    private void bindDetails() {
        // A null or empty detail list skips everything below, so the list view keeps whatever
        // visibility the layout gave it.
        if (!ListUtils.isEmpty(manifest.detail)) {
            //设置details
            details = manifest.detail;
            detailList.setVisibility(View.VISIBLE);
            //没有公积金项时才需要合计
            boolean needTotal = true;
            Iterator<EntityBusinessSAIPaymentManifest> iterator = details.iterator();
            while (iterator.hasNext()) {
                EntityBusinessSAIPaymentManifest entity = iterator.next();
                if (TextUtils.equals(entity.insuranceTypeName, "公积金")) {
                    needTotal = false;
                    break;
                }
            }
            //若没有公积金项见加一个合计条目
            if (needTotal) {
                // Both sums are computed while details still holds only the original lines, and
                // the total row is added afterwards, so it never counts itself.
                EntityBusinessSAIPaymentManifest entityAgencyOrderDetailsItem = new EntityBusinessSAIPaymentManifest();
                entityAgencyOrderDetailsItem.insuranceTypeName = "合计";
                // E.g. individual amounts of 100.5 and 20.25 add up to 120.75 before
                // omit2DotAfterNumber is applied.
                entityAgencyOrderDetailsItem.individualMoney = sumPersonalMoney();
                entityAgencyOrderDetailsItem.companyMoney = sumCompanyMoney();
                MLog.i("AgencyPaymentDetailActivity", "setInfo entityAgencyOrderDetailsItem = " + entityAgencyOrderDetailsItem);
                details.add(entityAgencyOrderDetailsItem);
            }

            //绑定适配器
            PaymentManifestAdapter adapter = new PaymentManifestAdapter(detailList, details, R.layout.list_item_agency_order_details);
            detailList.setAdapter(adapter);
        }
    }

    private double sumPersonalMoney() {//计算所有人合计费用
        double sumPersonal = 0;
        // A null or empty list returns 0 directly, without going through omit2DotAfterNumber.
        if (ListUtils.isEmpty(details)) {
            return sumPersonal;
        }
        for (int index = 0; index < details.size(); index++) {   //这里从0开始，没有添加合计item
            sumPersonal += details.get(index).individualMoney;
        }
        // The raw sum goes through omit2DotAfterNumber before it is stored in the total row.
        return NumberUtils.omit2DotAfterNumber(sumPersonal);
    }

    private double sumCompanyMoney() {//计算所有企业缴费合计
        double sumCompany = 0;
        // Same guard as sumPersonalMoney: a null or empty list gives 0 without formatting.
        if (ListUtils.isEmpty(details)) {
            return sumCompany;
        }
        for (int index = 0; index < details.size(); index++) {
            sumCompany += details.get(index).companyMoney;
        }
        return NumberUtils.omit2DotAfterNumber(sumCompany);
    }
}
