/*
 * Fills list rows for order files. convert casts each element to EntityGeneralOrderFileList and
 * passes it to bindFileList. bindFileList sets the uploader's name, the upload time formatted to
 * year, month, day, hour and minute, the file's display name, and a small file icon.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityGeneralOrderFileList;
import com.talnetro.hrs100.ui.message.FileIconHelper;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class FileListAdapter extends MAdapter {
    @Override
    public void convert(AdapterHolder holder, Object element, boolean selected, int position) {
        bindFileList(holder, (EntityGeneralOrderFileList) element, selected, position);
    }

    public FileListAdapter(AbsListView abslistview, Collection collection, int layout) {
        super(abslistview, collection, layout);
    }

    public void bindFileList(AdapterHolder holder, EntityGeneralOrderFileList data, boolean selected, int position) {
        holder.setText(R.id.textName, data.userName);
        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(data.uploadDate));
        // The remark takes priority. When the remark is null or empty, the raw file name is shown
        // instead.
        holder.setText(R.id.textFileName, TextUtils.isEmpty(data.fileRemark) ? data.fileName : data.fileRemark);

        ImageView imageViewContent = (ImageView) holder.getView(R.id.imageViewContent);

        // The icon helper gets the path as returned by BaseApplication.appendToEmployeeToken, not
        // the raw filePath.
        FileIconHelper.setSmallFileIcon(BaseApplication.appendToEmployeeToken(data.filePath), imageViewContent, true);
    }
}
