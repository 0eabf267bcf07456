/*
 * Binds one uploaded file row: upload time, a display name, a preview and a divider hidden on the
 * last row. The name falls back through title, remark, consultant comment and finally the large
 * image path. The preview URL prefers the small image and gets the token appended. Picture URLs
 * load through Picasso, and other files get a type icon from FileIconHelper.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityUserFiles;
import com.talnetro.hrs100.ui.message.FileIconHelper;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class UserFilesAdapter extends MAdapter {

    private final Context context;

    public UserFilesAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
        this.context = listView.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityUserFiles) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityUserFiles item, boolean isSelect, int position) {

        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(item.uploadDate));
        // The first non-empty value wins: with an empty title and a remark present, the remark is
        // shown even if a consultant comment also exists.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.textFileName, item.title);
        } else if (!TextUtils.isEmpty(item.remark)) {
            holder.setText(R.id.textFileName, item.remark);
        } else if (!TextUtils.isEmpty(item.socialConsultantComment)) {
            holder.setText(R.id.textFileName, item.socialConsultantComment);
        } else {
            holder.setText(R.id.textFileName, item.img_big);
        }
        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(item.uploadDate));

        ImageView imageView = holder.getView(R.id.imageViewContent);
        String url;
        // The small image path is used when it is non-empty; otherwise the large one is used.
        if (!TextUtils.isEmpty(item.img_small)) {
            url = BaseApplication.appendToEmployeeToken(item.img_small);
        } else {
            url = BaseApplication.appendToEmployeeToken(item.img_big);
        }
        holder.setImageByUrl(R.id.imageViewContent, null);
        // The picture check runs on the token-appended URL; a failed picture load shows
        // icon_pic_80.
        if (FileUtils.isPicture(url)) {
            Picasso.with(context).load(url).error(R.drawable.icon_pic_80).into(imageView);
        } else {
            FileIconHelper.setSmallFileIcon(url, imageView, false);
        }

        // The last row gets GONE and every other row VISIBLE, so each bind sets the divider
        // explicitly.
        if (position == getCount() - 1) {
            holder.getView(R.id.viewDivider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewDivider).setVisibility(View.VISIBLE);
        }

    }
}
