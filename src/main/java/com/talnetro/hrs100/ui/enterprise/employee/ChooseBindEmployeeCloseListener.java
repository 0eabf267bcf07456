/*
 * Click listener that closes the ChooseBindEmployeeActivity it was built with by finishing it,
 * keeping no state beyond that activity reference.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

class ChooseBindEmployeeCloseListener implements View.OnClickListener {
    final ChooseBindEmployeeActivity activity;

    ChooseBindEmployeeCloseListener(ChooseBindEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
