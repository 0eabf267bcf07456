/*
 * Shows the summary of an agency order before it is submitted. From here the user can submit it,
 * open the payment details, read the deposit note or the handling notes, and upload files for the
 * insured person. All data arrives through start(), which packs the insured record, order, payment
 * detail, description and file lists and two integers into the intent. initData unpacks them into
 * a UIEntityCreateEnterpriseAgencyOrderResult helper and has it load the schemes for the order's
 * city, load the insured data and update the views. A static needRefresh flag makes onResume
 * reload the insured data once each time it is set.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.ui.message.PreviewUploadFileActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.io.Serializable;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业代理订单创建结果页面
 */
public class EnterpriseAgencyCreateOrderResultActivity extends BaseActivity {
    /**
     * Static and shared by every instance. onResume clears it before reloading, so each time it is
     * set leads to exactly one reload.
     */
    public static boolean needRefresh = false;

    @ViewInject(R.id.textInsuredAvatar) public TextView insuredAvatarText;
    @ViewInject(R.id.textInsuredName) public TextView insuredNameText;
    @ViewInject(R.id.textInsuredPhone) public TextView insuredPhoneText;
    @ViewInject(R.id.textInsuredIdNum) public TextView insuredIdNumText;
    @ViewInject(R.id.textInsuredCity) public TextView insuredCityText;

    @ViewInject(R.id.textCity) public TextView cityText;
    @ViewInject(R.id.textExecuteMonth) public TextView executeMonthText;
    @ViewInject(R.id.textBaseNumber) public TextView baseNumberText;
    @ViewInject(R.id.textRemark) public TextView remarkText;
    @ViewInject(R.id.textPayment) public TextView paymentText;
    @ViewInject(R.id.textTotalMoney) public TextView totalMoneyText;
    @ViewInject(R.id.relativeTitle) public MyRelativeTitle titleBar;
    @ViewInject(R.id.btnExpand) public Button expandButton;//查看支出清单

    @ViewInject(R.id.relativeIdNum) public RelativeLayout idNumLayout;//身份证号
    @ViewInject(R.id.viewDivider) public View dividerView;//分隔线
    @ViewInject(R.id.relativeInsuredCity) public RelativeLayout insuredCityLayout;//地区

    @ViewInject(R.id.textInsuredInfo) public TextView fileCountText;

    @ViewInject(R.id.textTips) public TextView tipsText;
    @ViewInject(R.id.btnShowAllInfo) public Button showAllInfoButton;//查看办理须知
    @ViewInject(R.id.textScheme) public TextView schemeText;//方案
    @ViewInject(R.id.relativeScheme) public RelativeLayout schemeLayout;//方案

    @ViewInject(R.id.relativeCashDeposit) public RelativeLayout cashDepositLayout;//保证金
    @ViewInject(R.id.textCashDeposit) public TextView cashDepositText;

    @ViewInject(R.id.textMoreInfo) public TextView moreInfoText;
    @ViewInject(R.id.textRelativeInfo) public TextView relativeInfoText;

