/*
 * Opens the download and preview screen for a tapped related file. It passes the file's path,
 * preview path, name, size, date and remark, plus the activity's token type.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderRelatedFileList;

class RelatedDocumentsItemClickListener implements AdapterView.OnItemClickListener {
    final RelatedDocumentsActivity activity;

    RelatedDocumentsItemClickListener(RelatedDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        // One header and one footer row are skipped; other positions map to documentItems at
        // position minus one. For example, with 2 files, position 1 is file 0 and position 3 is
        // the footer.
        int headerCount = 1;
        int footerCount = 1;
        int itemCount = activity.documentItems.size() + headerCount + footerCount;
        if (position == 0 || position == itemCount - 1) {
            return;
        }
        int index = position - 1;
        EntityGeneralOrderRelatedFileList item = activity.documentItems.get(index);
        DownloadAndSeeDetailActivity.start2(BaseActivity.context, item.filePath, item.imgPreviewPath, item.fileName,
                item.fileSize, item.updatedDate, item.fileRemark, activity.tokenType);
    }
}
