/*
 * Checks the cash-deposit trade list and one trade's detail screen. The server serves one page of
 * two trades for token tk and begin 1. The signed-in state comes from EnterpriseJobsTest.session
 * and screens are built with its open helper. Tapping a row only records an intent, which the test
 * turns into the detail activity to read its fields.
 */
package com.talnetro.hrs100.ui.business.deposit;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.ui.base.StandInRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cash-deposit trades and one trade's detail. */
@RunWith(RobolectricTestRunner.class)
public class CashDepositJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void theDepositTradesAreListedAndATradeShowsItsState() {
        session();
        // D1 has tradeState 0 and D2 has state 1 with a remark. The detail screen must show them
        // as 待扣费 and 已退费, and 150.5 as 150.5元.
        StandInRun.start("\"depositOrderList\": [{\"if\": {\"token\": \"tk\", \"begin\": \"1\"}, \"reply\": {\"totalCount\": 2, \"itemList\": ["
                + "{\"orderId\": \"D1\", \"businessName\": \"社保保证金\", \"tradeType\": 1, \"tradeState\": 0, \"tradeMoney\": 200},"
                + " {\"orderId\": \"D2\", \"businessName\": \"公积金保证金\", \"tradeType\": 2, \"tradeState\": 1, \"tradeMoney\": 150.5,"
                + " \"description\": \"退回\"}]}}]");
        CashDepositOrderListActivity list = open(CashDepositOrderListActivity.class, new Intent());
        // orders fills in from the asynchronous reply, so the test polls until both trades are
        // there.
        await(() -> list.orders.size() == 2);
        ListView rows = list.findViewById(R.id.listViewOrderRecord);
        // Row 0 is the list's header.
        rows.performItemClick(null, 1, 0);
        CashDepositOrderDetailActivity first = open(CashDepositOrderDetailActivity.class, nextStarted());
        assertEquals("社保保证金", text(first, R.id.textBusinessType));
        assertEquals("待扣费", text(first, R.id.textStatus));
        // Position 2 is the second trade, D2, one past its index because of the header.
        rows.performItemClick(null, 2, 0);
        CashDepositOrderDetailActivity second = open(CashDepositOrderDetailActivity.class, nextStarted());
        assertEquals("150.5元", text(second, R.id.textPayment));
        assertEquals("已退费", text(second, R.id.textStatus));
        assertEquals("退回", text(second, R.id.textViewRemark));
    }
}
