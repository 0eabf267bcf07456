package com.talnetro.hrs100.ui.message;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static com.talnetro.hrs100.ui.enterprise.EnterpriseJobsTest.open;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.pick;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.serve;
import static com.talnetro.hrs100.ui.person.PersonJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.account.AccountRedPackageActivity;
import com.talnetro.hrs100.ui.base.StandInRun;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;
import com.talnetro.hrs100.ui.person.MessageListActivity;
import com.talnetro.hrs100.ui.person.PersonSetUserNameActivity;
import com.talnetro.hrs100.ui.person.TodoActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** My system messages, my to-do list and the documents it asks for, and the data library. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * One unread message row, served both in the list reply and in the detail reply. Because
     * isRead is false, opening it lowers the cached counts. With msgType 7, the detail's button
     * reads 立即查看 and opens AccountRedPackageActivity.
     */
    private static final String MESSAGE = "{'id': 31, 'msgTitle': '红包到账', 'msgContent': '您收到一个红包',"
            + " 'createdDate': '2024-05-01 09:30:00', 'isRead': false, 'msgType': 7}";

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** Returns a file from the picker that the screen opened, as the picker would. */
    private static void returnFile(Activity screen, String name) throws IOException {
        // A new temporary directory for each call keeps repeated file names from colliding.
        File file = new File(Files.createTempDirectory("files").toFile(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // nextStarted must return the picker intent the screen has just launched. The result is
        // then delivered as the answer to that exact request, so this must run straight after the
        // picker is opened.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aMessageIsOpenedReadAndFollowedAndAllAreMarkedRead() {
        // The list is answered only for msgType 4 and begin 1, so the screen must ask for the
        // first page of that type. The read-one call matches only id 31, while read-all has a
        // single unconditional reply.
        serve("'msg_UserSystemMsgList': [{'if': {'msgType': '4', 'begin': '1'}, 'reply': {'totalCount': 1, 'itemList': ["
                + MESSAGE + "]}}], 'msg_UserSystemMsg': [{'if': {'msgId': '31'}, 'reply': {'item': " + MESSAGE + "}}],"
                + " 'msg_ReadASystemMsg': [{'if': {'id': '31'}, 'reply': {}}], 'msg_ReadAllSystemMsg': {}");
        user("13812345678", null);
        EntityMessageCount count = new EntityMessageCount();
        count.allcount = 5;
        count.sysmsgcount = 2;
        // With 5 messages in all and 2 system messages, reading one message should leave 4 and 1,
        // and reading all should leave 0 system messages.
        MessageCountCache.getInstance().saveMessageCount(count);

        MessageListActivity list = open(MessageListActivity.class, new Intent());
        await(() -> list.messages.size() == 1);
        // Tapping position 1 acts on messages.get(0), as the next assertion shows.
        list.listView.performItemClick(null, 1, 0);
        // The row is marked read locally at once, before the detail screen or the server does
        // anything.
        assertTrue(list.messages.get(0).isRead);
        // The detail screen is built from the intent the list just started, so it receives the
        // message id that the detail lookup matches on.
        SystemMessageDetailsActivity detail = open(SystemMessageDetailsActivity.class, nextStarted());
        await(() -> "红包到账".equals(text(detail, R.id.textMsgTitle)));
        assertEquals("您收到一个红包", text(detail, R.id.textMsgMessage));
        // The read call runs asynchronously, so the count is awaited; both the system count and
        // the total drop by exactly one.
        await(() -> MessageCountCache.getInstance().getMessageCount().sysmsgcount == 1);
        assertEquals(4, MessageCountCache.getInstance().getMessageCount().allcount);
        assertEquals("立即查看", text(detail, R.id.btnLookAt));
        click(detail, R.id.btnLookAt);
        assertEquals(AccountRedPackageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The list's right title-bar button marks every message read; once the reply arrives, the
        // system count drops to zero.
        click(list, R.id.btnImageRight);
        await(() -> MessageCountCache.getInstance().getMessageCount().sysmsgcount == 0);
    }

    @Test
    public void aToDoAsksForADocumentThatIsUploadedWithItsTitle() throws IOException {
        // Two to-dos are served. Id 41 is a FILE task with an empty comment, and id 42 is a
        // SETUSERNAME task with its own comment. The upload call is answered only for employeeId
        // 41 with the title 身份证.
        serve("'msg_UserWaitTodoList': {'totalCount': 2, 'itemList': [{'id': 41, 'activityName': '上传资料',"
                + " 'activityType': 'FILE', 'comment': '', 'updatedDate': '2024-05-01 09:30:00'}, {'id': 42,"
                + " 'activityName': '设置用户名', 'activityType': 'SETUSERNAME', 'comment': '请设置'}]},"
                + " 'base_UploadFiles': [{'if': {'employeeId': '41', 'title': '身份证'}, 'reply': {}}]");
        user("13812345678", null);
        TodoActivity todo = open(TodoActivity.class, new Intent());
        // Two to-dos give an adapter count of 4; the taps below show that position 1 is id 41 and
        // position 2 is id 42.
        await(() -> todo.listView.getAdapter().getCount() == 4);
        // An empty comment shows the task's own hint; a given one shows as it is.
        View first = todo.listView.getAdapter().getView(1, null, todo.listView);
        assertEquals("您办理的业务需要上传资料，点击查看详情。", ((TextView) first.findViewById(R.id.textPrompt)).getText().toString());
        // The SETUSERNAME to-do goes straight to the user-name screen.
        todo.listView.performItemClick(null, 2, 0);
        assertEquals(PersonSetUserNameActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The FILE to-do opens the upload-type chooser, whose intent is read next.
        todo.listView.performItemClick(null, 1, 0);

        UploadFileTypeSelectActivity select = open(UploadFileTypeSelectActivity.class, nextStarted());
        // The e-mail option only shows the 已复制 toast; it starts nothing the test reads.
        click(select, R.id.relativeEmail);
        assertEquals("已复制", toast());
        // External storage is reported as mounted before the upload option is pressed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(select, R.id.relativeUploadFile);
        // Row 1 of the dialog starts the file picker that returnFile answers.
        pick(1);
        returnFile(select, "card.jpg");
        Intent upload = nextStarted();
        assertEquals(41, upload.getIntExtra("employeeId", 0));

        UploadFileNewActivity send = open(UploadFileNewActivity.class, upload);
        // With no title, the upload is refused locally with a toast and no request is sent.
        click(send, R.id.btnUploadFile);
        assertEquals("请输入标题", toast());
        type(send, R.id.editTitle, "身份证");
        // The flag is reset here, so the later assertTrue shows that a successful upload sets it.
        TodoActivity.needsRefresh = false;
        click(send, R.id.btnUploadFile);
        await(send::isFinishing);
        assertTrue(TodoActivity.needsRefresh);
    }

    @Test
    public void theDataLibraryListsTheEnterprisesFilesOpensOneAndUploadsAFile() throws IOException {
        // Files are listed only for token etk and page 1. Every other request, including the
        // personal-token one at the end, gets an empty list.
        serve("'getUserFiles': [{'if': {'token': 'etk', 'begin': '1'}, 'reply': {'totalCount': 1, 'itemList': [{'title':"
                + " '营业执照', 'img_big': 'f/a.pdf', 'remark': '', 'socialConsultantComment': '已审核',"
                + " 'uploadDate': '2024-05-01 09:30:00'}]}}, {'reply': {'totalCount': 0, 'itemList': []}}]");
        user("13812345678", null);
        MyDatabaseActivity library = open(MyDatabaseActivity.class,
                new Intent().putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
        await(() -> library.fileList.size() == 1);
        library.listView.performItemClick(null, 1, 0);
        Intent detail = nextStarted();
        assertEquals(DownloadAndSeeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail's remark comes from socialConsultantComment, not from the file's empty remark
        // field.
        assertEquals("已审核", detail.getStringExtra("remark"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(library, R.id.btnImageRight);
        // Here row 2 of the dialog opens the picker, unlike row 1 on the to-do screen.
        pick(2);
        returnFile(library, "contract.pdf");
        Intent upload = nextStarted();
        assertEquals(UploadFileNewActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("我的资料库页面", upload.getStringExtra("acTag"));
        // The upload intent keeps the library's enterprise token type, so the upload is made for
        // the same account.
        assertEquals(ConstantTokenType.ENTERPRISE_TOKEN, upload.getSerializableExtra("tokenType"));

        // With the personal token the library is empty.
        MyDatabaseActivity mine = open(MyDatabaseActivity.class, new Intent());
        // An empty reply shows the no-data view, and the next line checks that the list is hidden.
        await(() -> mine.findViewById(R.id.relativeNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((ListView) mine.findViewById(R.id.listViewFile)).getVisibility());
    }

    @Test
    public void aTapOnTheFullScreenPictureClosesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageFragment picture = new ImageFragment();
        // commitNow attaches the fragment synchronously, so its views and mAttacher exist on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picture).commitNow();
        picture.imageBigPic.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The picture gets a bitmap and a 400×400 size before mAttacher.update(), so the attacher
        // has something to map the tap onto.
        picture.imageBigPic.layout(0, 0, 400, 400);
        picture.mAttacher.update();
        long now = SystemClock.uptimeMillis();
        // The tap is a down and an up at the centre, 50 ms apart.
        picture.imageBigPic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        picture.imageBigPic.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, 200, 0));
        // Idling 500 ms lets the gesture detector pass its double-tap wait and report a single
        // tap, which closes the host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(host.isFinishing());
    }
}
