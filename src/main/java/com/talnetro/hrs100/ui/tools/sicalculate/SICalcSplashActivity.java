/*
 * Entry screen for three calculators chosen by the acTag extra; by their titles, 1 is social
 * insurance with household location and type, 2 is housing fund and 3 is personal tax. Picking a
 * city through CityChooseActivity, or a household type, calls refreshCalcState. That method sets
 * baseReady and, once the type's choices are complete, sends the base-range query;
 * BaseNumberCallback then fills baseNumber, the hints and the views. The checkbox listeners and
 * text watchers in this package read and write the package-private fields here. Calculate checks
 * the inputs against baseNumber and opens SICalcDetailActivity with them.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.dto.DtoQueryBaseNumber;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 计算器入口的控制器
 */
public class SICalcSplashActivity extends BaseActivity {

    /**
     * The text of this label decides whether a paying city has been chosen;
     * validateBaseBeforeCheck, submitCalculate and refreshCalcState all test it for emptiness.
     */
    @ViewInject(R.id.tvProvinceCity)
    private TextView provinceCityText;
    @ViewInject(R.id.tvHouseholdCity)
    private TextView householdCityText;
    /**
     * Package-private so PropertyItemClickListener can set it; a non-empty text counts as a chosen
     * household type.
     */
    @ViewInject(R.id.tvHouseholdProperty)
    TextView householdPropertyText;
    @ViewInject(R.id.rlHouseholdDetail)
    private RelativeLayout householdLayout;
    @ViewInject(R.id.rlHouseholdPropertyDetail)
    private RelativeLayout householdPropertyLayout;
    @ViewInject(R.id.rlBaseInsurance)
    private RelativeLayout baseInsuranceLayout;
    @ViewInject(R.id.rlBaseFund)
    private RelativeLayout baseFundLayout;
    @ViewInject(R.id.rlBasePersonTax)
    private RelativeLayout basePersonTaxLayout;
    /**
     * Shared with InsuranceMinCheckListener and InsuranceBaseWatcher, which keep this box and
     * insuranceBaseEdit in step.
     */
    @ViewInject(R.id.cbInsuranceBaseMinimum)
    CheckBox insuranceMinCheck;
    @ViewInject(R.id.etBaseInsurance)
    EditText insuranceBaseEdit;

    @ViewInject(R.id.cbFundBaseMinimum)
    CheckBox fundMinCheck;
    @ViewInject(R.id.etBaseFund)
    EditText fundBaseEdit;
    @ViewInject(R.id.etBasePersonTax)
    EditText personTaxBaseEdit;
    /**
     * Hidden by BaseNumberCallback on failure and by the update methods when a minimum is 0;
     * within this class, only a non-zero minimum in those update methods shows it again.
     */
    @ViewInject(R.id.btnCalculate)
    Button calculateButton;
    @ViewInject(R.id.relativeTitle)
    private MyRelativeTitle titleBar;

    /**
     * Read from the acTag extra, with 1 as the default. Values other than 1 to 3 show no input
     * row, never set baseReady, and skip the type-specific checks in submitCalculate.
     */
    int calcType;
    /**
     * Null until BaseNumberCallback succeeds, and reset on every city pick. Each check against it
     * is guarded, so while it is null only the emptiness and parse checks apply.
     */
    DtoQueryBaseNumber baseNumber;

    /**
     * Snapshots of the three fields, taken at the end of submitCalculate and sent by
     * buildDetailIntent.
     */
    private String insuranceBaseText;
    private String fundBaseText;
    private String personTaxBaseText;

