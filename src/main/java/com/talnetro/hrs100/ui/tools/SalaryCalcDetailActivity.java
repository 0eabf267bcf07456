/*
 * Detail screen for one salary calculation. start packs the salary, the tax base and the pay-line
 * result into the intent, initData reads them back, and refreshView fills in the totals and the
 * breakdown list. The personal share of each contribution is the pay-line total minus the
 * enterprise items added up by the sum helpers. The list shows the social insurance items with a
 * total row, then the fund items, then a tax row.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.InsuranceAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.entity.EntityInsurance;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SalaryCalcDetailActivity extends BaseActivity {

    @ViewInject(R.id.textSalary)
    TextView salaryText;
    @ViewInject(R.id.textSi)
    TextView siText;
    @ViewInject(R.id.textAf)
    TextView afText;
    @ViewInject(R.id.textIt)
    TextView itText;
    @ViewInject(R.id.textTrueSalary)
    TextView trueSalaryText;
    @ViewInject(R.id.textCompanyPay)
    TextView companyPayText;
    @ViewInject(R.id.relativeItem)
    RelativeLayout itemLayout;
    @ViewInject(R.id.listViewInfo)
    MListView infoListView;

    private double salary;
    private double itBaseNumber;
    private DtoCalcPayLine payLine;

    List<EntityInsurance> insuranceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_calc_detail);
        subTag = "SalaryCalcDetailActivity";
        init();
    }

    /**
     * payLine travels as a Serializable extra, and these key strings have to match the ones
     * initData reads.
     */
    public static void start(Context context, double salary, double itBaseNumber, DtoCalcPayLine payLine) {
        Intent intent = new Intent(context, SalaryCalcDetailActivity.class);
        intent.putExtra("salary", salary);
        intent.putExtra("itBaseNumber", itBaseNumber);
        intent.putExtra("dtoCalcPayLine", payLine);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing double extra defaults to 0.
        salary = intent.getDoubleExtra("salary", 0);
        itBaseNumber = intent.getDoubleExtra("itBaseNumber", 0);
        payLine = (DtoCalcPayLine) intent.getSerializableExtra("dtoCalcPayLine");
        // Without a pay line there is nothing to show, so the screen shows a toast and closes
        // instead of rendering.
        if (payLine == null) {
            showShortToast("计算出错，请稍后重试");
            finish();
        } else {
            refreshView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnImageRight://分享
                ShareUtils.showShareDialog(context, "人事社保管家——口袋里的人事顾问", "发现一款计算相当准确的工资计算器，推荐大家使用", StoragePaths.imageDir, "", R.layout.activity_salary_calc_detail);
                break;
        }
    }

    /**
     * 页面赋值
     */
    private void refreshView() {
        salaryText.setText(NumberUtils.formatFloatNumber(salary) + "元");
        // The personal share is the total payment minus the summed enterprise items: a sipayment
        // of 1500 with enterprise items totalling 1000 leaves 500, which is shown as a deduction.
        double realSi = payLine.sipayment - sumSiEnterprise();
        siText.setText("-" + NumberUtils.formatFloatNumber(realSi) + "元");
        double realAf = payLine.afpayment - sumAfEnterprise();
        afText.setText("-" + NumberUtils.formatFloatNumber(realAf) + "元");
        itText.setText("-" + NumberUtils.formatFloatNumber(payLine.itPayment) + "元");
        // Take-home pay subtracts both personal shares and the tax, for example 10000 - 500 - 600
        // - 200 = 8700; company cost instead adds both enterprise sums to the salary.
        trueSalaryText.setText(NumberUtils.formatFloatNumber(salary - realSi - realAf - payLine.itPayment) + "元");
        companyPayText.setText(NumberUtils.formatFloatNumber(sumSiEnterprise() + sumAfEnterprise() +  salary) + "元");
        // insuranceList is never cleared, so refreshView, which initData calls once, would append
        // duplicate rows if it ran again; only social insurance gets a total row.
        if (!ListUtils.isEmpty(payLine.siList)) {
            insuranceList.addAll(payLine.siList);
            // 添加一条合计
            EntityInsurance total = new EntityInsurance();
            total.categoryName = "社保";
            total.personPayment = sumSiPersonal();
            total.enterprisePayment = sumSiEnterprise();
            insuranceList.add(total);
        }
        if (!ListUtils.isEmpty(payLine.afList)) {
            insuranceList.addAll(payLine.afList);
        }
        // A tax row is added only when the tax is positive; it records itBaseNumber as its base
        // and 0 as the enterprise part.
        if (payLine.itPayment > 0) {
            EntityInsurance itEntity = new EntityInsurance();
            itEntity.categoryName = "个税";
            itEntity.enterpriseBase = itBaseNumber;
            itEntity.personPayment = payLine.itPayment;
            itEntity.enterprisePayment = 0;
            insuranceList.add(itEntity);
        }
        // When there are no rows at all, the whole breakdown section is hidden.
        if (!ListUtils.isEmpty(insuranceList)) {
            itemLayout.setVisibility(View.VISIBLE);
            InsuranceAdapter adapter = new InsuranceAdapter(infoListView, insuranceList, R.layout.list_item_salary_details);
            infoListView.setAdapter(adapter);
        } else {
            itemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 汇总社保企业部分缴纳
     */
    private double sumSiEnterprise() {
        // Each sum helper adds one field over one list and passes the total through
        // NumberUtils.omit2DotAfterNumber; an empty list returns 0.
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
     * 汇总社保个人部分缴纳
     */
    private double sumSiPersonal() {
        double sum = 0;
        if (!ListUtils.isEmpty(payLine.siList)) {
            for (int i = 0; i < payLine.siList.size(); i++) {
                EntityInsurance item = payLine.siList.get(i);
                sum += item.personPayment;
            }
            sum = NumberUtils.omit2DotAfterNumber(sum);
        }
        return sum;
    }

    /**
     * 汇总公积金企业部分缴纳
     */
    private double sumAfEnterprise() {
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

}
