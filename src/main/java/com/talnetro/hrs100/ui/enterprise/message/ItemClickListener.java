/*
 * Opens the detail page for a tapped message row and shows that row as read right away.
 */
package com.talnetro.hrs100.ui.enterprise.message;

import com.talnetro.hrs100.base.BaseActivity;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final EnterpriseMessageActivity activity;

    ItemClickListener(EnterpriseMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
        // 排除列表的头部和底部视图
        if (position != 0 && position != activity.messages.size() + 1) {
            // Position 0 is the list header and position size + 1 is the footer, so the row index
            // is position minus one.
            com.talnetro.hrs100.entity.EntityMessage entity = activity.messages.get(position - 1);
            activity.startActivity(new android.content.Intent(BaseActivity.context, EnterpriseMessageDetailActivity.class).putExtra("msgId", entity.id));

            // Only the local flag changes here, so the row redraws as read without a reload;
            // MessageDetailCallback asks the server to mark it.
            if (!entity.isRead) {
                // 如果未读
                entity.isRead = true;
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
