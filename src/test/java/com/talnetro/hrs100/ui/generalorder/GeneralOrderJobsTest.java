/*
 * Tests the general service order screens under Robolectric: the introduction and application
 * form, the order list, an order's communication records, payment notices and records, handling
 * results and file previews. Replies are scripted with start, which lets tests write JSON with
 * single quotes. Every test signs in through signIn before it runs and stops StandInRun
 * afterwards. The shared order and detail helpers script one order, open its record screen, wait
 * for its three records and stop its timer. Taps are checked through the Intent each one starts, a
 * toast, or static refresh flags on the screens.
 */
package com.talnetro.hrs100.ui.generalorder;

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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.ui.base.StandInRun;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** General service orders: introduction and applying, my orders, an order's records, payments, results and files. */
@RunWith(RobolectricTestRunner.class)
public class GeneralOrderJobsTest {

    /**
     * Order o1 in the given status (1 running, 2 cancelled): other side's text, my file, a refund notice; the page
     * before the oldest of them holds one text.
     */
    static String order(String status) {
        // The first communication rule answers only a request for records before r1 and returns
        // the older record r0. The unguarded rule returns the three current records: r1 is the
        // other side's text, r2 is my own file and r3 is a payment notice.
        return "'orderDetail': {'item': {'orderNo': 'NO-1', 'orderStatus': '" + status + "', 'statusName': '办理中'}},"
                + " 'orderCanCancelStatus': {'item': {'status': '1'}}, 'orderCommunicationRecordList': [{'if': {'lastId': 'r1'},"
                + " 'reply': {'totalCount': '4', 'itemList': [{'recordId': 'r0', 'recordType': '1', 'userType': '2', 'recordContent': '请上传'}]}},"
                + " {'reply': {'totalCount': '3',"
                + " 'itemList': [{'recordId': 'r1', 'recordType': '1', 'userType': '2', 'recordContent': '已受理'},"
                + " {'recordId': 'r2', 'recordType': '2', 'userType': '1', 'filePath': '/f/a.pdf', 'fileIsDelete': '0'},"
                + " {'recordId': 'r3', 'recordType': '4', 'paymentId': 'p1'}]}}]";
    }

    static GeneralServiceRecordDetailActivity detail() {
        // Always opens order o1, the one the order helper scripts.
        GeneralServiceRecordDetailActivity screen = open(GeneralServiceRecordDetailActivity.class, new Intent().putExtra("orderId", "o1"));
        // The record list and the order head load separately, so both are awaited.
        await(() -> screen.presenter.messages.size() == 3 && screen.presenter.orderDetail != null);
        // No polling from here: the stand-in's record count doesn't grow with what a test sends.
        screen.presenter.countdownTimer.cancel();
        return screen;
    }

    /** The stand-in with the given entries, written with ' for ". */
    static void start(String methods) {
        // Swaps every apostrophe for a double quote, so a reply script written with this helper
        // can't contain a literal apostrophe.
        StandInRun.start(methods.replace('\'', '"'));
    }

    @Before
    public void signIn() {
        // A session is set before each test, since each screen here loads through a signed-in
        // request.
        session();
    }

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    @Test
    public void theIntroductionListsMyOrdersAndAppliesForTheService() {
        // Product 5 has one running order, o1, and a new order for product 5 is created as o2.
        start("'orderProductDetail': {'item': {'businessDesc': '代发工资'}}, 'orderListForApp': [{'if':"
                + " {'productId': '5'}, 'reply': {'totalCount': '1', 'itemList': [{'orderId': 'o1', 'status': '1'}]}}],"
                + " 'orderAdd': [{'if': {'productId': '5'}, 'reply': {'item': {'id': 'o2'}}}]");
        GeneralServiceIntroduceActivity intro = open(GeneralServiceIntroduceActivity.class,
                new Intent().putExtra("params", new EntityParams(5, "about:blank", "工资代发")));
        // Waits for both the order list and the description, which arrive from different replies.
        await(() -> intro.orderItems.size() == 1 && "代发工资".equals(intro.remark));
        // A running first order switches to the order tab.
        assertEquals(View.GONE, intro.serviceScrollView.getVisibility());
        // Position 1 is the first order, with the header at 0.
        intro.myOrderListView.performItemClick(null, 1, 0);
        assertEquals("o1", nextStarted().getStringExtra("orderId"));

        click(intro, R.id.btnApplicationService);
        // Applying asks for confirmation first, and the order is only created after the positive
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
        Intent created = awaitNext();
        assertEquals(GeneralServiceRecordDetailActivity.class.getName(), created.getComponent().getClassName());
        assertEquals("o2", created.getStringExtra("orderId"));
        // The order list screen's static flag is raised so it reloads when shown next.
        assertTrue(GeneralServiceRecordListActivity.needRefresh);
    }

