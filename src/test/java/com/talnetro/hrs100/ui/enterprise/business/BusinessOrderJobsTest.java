package com.talnetro.hrs100.ui.enterprise.business;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.confirm;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dxl.utils.utils.Base64;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityBaseNumberPaymentDetail;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseEmployeeDetailsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Social-insurance agency orders: the business's page, choosing an employee, creating, viewing, cancelling, refunds. */
@RunWith(RobolectricTestRunner.class)
public class BusinessOrderJobsTest {

    /** The calls every order screen makes besides its own. */
    static final String COMMON = "\"base_getPayBusinessCityInfo\": {\"cityId\": 2}, \"getUserFiles\": {\"totalCount\": 2},"
            + " \"base_getPromotionLink\": {\"url\": \"\"}, \"Com_MoneyAccountInfo\": {\"balance\": 0, \"payment\": 0},"
            + " \"getServiceDescriptionBySchemeId\": {\"itemList\": [], \"fileList\": [{\"fileName\": \"a.pdf\"}]},";
    /**
     * Employee 11 with province 1 and city 2, the ids of the rows seeded in cities(). Like COMMON,
     * it ends with a comma, so it must be followed by another entry and cannot be the last
     * fragment of a reply string.
     */
    static final String INSURED = "\"Com_getEmployeeDetail\": {\"item\": {\"employeeId\": 11, \"name\": \"李四\","
            + " \"fromProvinceId\": 1, \"fromCityId\": 2, \"fromProvinceName\": \"广东省\", \"fromCityName\": \"广州市\","
            + " \"registeredResidenceId\": 1}},";
    /**
     * One full order: orderId 9, docNo SI001, versions 2. The cancel test builds a second order
     * from it by text replacement, so the substrings "\"orderId\": 9" and "\"versions\": 2" must
     * stay exactly as written, or those replacements change nothing and both orders come out the
     * same.
     */
    static final String ORDER = "{\"orderId\": 9, \"docNo\": \"SI001\", \"currentStatus\": 1, \"currentStatusName\": \"待扣费\","
            + " \"employeeId\": 11, \"personalName\": \"李四\", \"personalContact\": \"本科\", \"fromCityId\": 2,"
            + " \"regResidenceProperty\": 1, \"toCityId\": 2, \"isNew\": 1, \"schemeId\": 31, \"schemeName\": \"标准方案\","
            + " \"excuteYear\": \"2024\", \"excuteMonth\": \"3\", \"socialSecurityNumber\": 5000, \"payment\": 1500,"
            + " \"deposit\": 200, \"versions\": 2, \"isExsitOrderRefund\": true}";

    /**
     * Runs before every test. The table is created if it is absent and then emptied, so each test
     * starts with exactly the two seeded cities whatever a previous run left in the file.
     */
    @Before
    public void cities() {
        session();
        // This is a static field, so a value could remain from another test. Clearing it lets the
        // first test's await see the city being set from the server's cityId.
        BaseApplication.currentCity = null;
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table if not exists ConfigCity (ID integer, Name text, AnotherName text, ParentId integer,"
                + " Level integer, Enable integer, ShowStatus integer, PinYin text)");
        // Without the delete, a database file kept between runs would get the same two rows again
        // on every insert.
        db.execSQL("delete from ConfigCity");
        // Row 2 has ParentId 1 and Level 2, which makes 广州市 a city under province 1. The cityId 2
        // in COMMON, INSURED and ORDER resolves through this row.
        db.execSQL("insert into ConfigCity values (1, '广东省', '', 0, 1, 1, 1, 'gd'), (2, '广州市', '', 1, 2, 1, 1, 'gz')");
        db.close();
    }

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /**
     * Builds the intent that opens the order detail screen. Only orderId is set on the entity; in
     * these tests every other shown field comes from the Com_si_orderDetail reply that matches
     * that id.
     */
    static Intent order(int businessType, int orderId) {
        EntityAgencyOrder order = new EntityAgencyOrder();
        order.orderId = orderId;
        return new Intent().putExtra("entity1", order).putExtra("businessTypeFlag", businessType);
    }

