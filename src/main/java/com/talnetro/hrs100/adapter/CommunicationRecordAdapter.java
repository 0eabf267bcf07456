/*
 * Turns a list of service-record messages into ListView rows, each drawn with one of nine layouts
 * chosen from the record's flags. getItemViewType sorts a record into types 0 to 8, and the
 * recalled check runs before the user and record type checks. getView uses that same type in two
 * ways. On a fresh row it inflates a layout and caches a view holder in the row's tag; on a
 * recycled row it casts the tag back. It then fills the holder's views from the record. Text and
 * file messages split into own-side and other-side rows, while payment, refund, result,
 * payment-notice and recalled messages each use a single layout.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;
import com.talnetro.hrs100.ui.message.FileIconHelper;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录 交流记录adapter
 */
public class CommunicationRecordAdapter extends BaseAdapter {
    Context context;
    /**
     * Held for the status text colours that getView sets on payment and refund rows.
     */
    private Resources resources;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 until setItems is called.
     */
    private List<EntityGeneralOrderMessageList> items = new ArrayList<>();

    public CommunicationRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        resources = context.getResources();
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show on the next
     * redraw; nothing here calls notifyDataSetChanged.
     */
    public void setItems(List<EntityGeneralOrderMessageList> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    //根据数据源的position返回需要显示的的layout的type
    @Override
    public int getItemViewType(int position) {
        // If any one of the three delete flags is "1", the row is a recalled one (type 8) whatever
        // its user or record type, so this test has to stay ahead of the others.
        EntityGeneralOrderMessageList record = items.get(position);
        int type = -1;
        if (TextUtils.equals(record.recordIsDelete, "1") ||
                TextUtils.equals(record.fileIsDelete, "1") ||
                TextUtils.equals(record.paymentIsDelete, "1")) {
            // 8 已撤回
            type = 8;
        } else {
            // userType "1" is the own side and "2" the other side, and for record types "1" and
            // "2" each side gets its own layout. Record types "3" to "6" are matched on record
            // type alone. Example: userType "2" with recordType "2" gives type 3.
            if (TextUtils.equals(record.userType, "1") && TextUtils.equals(record.recordType, "1")) {
                // 0 文本自己
                type = 0;
            } else if (TextUtils.equals(record.userType, "1") && TextUtils.equals(record.recordType, "2")) {
                // 1 文件自己
                type = 1;
            } else if (TextUtils.equals(record.userType, "2") && TextUtils.equals(record.recordType, "1")) {
                // 2 文本对方
                type = 2;
            } else if (TextUtils.equals(record.userType, "2") && TextUtils.equals(record.recordType, "2")) {
                // 3 文件对方
                type = 3;
            } else if (TextUtils.equals(record.recordType, "3")) {
                // 4 付款
                type = 4;
            } else if (TextUtils.equals(record.recordType, "4")) {
                // 5 退款
                type = 5;
            } else if (TextUtils.equals(record.recordType, "5")) {
                // 6 服务结果
                type = 6;
            } else if (TextUtils.equals(record.recordType, "6")) {
                // 7 付款通知
                type = 7;
            }
        }


        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Nine covers types 0 to 8. ListView only passes getView a recycled view of the same type,
        // which is what lets the recycled-row branch cast the tag to that type's holder class.
        return 9;
    }

    /**
     * position must lie between 0 and getCount() - 1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public EntityGeneralOrderMessageList getMessageAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow the current list order and can
        // change after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Computed once and reused to pick the layout or cast and then to choose the binding
        // branch, so all these steps agree on the row kind.
        int type = getItemViewType(position);
        // Only the holder that matches type is assigned below; all the others stay null for this
        // call.
        TextViewHolder textMeHolder = null;
        TextViewHolder textOtherHolder = null;

        FileViewHolder fileMeHolder = null;
        FileViewHolder fileOtherHolder = null;

        PayViewHolder payHolder = null;
        PayViewHolder refundHolder = null;
        PayViewHolder notificationHolder = null;

        ResultViewHolder resultHolder = null;
        DeleteViewHolder deleteHolder = null;

        // On a fresh row the code inflates the layout for the type, looks up its views once and
        // stores them in a holder with setTag, so reuse later skips findViewById.
        if (convertView == null) {
            if (type == 0) {
                // text 自己
                convertView = inflater.inflate(R.layout.list_item_service_record_message_text_me, null);
                // Own-side text rows have an avatar and a content layout but no name view, so
                // nameText stays null in this holder.
                textMeHolder = new TextViewHolder();
                textMeHolder.contentText = (TextView) convertView.findViewById(R.id.textContent);
                textMeHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                textMeHolder.avatarImage = (ImageView) convertView.findViewById(R.id.imageView);
                textMeHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.relativeContent);
                convertView.setTag(textMeHolder);
            } else if (type == 1) {
                // file 自己
                convertView = inflater.inflate(R.layout.list_item_service_record_message_file_me, null);
                // The own-side file row fills every FileViewHolder field except nameText.
                fileMeHolder = new FileViewHolder();
                fileMeHolder.fileName = (TextView) convertView.findViewById(R.id.textFileName);
                fileMeHolder.remark = (TextView) convertView.findViewById(R.id.textRemark);
                fileMeHolder.contentImage = (ImageView) convertView.findViewById(R.id.imageViewContent);
                fileMeHolder.sizeText = (TextView) convertView.findViewById(R.id.textSize);
                fileMeHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                fileMeHolder.avatarImage = (ImageView) convertView.findViewById(R.id.imageView);
                fileMeHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.relativeContent);

                convertView.setTag(fileMeHolder);
            } else if (type == 2) {
                // text 对方
                convertView = inflater.inflate(R.layout.list_item_service_record_message_text, null);
                // Other-side text rows look up a name view but no avatar or content layout.
                textOtherHolder = new TextViewHolder();
                textOtherHolder.nameText = (TextView) convertView.findViewById(R.id.textName);
                textOtherHolder.contentText = (TextView) convertView.findViewById(R.id.textContent);
                textOtherHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                convertView.setTag(textOtherHolder);
            } else if (type == 3) {
                // file 对方
                convertView = inflater.inflate(R.layout.list_item_service_record_message_file, null);
                // Other-side file rows set nameText but leave avatarImage and contentLayout null.
                fileOtherHolder = new FileViewHolder();

                fileOtherHolder.nameText = (TextView) convertView.findViewById(R.id.textName);
                fileOtherHolder.fileName = (TextView) convertView.findViewById(R.id.textFileName);
                fileOtherHolder.remark = (TextView) convertView.findViewById(R.id.textRemark);
                fileOtherHolder.contentImage = (ImageView) convertView.findViewById(R.id.imageViewContent);
                fileOtherHolder.sizeText = (TextView) convertView.findViewById(R.id.textSize);
                fileOtherHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                convertView.setTag(fileOtherHolder);
            } else if (type == 4) {
                // pay
                convertView = inflater.inflate(R.layout.list_item_service_record_message_pay, null);
                payHolder = new PayViewHolder();
                payHolder.icon = (ImageView) convertView.findViewById(R.id.imageView);
                payHolder.projectName = (TextView) convertView.findViewById(R.id.textProjectName);
                payHolder.status = (TextView) convertView.findViewById(R.id.textStatus);
                payHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                payHolder.totalMoney = (TextView) convertView.findViewById(R.id.textTotalMoney);
                payHolder.payButton = (Button) convertView.findViewById(R.id.btnPay);
                payHolder.detailButton = (Button) convertView.findViewById(R.id.btnClickToSeeDetail);
                convertView.setTag(payHolder);
            } else if (type == 5) {
                // refund
                convertView = inflater.inflate(R.layout.list_item_service_record_message_pay, null);
                // Refund rows reuse the pay layout and holder class. Only the icon, status text
                // and colours set during binding tell them apart from payment rows.
                refundHolder = new PayViewHolder();
                refundHolder.icon = (ImageView) convertView.findViewById(R.id.imageView);
                refundHolder.projectName = (TextView) convertView.findViewById(R.id.textProjectName);
                refundHolder.status = (TextView) convertView.findViewById(R.id.textStatus);
                refundHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                refundHolder.totalMoney = (TextView) convertView.findViewById(R.id.textTotalMoney);
                refundHolder.payButton = (Button) convertView.findViewById(R.id.btnPay);
                refundHolder.detailButton = (Button) convertView.findViewById(R.id.btnClickToSeeDetail);
                convertView.setTag(refundHolder);
            } else if (type == 6) {
                // result
                convertView = inflater.inflate(R.layout.list_item_service_record_message_result, null);
                resultHolder = new ResultViewHolder();
                resultHolder.resultDesc = (TextView) convertView.findViewById(R.id.textResultDes);
                resultHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                resultHolder.checkButton = (Button) convertView.findViewById(R.id.btnCheck);
                convertView.setTag(resultHolder);
            } else if (type == 7) {
                // 付款通知
                convertView = inflater.inflate(R.layout.list_item_service_record_message_pay_notification, null);
                // The notification layout is searched only for icon, name and time, so status,
                // totalMoney and both buttons stay null in this holder.
                notificationHolder = new PayViewHolder();
                notificationHolder.icon = (ImageView) convertView.findViewById(R.id.imageView);
                notificationHolder.projectName = (TextView) convertView.findViewById(R.id.textProjectName);
                notificationHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                convertView.setTag(notificationHolder);
            } else if (type == 8) {
                // 撤回消息
                convertView = inflater.inflate(R.layout.list_item_service_record_delete, null);
                // Recalled rows carry only a time and a tip line.
                deleteHolder = new DeleteViewHolder();
                deleteHolder.time = (TextView) convertView.findViewById(R.id.textTime);
                deleteHolder.otherTips = (TextView) convertView.findViewById(R.id.textOtherTips);
                convertView.setTag(deleteHolder);
            }
        } else {
            // A recycled view that reaches this point has the same type, so its tag already holds
            // the holder class stored in the fresh-row branch.
            if (type == 0) {
                textMeHolder = (TextViewHolder) convertView.getTag();
            } else if (type == 1) {
                fileMeHolder = (FileViewHolder) convertView.getTag();
            } else if (type == 2) {
                textOtherHolder = (TextViewHolder) convertView.getTag();
            } else if (type == 3) {
                fileOtherHolder = (FileViewHolder) convertView.getTag();
            } else if (type == 4) {
                payHolder = (PayViewHolder) convertView.getTag();
            } else if (type == 5) {
                refundHolder = (PayViewHolder) convertView.getTag();
            } else if (type == 6) {
                resultHolder = (ResultViewHolder) convertView.getTag();
            } else if (type == 7) {
                notificationHolder = (PayViewHolder) convertView.getTag();
            } else if (type == 8) {
                deleteHolder = (DeleteViewHolder) convertView.getTag();
            }
        }

        // Binding runs for fresh and recycled rows alike, so each field set here overwrites
        // whatever an earlier record left in a reused view.
        EntityGeneralOrderMessageList record = items.get(position);
        if (type == 0) {
            textMeHolder.contentText.setText(record.recordContent);
            textMeHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
        } else if (type == 1) {
            // A null or empty name or remark falls back to fixed placeholder text.
            fileMeHolder.fileName.setText(TextUtils.isEmpty(record.fileName) ? "未命名" : record.fileName);
            fileMeHolder.remark.setText(TextUtils.isEmpty(record.fileRemark) ? "未填写" : record.fileRemark);
            try {
                // fileSize arrives as a string. If it is null, empty or not a number, parsing
                // fails, the error is logged and "0B" is shown. For example, "2048" is passed on
                // to formatFileSize as 2048L.
                fileMeHolder.sizeText.setText(FileSizeFormatter.formatFileSize(Long.parseLong(record.fileSize)));
            } catch (Exception e) {
                MLog.e("CommunicationRecordAdapter", " getView e = " + e);
                fileMeHolder.sizeText.setText("0B");
            }

            fileMeHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
            // The thumbnail path is preferred, and the file path is used only when
            // imgThumbnailPath is null or empty. Either one passes through
            // BaseApplication.appendToEmployeeToken before FileIconHelper sets the icon.
            String path = TextUtils.isEmpty(record.imgThumbnailPath) ?
                    BaseApplication.appendToEmployeeToken(record.filePath) :
                    BaseApplication.appendToEmployeeToken(record.imgThumbnailPath);
            FileIconHelper.setSmallFileIcon(path, fileMeHolder.contentImage, true);

            fileMeHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
        } else if (type == 2) {
            textOtherHolder.contentText.setText(record.recordContent);
            textOtherHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
            // The other side's name label is always the same fixed text, not a value from the
            // record.
            textOtherHolder.nameText.setText("人事社保管家");
        } else if (type == 3) {
            fileOtherHolder.fileName.setText(TextUtils.isEmpty(record.fileName) ? "未命名" : record.fileName);
            fileOtherHolder.remark.setText(TextUtils.isEmpty(record.fileRemark) ? "未填写" : record.fileRemark);
            try {
                // Same parse-or-"0B" fallback as the own-side file row: a fileSize of "abc" throws
                // NumberFormatException, which is logged, and "0B" is shown.
                fileOtherHolder.sizeText.setText(FileSizeFormatter.formatFileSize(Long.parseLong(record.fileSize)));
            } catch (Exception e) {
                MLog.e("CommunicationRecordAdapter", " getView e = " + e);
                fileOtherHolder.sizeText.setText("0B");
            }
            fileOtherHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
            fileOtherHolder.nameText.setText("人事社保管家");
            // Same thumbnail-first path choice as the own-side file row.
            String path = TextUtils.isEmpty(record.imgThumbnailPath) ?
                    BaseApplication.appendToEmployeeToken(record.filePath) :
                    BaseApplication.appendToEmployeeToken(record.imgThumbnailPath);
            FileIconHelper.setSmallFileIcon(path, fileOtherHolder.contentImage, true);
        } else if (type == 4) {
            // pay
            payHolder.icon.setBackgroundResource(R.drawable.ic_icon_payment);
            payHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
            payHolder.projectName.setText(record.paymentNominal);
            // The amount is concatenated as given. For example, a paymentMoney of "150.00" shows
            // as 总计:150.00元.
            payHolder.totalMoney.setText("总计:" + record.paymentMoney + "元");
            // Status "1" means awaiting charge, and the pay button shows only when paymentFunction
            // is also "1". Status "2" (charged) hides the button and "3" (failed) shows it. Each
            // status also sets its own text colour.
            if (TextUtils.equals(record.paymentStatus, "1")) {
                if (TextUtils.equals(record.paymentFunction, "1")) {
                    payHolder.payButton.setVisibility(View.VISIBLE);
                } else {
                    payHolder.payButton.setVisibility(View.GONE);
                }
                payHolder.status.setText("状态:待扣费");
                payHolder.status.setTextColor(resources.getColor(R.color.text_money));
            } else if (TextUtils.equals(record.paymentStatus, "2")) {
                payHolder.payButton.setVisibility(View.GONE);
                payHolder.status.setText("状态:已扣费");
                payHolder.status.setTextColor(resources.getColor(R.color.green));
            } else if (TextUtils.equals(record.paymentStatus, "3")) {
                payHolder.payButton.setVisibility(View.VISIBLE);
                payHolder.status.setText("状态:付费失败");
                payHolder.status.setTextColor(resources.getColor(R.color.text_hint_color_deep));
            }
        } else if (type == 5) {
            // refund
            refundHolder.icon.setBackgroundResource(R.drawable.ic_icon_refund);
            refundHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
            refundHolder.projectName.setText(record.paymentNominal);
            refundHolder.totalMoney.setText("总计:" + record.paymentMoney + "元");
            // The pay button that comes with the shared layout is always hidden on refund rows.
            refundHolder.payButton.setVisibility(View.GONE);
            // Statuses "1" and "3" both read as awaiting refund in the money colour, and "2" reads
            // as refunded in blue.
            if (TextUtils.equals(record.paymentStatus, "1") || TextUtils.equals(record.paymentStatus, "3")) {
                refundHolder.status.setText("状态:待退费");
                refundHolder.status.setTextColor(resources.getColor(R.color.text_money));
            } else if (TextUtils.equals(record.paymentStatus, "2")) {
                refundHolder.status.setText("状态:已退费");
                refundHolder.status.setTextColor(resources.getColor(R.color.blue));
            }
        } else if (type == 6) {
            resultHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
            resultHolder.resultDesc.setText(record.resultContent);
        } else if (type == 7) {
            // paymentType "1" picks the payment icon and any other value picks the refund icon;
            // both show recordContent as the title.
            if (TextUtils.equals(record.paymentType, "1")) {
                notificationHolder.icon.setBackgroundResource(R.drawable.ic_icon_payment);
                notificationHolder.projectName.setText(record.recordContent);
            } else {
                notificationHolder.icon.setBackgroundResource(R.drawable.ic_icon_refund);
                notificationHolder.projectName.setText(record.recordContent);
            }
            notificationHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
        } else if (type == 8) {
            // userType "1" is the own side, so the tip says the user recalled the message; any
            // other value says the other side did.
            if (TextUtils.equals(record.userType, "1")) {
                deleteHolder.otherTips.setText("您撤回一条消息");
            } else {
                deleteHolder.otherTips.setText("对方撤回一条消息");
            }
            deleteHolder.time.setText(ServiceDateUtils.getMonthDayHourMinute(record.updatedDate));
        }

        return convertView;
    }

    /**
     * Views of a text row: own-side rows fill avatarImage and contentLayout, other-side rows fill
     * nameText instead.
     */
    private class TextViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView contentText;
        TextView time;
        RelativeLayout contentLayout;
    }

    /**
     * Views of a file row: nameText is filled only for the other side, and avatarImage and
     * contentLayout only for the own side.
     */
    private class FileViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView fileName;
        TextView remark;
        ImageView contentImage;
        TextView sizeText;
        TextView time;
        RelativeLayout contentLayout;
    }

    /**
     * Shared by payment, refund and payment-notice rows; notice rows fill only icon, projectName
     * and time.
     */
    public class PayViewHolder {
        ImageView icon;
        TextView projectName;
        TextView status;
        TextView time;
        TextView totalMoney;
        public Button payButton;
        public Button detailButton;
    }

    /**
     * Views of a service-result row; checkButton is looked up but nothing here binds it.
     */
    public class ResultViewHolder {
        TextView resultDesc;
        TextView time;
        public Button checkButton;
    }

    /**
     * Views of a recalled-message row: the time and the tip saying who recalled it.
     */
    public class DeleteViewHolder {
        TextView time;
        TextView otherTips;
    }
}
