/*
 * Set button of the name-required dialog from CustomMenuJumper: it closes the dialog and opens
 * PersonalPartInfoUpdateActivity.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.ui.person.PersonalPartInfoUpdateActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 类描述：设置姓名
 */

class PersonalNameSetClickListener implements View.OnClickListener {

    final CustomMenuJumper jumper;
    final Context context;
    final EntityMenu entityMenu;

    PersonalNameSetClickListener(CustomMenuJumper jumper, Context context, EntityMenu entityMenu) {
        this.jumper = jumper;
        this.context = context;
        this.entityMenu = entityMenu;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        // updateType carries the R.id.relativeName resource id, and the pending EntityMenu goes
        // under "entity1", the key ShareWebViewActivity is also opened with.
        context.startActivity(new Intent(context, PersonalPartInfoUpdateActivity.class).putExtra("updateType", R.id.relativeName).putExtra("entity1", entityMenu));
    }
}
