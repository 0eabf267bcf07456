/*
 * Tests the trusteeship account screens under Robolectric, checking what each screen shows and
 * which Intent it starts. Every test first scripts replies with StandInRun.start and signs in with
 * session(). Most tests then open a screen with open, wait with await until loaded data appears,
 * and tap views or list rows. The Intent a tap starts is read back with nextStarted and is often
 * passed to open to reach the next screen. The helpers build reply rules and month Intents, find
 * the fragment on show, and tap list rows. Static fields on the screen classes, such as
 * needRefresh and nowID, are read directly, and stopServer runs after every test.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityTrusteeshipAccountDetail;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentDetail;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.enterprise.WorkOrderApplicationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Trusteeship accounts: month summary, schemes and persons, payments, monthly business and work orders. */
@RunWith(RobolectricTestRunner.class)
public class TrusteeshipJobsTest {

    /**
     * One order reused as the reply for every tab in the monthly business test. The increase
     * detail shows its totalPayment of 900. The refund detail shows refundfee 120 and orderReason.
     * The late-fee detail shows latefee 8.5.
     */
    private static final String ORDERS = "{\"totalCount\": 1, \"itemList\": [{\"id\": 41, \"accountType\": \"BZ0008\","
            + " \"executionMonth\": \"2017-03-01\", \"orderStatus\": 2, \"orderStatusName\": \"已办理\", \"totalPayment\": 900,"
            + " \"orderInfo\": {\"employeeName\": \"李四\", \"refundfee\": 120, \"latefee\": 8.5, \"orderReason\": \"多缴\"}}]}";

    /**
     * Runs after every test, including failed ones, so the next test's StandInRun.start begins
     * without the previous script.
     */
    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /**
     * Builds a one-rule list whose reply applies only when the request field key equals value. For
     * example, when("id", "5", r) gives [{"if": {"id": "5"}, "reply": r}]. The value is always
     * written as a JSON string, so numeric fields such as ids are matched as text.
     */
    private static String when(String key, String value, String reply) {
        return "[{\"if\": {\"" + key + "\": \"" + value + "\"}, \"reply\": " + reply + "}]";
    }

    /**
     * Base Intent for the month screens: account 5, the given business type and March 2017 as
     * startDate. Callers add or override extras on it, for example a later startDate of
     * 2017-05-01.
     */
    private static Intent month(String type) {
        return new Intent().putExtra("accountId", 5).putExtra("businessTypeFlag", type).putExtra("startDate", "2017-03-01");
    }

    /**
     * Returns the first attached fragment of the given class, or fails the test naming that class.
     */
    private static <T extends Fragment> T shown(FragmentActivity host, Class<T> kind) {
        // Drains the main looper first so pending fragment transactions are committed before the
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError(kind.getSimpleName() + " is not shown");
    }

    /** Taps the row at position (the lists' header is row 0) and returns what it opened. */
    private static Intent row(View parent, int listId, int position) {
        ((AdapterView<?>) parent.findViewById(listId)).performItemClick(null, position, position);
        // Whatever the tap started; when nothing was started this is null, as the last test of the
        // file asserts.
        return nextStarted();
    }

