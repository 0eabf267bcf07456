/*
 * Walks the money account screens against a BackendStandIn that answers each named method with a
 * served reply and records every request. serve must run before any screen opens. It points the
 * hrs100.api system property at the server's url and sets up the session through
 * EnterpriseJobsTest.session. Tests open screens with EnterpriseJobsTest.open and follow started
 * intents with nextStarted. They read outgoing parameters with sent, which waits because requests
 * leave off the main thread.
 */
package com.talnetro.hrs100.ui.account;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.backend.BackendStandIn;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoPaymentFeeConfig;
import com.talnetro.hrs100.entity.EntityPaymentFeeConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money account: online top-up, bank remittance and trade records. */
@RunWith(RobolectricTestRunner.class)
public class MoneyAccountJobsTest {

    private BackendStandIn server;

    private void serve(String methods) {
        server = BackendStandIn.start("{" + methods + "}");
        System.setProperty("hrs100.api", server.url());
        session();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The latest request to the method, once it has been sent. */
    private BackendStandIn.Request sent(String method) {
        // Both lines copy the request list before streaming, so each stream works over a fixed
        // snapshot while more requests may still arrive.
        await(() -> new ArrayList<>(server.requests()).stream().anyMatch(r -> r.name.equals(method)));
        // reduce keeps the last match, so a method sent twice yields its latest parameters.
        return new ArrayList<>(server.requests()).stream().filter(r -> r.name.equals(method)).reduce((a, b) -> b).get();
    }

    private static EntityPaymentFeeConfig fee(String code, double ratio) {
        EntityPaymentFeeConfig config = new EntityPaymentFeeConfig();
        config.feeCode = code;
        config.feeRatio = ratio;
        return config;
    }

    /**
     * Builds the extras the payment method screen receives: two fee configurations (PAY0001 at 1%
     * and PAY0002 free), 50 still owed, and the enterprise token type.
     */
    private static Intent selectWay() {
        DtoPaymentFeeConfig configs = new DtoPaymentFeeConfig();
        configs.itemList = new ArrayList<>(Arrays.asList(fee("PAY0001", 0.01), fee("PAY0002", 0)));
        return new Intent().putExtra("entity1", configs).putExtra("shouldTopUp", 50.0)
                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN);
    }

