/*
 * Holds the state and view binding for one agency order's details screen, writing into view fields
 * of EnterpriseOrderDetailsActivity. The business type flag (1, 2 or 3) picks the title, the
 * deposit row, the API variant and the callback class for every request; any other flag makes
 * those switches do nothing. Each request hands a callback both this object and the activity.
 * updateUI fills the header, status, person and city rows, sets isShowDeadlineDate, canStop and
 * canCancel, and stores toEntityCity. Both updateDescriptionTips and preparePaymentDetailInfo
 * depend on those values, so updateUI has to run before them. The lists and DTO fields read by the
 * update methods are not assigned in this class.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.Base64;
import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseUIEntity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.dto.DtoAgencyNewOrderDetails;
import com.talnetro.hrs100.dto.DtoOrderDescription;
import com.talnetro.hrs100.dto.DtoSchemeList;
import com.talnetro.hrs100.dto.DtoUserFiles;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityBaseNumberPaymentDetail;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityOrderRefund;
import com.talnetro.hrs100.entity.EntityPaymentDetail;
import com.talnetro.hrs100.observer.CompanyAccountManager;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.network.SchemeOrderApi;
import com.talnetro.hrs100.ui.business.util.GeneralizeLoader;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.ui.enterprise.EnterpriseServiceWebFragment;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseEmployeeDetailsActivity;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.List;

class UIEntityEnterpriseAgencyOrderDetails extends BaseUIEntity {
    /**
     * Per-item payment breakdown. A null or empty list makes updateUI disable the payment row, and
     * a null list makes preparePaymentDetailInfo return without opening anything.
     */
    public List<EntityBaseNumberPaymentDetail> orderDetailsItemList;
    public List<EntityOrderRefund> entityOrderRefundList;
    public int businessTypeFlag;
    public EntityAgencyOrder entityAgencyOrder;
    /**
     * Copied from isRegistered on each updateUI. For flags 1 and 2 it decides whether the
     * pending-order button offers a stop request or a cancel.
     */
    public boolean isPastOrder;
    public String bizCode;
    /**
     * True only while the status is pending deduction or under review. It adds the
     * deduction-deadline line to the description text and triggers setAccountNum.
     */
    public boolean isShowDeadlineDate = false;
    /**
     * Never both true. Both are false unless the status is pending deduction or under review.
     */
    public boolean canStop, canCancel;
    //进入订单详情页面
    public EnterpriseOrderDetailsActivity activity;
    DtoSchemeList dtoSchemeList;
    public List<EntityDescription> descriptionsList;
    DtoOrderDescription dtoOrderDescription;
    public List<EntityFileDescription> fileList;
    EntityNewCity fromEntityCity;
    DtoUserFiles dtoUserFiles;
    DtoAgencyNewOrderDetails dtoAgencyOrderDetails;
    //城市数据库
    private CityDatabase operateCitiesDatabase;
    /**
     * Created on the first preparePaymentDetailInfo call and reused on later calls, which
     * overwrite its fields.
     */
    private EntityPaymentDetail entityPaymentDetail;
    /**
     * Set by updateUI from the city database. It is null if the lookup finds no city, and then
     * preparePaymentDetailInfo does nothing.
     */
    private EntityNewCity toEntityCity;
    String tips;

    /**
     * bizCode is only set for flags 1 to 3. Any other flag leaves it null, and
     * loadPaymentScheme passes it on as it is.
     */
    UIEntityEnterpriseAgencyOrderDetails(EnterpriseOrderDetailsActivity activity, EntityAgencyOrder entityAgencyOrder, int businessTypeFlag) {
        this.activity = activity;
        this.entityAgencyOrder = entityAgencyOrder;
        this.businessTypeFlag = businessTypeFlag;
        // The city database is opened once with the activity as context and serves both city
        // lookups in updateUI.
        operateCitiesDatabase = new CityDatabase(activity);
        if (businessTypeFlag == 1) {
            bizCode = "BZ0001";
        } else if (businessTypeFlag == 2) {
            bizCode = "BZ0002";
        } else if (businessTypeFlag == 3) {
            bizCode = "BZ0003";
        }
    }

    //刷新页面数据
    public void updateUI() {
        // A flag outside 1 to 3 leaves the title and deposit row unchanged. Only flags 1 and 2 can
        // show a deposit; the tax order type always hides it.
        switch (businessTypeFlag) {
            case 1:
                activity.titleTextView.setText("社保订单详情");
                // A zero deposit hides the row. Any other value is formatted and shown with the
                // yuan suffix.
                if (entityAgencyOrder.deposit != 0) {
                    activity.depositLayout.setVisibility(View.VISIBLE);
                    activity.depositText.setText(NumberUtils.formatFloatNumber(entityAgencyOrder.deposit) + "元");
                } else {
                    activity.depositLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                activity.titleTextView.setText("公积金订单详情");
                if (entityAgencyOrder.deposit != 0) {
                    activity.depositLayout.setVisibility(View.VISIBLE);
                    activity.depositText.setText(NumberUtils.formatFloatNumber(entityAgencyOrder.deposit) + "元");
                } else {
                    activity.depositLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                activity.titleTextView.setText("个税订单详情");
                activity.depositLayout.setVisibility(View.GONE);
                break;
        }

        activity.orderNumberText.setText(entityAgencyOrder.docNo);
        isPastOrder = entityAgencyOrder.isRegistered;

        int currentStatus = entityAgencyOrder.currentStatus;
        activity.orderStatusText.setText(entityAgencyOrder.currentStatusName);
        activity.orderStatusText.setVisibility(View.VISIBLE);
        // Only these two statuses get an action button. Every other status hides it and clears
        // both action flags.
        if (currentStatus == ConstantsState.AgencyOrderType.待扣费.id || currentStatus == ConstantsState.AgencyOrderType.审核中.id) {
            isShowDeadlineDate = true;
            activity.operateButton.setVisibility(View.VISIBLE);
            // Tax orders can only be cancelled. For the other two types, a registered order
            // becomes a stop request and an unregistered one becomes a cancel.
            if (businessTypeFlag == 3) {
                canStop = false;
                canCancel = true;
                activity.operateButton.setText("取消订单");
            } else {
                if (isPastOrder) {
                    //更新订单状态--->申请停缴
                    canStop = true;
                    canCancel = false;
                    activity.operateButton.setText("申请停缴");
                } else {
                    //更新订单状态--->取消订单
                    canStop = false;
                    canCancel = true;
                    activity.operateButton.setText("取消订单");
                }
            }
        } else {
            activity.operateButton.setVisibility(View.GONE);
            isShowDeadlineDate = false;
            canStop = false;
            canCancel = false;
        }
        //根据订单状态设置状态文字样式
        StatusViewStyler.setAgencyOrderTextColor(activity, currentStatus, activity.orderStatusText);
        //个人信息设置
        activity.avatarText.setText(TextUtils.isEmpty(entityAgencyOrder.personalName) ? "" : entityAgencyOrder.personalName.substring(0, 1));
        activity.nameText.setText(entityAgencyOrder.personalName);
        if (TextUtils.isEmpty(entityAgencyOrder.personalMobile)) {
            activity.mobileText.setVisibility(View.GONE);
        } else {
            activity.mobileText.setVisibility(View.VISIBLE);
            activity.mobileText.setText(entityAgencyOrder.personalMobile);
        }
        if (TextUtils.isEmpty(entityAgencyOrder.personalIdCardNo)) {
            activity.idCardText.setVisibility(View.GONE);
        } else {
            activity.idCardText.setVisibility(View.VISIBLE);
            activity.idCardText.setText(entityAgencyOrder.personalIdCardNo);
        }
        // Looked up by id with an empty second argument, then shown as "SecondName Name". If no
        // city is found, the row is hidden.
        fromEntityCity = operateCitiesDatabase.queryCity(entityAgencyOrder.fromCityId, "");
        if (fromEntityCity != null) {
            String fromCityName = fromEntityCity.SecondName + " " + fromEntityCity.Name;
            // regResidenceProperty is a 1-based index into the registered_nature array, and 0
            // means no label. For example, 2 reads element index 1 and appends it in parentheses.
            if (entityAgencyOrder.regResidenceProperty != 0) {
                String fromCityRegisterNature = activity.getResources().getStringArray(R.array.registered_nature)[entityAgencyOrder.regResidenceProperty - 1];
                fromCityName = fromCityName + "(" + fromCityRegisterNature + ")";
            }
            activity.fromCityText.setText(fromCityName);
            activity.fromCityText.setVisibility(View.VISIBLE);
        } else {
            activity.fromCityText.setVisibility(View.GONE);
        }
        // If this lookup fails, toCityText keeps whatever text it had and toEntityCity stays null.
        toEntityCity = operateCitiesDatabase.queryCity(entityAgencyOrder.toCityId, "");
        if (toEntityCity != null) {
            String toCityName = toEntityCity.SecondName + " " + toEntityCity.Name;
            // The first-payment suffix is added only for flags 1 and 2 when isNew equals 1.
            if ((businessTypeFlag == 1 || businessTypeFlag == 2) && entityAgencyOrder.isNew == 1) {
                toCityName = toCityName + " (首次缴纳)";
            }
            activity.toCityText.setText(toCityName);
        }
        activity.baseNumberText.setText(NumberUtils.formatFloatNumber(entityAgencyOrder.socialSecurityNumber) + "元");
        activity.contactText.setText(TextUtils.isEmpty(entityAgencyOrder.personalContact) ? "" : entityAgencyOrder.personalContact);
        // The year and month are joined with the Chinese unit characters, with no zero padding on
        // the month.
        activity.paymentMonthText.setText(entityAgencyOrder.excuteYear + "年" + entityAgencyOrder.excuteMonth + "月");

        activity.paymentText.setText(NumberUtils.formatFloatNumber(entityAgencyOrder.payment) + "元");
        // The list is read as it stands when updateUI runs. If it is filled later, the payment row
        // stays disabled until updateUI runs again.
        if (ListUtils.isEmpty(orderDetailsItemList)) {
            activity.paymentDetailArrow.setVisibility(View.GONE);
            activity.paymentText.setEnabled(false);
        } else {
            activity.paymentDetailArrow.setVisibility(View.VISIBLE);
            activity.paymentText.setEnabled(true);
        }

        // isShowDeadlineDate was just set from the status above. updateDescriptionTips reads it
        // too, so it shows the deadline line only if it runs after this method.
        if (isShowDeadlineDate) {
            setAccountNum();
        } else {
            activity.accountTipView.setVisibility(View.GONE);
        }
        // Every updateUI call starts a new user-files request for the employee. employeeId is cast
        // to int for that request.
        loadInsuredDataInfo();
    }

    public void setAccountNum() {
        if (BaseApplication.savedLatitude >= BaseApplication.savedLongitude) {
            activity.accountTipView.setVisibility(View.GONE);
        } else {
            activity.accountTipView.setVisibility(View.VISIBLE);
        }
    }

    //取消订单
    void cancelOrder() {
        // Each flag sends orderId and versions to its own cancel endpoint. Flags 1 and 2 share one
        // callback class and the tax order type uses another. Any other flag sends nothing.
        switch (businessTypeFlag) {
            case 1:
                OrderApi.getTimestamp().cancelSiOrder(activity.tokenType, entityAgencyOrder.orderId, entityAgencyOrder.versions, new CancelOrderCallback(this, activity));
                break;
            case 2:
                OrderApi.getTimestamp().cancelAfOrder(activity.tokenType, entityAgencyOrder.orderId, entityAgencyOrder.versions, new CancelOrderCallback(this, activity));
                break;
            case 3:
                OrderApi.getTimestamp().cancelItOrder(activity.tokenType, entityAgencyOrder.orderId, entityAgencyOrder.versions, new CancelOrderRefreshCallback(this, activity));
                break;
        }
    }

    //订单状态变更后通知相关页面刷新并关闭当前页面
    final void refreshAndFinish() {
        // Refreshes the company account and raises the static refresh flags of four other screens,
        // then closes this screen.
        CompanyAccountManager.getInstance().refreshCompanyAccount((Context) activity);
        EnterpriseEmployeeDetailsActivity.needReloadInsurance = true;
        EnterpriseOrderListIntroduceActivity.needRefresh = true;
        EnterpriseAgencyOrderListActivity.needRefresh = true;
        EnterpriseServiceWebFragment.needRefresh = true;
        activity.finish();
    }

    //申请停缴
    void stopOrder() {
        // Same dispatch pattern as cancelOrder, but each of the three flags has its own callback
        // class.
        switch (businessTypeFlag) {
            case 1:
                OrderApi.getTimestamp().requestSiStopOrder(activity.tokenType, entityAgencyOrder.orderId, entityAgencyOrder.versions, new StopPaymentCallback(this, activity));
                break;
            case 2:
                OrderApi.getTimestamp().requestAfStopOrder(activity.tokenType, entityAgencyOrder.orderId, entityAgencyOrder.versions, new StopPaymentRefreshCallback(this, activity));
                break;
            case 3:
                OrderApi.getTimestamp().requestItStopOrder(activity.tokenType, entityAgencyOrder.orderId, entityAgencyOrder.versions, new StopPaymentResultCallback(this, activity));
                break;
        }
    }

    //订单详情请求数据
    void loadOrderDetails() {
        // Requests the order detail for the order id, with a separate callback class for each
        // flag.
        switch (businessTypeFlag) {
            case 1:
                SchemeOrderApi.getTimestamp().getSiOrderDetail(activity.tokenType, entityAgencyOrder.orderId, new OrderDetailsCallback(this, activity));
                break;
            case 2:
                SchemeOrderApi.getTimestamp().getAfOrderDetail(activity.tokenType, entityAgencyOrder.orderId, new OrderDetailsRefreshCallback(this, activity));
                break;
            case 3:
                SchemeOrderApi.getTimestamp().getItOrderDetail(activity.tokenType, entityAgencyOrder.orderId, new OrderDetailsReloadCallback(this, activity));
                break;
        }
    }

    //通过个人Id获取到个人的资料
    void loadInsuredDataInfo() {
        NetworkUserAccount.getTimestamp().
                getUserFiles(activity.tokenType, (int) entityAgencyOrder.employeeId, 1, new DetailUserFilesCallback(this, activity));
    }

    /**
     * Loads the scheme list for the given scheme id. The endpoint and callback class are chosen by
     * flag.
     */
    final void loadOrderDetailsById(int schemeOfId) {
        switch (businessTypeFlag) {
            case 1:
                SchemeOrderApi.getTimestamp().loadSiSchemes(activity.tokenType, schemeOfId, new DetailSchemeListCallback(this, activity));
                break;
            case 2:
                SchemeOrderApi.getTimestamp().loadAfSchemes(activity.tokenType, schemeOfId, new DetailSchemeListCallbackB(this, activity));
                break;
            case 3:
                SchemeOrderApi.getTimestamp().loadItSchemes(activity.tokenType, schemeOfId, new DetailSchemeListCallbackC(this, activity));
                break;
        }
    }

    //方案多于一个时展示方案名称
    final void updateSchemeName() {
        // With more than one scheme and a non-empty schemeName, the scheme row is shown. With more
        // than one scheme and an empty name, its visibility is left as it was. With zero or one
        // scheme, or no list at all, the row is hidden.
        if (dtoSchemeList != null && !ListUtils.isEmpty(dtoSchemeList.itemList)) {
            if (dtoSchemeList.itemList.size() > 1) {
                if (!TextUtils.isEmpty(entityAgencyOrder.schemeName)) {
                    activity.schemeLayout.setVisibility(View.VISIBLE);
                    activity.schemeNameText.setText(entityAgencyOrder.schemeName);
                }
            } else {
                activity.schemeLayout.setVisibility(View.GONE);
            }
        } else {
            activity.schemeLayout.setVisibility(View.GONE);
        }
    }

    public void loadUrl() {

        // Flags outside 1 to 3 pass an empty business key to the loader.
        String businessType = "";
        switch (businessTypeFlag) {
            case 1:
                businessType = "Si_OrderDetails";
                break;
            case 2:
                businessType = "Af_OrderDetails";
                break;
            case 3:
                businessType = "It_OrderDetails";
                break;
        }
        GeneralizeLoader.getInstance().loadGeneralize(activity, businessType, 3, activity.generalizeContainer);
    }

    //获取订单退款列表
    final void loadOrderPaymentItems(int schemeId) {
        // Queries refunds by scheme id and the order's docNo, with both paging-style arguments
        // passed as 0.
        SchemeOrderApi.getTimestamp().loadOrderRefunds(schemeId, 0, 0, entityAgencyOrder.docNo, new OrderRefundListCallback(this, activity));
    }

    //请求订单描述
    final void loadPaymentScheme() {
        // The description request is keyed by business code, scheme id and the order's execution
        // year and month.
        SchemeOrderApi.getTimestamp().loadOrderDescription(activity.tokenType, bizCode, entityAgencyOrder.schemeId, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new OrderDescriptionCallback(this, activity));
    }


    final void updateFileCount() {
        // A null or empty file list clears the text. Otherwise the count is shown, for example 3
        // files gives "3份资料".
        if (!ListUtils.isEmpty(fileList)) {
            int listSize = fileList.size();
            activity.relativeInfoText.setText(listSize + "份资料");
        } else {
            activity.relativeInfoText.setText("");
        }
    }

    //业务说明
    final void updateDescriptionTips() {
        // Reset on every call, so repeated calls never pile up text.
        tips = "";
        // An exception from decoding or date formatting is logged, and the tips built up to that
        // point are kept.
        try {
            if (!ListUtils.isEmpty(descriptionsList)) {
                int listSize = descriptionsList.size();
                for (int i = 0; i < listSize; i++) {
                    EntityDescription descriptionEntity = descriptionsList.get(i);
                    // Only entries flagged isNees are used, and each one is Base64-decoded. The
                    // first gets the deadline line in front when isShowDeadlineDate is set, and
                    // later ones are joined with <br>. For example, flagged entries A and B with
                    // the deadline on give "deadline<br>A<br>B".
                    if (descriptionEntity.isNees) {
                        if (TextUtils.isEmpty(tips)) {
                            if (isShowDeadlineDate) {
                                tips = "截止扣费日期：" + DateUtils.formatStringDate(ServiceDateUtils.getDate(entityAgencyOrder.dueDate)) + "<br>";
                            }
                            tips = tips + (new String(Base64.decode(descriptionEntity.description)));
                        } else {
                            tips = tips + "<br>" + new String(Base64.decode(descriptionEntity.description));
                        }
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("UIEntityAgencyOrderDetails", "setBusinessInfo" + e.toString());
        }
        // With no usable description, the text falls back to the optional deadline line plus the
        // default business description string, and the "more" view is hidden.
        if (TextUtils.isEmpty(tips)) {
            if (isShowDeadlineDate) {
                tips = "截止扣费日期：" + DateUtils.formatStringDate(ServiceDateUtils.getDate(entityAgencyOrder.dueDate)) + "<br>";
            }
            activity.descriptionMoreView.setVisibility(View.GONE);
            tips = tips + activity.getResources().getString(R.string.text_for_business_description);
            // Html.fromHtml is what turns the <br> separators into line breaks.
            activity.descriptionText.setText(Html.fromHtml(tips));
        } else {
            activity.descriptionMoreView.setVisibility(View.VISIBLE);
            activity.descriptionText.setText(Html.fromHtml(tips));
        }
    }

    void preparePaymentDetailInfo() {
        // Returns silently if updateUI has not set toEntityCity or the item list is still null, so
        // no detail screen opens.
        if (entityAgencyOrder == null || toEntityCity == null || orderDetailsItemList == null) {
            return;
        }
        //复制对象的属性
        if (entityPaymentDetail == null) {
            entityPaymentDetail = new EntityPaymentDetail();
        }
        entityPaymentDetail.insureName = entityAgencyOrder.personalName;
        entityPaymentDetail.insureIdCard = entityAgencyOrder.personalIdCardNo;
        entityPaymentDetail.paymentTime = entityAgencyOrder.excuteYear + "年" + entityAgencyOrder.excuteMonth + "月";
        entityPaymentDetail.paymentCity = toEntityCity.SecondName + " " + toEntityCity.Name;
        entityPaymentDetail.paymentBaseNumber = NumberUtils.formatFloatNumber(entityAgencyOrder.socialSecurityNumber) + "元";
        entityPaymentDetail.paymentMoney = "" + NumberUtils.formatFloatNumber(entityAgencyOrder.payment);

        // Clears item rows left from an earlier call on the reused object.
        if (!ListUtils.isEmpty(entityPaymentDetail.itemList)) {
            entityPaymentDetail.itemList.clear();
        }
        // The base-number list is refilled from the current items only when there are any.
        if (!ListUtils.isEmpty(orderDetailsItemList)) {
            if (!ListUtils.isEmpty(entityPaymentDetail.entityBaseNumberPaymentDetailList)) {
                entityPaymentDetail.entityBaseNumberPaymentDetailList.clear();
            }
            entityPaymentDetail.entityBaseNumberPaymentDetailList.addAll(orderDetailsItemList);
        }

        //entityPaymentDetail已经封装好了，直接启动界面
        EnterpriseOrderPaymentDetailActivity.start(activity, entityPaymentDetail);
    }
}
