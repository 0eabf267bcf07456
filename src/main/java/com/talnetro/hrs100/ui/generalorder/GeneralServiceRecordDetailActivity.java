/*
 * Shows one general order, chosen by the "orderId" extra, with its communication records, a
 * message box, file upload and the order's actions. GeneralOrderDetailController holds the record
 * list, the page number, the search keyword and the polling timer. The activity sets pageNo before
 * each loadMessages call and shares the controller's list with the adapter. tokenType is read once
 * and passed on to every page opened from here. A picked file is checked here, uploaded by
 * UploadFileForGeneralOrderActivity, and the record it returns is appended to the list.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.dxl.utils.view.PullToRefreshView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.CommunicationRecordAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 通用订单 - 服务记录详情: the order's head, its communication records (paged, searched, polled
 * by the presenter), sending messages and files, and the cancel, delete and payment actions.
 */
public class GeneralServiceRecordDetailActivity extends BaseActivity implements TextView.OnEditorActionListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * Request codes that tell the two results apart in onActivityResult.
     */
    private static final int REQUEST_PICK_FILE = 19;
    private static final int REQUEST_UPLOAD_FILE = 20;

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.imageLogo)
    ImageView logoImage;
    @ViewInject(R.id.textOuterName)
    TextView outerNameText;
    @ViewInject(R.id.textStatus)
    TextView statusText;
    @ViewInject(R.id.textOrderNo)
    TextView orderNoText;
    @ViewInject(R.id.textOrderDesc)
    TextView orderDescText;
    @ViewInject(R.id.textCreatedDate)
    TextView createdDateText;
    @ViewInject(R.id.imageSearch)
    View searchIcon;
    @ViewInject(R.id.editSearch)
    EditText searchInput;
    @ViewInject(R.id.btnClear)
    View clearButton;
    @ViewInject(R.id.textNewMsgTip)
    View newMsgTip;
    @ViewInject(R.id.pullRefreshLayout)
    PullToRefreshView pullRefreshLayout;
    @ViewInject(R.id.listViewMessage)
    ListView messageListView;
    @ViewInject(R.id.linearPay)
    View payLayout; // 办理中订单的输入栏
    @ViewInject(R.id.editMessage)
    EditText inputEdit;
    @ViewInject(R.id.linearMore)
    View inputPanel; // 更多操作面板
    @ViewInject(R.id.btnCancelOrder)
    View orderActionView;
    @ViewInject(R.id.linearCancel)
    View cancelLayout; // 已取消订单的删除栏
    @ViewInject(R.id.relativeMask)
    View maskLayout;
    @ViewInject(R.id.linearItemMenu)
    View itemMenu;

    /**
     * Required: an empty value closes the page in initData before the controller is created.
     */
    String orderId;
    ConstantTokenType tokenType;
    GeneralOrderDetailController presenter;
    CommunicationRecordAdapter messageAdapter;
    /**
     * Long-press menu of an own text record; RecordMenuItemClickListener reads position 0 as copy.
     */
    String[] menuItems = {"复制", "删除"};
    /**
     * Kept from the upload tap until the picker returns, because the result is resolved with the
     * same instance.
     */
    private GetFileFromMobileUtils fileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init so that the type is set for initData and for any page opened later.
        tokenType = (ConstantTokenType) getIntent().getSerializableExtra("tokenType");
        if (tokenType == null) {
            // Callers that pass no type (the personal record list) open the personal order.
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
        }
        setContentView(R.layout.activity_service_record_detail);
        subTag = "通用订单服务记录详情页面";
        init();
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            DialogUtils2.showShortToast(context, "数据加载有误,请稍后重试");
            finish();
            return;
        }
        titleBar.setRightBtnText("更多");
        // The controller is created only after orderId is known to be present.
        presenter = new GeneralOrderDetailController(this);
        messageAdapter = new CommunicationRecordAdapter(this);
        // The adapter shows the controller's own list, so records the controller adds are drawn
        // after the adapter is notified.
        messageAdapter.setItems(presenter.messages);
        messageListView.setAdapter(messageAdapter);

        // Detail, records and status are three separate requests, and the first record page is 1.
        presenter.pageNo = 1;
        presenter.loadDetail();
        presenter.loadMessages(true, presenter.pageNo);
        presenter.loadOrderStatus();
    }

    @Override
    protected void initListener() {
        // When initData has closed the page, there is no controller, and no listener is set that
        // would use one.
        if (presenter == null) {
            return;
        }
        messageListView.setOnItemClickListener(new RecordItemClickListener(this));
        messageListView.setOnItemLongClickListener(new RecordItemLongClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(this);
        pullRefreshLayout.setOnHeaderRefreshListener(this);
        pullRefreshLayout.setOnFooterLoadListener(this);
        maskLayout.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight:
                // The mask is shown together with the menu, and it closes the menu when tapped.
                itemMenu.setVisibility(View.VISIBLE);
                maskLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.textPaymentRecord:
                openOrderPage(PaymentRecordActivity.class);
                break;
            case R.id.textHandleResult:
                openOrderPage(HandleResultListActivity.class);
                break;
            case R.id.textRelatedDocuments:
                openOrderPage(RelatedDocumentsActivity.class);
                break;
            case R.id.btnClear:
                searchInput.setText("");
                break;
            case R.id.textNewMsgTip:
                newMsgTip.setVisibility(View.GONE);
                // Jumps to the last row, where the newest record is drawn.
                messageListView.setSelection(messageAdapter.getCount() - 1);
                break;
            case R.id.btnSend:
                presenter.sendMessage();
                break;
            case R.id.btnMore:
                // Tapping the same button again hides the panel.
                inputPanel.setVisibility(inputPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btnUploadFile:
                fileUtils = new GetFileFromMobileUtils(this);
                // A false return means the picker could not be opened, and no result will arrive.
                if (!fileUtils.getFileFromSdCard(REQUEST_PICK_FILE)) {
                    showShortToast("选择文件失败，请检查SD卡状态");
                }
                break;
            case R.id.btnCancelOrder:
                presenter.showCancelDialog();
                break;
            case R.id.btnDeleteOrder:
                presenter.confirmDelete();
                break;
        }
    }

    /**
     * Opens one of the order's list pages (payment records, handling results, related files).
     */
    private void openOrderPage(Class<?> page) {
        // The mask is hidden before the page opens; every page gets the same order id and token
        // type.
        maskLayout.setVisibility(View.GONE);
        startActivity(new Intent(context, page).putExtra("orderId", orderId).putExtra("tokenType", tokenType));
    }

    /**
     * Asks whether to delete one of the user's own records: RecordItemLongClickListener calls it for
     * file records, RecordMenuItemClickListener for the delete item of a text record.
     */
    final void showRecordMenu(EntityGeneralOrderMessageList message) {
        // Confirming hands the record to DeleteRecordClickListener; cancelling only closes the
        // dialog.
        DialogUtils2.showMessageDialog(this, "", "您确定要删除该消息吗", "确定", "取消",
                new DeleteRecordClickListener(this, message),
                new DeleteRecordCancelClickListener(this));
    }

    /**
     * The search key searches the records for the entered text, starting again from page 1.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is trimmed and passed through stripSpecialChars before it is stored, and
            // page 1 is loaded again because the matching records change.
            presenter.keyword = presenter.stripSpecialChars(searchInput.getText().toString().trim());
            presenter.pageNo = 1;
            presenter.loadMessages(true, presenter.pageNo);
            // Returning true consumes the search key; any other editor action is left to the
            // system.
            return true;
        }
        return false;
    }

    /**
     * Pulling the list down loads the next older page.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // pageNo is raised before the request, so each pull asks for one page further back.
        presenter.pageNo++;
        presenter.loadMessages(true, presenter.pageNo);
    }

    /**
     * Pulling the list up asks page 1 again for the records sent since the last load.
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // This resets the page that header pulls had raised, so a later pull down starts again
        // from page 2.
        presenter.pageNo = 1;
        presenter.loadMessages(false, presenter.pageNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or upload changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK_FILE) {
            String path = fileUtils == null ? null : fileUtils.getLibPath(context, data);
            if (TextUtils.isEmpty(path)) {
                showShortToast("选择文件失败，请检查SD卡状态");
                return;
            }
            // Uri.decode turns percent escapes in the path back into characters, for example "%20"
            // into a space, before the file checks.
            path = Uri.decode(path);
            // The type is checked before the size, and only a file that passes both opens the
            // upload page.
            if (!FileUtils.checkFileClass(path)) {
                showShortToast("请选择支持的文件类型");
            } else if (!FileUtils.checkFileSize(path)) {
                showShortToast("文件大小不得超出10M，请重新选择");
            } else {
                inputPanel.setVisibility(View.GONE);
                startActivityForResult(new Intent(context, UploadFileForGeneralOrderActivity.class)
                        .putExtra("filePath", path)
                        .putExtra("orderId", orderId)
                        .putExtra("tokenType", tokenType), REQUEST_UPLOAD_FILE);
            }
        } else if (requestCode == REQUEST_UPLOAD_FILE && data != null) {
            // SaveUploadedFileCallback hands back the saved file as a local record.
            EntityGeneralOrderMessageList entity =
                    (EntityGeneralOrderMessageList) data.getSerializableExtra("entityGeneralOrderMessage");
            if (entity != null) {
                // The returned record is added to the list locally, without reloading the records.
                presenter.appendMessage(entity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling of new records.
        if (presenter != null && presenter.countdownTimer != null) {
            // presenter is null when initData closed the page early, and the timer may not have
            // started yet.
            presenter.countdownTimer.cancel();
        }
    }
}
