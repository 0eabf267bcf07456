/*
 * Shows an enterprise business manifest as a table: each row gives the business code name, the
 * paid amount and the total, both amounts formatted by NumberUtils.formatFloatNumber. Rows
 * alternate white and gray backgrounds by the parity of their position. Both colors are resolved
 * once, in the constructor.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;

import java.util.Collection;

public class EnterpriseManifestAdapter extends MAdapter {

    public EnterpriseManifestAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view,list, itemLayoutId);

        this.manifests = list;

        Context context = view.getContext();

        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorGray = ContextCompat.getColor(context, R.color.list_item_gray);
    }

    Collection<EntityEnterpriseBusinessManifest> manifests;

    private int colorWhite;
    private int colorGray;
    
    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindManifest(holder, (EntityEnterpriseBusinessManifest) item, isCurrentItemVisible, position);
    }

    public void bindManifest(AdapterHolder holder, EntityEnterpriseBusinessManifest manifest, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textType, manifest.bizCodeName);
        holder.setText(R.id.textPay, NumberUtils.formatFloatNumber(manifest.paid)+"");
        holder.setText(R.id.textTotalMoney, NumberUtils.formatFloatNumber(manifest.total)+"");

        // Even positions are white and odd ones gray; for example, rows 0 and 2 are white and row
        // 1 is gray. Both branches set the color, so a reused row view never keeps the other
        // shade.
        if (position%2 == 0) {

            holder.getView(R.id.relativeBackground).setBackgroundColor(colorWhite);
        } else {
            holder.getView(R.id.relativeBackground).setBackgroundColor(colorGray);
        }

    }
}
