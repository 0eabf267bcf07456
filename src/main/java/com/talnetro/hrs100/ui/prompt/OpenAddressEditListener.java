/*
 * Click handler for the address row of the complete-info dialog. It opens the personal info editor
 * with the residence-address row id as the updateType extra, then cancels the dialog.
 */
package com.talnetro.hrs100.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.ui.person.PersonalPartInfoUpdateActivity;

class OpenAddressEditListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;
    OpenAddressEditListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    @Override public void onClick(View v) {
        context.startActivity(new Intent(context, PersonalPartInfoUpdateActivity.class)
                .putExtra("updateType", R.id.relativeNowAddress));
        dialog.cancel();
    }
}
