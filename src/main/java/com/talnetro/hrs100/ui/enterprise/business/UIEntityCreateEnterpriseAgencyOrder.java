/*
 * Holds the state and step logic behind the create-agency-order screen, writing results straight
 * into the activity's views and into one EntityAgencyOrder that is passed on at the end. The
 * business type flag (1, 2 or 3) picks the per-type texts, API call and callback object at each
 * stage. The stages run as: pick a city (or fall back to a default city id), load the scheme list,
 * pick a scheme, load its service configuration, derive the selectable payment months, load
 * base-number data, then validate the input and request the payment detail. Each request gets a
 * callback object holding this entity and the activity. navigateToResult hands everything gathered
 * to the result screen. The insured person must be set before updateUI or newCalculation run,
 * since both read it without a null check.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseUIEntity;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoBaseNumAndDescribe;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.dto.DtoSchemeList;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityBaseNum;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityRadio;
import com.talnetro.hrs100.entity.EntityScheme;
import com.talnetro.hrs100.entity.EntityServiceConfiguration;
import com.talnetro.hrs100.network.CityApi;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.SchemeOrderApi;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.other.DefaultCityResolver;

import java.util.Calendar;
import java.util.List;

/**
 * Description:制定下单参数
 */
public class UIEntityCreateEnterpriseAgencyOrder extends BaseUIEntity {

    /**
     * Owning screen; every view this class changes and the tokenType sent with each request come
     * from here.
     */
    public EnterpriseAgencyCreateOrderActivity activity;

    /**
     * Scheme currently in use; 0 means none is chosen, which loadNewServiceConfig and
     * newCalculation both refuse.
     */
    public int chooseSchemeId;

    //社保方案->人员信息
    public EntityInsured entityInsured;
    //添加到订单中的信息
    public EntityAgencyOrder entityAgencyOrder;

    /**
     * Only read when no preset city exists for the business type, to resolve a default city id.
     */
    final CityDatabase operateCitiesDatabase;
    public int businessTypeFlag;
    /**
     * Supplies the minNumber/maxNumber bounds newCalculation checks the entered base against;
     * newCalculation stops if it is still null.
     */
    public EntityBaseNum numbers;///缴费基数

    /**
     * 方案列表
     */
    public String[] schemeArray;
    /**
     * Parallel to schemeArray: index i holds the id of the scheme whose name sits at
     * schemeArray[i]. Both are filled only when the list does not hold exactly one entry.
     */
    public int[] schemeIdArray;
    //==服务信息==========================================================
    public EntityServiceConfiguration entityServiceConfiguration;
    /**
     * Set by calcMonth from the new or transfer-in fields of the service configuration, and
     * forwarded unchanged to the result screen together with deadlineType.
     */
    private int deadlineDay;//最晚扣款日
    private int deadlineType;//类型

    /**
     * Other flag values leave this null, because the switch in the constructor has no default
     * branch.
     */
    private String bizCode;//业务码: 保险BZ0001 公积金BZ0002 个税BZ0003

    //==服务配置==========================================================
    public String[] executeYearList = new String[6];
    /**
     * executeYearList and executeMonthList run parallel to monthArray: entry i is the year and the
     * 1-based month behind label i, all six filled by calcMonth.
     */
    public String[] executeMonthList = new String[6];
    /**
     * Scratch output of computeMonthLabel; each call overwrites both fields, and calcMonth reads
     * them right after each call.
     */
    private int calcYear;
    private int calcMonth;
    /**
     * Six consecutive month labels, starting at the first month a payment can still take effect.
     */
    public String[] monthArray;//动态月份

    public DtoBaseNumAndDescribe dtoBaseNumAndDescribe;
    public List<EntityDescription> descriptions;
    EntityRadio entityRadio;
    /**
     * Default 0 counts as "not supported": for type 2, newCalculation refuses to go on while
     * either ratio is 0.
     */
    public double personRadio = 0;
    public double companyRadio = 0;

    List<EntityFileDescription> fileList;

