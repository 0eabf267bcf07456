/*
 * Applies a registered-residence type chosen from the item dialog. The same position is read from
 * both the id array and the name array, so the two resources must list their entries in the same
 * order.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;

class UpdateRegisterInfoItemClickListener implements AdapterView.OnItemClickListener {

  final UpdateRegisterInfoActivity activity;

  UpdateRegisterInfoItemClickListener(UpdateRegisterInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    DialogUtils2.closeItemDialog();

    // The chosen id is kept in pendingType and also copied to insured.registeredResidenceId.
    // Position 0 is a valid choice here.
    activity.pendingType = activity.resources.getIntArray(R.array.registered_nature_id)[position];
    activity.registeredTypeView.setText(activity.resources.getStringArray(R.array.registered_nature)[position]);
    activity.insured.registeredResidenceId = activity.pendingType;
  }
}