    private UIEntityCreateEnterpriseAgencyOrderResult orderResultHelper;
    private EntityInsured insured;
    private DtoBaseNumberPaymentDetail paymentDetail;
    /**
     * Passed through the intent, and 0 when the extra is absent. The same holds for deductionType.
     */
    public int endDay;
    public int deductionType;
    public ConstantTokenType tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
    /**
     * Tracks whether the extra insured rows are shown. The page starts collapsed.
     */
    public boolean expanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_order_create_result);
        subTag = "企业代理订单创建结果页面";
        init();
    }

    /**
     * The lists are cast to Serializable for the intent, so callers must pass a serializable
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void start(Context context, int businessTypeFlag, EntityInsured insured,
                              EntityAgencyOrder order, DtoBaseNumberPaymentDetail paymentDetail, List<EntityDescription> descriptions, List<EntityFileDescription> fileList, int endDay, int deductionType){
        Intent intent = new Intent(context, EnterpriseAgencyCreateOrderResultActivity.class);
        intent.putExtra("businessTypeFlag", businessTypeFlag);
        intent.putExtra("entity1", insured);
        intent.putExtra("entity2", order);
        intent.putExtra("entity3", paymentDetail);
        intent.putExtra("descriptionsList", (Serializable)descriptions);
        intent.putExtra("fileList", (Serializable)fileList);
        intent.putExtra("endDay", endDay);
        intent.putExtra("deductionType", deductionType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        int businessTypeFlag = intent.getIntExtra("businessTypeFlag", 0);
        // Only businessTypeFlag is checked. The order extra is dereferenced below, so start() must
        // be given a non-null order.
        if (businessTypeFlag == 0) {
            showLongToast("请选择您要缴纳的业务");
            finish();
            return;
        }
        needRefresh =false;
        ActivityEventManager.getInstance().addActivity(this);
        insured = (EntityInsured)intent.getSerializableExtra("entity1");
        EntityAgencyOrder order = (EntityAgencyOrder)intent.getSerializableExtra("entity2");
        paymentDetail = (DtoBaseNumberPaymentDetail)intent.getSerializableExtra("entity3");
        orderResultHelper = new UIEntityCreateEnterpriseAgencyOrderResult(this, insured, order, paymentDetail, businessTypeFlag);
        // Both lists are kept on the helper. The handling-notes button later forwards them to
        // BusinessDescriptionActivity.
        orderResultHelper.descriptionsList = (List<EntityDescription>)intent.getSerializableExtra("descriptionsList");
        orderResultHelper.fileList = (List<EntityFileDescription>)intent.getSerializableExtra("fileList");
        endDay = intent.getIntExtra("endDay", 0);
        deductionType = intent.getIntExtra("deductionType", 0);
        // Runs in this order: the scheme load for the order's toCityId, then the insured data
        // load, then the view update.
        orderResultHelper.loadSchemeListByCityId(order.toCityId);
        orderResultHelper.loadInsuredDataInfo();
        orderResultHelper.updateUI();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                orderResultHelper.saveOrder();
                break;
            case R.id.textPayment:
            // The payment text and the expand button both lead to the same helper call.
            case R.id.btnExpand:
                orderResultHelper.preparePaymentDetailInfo();
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeCashDeposit:
                // The deposit dialog opens only when the payment detail carries a non-empty
                // depositDes.
                if (paymentDetail != null && !TextUtils.isEmpty(paymentDetail.depositDes)) {
                    DialogUtils2.showMessageDialog(context, "保证金说明", paymentDetail.depositDes, "确定", null, new ResultBackClickListener(this), null);
                }
                break;
            case R.id.textMoreInfo:{
                // Collapsing hides the divider and both extra rows. Expanding always shows the
                // divider but each row only when its data exists; for example, the region row
                // needs both the province and the city name.
                if (expanded) { // 收起
                    expanded = false;
                    moreInfoText.setText("更多");
                    moreInfoText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_next_down_blue_nor,0);
                    dividerView.setVisibility(View.GONE);
                    idNumLayout.setVisibility(View.GONE);
                    insuredCityLayout.setVisibility(View.GONE);
                } else {// 展开
                    expanded = true;
                    dividerView.setVisibility(View.VISIBLE);
                    moreInfoText.setText("收起");
                    moreInfoText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_next_up_blue_nor,0);
                    if (insured != null && !TextUtils.isEmpty(insured.identityCard)) {
                        idNumLayout.setVisibility(View.VISIBLE);
                    }
                    if (insured != null && (!TextUtils.isEmpty(insured.fromProvinceName) && !TextUtils.isEmpty(insured.fromCityName))) {
                        insuredCityLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            case R.id.btnShowAllInfo: {
                // Opens the handling-notes page only once the helper's tips are set. It forwards
                // the extra keys that BusinessDescriptionActivity reads: fileList, descriptions,
                // entity1 for the order, and bizCode.
                if (orderResultHelper.tips != null) {
                    startActivity(new Intent(context, BusinessDescriptionActivity.class)
                            .putExtra("fileList", (Serializable)orderResultHelper.fileList)
                            .putExtra("descriptions", (Serializable) orderResultHelper.descriptionsList)
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("entity1", orderResultHelper.entityAgencyOrder)
                            .putExtra("bizCode",orderResultHelper.bizCode));
                }
            }
            break;
            case R.id.btnUploadFile: {
                // The upload page gets the insured employee id, cast to int, together with this
                // page's token type.
                if (insured != null) {
                    // 上传文件
                    startActivity(new Intent(context, PreviewUploadFileActivity.class)
                            .putExtra("employeeId", (int)insured.employeeId).putExtra("tokenType", tokenType));
                }
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData has already reset the flag, so the first resume after creation does not reload.
        // Later resumes reload only when the flag has been set again.
        if (needRefresh) {
            needRefresh = false;
            orderResultHelper.loadInsuredDataInfo();
        }
    }
}
