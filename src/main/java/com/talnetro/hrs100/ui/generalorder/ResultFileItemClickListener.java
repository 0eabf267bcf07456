/*
 * Opens the download and preview screen for a tapped file in the handling result. It passes the
 * file's path, name, size, upload date and remark, the activity's token type, and an empty preview
 * path.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderFileList;

class ResultFileItemClickListener implements AdapterView.OnItemClickListener {

    final HandleResultDetailActivity activity;

    ResultFileItemClickListener(HandleResultDetailActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The position indexes fileItems, which ResultDetailCallback sets before refreshing the
        // adapter, so both keep the same order.
        EntityGeneralOrderFileList file = (EntityGeneralOrderFileList) activity.fileItems.get(i);
        DownloadAndSeeDetailActivity.start2(
                BaseActivity.context,
                file.filePath,
                "",
                file.fileName,
                file.fileSize,
                file.uploadDate,
                file.fileRemark,
                activity.tokenType
        );
    }
}