    /**
     * @param businessTypeFlag 业务类型 1 社保 2 公积金 3 个税
     */
    public UIEntityCreateEnterpriseAgencyOrder(EnterpriseAgencyCreateOrderActivity activity, int businessTypeFlag) {
        // The order object is created up front so later stages can write city, month and scheme
        // into it before any calculation happens.
        this.activity = activity;
        this.businessTypeFlag = businessTypeFlag;
        entityAgencyOrder = new EntityAgencyOrder();
        operateCitiesDatabase = new CityDatabase(this.activity);

        // Maps the flag to the business code noted on the field; the code is kept for the lifetime
        // of this object.
        switch (businessTypeFlag) {
            case 1://社保
                bizCode = "BZ0001";
                break;
            case 2://公积金
                bizCode = "BZ0002";
                break;
            case 3://个税
                bizCode = "BZ0003";
                break;
        }
    }

    /**
     * 根据订单类型,改变界面ui(标题,说明等文案)
     */
    public void updateUI() {
        // Types 1 and 2 show the first-pay section and a tip button whose message ends with the
        // customer-service phone from app preferences. Type 3 hides both and shows its own tip
        // text instead.
        switch (this.businessTypeFlag) {
            case 1://社保-------------------------------------------
                activity.firstPayLayout.setVisibility(View.VISIBLE);
                activity.tipsButton.setVisibility(View.VISIBLE);
                activity.tipMessage = "\u6309\u7167\u5404\u5730\u793e\u4fdd\u5c40\u653f\u7b56\uff0c\u6bcf\u5e74\u5747\u4f1a\u8c03\u6574\u5404\u5730\u793e\u4fdd\u7f34\u8d39\u57fa\u6570\u3002\u4eba\u4e8b\u793e\u4fdd\u7ba1\u5bb6\u5c06\u6309\u7167\u653f\u7b56\u89c4\u5b9a\u65f6\u95f4\u5bf9\u57fa\u6570\u8fdb\u884c\u8c03\u6574\u3002\u672c\u6b21\u60a8\u7684\u7f34\u8d39\u57fa\u6570\u6838\u7b97\u540e\uff0c\u7f34\u7eb3\u7684\u8d39\u7528\u5982\u6709\u591a\u51fa\u5c06\u9000\u8fd8\u81f3\u60a8\u7684\u8d26\u6237\u3002\u5982\u6709\u7591\u95ee\uff0c\u6b22\u8fce\u968f\u65f6\u81f4\u7535\u4eba\u4e8b\u793e\u4fdd\u7ba1\u5bb6\u5ba2\u670d\uff1a"
                        + BaseApplication.appPreferences.getKefuPhone();
                activity.titleText.setText("创建社保订单");
                activity.baseNumberTagText.setText("缴费基数");
                activity.remarkTagText.setText("其他信息");
                activity.remarkEdit.setHint("请填写您的学历、参加工作时间及银行卡号等信息");
                activity.itTipsText.setVisibility(View.GONE);
                break;
            case 2://公积金-----------------------------------------
                activity.firstPayLayout.setVisibility(View.VISIBLE);
                activity.tipsButton.setVisibility(View.VISIBLE);
                activity.tipMessage = "\u6309\u7167\u5404\u5730\u516c\u79ef\u91d1\u4e2d\u5fc3\u653f\u7b56\uff0c\u6bcf\u5e74\u5747\u4f1a\u8c03\u6574\u5404\u5730\u516c\u79ef\u91d1\u7f34\u8d39\u57fa\u6570\u3002\u4eba\u4e8b\u793e\u4fdd\u7ba1\u5bb6\u5c06\u6309\u7167\u653f\u7b56\u89c4\u5b9a\u65f6\u95f4\u5bf9\u57fa\u6570\u8fdb\u884c\u8c03\u6574\u3002\u672c\u6b21\u60a8\u7684\u7f34\u8d39\u57fa\u6570\u6838\u7b97\u540e\uff0c\u7f34\u7eb3\u7684\u8d39\u7528\u5982\u6709\u591a\u51fa\u5c06\u9000\u8fd8\u81f3\u60a8\u7684\u8d26\u6237\u3002\u5982\u6709\u7591\u95ee\uff0c\u6b22\u8fce\u968f\u65f6\u81f4\u7535\u4eba\u4e8b\u793e\u4fdd\u7ba1\u5bb6\u5ba2\u670d\uff1a"
                        + BaseApplication.appPreferences.getKefuPhone();
                activity.titleText.setText("创建公积金订单");
                activity.baseNumberTagText.setText("缴费基数");
                activity.remarkTagText.setText("备注信息");
                activity.remarkEdit.setHint("如果有特殊要求，可留言进行备注");
                activity.itTipsText.setVisibility(View.GONE);
                break;
            case 3://个税--------------------------------------------
                activity.firstPayLayout.setVisibility(View.GONE);
                activity.tipsButton.setVisibility(View.GONE);
                activity.titleText.setText("创建个税订单");
                activity.baseNumberTagText.setText("应纳税收入");
                activity.remarkTagText.setText("备注信息");
                activity.remarkEdit.setHint("如果有特殊要求，可留言进行备注");
                activity.itTipsText.setVisibility(View.VISIBLE);
                break;
        }
        // Needs entityInsured to be set already; setInsuredInfo reads its name with no null check.
        setInsuredInfo(entityInsured);
    }

