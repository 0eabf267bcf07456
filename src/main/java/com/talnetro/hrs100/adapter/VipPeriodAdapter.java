/*
 * Binds a VIP service period row: the date range, an active or inactive status with matching
 * background and tag colours, the covered headcount, the fee, the description and the creation
 * time.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityVipServicePeriod;

import java.util.Collection;

public class VipPeriodAdapter extends MAdapter {

    /**
     * Colour for the tag labels of inactive periods.
     */
    private int disabledTextColor;
    private int textColor;

    public VipPeriodAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
        Context context = listView.getContext();
        disabledTextColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
        textColor = ContextCompat.getColor(context, R.color.text_color);
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityVipServicePeriod servicePeriod = (EntityVipServicePeriod) bindData;
        // The range text joins the begin and end dates with "至".
        h.setText(R.id.textDeadline, ServiceDateUtils.getDate(servicePeriod.beginDate) + "至" +
                ServiceDateUtils.getDate(servicePeriod.endDate));
        // Only status 1 counts as "已生效". Every other value, including 0 and unknown codes, shows
        // "已失效" with the gray background and hint-coloured tags.
        if(servicePeriod.status == 1) {
            h.setText(R.id.textStatus, "已生效");
            h.setViewBackground(R.id.relativeDeadline, R.drawable.btn_background_half_circle_gradient_blue);

            h.setTextColor(R.id.textServiceCountTag, textColor);
            h.setTextColor(R.id.textVipMoneyTag, textColor);
            h.setTextColor(R.id.textServiceDesTag, textColor);
        }else {
            h.setText(R.id.textStatus, "已失效");
            h.setViewBackground(R.id.relativeDeadline, R.drawable.btn_background_half_circle_gray);

            h.setTextColor(R.id.textServiceCountTag, disabledTextColor);
            h.setTextColor(R.id.textVipMoneyTag, disabledTextColor);
            h.setTextColor(R.id.textServiceDesTag, disabledTextColor);
        }
        // The headcount gets the "人" suffix and the formatted fee gets "元"; both are set whatever
        // the status.
        h.setText(R.id.textServiceCount, servicePeriod.person + "人");
        h.setText(R.id.textVipMoney, NumberUtils.formatFloatNumber(servicePeriod.vipFee)  + "元");
        h.setText(R.id.textServiceDes, servicePeriod.description);
        h.setText(R.id.textCreateDate, ServiceDateUtils.getYearMonthDayHourMinute(servicePeriod.createDate));

    }



}
