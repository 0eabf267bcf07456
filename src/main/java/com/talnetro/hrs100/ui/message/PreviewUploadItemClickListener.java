package com.talnetro.hrs100.ui.message;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityUserFiles;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;

class PreviewUploadItemClickListener implements AdapterView.OnItemClickListener {
    final PreviewUploadFileActivity activity;
    PreviewUploadItemClickListener(PreviewUploadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This list has no extra leading row, so position indexes files directly.
        EntityUserFiles file = (EntityUserFiles) activity.files.get(position);
        DownloadAndSeeDetailActivity.start2(BaseActivity.context, file.img_big, file.img_small, file.title, "", file.uploadDate, activity.getDisplayComment(file), activity.tokenType);
    }
}
