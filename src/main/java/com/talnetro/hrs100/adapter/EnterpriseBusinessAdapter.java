/*
 * Binds enterprise business manifest entries into list rows through the MAdapter base class. The
 * base class calls convert for each row, and convert casts the row object and hands it to
 * bindItemView. The constructor reads the white and gray colors once from the list view's context.
 * Each bind then only applies a stored int, and rows alternate between the two colors by index.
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

/**
 * 业务清单视图
 */
public class EnterpriseBusinessAdapter extends MAdapter {
    private int backgroundWhite;
    private int backgroundGray;
    Collection<EntityEnterpriseBusinessManifest> items;

    /**
     * 构造器
     */
    public EnterpriseBusinessAdapter(AbsListView view, Collection items, int active) {
        super(view, items, active);
        this.items = items;
        Context context = view.getContext();
        // Resolving both colors here, rather than on every bind, keeps the bind path to a field
        // read.
        backgroundWhite = ContextCompat.getColor(context, R.color.white);
        backgroundGray = ContextCompat.getColor(context, R.color.list_item_gray);
    }

    @Override
    public void convert(AdapterHolder holder, Object o, boolean selected, int index) {
        // The cast requires every element of the collection given to the constructor to be an
        // EntityEnterpriseBusinessManifest; any other type throws ClassCastException here.
        bindItemView(holder, ((EntityEnterpriseBusinessManifest) o), selected, index);
    }

    public void bindItemView(AdapterHolder holder, EntityEnterpriseBusinessManifest manifest, boolean flag, int index) {
        holder.setText(R.id.textType, manifest.bizCodeName);
        // Concatenating with an empty string makes the formatted unpaid amount a String, whatever
        // type formatFloatNumber returns.
        holder.setText(R.id.textNotPay, "" + NumberUtils.formatFloatNumber(manifest.unpay));
        // Even indices (0, 2, 4) get white and odd ones get gray. Both branches set a color, so a
        // recycled row never keeps the shade of the position it last showed.
        if (index % 2 == 0) {
            holder.getView(R.id.relativeBackground).setBackgroundColor(backgroundWhite);
        } else {
            holder.getView(R.id.relativeBackground).setBackgroundColor(backgroundGray);
        }
    }
}
