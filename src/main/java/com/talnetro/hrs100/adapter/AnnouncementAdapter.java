/*
 * Fills announcement rows for an MAdapter-based list: convert receives each item, casts it, and
 * hands it to bindAnnouncement. That method writes the title, the content, the creation date
 * formatted by ServiceDateUtils.getDate, and the creator into the row's views.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityEnterpriseAnnouncement;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class AnnouncementAdapter extends MAdapter {

    public AnnouncementAdapter(AbsListView absListView, Collection collection, int layout) {
        super(absListView,collection,layout);
    }

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isScrolling, int position) {
        // The cast throws ClassCastException if the collection holds anything other than
        // EntityEnterpriseAnnouncement.
        EntityEnterpriseAnnouncement announcement = (EntityEnterpriseAnnouncement) item;
        bindAnnouncement(holder,announcement,isScrolling,position);

    }

    /**
     * Uses neither isScrolling nor position; every row is bound the same way.
     */
    public void bindAnnouncement(AdapterHolder holder, EntityEnterpriseAnnouncement announcement,
                            boolean isScrolling, int position){
        holder.setText(R.id.textAnnouncementTitle, announcement.title);
        holder.setText(R.id.textAnnouncementContent, announcement.content);
        holder.setText(R.id.textAnnouncementDate, ServiceDateUtils.getDate(announcement.createdate));
        holder.setText(R.id.textName,announcement.createby);
    }
}
