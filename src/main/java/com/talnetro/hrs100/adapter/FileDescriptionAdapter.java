/*
 * Lists file attachments by name, each with a small icon for its file type. The icon is chosen by
 * FileIconHelper.setSmallFileIcon from the file URL after BaseApplication.appendToEmployeeToken
 * has processed it.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.ui.message.FileIconHelper;

import java.util.Collection;

public class FileDescriptionAdapter extends MAdapter {

    public FileDescriptionAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);
    }

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindFileDescription(holder, (EntityFileDescription) item, isCurrentItemVisible, position);
    }

    public void bindFileDescription(AdapterHolder holder, EntityFileDescription fileDescription, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textFileName, fileDescription.fileName);

        ImageView imageView = (ImageView) holder.getView(R.id.imageViewContent);

        // The icon helper receives the URL returned by appendToEmployeeToken, not fileUrl as
        // stored on the entity.
        FileIconHelper.setSmallFileIcon(BaseApplication.appendToEmployeeToken(fileDescription.fileUrl), imageView, true);
    }

}
