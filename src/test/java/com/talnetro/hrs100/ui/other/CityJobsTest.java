package com.talnetro.hrs100.ui.other;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityCity;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.base.StandInRun;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a city, choosing province then city, and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class CityJobsTest {

    /** The app's city table with 广东省 and two of its cities (code 440100 for 广州市). */
    public static void cities() {
        // The table is written into database.db under the app's files directory, where the city
        // screens in this class read it.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table is dropped first, so repeated calls always start from the same three rows.
        db.execSQL("drop table if exists ConfigCity");
        db.execSQL("create table ConfigCity (ID integer, Name text, AnotherName text, ParentId integer, Level integer,"
                + " Enable integer, ShowStatus integer, PinYin text, Code integer)");
        // Each province has ParentId 0 and Level 1; each city points to ID 1 with Level 2. 广州市 is
        // ID 2, which the business check below requires.
        db.execSQL("insert into ConfigCity values (1, '广东省', '', 0, 1, 1, 1, 'gd', 440000),"
                + " (2, '广州市', '', 1, 2, 1, 1, 'guangzhou', 440100), (3, '深圳市', '', 1, 2, 1, 1, 'shenzhen', 440300)");
        db.close();
    }

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void aCityFoundBySearchOrAmongTheHotOnesIsChosenWhenItsBusinessIsOpen() {
        cities();
        // currentCity is cleared, so the final assertion shows that the choice set it.
        BaseApplication.currentCity = null;
        // The hot list offers only 深圳市 (id 3). The business check answers true only for city 2
        // with business type 1, and false otherwise, so the hot pick is refused and the searched
        // pick is accepted.
        StandInRun.start("\"base_getHotCityList\": {\"itemList\": [{\"Id\": 3, \"name\": \"深圳市\"}]},"
                + " \"base_checkCityCanBusiness\": [{\"if\": {\"cityId\": \"2\", \"businessType\": \"1\"}, \"reply\": {\"isOk\": true}},"
                + " {\"reply\": {\"isOk\": false}}]");
        // businessTypeFlag 1 is sent as businessType in the business check.
        Intent asked = new Intent().putExtra("CityType", 1).putExtra("businessTypeFlag", 1);
        CityChooseActivity choose = open(CityChooseActivity.class, asked);
        ListView all = choose.findViewById(R.id.listViewAllCities);
        // The hot row, then both cities.
        await(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3 && choose.hotCityList.size() == 1);

        // Row 0 of the full list holds the grid of hot cities.
        GridView hot = all.getAdapter().getView(0, null, all).findViewById(R.id.recent_city);
        hot.performItemClick(null, 0, 0);
        await(() -> "该城市暂时无法办理业务,请重新选择城市".equals(toast()));
        // A refused city leaves the screen open so the user can choose again.
        assertFalse(choose.isFinishing());

        // Typing into the search box shows the result list; the next line checks this.
        type(choose, R.id.editSearch, "广州");
        ListView found = choose.findViewById(R.id.listResultCities);
        assertEquals(View.VISIBLE, found.getVisibility());
        found.performItemClick(null, 0, 0);
        await(choose::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The returned name joins the province and the city with a space, found through the city's
        // ParentId.
        assertEquals("广东省 广州市", shadowOf(choose).getResultIntent().getStringExtra("cityName"));
        assertEquals(2, BaseApplication.currentCity.ID);
    }

    @Test
    public void theShippedCityTableTakesTheServersChangesSoTheirCitiesCanBeChosen() {
        // Removing the file means only the server's change below supplies rows, with no table left
        // over from cities().
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "database.db").delete();
        // Change version 2 carries an insert that names its columns, leaving AnotherName and Code
        // unset.
        StandInRun.start("\"getCityDBChangeHistory\": {\"itemList\": [{\"version\": 2, \"changeString\": \"insert into ConfigCity"
                + " (ID, Name, ParentId, Level, Enable, ShowStatus, PinYin) values (1, '广东省', 0, 1, 1, 1, 'gd'),"
                + " (2, '广州市', 1, 2, 1, 1, 'guangzhou')\"}]}");
        CityDatabase cities = new CityDatabase(RuntimeEnvironment.getApplication());
        // The change is applied asynchronously, so the stored version is polled until it reaches
        // 2.
        CityVersionUpdater.getInstance().checkCityVersion(2, cities, RuntimeEnvironment.getApplication());
        await(() -> cities.queryCityVersion() == 2);
        // For a search result, SecondName holds the name of the parent province.
        assertEquals("广东省", cities.queryCities("广州", true, false).get(0).SecondName);
    }

    @Test
    public void aProvincesCitiesAreListedAndTheChosenOneIsReturnedWithItsProvince() {
        // Province 1 has one city and province 4 has two. The city list is chosen by the parentId
        // sent.
        StandInRun.start("\"base_getProvinceList\": {\"itemList\": [{\"Id\": 1, \"name\": \"广东省\"}, {\"Id\": 4, \"name\": \"湖南省\"}]},"
                + " \"base_getAllCityList\": [{\"if\": {\"parentId\": \"1\"}, \"reply\": {\"thirdCityList\": [{\"Id\": 2, \"name\": \"广州市\"}]}},"
                + " {\"if\": {\"parentId\": \"4\"}, \"reply\": {\"thirdCityList\": [{\"Id\": 5, \"name\": \"长沙市\"}, {\"Id\": 6, \"name\": \"株洲市\"}]}}]");
        SelectCityActivity select = open(SelectCityActivity.class, new Intent());
        // The first province's cities load as soon as the screen opens.
        await(() -> select.secondCities != null && select.secondCities.size() == 1);
        ((ListView) select.findViewById(R.id.listFirstClasses)).performItemClick(null, 1, 0);
        // After position 1 (湖南省) is tapped, the list reloads for parentId 4 and holds two cities.
        await(() -> select.secondCities.size() == 2);
        ListView cities = select.findViewById(R.id.listSecondClasses);
        assertEquals(2, cities.getAdapter().getCount());
        // Position 1 is the second city, and choosing it ends the screen at once.
        cities.performItemClick(null, 1, 0);
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("株洲市", ((EntityCity) result.getSerializableExtra("city")).name);
        // The result carries both the chosen city and its province, here province 4.
        assertEquals(4, ((EntityCity) result.getSerializableExtra("province")).Id);
    }

    @Test
    public void anInAppPageGetsTheSessionAppendedAndItsTitle() {
        session();
        // The page URL already has a query, so the session must be joined with & rather than ?.
        BaseWebViewActivity page = open(BaseWebViewActivity.class,
                new Intent().putExtra("url", "https://h5.example/page?a=1").putExtra("title", "帮助"));
        assertEquals("帮助", text(page, R.id.textTitleBar));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The token tk from session() and the user member id are appended after the original
        // query.
        assertTrue(url, url.startsWith("https://h5.example/page?a=1&token=tk&usermemberId="));
    }
}