    @Test
    public void theApplicationFormChecksPhoneAndRemarkAndSendsThem() {
        // The order is accepted only when productId, phone and orderDesc all match these values.
        start("'orderAdd': [{'if': {'productId': '5', 'phone': '13812345678', 'orderDesc': '代发三月工资'},"
                + " 'reply': {'item': {'id': 'o2'}}}]");
        GeneralServiceApplicationActivity form = open(GeneralServiceApplicationActivity.class,
                new Intent().putExtra("productId", "5").putExtra("productName", "工资代发"));
        type(form, R.id.editPhoneNumber, "123");
        click(form, R.id.btnSubmit);
        // A three-digit number fails the phone check before the remark is looked at.
        assertEquals("请输入正确的手机号码", toast());
        type(form, R.id.editPhoneNumber, "13812345678");
        click(form, R.id.btnSubmit);
        // With a valid phone, an empty remark is the next check to fail.
        assertEquals("请填写服务说明", toast());
        type(form, R.id.editApplyRemark, "代发三月工资");
        // The save text button submits the same form as the submit button.
        click(form, R.id.textBtnSave);
        assertEquals("o2", awaitNext().getStringExtra("orderId"));
        // After the order is created, the form finishes so the back key won't return to it.
        assertTrue(form.isFinishing());
    }

    @Test
    public void myOrderListOpensAnOrder() {
        // Only page 1 is scripted, with one order in status 4.
        start("'orderListForApp': [{'if': {'pageIndex': '1'}, 'reply': {'totalCount': '1',"
                + " 'itemList': [{'orderId': 'o1', 'status': '4'}]}}]");
        GeneralServiceRecordListActivity list = open(GeneralServiceRecordListActivity.class, new Intent());
        await(() -> list.orderItems.size() == 1);
        // Row 1 is the first order, because row 0 is the header.
        list.recordListView.performItemClick(null, 1, 0);
        assertEquals("o1", nextStarted().getStringExtra("orderId"));
    }

    @Test
    public void anOrderShowsItsHeadAndRecordsWhichOpenTheirFileOrNotice() {
        start(order("1"));
        GeneralServiceRecordDetailActivity screen = detail();
        assertEquals("NO-1", text(screen, R.id.textOrderNo));
        assertEquals("办理中", text(screen, R.id.textStatus));
        // The cancel area is hidden for this order.
        assertEquals(View.GONE, screen.cancelLayout.getVisibility());
        // Record positions count from 0 with no header: 1 is the file r2, which opens a preview
        // with its path, and 2 is the payment record r3, which opens its notice.
        screen.messageListView.performItemClick(null, 1, 0);
        assertEquals("/f/a.pdf", nextStarted().getStringExtra("filePath"));
        screen.messageListView.performItemClick(null, 2, 0);
        assertEquals("p1", nextStarted().getStringExtra("paymentId"));
        // Pulling down asks for the page before the oldest record and shows it above.
        screen.onHeaderRefresh(null);
        // Waits until the older page has arrived and raised the count above three.
        await(() -> screen.presenter.messages.size() > 3);
        // The older record is put first, ahead of r1 to r3.
        assertEquals("r0", screen.presenter.messages.get(0).recordId);
    }

    @Test
    public void messagesAreSentAndRecordsCopiedOrDeleted() {
        // The send rule matches only the content with no surrounding spaces, and deleting matches
        // only record r2.
        start(order("1") + ", 'orderCommunicationRecordContentAdd': [{'if': {'content': '请尽快'}, 'reply':"
                + " {'item': {'recordId': 'r4'}}}], 'orderCommunicationRecordDel': [{'if': {'recordId': 'r2'}, 'reply': {}}]");
        GeneralServiceRecordDetailActivity screen = detail();
        click(screen, R.id.btnSend);
        // Sending an empty message shows a toast and makes no request.
        assertEquals("请输入消息内容", toast());
        // The spaces around the text are trimmed before sending, so the request still matches the
        // content rule.
        type(screen, R.id.editMessage, " 请尽快 ");
        click(screen, R.id.btnSend);
        await(() -> screen.presenter.messages.size() == 4);
        // The new message is appended after the three loaded records, at index 3.
        assertEquals("请尽快", screen.presenter.messages.get(3).recordContent);

        AdapterView.OnItemLongClickListener press = screen.messageListView.getOnItemLongClickListener();
        // The other side's text can only be copied; my own file is deleted after confirming.
        press.onItemLongClick(screen.messageListView, null, 0, 0);
        assertEquals("消息已复制到粘贴板", toast());
        press.onItemLongClick(screen.messageListView, null, 1, 0);
        confirm();
        // The delete marks record r2's fileIsDelete as "1" instead of removing it from the list.
        await(() -> "1".equals(screen.presenter.messages.get(1).fileIsDelete));
        assertEquals("删除消息成功", toast());
    }

