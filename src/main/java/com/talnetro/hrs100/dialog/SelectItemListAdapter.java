/*
 * Supplies the rows of showItemDialogWithYesNo from a string array, one row per element, inflated
 * from list_item_dialog_select. A ViewHolder in each row's tag keeps the text view, so recycled
 * rows skip inflation and lookup and just get new text. Each item is the string, and its id is its
 * position.
 */
package com.talnetro.hrs100.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnetro.hrs100.R;

/**
 * 列表选择列表视图类
 */
final class SelectItemListAdapter extends BaseAdapter {

    class ViewHolder {
        TextView text;
    }

    SelectItemListAdapter(LayoutInflater inflater_, String[] items_) {
        this.inflater = inflater_;
        this.items = items_;
    }

    final LayoutInflater inflater;
    final String[] items;

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_dialog_select, null);
            holder.text = (TextView) convertView.findViewById(R.id.textView_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every call sets the text, so a reused row never shows a stale entry.
        holder.text.setText(items[position]);
        return convertView;
    }

}
