/*
 * Robolectric tests cover the social-insurance calculator, its result screen with the mail dialog,
 * and the contacts list that texts a message. The calculator tests get canned replies from
 * StandInRun and pick cities with chooseCity, which ToolsJobsTest also uses. chooseCity fakes the
 * result CityChooseActivity would return instead of running that screen. The server is stopped
 * after each test. For the no-permission case, UnreadableContacts is registered in place of the
 * phone book so that every contact query fails.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.CustomMenuUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityContact;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.prefs.ContactStore;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.ui.tools.SalaryCalcActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The social-insurance calculator, its result mailed, and picking a contact. */
@RunWith(RobolectricTestRunner.class)
public class SICalcJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** Picks a city in the chooser that the row opened, as CityChooseActivity answers. */
    public static void chooseCity(Activity screen, int row, int id, String name) {
        // The row must start the city chooser, and the helper checks this by class name before
        // answering it.
        click(screen, row);
        Intent chooser = nextStarted();
        assertEquals(CityChooseActivity.class.getName(), chooser.getComponent().getClassName());
        EntityNewCity city = new EntityNewCity();
        city.ID = id;
        city.Name = name;
        // Every faked city sits in province 1, 广东省, so the cityName extra always reads "广东省 "
        // followed by the name.
        city.SecondId = 1;
        city.SecondName = "广东省";
        // Delivers an OK result for the chooser's intent to the screen, as when the chooser
        // closes.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("city", city).putExtra("cityName", "广东省 " + name));
    }

    @Test
    public void theMenuOpensTheCalculatorWhichChecksTheCitysRangeAndOpensTheResult() {
        session();
        // The rule needs destination 2, origin 5 and residence property 1, so the bases arrive
        // only after both cities and the household property below are chosen.
        StandInRun.start("\"xtools_getSecurityNumberCfg\": [{\"if\": {\"toBizAreaId\": \"2\", \"fromPerCityId\": \"5\","
                + " \"fromPerResidenceProperty\": \"1\"}, \"reply\": {\"si_MinSecurityNumber\": 3000, \"si_MaxSecurityNumber\": 20000}}]");
        // The salary screen only serves as the activity the menu item jumps from.
        Activity host = open(SalaryCalcActivity.class, new Intent());
        // A native menu item with URL UTILS_SI must start the calculator splash, which the test
        // expects with calcType 1.
        CustomMenuUtils.getInstance().jump(host, EntityMenu.getInstance().setName("社保计算器").setPMode("native").setUrl("UTILS_SI"));
        SICalcSplashActivity splash = open(SICalcSplashActivity.class, nextStarted());
        assertEquals(1, splash.calcType);

        click(splash, R.id.btnCalculate);
        assertEquals("请选择缴费城市", toast());
        chooseCity(splash, R.id.rlProvinceDetail, 2, "广州市");
        chooseCity(splash, R.id.rlHouseholdDetail, 5, "佛山市");
        click(splash, R.id.btnCalculate);
        // Both cities are chosen but the household property is not, so the check moves on to that.
        assertEquals("请选择户口性质", toast());
        click(splash, R.id.rlHouseholdPropertyDetail);
        ((ListView) DialogUtils2.itemDialog.findViewById(R.id.listView_dialog_content)).performItemClick(null, 0, 0);
        assertEquals("城镇", text(splash, R.id.tvHouseholdProperty));
        await(() -> splash.baseNumber != null);
        // The hint shows the configured range, min ~ max.
        assertEquals("3000.0元 ~ 20000.0元", splash.insuranceBaseEdit.getHint().toString());

        // 2999 is one below the 3000 minimum, so calculating is refused.
        type(splash, R.id.etBaseInsurance, "2999");
        click(splash, R.id.btnCalculate);
        assertEquals("五险基数不在缴纳范围内", toast());
        // The minimum checkbox fills the base with the configured minimum.
        click(splash, R.id.cbInsuranceBaseMinimum);
        assertEquals("3000.0", text(splash, R.id.etBaseInsurance));
        click(splash, R.id.btnCalculate);
        // The detail screen receives both city ids, the property and the base as typed.
        Intent detail = nextStarted();
        assertEquals(SICalcDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("toCityId", 0));
        assertEquals(5, detail.getIntExtra("fromCityId", 0));
        assertEquals(1, detail.getIntExtra("householdPropertyCount", 0));
        assertEquals("3000.0", detail.getStringExtra("baseInsurance"));
    }

    @Test
    public void theResultListsTheItemsWithTheirTotalsAndIsMailedToAValidAddress() {
        session();
        // The calcPayLine rule matches base "5000.0", although the detail screen is given "5000",
        // so the screen sends the base as a double. The mail rule matches the valid address with
        // the same origin, property and base, and its reply is empty.
        StandInRun.start("\"base_calcPayLine\": [{\"if\": {\"toBizAreaId\": \"2\", \"fromPerCityId\": \"5\", \"fromPerResidenceProperty\": \"1\","
                + " \"sibasenumber\": \"5000.0\"}, \"reply\": {\"sipayment\": 1800, \"siList\": [{\"categoryName\": \"养老\","
                + " \"enterpriseBase\": 5000, \"enterprisePayment\": 800, \"personPayment\": 400}, {\"categoryName\": \"医疗\","
                + " \"enterpriseBase\": 5000, \"enterprisePayment\": 500, \"personPayment\": 100.5}]}}],"
                + " \"xtools_SendEmail\": [{\"if\": {\"toemail\": \"hr@example.com\", \"fromPerCityId\": \"5\","
                + " \"fromPerResidenceProperty\": \"1\", \"sibasenumber\": \"5000.0\"}, \"reply\": {}}]");
        // The fund and personal-tax bases are empty, so only social security is asked for.
        SICalcDetailActivity detail = open(SICalcDetailActivity.class, new Intent().putExtra("toCityId", 2)
                .putExtra("fromCityId", 5).putExtra("householdPropertyCount", 1).putExtra("baseInsurance", "5000")
                .putExtra("baseFund", "").putExtra("basePersonTax", "").putExtra("provinceCity", "广东省 广州市").putExtra("acTag", 1));
        // The result arrives asynchronously and the texts are read only after calcPayLine is set.
        await(() -> detail.calcPayLine != null);
        // Personal pay is 400 + 100.5 = 500.5 and company pay is 800 + 500 = 1300.
        assertEquals("500.5元", text(detail, R.id.textPersonalPay));
        assertEquals("1300元", text(detail, R.id.textCompanyPay));
        // The header, both items and their social-security total.
        assertEquals(4, detail.orderListView.getCount());

        click(detail, R.id.btnSendEmail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText address = dialog.findViewById(R.id.etEmailAddress);
        // "hr@" fails the address check, so a toast appears and nothing is sent.
        address.setText("hr@");
        dialog.findViewById(R.id.btnSend).performClick();
        assertEquals("请输入正确的邮箱", toast());
        address.setText("hr@example.com");
        dialog.findViewById(R.id.btnSend).performClick();
        // The send reply comes asynchronously, and after success the dialog closes.
        await(() -> "发送成功!".equals(toast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedContactsAreListedByTheirSortKeyAndATapTextsTheMessage() {
        // One contact has an empty name. Sorted by key, A comes before W, so row 0 must be
        // 13900000001, and the empty name does not keep it off the list.
        new ContactStore(RuntimeEnvironment.getApplication()).saveContacts(Arrays.asList(
                new EntityContact("王五", "13900000002", "W"), new EntityContact("", "13900000001", "A")));
        ContactsListActivity contacts = open(ContactsListActivity.class, new Intent().putExtra("message", "推荐你用"));
        // Contacts load in the background, so the list is read only once both are in.
        await(() -> contacts.contacts.size() == 2);
        ListView list = contacts.findViewById(R.id.listContacts);
        list.performItemClick(null, 0, 0);
        Intent sms = nextStarted();
        // A tap starts an SMS intent to that number with the message extra as the body.
        assertEquals("smsto:13900000001", sms.getDataString());
        assertEquals("推荐你用", sms.getStringExtra("sms_body"));
    }

    /** A phone book that the app may not read, as without the contacts permission. */
    public static class UnreadableContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready, so queries reach query.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query fails the way a phone book does without the read permission.
            throw new SecurityException("Permission Denial: READ_CONTACTS");
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void withNothingSavedAndAPhoneBookItMayNotReadTheContactsShowNoData() {
        // Registered under the contacts authority, so the screen's phone-book query reaches this
        // provider and throws.
        Robolectric.setupContentProvider(UnreadableContacts.class, ContactsContract.AUTHORITY);
        ContactsListActivity contacts = open(ContactsListActivity.class, new Intent().putExtra("message", "推荐你用"));
        // With nothing saved and the phone book unreadable, the screen must show the no-data view
        // rather than fail.
        await(() -> contacts.findViewById(R.id.relativeLayout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, contacts.contacts.size());
    }
}
