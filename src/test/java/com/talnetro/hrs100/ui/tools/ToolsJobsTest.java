/*
 * Robolectric tests drive the salary calculator and the online payment and tax query guides
 * against the StandInRun server. Each test starts that server with canned replies, and a reply is
 * given only when the request carries the fields in its "if" part. Screens are opened with
 * EnterpriseJobsTest.open, and cities are picked through SICalcJobsTest.chooseCity, which fakes
 * the chooser's result. The tests then check toasts, view texts and the intents each screen
 * starts, waiting with await wherever a reply lands later. The server and the located city are
 * reset after every test so that no test leaks into the next.
 */
package com.talnetro.hrs100.ui.tools;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.tools.sicalculate.SICalcJobsTest.chooseCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.storage.GiveStarCountCache;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.other.CityJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The salary calculator and the guides to checking payments online. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    /**
     * Shared reply fragment spliced into both calcPayLine replies: the personal shares are 1000
     * for social security and 1000 for the fund, and the enterprise shares are 2000 and 1000.
     */
    static final String PAY = "\"sipayment\": 3000, \"afpayment\": 2000, \"siList\": [{\"categoryName\": \"养老\","
            + " \"enterprisePayment\": 2000, \"personPayment\": 1000}], \"afList\": [{\"categoryName\": \"公积金\","
            + " \"enterprisePayment\": 1000, \"personPayment\": 1000}]";

    @After
    public void stopServer() {
        // The next test's StandInRun.start needs a stopped server.
        StandInRun.stop();
        // locationCity is static and the tax guide test sets it, so it is cleared here to keep
        // other tests from seeing it.
        BaseApplication.locationCity = null;
    }

    @Test
    public void theSalaryGetsBasesWithinTheCitysRangeThenDeductionsTaxAndNetPay() {
        // The config rule answers only city id 2 with residence code 1. It gives social-security
        // bases 3000 to 20000, fund bases 2000 to 15000 and a 5000 tax threshold. Of the two
        // calcPayLine rules, the first answers the tax request on 8000 and adds the 90 tax, and
        // the second answers the 10000 social-security and fund bases.
        StandInRun.start("\"xtools_getSecurityNumberCfg\": [{\"if\": {\"toBizAreaId\": \"2\", \"fromPerResidenceCode\": \"1\"},"
                + " \"reply\": {\"si_MinSecurityNumber\": 3000, \"si_MaxSecurityNumber\": 20000, \"af_MinSecurityNumber\": 2000,"
                + " \"af_MaxSecurityNumber\": 15000, \"it_BaseSecurityNumber\": 5000}}],"
                + " \"base_calcPayLine\": [{\"if\": {\"itbasenumber\": \"8000.0\"}, \"reply\": {\"itPayment\": 90, " + PAY + "}},"
                + " {\"if\": {\"sibasenumber\": \"10000.0\", \"afbasenumber\": \"10000.0\"}, \"reply\": {" + PAY + "}}]");
        SalaryCalcActivity salary = open(SalaryCalcActivity.class, new Intent());
        click(salary, R.id.btnCalculate);
        // Calculating before a city is chosen stops at a toast.
        assertEquals("请选择缴费城市", toast());
        chooseCity(salary, R.id.relativeChooseCity, 2, "广州市");
        // The config request must carry residence code 1 to match the rule, and this is the
        // household property the screen shows after the city is picked.
        assertEquals("本地城镇", text(salary, R.id.textHouseholdProperty));
        // The bases are clamped against the config reply, so typing must wait until it has set
        // baseNumber.
        await(() -> salary.baseNumber != null);
        click(salary, R.id.btnCalculate);
        assertEquals("请输入税前工资", toast());

        // A 1000 salary is below both minimums, so the bases show the minimums 3000 and 2000.
        type(salary, R.id.editSalary, "1000");
        assertEquals("3000.0", text(salary, R.id.editSiNumber));
        assertEquals("2000.0", text(salary, R.id.editAfNumber));
        // 10000 lies inside the social-security range of 3000 to 20000, so the base follows the
        // salary.
        type(salary, R.id.editSalary, "10000");
        assertEquals("10000.0", text(salary, R.id.editSiNumber));
        click(salary, R.id.btnCalculate);
        // 10000 less the personal 1000 and 1000 is above the 5000 threshold, so the tax is asked for on 8000.
        Intent result = awaitNext();
        assertEquals(8000, result.getDoubleExtra("itBaseNumber", 0), 0);

        // The intent the calculator started is opened as the detail screen.
        SalaryCalcDetailActivity detail = open(SalaryCalcDetailActivity.class, result);
        assertEquals("-1000元", text(detail, R.id.textSi));
        assertEquals("-90元", text(detail, R.id.textIt));
        // Net pay 7910 = 10000 − 1000 social security − 1000 fund − 90 tax.
        assertEquals("7910元", text(detail, R.id.textTrueSalary));
        // 13000 matches the 10000 salary plus the 2000 and 1000 enterprise payments.
        assertEquals("13000元", text(detail, R.id.textCompanyPay));
        // 养老, the social-security total, 公积金 and 个税.
        assertEquals(4, detail.infoListView.getCount());
    }

    @Test
    public void thePaymentGuideOpensWithTheJwtAndCountsTowardsRating() {
        BaseApplication.appPreferences.setJwtToken("jw");
        // Flag 2 must open the provident-fund task page, with the stored JWT appended as the jwt
        // query parameter.
        WebsiteQueryGuideActivity guide = open(WebsiteQueryGuideActivity.class, new Intent().putExtra("businessTypeFlag", 2));
        assertEquals(WebUrls.providentFundTaskUrl + "?jwt=jw", shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening this guide sets searchSiAf in the rating count cache.
        assertTrue(GiveStarCountCache.getInstance().getGiveStarCount().searchSiAf);
    }

    @Test
    public void theTaxGuideShowsTheLocatedCitysSiteItsDetailsAndTellsWhenACityHasNone() {
        CityJobsTest.cities();
        BaseApplication.locationCity = "广州市";
        // The first rule matches only city 2 with business code BZ0003 and gives a full site
        // record. The second matches city 3 and gives the searchurl 无. The description carries a
        // literal backslash-n, and at 107 the details screen must show it as a real line break.
        StandInRun.start("\"xtools_getSearchBusinessCityInfo\": [{\"if\": {\"cityId\": \"2\", \"bizCode\": \"BZ0003\"}, \"reply\": {"
                + "\"cityId\": 2, \"isqqxb\": 0, \"searchurl\": \"https://tax.example/q\", \"androidurl\": \"https://tax.example/a.apk\","
                + " \"description\": \"登录后查询\\\\n按月\"}}, {\"if\": {\"cityId\": \"3\"}, \"reply\": {\"cityId\": 3, \"searchurl\": \"无\"}}]");
        WebsiteQueryGuideITActivity guide = open(WebsiteQueryGuideITActivity.class, new Intent().putExtra("businessTypeFlag", 3));
        // With locationCity set to 广州市, the title and site appear only after the reply for city 2
        // arrives.
        await(() -> "个税查询：广州市".equals(text(guide, R.id.textTitle)));
        assertEquals("广东省 广州市", text(guide, R.id.textSelectCityCity));
        assertEquals("https://tax.example/q", shadowOf((WebView) guide.findViewById(R.id.webViewOtherService)).getLastLoadedUrl());

        click(guide, R.id.btnImageRight);
        click(guide, R.id.btnCheckDetail);
        // The details screen is opened from the intent the guide started.
        SocialSecurityInquiryWebSiteActivity site = open(SocialSecurityInquiryWebSiteActivity.class, nextStarted());
        assertEquals(View.VISIBLE, site.findViewById(R.id.relativeDownloadApp).getVisibility());
        assertEquals("https://tax.example/q", text(site, R.id.textQueryAddress));
        assertEquals("登录后查询\n按月", text(site, R.id.textOptions));
        click(site, R.id.btnVisit);
        // Visiting copies the query link to the clipboard and says so in a toast.
        assertEquals("查询链接已复制到粘贴板", toast());

        // Switching to 深圳市, id 3, matches the second rule, whose searchurl 无 must give the fail
        // message and a hidden web view.
        chooseCity(guide, R.id.relativeSelectCity, 3, "深圳市");
        await(() -> "该城市暂不支持个税查询服务".equals(text(guide, R.id.textFailMessage)));
        assertEquals(View.GONE, guide.findViewById(R.id.webViewOtherService).getVisibility());
    }

    @Test
    public void aSalaryAtTheMinimumGetsTheMinimumBases() {
        // The config is given as a single reply with no if rule, unlike the first test, and there
        // is no calcPayLine because this test never calculates.
        StandInRun.start("\"xtools_getSecurityNumberCfg\": {\"si_MinSecurityNumber\": 3000, \"si_MaxSecurityNumber\": 20000,"
                + " \"af_MinSecurityNumber\": 2000, \"af_MaxSecurityNumber\": 15000}");
        SalaryCalcActivity salary = open(SalaryCalcActivity.class, new Intent());
        chooseCity(salary, R.id.relativeChooseCity, 2, "广州市");
        await(() -> salary.baseNumber != null);
        // A salary exactly at a minimum keeps that minimum as the base: 3000 for social security
        // here, and 2000 for the fund below.
        type(salary, R.id.editSalary, "3000");
        assertEquals("3000.0", text(salary, R.id.editSiNumber));
        type(salary, R.id.editSalary, "2000");
        assertEquals("2000.0", text(salary, R.id.editAfNumber));
    }
}
