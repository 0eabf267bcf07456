package com.talnetro.hrs100.ui.message;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityUserFiles;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;

/**
 * Opens the detail screen for a tapped file row.
 */
class MyDatabaseItemClickListener implements AdapterView.OnItemClickListener {
    final MyDatabaseActivity activity;
    MyDatabaseItemClickListener(MyDatabaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first and the last rows are not file items
        if (position == 0 || position == activity.fileList.size() + 1)
            return;
        // Row positions are offset by one for the leading row. Position 1 maps to fileList index
        // 0, and the trailing row sits at fileList.size() + 1.
        EntityUserFiles file = (EntityUserFiles) activity.fileList.get(position - 1);
        DownloadAndSeeDetailActivity
                .start2(BaseActivity.context, file.img_big, file.img_small, file.title, "", file.uploadDate, activity.getDisplayComment(file), activity.tokenType);
    }
}
