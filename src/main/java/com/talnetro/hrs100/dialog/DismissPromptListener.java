/*
 * Closes the update prompt that CustomMenuUtils.jump shows for unknown native menu urls, and takes
 * no other action.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

class DismissPromptListener implements View.OnClickListener {
    final CustomMenuUtils customMenuUtils;

    DismissPromptListener(CustomMenuUtils customMenuUtils) {
        this.customMenuUtils = customMenuUtils;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
