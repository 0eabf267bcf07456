/*
 * Collects the inputs for a new enterprise social-insurance agency order: the insured employee,
 * city, payment scheme, whether the person is newly joining, payment month, base number and
 * remark. Most of the state lives in a UIEntityCreateEnterpriseAgencyOrder helper, created in
 * initData with this activity. The helper loads the data and holds the scheme, month and
 * base-number options that the click handlers read. The choices build on each other: the month
 * list and base numbers need a scheme and then a new-join answer, and a city change clears every
 * later choice before the helper reloads that city's defaults. Results from the city picker and
 * the employee detail page come back through onActivityResult.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.ui.enterprise.employee.EmployeeDetailInfoActivity;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.view.MyEditText;

import org.xutils.view.annotation.ViewInject;

/***
 * 企业代理社保订单创建页面
 */
public class EnterpriseAgencyCreateOrderActivity extends BaseActivity {

    /**
     * These views and most of the fields below are public, so the helper, which receives this
     * activity, can reach them.
     */
    @ViewInject(R.id.textInsuredAvatar) public TextView insuredAvatarText;
    @ViewInject(R.id.textInsuredName) public TextView insuredNameText;
    @ViewInject(R.id.textInsuredPhone) public TextView insuredPhoneText;
    @ViewInject(R.id.textInsuredIdNum) public TextView insuredIdNumText;
    @ViewInject(R.id.textInsuredCity) public TextView insuredCityText;
    @ViewInject(R.id.imageMessagePrompt) private ImageView messagePromptImage;

    @ViewInject(R.id.textCity) public TextView cityText;
    @ViewInject(R.id.editBaseNumber) public EditText baseNumberEdit;
    @ViewInject(R.id.editRemark) public MyEditText remarkEdit;
    @ViewInject(R.id.textTitle) public TextView titleText;
    @ViewInject(R.id.relativeFirstPay) public RelativeLayout firstPayLayout;//首次缴纳
    @ViewInject(R.id.buttonCalculate) public Button calculateButton;

    @ViewInject(R.id.relativeIdNum) public RelativeLayout idNumLayout;//身份证号
    @ViewInject(R.id.relativeInsuredCity) public RelativeLayout insuredCityLayout;//地区

    @ViewInject(R.id.buttonTips) public Button tipsButton;//提示按钮
    @ViewInject(R.id.textPaymentMonth) public TextView paymentMonthText;
    @ViewInject(R.id.textBaseNumberTag) public TextView baseNumberTagText;//基数标题
    @ViewInject(R.id.textLowBaseNumber) public TextView lowBaseNumberText;//最低基数
    @ViewInject(R.id.textRemarkTag) public TextView remarkTagText;//备注标题
    @ViewInject(R.id.relativeScheme) public RelativeLayout schemeLayout;//缴费方案
    @ViewInject(R.id.btnSelectPayScheme) public Button selectSchemeButton;
    @ViewInject(R.id.relativeFirstPay) public RelativeLayout firstPayContainer;
    @ViewInject(R.id.relativePayMonth) public RelativeLayout payMonthLayout;
    @ViewInject(R.id.relativeBaseNumber) public RelativeLayout baseNumberLayout;
    @ViewInject(R.id.relativeRemark) public RelativeLayout remarkLayout;
    @ViewInject(R.id.textItTips) public TextView itTipsText;
    @ViewInject(R.id.radioNewJoin) public RadioGroup joinRadioGroup;
    @ViewInject(R.id.radioAllNo) public RadioButton allNoRadio;

    /**
     * Not assigned in this class. The tips button shows it in a dialog only when it is non-empty.
     */
    public String tipMessage;//提示内容
    public UIEntityCreateEnterpriseAgencyOrder orderHelper;
    /**
     * Static, so it is shared by every instance. initData resets it to false each time a valid
     * page starts.
     */
    public static boolean needRefresh = false;

