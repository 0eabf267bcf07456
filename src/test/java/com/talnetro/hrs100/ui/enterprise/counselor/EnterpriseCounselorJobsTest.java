package com.talnetro.hrs100.ui.enterprise.counselor;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The counselor tab of the manager home (service orders) and the exclusive-counselor screen. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseCounselorJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void theCounselorTabListsServiceOrdersAndOpensOne() {
        // The reply is keyed to parentTypeId 9 and pageIndex 1, with totalCount given as a string.
        StandInRun.start("\"orderListForApp\": [{\"if\": {\"parentTypeId\": \"9\", \"pageIndex\": \"1\"}, \"reply\":"
                + " {\"totalCount\": \"1\", \"itemList\": [{\"orderId\": \"o-7\", \"productOuterName\": \"社保办理\","
                + " \"lastCommunicationContent\": \"已受理\"}]}}]");
        session();
        ManagerMainActivity main = open(ManagerMainActivity.class, new Intent());
        click(main, R.id.btnCounselorAssign);
        EnterpriseCounselorRecordFragment tab = null;
        // The tab's fragment is found among those attached to the home after the click; the last
        // match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterpriseCounselorRecordFragment) {
                tab = (EnterpriseCounselorRecordFragment) f;
            }
        }
        // The lambda below needs an effectively final variable, which the reassigned tab is not.
        EnterpriseCounselorRecordFragment records = tab;
        await(() -> records.entityGeneralOrderList.size() == 1);

        click(main, R.id.textCounselor);
        // Tapping the counselor header opens the business panel, and tapping the view used next
        // hides it again.
        assertEquals(View.VISIBLE, records.relativeBusiness.getVisibility());
        click(main, R.id.viewView);
        assertEquals(View.GONE, records.relativeBusiness.getVisibility());

        // Drains every intent the home started on its own, so the next nextStarted() returns the
        // one from the row click.
        while (nextStarted() != null) {
            // the home's own start-ups
        }
        records.listViewRecord.performItemClick(null, 1, 0);
        Intent order = nextStarted();
        assertEquals("com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity",
                order.getComponent().getClassName());
        // The order id is passed as a string extra, exactly as the reply gave it.
        assertEquals("o-7", order.getStringExtra("orderId"));
    }

    @Test
    public void theCounselorScreenShowsTheCardAndCopiesTheWeChatId() {
        session();
        EntityCounselorInfo counselor = new EntityCounselorInfo();
        counselor.name = "王顾问";
        counselor.weixin = "wang-hr";
        // The same counselor is set both in the static home info and in the extra below.
        BaseApplication.enterpriseHomeInfo = new DtoEnterpriseHomeInfo();
        BaseApplication.enterpriseHomeInfo.guwen = counselor;
        EnterpriseCounselorActivity screen = open(EnterpriseCounselorActivity.class, new Intent()
                .putExtra("entityCounselorInfo", counselor).putExtra("showTab", 2));
        assertEquals("王顾问", text(screen, R.id.textCounselorName));
        assertEquals("wang-hr", text(screen, R.id.textCounselorWeixin));
        // The counselor has no email, so a placeholder is shown.
        assertEquals("暂无", text(screen, R.id.textCounselorEmail));

        click(screen, R.id.btnContactMe);
        assertEquals("王顾问", text(screen, R.id.textName));
        click(screen, R.id.btnWeChat);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the counselor's weixin value.
        assertEquals("wang-hr", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