    @Test
    public void accountsOfTheTypeAreListedBesideTheIntroductionAndOpenTheirMonth() {
        // The account list reply is given only when the request carries accountType BZ0008, so a
        // screen sending another type gets no rows.
        StandInRun.start("\"accountListFront\": " + when("accountType", "BZ0008",
                "{\"totalCount\": 1, \"itemList\": [{\"id\": 5, \"accountName\": \"北京社保户\"}]}"));
        session();
        TrusteeshipAccountActivity accounts = open(TrusteeshipAccountActivity.class,
                new Intent().putExtra("businessTypeFlag", "BZ0008"));
        // Waits until the single scripted account is in the activity's list before any view is
        // checked.
        await(() -> accounts.entityTrusteeshipAccountList.size() == 1);
        // The introduction web view starts hidden; pressing the introduction button shows it and
        // hides the account list.
        assertEquals(View.GONE, accounts.findViewById(R.id.webView).getVisibility());
        click(accounts, R.id.btnServiceIntroduce);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, accounts.findViewById(R.id.listViewAccount).getVisibility());
        // Switches back to the account list so the row tap below reaches a visible list.
        click(accounts, R.id.btnMyAccount);
        // Row 1 is the first account, because row 0 is the header.
        Intent info = row(accounts.getWindow().getDecorView(), R.id.listViewAccount, 1);
        assertEquals(TrusteeshipInfoActivity.class.getName(), info.getComponent().getClassName());
        // The account row hands on both the id and the name from the reply, so the month summary
        // needs no second lookup.
        assertEquals(5, info.getIntExtra("accountId", 0));
        assertEquals("北京社保户", info.getStringExtra("accountName"));
    }

    @Test
    public void theMonthSummaryShowsFeesAndCountsAndHandsTheMonthOn() {
        // Only account 5 gets a summary. The field name genTotlaFee is spelled as the screen reads
        // it, and its 50 later becomes the work order serviceFee.
        StandInRun.start("\"accountViewApp\": " + when("id", "5", "{\"item\": {\"paymentFee\": 1200.5, \"orderFee\": 30,"
                + " \"genTotlaFee\": 50, \"increaseCnt\": 2, \"attritionCnt\": 1}}"));
        session();
        TrusteeshipInfoActivity info = open(TrusteeshipInfoActivity.class,
                new Intent().putExtra("accountId", 5).putExtra("businessTypeFlag", "BZ0008"));
        // accountDetail stays null until the summary reply is parsed, so the checks below only run
        // after the fees are on screen.
        await(() -> info.accountDetail != null);
        // Amounts and counts are shown as the reply's number plus a unit suffix: 1200.5 becomes
        // "1200.5元" and increaseCnt 2 becomes "2人".
        assertEquals("1200.5元", text(info, R.id.textSiPayment));
        assertEquals("2人", text(info, R.id.textIncreasePerson));
        click(info, R.id.btnOtherFeeTips);
        // The tip opens the shared messageDialog held in a static field on DialogUtils2, so its
        // text is read from there.
        assertTrue(((TextView) DialogUtils2.messageDialog.findViewById(R.id.textContent)).getText().toString()
                .endsWith("由社保局收取。"));

        // The decrease entry opens the business screen with type 2. The business test later opens
        // that screen on its decrease tab with this same type.
        click(info, R.id.relativeDecreasePerson);
        Intent handle = nextStarted();
        assertEquals(TrusteeshipBusinessHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals(2, handle.getIntExtra("type", 0));
        // The month picker shows year and month only, and "-01" is appended to form the startDate
        // handed on. For example, "2017-03" becomes "2017-03-01".
        assertEquals(text(info, R.id.textStartTimeChoose) + "-01", handle.getStringExtra("startDate"));
        // orderFee travels as a double extra, taken from the summary's orderFee of 30.
        assertEquals(30, handle.getDoubleExtra("orderFee", 0), 0.001);
        click(info, R.id.relativeServiceWorkOrder);
        // The work order entry hands on genTotlaFee, 50, as serviceFee.
        assertEquals(50, nextStarted().getDoubleExtra("serviceFee", 0), 0.001);
    }

    @Test
    public void schemesCountTheirPersonsWhoAreListedByTheSchemeAndSearched() {
        // Two schemes with 3 and 2 registered persons. The person list has two rules: one for a
        // search on employeeInfo, and one for scheme 10 with status 1, which returns two persons.
        StandInRun.start("\"schemeList\": {\"totalCount\": 2, \"itemList\": [{\"id\": 9, \"registeredCnt\": 3},"
                + " {\"id\": 10, \"registeredCnt\": 2}]}, \"registeredEmployeeList\": [{\"if\": {\"employeeInfo\": \"张\"},"
                + " \"reply\": {\"totalCount\": 2, \"itemList\": [{\"id\": 11, \"employeeName\": \"张三\"}]}},"
                + " {\"if\": {\"schemeId\": \"10\", \"status\": \"1\"}, \"reply\": {\"totalCount\": 2, \"itemList\": [{\"id\": 12},"
                + " {\"id\": 13}]}}]");
        session();
        // The deadline details are handed in as an Intent extra rather than loaded, so the
        // deadline text is already set when the screen opens.
        EntityTrusteeshipAccountDetail detail = new EntityTrusteeshipAccountDetail();
        detail.payModeName = "当月";
        detail.newDueDate = 15;
        TrusteeshipAccountDetailActivity account = open(TrusteeshipAccountDetailActivity.class,
                month("BZ0008").putExtra("entityTrusteeshipAccountDetail", detail));
        // The deadline joins payModeName and newDueDate with a day suffix: "当月" and 15 give
        // "当月15日".
        assertEquals("当月15日", text(account, R.id.textIncreaseDeadline));
        await(() -> account.paymentSchemeList.size() == 2);
        // The register total is the sum of registeredCnt over all schemes: 3 + 2 = 5.
        assertEquals("5人", text(account, R.id.textRegisterPerson));

        TrusteeshipRegisterPersonActivity persons = open(TrusteeshipRegisterPersonActivity.class,
                row(account.getWindow().getDecorView(), R.id.listViewPayScheme, 1));
        // Two persons match the two-item reply from the scheme 10 rule.
        await(() -> persons.persons.size() == 2);
        type(persons, R.id.editSearch, "张");
        // Typing in the search box fills searchPersons separately from persons, with the one
        // person the employeeInfo rule returns.
        await(() -> persons.searchPersons.size() == 1);
        // While searching, row taps index the search results, so row 1 is person 11.
        assertEquals(11, row(persons.getWindow().getDecorView(), R.id.listViewRegister, 1).getIntExtra("registerId", 0));

        // while searching, pulling up or down loads nothing and ends only its own indicator
        AutoListView list = persons.listView;
        // Reports every row as visible, as if the list had been scrolled to its end, which
        // triggers the pull-up check.
        list.onScroll(list, 0, list.getCount(), list.getCount());
        TextView footer = (TextView) ((ViewGroup) list.footer).getChildAt(1);
        // The footer still shows its idle label, which means no next page was requested while a
        // search was active.
        assertEquals("上拉加载更多", footer.getText().toString());
        // A 2000-pixel downward drag, from press to release, pulls the header past its threshold.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 2000, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 2000, 0));
        // The header's label returns to its idle text, showing the refresh indicator was ended
        // without a reload.
        assertEquals("下拉刷新", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aRegisteredPersonOpensTheirPaymentHistoryAndARecordWithItsLateFeeAdded() {
        // Person 11 resolves to employee 21, whose history holds one record of 800 with a late fee
        // of 12.5 and isRepay 1. isNew 1 marks first-time insurance.
        StandInRun.start("\"registeredEmployeeView\": " + when("id", "11", "{\"item\": {\"employeeId\": 21,"
                + " \"residence\": \"北京\", \"personalCategoryName\": \"城镇\", \"cityName\": \"上海\", \"isNew\": 1}}")
                + ", \"schemeList\": {\"totalCount\": 1, \"itemList\": [{\"id\": 9}]}, \"paymentRecordHistoryList\": "
                + when("employeeId", "21", "{\"totalCount\": 1, \"itemList\": [{\"id\": 31, \"allTotalPay\": 800,"
                + " \"latefee\": 12.5, \"isRepay\": 1}]}"));
        session();
        TrusteeshipRegisterPersonDetailActivity person = open(TrusteeshipRegisterPersonDetailActivity.class,
                month("BZ0008").putExtra("registerId", 11).putExtra("registerStatus", 1));
        // registerPerson is set once the person reply is parsed, and the texts below are filled
        // from it.
        await(() -> person.registerPerson != null);
        // The insured city is followed by a first-insurance label in brackets when isNew is 1.
        assertEquals("上海(首次参保)", text(person, R.id.textInsuredCity));
        // The household line joins residence and personalCategoryName in the same bracketed form.
        assertEquals("北京(城镇)", text(person, R.id.textHouseholdCity));
        // still insured: no decrease part; no hospital given: no hospital row
        assertEquals(View.GONE, person.findViewById(R.id.relativeDecrease).getVisibility());
        assertEquals(View.GONE, person.findViewById(R.id.relativeHospitalInfo).getVisibility());

        click(person, R.id.relativePaymentRecordHistory);
        // The history screen is opened with the Intent the entry started, so it receives the
        // employee id from the person screen.
        TrusteeshipPaymentRecordHistoryActivity history = open(TrusteeshipPaymentRecordHistoryActivity.class, nextStarted());
        // Both lists must be loaded before the row tap, so the record opens with its scheme data
        // at hand.
        await(() -> history.records.size() == 1 && history.schemes.size() == 2);
        TrusteeshipPaymentHistoryDetailActivity record = open(TrusteeshipPaymentHistoryDetailActivity.class,
                row(history.getWindow().getDecorView(), R.id.listViewRecord, 1));
        // The past-payment section appears for a record with isRepay 1.
        assertEquals(View.VISIBLE, record.findViewById(R.id.relativePast).getVisibility());
        // The total shown adds the late fee to the payment: 800 + 12.5 = 812.5.
        assertEquals("812.5元", text(record, R.id.textTotalPayment));
    }

    @Test
    public void thePaymentPlanShowsTotalsAndRecordsWhoseBreakdownIsSummed() {
        // Only page 1 of records is scripted. The detail rule for record 31 returns two breakdown
        // rows to be summed.
        StandInRun.start("\"planStatistics\": {\"item\": {\"recordTotalFee\": 3000}}, \"paymentRecordList\": "
                + when("pageIndex", "1", "{\"totalCount\": 1, \"itemList\": [{\"id\": 31, \"bizType\": \"BZ0008\"}]}")
                + ", \"paymentRecordDetailList\": " + when("recordId", "31", "{\"itemList\": [{\"personalPayment\": 64.1,"
                + " \"enterprisePayment\": 160.2}, {\"personalPayment\": 16.2, \"enterprisePayment\": 80.1}]}"));
        session();
        TrusteeshipPaymentPlanActivity plan = open(TrusteeshipPaymentPlanActivity.class, month("BZ0008"));
        // Waits on both replies, because the list and the total arrive separately.
        await(() -> plan.records.size() == 1 && "3000元".equals(text(plan, R.id.textTotalFee)));
        // The tag is built from startDate 2017-03-01 as year and two-digit month.
        assertEquals("2017年03月社保缴费金额", text(plan, R.id.textFeeDesTag));
        TrusteeshipPaymentHistoryDetailActivity record = open(TrusteeshipPaymentHistoryDetailActivity.class,
                row(plan.getWindow().getDecorView(), R.id.listViewBusiness, 1));
        click(record, R.id.textPayment);
        TrusteeshipPaymentDetailActivity detail = open(TrusteeshipPaymentDetailActivity.class, nextStarted());
        // Two breakdown rows plus one appended sum row make three entries.
        await(() -> detail.detailList.size() == 3);
        // The sum row sits last, at index 2.
        EntityTrusteeshipPaymentDetail sum = detail.detailList.get(2);
        assertEquals("合计", sum.insuranceName);
        // Personal payments summed: 64.1 + 16.2 = 80.3. Enterprise payments summed: 160.2 + 80.1 =
        // 240.3. A tolerance is used because of floating-point addition.
        assertEquals(80.3, sum.personalPayment, 0.001);
        assertEquals(240.3, sum.enterprisePayment, 0.001);
    }

    @Test
    public void theMonthsBusinessIsListedPerTabAndEachKindOpensItsDetail() {
        // One rule per orderType: 2, 1, 6 and 7. Only the type 2 rule also requires
        // executionStartMonth, which checks that the decrease tab sends the month it was opened
        // with.
        StandInRun.start("\"orderList\": [{\"if\": {\"orderType\": \"2\", \"executionStartMonth\": \"2017-03-01\"},"
                + " \"reply\": " + ORDERS + "}, {\"if\": {\"orderType\": \"1\"}, \"reply\": " + ORDERS + "}, {\"if\":"
                + " {\"orderType\": \"6\"}, \"reply\": " + ORDERS + "}, {\"if\": {\"orderType\": \"7\"}, \"reply\": " + ORDERS + "}]");
        session();
        TrusteeshipBusinessHandleActivity handle = open(TrusteeshipBusinessHandleActivity.class,
                month("BZ0008").putExtra("type", 2).putExtra("orderFee", 30.5));
        assertEquals("2017年03月事务办理金额", text(handle, R.id.textHandleMonthTag));
        // The handled amount shows the orderFee extra, 30.5, directly, not a value from a reply.
        assertEquals("30.5元", text(handle, R.id.textHandleMonth));
        DecreaseBusinessFragment decreases = shown(handle, DecreaseBusinessFragment.class);
        await(() -> decreases.entityTrusteeshipOrderList.size() == 1);
        assertEquals(TrusteeshipDecreaseDetailActivity.class.getName(),
                row(decreases.getView(), R.id.listViewBusiness, 1).getComponent().getClassName());

        // Switching tabs by index swaps the shown fragment, and each fragment loads its own order
        // list.
        handle.tabRefreshAdapter(0);
        IncreaseBusinessFragment increases = shown(handle, IncreaseBusinessFragment.class);
        await(() -> increases.entityTrusteeshipOrderList.size() == 1);
        TrusteeshipIncreaseDetailActivity increase = open(TrusteeshipIncreaseDetailActivity.class,
                row(increases.getView(), R.id.listViewBusiness, 1));
        // The increase detail shows the order's totalPayment of 900.
        assertEquals("900元", text(increase, R.id.textPayment));
        click(increase, R.id.textPayment);
        // The payment amount is tappable and opens the payment breakdown screen.
        assertEquals(TrusteeshipPaymentDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Tab index 4 shows the refund fragment.
        handle.tabRefreshAdapter(4);
        PayBackBusinessFragment refunds = shown(handle, PayBackBusinessFragment.class);
        await(() -> refunds.entityTrusteeshipOrderList.size() == 1);
        TrusteeshipOtherFeeDetailActivity refund = open(TrusteeshipOtherFeeDetailActivity.class,
                row(refunds.getView(), R.id.listViewBusiness, 1));
        // Refunds and late fees share one detail screen. The tag and amount depend on the kind:
        // refundfee 120 here, latefee 8.5 below.
        assertEquals("退费金额", text(refund, R.id.textPaymentTag));
        assertEquals("120元", text(refund, R.id.textPayment));
        assertEquals("多缴", text(refund, R.id.textReason));

        // Tab index 6 shows the late fee fragment.
        handle.tabRefreshAdapter(6);
        OverdueFeeBusinessFragment lateFees = shown(handle, OverdueFeeBusinessFragment.class);
        await(() -> lateFees.entityTrusteeshipOrderList.size() == 1);
        TrusteeshipOtherFeeDetailActivity lateFee = open(TrusteeshipOtherFeeDetailActivity.class,
                row(lateFees.getView(), R.id.listViewBusiness, 1));
        assertEquals("滞纳金金额", text(lateFee, R.id.textPaymentTag));
        assertEquals("8.5元", text(lateFee, R.id.textPayment));
    }

    @Test
    public void aFundAccountsWorkOrdersAreListedByTabAndANewOneIsCreatedForTheAccount() {
        // Product 126 lists increase orders and product 127 lists decrease orders for account 5. A
        // new order is accepted only for product 126 on account 5 with the typed description.
        StandInRun.start("\"orderListForApp\": [{\"if\": {\"productId\": \"126\"}, \"reply\": {\"totalCount\": \"1\","
                + " \"itemList\": [{\"orderId\": \"o1\", \"status\": \"1\"}]}}, {\"if\": {\"productId\": \"127\", \"attrObjectId\":"
                + " \"5\"}, \"reply\": {\"totalCount\": \"1\", \"itemList\": [{\"orderId\": \"o2\", \"status\": \"1\"}]}}],"
                + " \"orderAdd\": [{\"if\": {\"productId\": \"126\", \"attrObjectId\": \"5\", \"orderDesc\": \"增员张三\"},"
                + " \"reply\": {\"item\": {\"id\": \"o-9\"}}}]");
        session();
        TrusteeshipServiceWorkOrderActivity orders = open(TrusteeshipServiceWorkOrderActivity.class,
                month("BZ0009").putExtra("serviceFee", 50d));
        assertEquals("2017年03月代办服务费", text(orders, R.id.textServiceFeeTag));
        IncreaseOrderFragment increases = shown(orders, IncreaseOrderFragment.class);
        // The screen opens on the increase tab, whose fragment loads the product 126 list.
        await(() -> increases.entityGeneralOrderList.size() == 1);
        click(orders, R.id.btnDecrease);
        DecreaseOrderFragment decreases = shown(orders, DecreaseOrderFragment.class);
        await(() -> decreases.entityGeneralOrderList.size() == 1);
        // Decrease rows hand on the order's id, o2 here.
        assertEquals("o2", row(decreases.getView(), R.id.listViewOrder, 1).getStringExtra("orderId"));

        click(orders, R.id.btnCreateWorkOrder);
        ((AdapterView<?>) DialogUtils2.itemDialog.findViewById(R.id.listView_dialog_content)).performItemClick(null, 0, 0);
        WorkOrderApplicationActivity form = open(WorkOrderApplicationActivity.class, nextStarted());
        type(form, R.id.editApplyRemark, "增员张三");
        click(form, R.id.btnSubmit);
        // awaitNext waits for the Intent started after the order reply arrives, which carries the
        // new id.
        assertEquals("o-9", awaitNext().getStringExtra("orderId"));
        // Both static flags are raised after a new order, so both tab fragments reload when shown
        // again.
        assertTrue(IncreaseOrderFragment.needRefresh && DecreaseOrderFragment.needRefresh);
    }

    @Test
    public void aMonthScreenHandedAnotherMonthShowsThatMonthFromItsFirstTab() {
        // Empty replies for both list methods, so loading never blocks or fills a list here.
        StandInRun.start("\"orderList\": {\"totalCount\": 0, \"itemList\": []}, \"orderListForApp\": {\"totalCount\": \"0\","
                + " \"itemList\": []}");
        session();
        // Built through ActivityController rather than open, so newIntent can be delivered to the
        // running screen.
        ActivityController<TrusteeshipBusinessHandleActivity> handle = Robolectric.buildActivity(
                TrusteeshipBusinessHandleActivity.class, month("BZ0008").putExtra("type", 2)).setup();
        // A new month arrives while the screen is showing the decrease tab from type 2.
        handle.newIntent(month("BZ0008").putExtra("startDate", "2017-05-01"));
        assertEquals("2017年05月事务办理金额", text(handle.get(), R.id.textHandleMonthTag));
        shown(handle.get(), IncreaseBusinessFragment.class);
        // Only one fragment is attached: the first tab's replaced the previous one rather than
        // being added beside it.
        assertEquals(1, handle.get().getSupportFragmentManager().getFragments().size());
        // The third tab view in the recycler holds the past-payment tab.
        View payPastTab = handle.get().recyclerViewBusinessTab.getChildAt(2);
        // A press and release one pixel inside the tab's bounds is dispatched as a real tap on
        // that tab.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            handle.get().recyclerViewBusinessTab.dispatchTouchEvent(MotionEvent.obtain(0, 10, action,
                    payPastTab.getLeft() + 1, payPastTab.getTop() + 1, 0));
        }
        shown(handle.get(), PayPastBusinessFragment.class);

        ActivityController<TrusteeshipServiceWorkOrderActivity> orders = Robolectric.buildActivity(
                TrusteeshipServiceWorkOrderActivity.class, month("BZ0008")).setup();
        // Moves to another tab first, so the checks after newIntent show a reset to the first tab.
        click(orders.get(), R.id.btnChangeBaseNumber);
        // The new Intent changes both the business type and the month.
        orders.newIntent(month("BZ0009").putExtra("startDate", "2017-05-01"));
        assertEquals("2017年05月代办服务费", text(orders.get(), R.id.textServiceFeeTag));
        shown(orders.get(), IncreaseOrderFragment.class);
        // The increase tab's marker is visible again and the change-base tab's marker is hidden.
        assertEquals(View.VISIBLE, orders.get().findViewById(R.id.viewIncrease).getVisibility());
        assertEquals(View.GONE, orders.get().findViewById(R.id.viewChangeBaseNumber).getVisibility());
        // nowID is static and tracks the current tab's product. 126 is the product the increase
        // tab lists.
        assertEquals("126", TrusteeshipServiceWorkOrderActivity.nowID);
    }

    @Test
    public void anEntryTappedWhenTheSummaryFailedToLoadOpensNothing() {
        // The summary reply is an error with errcode 18 and a message, so no account detail is
        // ever set.
        StandInRun.start("\"accountViewApp\": {\"errcode\": \"18\", \"errmsg\": \"账户不存在\"}");
        session();
        TrusteeshipInfoActivity info = open(TrusteeshipInfoActivity.class,
                new Intent().putExtra("accountId", 5).putExtra("businessTypeFlag", "BZ0008"));
        // The error's errmsg is shown as a toast.
        await(() -> "账户不存在".equals(toast()));
        click(info, R.id.relativeDecreasePerson);
        // With no summary loaded, the entry starts no screen.
        assertNull(nextStarted());
    }
}