    /**
     * 设置投保人基础信息
     *
     * @param insured 投保人基础信息
     */
    public void setInsuredInfo(EntityInsured insured) {
        // The avatar shows the first character of the name, so an empty name throws here.
        activity.insuredAvatarText.setText(insured.name.substring(0, 1));
        activity.insuredNameText.setText(insured.name);

        // Rows with no value are hidden rather than left blank, so a view reused for another
        // person does not show stale data.
        if (TextUtils.isEmpty(insured.mobile)) {
            activity.insuredPhoneText.setVisibility(View.GONE);
        } else {
            activity.insuredPhoneText.setVisibility(View.VISIBLE);
            activity.insuredPhoneText.setText(insured.mobile);
        }
        //证件号
        if (!TextUtils.isEmpty(insured.identityCard)) {
            activity.idNumLayout.setVisibility(View.VISIBLE);
            activity.insuredIdNumText.setText(insured.identityCard);
        } else {
            activity.idNumLayout.setVisibility(View.GONE);
        }
        //户籍所在地
        if (TextUtils.isEmpty(insured.fromProvinceName) || TextUtils.isEmpty(insured.fromCityName)) {
            activity.insuredCityLayout.setVisibility(View.GONE);
        } else {
            activity.insuredCityLayout.setVisibility(View.VISIBLE);
            String txt = insured.fromProvinceName + " " + insured.fromCityName;
            // registeredResidenceId is 1-based; 0 means no nature is shown. For example, id 2
            // appends element [1] of the registered_nature string array, and an id beyond the
            // array's length throws.
            if (insured.registeredResidenceId != 0) {
                txt += "[" + activity.getResources().getStringArray(R.array.registered_nature)[insured.registeredResidenceId - 1] + "]";
            }
            activity.insuredCityText.setText(txt);
        }
    }

    /**
     * Trims before use, so text made only of whitespace counts as empty in the checks in
     * newCalculation.
     */
    private String getTrimmedText(TextView target) {
        return target.getText().toString().trim();
    }

    /**
     * 加载默认城市
     */
    public void loadDefaultCityPaymentInfo() {
        // Each business type reads a different preset city from BaseApplication.
        EntityNewCity c = null;
        switch (this.businessTypeFlag) {
            case 1://社保
                c = BaseApplication.currentCity;
                break;
            case 2://公积金
                c = BaseApplication.selectedCity;
                break;
            case 3://个税
                c = BaseApplication.targetCity;
                break;
        }
        // A preset city goes straight to applyCity. Otherwise only the default city id is known,
        // so the city info request is sent with that id instead.
        if (c != null) {
            applyCity(c);
        } else {
            // The resolver is built on each call and reads the city database for the id.
            loadSchemeList(new DefaultCityResolver(operateCitiesDatabase).getDefaultCityId());
        }
    }

    /**
     * Shows "SecondName Name" in the city field and stores the city id and name on the order.
     */
    void applyCity(EntityNewCity city) {
        activity.cityText.setText(city.SecondName + " " + city.Name);
        entityAgencyOrder.toCityId = city.ID;
        entityAgencyOrder.toCityName = city.Name;
        // Clears any base number typed for the previous city, since the allowed range depends on
        // the city.
        activity.baseNumberEdit.setText("");
        loadBaseNumbers(entityAgencyOrder.toCityId);
    }

