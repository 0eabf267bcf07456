/*
 * Fills rows for insured people with their name and ID card number. It hides the row's root view
 * when infoStatus is 7.
 */
package com.talnetro.hrs100.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityInsured;

import java.util.Collection;

public class InsuredAdapter extends MAdapter {

    @Override
    public void convert(AdapterHolder holder, Object element, boolean selected, int position) {
        bindInsured(holder, (EntityInsured) element, selected, position);
    }

    public InsuredAdapter(AbsListView abslistview, Collection collection, int layout) {
        super(abslistview, collection, layout);
    }

    public void bindInsured(AdapterHolder holder, EntityInsured insured, boolean selected, int position) {
        holder.setText(R.id.textEmployeeName, insured.name);
        holder.setText(R.id.textIdNum, insured.identityCard);

        // Both branches set visibility so that a recycled row hidden for status 7 becomes visible
        // again when it shows any other status.
        if (insured.infoStatus == 7) {
            holder.getView(R.id.relativeRoot).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.relativeRoot).setVisibility(View.VISIBLE);
        }
    }
}
