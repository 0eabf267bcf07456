package com.talnetro.hrs100.ui.enterprise.message;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.enterprise.EnterpriseServiceWebFragment;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The enterprise's system messages: list, mark all read, detail and its "look" button. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseMessageJobsTest {

    /**
     * An unread recharge message, id 21 with msgType 2, used both in the list reply and as the
     * detail item.
     */
    private static final String MESSAGE = "{\"id\": 21, \"msgTitle\": \"充值成功\", \"msgContent\": \"100元已到账\","
            + " \"createdDate\": \"2024-05-01 09:30:00\", \"isRead\": false, \"msgType\": 2}";

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void anUnreadMessageIsOpenedMarkedReadAndLeadsToTheAccount() {
        // The detail and read requests answer only id 21, so the test proves that both calls carry
        // the clicked message's id.
        StandInRun.start("\"msg_UserSystemMsgList\": {\"totalCount\": 1, \"itemList\": [" + MESSAGE + "]},"
                + " \"msg_UserSystemMsg\": [{\"if\": {\"msgId\": \"21\"}, \"reply\": {\"item\": " + MESSAGE + "}}],"
                + " \"msg_ReadASystemMsg\": [{\"if\": {\"id\": \"21\"}, \"reply\": {}}], \"msg_ReadAllSystemMsg\": {}");
        session();
        // The cached counts start at 5 in all and 2 system messages, so the read can be seen
        // lowering each of them by one.
        EntityMessageCount count = new EntityMessageCount();
        count.allcount = 5;
        count.sysmsgcount = 2;
        MessageCountCache.getInstance().saveMessageCount(count);

        EnterpriseMessageActivity list = open(EnterpriseMessageActivity.class, new Intent());
        await(() -> list.messages.size() == 1);
        // Position 1 is the first message after the leading row, and the click marks it read in
        // the list at once.
        list.listView.performItemClick(null, 1, 0);
        assertTrue(list.messages.get(0).isRead);
        EnterpriseMessageDetailActivity detail = open(EnterpriseMessageDetailActivity.class, nextStarted());
        await(() -> "充值成功".equals(text(detail, R.id.textMessageTitle)));
        assertEquals("100元已到账", text(detail, R.id.textDetail));
        // Read on the server, so the cached counts go down by one each.
        await(() -> MessageCountCache.getInstance().getMessageCount().sysmsgcount == 1);
        assertEquals(4, MessageCountCache.getInstance().getMessageCount().allcount);

        // msgType 2 shows the look button, which leads to the enterprise account.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnLookAt).getVisibility());
        click(detail, R.id.btnLookAt);
        assertEquals(EnterpriseAccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The flag is cleared first, so the await proves that the read-all click set it.
        EnterpriseServiceWebFragment.needRefresh = false;
        click(list, R.id.btnImageRight);
        await(() -> EnterpriseServiceWebFragment.needRefresh);
    }

    @Test
    public void aDetailWithoutAValidIdClosesAndAPromotionWithoutUrlHasNoButton() {
        // Type 8 with params holding no url leaves the detail without a look button.
        StandInRun.start("\"msg_UserSystemMsg\": {\"item\": {\"id\": 22, \"msgtitle\": \"新功能\", \"isRead\": true,"
                + " \"msgType\": 8, \"params\": \"{}\"}}");
        session();
        // Without a msgId extra the detail closes at once.
        EnterpriseMessageDetailActivity bad = open(EnterpriseMessageDetailActivity.class, new Intent());
        assertTrue(bad.isFinishing());

        EnterpriseMessageDetailActivity detail = open(EnterpriseMessageDetailActivity.class,
                new Intent().putExtra("msgId", 22));
        await(() -> "新功能".equals(text(detail, R.id.textMessageTitle)));
        assertEquals(View.GONE, detail.findViewById(R.id.btnLookAt).getVisibility());
    }
}
