/*
 * Applies the household type chosen in the item dialog: it shows the type's name, stores its id,
 * rechecks whether a base query can be sent, then closes the dialog.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PropertyItemClickListener implements AdapterView.OnItemClickListener {
    final SICalcSplashActivity activity;

    PropertyItemClickListener(SICalcSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // propertyNames and propertyIds come from two resource arrays read at the same position,
        // so the two arrays must line up.
        activity.householdPropertyText.setText(activity.propertyNames[position]);
        activity.householdPropertyId = activity.propertyIds[position];
        activity.householdPropertyText.setVisibility(View.VISIBLE);
        activity.refreshCalcState();
        DialogUtils2.closeItemDialog();
    }
}
