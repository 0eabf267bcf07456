/*
 * Adapter for the groups that have been chosen. Each row shows a group name and a close icon.
 * Every close icon uses the removeListener and carries its row index as its tag. The close icons
 * are visible only while the list holds more than one group, so the last remaining group offers no
 * close button.
 */
package com.talnetro.hrs100.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectedGroupAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<EntityGroup> groups = new ArrayList<EntityGroup>();
    private TagClickListener removeListener;

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    public SelectedGroupAdapter(LayoutInflater inflater1, TagClickListener _removeListener) {
        inflater = inflater1;
        removeListener = _removeListener;
    }

    public void setGroups(List<EntityGroup> lists) {
        // Kept by reference, not copied. It must not be null, because getCount calls size on it.
        groups = lists;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    public EntityGroup getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_department_selected, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.textMyGroupName);
            viewHolder.closeView = (ImageView) convertView.findViewById(R.id.imageClose);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final EntityGroup temp = groups.get(position);
        // Visibility follows the count at the time the row is bound. For example, with 2 groups
        // both rows show the close icon, and once a redraw sees 1 group the icon is hidden.
        if (getCount() > 1) {
            viewHolder.closeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.closeView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(temp.groupName);
        viewHolder.closeView.setOnClickListener(removeListener);
        // The tag is rewritten on every bind so that a recycled icon reports its current row
        // rather than the one it showed before.
        viewHolder.closeView.setTag(position);

        return convertView;
    }

    public class ViewHolder {
        TextView nameView;
        ImageView closeView;
    }
}
