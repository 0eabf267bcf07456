/*
 * Adapter for one list that mixes department rows and employee rows. Items that are
 * EntityEmployeeGroup become view type 0, and every other item is view type 1 and is cast to
 * EntityEmployee. Declaring two view types makes ListView recycle each row only into a layout of
 * its own kind. getView works out the type, stores the item in the matching field, inflates or
 * reuses the matching holder, and then fills it. Department rows show their name and, when
 * showCount is true, their headcount.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Object> items = new ArrayList<Object>();
    /**
     * Scratch fields that hold the item being bound. They are overwritten on each getView call and
     * are only meaningful inside that call.
     */
    private EntityEmployeeGroup temp;
    private EntityEmployee employee;
    private boolean showCount = true;   // 是否显示部门内员工总数

    public EmployeeAdapter(LayoutInflater inflater1) {
        inflater = inflater1;
    }

    /**
     * Kept by reference. Any item that is not an EntityEmployeeGroup must be an EntityEmployee, or
     * the cast in getView fails.
     */
    public void setItems(List<Object> items1) {
        items = items1;
    }

    public void setShowCount(boolean show) {
        showCount = show;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type must stay in the range 0 to getViewTypeCount() minus 1, which is 0 or
        // 1 here.
        Object item = items.get(position);
        if (item instanceof EntityEmployeeGroup) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        EmployeeViewHolder employeeHolder = null;
        // The type is worked out once and then drives three steps: the cast, the choice of holder,
        // and the filling.
        int type = getItemViewType(position);
        if (type == 0) {
            temp = (EntityEmployeeGroup) getItem(position);
        } else {
            employee = (EntityEmployee) getItem(position);
        }

        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.list_item_enterprise_employee_department, null);
                viewHolder = new GroupViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.textMyGroupName);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.textCount);
                viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.imageArrowRight);

                convertView.setTag(viewHolder);
            } else {
                convertView = inflater.inflate(R.layout.list_item_select_employee, null);
                employeeHolder = new EmployeeViewHolder();
                employeeHolder.nameView = (TextView) convertView.findViewById(R.id.textEmployeeName);
                employeeHolder.jobView = (TextView) convertView.findViewById(R.id.textJob);

                convertView.setTag(employeeHolder);
            }
        } else {
            // Because two view types are declared, ListView only passes in a convertView built for
            // the same type, so the cast of the tag matches.
            if (type == 0) {
                viewHolder = (GroupViewHolder) convertView.getTag();
            } else if (type == 1) {
                employeeHolder = (EmployeeViewHolder) convertView.getTag();
            }
        }

        if (type == 0) {
            viewHolder.nameView.setText(temp.name);
            if (showCount) {
                // Concatenating with "" turns the count into text; for example, a count of 12
                // shows as "12".
                viewHolder.countView.setText("" + temp.count);
            } else {
                // The text is cleared explicitly because a recycled row may still show a count
                // from an earlier department.
                viewHolder.countView.setText("");
            }

        } else if (type == 1) {
            employeeHolder.nameView.setText(employee.name);
            // A null or empty position is written as "" instead of being skipped, so a recycled
            // row does not keep the previous employee's job.
            employeeHolder.jobView.setText(TextUtils.isEmpty(employee.position) ? "" : employee.position);
        }

        return convertView;
    }

    private class GroupViewHolder {
        TextView nameView;
        TextView countView;
        ImageView arrowView;
    }

    private class EmployeeViewHolder {
        TextView nameView;
        TextView jobView;
    }
}
