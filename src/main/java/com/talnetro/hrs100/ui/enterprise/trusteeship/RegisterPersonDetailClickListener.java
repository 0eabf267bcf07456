/*
 * Opens the register-person detail screen for a tapped row. The person is read from searchPersons
 * while a search is active and from persons otherwise. The intent carries accountId, the person's
 * id as registerId, the activity's businessType as businessTypeFlag and the person's status as
 * registerStatus.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityRegisterPerson;

class RegisterPersonDetailClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipRegisterPersonActivity activity;

    RegisterPersonDetailClickListener(TrusteeshipRegisterPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // searching is set by RegisterPersonSearchWatcher while the search field holds text, so it
        // decides which list the tapped rows belong to.
        if (activity.searching) {
            // Positions 0 and size+1 fall outside the data. Position p maps to index p-1, so with
            // 2 results, positions 1 and 2 open entries 0 and 1.
            if (position != 0 && position != activity.searchPersons.size() + 1) {
                EntityRegisterPerson person = (EntityRegisterPerson) activity.searchPersons.get(position - 1);
                activity.startActivity(new Intent(BaseActivity.context, TrusteeshipRegisterPersonDetailActivity.class)
                        .putExtra("accountId", activity.accountId)
                        .putExtra("registerId", person.id)
                        .putExtra("businessTypeFlag", activity.businessType)
                        .putExtra("registerStatus", person.status));
            }
        } else {
            // Without a search, the same position rule applies to the full persons list.
            if (position != 0 && position != activity.persons.size() + 1) {
                EntityRegisterPerson person = (EntityRegisterPerson) activity.persons.get(position - 1);
                activity.startActivity(new Intent(BaseActivity.context, TrusteeshipRegisterPersonDetailActivity.class)
                        .putExtra("accountId", activity.accountId)
                        .putExtra("registerId", person.id)
                        .putExtra("businessTypeFlag", activity.businessType)
                        .putExtra("registerStatus", person.status));
            }
        }
    }
}
