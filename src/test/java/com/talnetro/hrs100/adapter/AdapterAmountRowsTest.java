/*
 * Robolectric tests that build adapters over items made from short field strings and inflate rows
 * through the Rows helpers. They check the money texts and colours those rows show. Each test
 * covers one adapter's arithmetic or formatting rule, including cases where values are zero,
 * missing or only partly set.
 */
package com.talnetro.hrs100.adapter;

import static com.talnetro.hrs100.adapter.Rows.*;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Amounts that the adapters compute and format for their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterAmountRowsTest {

    @Test
    public void generalOrderNetsRefundsAndShowsNothingWhenBothAreZero() {
        GeneralOrderInfoAdapter a = new GeneralOrderInfoAdapter(list(), items(EntityGeneralOrderList.class,
                "{status:'1',createdDate:'2018-03-05 10:20:30',payTotalMoney:'100',refundTotalMoney:'20',payPaidMoney:'50',refundPaidMoney:'0'}",
                "{status:'1',createdDate:'2018-03-05 10:20:30',payTotalMoney:'10',refundTotalMoney:'10',payPaidMoney:'0',refundPaidMoney:'0'}"),
                R.layout.list_item_service_record_history_or_working);
        // Expects pay totals net of refunds, 100-20 = 80 and 50-0 = 50, joined by a slash with ￥
        // signs. An empty description shows the 无 placeholder.
        assertEquals("￥80/￥50", text(row(a, 0), R.id.textOrderMoney));
        assertEquals("订单说明：无", text(row(a, 0), R.id.textOrderDes));
        // 10-10 and 0-0 are both zero, so the money text is expected to be empty.
        assertEquals("", text(row(a, 1), R.id.textOrderMoney));
    }

    @Test
    public void insurancePartShowsAmountWithRatioAndFixedValue() {
        TrusteeshipPaymentDetailAdapter a = new TrusteeshipPaymentDetailAdapter(list(), items(EntityTrusteeshipPaymentDetail.class,
                "{personalBaseNumber:5000,enterprisePayment:320,enterpriseRatio:0.16,enterpriseVariable:5,personalPayment:50,personalVariable:50}",
                "{calculationType:10,enterprisePayment:320}"), R.layout.list_item_enterprise_agency_order_details);
        View row = row(a, 0);
        // The enterprise part shows the payment, then the ratio 0.16 as 16% plus the fixed 5. The
        // personal part has no ratio, so it shows only 50(50).
        assertEquals("320(16%+5)", text(row, R.id.textCompany));
        assertEquals("50(50)", text(row, R.id.textPerson));
        assertEquals("5000", text(row, R.id.textBaseNumber));
        View total = row(a, 1);
        // The second item sets calculationType 10 and lacks base and personal values. It expects
        // -- for the base, 0 for the personal amount and the type text in the money colour.
        assertEquals("--", text(total, R.id.textBaseNumber));
        assertEquals("0", text(total, R.id.textPerson));
        assertEquals(color(R.color.text_money), textColor(total, R.id.textType));
    }

    @Test
    public void handlingRecordAppendsOnlyAPositiveLateFee() {
        TrusteeshipHandleAdapter a = new TrusteeshipHandleAdapter(list(), items(EntityTrusteeshipOrderList.class,
                "{totalPayment:1200,executionMonth:'2018-03',orderInfo:{latefee:30}}",
                "{totalPayment:1200,executionMonth:'2018-03',orderInfo:{}}"), R.layout.list_item_pay_past);
        // The late fee of 30 is expected in brackets after the amount. With no latefee the text is
        // the amount alone.
        assertEquals("1200元(含30滞纳金)", text(row(a, 0), R.id.textMoney));
        assertEquals("1200元", text(row(a, 1), R.id.textMoney));
    }

    @Test
    public void personRowListsEachPaymentItem() {
        BusinessPersonAdapter a = new BusinessPersonAdapter(list(), items(EntityBusinessPerson.class,
                "{totalMoney:300,list:[{bizCodeName:'社保',money:100},{bizCodeName:'公积金',money:200}]}"),
                R.layout.list_item_employee_pay_manifest);
        View row = row(a, 0);
        assertEquals("300元", text(row, R.id.textTotal));
        LinearLayout lines = (LinearLayout) row.findViewById(R.id.linerContent);
        // One line is expected per list entry, each formatted as name：amount元.
        assertEquals(2, lines.getChildCount());
        assertEquals("公积金：200元", ((TextView) lines.getChildAt(1)).getText().toString());
    }

    @Test
    public void aRecycledPersonRowShowsTheNewPersonsPayments() {
        BusinessPersonAdapter a = new BusinessPersonAdapter(list(), items(EntityBusinessPerson.class,
                "{totalMoney:300,list:[{bizCodeName:'社保',money:100},{bizCodeName:'公积金',money:200}]}",
                "{totalMoney:30,list:[{bizCodeName:'医疗',money:10},{bizCodeName:'工伤',money:20}]}"),
                R.layout.list_item_employee_pay_manifest);
        // Passes row 0's view as convertView for position 1. The adapter must replace the first
        // person's two lines rather than add to them, or the count would be four.
        View row = a.getView(1, row(a, 0), list());
        LinearLayout lines = (LinearLayout) row.findViewById(R.id.linerContent);
        assertEquals(2, lines.getChildCount());
        assertEquals("工伤：20元", ((TextView) lines.getChildAt(1)).getText().toString());
    }

    @Test
    public void taxAgencyManifestShowsIncomeAndTax() {
        AgencyManifestAdapter a = new AgencyManifestAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        a.setManifests(items(EntityBusinessSAIManifest.class, "{income:5000,payment:30}"));
        a.setRecordType(ConstantsState.EnterpriseBusinessRecordType.BZ0003.name());
        // The record type set after the list decides what is shown. BZ0003 fills the income and
        // tax labels, and BZ0001 puts only the payment in textMoney.
        assertEquals("应纳税收入：5000元", text(row(a, 0), R.id.textShouldPay));
        assertEquals("纳税额：30元", text(row(a, 0), R.id.textPayment));
        a.setRecordType(ConstantsState.EnterpriseBusinessRecordType.BZ0001.name());
        assertEquals("30元", text(row(a, 0), R.id.textMoney));
    }
}
