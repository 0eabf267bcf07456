/*
 * Drives the order detail screen. It loads the order detail and cancel status, pages the order's
 * messages into the activity's adapter, sends new messages, and opens confirmation dialogs for
 * paying, cancelling and deleting. Network replies come back through callback objects that write
 * into its fields and call back into it; for example, OrderDetailCallback sets orderDetail. The
 * messages list is the one handed to the adapter. sentCount and loadedCount decide whether a
 * finished page load appends to the end or prepends.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.DateUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneralOrderMessageList;
import com.talnetro.hrs100.entity.EntityGeneralMessageInfo;
import com.talnetro.hrs100.entity.EntityGeneralOrderDetail;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;
import com.talnetro.hrs100.network.OrderNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class GeneralOrderDetailController {
    public DtoGeneralOrderMessageList messageResult;
    public EntityGeneralOrderDetail orderDetail;
    public int pageNo;
    public CountDownTimer countdownTimer;
    List<EntityGeneralOrderMessageList> messages = new ArrayList<>();
    public String keyword = "";
    /**
     * Chooses the cancel dialog: "1" gives the direct cancel dialog and "2" the apply-to-cancel
     * dialog. Any other value, including this default, opens none.
     */
    public String orderActionState = "3";
    /**
     * appendMessage raises both counters by one, and onMessagesLoaded sets loadedCount to
     * sentCount. Within this class their difference is therefore zero after either call, and
     * onMessagesLoaded reads that difference as its gap.
     */
    private int loadedCount = 0;
    int sentCount;

    GeneralServiceRecordDetailActivity activity;

    public GeneralOrderDetailController(GeneralServiceRecordDetailActivity activity) {
        this.activity = activity;
    }

    public void loadDetail() {
        OrderNetwork.getInstance().getOrderDetail(activity.tokenType, activity.orderId,
                new OrderDetailCallback(this, activity));
    }

    /**
     * On a page after the first, with messages already held, the first held message's recordId is
     * sent in place of the keyword; otherwise the keyword is sent. The reply goes to
     * MessageListCallback together with isOl and pno.
     */
    public void loadMessages(boolean isOl, int pno) {
        OrderNetwork.getInstance().getOrderMessageList(
                activity.tokenType, activity.orderId, pno, pno > 1 && !messages.isEmpty() ? messages.get(0).recordId : keyword,
                new MessageListCallback(this, activity, isOl, pno)
        );
    }

    /**
     * An existing timer is cancelled and started again from its full duration; without one, a new
     * timer is created.
     */
    final void restartCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.start();
        } else {
            startCountdown();
        }
    }

    private void startCountdown() {
        // The timer runs for 5 s and ticks every second, and it receives this controller.
        long millisInFuture = 5000;
        long countDownInterval = 1000;
        countdownTimer = new ResendCountdownTimer(this, millisInFuture, countDownInterval);
        countdownTimer.start();
    }

    /**
     * Adds one message at the end, rebinds the whole list, scrolls to the last row and clears the
     * input box. Both counters rise together, so their difference is unchanged.
     */
    public void appendMessage(EntityGeneralOrderMessageList entity) {
        sentCount++;
        loadedCount++;
        messages.add(entity);
        activity.messageAdapter.setItems(messages);
        activity.messageAdapter.notifyDataSetChanged();
        activity.messageListView.setSelection(activity.messageAdapter.getCount() - 1);
        activity.inputEdit.setText("");
    }

    /**
     * Removes every / * ? < > | " ; and every carriage return, newline and tab; for example
     * "a/b;c" becomes "abc". The pattern is compiled again on each call.
     */
    public String stripSpecialChars(String str) throws PatternSyntaxException {
        String regEx = "[/*?<>\\|\"\r\n\t;]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("");
    }

    /**
     * Only asks for confirmation; on confirm, PaymentStatusClickListener runs with the given
     * orderService.
     */
    public void confirmPay(String orderService) {
        DialogUtils2.showMessageDialog(activity, "", "您确定要去付款吗", "确定", "取消",
                new PaymentStatusClickListener(this, orderService),
                new DismissDialogClickListener(this));
    }

    /**
     * First ends the pull indicator: the footer one for page 1 with no keyword, the header one
     * otherwise. With isOl false and sentCount above loadedCount, it shows the new-message tip and
     * appends. If the gap is 10 or more it appends all new items; otherwise it appends those from
     * index 10 minus the gap onward, so a gap of 3 with 12 items appends indices 7 to 11. With
     * isOl true, or sentCount below loadedCount, the whole page is prepended. Equal counters with
     * isOl false add nothing.
     */
    public void onMessagesLoaded(boolean isOl) {
        if (pageNo == 1 && TextUtils.isEmpty(keyword)) {
            activity.pullRefreshLayout.onFooterLoadComplete();
        } else {
            activity.pullRefreshLayout.onHeaderRefreshComplete();
        }
        if (messageResult != null) {
            int startSize = messages.size();
            List<EntityGeneralOrderMessageList> newMessages = messageResult.itemList;
            int newSize = newMessages.size();
            if (!isOl && sentCount >= loadedCount) {
                if (sentCount - loadedCount > 0) {
                    activity.newMsgTip.setVisibility(View.VISIBLE);
                    if (sentCount - loadedCount >= 10) {
                        messages.addAll(newMessages);
                    } else {
                        for (int j = 10 - sentCount + loadedCount; j < newSize; j++) {
                            messages.add(newMessages.get(j));
                        }
                    }
                }
            } else {
                messages.addAll(0, newMessages);
            }

            activity.messageAdapter.setItems(messages);
            activity.messageAdapter.notifyDataSetChanged();
            // Jumps to the end only if the last row was visible before the update and the counters
            // still differ.
            if (activity.messageListView.getLastVisiblePosition() == startSize - 1 && sentCount > loadedCount) {
                activity.messageListView.setSelection(messages.size() - 1);
            }

            // After a prepend, selects the last prepended row, which sits just above the
            // previously first message.
            if (newMessages.size() > 0 && isOl) {
                activity.messageListView.setSelection(newMessages.size() - 1);
            }
            // The counters are equalised only when a reply was held; a null messageResult leaves
            // them unchanged.
            loadedCount = sentCount;
        }
    }

    /**
     * Ends the same indicator that onMessagesLoaded would, and redraws the list without changing
     * messages.
     */
    public void onLoadFailed() {
        if (pageNo == 1 && TextUtils.isEmpty(keyword)) {
            activity.pullRefreshLayout.onFooterLoadComplete();
        } else {
            activity.pullRefreshLayout.onHeaderRefreshComplete();
        }
        activity.messageAdapter.notifyDataSetChanged();
    }

    public void loadOrderStatus() {
        OrderNetwork.getInstance().getOrderCanCancelStatus(
                activity.tokenType, activity.orderId, new CanCancelCallback(this, activity)
        );
    }

    /**
     * Takes the recordId from the server's record and the text from the caller, and stamps the
     * message with the device's current time. recordType and userType are both set to "1".
     */
    public void appendLocalMessage(EntityGeneralMessageInfo result, String content) {
        EntityGeneralOrderMessageList entity = new EntityGeneralOrderMessageList();
        entity.updatedDate = DateUtils.getDateToString(System.currentTimeMillis());
        entity.recordId = result.recordId;
        entity.recordType = "1";
        entity.recordContent = content;
        entity.userType = "1";
        appendMessage(entity);
    }

    /**
     * Blank input, after trimming, shows a toast and sends nothing. The trimmed text is both sent
     * and handed to OtherInfoCallback with the reply.
     */
    public void sendMessage() {
        String content = activity.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogUtils2.showShortToast(activity, "请输入消息内容");
        } else {
            OrderNetwork.getInstance().addOrderMessage(activity.tokenType, activity.orderId, content,
                    new OtherInfoCallback(this, activity, content)
            );
        }
    }

    /**
     * Hides the input panel first, even when orderActionState matches neither case and no dialog
     * opens.
     */
    public void showCancelDialog() {
        activity.inputPanel.setVisibility(View.GONE);
        if (TextUtils.equals(orderActionState, "1")) {
            DialogUtils2.showMessageDialog(activity, "", "您确定要取消该订单吗", "确定", "取消",
                    new CloseOrderClickListener(this),
                    new CancelDialogClickListener(this)
            );
        } else if (TextUtils.equals(orderActionState, "2")) {
            DialogUtils2.showMessageDialog(activity, "", "您确定要申请取消该订单吗", "确定", "取消",
                    new ApplyCancelClickListener(this),
                    new CloseDialogClickListener(this)
            );
        }
    }

    /**
     * On confirm, DeleteOrderClickListener runs; on cancel, CancelClickListener runs.
     */
    public void confirmDelete() {
        DialogUtils2.showMessageDialog(activity, "", "您确定要删除该订单吗", "确定", "取消",
                new DeleteOrderClickListener(this),
                new CancelClickListener(this));
    }
}
