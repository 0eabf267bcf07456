package com.talnetro.hrs100.ui.enterprise.manifest;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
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

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityBusinessSAIPaymentManifest;
import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;
import com.talnetro.hrs100.entity.EntityOtherFee;
import com.talnetro.hrs100.entity.EntityPayCity;
import com.talnetro.hrs100.entity.EntityServiceFeeManifest;
import com.talnetro.hrs100.ui.base.StandInRun;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month bills (history and payable) and their drill-downs: agency, person, service-fee, order and other fees. */
@RunWith(RobolectricTestRunner.class)
public class ManifestJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** A bill row of one business that offers the city 12, as the month bills hand it on. */
    private static Intent row(String bizCode, int manifestType, String date) {
        // The entity travels under entity1 together with startDate and manifestType, the extras
        // the agency and service-fee lists are opened with; cityList holds only city 12, which is
        // why grid position 1 in those tests yields a request with cityId 12.
        EntityEnterpriseBusinessManifest entity = new EntityEnterpriseBusinessManifest();
        entity.bizCode = bizCode;
        entity.bizCodeName = "社保代理";
        entity.cityList = new ArrayList<>();
        entity.cityList.add(new EntityPayCity(12, "深圳"));
        return new Intent().putExtra("entity1", entity).putExtra("startDate", date).putExtra("manifestType", manifestType);
    }

    @Test
    public void theHistoryBillTotalsTheMonthAndOpensEachKindOfBusiness() {
        // One reply object answers every history-list request; the total shown is agentMoney plus
        // collectionMoney, 100.5 + 20 = 120.5, and the three items are three different business
        // codes.
        StandInRun.start("\"Com_HistoryList\": {\"person\": 3, \"agentMoney\": 100.5, \"collectionMoney\": 20, \"itemList\": ["
                + "{\"bizCode\": \"BZ0001\"}, {\"bizCode\": \"BZ0049\"}, {\"bizCode\": \"BZ0007\"}]}");
        session();
        EnterpriseBusinessManifestActivity bill = open(EnterpriseBusinessManifestActivity.class, new Intent());
        await(() -> bill.records.size() == 3);
        assertEquals("3人", text(bill, R.id.textHandleCount));
        assertEquals("120.5", text(bill, R.id.textTotalMoneyTag));
        assertEquals("100.5", text(bill, R.id.textAgencyMoney));
        // Item 0, BZ0001, opens the agency list and passes on the history type.
        bill.recordList.performItemClick(null, 0, 0);
        Intent agency = nextStarted();
        assertEquals(EnterpriseAgencyManifestActivity.class.getName(), agency.getComponent().getClassName());
        assertEquals(ManifestType.HISTORY, agency.getIntExtra("manifestType", -1));
        // BZ0049 is handed on by its code, while BZ0007 at position 2 starts nothing, so
        // nextStarted gives null.
        bill.recordList.performItemClick(null, 1, 0);
        assertEquals("BZ0049", nextStarted().getStringExtra("bizCode"));
        bill.recordList.performItemClick(null, 2, 0);
        assertNull(nextStarted());
        // See-more passes on the month the bill currently shows.
        click(bill, R.id.textSeeMore);
        assertEquals(bill.selectedDate, nextStarted().getStringExtra("startDate"));
    }

    @Test
    public void thePayableBillOfThisMonthShowsWhatIsOwedAndLeadsOnOrBack() {
        // The reply matches only the current month formatted as yyyy-MM, so the payable bill must
        // ask for this month even though no startDate extra is given.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        StandInRun.start("\"Com_UnpaidList\": [{\"if\": {\"date\": \"" + month + "\"}, \"reply\": {\"person\": 0, \"agentMoney\": 300,"
                + " \"balance\": 50.25, \"itemList\": [{\"bizCode\": \"BZ0050\"}]}}]");
        session();
        EnterpriseShouldPayBillActivity bill = open(EnterpriseShouldPayBillActivity.class,
                new Intent().putExtra("acTag", "企业账户页面"));
        await(() -> bill.records.size() == 1);
        // Here the total is agentMoney alone, 300, the agency field shows balance 50.25, and
        // see-more is hidden.
        assertEquals("300", text(bill, R.id.textTotalMoneyTag));
        assertEquals("50.25", text(bill, R.id.textAgencyMoney));
        assertEquals(View.GONE, bill.seeMoreText.getVisibility());
        bill.recordList.performItemClick(null, 0, 0);
        Intent fees = nextStarted();
        assertEquals(ServiceFeeManifestActivity.class.getName(), fees.getComponent().getClassName());
        assertEquals(ManifestType.SHOULD_PAY, fees.getIntExtra("manifestType", -1));
        // The history link tags its intent with the payable-bill tag rather than the account-page
        // tag that came in; btnRight then closes the screen.
        click(bill, R.id.textSeeHistory);
        assertEquals("应付账单页面", nextStarted().getStringExtra("acTag"));
        click(bill, R.id.btnRight);
        assertTrue(bill.isFinishing());
    }

    @Test
    public void anAgencyListFiltersByCityAndAPersonsDetailAddsUpTheFees() {
        // The first case answers only city 12 in May 2024 and any other request gets totalCount 0,
        // which is what the first load, made before a city is picked, receives, so the no-data
        // layout appears.
        StandInRun.start("\"Com_UnPaidSiAgentList\": [{\"if\": {\"cityId\": \"12\", \"date\": \"2024-05\"}, \"reply\": {\"totalCount\": 1,"
                + " \"itemList\": [{\"name\": \"张三\", \"residenceCategory\": 1, \"regResidenceProperty\": 2, \"detail\": ["
                + "{\"insuranceTypeName\": \"养老\", \"individualMoney\": 0.1, \"companyMoney\": 1},"
                + " {\"insuranceTypeName\": \"医疗\", \"individualMoney\": 0.2, \"companyMoney\": 2}]}]}}, {\"reply\": {\"totalCount\": 0}}]");
        session();
        EnterpriseAgencyManifestActivity list = open(EnterpriseAgencyManifestActivity.class,
                row("BZ0001", ManifestType.SHOULD_PAY, "2024-05"));
        await(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        // btnRight, then city 12 at grid position 1, then btnRight again, reloads the list with
        // cityId 12.
        click(list, R.id.btnRight);
        list.cityGrid.performItemClick(null, 1, 0);
        click(list, R.id.btnRight);
        await(() -> list.manifestList.size() == 1);
        // Position 1 opens the only record, so this list view has one row ahead of its items.
        list.manifestListView.performItemClick(null, 1, 0);
        EnterpriseAgencyPaymentDetailActivity detail = open(EnterpriseAgencyPaymentDetailActivity.class, nextStarted());
        // residenceCategory 1 with regResidenceProperty 2 is shown as 本地农村.
        assertEquals("本地农村", text(detail, R.id.textRegisterCity));
        ListAdapter rows = detail.detailList.getAdapter();
        // The last adapter row is an added total named 合计 that sums each column: 0.1 + 0.2 = 0.3
        // personal and 1 + 2 = 3 company.
        EntityBusinessSAIPaymentManifest total = (EntityBusinessSAIPaymentManifest) rows.getItem(rows.getCount() - 1);
        assertEquals("合计", total.insuranceTypeName);
        assertEquals(0.3, total.individualMoney, 0);
        assertEquals(3, total.companyMoney, 0);
    }

    @Test
    public void thePersonListSearchesByNameAndSaysWhenNobodyMatches() {
        // A keyword of 李 gets an empty list, and the first page of May 2024 gets one person.
        StandInRun.start("\"Com_HistoryPersons\": [{\"if\": {\"keyword\": \"李\"}, \"reply\": {\"itemList\": []}},"
                + " {\"if\": {\"date\": \"2024-05\", \"begin\": \"1\"}, \"reply\": {\"totalCount\": 1, \"itemList\": [{\"name\": \"张三\"}]}}]");
        session();
        EmployeePayManifestActivity persons = open(EmployeePayManifestActivity.class, new Intent().putExtra("startDate", "2024-05"));
        await(() -> persons.personList.size() == 1);
        // Typing in the search box queries again by name; with no match the list is emptied and
        // the no-search-result text is shown.
        type(persons, R.id.editSearch, "李");
        await(() -> persons.noSearchDataText.getVisibility() == View.VISIBLE);
        assertTrue(persons.personList.isEmpty());
    }

    @Test
    public void aDueServiceFeeBillOfACityIsOpenedWithItsItemsToCollect() {
        // Only city 12 gets the due bill and other requests get an empty reply; the item request
        // must carry the due date cut to its day, 2024-06-15, and bizCodeType 8 as text.
        StandInRun.start("\"Com_UnPaidServiceList\": [{\"if\": {\"cityId\": \"12\"}, \"reply\": {\"itemList\": [{\"bizCodeType\": 8,"
                + " \"cityId\": 12, \"dueDate\": \"2024-06-15 00:00:00\", \"money\": 99.5}]}}, {\"reply\": {}}],"
                + " \"Com_UnPaidServiceItemList\": [{\"if\": {\"date\": \"2024-06-15\", \"bizCodeType\": \"8\"}, \"reply\":"
                + " {\"itemList\": [{\"name\": \"张三\"}, {\"name\": \"李四\"}]}}]");
        session();
        ServiceFeeManifestActivity fees = open(ServiceFeeManifestActivity.class, row("BZ0050", ManifestType.SHOULD_PAY, "2024-06"));
        await(() -> fees.noDataLayout.getVisibility() == View.VISIBLE);
        click(fees, R.id.btnRight);
        fees.cityGrid.performItemClick(null, 1, 0);
        click(fees, R.id.btnRight);
        await(() -> fees.manifestList.size() == 1);
        // This list opens its one record at position 0, so unlike the agency list it has no
        // leading row.
        fees.manifestListView.performItemClick(null, 0, 0);
        ServiceFeeManifestDetailActivity detail = open(ServiceFeeManifestDetailActivity.class, nextStarted());
        // A payable bill is labelled as awaiting collection, and its money of 99.5 is shown with
        // 元.
        assertEquals("待托收：", text(detail, R.id.textShouldPayTag));
        assertEquals("99.5元", text(detail, R.id.textShouldPay));
        await(() -> detail.items.size() == 2);
    }

    @Test
    public void aHistoryBillOfAnOtherTypeHasNoMonthOrCityAndAnEmptyOpenCloses() {
        // An empty reply is enough, since the checks here read only fields filled from the passed
        // bill.
        StandInRun.start("\"Com_HistoryServiceItemList\": {}");
        session();
        EntityServiceFeeManifest bill = new EntityServiceFeeManifest();
        // NO_CITY_TYPE hides the month and the payable row; paid 20 shows as 20元 and money 30.456
        // rounds to 30.46元.
        bill.bizCodeType = ManifestBizCodes.NO_CITY_TYPE;
        bill.paidMoney = 20;
        bill.money = 30.456;
        ServiceFeeManifestDetailActivity detail = open(ServiceFeeManifestDetailActivity.class,
                new Intent().putExtra("entity1", bill).putExtra("startDate", "2024-05"));
        assertEquals(View.GONE, detail.findViewById(R.id.textBelongMonth).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.relativeShouldPay).getVisibility());
        assertEquals("20元", text(detail, R.id.textHavePay));
        assertEquals("30.46元", text(detail, R.id.textTotalPay));

        // Opened with no bill at all, the service-fee list closes itself and toasts an error.
        assertTrue(open(ServiceFeeManifestActivity.class, new Intent()).isFinishing());
        assertEquals("数据有误，请稍后重试！", toast());
    }

    @Test
    public void payableOrderFeesPageOnAndOpenTheOrder() {
        // Page 1 reports two orders but holds only one, id 5; page 2, asked for with begin 2,
        // holds id 6.
        StandInRun.start("\"Com_UnPaidGeneralOrderList\": [{\"if\": {\"begin\": \"1\"}, \"reply\": {\"totalCount\": 2, \"itemList\":"
                + " [{\"id\": 5, \"money\": 8}]}}, {\"if\": {\"begin\": \"2\"}, \"reply\": {\"totalCount\": 2, \"itemList\": [{\"id\": 6}]}}]");
        session();
        GeneralOrderFeeManifestActivity orders = open(GeneralOrderFeeManifestActivity.class,
                new Intent().putExtra("startDate", "2024-05").putExtra("manifestType", ManifestType.SHOULD_PAY));
        // The list asks for the next page when its end shows.
        await(() -> orders.orderList.size() == 2);
        // Position 2 is the second order after the leading row, so id 6 is passed on as text.
        orders.manifestListView.performItemClick(null, 2, 0);
        assertEquals("6", nextStarted().getStringExtra("orderId"));
    }

    @Test
    public void otherFeesAreFilteredByKindAndAFeeShowsItsTotal() {
        // One deduction fee: fee 10 plus serviceFee 2.5 is shown as 12.5元.
        String fee = "{\"bizCodeName\": \"补差\", \"dealType\": 1, \"fee\": 10, \"serviceFee\": 2.5, \"description\": \"基数调整\"}";
        // The passed bizCode BZ0049 gets no fees, hence the no-data layout, and the deduct tab's
        // dealType 1 gets the one fee; the business filter reaches three entries although the
        // reply lists one business.
        StandInRun.start("\"Com_getGeneralServicesByDealType\": {\"itemList\": [{\"bizCode\": \"BZ0060\", \"bizCodeName\": \"补差\"}]},"
                + " \"Com_HistoryDeductionList\": [{\"if\": {\"bizCode\": \"BZ0049\"}, \"reply\": {\"itemList\": []}},"
                + " {\"if\": {\"dealType\": \"1\"}, \"reply\": {\"totalCount\": 1, \"itemList\": [" + fee + "]}}]");
        session();
        OtherBusinessFeeManifestActivity fees = open(OtherBusinessFeeManifestActivity.class,
                new Intent().putExtra("startDate", "2024-05").putExtra("bizCode", "BZ0049"));
        await(() -> fees.noDataLayout.getVisibility() == View.VISIBLE && fees.businessList.size() == 3);
        click(fees, R.id.textTabDeduct);
        await(() -> fees.otherFeeList.size() == 1);
        fees.manifestListView.performItemClick(null, 1, 0);
        Intent next = nextStarted();
        // The chosen fee travels whole as the entityOtherFee extra.
        assertEquals("补差", ((EntityOtherFee) next.getSerializableExtra("entityOtherFee")).bizCodeName);
        OtherFeeManifestDetailActivity detail = open(OtherFeeManifestDetailActivity.class, next);
        // dealType 1 is labelled as a deduction.
        assertEquals("扣费：", text(detail, R.id.textPayTag));
        assertEquals("12.5元", text(detail, R.id.textPay));
    }
}
