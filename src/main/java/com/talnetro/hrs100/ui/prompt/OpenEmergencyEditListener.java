/*
 * Click handler for the emergency-contact row of the complete-info dialog. It opens the personal
 * info editor with that row id as the updateType extra and cancels the dialog, without continuing
 * the prompt chain.
 */
package com.talnetro.hrs100.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.ui.person.PersonalPartInfoUpdateActivity;

class OpenEmergencyEditListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;
    OpenEmergencyEditListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        context.startActivity(new Intent(context, PersonalPartInfoUpdateActivity.class)
                .putExtra("updateType", R.id.relativeEmergencyContact));
        dialog.cancel();
    }
}