    @Test
    public void theBusinessPageKeepsTheServerCityAndListsTheEnterprisesOrders() {
        // One order on the first page. The cityId 2 from COMMON's base_getPayBusinessCityInfo is
        // what the assertions below expect to show as 广州市.
        StandInRun.start(COMMON + "\"SiOrder_GetList\": {\"totalCount\": 1, \"itemList\": [{\"orderId\": 9, \"personalName\": \"李四\","
                + " \"toCityName\": \"广州市\", \"excuteYear\": \"2024\", \"excuteMonth\": \"3\", \"payment\": 1500,"
                + " \"currentStatus\": 1, \"currentStatusName\": \"待扣费\"}]}");
        EnterpriseOrderListIntroduceActivity page = open(EnterpriseOrderListIntroduceActivity.class,
                new Intent().putExtra("businessTypeFlag", 1));
        assertEquals("立即缴社保", text(page, R.id.btnPayNow));
        // A first page with orders switches to the order tab.
        await(() -> page.findViewById(R.id.relativeOrder).getVisibility() == View.VISIBLE);
        // The city is set only once the server reply has been handled, so it is awaited instead of
        // read at once.
        await(() -> BaseApplication.currentCity != null);
        assertEquals("广州市", BaseApplication.currentCity.Name);
        assertEquals("广州市", text(page, R.id.btnRight));

        ((ListView) page.findViewById(R.id.listViewOrder)).performItemClick(null, 1, 0);
        // The order row starts the detail screen, and the EntityAgencyOrder extra carries the
        // row's orderId 9.
        Intent details = nextStarted();
        assertEquals(EnterpriseOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9, ((EntityAgencyOrder) details.getSerializableExtra("entity1")).orderId);
        click(page, R.id.btnPayNow);
        Intent select = nextStarted();
        assertEquals(EnterpriseEmployeeSelectActivity.class.getName(), select.getComponent().getClassName());
        // The businessTypeFlag 1 given to the page is passed on to the employee selection.
        assertEquals(1, select.getIntExtra("businessTypeFlag", 0));
    }

