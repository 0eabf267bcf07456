/*
 * Binds each payment scheme in the collection to one row of the given layout, filling in the name,
 * the registered count and the remark through the holder.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

import java.util.Collection;

/**
 * Lists payment schemes with name, registered count and remark.
 */
public class TrusteeshipAccountSchemeAdapter extends MAdapter<EntityTrusteeshipPaymentScheme> {

    public TrusteeshipAccountSchemeAdapter(AbsListView gridView, Collection<EntityTrusteeshipPaymentScheme> models, int layoutResId) {
        super(gridView, models, layoutResId);
    }

    @Override
    public void convert(AdapterHolder holder, EntityTrusteeshipPaymentScheme model, boolean isScrolling, int position) {
        // Only forwards the row to bindScheme, which ignores isScrolling and position.
        bindScheme(holder, model, isScrolling, position);
    }

    public void bindScheme(AdapterHolder holder, EntityTrusteeshipPaymentScheme item, boolean isScrolling, int position) {
        holder.setText(R.id.textName, item.schemeName);
        // The count is joined with "人" as a suffix, so a registeredCnt of 12 shows as "12人".
        holder.setText(R.id.textCount, item.registeredCnt + "人");
        // A null or empty remark shows "暂无说明" instead.
        holder.setText(R.id.textDes, TextUtils.isEmpty(item.remark) ? "暂无说明" : item.remark);
    }

}