    // 缴费城市与户口所在地的省份id、城市id
    int provinceId, provinceCityId, householdProvinceId, householdCityId;
    // 缴费城市与户口所在地的省份名称、城市名称
    String provinceName, provinceCityName, householdProvinceName, householdCityName;
    /**
     * Sent both to the base query and to the detail screen under householdPropertyCount; stays 0
     * until a type is picked.
     */
    int householdPropertyId = 0;    // 户口性质
    /**
     * Parallel to propertyIds: the same position gives a type's name and its id.
     */
    String[] propertyNames;     //各个户口类型的名称
    int[] propertyIds;  //各个户口类型的id
    /**
     * Set true right after queryBaseNumber is called, before any response arrives, so code that
     * reads it also checks baseNumber for null.
     */
    boolean baseReady = false;  // 必填项已选齐并已发起基数查询

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_calc);
        subTag = "社保计算器测算界面";
        init();
    }

    @Override
    protected void initData() {
        // Both arrays are indexed by the dialog position in PropertyItemClickListener, so the two
        // resources need the same length and order.
        propertyNames = getResources().getStringArray(R.array.registered_nature);
        propertyIds = getResources().getIntArray(R.array.registered_nature_id);

        calcType = getIntent().getIntExtra("acTag", 1);
        // Only type 1 shows the household rows, which matches the extra household checks for type
        // 1 in validateBaseBeforeCheck, submitCalculate and refreshCalcState.
        switch (calcType) {
            case 1:
                baseInsuranceLayout.setVisibility(View.VISIBLE);
                householdPropertyLayout.setVisibility(View.VISIBLE);
                householdLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("社保计算器");
                break;
            case 2:
                baseFundLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("公积金计算器");
                break;
            case 3:
                basePersonTaxLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("个税计算器");
                break;
            default:
                break;
        }
    }

    /**
     * The personal tax field gets only a watcher because that calculator has no minimum checkbox.
     * For insurance and fund, each checkbox listener and watcher react to the other's changes.
     */
    @Override
    protected void initListener() {
        // 最低基数复选框监听
        insuranceMinCheck.setOnCheckedChangeListener(new InsuranceMinCheckListener(this));
        fundMinCheck.setOnCheckedChangeListener(new FundMinCheckListener(this));

        // 输入框输入内容监听
        insuranceBaseEdit.addTextChangedListener(new InsuranceBaseWatcher(this));
        fundBaseEdit.addTextChangedListener(new FundBaseWatcher(this));
        personTaxBaseEdit.addTextChangedListener(new PersonTaxBaseWatcher(this));
    }

    /**
     * The two city rows open the same CityChooseActivity with the same extras. They differ only in
     * request code, 17 for the household city and 18 for the paying city, and onActivityResult
     * uses that code to tell the results apart.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnCalculate: // 计算
                submitCalculate();
                break;

            case R.id.rlProvinceDetail: // 选择缴费城市
                startActivityForResult(
                        new Intent(context, CityChooseActivity.class).putExtra("isShow", true).putExtra("CityType", 3),
                        18);
                break;

            case R.id.rlHouseholdDetail:    // 户口所在地
                startActivityForResult(
                        new Intent(context, CityChooseActivity.class).putExtra("isShow", true).putExtra("CityType", 3),
                        17);
                break;

            case R.id.rlHouseholdPropertyDetail:    // 户口性质
                // The chosen index is applied by PropertyItemClickListener, which also closes this
                // dialog.
                DialogUtils2.showItemDialog(context, "请选择户口性质", propertyNames, new PropertyItemClickListener(this));
                break;

            case R.id.btnImageRight:
                ShareUtils.showShareDialog(context, "人事社保管家——口袋里的人事顾问",
                        "发现一款计算相当准确的社保计算器，推荐大家使用",
                        StoragePaths.imageDir, "", R.layout.activity_si_calc);
                break;
        }
    }

    /**
     * 勾选最低基数前检查城市、户口信息是否已选择，未选择则提示并取消勾选
     */
    public void validateBaseBeforeCheck(CheckBox checkBox) {
        // Called by the minimum checkbox listeners while baseReady is false. For types 2 and 3
        // only the paying city is required; type 1 also needs the household city and then the
        // household type.
        if (TextUtils.isEmpty(provinceCityText.getText().toString().trim())) {
            DialogUtils2.showShortToast(this, "请选择缴费城市"); //提示信息
            // Unchecking fires the checkbox listener again with false, which clears the matching
            // base field.
            checkBox.setChecked(false);
        } else {
            switch (calcType) {
                case 1:
                    if (TextUtils.isEmpty(householdCityText.getText().toString().trim())) {
                        DialogUtils2.showShortToast(this, "请选择户口所在地");
                        checkBox.setChecked(false);
                    } else if (TextUtils.isEmpty(householdPropertyText.getText().toString().trim())) {
                        DialogUtils2.showShortToast(this, "请选择户口性质");
                        checkBox.setChecked(false);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void submitCalculate() {
        // Checks run in order, and the first failure shows a toast and returns, so the detail
        // screen opens only when all of them pass.
        if (TextUtils.isEmpty(provinceCityText.getText().toString().trim())) {
            DialogUtils2.showShortToast(this, "请选择缴费城市");
            return;
        }
        switch (calcType) {
            case 1:
                // 请选择户口所在地
                if (TextUtils.isEmpty(householdCityText.getText().toString().trim())) {
                    DialogUtils2.showShortToast(this, "请选择户口所在地");
                    return;
                }
                // 请选择户口性质
                if (TextUtils.isEmpty(householdPropertyText.getText().toString().trim())) {
                    DialogUtils2.showShortToast(this, "请选择户口性质");
                    return;
                }
                // 请填写社保基数
                if (TextUtils.isEmpty(insuranceBaseEdit.getText().toString().trim())) {
                    DialogUtils2.showShortToast(this, "请填写社保基数");
                    return;
                }

                // 基数合法性判断
                double inputInsurance = parseBaseInput(insuranceBaseEdit);
                // NaN marks text that would not parse; parseBaseInput has already shown its toast.
                if (Double.isNaN(inputInsurance)) {
                    return;
                }
                // A minimum of 0 is taken to mean the city does not offer this cover. Example:
                // with a range of 3000 to 15000, an input of 2000 or 20000 is rejected, while 3000
                // and 15000 pass because both ends are inclusive.
                if (baseNumber != null && baseNumber.si_MinSecurityNumber == 0) {   //未开通社保
                    showShortToast("您选择的城市暂时未开通缴纳五险");
                    return;
                } else if (baseNumber != null
                        && (baseNumber.si_MinSecurityNumber > inputInsurance || inputInsurance > baseNumber.si_MaxSecurityNumber)) {
                    DialogUtils2.showShortToast(this, "五险基数不在缴纳范围内");
                    return;
                }
                break;

            case 2:
                // 请填写公积金基数
                if (TextUtils.isEmpty(fundBaseEdit.getText().toString().trim())) {
                    DialogUtils2.showShortToast(this, "请填写公积金基数");
                    return;
                }

                double inputFund = parseBaseInput(fundBaseEdit);
                if (Double.isNaN(inputFund)) {
                    return;
                }
                if (baseNumber != null && baseNumber.af_MinSecurityNumber == 0) {
                    showShortToast("您选择的城市暂时无未开通缴纳公积金");
                    return;
                } else if (baseNumber != null
                        && (baseNumber.af_MinSecurityNumber > inputFund || inputFund > baseNumber.af_MaxSecurityNumber)) {
                    DialogUtils2.showShortToast(this, "公积金基数不在缴纳范围内");
                    return;
                }
                break;

            case 3:
                // 请填写应纳税收入
                if (TextUtils.isEmpty(personTaxBaseEdit.getText().toString().trim())) {
                    DialogUtils2.showShortToast(this, "请填写应纳税收入");
                    return;
                }

                double inputPersonTax = parseBaseInput(personTaxBaseEdit);
                if (Double.isNaN(inputPersonTax)) {
                    return;
                }
                // Only a lower bound applies, and it is inclusive: with it_BaseSecurityNumber at
                // 3550, an input of 3549 is rejected and 3550 passes.
                if (baseNumber != null && (baseNumber.it_BaseSecurityNumber > inputPersonTax)) {
                    DialogUtils2.showShortToast(this, "个税基数必须大于个税最低金额");
                    return;
                }
                break;
        }
        // All three fields are read whatever the type, and buildDetailIntent reads these
        // snapshots, so it must run after these assignments.
        fundBaseText = fundBaseEdit.getText().toString().trim();
        insuranceBaseText = insuranceBaseEdit.getText().toString().trim();
        personTaxBaseText = personTaxBaseEdit.getText().toString().trim();
        startActivity(buildDetailIntent());
    }

    /**
     * 转换基数输入框的内容，为空时返回0，无法解析时提示并返回NaN
     */
    private double parseBaseInput(EditText baseEdit) {
        // Examples: " 5000.5 " gives 5000.5; empty gives 0 with no toast; "abc" shows a toast and
        // gives NaN.
        double input = 0;
        // An empty field gives 0, which differs from the NaN that only a parse failure gives;
        // callers check for emptiness first. parseDouble also accepts forms such as "1e3", which
        // gives 1000.
        if (!TextUtils.isEmpty(baseEdit.getText().toString().trim())) {
            try {
                input = Double.parseDouble(baseEdit.getText().toString().trim());
            } catch (Exception e) {
                // Catching Exception covers the NumberFormatException that parseDouble throws for
                // text such as "12a".
                input = Double.NaN;
                showShortToast("请输入正确的基数");
            }
        }

        return input;
    }

    /**
     * 详情页的Intent，传递城市、户口性质及各项基数
     */
    private Intent buildDetailIntent() {
        // The paying city id goes out as toCityId and the household city id as fromCityId. The
        // labels go out as shown, and acTag carries calcType under the same key this screen read
        // it from.
        Intent intent = new Intent(this, SICalcDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("provinceCity", provinceCityText.getText().toString().trim());
        bundle.putInt("toCityId", provinceCityId);
        bundle.putString("householdCity", householdCityText.getText().toString().trim());
        bundle.putInt("fromCityId", householdCityId);
        bundle.putInt("householdPropertyCount", householdPropertyId);

        bundle.putString("baseInsurance", insuranceBaseText);
        bundle.putString("baseFund", fundBaseText);
        bundle.putString("basePersonTax", personTaxBaseText);
        intent.putExtras(bundle);
        intent.putExtra("acTag", calcType);
        return intent;
    }

    /**
     * 根据是否已填所有必填项来改变baseReady的值，
     * 必填项齐全时查询基数
     */
    final void refreshCalcState() {
        // Called from both city setters and from PropertyItemClickListener. Every call with the
        // choices complete sends a new query, even if nothing changed. Types other than 1 to 3
        // leave baseReady as it was.
        switch (calcType) {
            case 1:
                if (TextUtils.isEmpty(provinceCityText.getText())
                        || TextUtils.isEmpty(householdCityText.getText())
                        || TextUtils.isEmpty(householdPropertyText.getText())) {
                    baseReady = false;
                } else {
                    queryBaseNumber();
                    baseReady = true;
                }
                break;

            case 2:
            case 3:
                if (TextUtils.isEmpty(provinceCityText.getText())) {
                    baseReady = false;
                } else {
                    queryBaseNumber();
                    baseReady = true;
                }
                break;
        }
    }

    private void queryBaseNumber() {
        // The activity is passed both as the callback's target and as its context. For types 2 and
        // 3 the household ids sent are the last ones stored, or 0 if none was ever picked.
        OrderApi.getTimestamp().getSecurityNumberCfg(provinceCityId, householdPropertyId, householdCityId, new BaseNumberCallback(this, this));
    }

    /**
     * Shown after a failed query or a zero minimum; in this class only the update methods hide it
     * again.
     */
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    /**
     * 查询社保基数之后更改社保界面
     * 最低基数为0时显示无数据提示，计算按钮将隐藏
     */
    void updateInsuranceViews(double minInsurance) {
        // The comparison with 0 is exact, so only a minimum of exactly zero switches to the
        // no-data state.
        if (minInsurance == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            calculateButton.setVisibility(View.GONE);
            insuranceResultLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            calculateButton.setVisibility(View.VISIBLE);
            insuranceResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These inject the same view ids as baseInsuranceLayout and baseFundLayout, so the update
     * methods show and hide the input rows themselves.
     */
    @ViewInject(R.id.rlBaseInsurance)
    private RelativeLayout insuranceResultLayout;
    @ViewInject(R.id.rlBaseFund)
    private RelativeLayout fundResultLayout;

    /**
     * 查询公积金基数之后更改公积金界面
     * 最低基数为0时显示无数据提示，计算按钮将隐藏
     */
    void updateFundViews(double minFund) {
        // Mirrors updateInsuranceViews for the fund row; BaseNumberCallback calls it only for type
        // 2.
        if (minFund == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            calculateButton.setVisibility(View.GONE);
            fundResultLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            calculateButton.setVisibility(View.VISIBLE);
            fundResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts only an OK result that has data and a non-null city extra; the label text comes from
     * the cityName extra, while the ids come from the city object.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            EntityNewCity city = (EntityNewCity) data.getSerializableExtra("city");
            String cityName = data.getStringExtra("cityName");//城市名称
            if (city != null) {
                // 改变城市时清空基数界面
                // 清空社保基数
                baseNumber = null;

                // Clearing the text fires the watchers, which uncheck the minimum checkboxes.
                // baseNumber is already null, so the old city's ranges are not used while the new
                // query is pending.
                insuranceBaseEdit.setText("");
                insuranceBaseEdit.setHint("");

                // 清空公积金基数
                fundBaseEdit.setText("");
                fundBaseEdit.setHint("");

                // 清空个税基数
                personTaxBaseEdit.setHint("");
                personTaxBaseEdit.setText("");

                // Each label is set before its setter because the setter ends in refreshCalcState,
                // which decides readiness from the label text.
                if (requestCode == 17) {
                    householdCityText.setText(cityName);
                    setHouseholdCity(city);
                } else if (requestCode == 18) {
                    provinceCityText.setText(cityName);
                    setProvinceCity(city);
                }
            }
        }
    }

    /**
     * 为户口所在城市赋值
     */
    private void setHouseholdCity(EntityNewCity householdCity) {
        // A city with an empty FirstName takes SecondId and SecondName as its province; any other
        // city uses FirstId and FirstName.
        if (TextUtils.isEmpty(householdCity.FirstName)) {
            householdProvinceId = householdCity.SecondId;
            householdProvinceName = householdCity.SecondName;
        } else {
            householdProvinceId = householdCity.FirstId;
            householdProvinceName = householdCity.FirstName;
        }
        // ID is the value sent as householdCityId to the query and as fromCityId to the detail
        // screen.
        householdCityId = householdCity.ID;
        householdCityName = householdCity.Name;

        refreshCalcState();
    }

    private void setProvinceCity(EntityNewCity provinceCity) {
        // Same rule as setHouseholdCity; provinceCityId is what the query uses and what the detail
        // screen receives as toCityId.
        if (TextUtils.isEmpty(provinceCity.FirstName)) {
            provinceId = provinceCity.SecondId;
            provinceName = provinceCity.SecondName;
        } else {
            provinceId = provinceCity.FirstId;
            provinceName = provinceCity.FirstName;
        }
        provinceCityId = provinceCity.ID;
        provinceCityName = provinceCity.Name;

        refreshCalcState();
    }
}
