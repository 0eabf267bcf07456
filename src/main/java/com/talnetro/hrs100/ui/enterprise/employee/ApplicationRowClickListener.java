package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tap on an application row to the list's click listener, with the row's index in the
 * application list. The list's pull-to-refresh header comes first; it and the footer stand for no
 * application.
 */
class ApplicationRowClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseApplicationListActivity activity;

    ApplicationRowClickListener(EnterpriseApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - activity.applicationListView.getHeaderViewsCount();
        if (index >= 0 && index < activity.applicationList.size()) {
            activity.clickListener.onViewClick(index, view);
        }
    }
}
