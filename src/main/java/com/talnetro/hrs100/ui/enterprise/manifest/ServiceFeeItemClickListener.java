/*
 * Opens ServiceFeeManifestDetailActivity for the tapped manifest in ServiceFeeManifestActivity,
 * passing the entity, a start date and the manifest type, which the detail screen reads back in
 * initData.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityServiceFeeManifest;

/**
 * 服务费账单Item点击事件
 */
class ServiceFeeItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceFeeManifestActivity activity;

    ServiceFeeItemClickListener(ServiceFeeManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        EntityServiceFeeManifest entity = activity.manifestList.get(position);

        //历史交易用选中的日期，应缴交易用缴费期限
        String startDate = activity.manifestType == ManifestType.HISTORY ? activity.startDate :
                ServiceDateUtils.getDate(entity.dueDate);

        // The extra keys entity1, startDate and manifestType must match those read in
        // ServiceFeeManifestDetailActivity.initData, which defaults manifestType to HISTORY when
        // it is absent.
        activity.startActivity(new Intent(BaseActivity.context, ServiceFeeManifestDetailActivity.class)
                .putExtra("entity1", entity)
                .putExtra("startDate", startDate)
                .putExtra("manifestType", activity.manifestType));
    }
}