    @Test
    public void aGroupOpensItsOwnListAndAnEmployeeWhoseBusinessIsEnabledGetsTheOrderForm() {
        // The group list and the item list together give two rows: group 6 and employee 11. The
        // pub_EnableBusiness reply is keyed to employee 11 and business type 1, the values the
        // screen is expected to send.
        StandInRun.start("\"Personnel_GetOrgColleagueList\": {\"totalCount\": 1, \"currentGroupId\": 5, \"currentGroupName\": \"总部\","
                + " \"groupList\": [{\"id\": 6, \"name\": \"财务部\"}], \"itemList\": [{\"id\": 11, \"name\": \"李四\"}]},"
                + " \"pub_EnableBusiness\": [{\"if\": {\"employeeId\": \"11\", \"businessType\": \"1\"}, \"reply\": {}}]");
        EnterpriseEmployeeSelectActivity select = open(EnterpriseEmployeeSelectActivity.class, new Intent().putExtra("businessTypeFlag", 1));
        // The list holds 2 entries: one group plus one employee.
        await(() -> select.employees.size() == 2);
        ListView list = select.findViewById(R.id.listViewEmployee);
        // Position 1 is the group and opens a list for group 6; position 2, used next, is the
        // employee.
        list.performItemClick(null, 1, 0);
        assertEquals(6, nextStarted().getIntExtra("groupId", 0));
        list.performItemClick(null, 2, 0);
        // The form is started only after the enable-business call answers, so the test waits for
        // it instead of taking the intent at once.
        Intent create = awaitNext();
        assertEquals(EnterpriseAgencyCreateOrderActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(11, create.getIntExtra("employeeId", 0));

        // Personnel_GetOrgColleagueList has no condition, so the search gets the same reply and
        // its results hold the same two entries.
        type(select, R.id.editSearch, "李");
        assertEquals(View.VISIBLE, select.findViewById(R.id.btnCancelSearch).getVisibility());
        await(() -> select.findViewById(R.id.listViewSearchEmployee).getVisibility() == View.VISIBLE);
        assertEquals(2, select.searchResults.size());
    }

    @Test
    public void oneEmployeesOrdersAreSummedAndOpenTheirDetails() {
        // The reply is keyed to employeeId 11, the id carried by the EntityInsured extra below.
        StandInRun.start("\"SiOrder_GetListByEmployee\": [{\"if\": {\"employeeId\": \"11\"}, \"reply\": {\"payMonths\": 3,"
                + " \"totalMoney\": 4500.5, \"totalCount\": 1, \"itemList\": [{\"orderId\": 9, \"excuteYear\": \"2024\","
                + " \"excuteMonth\": \"3\", \"currentStatus\": 5, \"currentStatusName\": \"缴费成功\", \"payment\": 1500}]}}]");
        EntityInsured insured = new EntityInsured();
        insured.employeeId = 11;
        EnterpriseAgencyOrderListActivity list = open(EnterpriseAgencyOrderListActivity.class,
                new Intent().putExtra("entity1", insured).putExtra("businessTypeFlag", 1));
        await(() -> !list.orderItems.isEmpty());
        // The digest is built from payMonths 3 and totalMoney 4500.5, and the money is shown
        // unrounded.
        assertEquals("累计缴纳 3 个月社保，共缴费 4500.5 元", text(list, R.id.textPaymentDigest));
        ((ListView) list.findViewById(R.id.listViewAgencyRecord)).performItemClick(null, 1, 0);
        // The started detail carries the row's order, with status 5 taken from the list reply.
        EntityAgencyOrder order = (EntityAgencyOrder) nextStarted().getSerializableExtra("entity1");
        assertEquals(9, order.orderId);
        assertEquals(5, order.currentStatus);
    }

    @Test
    public void anOrderIsFilledInWithinTheBaseRangeThenConfirmedAndSaved() {
        // si_getBaseNumberInfo answers base 5000.0 for March 2024. si_createOrder expects employee
        // 11, city 2, scheme 31, isNew 1, the base and the remark as description. Numbers are sent
        // as doubles, hence "5000.0".
        StandInRun.start(COMMON + INSURED + "\"si_getSchemeByCityId\": {\"itemList\": [{\"schemeId\": 31, \"schemeName\": \"标准方案\"}]},"
                + " \"si_getCityServiceConfiguration\": {\"item\": {\"sysDate\": \"2024-03-10 08:00:00\","
                + " \"qqxbNewIncreaseDeductionFeeDate\": 15, \"qqxbNewIncreaseDeductionFeeDateType\": 0}},"
                + " \"si_CalcOrderBaseAndMoreByInfo\": {\"numbers\": {\"minNumber\": 3000, \"maxNumber\": 20000}},"
                + " \"si_getBaseNumberInfo\": [{\"if\": {\"baseNumber\": \"5000.0\", \"excuteYear\": \"2024\", \"excuteMonth\": \"3\"},"
                + " \"reply\": {\"payment\": 1500, \"itemList\": [{\"insuranceTypeName\": \"养老\", \"companyMoney\": 800}]}}],"
                + " \"si_createOrder\": [{\"if\": {\"roleId\": \"11\", \"toBizAreaId\": \"2\", \"schemeId\": \"31\", \"isNew\": \"1\","
                + " \"socialSecurityNumber\": \"5000.0\", \"description\": \"本科\"}, \"reply\": {}}]");
        EnterpriseAgencyCreateOrderActivity create = open(EnterpriseAgencyCreateOrderActivity.class,
                new Intent().putExtra("employeeId", 11).putExtra("businessTypeFlag", 1));
        // The insured person, then the city, its scheme and the scheme's settings arrive one after another.
        await(() -> create.orderHelper.entityServiceConfiguration != null);
        assertEquals("创建社保订单", text(create, R.id.textTitle));
        // The city names come from INSURED's province and city names.
        assertEquals("广东省 广州市[城镇]", text(create, R.id.textInsuredCity));
        assertEquals("广东省 广州市", text(create, R.id.textCity));

        click(create, R.id.radioYes);
        // With sysDate 10 March and a new-increase deadline on day 15 of type 0, the first month
        // stays March 2024.
        assertEquals("2024年3月", text(create, R.id.textPaymentMonth));
        await(() -> create.findViewById(R.id.relativeBaseNumber).getVisibility() == View.VISIBLE);
        // The hint is built from minNumber 3000 and maxNumber 20000, both formatted as doubles.
        assertEquals("3000.0 ~ 20000.0", create.baseNumberEdit.getHint().toString());
        type(create, R.id.editBaseNumber, "2000");
        // 2000 is below the minimum of 3000, so the calculation is refused with a toast and no
        // request.
        click(create, R.id.buttonCalculate);
        assertEquals("请您输入正确的缴费基数", toast());
        type(create, R.id.editBaseNumber, "5000");
        type(create, R.id.editRemark, "本科");
        click(create, R.id.buttonCalculate);
        // The confirmation is started after the base-number reply arrives, so the test awaits it.
        Intent confirmation = awaitNext();

        EnterpriseAgencyCreateOrderResultActivity result = open(EnterpriseAgencyCreateOrderResultActivity.class, confirmation);
        assertEquals("1500元", text(result, R.id.textPayment));
        // Both amounts come from payment 1500 in the si_getBaseNumberInfo reply.
        assertEquals("￥1500", text(result, R.id.textTotalMoney));
        // Deadline day 15 from the configuration, set in the order's month of March 2024.
        assertTrue(text(result, R.id.textTips).startsWith("截止扣费日期：2024年3月15日"));
        // Built from totalCount 2 in COMMON's getUserFiles reply, which arrives later.
        await(() -> "已上传2个资料".equals(text(result, R.id.textInsuredInfo)));
        click(result, R.id.btnSubmit);
        // Submitting sends si_createOrder. After its reply the screen reports the save and opens
        // employee 11's details.
        Intent employee = awaitNext();
        assertEquals("已保存", toast());
        assertEquals(EnterpriseEmployeeDetailsActivity.class.getName(), employee.getComponent().getClassName());
        assertEquals(11, employee.getIntExtra("employeeId", 0));
    }

    @Test
    public void aSchemeAndTheFirstPaymentAnswerComeFirstAndTheMonthsRollIntoTheNextYear() {
        // Only scheme 32 has a service configuration reply, so choosing it is what makes the
        // configuration arrive. It sets a transfer deadline on day 15 of type 1 and a sysDate of
        // 20 December 2024.
        StandInRun.start(COMMON + INSURED + "\"si_getSchemeByCityId\": {\"itemList\": [{\"schemeId\": 31, \"schemeName\": \"标准方案\"},"
                + " {\"schemeId\": 32, \"schemeName\": \"高端方案\"}]}, \"si_getCityServiceConfiguration\": [{\"if\": {\"schemeId\": \"32\"},"
                + " \"reply\": {\"item\": {\"sysDate\": \"2024-12-20 09:00:00\", \"qqxbTransferreIncreaseDeductionFeeDate\": 15,"
                + " \"qqxbTransferreIncreaseDeductionFeeDateType\": 1}}}],"
                + " \"si_CalcOrderBaseAndMoreByInfo\": {\"numbers\": {\"minNumber\": 3000, \"maxNumber\": 20000}}");
        EnterpriseAgencyCreateOrderActivity create = open(EnterpriseAgencyCreateOrderActivity.class,
                new Intent().putExtra("employeeId", 11).putExtra("businessTypeFlag", 1));
        await(() -> create.findViewById(R.id.relativeScheme).getVisibility() == View.VISIBLE);
        click(create, R.id.buttonCalculate);
        // No scheme has been chosen yet, so the calculation stops before any request.
        assertEquals("请选择缴费方案", toast());

        click(create, R.id.btnSelectPayScheme);
        ((ListView) DialogUtils2.itemDialog.findViewById(R.id.listViewDialog)).performItemClick(null, 2, 0);
        assertEquals("高端方案", text(create, R.id.btnSelectPayScheme));
        // The configuration is requested only after scheme 32 is chosen.
        await(() -> create.orderHelper.entityServiceConfiguration != null);
        click(create, R.id.buttonCalculate);
        // With a scheme chosen, the next check asks whether the person has paid in this city
        // before.
        assertEquals("请选择是否曾经在该城市缴纳过社保", toast());

        // A transfer on 20 December, past the deadline day 15 of type "next month", starts in February.
        click(create, R.id.radioNo);
        assertEquals("2025年2月", text(create, R.id.textPaymentMonth));
        click(create, R.id.textPaymentMonth);
        ((ListView) DialogUtils2.itemDialog.findViewById(R.id.listView_dialog_content)).performItemClick(null, 5, 0);
        // With February 2025 at position 0, position 5 is July 2025.
        assertEquals("2025年7月", text(create, R.id.textPaymentMonth));
        // Year and month are stored as strings with no zero padding.
        assertEquals("2025", create.orderHelper.entityAgencyOrder.excuteYear);
        assertEquals("7", create.orderHelper.entityAgencyOrder.excuteMonth);
        // The range numbers must arrive before the low-base shortcut can fill anything.
        await(() -> create.orderHelper.numbers != null);
        click(create, R.id.textLowBaseNumber);
        // Tapping the low base fills minNumber 3000, formatted as a double.
        assertEquals("3000.0", create.baseNumberEdit.getText().toString());
    }

    @Test
    public void anOrderShowsItsDataItsBreakdownWithATotalAndItsRefunds() {
        // The breakdown has two insurance types, and the refund list has r1 at -30 and r2 at
        // -20.5. Only r2 has a detail reply.
        StandInRun.start(COMMON + "\"Com_si_orderDetail\": {\"item\": " + ORDER + ", \"itemList\": ["
                + "{\"insuranceTypeName\": \"养老\", \"companyMoney\": 800, \"individualMoney\": 400},"
                + " {\"insuranceTypeName\": \"医疗\", \"companyMoney\": 250.5, \"individualMoney\": 100}]},"
                + " \"si_getSchemeByCityId\": {\"itemList\": [{\"schemeId\": 31}, {\"schemeId\": 32}]},"
                + " \"orderRefundList\": [{\"if\": {\"type\": \"1\", \"docNo\": \"SI001\"}, \"reply\": {\"itemList\": ["
                + "{\"id\": \"r1\", \"payment\": -30, \"status\": 1}, {\"id\": \"r2\", \"payment\": -20.5, \"status\": 3}]}}],"
                + " \"orderRefundDetails\": [{\"if\": {\"type\": \"1\", \"id\": \"r2\"}, \"reply\": {\"item\": {\"personalName\": \"李四\","
                + " \"toCityId\": 2, \"excuteYear\": 2024, \"excuteMonth\": 3, \"payment\": -20.5, \"status\": 3,"
                + " \"createDate\": \"2024-04-02 10:00:00\"}, \"itemList\": [{\"InsuranceCategoryName\": \"养老\", \"companyMoney\": -20.5}]}}]");
        EnterpriseOrderDetailsActivity details = open(EnterpriseOrderDetailsActivity.class, order(1, 9));
        await(() -> details.findViewById(R.id.relativeRefund).getVisibility() == View.VISIBLE);
        assertEquals("社保订单详情", text(details, R.id.textTitle));
        assertEquals("取消订单", text(details, R.id.btnCancel));
        assertEquals("广东省 广州市(城镇)", text(details, R.id.textInsuredCity));
        assertEquals("广东省 广州市 (首次缴纳)", text(details, R.id.textCity));
        // deposit 200 from ORDER.
        assertEquals("200元", text(details, R.id.textCashDeposit));
        // 30 + 20.5 = 50.5, the sum of both refund amounts shown without their sign.
        assertEquals("50.5元", text(details, R.id.textRefund));
        // The count comes from the single file in COMMON's fileList.
        await(() -> "1份资料".equals(text(details, R.id.textRelativeInfo)));
        await(() -> "标准方案".equals(text(details, R.id.textScheme)));

        click(details, R.id.btnExpand);
        EnterpriseOrderPaymentDetailActivity breakdown = open(EnterpriseOrderPaymentDetailActivity.class, nextStarted());
        assertEquals("1500元", text(breakdown, R.id.textPayment));
        ListView items = breakdown.findViewById(R.id.listParticulars);
        // The last item of the breakdown list is the totals row.
        EntityBaseNumberPaymentDetail total = (EntityBaseNumberPaymentDetail) items.getItemAtPosition(items.getCount() - 1);
        assertEquals("总计", total.insuranceTypeName);
        // Company total 800 + 250.5 = 1050.5, and the personal total 400 + 100 = 500 checked next.
        assertEquals(1050.5, total.companyMoney, 0.001);
        assertEquals(500, total.individualMoney, 0.001);

        click(details, R.id.relativeRefund);
        RefundListActivity refunds = open(RefundListActivity.class, nextStarted());
        ((ListView) refunds.findViewById(R.id.listRefund)).performItemClick(null, 1, 0);
        // Only r2 has a detail reply, so the list's position 1 must open the second refund.
        ReFundDetailActivity refund = open(ReFundDetailActivity.class, nextStarted());
        // Amount -20.5 is shown as 20.5, and status 3 is shown as finished.
        await(() -> "20.5元".equals(text(refund, R.id.textMoney)));
        assertEquals("已完成", text(refund, R.id.textStatus));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.listRefundItems).getVisibility());
    }

    @Test
    public void anUnregisteredOrderIsCancelledAndARegisteredOneAsksToStopPaying() {
        // Order 10 differs from order 9 only in isRegistered true and versions 3. The cancel and
        // stop replies are each keyed to the order id and its versions, so each button must send
        // the version of its own order.
        String registered = ORDER.replace("\"orderId\": 9", "\"orderId\": 10").replace("\"versions\": 2", "\"isRegistered\": true, \"versions\": 3");
        StandInRun.start(COMMON + "\"Com_si_orderDetail\": [{\"if\": {\"orderId\": \"9\"}, \"reply\": {\"item\": " + ORDER + "}},"
                + " {\"if\": {\"orderId\": \"10\"}, \"reply\": {\"item\": " + registered + "}}],"
                + " \"si_getSchemeByCityId\": {\"itemList\": []}, \"orderRefundList\": {\"itemList\": []},"
                + " \"SiOrder_Cancel\": [{\"if\": {\"orderId\": \"9\", \"versions\": \"2\"}, \"reply\": {}}],"
                + " \"siOrder_Customer_ReqStop\": [{\"if\": {\"orderId\": \"10\", \"versions\": \"3\"}, \"reply\": {}}]");
        // Reset so the assertion after the cancel shows that cancelling set the flag.
        EnterpriseOrderListIntroduceActivity.needRefresh = false;
        EnterpriseOrderDetailsActivity unregistered = open(EnterpriseOrderDetailsActivity.class, order(1, 9));
        // The unregistered order 9 offers cancelling.
        await(() -> "取消订单".equals(text(unregistered, R.id.btnCancel)));
        click(unregistered, R.id.btnCancel);
        confirm();
        await(unregistered::isFinishing);
        assertEquals("已取消", toast());
        assertTrue(EnterpriseOrderListIntroduceActivity.needRefresh);

        EnterpriseOrderDetailsActivity stopping = open(EnterpriseOrderDetailsActivity.class, order(1, 10));
        // The registered order 10 offers a request to stop paying instead.
        await(() -> "申请停缴".equals(text(stopping, R.id.btnCancel)));
        click(stopping, R.id.btnCancel);
        confirm();
        await(stopping::isFinishing);
        assertEquals("已申请停缴", toast());
    }

    @Test
    public void theHandlingNotesAreShownAndMailedToAValidAddress() {
        // The send reply is keyed to this address and bizCode BZ0001, the values the screen is
        // expected to send.
        StandInRun.start("\"base_sendBizFilesToEmail\": [{\"if\": {\"email\": \"hr@example.com\", \"bizCode\": \"BZ0001\"}, \"reply\": {}}]");
        EntityDescription note = new EntityDescription();
        note.isNees = true;
        note.descName = "业务办理说明";
        // ASCII, as the screen decodes the notes with the platform's charset.
        note.description = Base64.encode("Bring the ID card".getBytes(StandardCharsets.US_ASCII));
        EntityAgencyOrder order = new EntityAgencyOrder();
        order.excuteYear = "2024";
        order.excuteMonth = "3";
        BusinessDescriptionActivity notes = open(BusinessDescriptionActivity.class, new Intent().putExtra("bizCode", "BZ0001")
                .putExtra("entity1", order).putExtra("descriptions", new ArrayList<>(Collections.singletonList(note))));
        // The note's Base64 text is decoded back into the tips.
        assertEquals("Bring the ID card", text(notes, R.id.textTips));
        assertEquals(View.GONE, notes.findViewById(R.id.relativeRelativeInfoDes).getVisibility());

        click(notes, R.id.btnImageRight);
        EditText address = EmailDialogState.dialog.findViewById(R.id.etEmailAddress);
        // An address ending after "@" is refused locally with a toast.
        address.setText("hr@");
        EmailDialogState.dialog.findViewById(R.id.btnSend).performClick();
        assertEquals("请输入正确的邮箱", toast());
        address.setText("hr@example.com");
        EmailDialogState.dialog.findViewById(R.id.btnSend).performClick();
        // The success toast appears only after the server reply, so it is awaited.
        await(() -> "发送成功".equals(toast()));
    }
}
