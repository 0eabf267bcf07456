/*
 * Opens the detail screen for a tapped announcement, passing the item's id to
 * EnterpriseNoticeDetailActivity.open.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEnterpriseAnnouncement;

/**
 * 通知列表事件
 */
class NoticeListItemClickListener implements AdapterView.OnItemClickListener {

    final EnterpriseNoticeListActivity activity;

    NoticeListItemClickListener(EnterpriseNoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions are offset by one from noticeList: with 3 notices, positions 1 to 3
        // map to indices 0 to 2, while positions 0 and 4 are ignored.
        if (position != 0 && position != activity.noticeList.size() + 1) {
            EntityEnterpriseAnnouncement item = (EntityEnterpriseAnnouncement) activity.noticeList.get(position - 1);
            EnterpriseNoticeDetailActivity.open(BaseActivity.context, item.id);
        }
    }
}
