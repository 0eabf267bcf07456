/*
 * Lists employee applications, one row each showing the application date, name and phone. Each
 * row's agree and reject areas are wired to one shared TagClickListener. Every bind stores the row
 * position as the tag of both areas, so the listener can read it and look the entry up through
 * getApplication. setApplications swaps the backing list, and rows reuse a holder kept in the
 * view's tag.
 */
package com.talnetro.hrs100.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityApplicationList;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.ArrayList;
import java.util.List;

public class EmployeeApplicationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private TagClickListener clickListener;
    /**
     * Starts empty, so getCount is 0 until setApplications is called.
     */
    private List<EntityApplicationList> applications = new ArrayList<>();

    /**
     * The listener is passed to setOnClickListener for both button areas, so the same instance
     * receives agree and reject clicks. It must tell them apart by the clicked view.
     */
    public EmployeeApplicationAdapter(LayoutInflater inflater, TagClickListener clickListener) {
        this.inflater = inflater;
        this.clickListener = clickListener;
    }

    /**
     * Stores the given list reference without copying; no redraw is triggered here.
     */
    public void setApplications(List<EntityApplicationList> applications) {
        this.applications = applications;
    }

    @Override
    public int getCount() {
        return applications.size();
    }

    @Override
    public Object getItem(int position) {
        return getApplication(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public EntityApplicationList getApplication(int position){
        return applications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplicationViewHolder holder = null;
        if(convertView==null){
            // Inflated once per new row; after that the holder from the tag avoids repeated view
            // lookups.
            convertView = inflater.inflate(R.layout.list_item_enterprise_employee_application,null);
            holder  =  new ApplicationViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.textTime);
            holder.employeeNameView = (TextView) convertView.findViewById(R.id.textEmployeeName);
            holder.phoneView = (TextView) convertView.findViewById(R.id.textPhone);
            holder.agreeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeAgree);
            holder.rejectLayout = (RelativeLayout) convertView.findViewById(R.id.relativeReject);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.relativeRoot);
            convertView.setTag(holder);
        }else {
            holder = (ApplicationViewHolder) convertView.getTag();
        }
        EntityApplicationList application = applications.get(position);
        // The application date is passed through ServiceDateUtils.getDate before display.
        holder.timeView.setText(ServiceDateUtils.getDate(application.applicationDate));
        holder.employeeNameView.setText(application.name);
        holder.phoneView.setText(application.mobile);
        // Listener and position tag are set again on every bind. A recycled row still carries the
        // previous row's position, and without this a click would act on the wrong application.
        holder.agreeLayout.setOnClickListener(clickListener);
        holder.agreeLayout.setTag(position);
        holder.rejectLayout.setOnClickListener(clickListener);
        holder.rejectLayout.setTag(position);
        return convertView;
    }

    /**
     * Holds the row's labels and its clickable layouts.
     */
    public class ApplicationViewHolder{
        TextView timeView,employeeNameView,phoneView;
        RelativeLayout agreeLayout,rejectLayout,rootLayout;
    }
}
