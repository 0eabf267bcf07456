/*
 * Shows the details of one agency order for an enterprise account. Loading and filling most fields
 * is handed to UIEntityEnterpriseAgencyOrderDetails, which receives this activity, the order from
 * the intent and the business type. The activity itself handles clicks: cancel or stop dialogs,
 * the deposit note, expanding extra insured info, and opening the account, description, upload
 * preview and refund screens. Each resume refreshes the message badge, and it reloads insured data
 * when needReload is set. initData registers with CompanyAccountManager and onDestroy unregisters
 * it. An account change updates only the account number, and only when the details object shows a
 * deadline date.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.observer.CompanyAccountListener;
import com.talnetro.hrs100.observer.CompanyAccountManager;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.ui.message.PreviewUploadFileActivity;
import com.talnetro.hrs100.view.BaseWebView;

import java.io.Serializable;

import org.xutils.view.annotation.ViewInject;

public class EnterpriseOrderDetailsActivity extends BaseActivity implements CompanyAccountListener {

    /**
     * Static, so another screen can ask for a reload. onResume clears it and reloads the insured
     * data once.
     */
    public static boolean needReload = false;
    @ViewInject(R.id.imageMessagePrompt)
    private ImageView messagePromptImage;
    /**
     * These view fields are public, so code outside this class, such as the details object that
     * receives this activity, can set them.
     */
    @ViewInject(R.id.textOrderId)
    public TextView orderNumberText;
    @ViewInject(R.id.textOrderStatus)
    public TextView orderStatusText;
    @ViewInject(R.id.textInsuredAvatar)
    public TextView avatarText;
    @ViewInject(R.id.textInsuredName)
    public TextView nameText;
    @ViewInject(R.id.textInsuredPhone)
    public TextView mobileText;
    @ViewInject(R.id.textInsuredIdNum)
    public TextView idCardText;
    @ViewInject(R.id.textInsuredCity)
    public TextView fromCityText;
    @ViewInject(R.id.textCity)
    public TextView toCityText;
    @ViewInject(R.id.textExecuteMonth)
    public TextView paymentMonthText;
    @ViewInject(R.id.textBaseNumber)
    public TextView baseNumberText;
    @ViewInject(R.id.textRemark)
    public TextView contactText;
    @ViewInject(R.id.textPayment)
    public TextView paymentText;
    /**
     * A single button serves both cancel and stop. onClick picks the dialog from the canCancel and
     * canStop flags.
     */
    @ViewInject(R.id.btnCancel)
    public Button operateButton;
    /**
     * Despite its field name, it is the pay button, and it opens the enterprise account screen.
     */
    @ViewInject(R.id.btnPay)
    public Button accountTipView;
    @ViewInject(R.id.textTitle)
    public TextView titleTextView;
    @ViewInject(R.id.btnExpand)
    public Button paymentDetailArrow;

    @ViewInject(R.id.relativeIdNum)
    public RelativeLayout idNumLayout;
    @ViewInject(R.id.viewDivider)
    public View dividerView;
    @ViewInject(R.id.relativeInsuredCity)
    public RelativeLayout insuredCityLayout;
    @ViewInject(R.id.textInsuredInfo)
    public TextView fileCountText;

    @ViewInject(R.id.textTips)
    public TextView descriptionText;
    @ViewInject(R.id.btnShowAllInfo)
    public Button descriptionMoreView;
    @ViewInject(R.id.textMoreInfo)
    public TextView moreInfoText;
    @ViewInject(R.id.textScheme)
    public TextView schemeNameText;

    @ViewInject(R.id.relativeScheme)
    public RelativeLayout schemeLayout;
    @ViewInject(R.id.relativeCashDeposit)
    public RelativeLayout depositLayout;
    @ViewInject(R.id.textCashDeposit)
    public TextView depositText;

    @ViewInject(R.id.webView)
    public BaseWebView generalizeContainer;

    @ViewInject(R.id.relativeRefund)
    public RelativeLayout refundView;
    @ViewInject(R.id.textRefund)
    public TextView refundAmountText;

    @ViewInject(R.id.textRelativeInfo)
    public TextView relativeInfoText;

    /**
     * Always the enterprise token. It is passed on to the upload preview screen.
     */
    public ConstantTokenType tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
    private CompanyAccountManager orderDataManager;

    /**
     * Created in initData. onClick, onResume and onCompanyAccountChanged all use it, so it must
     * exist once initData has run.
     */
    UIEntityEnterpriseAgencyOrderDetails orderDetails;
    /**
     * Tracks the more-info section, which starts collapsed. Each textMoreInfo click flips it.
     */
    private boolean expanded = false;

    private int businessType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_order_details);
        subTag = "企业代理订单详情页面";
        init();
    }


    public static void start(Context context, int businessType, EntityAgencyOrder entityAgencyOrder) {
        Intent intent = new Intent(context, EnterpriseOrderDetailsActivity.class);
        intent.putExtra("entity1", entityAgencyOrder);
        intent.putExtra("businessTypeFlag", businessType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        businessType = intent.getIntExtra("businessTypeFlag", 0);
        // A missing extra gives 0, which shows a toast and finishes the screen.
        if (businessType == 0) {
            showLongToast("请选择您要查询的订单");
            finish();
        }
        needReload = false;
        orderDataManager = CompanyAccountManager.getInstance();
        // Paired with removeListener in onDestroy, so the manager stops notifying this activity
        // once it is destroyed.
        orderDataManager.addListener(this);
        EntityAgencyOrder entityAgencyOrder = (EntityAgencyOrder) intent.getSerializableExtra("entity1");
        orderDetails = new UIEntityEnterpriseAgencyOrderDetails(EnterpriseOrderDetailsActivity.this, entityAgencyOrder, businessType);
        // Starts the order load. The results are written by the details object.
        orderDetails.loadOrderDetails();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textPayment:
            // The payment text and the expand arrow both lead to the same payment detail step.
            case R.id.btnExpand:
                orderDetails.preparePaymentDetailInfo();
                break;

            case R.id.btnCancel:
                //取消订单
                if (orderDetails.canCancel) {
                    DialogUtils2.showMessageDialog(context, "取消订单",
                            "取消操作不可逆转，如有需要，请重新创建订单。\n是否立即取消？", "立即取消", "稍后再说", new CancelOrderClickListener(this), null);
                } else if (orderDetails.canStop) {
                    DialogUtils2.showMessageDialog(context, "申请停缴",
                            "该操作并不会对您当前的订单状态造成影响，我们会尽快与您联系确认，请您耐心等待。\n是否申请停缴？", "申请停缴", "稍后再说", new StopOrderClickListener(this), null);
                }
                break;

            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnPay:
                startActivity(new Intent(context, EnterpriseAccountActivity.class));
                break;

            case R.id.relativeCashDeposit:
                // The deposit note dialog opens only when the order exists and has a non-empty
                // depositDes. Its single button uses DefaultOrderClickListener.
                if (orderDetails.entityAgencyOrder != null) {
                    if (!TextUtils.isEmpty(orderDetails.entityAgencyOrder.depositDes)) {
                        DialogUtils2.showMessageDialog(context, "保证金说明", orderDetails.entityAgencyOrder.depositDes
                                , "确定", null, new DefaultOrderClickListener(this), null);
                    }
                }
                break;

            case R.id.buttonConsult:
                EnterConversationHelper.getInstance().startConversation(EnterpriseOrderDetailsActivity.this);
                break;

            case R.id.textMoreInfo:
                // Collapsing always hides the ID-number and city rows. Expanding shows each row
                // only when its data exists: a non-empty ID card number, or a from-city with both
                // SecondName and Name.
                if (expanded) {
                    expanded = false;
                    moreInfoText.setText("更多");
                    moreInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_down_blue_nor, 0);
                    dividerView.setVisibility(View.GONE);
                    idNumLayout.setVisibility(View.GONE);
                    insuredCityLayout.setVisibility(View.GONE);
                } else {
                    expanded = true;
                    dividerView.setVisibility(View.VISIBLE);
                    moreInfoText.setText("收起");
                    moreInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_up_blue_nor, 0);
                    if (orderDetails.entityAgencyOrder != null && !TextUtils.isEmpty(orderDetails.entityAgencyOrder.personalIdCardNo)) {
                        idNumLayout.setVisibility(View.VISIBLE);
                    }
                    if (orderDetails.fromEntityCity != null && !TextUtils.isEmpty(orderDetails.fromEntityCity.SecondName) && !TextUtils.isEmpty(orderDetails.fromEntityCity.Name)) {
                        insuredCityLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.btnShowAllInfo:
                // Opens the description page only when tips is non-null. It passes the file and
                // description lists as Serializable extras, together with the token, the order and
                // bizCode.
                if (orderDetails.tips != null) {
                    startActivity(new Intent(context, BusinessDescriptionActivity.class)
                            .putExtra("fileList", (Serializable) orderDetails.fileList)
                            .putExtra("descriptions", (Serializable) orderDetails.descriptionsList)
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("entity1", orderDetails.entityAgencyOrder).putExtra("bizCode", orderDetails.bizCode));
                }
                break;

            case R.id.btnUploadFile:
                if (orderDetails.entityAgencyOrder != null) {
                    // The employee id is narrowed to int for the extra, and the enterprise token
                    // type goes with it.
                    startActivity(new Intent(context, PreviewUploadFileActivity.class).putExtra("employeeId", (int) orderDetails.entityAgencyOrder.employeeId).putExtra("tokenType", tokenType));
                }
                break;

            case R.id.relativeRefund:
                // The refund list opens only when there is at least one refund entry. The business
                // type is passed along.
                if (!ListUtils.isEmpty(orderDetails.entityOrderRefundList)) {
                    startActivity(new Intent(context, RefundListActivity.class).putExtra("entity1", (Serializable) orderDetails.entityOrderRefundList).putExtra("businessTypeFlag", businessType));
                }
                break;
        }
    }

    /**
     * The badge shows only when a cached count exists and socialmsgcount is non-zero. A missing
     * cache entry hides it.
     */
    protected void refreshMessageBadge() {
        EntityMessageCount entityMessageCount = MessageCountCache.getInstance().getMessageCount();
        if (entityMessageCount != null && entityMessageCount.socialmsgcount != 0) {
            messagePromptImage.setVisibility(View.VISIBLE);
        } else {
            messagePromptImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so count changes made on other screens show when the user returns.
        refreshMessageBadge();
        if (needReload) {
            // The flag is cleared before reloading, so one request to reload causes one reload.
            needReload = false;
            orderDetails.loadInsuredDataInfo();
        }
    }

    @Override
    public void onCompanyAccountChanged() {
        // Only the account number is refreshed, and only when the details object reports that the
        // deadline date is shown.
        if (orderDetails.isShowDeadlineDate) {
            orderDetails.setAccountNum();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener made in initData.
        orderDataManager.removeListener(this);
    }
}
