/*
 * Opens the payment detail screen for a tapped row of the agency manifest list, skipping the
 * header and footer rows that wrap the items. The tapped position minus one header row indexes the
 * activity's manifestList.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityBusinessSAIManifest;

class AgencyManifestItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseAgencyManifestActivity activity;

    AgencyManifestItemClickListener(EnterpriseAgencyManifestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerSize = 1;
        int footerSize =1;
        // With size items, position 0 is the header, 1 to size are items and size + 1 is the
        // footer; e.g. size 3 makes position 4 the footer.
        int size = activity.manifestList.size();
        // header and footer rows are not clickable
        if (position == 0 || position == size + footerSize) {
        } else{
            // Position 1 maps to manifestList index 0, the first item.
            EntityBusinessSAIManifest manifest = activity.manifestList.get(position - headerSize);
            // The detail screen receives the manifest plus the activity's bizCodeName and bizCode.
            activity.startActivity(new Intent(BaseActivity.context, EnterpriseAgencyPaymentDetailActivity.class).putExtra("entityBusinessSAIManifest", manifest).putExtra("bizCodeName", activity.bizCodeName).putExtra("bizCode", activity.bizCode));
        }
    }
}
