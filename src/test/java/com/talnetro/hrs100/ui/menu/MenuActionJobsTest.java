package com.talnetro.hrs100.ui.menu;

import static com.talnetro.hrs100.ui.base.StandInRun.awaitNext;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.CustomMenuUtils;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.DaoTestSupport;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.enterprise.counselor.EnterpriseCounselorRecordFragment;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;
import com.talnetro.hrs100.ui.tools.SalaryCalcActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu commands that open a one-off service order's record. */
@RunWith(RobolectricTestRunner.class)
public class MenuActionJobsTest {

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void aServiceOrderIsValidatedThenItsRecordOpensAsTheMenuOrTheLoginSays() throws Exception {
        // A personal login saves no identity row; earlier classes' enterprise rows live on in these singletons.
        DaoTestSupport.forgetSingletons(DaoManager.class, UserAccountManager.class);
        // session() must come after the singletons are forgotten, so the login it creates is the
        // one the menu and helper read.
        session();
        // productId 12 answers order 99 and productId 67 answers order 5, so each orderId
        // assertion shows which product the screen asked for.
        StandInRun.start("\"getOrAddOrderForApp\": [{\"if\": {\"productId\": \"12\"}, \"reply\": {\"item\": {\"orderId\": 99}}},"
                + " {\"if\": {\"productId\": \"67\"}, \"reply\": {\"item\": {\"orderId\": 5}}}]");
        Activity host = open(SalaryCalcActivity.class, new Intent());
        // The params' id 12 is sent as productId, and their type "enterprise" reappears as the
        // ENTERPRISE_TOKEN extra on the record intent.
        CustomMenuUtils.getInstance().jump(host, EntityMenu.getInstance().setName("我的订单").setPMode("native")
                .setUrl("GetOneProcessingGeneralOrderDetails").setParams("{\"id\": 12, \"type\": \"enterprise\"}"));
        // awaitNext is used because the record starts only after the server reply arrives, not
        // during jump().
        Intent record = awaitNext();
        assertEquals(GeneralServiceRecordDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("99", record.getStringExtra("orderId"));
        assertEquals(ConstantTokenType.ENTERPRISE_TOKEN, record.getSerializableExtra("tokenType"));

        // The flag is cleared first, so the assertTrue at the end can only pass if
        // openServiceOrder set it.
        EnterpriseCounselorRecordFragment.needRefresh = false;
        // No token type is passed here, and the record that follows carries PERSONAL_TOKEN.
        MenuActionHelper.getInstance().openServiceOrder(host, "67");
        record = awaitNext();
        assertEquals("5", record.getStringExtra("orderId"));
        assertEquals(ConstantTokenType.PERSONAL_TOKEN, record.getSerializableExtra("tokenType"));
        assertTrue(EnterpriseCounselorRecordFragment.needRefresh);
    }
}