    @Test
    public void aRunningOrderIsClosedAndACancelledOneDeleted() {
        // Closing is accepted only with operatorType 1 for order o1.
        start(order("1") + ", 'orderStatusMod': [{'if': {'orderId': 'o1', 'operatorType': '1'}, 'reply': {}}]");
        GeneralServiceRecordDetailActivity running = detail();
        // The action area shows once the cancellation status reply says the order can be
        // cancelled.
        await(() -> running.orderActionView.getVisibility() == View.VISIBLE);
        click(running, R.id.btnCancelOrder);
        confirm();
        // The screen finishes itself after a successful close.
        await(running::isFinishing);
        assertEquals("关闭订单成功", toast());

        // StandInRun is started again with a cancelled order and a delete rule with operatorType
        // 2, so the second screen loads the new script.
        start(order("2") + ", 'orderStatusMod': [{'if': {'orderId': 'o1', 'operatorType': '2'}, 'reply': {}}]");
        GeneralServiceRecordDetailActivity cancelled = detail();
        // The pay area is hidden for a cancelled order.
        assertEquals(View.GONE, cancelled.payLayout.getVisibility());
        click(cancelled, R.id.btnDeleteOrder);
        confirm();
        await(cancelled::isFinishing);
        assertEquals("删除订单成功", toast());
    }

    @Test
    public void aFileIsUploadedUnderItsTitleAndHandedBackAsARecord() throws Exception {
        // The upload returns a path, and the record is only created when order, title and that
        // returned path all match.
        start("'base_GeneralUploadFiles': {'filepath': '/up/a.txt'}, 'orderCommunicationRecordFileAdd': [{'if':"
                + " {'orderId': 'o1', 'fileName': '合同', 'filePath': '/up/a.txt'}, 'reply': {'item': {'recordId': 'r9'}}}]");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.txt");
        // Writes three bytes to a real file, so the size handed back can be checked.
        Files.write(file.toPath(), "abc".getBytes());
        UploadFileForGeneralOrderActivity upload = open(UploadFileForGeneralOrderActivity.class,
                new Intent().putExtra("filePath", file.getPath()).putExtra("orderId", "o1"));
        click(upload, R.id.btnUploadFile);
        // Uploading without a title shows a toast and sends nothing.
        assertEquals("请输入标题", toast());
        type(upload, R.id.editTitle, "合同");
        click(upload, R.id.btnUploadFile);
        await(upload::isFinishing);
        // The new record is returned to the caller as a Serializable extra on the result Intent.
        EntityGeneralOrderMessageList record = (EntityGeneralOrderMessageList) shadowOf(upload).getResultIntent()
                .getSerializableExtra("entityGeneralOrderMessage");
        assertEquals("r9", record.recordId);
        // fileSize is the file's byte count as text: "abc" is 3 bytes.
        assertEquals("3", record.fileSize);
    }

    @Test
    public void aPaymentNoticeIsPaidAndShowsItsNewStatus() {
        // The prefix stops inside the detail item, so each start call appends its own
        // paymentStatus and closing braces.
        String notice = "'orderPaymentStatusMod': [{'if': {'paymentId': 'p1'}, 'reply': {}}], 'orderPaymentDetail':"
                + " {'item': {'paymentType': '1', 'paymentFunction': '1', 'totalMoney': '200', 'paymentStatus': ";
        // Status 1 is shown as the unpaid label.
        start(notice + "'1'}}");
        PaymentNoticeActivity screen = open(PaymentNoticeActivity.class, new Intent().putExtra("paymentId", "p1"));
        await(() -> "待付费".equals(text(screen, R.id.textPayStatus)));
        // totalMoney is shown after a currency sign.
        assertEquals("￥200", text(screen, R.id.textTotalMoney));
        // The script is swapped before paying, so the detail reloaded after the pay request
        // reports status 2.
        start(notice + "'2'}}");
        click(screen, R.id.btnPay);
        await(() -> "已付费".equals(text(screen, R.id.textPayStatus)));
        // Once paid, the pay button is hidden.
        assertEquals(View.GONE, screen.payButton.getVisibility());
        // The payment record screen's static flag is raised so it reloads when shown next.
        assertTrue(PaymentRecordActivity.shouldRefresh);
    }

