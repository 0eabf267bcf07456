/*
 * Opens the detail screen for a tapped handling result. It maps the list position to a row of
 * HandleResultListActivity's resultItems and passes that row's id and updater, along with the
 * activity's token type.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderResultList;

class ResultItemClickListener implements AdapterView.OnItemClickListener{
    final HandleResultListActivity activity;

    ResultItemClickListener(HandleResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        int num = activity.resultItems.size();
        // position 0 is the list header, num + 1 the footer
        if (position != 0 && position != num + 1) {
            // Positions are offset by one for the header: with 10 rows, positions 1 to 10 map to
            // rows 0 to 9, and positions 0 and 11 are ignored.
            EntityGeneralOrderResultList item = activity.resultItems.get(position - 1);
            String resultId = item.resultId;
            activity.startActivity(new Intent(BaseActivity.context, HandleResultDetailActivity.class)
                    .putExtra("resultId", resultId)
                    .putExtra("updatedBy", item.updatedBy)
                    .putExtra("tokenType",activity.tokenType));
        }
    }
}
