/*
 * Binds a related-file row: who updated the file and when, its remark or name, a size label, and a
 * small icon chosen from the file path. The divider is hidden under the last row.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityGeneralOrderRelatedFileList;
import com.talnetro.hrs100.ui.message.FileIconHelper;

import java.util.Collection;

public class RelatedFileAdapter extends MAdapter {

    public RelatedFileAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityGeneralOrderRelatedFileList relatedFile = (EntityGeneralOrderRelatedFileList) bindData;
        h.setText(R.id.textName, relatedFile.updatedBy);
        h.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(relatedFile.updatedDate));
        // The remark takes precedence; the raw file name shows only when the remark is null or
        // empty.
        h.setText(R.id.textFileName, TextUtils.isEmpty(relatedFile.fileRemark) ? relatedFile.fileName : relatedFile.fileRemark);
        ImageView imageViewContent = (ImageView) h.getView(R.id.imageViewContent);
        // fileSize arrives as a string. If it is null or not a whole number, Long.parseLong
        // throws, the error is logged and the row shows "0KB".
        try {
            long fileSize = Long.parseLong(relatedFile.fileSize);
            h.setText(R.id.textSize, FileSizeFormatter.formatFileSize(fileSize));
        } catch (Exception e) {
            MLog.e("CommunicationRecordAdapter", " getView e = " + e);
            h.setText(R.id.textSize, "0" + "KB");
        }
        // The icon helper gets the file path with the employee token appended, not the bare path.
        FileIconHelper.setSmallFileIcon(BaseApplication.appendToEmployeeToken(relatedFile.filePath), imageViewContent, true);
        // Comparing with getCount() - 1 hides the divider only on the final item; e.g. with 3
        // items, positions 0 and 1 show it and position 2 hides it.
        if (position != getCount() - 1) {
            h.getView(R.id.viewDivider1).setVisibility(View.VISIBLE);
        } else {
            h.getView(R.id.viewDivider1).setVisibility(View.GONE);
        }
    }



}
