/*
 * Prepares and submits an agency order for one insured employee, and fills the views of an
 * EnterpriseAgencyCreateOrderResultActivity. The constructor copies the employee id and name onto
 * the order. updateUI then chooses bizCode and the title from businessTypeFlag, fills in the
 * employee, city, base number, payment and deposit, and builds the tips text from descriptionsList
 * with a deduction deadline in front. saveOrder, loadSchemeListByCityId and loadInsuredDataInfo
 * send requests, and each request's callback is given this object and the activity.
 * preparePaymentDetailInfo needs toEntityCity, which only updateUI sets, so it does nothing until
 * updateUI has run and the city lookup has succeeded.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.Base64;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseUIEntity;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.dto.DtoSchemeList;
import com.talnetro.hrs100.dto.DtoUserFiles;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityPaymentDetail;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.network.SchemeOrderApi;
import com.talnetro.hrs100.observer.CompanyAccountManager;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.enterprise.EnterpriseServiceWebFragment;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseEmployeeDetailsActivity;

import java.util.Calendar;
import java.util.List;

class UIEntityCreateEnterpriseAgencyOrderResult extends BaseUIEntity
{
    public EnterpriseAgencyCreateOrderResultActivity activity;

    public EntityInsured entityInsured;
    public EntityAgencyOrder entityAgencyOrder;
    private DtoBaseNumberPaymentDetail dtoBaseNumberPaymentDetail;
    /**
     * Only 1, 2 and 3 are handled: they pick the biz code, the title, the create and scheme-load
     * API methods and the callback class. Any other value leaves bizCode null and makes saveOrder
     * and loadSchemeListByCityId do nothing.
     */
    public int businessTypeFlag;  //1、社保

    DtoUserFiles dtoUserFiles;
    /**
     * This class only reads it, in updateFileCount; a null or empty list shows an empty count
     * text.
     */
    public List<EntityFileDescription> fileList;
    String tips;
    /**
     * Each description holds Base64 text; updateTips uses only the entries whose isNees is true.
     */
    List<EntityDescription> descriptionsList;
    public String bizCode;
    DtoSchemeList dtoSchemeList;
    
    private final CityDatabase operateCitiesDatabase;
    /**
     * Set by updateUI from a database lookup by the order's toCityId; it stays null if no city is
     * found.
     */
    private EntityNewCity toEntityCity;
    /**
     * Created on first use and then reused by later preparePaymentDetailInfo calls, so its lists
     * are cleared before they are filled again.
     */
    private EntityPaymentDetail entityPaymentDetail;

    UIEntityCreateEnterpriseAgencyOrderResult(EnterpriseAgencyCreateOrderResultActivity activity,
                                              EntityInsured entityInsured, EntityAgencyOrder entityAgencyOrder,
                                              DtoBaseNumberPaymentDetail dtoBaseNumberPaymentDetail, int businessTypeFlag)
    {
        this.activity = activity;
        this.entityInsured = entityInsured;
        this.entityAgencyOrder = entityAgencyOrder;
        this.dtoBaseNumberPaymentDetail = dtoBaseNumberPaymentDetail;
        // The order object passed in is changed here, so the caller sees the employee id and name
        // on it; a null insured or order throws a NullPointerException.
        entityAgencyOrder.employeeId = entityInsured.employeeId;
        entityAgencyOrder.employeeName = entityInsured.name;
        this.businessTypeFlag = businessTypeFlag;
        operateCitiesDatabase = new CityDatabase(activity);
    }

    public void updateUI()
    {
        // There is no default branch, so an unknown flag keeps the previous bizCode and title.
        switch (businessTypeFlag)
        {
            case 1:
                bizCode = "BZ0001";
                activity.titleBar.setTitleText("创建社保订单");
                break;
            case 2:
                bizCode = "BZ0002";
                activity.titleBar.setTitleText("创建公积金订单");
                break;
            case 3:
                bizCode = "BZ0003";
                activity.titleBar.setTitleText("创建个税订单");
                break;
        }

        // The avatar shows the first character of the name; an empty name would throw from
        // substring.
        activity.insuredAvatarText.setText(entityInsured.name.substring(0, 1));
        activity.insuredNameText.setText(entityInsured.name);

        if (TextUtils.isEmpty(entityInsured.mobile))
        {
            activity.insuredPhoneText.setVisibility(View.GONE);
        } else
        {
            activity.insuredPhoneText.setVisibility(View.VISIBLE);
            activity.insuredPhoneText.setText(entityInsured.mobile);
        }

        if (TextUtils.isEmpty(entityInsured.identityCard))
        {
            activity.insuredIdNumText.setVisibility(View.GONE);
        } else
        {
            activity.insuredIdNumText.setVisibility(View.VISIBLE);
            activity.insuredIdNumText.setText(entityInsured.identityCard);
        }

        if (TextUtils.isEmpty(entityInsured.fromProvinceName) || TextUtils.isEmpty(entityInsured.fromCityName))
        {
            activity.insuredCityText.setVisibility(View.GONE);
        } else
        {
            String text = entityInsured.fromProvinceName + " " + entityInsured.fromCityName;
            // registeredResidenceId is a 1-based index into registered_nature, and 0 means no
            // suffix; for example, id 2 appends element 1 in brackets.
            if (entityInsured.registeredResidenceId != 0)
            {
                text += "[" + activity.getResources().getStringArray(R.array.registered_nature)[entityInsured.registeredResidenceId - 1] + "]";
            }
            activity.insuredCityText.setText(text);
            activity.insuredCityText.setVisibility(View.VISIBLE);
        }

        toEntityCity = operateCitiesDatabase.queryCity(entityAgencyOrder.toCityId, "");

        if (toEntityCity != null)
        {
            String cityText = toEntityCity.SecondName + " " + toEntityCity.Name;
            // The first-payment suffix applies only to flags 1 and 2 when isNew is 1; flag 3 never
            // shows it.
            if ((businessTypeFlag == 1 || businessTypeFlag == 2) && entityAgencyOrder.isNew == 1)
            {
                cityText += " (首次缴纳)";
            }
            activity.cityText.setText(cityText);
        }

        activity.baseNumberText.setText(NumberUtils.formatFloatNumber(entityAgencyOrder.socialSecurityNumber) + "元");

        activity.remarkText.setText(entityAgencyOrder.personalContact);

        // formatDeadline also parses this excuteDate, so it must look like "<year>年<month>月".
        activity.executeMonthText.setText(dtoBaseNumberPaymentDetail.excuteDate);
        activity.paymentText.setText(NumberUtils.formatFloatNumber(dtoBaseNumberPaymentDetail.payment) + "元");

        // An empty or null item list hides the expand button and disables the payment text, so
        // there is no breakdown to open.
        if (ListUtils.isEmpty(dtoBaseNumberPaymentDetail.itemList))
        {
            activity.expandButton.setVisibility(View.GONE);
            activity.paymentText.setEnabled(false);
        } else
        {
            activity.expandButton.setVisibility(View.VISIBLE);
            activity.paymentText.setEnabled(true);
        }

        updateTips();

        updateFileCount();

        if (dtoBaseNumberPaymentDetail.deposit != 0)
        {
            activity.cashDepositText.setText(NumberUtils.formatFloatNumber(dtoBaseNumberPaymentDetail.deposit) + "元");
            activity.cashDepositLayout.setVisibility(View.VISIBLE);
        } else
        {
            activity.cashDepositLayout.setVisibility(View.GONE);
        }
        // The total shows only the payment; the deposit shown above is not added to it.
        activity.totalMoneyText.setText("￥" + NumberUtils.formatFloatNumber(dtoBaseNumberPaymentDetail.payment));
    }

    private void updateFileCount()
    {
        if (!ListUtils.isEmpty(fileList))
        {
            int count = fileList.size();

            activity.relativeInfoText.setText(count + "份资料");
        } else
        {
            activity.relativeInfoText.setText("");
        }
    }

    private void updateTips()
    {
        // Reset on each call so repeated updates do not add to the old text.
        tips = "";
        try
        {
            if (!ListUtils.isEmpty(descriptionsList))
            {
                int size = descriptionsList.size();
                for (int i = 0; i < size; i++)
                {
                    EntityDescription descriptionBase64 = descriptionsList.get(i);
                    // The first needed description gets the deadline line in front; later ones are
                    // joined with <br>. For example, needed entries A and B give
                    // "deadline<br>A<br>B".
                    if (descriptionBase64.isNees)
                    {
                        if (TextUtils.isEmpty(tips))
                        {
                            tips = getDeadlineText() + "<br>";
                            // new String(byte[]) decodes with the platform default charset.
                            tips += new String(Base64.decode(descriptionBase64.description));
                        } else
                        {
                            tips += "<br>" + new String(Base64.decode(descriptionBase64.description));
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            MLog.e(UIEntityCreateEnterpriseAgencyOrderResult.class.getSimpleName(), "setTips" + e.toString());
        }

        // If no needed description produced text, the deadline is shown with the default business
        // description from resources, and the show-all button is hidden.
        if (TextUtils.isEmpty(tips))
        {
            tips = getDeadlineText() + "<br>";
            activity.showAllInfoButton.setVisibility(View.GONE);
            tips = tips + activity.getResources().getString(R.string.text_for_business_description);
            activity.tipsText.setText(Html.fromHtml(tips));
        } else
        {
            activity.showAllInfoButton.setVisibility(View.VISIBLE);
            activity.tipsText.setText(Html.fromHtml(tips));
        }
    }

    private String getDeadlineText()
    {
        String text = "";
        // deductionType -1, 0 and 1 map to month offsets +1, 0 and -1; any other value gives an
        // empty deadline.
        switch (activity.deductionType)
        {
            case -1:
                text = formatDeadline(dtoBaseNumberPaymentDetail.excuteDate, 1);
                break;
            case 0:
                text = formatDeadline(dtoBaseNumberPaymentDetail.excuteDate, 0);
                break;
            case 1:
                text = formatDeadline(dtoBaseNumberPaymentDetail.excuteDate, -1);
                break;
        }
        return text;
    }

    private String formatDeadline(String executeMonth, int offset)
    {
        String text = "";
        if (!TextUtils.isEmpty(executeMonth))
        {
            // Needs both 年 and 月 markers with digits between them; otherwise substring or
            // Integer.valueOf throws.
            String year = executeMonth.substring(0, executeMonth.indexOf("年"));
            String month = executeMonth.substring(executeMonth.indexOf("年") + 1, executeMonth.indexOf("月"));

            Calendar time = Calendar.getInstance();
            // Calendar months are 0-based, so the parsed month M lands on the 1st of month M+1.
            // Adding the offset and going back one day reaches the last day of month M plus the
            // offset. For example, "Y年1月" with offset -1 gives Feb 1, then Jan 1, then Dec 31 of
            // Y-1.
            time.set(Integer.valueOf(year), Integer.valueOf(month), 1);
            time.add(Calendar.MONTH, offset);
            time.add(Calendar.DAY_OF_YEAR, -1);
            MLog.i(UIEntityCreateEnterpriseAgencyOrderResult.class.getSimpleName(), "getTimeLimit time = " + time);
            // Only the year and month come from the calculation; the day shown is always
            // activity.endDay.
            text = "截止扣费日期：" + time.get(Calendar.YEAR) + "年" + (time.get(Calendar.MONTH) + 1) + "月" + activity.endDay + "日";
        }

        return text;
    }

    void saveOrder()
    {
        // Each case sends the order with the activity's tokenType through its own API method and
        // callback class.
        switch (businessTypeFlag)
        {
            case 1:  //创建社保订单
                SchemeOrderApi.getTimestamp().createSiOrder(activity.tokenType, entityAgencyOrder, new OrderResultRefreshCallback(this, activity));
                break;
            case 2:
                SchemeOrderApi.getTimestamp().createAfOrder(activity.tokenType, entityAgencyOrder, new OrderResultReloadCallback(this, activity));
                break;
            case 3:
                SchemeOrderApi.getTimestamp().createItOrder(activity.tokenType, entityAgencyOrder, new OrderResultSubmitCallback(this, activity));
                break;
        }
    }

    final void onSaveSucceeded()
    {
        // Asks for a fresh company account for the activity.
        CompanyAccountManager.getInstance().refreshCompanyAccount(activity);

        // Static flags are set on three other screen classes.
        EnterpriseEmployeeDetailsActivity.needReloadInsurance = true;
        EnterpriseOrderListIntroduceActivity.needRefresh = true;
        EnterpriseServiceWebFragment.needRefresh = true;

        DialogUtils2.showShortToast(activity, "已保存");

        // Activities are finished before the employee details screen is started.
        ActivityEventManager.getInstance().finishActivities();

        //跳转到员工详情界面
        activity.startActivity(new Intent(activity, EnterpriseEmployeeDetailsActivity.class).
                putExtra("employeeId", (int) entityAgencyOrder.employeeId).putExtra("acTag", "企业代理订单创建结果页面"));
    }

    void loadInsuredDataInfo()
    {
        // Asks for the files of the order's employee, using the employee id cast to int.
        NetworkUserAccount.getTimestamp().getUserFiles(activity.tokenType, (int) entityAgencyOrder.employeeId, 1, new OrderResultUserFilesCallback(this, activity));
    }

    public void preparePaymentDetailInfo()
    {
        // All three values must be present; toEntityCity is null until updateUI finds the city,
        // and then this method silently does nothing.
        if (entityInsured != null && dtoBaseNumberPaymentDetail != null && toEntityCity != null)
        {
            if (entityPaymentDetail == null)
            {
                entityPaymentDetail = new EntityPaymentDetail();
            }

            entityPaymentDetail.insureName = entityInsured.name;
            entityPaymentDetail.insureIdCard = entityInsured.identityCard;
            entityPaymentDetail.paymentTime = dtoBaseNumberPaymentDetail.excuteDate;
            entityPaymentDetail.paymentCity = toEntityCity.SecondName + " " + toEntityCity.Name;
            entityPaymentDetail.paymentBaseNumber = NumberUtils.formatFloatNumber(entityAgencyOrder.socialSecurityNumber) + "元";
            entityPaymentDetail.paymentMoney = "" + NumberUtils.formatFloatNumber(dtoBaseNumberPaymentDetail.payment);

            // Only the base-number list is filled again below; itemList is cleared and left empty.
            if (!ListUtils.isEmpty(entityPaymentDetail.itemList))
            {
                entityPaymentDetail.itemList.clear();
            }

            if (!ListUtils.isEmpty(entityPaymentDetail.entityBaseNumberPaymentDetailList))
            {
                entityPaymentDetail.entityBaseNumberPaymentDetailList.clear();
            }

            // The list from the DTO is added as is, so a null DTO itemList would throw.
            entityPaymentDetail.entityBaseNumberPaymentDetailList.addAll(dtoBaseNumberPaymentDetail.itemList);

            EnterpriseOrderPaymentDetailActivity.start(activity, entityPaymentDetail);
        }
    }

    void loadSchemeListByCityId(int cityId)
    {
        // The city id is passed through to the scheme-list API chosen by businessTypeFlag.
        switch (businessTypeFlag)
        {
            case 1:
                SchemeOrderApi.getTimestamp().loadSiSchemes(activity.tokenType, cityId, new OrderResultSchemeListCallback(this, activity));
                break;
            case 2:
                SchemeOrderApi.getTimestamp().loadAfSchemes(activity.tokenType, cityId, new OrderResultSchemeListCallbackB(this, activity));
                break;
            case 3:
                SchemeOrderApi.getTimestamp().loadItSchemes(activity.tokenType, cityId, new OrderResultSchemeListCallbackC(this, activity));
                break;
        }
    }

    final void updateSchemeName()
    {
        // With more than one scheme and a non-empty schemeName, the scheme row is shown. With more
        // than one scheme but an empty schemeName, the row keeps its current visibility. With one
        // scheme, no schemes or no list, the row is hidden.
        if (dtoSchemeList != null && !ListUtils.isEmpty(dtoSchemeList.itemList))
        {
            if (dtoSchemeList.itemList.size() > 1)
            {
                if (!TextUtils.isEmpty(entityAgencyOrder.schemeName))
                {
                    activity.schemeLayout.setVisibility(View.VISIBLE);
                    activity.schemeText.setText(entityAgencyOrder.schemeName);
                }
            } else
            {
                activity.schemeLayout.setVisibility(View.GONE);
            }
        } else
        {
            activity.schemeLayout.setVisibility(View.GONE);
        }
    }
}
