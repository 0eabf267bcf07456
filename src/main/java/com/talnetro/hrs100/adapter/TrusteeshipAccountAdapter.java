/*
 * Binds trusteeship collection accounts into list rows through MAdapter, which calls convert for
 * each row. convert casts the row object and passes it to bindAccount. bindAccount writes the
 * name, three headcounts and two fee amounts, and maps the numeric account status to a label and a
 * colored dot background.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityTrusteeshipAccount;

import java.util.Collection;

/**
 * 托收账户视图
 */
public class TrusteeshipAccountAdapter extends MAdapter {
    private final Context context;

    public TrusteeshipAccountAdapter(AbsListView view, Collection coll, int active) {
        super(view, coll, active);
        this.context = view.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, Object o, boolean selected, int index) {
        // Every element of the collection must be an EntityTrusteeshipAccount, or this cast throws
        // ClassCastException.
        bindAccount(holder, (EntityTrusteeshipAccount)o, selected, index);
    }

    /**
     * 绑定账户数据
     */
    public void bindAccount(AdapterHolder holder, EntityTrusteeshipAccount item, boolean isSelected, int position) {
        holder.setText(R.id.textAccountName, item.accountName);
        // The record count and the counts of added and removed staff are each followed by 人
        // (persons).
        holder.setText(R.id.textOrderCount, item.paymentRecordCnt + "人");
        holder.setText(R.id.textInCreaseCount, item.increaseCnt + "人");
        holder.setText(R.id.textDecreaseCount, item.attritionCnt + "人");
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        // Statuses 1 to 4 each set both the label and the background. Any other value matches no
        // case, so the view keeps whatever text and background it already had.
        switch (item.accountStatus) { // 账户状态 1：生效中，2：未生效，3：已过期，4：已停用
            case 1: // 生效中
                textView.setText("生效中");
                textView.setBackgroundResource(R.drawable.dot_circle_background_green_status);
                break;
            case 2: // 未生效
                textView.setText("未生效");
                textView.setBackgroundResource(R.drawable.dot_circle_background_orange);
                break;
            case 3: // 已过期
                textView.setText("已过期");
                textView.setBackgroundResource(R.drawable.dot_circle_background_red);
                break;
            case 4: // 已停用
                textView.setText("已停用");
                textView.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
                break;
        }
        // The social-insurance fee and the other fee are formatted and suffixed with 元 (yuan).
        holder.setText(R.id.textSIPayment, NumberUtils.formatFloatNumber(item.paymentFee) + "元");
        holder.setText(R.id.textOtherPayment, NumberUtils.formatFloatNumber(item.otherFee) + "元");
    }
}