    @Test
    public void paymentRecordsTotalWhatWasPaidLessRefundsAndOpenANotice() {
        // The page 2 rule is listed first and returns an error. The order rule gives the totals
        // and one payment on any other page.
        start("'orderCommunicationRecordPaymentList': [{'if': {'pageIndex': '2'}, 'reply': {'errcode': '18', 'errmsg': '繁忙'}},"
                + " {'if': {'orderId': 'o1'}, 'reply': {'totalCount': '2',"
                + " 'payTotalMoney': '300', 'payPaidMoney': '100', 'refundPaidMoney': '30', 'itemList': [{'paymentId': 'p1'}]}}]");
        PaymentRecordActivity records = open(PaymentRecordActivity.class, new Intent().putExtra("orderId", "o1"));
        await(() -> records.recordItems.size() == 1);
        assertEquals("￥300", text(records, R.id.textTotalNeedPayment));
        // The paid total subtracts refunds: 100 - 30 = 70.
        assertEquals("￥70", text(records, R.id.textTotalHavePaid));
        // the list asks for page 2 as its end shows; that it fails keeps the rows and the totals shown
        await(() -> "繁忙".equals(toast()));
        assertEquals("￥70", text(records, R.id.textTotalHavePaid));
        // The failed page adds no rows, and the row from page 1 stays.
        assertEquals(1, records.recordItems.size());
        records.recordListView.performItemClick(null, 1, 0);
        assertEquals("p1", nextStarted().getStringExtra("paymentId"));
    }

    @Test
    public void handlingResultsAndRelatedDocumentsOpenTheirFiles() {
        // One result, s1, whose detail has one file, and one related document. Every list is
        // scripted for order o1.
        start("'orderCommunicationRecordResultList': [{'if': {'orderId': 'o1'}, 'reply': {'totalCount': '1',"
                + " 'itemList': [{'resultId': 's1', 'updatedBy': '王顾问'}]}}], 'orderResultDetail': [{'if': {'resultId': 's1'},"
                + " 'reply': {'item': {'resultContent': '已办结', 'fileItem': [{'filePath': '/f/r.pdf'}]}}}],"
                + " 'orderCommunicationRecordFileList': [{'if': {'orderId': 'o1'}, 'reply': {'totalCount': '1',"
                + " 'itemList': [{'filePath': '/f/b.doc'}]}}]");
        HandleResultListActivity list = open(HandleResultListActivity.class, new Intent().putExtra("orderId", "o1"));
        await(() -> list.resultItems.size() == 1);
        // Row 1 is the first result, because row 0 is the header.
        list.handleResultListView.performItemClick(null, 1, 0);
        HandleResultDetailActivity result = open(HandleResultDetailActivity.class, nextStarted());
        await(() -> "已办结".equals(text(result, R.id.textContent)));
        // updatedBy comes from the list row, so the result's list entry is handed on to the detail
        // screen.
        assertEquals("王顾问", text(result, R.id.textUpdatedBy));
        // The detail's file list has no header, so position 0 is its first file.
        result.fileListView.performItemClick(null, 0, 0);
        assertEquals("/f/r.pdf", nextStarted().getStringExtra("filePath"));

        RelatedDocumentsActivity docs = open(RelatedDocumentsActivity.class, new Intent().putExtra("orderId", "o1"));
        await(() -> docs.documentItems.size() == 1);
        // The documents list has a header, so row 1 is the first document.
        docs.documentListView.performItemClick(null, 1, 0);
        assertEquals("/f/b.doc", nextStarted().getStringExtra("filePath"));
    }

    @Test
    public void aFileToPreviewShowsItsRemarkAndSizeAndAMissingPathCloses() {
        DownloadAndSeeDetailActivity screen = open(DownloadAndSeeDetailActivity.class, new Intent().putExtra("filePath", "/f/c.pdf")
                .putExtra("fileName", "c.pdf").putExtra("fileSize", "2048").putExtra("remark", "合同"));
        // The remark and a size in kilobytes are joined with a space: 2048 bytes become "2KB".
        await(() -> "合同 2KB".equals(text(screen, R.id.textNameAndSize)));
        assertEquals("下载文件", text(screen, R.id.btnDownload));

        // Without a file path the screen finishes while starting and shows an error toast.
        assertTrue(open(DownloadAndSeeDetailActivity.class, new Intent()).isFinishing());
        assertEquals("数据有误,请稍后重试", toast());
    }

    @Test
    public void aFileWhoseNameHasNoExtensionOpensReadyToDownload() {
        DownloadAndSeeDetailActivity screen = open(DownloadAndSeeDetailActivity.class, new Intent().putExtra("filePath", "/f/contract")
                .putExtra("fileName", "合同").putExtra("isNeedJoinUrl", false));
        assertEquals("合同", text(screen, R.id.textFileName));
        // The button is awaited because the download label may be set after the screen's initial
        // layout.
        await(() -> "下载文件".equals(text(screen, R.id.btnDownload)));
    }
}