    //==方案===============================================================================
    private void loadSchemeList(int cityId) {
        // Stays empty for a flag outside 1 to 3; the request is still sent with it.
        String businessCode = "";
        switch (businessTypeFlag) {
            case 1://社保
                businessCode = ConstantsState.EnterpriseBusinessRecordType.BZ0001.name();
                break;
            case 2://公积金
                businessCode = ConstantsState.EnterpriseBusinessRecordType.BZ0002.name();
                break;
            case 3://个税
                businessCode = ConstantsState.EnterpriseBusinessRecordType.BZ0003.name();
                break;
        }
        // The enum constant's name is used as the business code string, so it matches the codes
        // set in the constructor.
        CityApi.getTimestamp().loadPayBusinessCityInfo(activity.tokenType, cityId, businessCode, new AgencyOrderCityCallback(this, activity));
    }

    //设置方案
    private void loadBaseNumbers(int cityId) {
        // Despite its name, this requests the scheme list of the city for the current business
        // type; each type has its own API method and callback class.
        switch (businessTypeFlag) {
            case 1://社保
                SchemeOrderApi.getTimestamp().loadSiSchemes(activity.tokenType, cityId, new SchemeListLoadCallback(this, activity));
                break;
            case 2://公积金
                SchemeOrderApi.getTimestamp().loadAfSchemes(activity.tokenType, cityId, new SchemeListCheckCallback(this, activity));
                break;
            case 3://个税
                SchemeOrderApi.getTimestamp().loadItSchemes(activity.tokenType, cityId, new SchemeListValidateCallback(this, activity));
                break;
        }
    }

