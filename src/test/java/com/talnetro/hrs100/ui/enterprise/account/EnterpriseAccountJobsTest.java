/*
 * Opens the enterprise account screen against scripted account and recharge-config replies,
 * reusing session and open from EnterpriseJobsTest. It checks what the pay button passes to the
 * top-up screen. The suggested top-up is the payment minus the balance when the balance falls
 * short, and zero when the balance covers the payment. The frozen-deposit row is hidden when
 * depositBalance is 0 and shown when it is 50.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dto.DtoPaymentFeeConfig;
import com.talnetro.hrs100.ui.account.AccountSelectTopUpActivity;
import com.talnetro.hrs100.ui.base.StandInRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The enterprise fund account: balances, the frozen row, red packets and the suggested top-up. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseAccountJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void theAccountShowsItsMoneyAndSuggestsTopingUpTheShortfall() {
        StandInRun.start("\"Com_MoneyAccountInfo\": {\"balance\": 120.5, \"payment\": 500, \"redPacket\": 10,"
                + " \"depositBalance\": 0}, \"pay_GetRechargeConfig\": {\"itemList\": [{\"feeCode\": \"PAY0001\"},"
                + " {\"feeCode\": \"PAY0009\"}, {\"feeCode\": \"PAY0003\"}]}");
        session();
        EnterpriseAccountActivity account = open(EnterpriseAccountActivity.class, new Intent());
        // Waiting on shouldPay ensures the account reply has arrived before the button is pressed.
        await(() -> account.shouldPay == 500);
        assertEquals(View.GONE, account.findViewById(R.id.relativeCashDeposit).getVisibility());

        click(account, R.id.btnPay);
        Intent topUp = awaitNext();
        assertEquals(AccountSelectTopUpActivity.class.getName(), topUp.getComponent().getClassName());
        // Payment 500 minus balance 120.5 gives 379.5. Of the three configured fee codes, two
        // reach the top-up screen.
        assertEquals(379.5, topUp.getDoubleExtra("shouldTopUp", -1), 0.001);
        // Only the four known fee codes are kept.
        assertEquals(2, ((DtoPaymentFeeConfig) topUp.getSerializableExtra("entity1")).itemList.size());

        click(account, R.id.relativeRedPackageMoney);
        assertEquals(EnterpriseRedPackageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCoveredPaymentSuggestsNothingAndAFrozenAmountIsShown() {
        StandInRun.start("\"Com_MoneyAccountInfo\": {\"balance\": 800, \"payment\": 500, \"depositBalance\": 50},"
                + " \"pay_GetRechargeConfig\": {\"itemList\": []}");
        session();
        EnterpriseAccountActivity account = open(EnterpriseAccountActivity.class, new Intent());
        // Here balance 800 exceeds payment 500, so the suggested top-up is 0, and depositBalance
        // 50 makes the frozen row visible.
        await(() -> account.balance == 800);
        assertEquals(View.VISIBLE, account.findViewById(R.id.relativeCashDeposit).getVisibility());
        click(account, R.id.btnPay);
        assertEquals(0, awaitNext().getDoubleExtra("shouldTopUp", -1), 0.001);
    }
}
