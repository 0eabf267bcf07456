/*
 * Robolectric tests of rows at the edges: the last row, a list of one, empty fields and a summary
 * row. Each builds an adapter with the Rows helpers and reads a named child's visibility, text or
 * colour.
 */
package com.talnetro.hrs100.adapter;

import static com.talnetro.hrs100.adapter.Rows.*;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the adapters show for missing values, a single row, the last row and the total row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterListRowsTest {

    /**
     * A minimal payment record shared by both rows, so only position decides the divider.
     */
    private static final String D = "{paymentType:'1',paymentStatus:'1',updatedDate:'2018-03-05 10:20:30'}";

    @Test
    public void onlyTheLastPaymentRecordHidesItsDivider() {
        PaymentRecordAdapter a = new PaymentRecordAdapter(list(), items(EntityGeneralOrderPaymentRecordList.class,
                D, D), R.layout.list_item_payment_record);
        assertEquals(View.VISIBLE, visibility(row(a, 0), R.id.viewDividerBottom));
        assertEquals(View.GONE, visibility(row(a, 1), R.id.viewDividerBottom));
    }

    @Test
    public void theOnlySelectedGroupCannotBeRemoved() {
        SelectedGroupAdapter a = new SelectedGroupAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()), null);
        List<EntityGroup> groups = items(EntityGroup.class, "{groupId:1,groupName:'研发部'}");
        // The test keeps this list and adds to it below without calling setGroups again. It
        // expects later rows to reflect the added item.
        a.setGroups(groups);
        assertEquals(View.GONE, visibility(row(a, 0), R.id.imageClose));
        groups.add(new EntityGroup(2, "财务部"));
        assertEquals(View.VISIBLE, visibility(row(a, 0), R.id.imageClose));
        // Expects the second row's close icon to carry its position, 1, as its tag.
        assertEquals(1, row(a, 1).findViewById(R.id.imageClose).getTag());
    }

    @Test
    public void emptyTextsShowPlaceholders() {
        TrusteeshipAccountSchemeAdapter schemes = new TrusteeshipAccountSchemeAdapter(list(), items(EntityTrusteeshipPaymentScheme.class,
                "{schemeName:'标准方案',registeredCnt:3}"), R.layout.list_item_pay_scheme);
        // A missing description is expected to show 暂无说明, and the count gets 人 appended.
        assertEquals("暂无说明", text(row(schemes, 0), R.id.textDes));
        assertEquals("3人", text(row(schemes, 0), R.id.textCount));
        BusinessCounselorRecordAdapter orders = new BusinessCounselorRecordAdapter(list(), items(EntityGeneralOrderList.class, "{}"),
                R.layout.list_item_enterprise_work_order);
        // An item with no fields at all is expected to show 未留言 for the message and 无 for the
        // time.
        assertEquals("未留言", text(row(orders, 0), R.id.textDes));
        assertEquals("无", text(row(orders, 0), R.id.textTime));
    }

    @Test
    public void paymentManifestAddsAHeaderAndHighlightsTheTotalRow() {
        ListView list = list();
        PaymentManifestAdapter a = new PaymentManifestAdapter(list, items(EntityBusinessSAIPaymentManifest.class,
                "{insuranceTypeName:'合计',companyMoney:500}"), R.layout.list_item_agency_order_details);
        // Constructing the adapter is expected to add exactly one header view to the ListView.
        assertEquals(1, list.getHeaderViewsCount());
        // A row whose type name is 合计 is treated as the total row. It has no base number (--) and
        // its type is drawn in the light orange colour.
        View row = a.getView(0, null, list);
        assertEquals("--", text(row, R.id.textBaseNumber));
        assertEquals(color(R.color.text_orange_light), textColor(row, R.id.textType));
    }
}
