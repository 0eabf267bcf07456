/*
 * Starts a work-order application from the service menu. The tapped position picks the operation
 * and the activity's businessTag picks the product id. WorkOrderApplicationActivity is then
 * launched with productId, productName, the enterprise token type and the accountId. Positions 0
 * to 3 map to the names 增员, 减员, 补缴 and 改基数, and each operation has one product id for BZ0008 and
 * another for BZ0009.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.ui.enterprise.WorkOrderApplicationActivity;

class ServiceWorkOrderItemClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipServiceWorkOrderActivity activity;

    ServiceWorkOrderItemClickListener(TrusteeshipServiceWorkOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position above 3, or a businessTag other than BZ0008 and BZ0009, launches nothing.
        switch (position) {
            // Position 0 uses product 121 for BZ0008 and 126 for BZ0009, both named 增员.
            case 0:
                if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    // activity.activity is the intent context. accountId is read through the class
                    // name, so it is a static value shared by every instance of the activity.
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "121")
                            .putExtra("productName", "增员")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                } else if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    // The BZ0009 branch differs from the BZ0008 branch only in productId; the
                    // name, token type and account extras are the same.
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "126")
                            .putExtra("productName", "增员")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                }
                // Each case ends with a break, so one tap launches at most one screen.
                break;
            // Position 1 uses product 122 for BZ0008 and 127 for BZ0009, both named 减员.
            case 1:
                if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "122")
                            .putExtra("productName", "减员")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                } else if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "127")
                            .putExtra("productName", "减员")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                }
                break;
            // Position 2 uses product 123 for BZ0008 and 128 for BZ0009, both named 补缴.
            case 2:
                if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "123")
                            .putExtra("productName", "补缴")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                } else if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "128")
                            .putExtra("productName", "补缴")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                }
                break;
            // Position 3 uses product 125 for BZ0008 and 129 for BZ0009, both named 改基数. The ids
            // do not follow one rule: positions 0 to 2 pair each BZ0008 id with that id plus 5,
            // but 125 pairs with 129, and 124 is not used. Each pair must therefore be edited as
            // written, not computed from the position.
            case 3:
                if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "125")
                            .putExtra("productName", "改基数")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                } else if (TextUtils.equals(activity.businessTag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                    activity.startActivity(new Intent(activity.activity, WorkOrderApplicationActivity.class)
                            .putExtra("productId", "129")
                            .putExtra("productName", "改基数")
                            .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN)
                            .putExtra("accountId", TrusteeshipServiceWorkOrderActivity.accountId));
                }
                // A tap on any position outside 0 to 3 falls out of the switch without starting an
                // activity.
                break;
        }
    }
}
