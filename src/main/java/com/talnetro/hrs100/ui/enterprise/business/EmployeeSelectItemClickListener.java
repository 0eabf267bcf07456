/*
 * Item-click handler for the search-result list. That list has no header or footer, so the
 * position indexes searchResults directly. Employees start enableBusinessAndCreateOrder, and
 * groups reopen the select screen for that group.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;
import com.talnetro.hrs100.network.InsuredOrderNetwork;

class EmployeeSelectItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseEmployeeSelectActivity activity;

    EmployeeSelectItemClickListener(EnterpriseEmployeeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every entry that is not an EntityEmployee must be an EntityEmployeeGroup; any other type
        // throws ClassCastException in the else branch.
        if (activity.searchResults.get(position) instanceof EntityEmployee) {
            EntityEmployee employee = (EntityEmployee) activity.searchResults.get(position);
            InsuredOrderNetwork.getTimestamp().enableBusinessAndCreateOrder(activity, employee.id, activity.businessType);
        } else {
            EntityEmployeeGroup group = (EntityEmployeeGroup) activity.searchResults.get(position);
            EnterpriseEmployeeSelectActivity.start(BaseActivity.context, activity.businessType, group.id, group.name);
        }
    }
}