    //解析方案列表
    void handleSchemeList(final DtoSchemeList dto) {
        // Assumes itemList is non-null; the size alone decides between auto-selecting a scheme and
        // offering a choice.
        List<EntityScheme> payList = dto.itemList;
        final int len = payList.size();
        // With exactly one scheme the picker stays hidden, that scheme is taken and its service
        // configuration is requested at once. An empty list takes the other branch and shows an
        // empty picker.
        if (len == 1) {
            EntityScheme scheme = payList.get(0);
            activity.schemeLayout.setVisibility(View.GONE);
            chooseSchemeId = scheme.schemeId;
            loadNewServiceConfig(scheme.schemeId);
        } else {
            // Arrays are rebuilt on each call, so a second list fully replaces the first.
            schemeArray = new String[len];
            schemeIdArray = new int[len];
            activity.schemeLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < len; i++) {
                schemeArray[i] = payList.get(i).schemeName;
                schemeIdArray[i] = payList.get(i).schemeId;
            }
        }
    }

    //===服务配置 =======================================\
    public void loadNewServiceConfig(final int schemeId) {
        // A scheme id of 0 is treated as "this city cannot be paid for", and no request is sent.
        if (schemeId == 0) {
            DialogUtils2.showLongToast(activity, "该城市暂不支持缴纳");
        } else {
            switch (businessTypeFlag) {
                case 1://社保
                    SchemeOrderApi.getTimestamp().loadSiServiceConfiguration(activity.tokenType, schemeId, new ServiceConfigVisibilityCallback(this, activity));
                    break;
                case 2://公积金
                    SchemeOrderApi.getTimestamp().loadAfServiceConfiguration(activity.tokenType, schemeId, new ServiceConfigCallback(this, activity));
                    break;
                case 3://个税
                    SchemeOrderApi.getTimestamp().loadItServiceConfiguration(activity.tokenType, schemeId, new ServiceConfigCalcCallback(this, activity));
                    break;
            }
        }
    }

    /**
     * 根据最晚扣款日计算可选的缴费月份
     *
     * @param newOrTurn 1=新增，其他=转入
     */
    public void calcMonth(int newOrTurn) {
        // Needs a loaded service configuration; without one the user is told and no month is
        // computed.
        if (entityServiceConfiguration == null) {
            DialogUtils2.showLongToast(activity, "配置读取失败，请联系社保顾问");
            return;
        }
        try {
            // Rebuilt on each call, so labels from an earlier run are dropped even if parsing
            // fails further on.
            monthArray = new String[6];
            // Value 1 reads the new-enrolment deadline fields; any other value reads the
            // transfer-in ones.
            if (newOrTurn == 1) {
                deadlineDay = entityServiceConfiguration.qqxbNewIncreaseDeductionFeeDate;
                deadlineType = entityServiceConfiguration.qqxbNewIncreaseDeductionFeeDateType;
            } else {
                deadlineDay = entityServiceConfiguration.qqxbTransferreIncreaseDeductionFeeDate;
                deadlineType = entityServiceConfiguration.qqxbTransferreIncreaseDeductionFeeDateType;
            }
            //sysDate 格式: yyyy-MM-dd HH:mm:ss
            String[] date = entityServiceConfiguration.sysDate.split(" ")[0].split("-");
            // Splits sysDate (format noted above) into its date parts. A missing or malformed
            // value throws, and the catch below only logs it.
            final int year = Integer.parseInt(date[0]);
            final int month = Integer.parseInt(date[1]);
            final int day = Integer.parseInt(date[2]);
            // Reset first so that a deadline type outside -1 to 1 leaves them 0, with m still
            // empty.
            calcYear = 0;
            calcMonth = 0;

            // The first month is shifted by deadlineType months before the deadline day and by one
            // more month on or after it. For example, day 20 with deadlineDay 15 and type 0 takes
            // the else branch, offset 1, giving next month.
            String m = "";
            //小于最晚扣款日
            if (day < deadlineDay) {
                //type: -1（上月）0（本月）1（下月）
                switch (deadlineType) {
                    case -1:
                        m = computeMonthLabel(year, month, -1);
                        break;
                    case 0:
                        m = computeMonthLabel(year, month, 0);
                        break;
                    case 1:
                        m = computeMonthLabel(year, month, 1);
                        break;
                }
            } else {//大于最晚扣款日
                //type: -1（上月）0（本月）1（下月）
                switch (deadlineType) {
                    case -1:
                        m = computeMonthLabel(year, month, 0);
                        break;
                    case 0:
                        m = computeMonthLabel(year, month, 1);
                        break;
                    case 1:
                        m = computeMonthLabel(year, month, 2);
                        break;
                }
            }
            //==========================================================================================
            monthArray[0] = m;
            // calcYear and calcMonth hold the first selectable month here, so the order starts out
            // set to it.
            entityAgencyOrder.excuteMonth = String.valueOf(calcMonth);
            entityAgencyOrder.excuteYear = String.valueOf(calcYear);
            executeYearList[0] = String.valueOf(calcYear);
            executeMonthList[0] = String.valueOf(calcMonth);
            // Each call reads calcYear/calcMonth as they stand, then moves them one month on, so
            // entries 1 to 5 are the five months after entry 0. The lists are filled after each
            // call and so match each label.
            monthArray[1] = computeMonthLabel(calcYear, calcMonth, 1);
            executeYearList[1] = String.valueOf(calcYear);
            executeMonthList[1] = String.valueOf(calcMonth);
            monthArray[2] = computeMonthLabel(calcYear, calcMonth, 1);
            executeYearList[2] = String.valueOf(calcYear);
            executeMonthList[2] = String.valueOf(calcMonth);
            monthArray[3] = computeMonthLabel(calcYear, calcMonth, 1);
            executeYearList[3] = String.valueOf(calcYear);
            executeMonthList[3] = String.valueOf(calcMonth);
            monthArray[4] = computeMonthLabel(calcYear, calcMonth, 1);
            executeYearList[4] = String.valueOf(calcYear);
            executeMonthList[4] = String.valueOf(calcMonth);
            monthArray[5] = computeMonthLabel(calcYear, calcMonth, 1);
            executeYearList[5] = String.valueOf(calcYear);
            executeMonthList[5] = String.valueOf(calcMonth);
            // activity.baseNumber receives the month label, not a number; navigateToResult later
            // copies it into the payment detail as the execute date.
            activity.payMonthLayout.setVisibility(View.VISIBLE);
            activity.paymentMonthText.setText(m);
            // Base-number data depends on the chosen month, so it is reloaded whenever the month
            // is computed again.
            activity.baseNumber = m;
            loadBaseNumberAndDescribe();
        } catch (Exception e) {
            // Any failure here, such as a bad sysDate, is only logged, and the month views keep
            // their earlier values.
            MLog.i("UIEntityCreateAgencyOrder", "calcMonth e = " + e);
        }
    }

    /**
     * month is 1-based, but Calendar reads it as 0-based, so set() lands on the first day of the
     * month after the intended one. Adding the offset and then stepping back one day gives the
     * last day of the target month. Example: year Y, month 12, offset 1 gives January 1 of Y+1,
     * then February 1, then January 31, so calcYear is Y+1 and calcMonth is 1.
     */
    private String computeMonthLabel(int year, int month, int monthAddValue) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance() keeps the current time of day, but only the year and month are
        // read afterwards.
        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, monthAddValue);
        //系统的月份是从0开始的
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Side effect: both fields are overwritten and read back by calcMonth.
        calcYear = calendar.get(Calendar.YEAR);
        calcMonth = calendar.get(Calendar.MONTH) + 1;
        return calcYear + "年" + calcMonth + "月";
    }

    // ==基数==============================================================================================
    //查询当前城市缴纳配置 投保人信息 以及加载描述
    public void loadBaseNumberAndDescribe() {
        // The request takes the year and month that calcMonth stored on the order, so calcMonth
        // must run first.
        switch (businessTypeFlag) {
            case 1://社保
                // Only type 1 also sends the insured person's origin province, city and residence
                // nature along with the target city.
                SchemeOrderApi.getTimestamp().calcSiOrderBaseAndMore(activity.tokenType, entityInsured.fromProvinceId, entityInsured.fromCityId, entityInsured.registeredResidenceId, entityAgencyOrder.toCityId, chooseSchemeId, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new NumberRangeCallback(this, activity));
                break;
            case 2://公积金
                // Type 2 uses RatioCallback; only type 2 later needs entityRadio and the two
                // ratios.
                SchemeOrderApi.getTimestamp().calcAfOrderBaseAndMore(activity.tokenType, chooseSchemeId, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new RatioCallback(this, activity));
                break;
            case 3://个税
                SchemeOrderApi.getTimestamp().calcItOrderBaseAndMore(activity.tokenType, chooseSchemeId, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new AgencyOrderPriceCallback(this, activity));
                break;
        }
    }

    /**
     * Reveals the base-number input, remark field and calculate button, and sets the hint on the
     * input.
     */
    void showHintMessage(String hint) {
        activity.baseNumberLayout.setVisibility(View.VISIBLE);
        activity.remarkLayout.setVisibility(View.VISIBLE);
        activity.baseNumberEdit.setHint(hint);
        activity.calculateButton.setVisibility(View.VISIBLE);
    }

    /**
     * 计算参保金额
     */
    public void newCalculation() {
        // Recreated if missing, although the constructor already sets it.
        if (entityAgencyOrder == null) {
            entityAgencyOrder = new EntityAgencyOrder();
        }

        // Checks run in this order, and the first failure shows a toast and stops: scheme, whether
        // paid in this city before (types 1 and 2 only, negative meaning unanswered), month, base
        // number.
        if (chooseSchemeId == 0) {
            DialogUtils2.showShortToast(activity, "请选择缴费方案");
            return;
        }

        if ((businessTypeFlag == 1 || businessTypeFlag == 2) && entityAgencyOrder.isNew < 0) {
            activity.showLongToast("请选择是否曾经在该城市缴纳过社保");
            return;
        }

        // An empty month label means calcMonth never produced one.
        if (TextUtils.isEmpty(getTrimmedText(activity.paymentMonthText))) {
            DialogUtils2.showLongToast(activity, "请您选择您期望的缴费月份");
            return;
        }
        // Non-numeric text fails to parse below and gets the same message as an empty field.
        final String baseNumber = getTrimmedText(activity.baseNumberEdit);
        if (TextUtils.isEmpty(baseNumber)) {
            DialogUtils2.showLongToast(activity, "请您输入正确的缴费基数");
            return;
        }

        try {
            entityAgencyOrder.socialSecurityNumber = Double.parseDouble(baseNumber);
        } catch (Exception e) {
            DialogUtils2.showLongToast(activity, "请您输入正确的缴费基数");
            MLog.e("UIEntityCreateAgencyOrder", "calculation" + e.toString());
            return;
        }

        // Public housing fund orders also need both ratios loaded and non-zero before they are
        // copied onto the order.
        if (businessTypeFlag == 2) {
            if (entityRadio == null) {
                DialogUtils2.showLongToast(activity, "数据加载失败,请稍后重试!");
                return;
            } else {
                if (personRadio == 0 || companyRadio == 0) {
                    DialogUtils2.showLongToast(activity, "该城市暂不支持缴纳公积金");
                    return;
                } else {
                    entityAgencyOrder.individualRatio = personRadio;
                    entityAgencyOrder.companyRatio = companyRadio;
                }
            }
        }

        // Scheme, remark and employee id are copied onto the order only after all input checks
        // pass.
        entityAgencyOrder.schemeId = chooseSchemeId;
        entityAgencyOrder.personalContact = activity.remarkEdit.getText().toString().trim();
        // The create requests send the remark as the order's description (备注).
        entityAgencyOrder.description = entityAgencyOrder.personalContact;
        // Needs entityInsured to be set, which loadInsuredData's request is used for.
        entityAgencyOrder.employeeId = entityInsured.employeeId;

        //校验基数
        if (numbers == null) {
            // Without loaded bounds the base cannot be checked, so no calculation is sent.
            DialogUtils2.showLongToast(activity, "缴费基数配置失误,请稍后重试");
            return;
        }

        switch (businessTypeFlag) {
            case 1://社保
                // Types 1 and 2 accept a base only within minNumber to maxNumber, bounds included.
                // For example, with bounds 3000 and 15000, 2999.5 is rejected and 15000 is
                // accepted.
                if (entityAgencyOrder.socialSecurityNumber < numbers.minNumber
                        || entityAgencyOrder.socialSecurityNumber > numbers.maxNumber) {
                    DialogUtils2.showLongToast(activity, "请您输入正确的缴费基数");
                    return;
                }
                SchemeOrderApi.getTimestamp().getSiBaseNumberInfo(activity.tokenType, entityInsured.fromProvinceId, entityInsured.fromCityId, entityInsured.registeredResidenceId, entityAgencyOrder.toCityId, chooseSchemeId, entityAgencyOrder.socialSecurityNumber, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new OrderPaymentDetailCallbackCity(this, activity));
                break;
            case 2://公积金
                if (entityAgencyOrder.socialSecurityNumber < numbers.minNumber
                        || entityAgencyOrder.socialSecurityNumber > numbers.maxNumber) {
                    DialogUtils2.showLongToast(activity, "请您输入正确的缴费基数");
                    return;
                }
                SchemeOrderApi.getTimestamp().getAfBaseNumberInfo(activity.tokenType, chooseSchemeId, entityAgencyOrder.socialSecurityNumber, personRadio, companyRadio, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new OrderPaymentDetailCallbackBase(this, activity));
                break;
            case 3://个税
                // Type 3 checks only the lower bound.
                if (entityAgencyOrder.socialSecurityNumber < numbers.minNumber) {
                    DialogUtils2.showLongToast(activity, "请您输入正确的缴费基数");
                    return;
                }
                SchemeOrderApi.getTimestamp().calcItOrderFee(activity.tokenType, chooseSchemeId, entityAgencyOrder.socialSecurityNumber, entityAgencyOrder.excuteYear, entityAgencyOrder.excuteMonth, new OrderPaymentDetailCallbackDefault(this, activity));
                break;
        }
    }

    void navigateToResult(final DtoBaseNumberPaymentDetail paymentDetail) {
        // Type 3 copies the payment up from the nested item, when there is one, into the top-level
        // field.
        if (businessTypeFlag == 3 && paymentDetail.item != null) {
            paymentDetail.payment = paymentDetail.item.payment;
        }
        // activity.baseNumber holds the month label set in calcMonth.
        paymentDetail.excuteDate = activity.baseNumber;
        // Hands the insured person, order, payment detail, descriptions, files and deadline day
        // and type to the result screen. descriptions and fileList are passed as they stand,
        // possibly null.
        EnterpriseAgencyCreateOrderResultActivity.start(activity, businessTypeFlag, entityInsured, entityAgencyOrder, paymentDetail, descriptions, fileList, deadlineDay, deadlineType);
    }

    public void loadInsuredData() {
        // The employee id is widened to long for the request, and the second argument is passed as
        // 0.
        EnterpriseNetwork.getTimestamp().getEmployeeDetail((long) activity.employeeId, 0, (HttpRequestCallback) new InsuredCallback(this, activity));
    }

}
