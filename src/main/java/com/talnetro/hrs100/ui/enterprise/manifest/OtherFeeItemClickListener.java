/*
 * Opens OtherFeeManifestDetailActivity for the tapped fee in OtherBusinessFeeManifestActivity's
 * list, passing the EntityOtherFee under the extra key entityOtherFee.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityOtherFee;

/**
 * 其他费用点击Item监听事件
 */
class OtherFeeItemClickListener implements AdapterView.OnItemClickListener {

    final OtherBusinessFeeManifestActivity activity;

    OtherFeeItemClickListener(OtherBusinessFeeManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows are offset by one: position 0 and position size+1 are ignored. For example, with 5
        // fees, position 3 opens otherFeeList index 2.
        if(position==0 || position == activity.otherFeeList.size() + 1)return;

        EntityOtherFee entityOtherFee = activity.otherFeeList.get(position - 1);

        activity.startActivity(new Intent(BaseActivity.context, OtherFeeManifestDetailActivity.class)
                .putExtra("entityOtherFee",entityOtherFee));
    }
}