    public String baseNumber;
    public ConstantTokenType tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
    /**
     * Read from the intent. initData closes the page when it is 0.
     */
    public int businessTypeFlag = 0;// 0:未选
    /**
     * initData treats 0 as invalid data and closes the page.
     */
    public int employeeId;//员工ID
    /**
     * Loaded once in initView and restored as the hint each time the base number is cleared.
     */
    private String baseNumberHint;// 基数提示语
    public String[] joinOptions = new String[]{"否", "是", "不清楚"};
    private boolean pending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_order_create);
        subTag = "企业代理社保订单创建页面";
        init();
    }

    /**
     * Entry point. Both values must be non-zero, or initData closes the page right after it opens.
     */
    public static void start(Context context, int employeeId, int businessTypeFlag){
        context.startActivity(new Intent(context, EnterpriseAgencyCreateOrderActivity.class)
                .putExtra("employeeId", employeeId)
                .putExtra("businessTypeFlag", businessTypeFlag));
    }

    @Override
    protected void initView() {
        baseNumberHint = getResources().getString(R.string.text_hint_please_input_base_number);
    }

    @Override
    protected void initListener() {
        baseNumberEdit.addTextChangedListener(new BaseNumberTextWatcher(this));
        joinRadioGroup.setOnCheckedChangeListener(new NewCustomerCheckedListener(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        businessTypeFlag = intent.getIntExtra("businessTypeFlag", 0);
        // Validation runs before registration and before the helper is created, so an invalid
        // launch returns with orderHelper still null.
        if (businessTypeFlag == 0) {
            showLongToast("请选择您要缴纳的业务");
            finish();
            return;
        }
        employeeId = intent.getIntExtra("employeeId", 0);
        if (employeeId == 0) {
            showLongToast("数据有误,请稍后重试");
            finish();
            return;
        }
        // Clears the shared flag and registers with ActivityEventManager before the helper starts
        // loading the insured employee.
        needRefresh =false;
        ActivityEventManager.getInstance().addActivity(this);
        orderHelper = new UIEntityCreateEnterpriseAgencyOrder(this, businessTypeFlag);
        orderHelper.loadInsuredData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn: {
                finish();
            }
            break;

            case R.id.textCity: {
                // The layout resource id serves as the request code. onActivityResult matches the
                // same id to know that the city picker returned.
                startActivityForResult(new Intent(context, CityChooseActivity.class)
                        .putExtra("isShow", false)
                        .putExtra("CityType", 1)
                        .putExtra("businessTypeFlag", businessTypeFlag), R.layout.activity_city_choose);
            }
            break;
            case R.id.buttonConsult:
                EnterConversationHelper.getInstance().startConversation(this);
                break;
            case R.id.buttonModifyInsured: {
                // Only possible once the helper holds an insured record. employeeId is cast to int
                // for the extra, and the edited record returns under this page's own layout id as
                // the request code.
                if (orderHelper.entityInsured != null) {
                    startActivityForResult(new Intent(context, EmployeeDetailInfoActivity.class)
                            .putExtra("employeeId", (int)orderHelper.entityInsured.employeeId)
                            .putExtra("acTag", "企业代理社保订单创建页面"),
                            R.layout.activity_enterprise_order_create);
                }
            }
            break;
            case R.id.buttonTips: {
                if (!TextUtils.isEmpty(tipMessage)) {
                    DialogUtils2.showMessageDialog(context, "小提示", tipMessage,"确定", null, null, null);
                }
            }
            break;

            case R.id.btnSelectPayScheme: {
                // A null or empty scheme list means the chosen city offers no scheme, so a toast
                // is shown instead of the picker.
                if (!ListUtils.isEmpty(orderHelper.schemeArray)) {
                    DialogUtils2.showLongItemDialog(context, "请选择缴费方案", orderHelper.schemeArray, new SchemeItemClickListener(this));
                } else {
                    showShortToast("该城市暂不支持缴纳!");
                }
            }
            break;
            case R.id.buttonSelectJoinTips:{
                DialogUtils2.showMessageDialog(context, "小提示", "是否首次在该城市缴纳社保", "确定", null, null, null);
            }
            break;
            case R.id.textPaymentMonth:{
                // Without a month list, the toast names the missing earlier step. chooseSchemeId 0
                // means no scheme has been picked yet; otherwise the new-join answer is still
                // missing.
                if ( !ListUtils.isEmpty(orderHelper.monthArray)) {
                    DialogUtils2.showItemDialogWithYesNo(context, "请选择缴费月份", orderHelper.monthArray, "更多月份", new OtherMonthTipClickListener(this), new MonthItemClickListener(this));
                } else {
                    if (orderHelper.chooseSchemeId == 0) {
                        showShortToast("请选择缴费方案");
                    } else {
                        showShortToast("请选择是否新参");
                    }
                }
            }
            break;
            case R.id.textLowBaseNumber:{
                // numbers is null until base-number data is loaded, and again after
                // clearBaseNumber. A loaded minimum of 0 means the city cannot be paid in.
                // Otherwise a minimum of, say, 3000 puts "3000" in the base-number field and shows
                // the selected icon.
                if (orderHelper.numbers != null) {
                    if (orderHelper.numbers.minNumber == 0) {
                        showShortToast("该城市暂不支持缴纳");
                    } else {
                        baseNumberEdit.setText(String.valueOf(orderHelper.numbers.minNumber));
                        lowBaseNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_choice_sel,0,0,0);
                    }
                } else {
                    if (orderHelper.chooseSchemeId == 0) {
                        showShortToast("请选择缴费方案");
                    } else {
                        showShortToast("请选择是否新参");
                    }
                }
            }
            break;
            case R.id.buttonCalculate: {
                orderHelper.newCalculation();
            }
            break;
        }
    }

    protected void refreshMessagePrompt() {
        EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
        // The prompt image is shown only when the cached socialmsgcount is non-zero. A missing
        // cache entry hides it.
        if (messageCount != null && messageCount.socialmsgcount != 0 ){
            messagePromptImage.setVisibility(View.VISIBLE);
        } else {
            messagePromptImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case R.layout.activity_city_choose:{
                        // A new city invalidates every later choice. So the new-join answer,
                        // scheme, month, base number, radio values and remark are all reset before
                        // the helper reloads the default payment info for the city.
                        EnterpriseOrderListIntroduceActivity.cityChanged = true;
                        resetNewJoin();
                        clearScheme();
                        clearMonth();
                        clearBaseNumber();
                        resetRadios();
                        remarkEdit.setText("");
                        orderHelper.loadDefaultCityPaymentInfo();
                    }
                    break;
                    case R.layout.activity_enterprise_order_create: {
                        // 员工信息页面返回
                        EntityInsured entityInsured = (EntityInsured)data.getSerializableExtra("entity1");
                        if (entityInsured != null) {
                            orderHelper.entityInsured = entityInsured;
                            orderHelper.setInsuredInfo(entityInsured);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the prompt follows the message cache after the user returns
        // from other pages.
        refreshMessagePrompt();
    }

    final void resetRadios() {
        // Zero is the reset value for both radio selections held by the helper.
        orderHelper.personRadio = 0;
        orderHelper.companyRadio = 0;
    }

    /**
     * 清空基数
     */
     final void clearBaseNumber() {
        // With numbers set to null, a click on the low-base-number option shows its prompts again
        // until data is reloaded.
        orderHelper.numbers = null;
        baseNumberEdit.setText("");
        baseNumberEdit.setHint(baseNumberHint);
    }

    /**
     * 取消月份
     */
     final void clearMonth() {
        // The helper's descriptions list is emptied in place rather than replaced, so every other
        // reference to that same list also sees it empty.
        if (!ListUtils.isEmpty(orderHelper.descriptions)) {
            orderHelper.descriptions.clear();
        }
        paymentMonthText.setText("");
        orderHelper.monthArray = null;
    }

    /**
     * 清空方案
     */
    private void clearScheme() {
        selectSchemeButton.setText("");
        // Resetting chooseSchemeId to 0 makes the month and base-number clicks ask for a scheme
        // again.
        orderHelper.schemeArray = null;
        orderHelper.chooseSchemeId = 0;
        orderHelper.entityServiceConfiguration = null;
    }

    /**
     * 为否
     */
    final void resetNewJoin() {
        // Sets isNew to -1 and checks the allNo radio. If the checked button changes, the group
        // listener set in initListener is fired.
        orderHelper.entityAgencyOrder.isNew = -1;
        allNoRadio.setChecked(true);
    }

}
