/*
 * Click handler for the "open" button of the order success dialog. It cancels that dialog and
 * opens BindOfficialAccountActivity with isBindOfficialAccount set to false.
 */
package com.talnetro.hrs100.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.ui.bind_third_platform.BindOfficialAccountActivity;

final class BindOfficialAccountClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    BindOfficialAccountClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first so that it is closed when the new screen opens.
        dialog.cancel();
        context.startActivity(new Intent(context, BindOfficialAccountActivity.class).putExtra("isBindOfficialAccount", false));
    }
}
