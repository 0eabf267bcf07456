/*
 * Salary calculator screen: the user picks a city through CityChooseActivity, which triggers a
 * query for that city's contribution base limits, then enters a pre-tax salary and optionally
 * ticks social insurance and accumulation fund. The limits in baseNumber clamp the salary into
 * each ticked base field. calculate checks the city, the salary and both bases against those
 * limits, then sends a pay-line request whose result goes to SalaryCalcCallback. cityId and
 * cityType go with every request, so a city has to be chosen first.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.dto.DtoQueryBaseNumber;
import com.talnetro.hrs100.entity.EntityInsurance;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.ui.other.CityChooseActivity;

import org.xutils.view.annotation.ViewInject;

public class SalaryCalcActivity extends BaseActivity {

    @ViewInject(R.id.textCity)
    TextView cityText;
    @ViewInject(R.id.editSalary)
    EditText salaryEdit;
    @ViewInject(R.id.textUserDefine)
    TextView userDefineText;
    @ViewInject(R.id.textHouseholdProperty)
    TextView householdText;
    @ViewInject(R.id.cbSiNumber)
    CheckBox siCheck;
    @ViewInject(R.id.editSiNumber)
    EditText siEdit;
    @ViewInject(R.id.cbAfNumber)
    CheckBox afCheck;
    @ViewInject(R.id.editAfNumber)
    EditText afEdit;
    @ViewInject(R.id.relativeUserDefine)
    RelativeLayout userDefineLayout;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.btnCalculate)
    Button calculateButton;

    /**
     * 城市code
     */
    private int cityId = 0;
    /**
     * Sent with cityId on every request; it starts at 1, and onActivityResult puts it back to 1
     * whenever a new city arrives, together with the first household option label.
     */
    int cityType = 1;
    /**
     * Per-city lower and upper limits for both bases. While it is null, recalculateBase does
     * nothing and calculate skips its range checks. The update*Field methods read it whenever
     * their box is ticked, so it has to be set by then.
     */
    DtoQueryBaseNumber baseNumber;
    /**
     * Must be non-null before sumSiEnterprisePayment or sumAfEnterprisePayment runs, because both
     * read its lists directly.
     */
    DtoCalcPayLine payLine;
    // 户口性质选项
    String[] householdOptions = new String[]{"本地城镇", "本地农村", "外地城镇", "外地农村"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_calc);
        subTag = "SalaryCalcActivity";
        init();
    }

    @Override
    protected void initData() {
        householdText.setText("本地城镇");
    }

    @Override
    protected void initListener() {
        salaryEdit.addTextChangedListener(new SalaryTextWatcher(this));
        // 监听社保选择事件
        siCheck.setOnCheckedChangeListener(new SocialSecurityCheckListener(this));
        // 监听公积金选择事件
        afCheck.setOnCheckedChangeListener(new AccumulationFundCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeChooseCity:
                // The layout id doubles as the request code, and onActivityResult matches the same
                // value to read back the chosen city.
                startActivityForResult(new Intent(context, CityChooseActivity.class).putExtra("isShow", true).putExtra("CityType", 3), R.layout.activity_salary_calc);
                break;
            case R.id.textUserDefine:
                // cityId 0 means no city has been chosen yet; the custom base fields appear only
                // once there is both a city and a non-blank salary.
                if (cityId == 0) {
                    showShortToast("请选择缴费城市！");
                } else {
                    if (TextUtils.isEmpty(salaryEdit.getText().toString().trim())) {
                        showShortToast("请输入税前工资！");
                    } else {
                        userDefineText.setVisibility(View.GONE);
                        userDefineLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.relativeHouseholdProperty:
                DialogUtils2.showItemDialog(context, "请选择户口性质", householdOptions, new OptionItemClickListener(this));
                break;
            // 开始计算
            case R.id.btnCalculate:
                calculate();
                break;
            case R.id.btnImageRight://分享
                ShareUtils.showShareDialog(context, "人事社保管家——口袋里的人事顾问", "发现一款计算相当准确的工资计算器，推荐大家使用", StoragePaths.imageDir, "", R.layout.activity_salary_calc);
                break;
        }
    }

    /**
     * 请求获取计算基数
     */
    final void queryBaseNumber() {
        OrderApi.getTimestamp().getSecurityNumberCfgByResidence(cityId, cityType, new BaseNumberQueryCallback(this, context));
    }

    /**
     * 重新计算基数
     */
    final void recalculateBase() {
        // Reads the salary field again, so an empty or unparsable entry counts as 0, and each
        // ticked field then falls to its minimum as long as that minimum is non-negative.
        if (baseNumber != null) {
            // 获取税前工资
            double salary = parseAmount(salaryEdit.getText().toString().trim());
            updateSiField(salary);
            updateAfField(salary);
        }
    }

    /**
     * 更新公积金基数
     */
    void updateAfField(double salary) {
        // Clamps the salary into the fund range: with limits 3000 and 20000, a salary of 2500
        // shows the minimum, 8000 shows 8000.0 and 25000 shows the maximum, while a salary equal
        // to a limit shows that limit. When the box is unticked the field is cleared and
        // baseNumber is not read.
        if (afCheck.isChecked()) {
            if (salary > baseNumber.af_MinSecurityNumber && salary < baseNumber.af_MaxSecurityNumber) {
                afEdit.setText(salary + "");
            } else if (salary <= baseNumber.af_MinSecurityNumber) {
                afEdit.setText(baseNumber.af_MinSecurityNumber + "");
            } else {
                afEdit.setText(baseNumber.af_MaxSecurityNumber + "");
            }
            // 设置公积金基数范围
            afEdit.setHint(baseNumber.af_MinSecurityNumber + "~" + baseNumber.af_MaxSecurityNumber);
        } else {
            afEdit.setText("");
            afEdit.setHint("不缴纳公积金");
        }
    }

    /**
     * 更新社保基数
     */
    final void updateSiField(double salary) {
        // Same clamping as updateAfField, using the social insurance limits and siEdit.
        if (siCheck.isChecked()) {
            if (salary > baseNumber.si_MinSecurityNumber && salary < baseNumber.si_MaxSecurityNumber) {
                siEdit.setText(salary + "");
            } else if (salary <= baseNumber.si_MinSecurityNumber) {
                siEdit.setText(baseNumber.si_MinSecurityNumber + "");
            } else {
                siEdit.setText(baseNumber.si_MaxSecurityNumber + "");
            }
            // 设置社保基数范围
            siEdit.setHint(baseNumber.si_MinSecurityNumber + "~" + baseNumber.si_MaxSecurityNumber);
        } else {
            siEdit.setText("");
            siEdit.setHint("不缴纳社保");
        }
    }

    /**
     * 开始计算
     */
    private void calculate() {
        // 先判断有没有选择城市/输入薪资等
        String cityName = cityText.getText().toString().trim();
        // Whether a city is set is judged from the city label's text here, not from cityId.
        if (TextUtils.isEmpty(cityName)) {
            showShortToast("请选择缴费城市");
        } else {
            String salaryStr = salaryEdit.getText().toString().trim();
            if (TextUtils.isEmpty(salaryStr)) {
                showShortToast("请输入税前工资");
            } else {
                // An unticked box leaves its base at 0, and that 0 is the value the request sends
                // for it.
                double siBase = 0;
                if (siCheck.isChecked()) {
                    siBase = parseAmount(siEdit.getText().toString().trim());
                }
                double afBase = 0;
                if (afCheck.isChecked()) {
                    afBase = parseAmount(afEdit.getText().toString().trim());
                }
                if (baseNumber != null) {
                    // The lower-limit test applies only when the box is ticked, so an unticked
                    // base of 0 passes it; a failure on either base shows a toast and sends
                    // nothing.
                    if ((siCheck.isChecked() && siBase < baseNumber.si_MinSecurityNumber) || siBase > baseNumber.si_MaxSecurityNumber) {
                        showShortToast("社保基数不在缴纳范围内");
                        return;
                    }
                    if ((afCheck.isChecked() && afBase < baseNumber.af_MinSecurityNumber) || afBase > baseNumber.af_MaxSecurityNumber) {
                        showShortToast("公积金基数不在缴纳范围内");
                        return;
                    }
                }
                // The salary itself is not sent on this path: the request passes 0 for it, and
                // SalaryCalcCallback receives the two bases instead.
                requestPayLineNoIt(siBase, afBase);
            }
        }
    }

    final void requestPayLine(double siBase, double afBase, double salary) {
        // Unlike requestPayLineNoIt, this sends the salary and also hands it to
        // PayLineQueryCallback.
        OrderApi.getTimestamp().getCalcPayLineByResidence(cityId, cityType, siBase, afBase, salary, new PayLineQueryCallback(this, context, salary));
    }

    private void requestPayLineNoIt(double siBase, double afBase) {
        OrderApi.getTimestamp().getCalcPayLineByResidence(cityId, cityType, siBase, afBase, 0, new SalaryCalcCallback(this, context, siBase, afBase));
    }

    /**
     * 社保企业部分缴纳金额
     */
    final double sumSiEnterprisePayment() {
        // Adds enterprisePayment over every social insurance item and passes the total through
        // NumberUtils.omit2DotAfterNumber; an empty list returns 0 without that call.
        double sum = 0;
        if (!ListUtils.isEmpty(payLine.siList)) {
            for (int i = 0; i < payLine.siList.size(); i++) {
                EntityInsurance item = payLine.siList.get(i);
                sum += item.enterprisePayment;
            }
            sum = NumberUtils.omit2DotAfterNumber(sum);
        }
        return sum;
    }

    /**
     * 公积金企业部分缴纳金额
     */
    final double sumAfEnterprisePayment() {
        // Same sum, taken over the fund items.
        double sum = 0;
        if (!ListUtils.isEmpty(payLine.afList)) {
            for (int i = 0; i < payLine.afList.size(); i++) {
                EntityInsurance item = payLine.afList.get(i);
                sum += item.enterprisePayment;
            }
            sum = NumberUtils.omit2DotAfterNumber(sum);
        }
        return sum;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case R.layout.activity_salary_calc:
                    EntityNewCity cityEntity = (EntityNewCity) data.getSerializableExtra("city");
                    String cityName = data.getStringExtra("cityName");
                    // Only a non-null city entity changes state; it then resets the household
                    // choice and fetches the new city's base limits.
                    if (cityEntity != null) {
                        cityId = cityEntity.ID;
                        cityType = 1;
                        householdText.setText("本地城镇");
                        cityText.setText(cityEntity.Name);
                        queryBaseNumber();
                    }
                    break;
            }
        }
    }

    double parseAmount(String salaryStr) {
        // Blank input returns 0, and text that Double.parseDouble rejects, such as "12a", is
        // logged and also returns 0, so callers never see an exception.
        double salary = 0;
        if (!TextUtils.isEmpty(salaryStr)) {
            try {
                salary = Double.parseDouble(salaryStr);
            } catch (Exception e) {
                MLog.i("SalaryCalcActivity", "stringToDouble e = " + e);
            }
        }
        return salary;
    }

}
