/*
 * Shows employee groups as checkbox rows and keeps each row's checked state in a map keyed by
 * position, so recycled row views get the right state back. setItems has to run first, because it
 * seeds false for each index and getView unboxes the map value straight into setChecked. Every
 * checkbox sends its clicks to the one shared TagClickListener, with the row position stored as
 * the checkbox tag so the listener can tell rows apart.
 */
package com.talnetro.hrs100.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门选择adapter 每个位置记录选中状态
 */
public class DepartmentSettingAdapter extends BaseAdapter {
    private List<EntityEmployeeGroup> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Keyed by list position, not by group; setItems gives it one entry for each index.
     */
    Map<Integer, Boolean> checkedMap = new HashMap<>();
    //the view you selected
    private int selectedPosition = -1;

    private TagClickListener checkListener;

    public DepartmentSettingAdapter(LayoutInflater inflater, TagClickListener listener) {
        this.inflater = inflater;
        checkListener = listener;
    }

    public void setItems(List<EntityEmployeeGroup> items) {
        this.items = items;
        // Marks every index from 0 to size-1 unchecked, replacing any earlier state for those
        // indexes.
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    /**
     * Other entries are left alone, so several rows can be checked at once; the checkbox only
     * changes on the next getView.
     */
    public void setItemChecked(int position, boolean check) {
        this.selectedPosition = position;
        checkedMap.put(position, check);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public EntityEmployeeGroup getGroupAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getGroupAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_department_can_choose, null);
            holder = new CheckViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbGroupName);
            holder.arrow = (ImageView) convertView.findViewById(R.id.imageArrow);

            convertView.setTag(holder);
        } else {
            holder = (CheckViewHolder) convertView.getTag();
        }

        MLog.i("DepartmentSettingAdapter", "getView selection = " + selectedPosition);
        // A position with no key would give null here and fail on unboxing in setChecked, which is
        // why setItems fills every index.
        Boolean isChecked = checkedMap.get(position);
        MLog.i("DepartmentSettingAdapter", "getView isChecked = " + position + isChecked);

        holder.checkBox.setChecked(isChecked);

        MLog.i("DepartmentSettingAdapter", "getView isChecked1 = " + position + holder.checkBox.isChecked());
        EntityEmployeeGroup group = items.get(position);
        // The arrow shows only for groups with at least one subgroup.
        if (group.subGroupCount > 0) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }

        holder.checkBox.setText(group.name);
        holder.checkBox.setOnClickListener(checkListener);
        // Reset on every bind, because a recycled checkbox still carries the position of its
        // previous row.
        holder.checkBox.setTag(position);

        return convertView;
    }

    public class CheckViewHolder {
        CheckBox checkBox;
        ImageView arrow;
    }
}
