/*
 * Handles taps on a list of description files. The tapped position indexes the activity's
 * fileList, and that entry's URL and name are passed on to open the download-and-view screen with
 * the enterprise token type.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;

class DescriptionFileClickListener implements AdapterView.OnItemClickListener {
    final BusinessDescriptionActivity activity;

    DescriptionFileClickListener(BusinessDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // pos is used directly as an index into fileList, and the element is cast to
        // EntityFileDescription. The adapter's rows must therefore keep the same order and count
        // as that list.
        EntityFileDescription entityFileDescription = (EntityFileDescription) activity.fileList.get(pos);
        DownloadAndSeeDetailActivity.
                start2(BaseActivity.context, entityFileDescription.fileUrl, "",
                        entityFileDescription.fileName, "", "", "",
                        ConstantTokenType.ENTERPRISE_TOKEN);
    }
}
