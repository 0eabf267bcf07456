/*
 * Routes taps inside a row of the application list by view id: reject sends an examine record
 * through EnterpriseNetwork with a reject callback, agree flags the application list and opens
 * ChooseBindEmployeeActivity with the tapped application, and any other view goes to onTagClick.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TagClickListener;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityApplicationList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

/**
 * 监听申请列表项中的点击
 */
class EnterpriseApplicationAdapterListener extends TagClickListener {
    final EnterpriseApplicationListActivity activity;

    EnterpriseApplicationAdapterListener(EnterpriseApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(int position, View view) {
        // position indexes applicationList, so the adapter's rows must follow that list's order.
        EntityApplicationList entityApplication = activity.applicationList.get(position);

        switch (view.getId()) {
            // The reject callback receives this listener rather than the activity and reaches the
            // activity through its activity field.
            case R.id.relativeReject:
                // 拒绝
                EnterpriseNetwork.getTimestamp().addExamineRecord(entityApplication.usermemberID, 0,
                        activity.enterpriseId, 0, new EnterpriseApplicationRejectResultCallback(this, BaseActivity.context));
                break;
            case R.id.relativeAgree:
                // 选择绑定已有员工，或者创建新员工
                EnterpriseEmployeeManagementFragment.needRefreshApplication = true;// 申请列表数据有更新，需要标识
                activity.startActivity(new Intent(BaseActivity.context, ChooseBindEmployeeActivity.class).
                        putExtra("entityApplication", entityApplication));
                break;
            default:
                // A tap on the row itself opens what the row stands for.
                onTagClick(entityApplication);
                break;
        }
    }

    /** Opens the tapped application; the list screen gives the screen it opens. */
    public void onTagClick(Object object) {
    }
}
