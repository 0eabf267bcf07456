/*
 * Shows one list mixing group header rows and employee rows, all held in a single List<Object>. An
 * element's class decides its row type: EntityEmployeeGroup is type 0, anything else is type 1.
 * getView first stores the current item in the group or employee field, inflates or reuses the
 * matching layout, and then binds from that field. setShowCount switches the group count text on
 * or off. The colours are resolved once in the constructor.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

public class EmployeeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Expected to hold EntityEmployeeGroup and EntityEmployee objects. Any other element is
     * treated as type 1, and the cast in getView then throws ClassCastException.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * On by default, so group counts are shown until setShowCount(false) is called.
     */
    private boolean showCount = true;
    /**
     * Resolved from resources once in the constructor so binding does no resource lookups.
     */
    private int blueColor,transparentColor,titleGrayColor;
    /**
     * Scratch state written at the start of getView and read at its end. It holds only the item
     * currently being bound, not anything tied to a row.
     */
    private EntityEmployeeGroup group;
    private EntityEmployee employee;

    public EmployeeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        blueColor = ContextCompat.getColor(context,R.color.blue);
        transparentColor = ContextCompat.getColor(context,R.color.transparency);
        titleGrayColor = ContextCompat.getColor(context,R.color.text_title_gray);
    }

    /**
     * Stores the given list reference without copying; no redraw is triggered here.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setShowCount(boolean showCount){
        this.showCount = showCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
      // For example, items [group, employee, employee] give types 0, 1, 1, so each position gets a
      // layout of its own kind.
      return items.get(position) instanceof EntityEmployeeGroup ?0:1;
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
        int type = getItemViewType(position);
        if(type == 0){//组
            group = (EntityEmployeeGroup) getItem(position);
        }else {//员工
            employee = (EntityEmployee) getItem(position);
        }
        // Type 0 and type 1 rows use different layouts and holders; getViewTypeCount returning 2
        // keeps a recycled view on its own type.
        if (convertView == null) {
            switch (type) {
                case 0://组
                    convertView = inflater.inflate(R.layout.list_item_enterprise_employee_department, null);
                    viewHolder = new GroupViewHolder();
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.textMyGroupName);
                    viewHolder.countText = (TextView) convertView.findViewById(R.id.textCount);
                    viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.imageArrowRight);
                    convertView.setTag(viewHolder);
                    break;
                case 1://员工
                    convertView = inflater.inflate(R.layout.list_item_enterprise_employee, null);
                    employeeHolder = new EmployeeViewHolder();
                    employeeHolder.tagText = (TextView) convertView.findViewById(R.id.textNameTag);
                    employeeHolder.nameText = (TextView) convertView.findViewById(R.id.textEmployeeName);
                    employeeHolder.statusText = (TextView) convertView.findViewById(R.id.textStatus);
                    employeeHolder.jobText = (TextView) convertView.findViewById(R.id.textEmployeeJob);
                    convertView.setTag(employeeHolder);
                    break;
            }

        } else {
            switch (type){
                case 0://组
                    viewHolder = (GroupViewHolder) convertView.getTag();
                    break;
                case 1: //员工
                    employeeHolder = (EmployeeViewHolder) convertView.getTag();
                    break;
            }
        }
        if(type == 0){
            viewHolder.nameText.setText(group.name);
            // When counts are off, the text is cleared but the view stays visible, so the row
            // layout does not shift.
            if(showCount){
                viewHolder.countText.setText(group.count+"");
            }else {
                viewHolder.countText.setText("");
            }
        }else if(type == 1){
            // The avatar tag shows the first UTF-16 character of the name, for example "Ann" gives
            // "A". An empty or null name shows 无 ("none") instead.
            if(!TextUtils.isEmpty(employee.name)) {
                employeeHolder.tagText.setText(employee.name.substring(0, 1));
            }else {
                employeeHolder.tagText.setText("无");
            }
            employeeHolder.nameText.setText(employee.name);
            // A fetterID above zero marks the employee as bound and shows the 已绑定 ("bound") badge
            // with a stroked background. Zero or below hides the badge and clears its text and
            // background, so a recycled row does not keep a previous employee's badge.
            if(employee.fetterID>0){
                employeeHolder.statusText.setVisibility(View.VISIBLE);
                employeeHolder.statusText.setText("已绑定");
                employeeHolder.statusText.setBackgroundResource(R.drawable.btn_rect_background_white_solid_gray_stroke);
            }else {
                employeeHolder.statusText.setVisibility(View.GONE);
                employeeHolder.statusText.setText("");
                employeeHolder.statusText.setBackgroundColor(transparentColor);
            }
            employeeHolder.jobText.setText(employee.position);
        }

        return convertView;
    }

    /**
     * Holds the group name, count and arrow views of a type-0 row.
     */
    private class GroupViewHolder {
        TextView nameText,countText;
        ImageView arrowImage;
    }

    /**
     * Holds the initial tag, name, status badge and job views of a type-1 row.
     */
    private class EmployeeViewHolder{
        TextView tagText,nameText,statusText,jobText;
    }
}