    @Test
    public void anAlipayTopUpGrossesUpTheFeeAndReportsTheUnpaidAnswer() {
        serve("\"pay_aliRecharge\": {\"sign\": \"s+g\", \"source\": \"total=101.01\"}");
        AccountSelectTopUpActivity ways = open(AccountSelectTopUpActivity.class, selectWay());
        // PAY0001 shows up as the Alipay fee and PAY0002 as the WeChat one. A ratio of 0.01 reads
        // as 1.0%, and a ratio of zero reads as no fee.
        assertEquals("需加收1.0%的手续费", text(ways, R.id.textAlipayFee));
        assertEquals("暂免手续费", text(ways, R.id.textWeiXinFee));
        click(ways, R.id.btnAlipay);

        AccountTopUpActivity topUp = open(AccountTopUpActivity.class, nextStarted());
        // The shouldTopUp value of 50.0 reaches the top-up screen as the amount still needed.
        assertEquals("50.0 元", text(topUp, R.id.textStillNeedMoney));
        type(topUp, R.id.editTopUpMoney, "100");
        // The fee is grossed up so that the channel's 1% of the total leaves 100 paid in.
        assertEquals("1.01", text(topUp, R.id.textFee));
        // Worked example: 100 / (1 - 0.01) = 101.0101..., shown as 101.01, so the fee is 101.01 -
        // 100 = 1.01.
        assertEquals("101.01", text(topUp, R.id.textTotalMoney));
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.imageTips).getVisibility());
        click(topUp, R.id.buttonTopUp);

        BackendStandIn.Request order = sent("pay_aliRecharge");
        // Amounts go out in cents, so 101.01 becomes 10101.
        assertEquals("10101", order.params.get("total_fee"));
        // The fee of 1.01 shown above goes out as 101 cents.
        assertEquals("101", order.params.get("poundage_fee"));
        await(() -> "支付失败，请联系社保顾问".equals(toast()));
        // The order string is the served source, then the quoted sign with its + percent-encoded
        // as %2B, then sign_type RSA, all joined by &.
        assertEquals("total=101.01&sign=\"s%2Bg\"&sign_type=\"RSA\"", topUp.source);
    }

    @Test
    public void aFreeWayHidesTheFeeRowsRefusesNoAmountAndKeepsTwoDecimals() {
        // No methods are served. The request is still recorded, and the last assert needs nothing
        // more.
        serve("");
        AccountTopUpActivity topUp = open(AccountTopUpActivity.class, new Intent().putExtra("TOP_UP_TYPE", 3)
                .putExtra("SERVICE_FEE", fee("PAY0001", 0)));
        // A ratio of 0 hides both the fee row and the estimate row.
        assertEquals(View.GONE, topUp.findViewById(R.id.relativeFee).getVisibility());
        assertEquals(View.GONE, topUp.findViewById(R.id.relativeLayout_predict_info).getVisibility());
        // An empty amount is refused with a toast before anything is sent.
        click(topUp, R.id.buttonTopUp);
        assertEquals("请输入要充值的金额", toast());

        type(topUp, R.id.editTopUpMoney, "12.345");
        // The third decimal is cut, not rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", text(topUp, R.id.editTopUpMoney));
        assertEquals("12.34", text(topUp, R.id.textTotalMoney));
        click(topUp, R.id.buttonTopUp);
        // 12.34 goes out as 1234 cents.
        assertEquals("1234", sent("pay_aliRecharge").params.get("total_fee"));
    }

    @Test
    public void withNoFeeListTheTopUpIsSentWithoutAFee() {
        serve("\"pay_aliRecharge\": {\"sign\": \"s\", \"source\": \"t\"}");
        // There is no entity1 extra, so the payment method screen has no fee list to pass on.
        AccountSelectTopUpActivity ways = open(AccountSelectTopUpActivity.class,
                new Intent().putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
        click(ways, R.id.btnAlipay);
        AccountTopUpActivity topUp = open(AccountTopUpActivity.class, nextStarted());
        type(topUp, R.id.editTopUpMoney, "100");
        // Without a fee config the total equals the typed 100, and 10000 cents go out.
        assertEquals("100", text(topUp, R.id.textTotalMoney));
        click(topUp, R.id.buttonTopUp);
        assertEquals("10000", sent("pay_aliRecharge").params.get("total_fee"));
    }

    @Test
    public void aBankRemittanceShowsTheReceivingAccountAndRecordsWhatWasSent() {
        // The account info is one string separated by $: account name, bank, account number, tips.
        // The doubled escapes leave a literal backslash-n in the value, which the screen shows as
        // a line break.
        serve("\"pay_payaccount\": {\"info\": \"甲公司$招商银行$6222000011112222$备注企业名称\\\\n到账后更新\"},"
                + " \"pay_remittancerecharge\": {}");
        AccountSelectTopUpActivity ways = open(AccountSelectTopUpActivity.class, selectWay());
        click(ways, R.id.btnRemittance);
        AccountBankRemittanceActivity remittance = open(AccountBankRemittanceActivity.class, nextStarted());
        await(() -> "招商银行".equals(text(remittance, R.id.textBankNme)));
        // The receiving account is asked for with payType yinlian.
        assertEquals("yinlian", sent("pay_payaccount").params.get("payType"));
        assertEquals("6222000011112222", text(remittance, R.id.textAccountNum));
        assertEquals("备注企业名称\n到账后更新", text(remittance, R.id.textAccountInfoTips));

        click(remittance, R.id.btnAlreadyRemittance);
        AccountBankRemittanceInfoActivity info = open(AccountBankRemittanceInfoActivity.class, nextStarted());
        // Typed as 1000.567 and sent as 1000.56, cut to two decimals like the top-up amount.
        type(info, R.id.editRemitMoney, "1000.567");
        type(info, R.id.editBankCardName, "甲公司");
        // Builds 51 copies of one character, one more than the remark limit, so submit is refused.
        type(info, R.id.editRemitRemark, new String(new char[51]).replace('\0', '字'));
        click(info, R.id.btnSubmit);
        assertEquals("备注信息字数不能大于50", toast());

        type(info, R.id.editRemitRemark, "三月");
        click(info, R.id.btnSubmit);
        BackendStandIn.Request record = sent("pay_remittancerecharge");
        assertEquals("1000.56", record.params.get("remitamount"));
        assertEquals("甲公司", record.params.get("accountno"));
        assertEquals("2", record.params.get("RemitType"));
        await(info::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void tradeRecordsFilterByTypeAndOpenTheCostDetail() {
        // Two account types are served. The record list answers businessType 2 with one record,
        // and any other request with two.
        serve("\"fm_MoneyAccountTypeList\": {\"itemList\": [{\"accountType\": 1, \"accountTypeName\": \"充值\"},"
                + " {\"accountType\": 2, \"accountTypeName\": \"消费\"}]},"
                + " \"fm_UserMoneyRecordSomeList\": [{\"if\": {\"businessType\": \"2\"}, \"reply\": {\"totalCount\": 1,"
                + " \"itemList\": [{\"accountTypeName\": \"消费\", \"payment\": -30.5, \"changeDate\": \"2024-03-05 10:00:00\"}]}},"
                + " {\"reply\": {\"totalCount\": 2, \"itemList\": [{\"payment\": 100}, {\"payment\": -30.5}]}}]");
        AccountTradeRecordActivity records = open(AccountTradeRecordActivity.class,
                new Intent().putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
        // Waits for the unfiltered load of two records.
        await(() -> records.recordList.size() == 2 && records.loading);
        // The type grid holds one entry more than the two served types.
        assertEquals(3, records.typeAdapter.getCount());

        click(records, R.id.btnRight);
        assertEquals(View.VISIBLE, records.typeSelectLayout.getVisibility());
        // Picking position 2 must send businessType 2, since only that request gets the one-record
        // reply.
        records.typeGrid.performItemClick(null, 2, 0);
        await(() -> records.recordList.size() == 1);
        assertEquals(View.GONE, records.typeSelectLayout.getVisibility());

        // Position 1 opens the one record that remains.
        records.recordListView.performItemClick(null, 1, 0);
        AccountCostDetailsActivity detail = open(AccountCostDetailsActivity.class, nextStarted());
        // The detail shows the payment of -30.5 without its sign, and only the date part of
        // changeDate.
        assertEquals("30.5", text(detail, R.id.textViewMoney2));
        assertEquals("2024-03-05", text(detail, R.id.textViewTime));
    }
}
