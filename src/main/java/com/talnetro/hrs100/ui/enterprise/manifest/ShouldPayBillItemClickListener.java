/*
 * Routes a tap on a should-pay bill record to the screen that matches its bizCode, marking each
 * opened screen as a SHOULD_PAY manifest. Five codes share the agency manifest screen, three
 * others each have their own screen, and a record with any other code does nothing. The activity's
 * selectedDate goes along as startDate so the next screen covers the same period.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;

class ShouldPayBillItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseShouldPayBillActivity activity;

    ShouldPayBillItemClickListener(EnterpriseShouldPayBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index records directly, with no header offset; TextUtils.equals returns false
        // for a null bizCode, which then matches no branch.
        EntityEnterpriseBusinessManifest entity1 = activity.records.get(position);
        if (TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0001.name())
                || TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0002.name())
                || TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())
                || TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())
                || TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {

            // The full record goes along as entity1 together with the date and the SHOULD_PAY
            // type.
            activity.startActivity(new Intent(BaseActivity.context, EnterpriseAgencyManifestActivity.class).putExtra("entity1", entity1).putExtra("startDate", activity.selectedDate).putExtra("manifestType", ManifestType.SHOULD_PAY));
        } else if (TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0050.name())) { //服务费
            // This branch also passes the full record as entity1.
            activity.startActivity(new Intent(BaseActivity.context, ServiceFeeManifestActivity.class).putExtra("startDate", activity.selectedDate).putExtra("entity1", entity1).putExtra("manifestType", ManifestType.SHOULD_PAY));
        } else if (TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0051.name())) {//普通订单费用
            // Only the date and the manifest type are passed here; no record or bizCode goes with
            // them.
            activity.startActivity(new Intent(BaseActivity.context, GeneralOrderFeeManifestActivity.class).putExtra("startDate", activity.selectedDate).putExtra("manifestType", ManifestType.SHOULD_PAY));
        } else if (TextUtils.equals(entity1.bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0049.name())) {//其它业务费用
            // Only the record's bizCode is passed, not the whole record.
            activity.startActivity(new Intent(BaseActivity.context, OtherBusinessFeeManifestActivity.class).putExtra("startDate", activity.selectedDate).putExtra("bizCode", entity1.bizCode).putExtra("manifestType", ManifestType.SHOULD_PAY));
        }
    }
}
