/*
 * Robolectric tests that map status codes and flags to the text, colour and visibility the
 * adapters give a row. Most build a list adapter from field strings and inspect rows by position.
 * The last drives a RecyclerView adapter by hand through onCreateViewHolder and onBindViewHolder,
 * and checks that a null list counts as empty.
 */
package com.talnetro.hrs100.adapter;

import static com.talnetro.hrs100.adapter.Rows.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.tab.BusinessTypeTabAdapter;
import com.talnetro.hrs100.entity.*;
import com.talnetro.hrs100.ui.enterprise.manifest.ManifestBizCodes;
import com.talnetro.hrs100.ui.enterprise.manifest.ManifestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** States that the adapters show on their rows as text, colour or visibility. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterStatusRowsTest {

    @Test
    public void depositOrderShowsPendingOrDoneWithSignedAmount() {
        DepositOrderAdapter a = new DepositOrderAdapter(list(), items(EntityDepositOrder.class,
                "{tradeState:0,tradeType:1,tradeMoney:12.5,tradeTime:'2018-03-05 10:20:30'}",
                "{tradeState:1,tradeType:2,tradeMoney:3,tradeTime:'2018-03-05 10:20:30'}"), R.layout.list_item_cash_deposit);
        // tradeState 0 reads as pending and 1 as refunded. tradeType 1 gives the amount a minus
        // sign and 2 a plus sign. 12.5 keeps its decimals, while 3 prints without any.
        assertEquals("待扣费", text(row(a, 0), R.id.textStatus));
        assertEquals("-12.5元", text(row(a, 0), R.id.textPayment));
        assertEquals("已退费", text(row(a, 1), R.id.textStatus));
        assertEquals("+3元", text(row(a, 1), R.id.textPayment));
    }

    @Test
    public void withdrawRecordShowsReviewStateAndLastFourCardDigits() {
        WithdrawRecordAdapter a = new WithdrawRecordAdapter(list(), items(EntityWithdrawRecord.class,
                "{state:1,bankName:'工商银行',cardNumber:'6222001234'}", "{state:2,bankName:'农业银行',cardNumber:'123'}"),
                R.layout.list_item_withdraw_record);
        View first = row(a, 0);
        assertEquals("审核中", text(first, R.id.textStatus));
        // state 1 is under review and shown in the red bonus colour. A card number longer than
        // four digits shows only its last four, so 6222001234 gives 1234. A shorter one such as
        // 123 is shown whole.
        assertEquals(color(R.color.bonus_red), textColor(first, R.id.textStatus));
        assertEquals("工商银行(1234)", text(first, R.id.textBankNo));
        // Expects 一 as the handle-date text for a record that has no handle date.
        assertEquals("一", text(first, R.id.textHandleDate));
        assertEquals("已完成", text(row(a, 1), R.id.textStatus));
        assertEquals("农业银行(123)", text(row(a, 1), R.id.textBankNo));
    }

    @Test
    public void voucherThatIsNotAvailableSaysExpiredOrUsedInGray() {
        ActivityRedPackageAdapter a = new ActivityRedPackageAdapter(list(), items(EntityRedPackage.class,
                "{vouchersStatus:'已过期',vouchersValue:50}", "{vouchersStatus:'已冻结',vouchersValue:50,vouchersBalance:20}"),
                R.layout.list_item_activity_red_package);
        assertEquals("已过期", text(row(a, 0), R.id.textDeadline));
        assertEquals("50", text(row(a, 0), R.id.textMoney));
        // An expired voucher shows its status in place of a deadline, and its face value in the
        // deep hint grey.
        assertEquals(color(R.color.text_hint_color_deep), textColor(row(a, 0), R.id.textMoney));
        // A frozen (已冻结) voucher is expected to read as used and to show its balance of 20 instead
        // of its value of 50.
        assertEquals("已使用", text(row(a, 1), R.id.textDeadline));
        assertEquals("20", text(row(a, 1), R.id.textMoney));
    }

    @Test
    public void trusteeshipAccountNamesEachAccountStatus() {
        TrusteeshipAccountAdapter a = new TrusteeshipAccountAdapter(list(), items(EntityTrusteeshipAccount.class,
                "{accountStatus:1,increaseCnt:2}", "{accountStatus:2}", "{accountStatus:3}", "{accountStatus:4}"),
                R.layout.list_item_trusteeship_account);
        String[] names = {"生效中", "未生效", "已过期", "已停用"};
        for (int i = 0; i < names.length; i++) {
            // Status codes 1 to 4 map in order to the four names.
            assertEquals(names[i], text(row(a, i), R.id.textStatus));
        }
        // increaseCnt is expected with 人 appended.
        assertEquals("2人", text(row(a, 0), R.id.textInCreaseCount));
    }

    @Test
    public void bonusIsClaimedOverdueOrClaimable() {
        WithdrawDepositAdapter a = new WithdrawDepositAdapter(list(), items(EntityWithdrawDeposit.class,
                "{isGet:true,isOverdue:true}", "{isOverdue:true}", "{deadline:'2018-03-05'}"), R.layout.list_item_can_withdraw_deposit);
        // isGet takes priority over isOverdue. The claim button shows only for the item that is
        // neither claimed nor overdue.
        assertEquals("已领取", text(row(a, 0), R.id.textStatus));
        assertEquals(View.GONE, visibility(row(a, 0), R.id.textGetBonus));
        assertEquals("已过期", text(row(a, 1), R.id.textStatus));
        assertEquals(View.GONE, visibility(row(a, 1), R.id.textGetBonus));
        assertEquals(View.VISIBLE, visibility(row(a, 2), R.id.textGetBonus));
    }

    @Test
    public void paymentRecordNamesPayableAndRefundStates() {
        PaymentRecordAdapter a = new PaymentRecordAdapter(list(), items(EntityGeneralOrderPaymentRecordList.class,
                "{paymentType:'1',paymentStatus:'3',paymentMoney:'88',updatedDate:'2018-03-05 10:20:30'}",
                "{paymentType:'2',paymentStatus:'3',updatedDate:'2018-03-05 10:20:30'}"),
                R.layout.list_item_payment_record);
        // paymentType 1 with status 3 reads as a failed payment, and the amount gets a ￥ prefix.
        // Type 2 with the same status reads as a refund still due, so the type changes what the
        // status means.
        assertEquals("付款失败", text(row(a, 0), R.id.textPayStatus));
        assertEquals("￥88", text(row(a, 0), R.id.textPayment));
        assertEquals("待退费", text(row(a, 1), R.id.textPayStatus));
    }

    @Test
    public void serviceFeeToCollectIsLabelledByBusinessCode() {
        ServiceFeeManifestAdapter a = new ServiceFeeManifestAdapter(RuntimeEnvironment.getApplication());
        a.setViewMode(ManifestType.SHOULD_PAY);
        a.setManifests(items(EntityServiceFeeManifest.class,
                "{dueDate:'2018-03-05',bizCodeType:" + ManifestBizCodes.TRUSTEESHIP_CODE_1 + "}",
                "{bizCodeType:1,cityName:'上海',dueDate:'2018-03-05'}"));
        // In SHOULD_PAY mode the trusteeship business code labels the amount as awaiting
        // collection and hides the city. Code 1 uses the unpaid label and shows the city.
        assertEquals("待托收：", text(row(a, 0), R.id.textShouldPayTag));
        assertEquals(View.GONE, visibility(row(a, 0), R.id.textCity));
        assertEquals("未付：", text(row(a, 1), R.id.textShouldPayTag));
        assertEquals("上海", text(row(a, 1), R.id.textCity));
    }

    @Test
    public void onlyTheShownTabIsUnderlined() {
        BusinessTypeTabAdapter a = new BusinessTypeTabAdapter(items(EntityBusinessTypeList.class,
                "{name:'社保',isShow:true}", "{name:'公积金',isShow:false}"));
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        for (int i = 0; i < 2; i++) {
            // Each position gets a fresh holder, so the visibility checked comes from this bind
            // and not from an earlier one.
            RecyclerView.ViewHolder holder = a.onCreateViewHolder(parent, 0);
            a.onBindViewHolder(holder, i);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, visibility(holder.itemView, R.id.viewHome));
        }
        // A null list is expected to give zero items instead of failing.
        assertEquals(0, new BusinessTypeTabAdapter(null).getItemCount());
    }
}
