/*
 * Shows each employee group's name in a list row by setting textMyGroupName. convert hands every
 * row to bindGroup, which ignores the checked flag and the position.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

import java.util.Collection;

/**
 * 员工所在的部门adapter
 */

public class MyGroupAdapter extends MAdapter<EntityEmployeeGroup> {

    @Override
    public void convert(AdapterHolder holder, EntityEmployeeGroup group, boolean checked, int position) {
        bindGroup(holder, group, checked, position);
    }

    public MyGroupAdapter(AbsListView abs, Collection<EntityEmployeeGroup> items, int layoutResId) {
        super(abs, items, layoutResId);
    }

    public void bindGroup(AdapterHolder holder, EntityEmployeeGroup group, boolean checked, int position) {
        holder.setText(R.id.textMyGroupName, group.name);
    }
}
