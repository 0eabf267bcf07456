/*
 * Binds trusteeship orders that add or remove staff into list rows through MAdapter. convert casts
 * the row object and passes it to bindOrder. A changeType set on the adapter chooses the wording
 * of the month label for every row. bindOrder also shows a "new" marker when orderInfo.isNew is 1,
 * and styles the status text through StatusViewStyler.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;

import java.util.Collection;

/**
 * 托收订单视图
 */
public class TrusteeshipOrderChangeAdapter extends MAdapter {
    private final Context context;
    private final Gson gson;
    /**
     * 1 labels the month as 增员月份 (staff-addition month); any other value labels it 减员月份
     * (staff-reduction month).
     */
    private int changeType = 1;

    public TrusteeshipOrderChangeAdapter(AbsListView view, Collection coll, int active) {
        super(view, coll, active);
        this.context = view.getContext();
        gson = new Gson();
    }

    @Override
    public void convert(AdapterHolder holder, Object o, boolean selected, int index) {
        bindOrder(holder, (EntityTrusteeshipOrderList) o, selected, index);
    }

    /**
     * The new value applies to rows bound after this call; rows already on screen keep their label
     * until they are bound again.
     */
    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    /**
     * 绑定订单数据
     */
    public void bindOrder(AdapterHolder holder, EntityTrusteeshipOrderList item, boolean isSelected, int position) {
        // With a null orderInfo, the name, month label and new marker are left as they were.
        if (item.orderInfo != null) {
            holder.setText(R.id.textName, item.orderInfo.employeeName); // 姓名
            if (changeType == 1) {
                holder.setText(R.id.textMonthTag, "增员月份：");
            } else {
                holder.setText(R.id.textMonthTag, "减员月份：");
            }
            // Only isNew equal to 1 shows the marker. The explicit GONE keeps a recycled row from
            // carrying over the marker of a previous order.
            if (item.orderInfo.isNew==1) {
                holder.getView(R.id.textIsNew).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.textIsNew).setVisibility(View.GONE);
            }
        }
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        StatusViewStyler.setStateBackground(item.orderStatus, textView); // 按订单状态设置样式
        holder.setText(R.id.textStatus, item.orderStatusName); // 订单状态
        // The month appears exactly as ServiceDateUtils.getYearMonth formats it, unlike
        // TrusteeshipOrderAdapter, which splits it into a phrase.
        holder.setText(R.id.textMonth, ServiceDateUtils.getYearMonth(item.executionMonth));
    }
}
