/*
 * Reads the cities, household type and three bases from the launching intent, asks the server for
 * the calculation, and lets the user mail the result. initData parses the extras, sets the title
 * from "acTag" and sends getCalcPayLine with a callback that receives this activity.
 * refreshSummary and buildOrderList both read calcPayLine, which initData does not set, so they
 * can only run once the response has filled it in. The send-email button opens a dialog whose two
 * buttons are handled by listener objects given this activity and the dialog.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.InsuranceAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.entity.EntityInsurance;
import com.talnetro.hrs100.entity.EntityInsuranceSendToMessage;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 计算器结果: calculates the costs for what SICalcSplashActivity passes (cities, household type,
 * bases), shows the personal and company totals and the items, and mails the result.
 */
public class SICalcDetailActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle)
    private MyRelativeTitle titleBar;
    @ViewInject(R.id.textPayCity)
    private TextView payCityText;
    @ViewInject(R.id.textPersonalPay)
    private TextView personalPayText;
    @ViewInject(R.id.textCompanyPay)
    private TextView companyPayText;
    @ViewInject(R.id.listViewDetail)
    ListView orderListView;

    // 缴费城市id、户口所在城市id、户口性质
    int provinceId, cityId, propertyId;
    /**
     * Each comes from parseBase, so a missing or unparsable extra is 0 and leaves its section out
     * of buildOrderList.
     */
    double insuranceBase, fundBase, personTaxBase;
    /**
     * Null until set from the response; refreshSummary and buildOrderList dereference it without a
     * check.
     */
    DtoCalcPayLine calcPayLine;
    EntityInsuranceSendToMessage insuranceSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_calc_detail);
        subTag = "社保计算器结果界面";
        init();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the intent carries no extras; an empty bundle makes every
        // getInt return 0 and every getString null, so all three bases become 0.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // "toCityId" goes into provinceId (the paying city) and "fromCityId" into cityId (the
        // household city).
        provinceId = bundle.getInt("toCityId");
        cityId = bundle.getInt("fromCityId");
        propertyId = bundle.getInt("householdPropertyCount");
        insuranceBase = parseBase(bundle.getString("baseInsurance"));
        fundBase = parseBase(bundle.getString("baseFund"));
        personTaxBase = parseBase(bundle.getString("basePersonTax"));
        payCityText.setText(bundle.getString("provinceCity"));
        // A missing "acTag" counts as 1, and any value other than 2 or 3 shows the social-security
        // title; only the title changes, since the same request with all three bases is sent in
        // every case.
        switch (bundle.getInt("acTag", 1)) {
            case 2:
                titleBar.setTitleText("公积金计算结果");
                break;
            case 3:
                titleBar.setTitleText("个税计算结果");
                break;
            default:
                titleBar.setTitleText("社保计算结果");
                break;
        }
        // The order is paying city, household type, household city, then the three bases, which
        // differs from the order the fields are declared in.
        OrderApi.getTimestamp().getCalcPayLine(provinceId, propertyId, cityId, insuranceBase, fundBase, personTaxBase,
                new DetailResultCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnSendEmail:     // 发送到邮箱
                showEmailDialog();
                break;
        }
    }

    /**
     * 空或无法解析的基数为0
     */
    private double parseBase(String text) {
        // Examples: " 8000.5 " trims and parses to 8000.5; "abc" throws and gives 0; null or ""
        // skips parsing and stays 0.
        double base = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                base = Double.parseDouble(text.trim());
            } catch (Exception e) {
                base = 0;
            }
        }
        return base;
    }

    private void showEmailDialog() {
        // A new dialog is built on each tap; touching outside it does not close it, so the send
        // and cancel buttons close it.
        Dialog dialog = new Dialog(context, R.style.full_screem_dialog3);
        View v = View.inflate(context, R.layout.dialog_send_to_email, null);
        EditText emailInput = (EditText) v.findViewById(R.id.etEmailAddress);
        ((TextView) v.findViewById(R.id.textTitle)).setText("发送计算结果到邮箱");
        // The listener gets the input and the dialog so it can read the address and dismiss the
        // dialog.
        v.findViewById(R.id.btnSend).setOnClickListener(new EmailSendClickListener(this, emailInput, dialog));
        v.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 个人合计 = 各项个人缴纳 + 个税; 单位合计 = 各项单位缴纳
     */
    void refreshSummary() {
        // Example: social-security personal parts 200 and 50, housing fund 300, tax 45 give 595;
        // the company total leaves out the tax, which has only a personal amount.
        double personal = sumPersonal(calcPayLine.siList) + sumPersonal(calcPayLine.afList) + calcPayLine.itPayment;
        double company = sumCompany(calcPayLine.siList) + sumCompany(calcPayLine.afList);
        // Each total goes through NumberUtils.omit2DotAfterNumber, then formatFloatNumber, and
        // gets the 元 suffix.
        personalPayText.setText(NumberUtils.formatFloatNumber(NumberUtils.omit2DotAfterNumber(personal)) + "元");
        companyPayText.setText(NumberUtils.formatFloatNumber(NumberUtils.omit2DotAfterNumber(company)) + "元");
    }

    /**
     * The rows of what was calculated: social-security items and their total, housing-fund items,
     * then the tax with its taxable income as base.
     */
    ArrayList<EntityInsurance> buildOrderList(double siBase, double afBase, double itBase) {
        ArrayList<EntityInsurance> orders = new ArrayList<>();
        // A section is listed only when its base was positive and the server returned rows: with
        // fundBase 0, no housing-fund rows appear even if afList has items. The social-security
        // total row follows its items and carries the personal and company sums.
        if (siBase > 0 && !ListUtils.isEmpty(calcPayLine.siList)) {
            orders.addAll(calcPayLine.siList);
            EntityInsurance total = new EntityInsurance();
            total.categoryName = "社保";
            total.personPayment = NumberUtils.omit2DotAfterNumber(sumPersonal(calcPayLine.siList));
            total.enterprisePayment = NumberUtils.omit2DotAfterNumber(sumCompany(calcPayLine.siList));
            orders.add(total);
        }
        if (afBase > 0 && !ListUtils.isEmpty(calcPayLine.afList)) {
            orders.addAll(calcPayLine.afList);
        }
        // The tax row needs both a positive taxable income and a positive tax; its taxable income
        // goes in enterpriseBase so the row shows it as its base.
        if (itBase > 0 && calcPayLine.itPayment > 0) {
            EntityInsurance tax = new EntityInsurance();
            tax.categoryName = "个税";
            tax.enterpriseBase = itBase;
            tax.personPayment = calcPayLine.itPayment;
            orders.add(tax);
        }
        return orders;
    }

    /**
     * A null or empty list sums to 0, so a missing section adds nothing to the totals.
     */
    private static double sumPersonal(List<EntityInsurance> items) {
        double sum = 0;
        if (!ListUtils.isEmpty(items)) {
            for (EntityInsurance item : items) {
                sum += item.personPayment;
            }
        }
        return sum;
    }

    private static double sumCompany(List<EntityInsurance> items) {
        double sum = 0;
        if (!ListUtils.isEmpty(items)) {
            for (EntityInsurance item : items) {
                sum += item.enterprisePayment;
            }
        }
        return sum;
    }

    /**
     * 计算结果各项: rows as the salary calculator's items show them.
     */
    class OrderDetailAdapter extends InsuranceAdapter {
        /**
         * Passes everything through to InsuranceAdapter unchanged.
         */
        OrderDetailAdapter(AbsListView listView, Collection orders, int itemLayoutId) {
            super(listView, orders, itemLayoutId);
        }
    }
}
