/*
 * Binds trusteeship orders into list rows through MAdapter, which calls convert for each row.
 * convert casts the row object and passes it to bindOrder. bindOrder writes the employee name and,
 * for two account types, a sentence describing the change in contribution base. It then styles and
 * labels the order status and writes the effective month as a year-and-month phrase.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;

import java.util.Collection;

/**
 * 托收订单视图
 */
public class TrusteeshipOrderAdapter extends MAdapter {
    private final Context context;
    private final Gson gson;

    public TrusteeshipOrderAdapter(AbsListView view, Collection coll, int active) {
        super(view, coll, active);
        this.context = view.getContext();
        gson = new Gson();
    }

    @Override
    public void convert(AdapterHolder holder, Object o, boolean selected, int index) {
        // Every element must be an EntityTrusteeshipOrderList, or this cast throws
        // ClassCastException.
        bindOrder(holder, (EntityTrusteeshipOrderList) o, selected, index);
    }

    /**
     * 绑定订单数据
     */
    public void bindOrder(AdapterHolder holder, EntityTrusteeshipOrderList item, boolean isSelected, int position) {
        // When orderInfo is null, the name and description are not written, so the row keeps any
        // text it already had.
        if (item.orderInfo != null) {
            holder.setText(R.id.textName, item.orderInfo.employeeName); // 姓名
            // accountType is compared with the enum constant names BZ0008 and BZ0009. These select
            // a social-insurance base change or a housing-fund base change, each worded as an old
            // value followed by a new value. TextUtils.equals also handles a null accountType, and
            // for any other type the description is not written.
            if (TextUtils.equals(item.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                holder.setText(R.id.textDes, "社保基数由" + NumberUtils.formatFloatNumber(item.orderInfo.oldBaseNumber) + "调整为" + NumberUtils.formatFloatNumber(item.orderInfo.baseNumber));
            } else if (TextUtils.equals(item.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                holder.setText(R.id.textDes, "公积金基数由" + NumberUtils.formatFloatNumber(item.orderInfo.oldBaseNumber) + "调整为" + NumberUtils.formatFloatNumber(item.orderInfo.baseNumber));
            }
        }
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        // StatusViewStyler sets the background from the numeric status, and the next line sets the
        // text from the status name.
        StatusViewStyler.setStateBackground(item.orderStatus, textView); // 按订单状态设置样式
        holder.setText(R.id.textStatus, item.orderStatusName); // 订单状态
        // The year-month string is split on "-". A result of the form P-Q becomes P年Q月生效 (takes
        // effect in year P, month Q). A string with no "-" yields one element, and reading
        // strings[1] throws ArrayIndexOutOfBoundsException.
        String date = ServiceDateUtils.getYearMonth(item.executionMonth);
        String[] strings = date.split("-");
        holder.setText(R.id.textDate, strings[0] + "年" + strings[1] + "月生效"); // 生效日期
    }
}
