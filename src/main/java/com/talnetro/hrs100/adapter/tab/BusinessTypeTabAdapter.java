/*
 * Shows a row of business-type tabs in a RecyclerView, with one Button and one underline View per
 * entry, and highlights each entry whose isShow flag is set. RecyclerView's create and bind
 * callbacks hand off to createTabHolder and bindTab, which share the Context captured when a
 * holder is created.
 */
package com.talnetro.hrs100.adapter.tab;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityBusinessTypeList;

import java.util.List;

public class BusinessTypeTabAdapter extends RecyclerView.Adapter {
    private List<EntityBusinessTypeList> items;
    /**
     * Set in createTabHolder from the parent view, so bindTab can resolve colors only after at
     * least one holder has been created.
     */
    private Context context;

    public BusinessTypeTabAdapter(List<EntityBusinessTypeList> items) {
        this.items = items;
    }

    public BusinessTypeViewHolder createTabHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_tab_line, parent, false);
        BusinessTypeViewHolder holder = new BusinessTypeViewHolder(view);
        return holder;
    }

    /**
     * Both branches set the text color and the line visibility because RecyclerView reuses
     * holders. Without that, a holder last bound to a selected tab would keep its blue text and
     * visible line after being rebound to an unselected one.
     */
    public void bindTab(BusinessTypeViewHolder holder, int position) {
        final EntityBusinessTypeList item = items.get(position);
        holder.tabButton.setText(item.name);
        if (item.isShow) {
            holder.tabButton.setTextColor(ContextCompat.getColor(context, R.color.text_line_blue));
            holder.lineView.setVisibility(View.VISIBLE);
        }else {
            holder.lineView.setVisibility(View.GONE);
            holder.tabButton.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindTab is never called and items.get is never reached.
        return items == null ? 0 : items.size();
    }

    class BusinessTypeViewHolder extends RecyclerView.ViewHolder {
        Button tabButton;
        View lineView;

        BusinessTypeViewHolder(View view) {
            super(view);
            tabButton = (Button) view.findViewById(R.id.btnHome);
            lineView = view.findViewById(R.id.viewHome);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The adapter is declared raw, so the holder arrives as the base type. The cast holds
        // because onCreateViewHolder only produces BusinessTypeViewHolder.
        bindTab((BusinessTypeTabAdapter.BusinessTypeViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createTabHolder(parent, viewType);
    }


}
