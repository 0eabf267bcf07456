/*
 * Opens ShareWebViewActivity for a tapped activity banner. The banner's ID, description URL and
 * title are packed into an EntityMenu passed under the extra key "entity1".
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityRedPackageBanner;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.dialog.CustomMenuUtils;

/**
 * 类描述：item 点击
 */

class ActivityCenterItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityCenterFragment fragment;

    ActivityCenterItemClickListener(ActivityCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and the other positions map to position - 1, so position 3 opens
        // entry 2; positions beyond the list size do nothing.
        if (position != 0 && position <= fragment.entityRedPackageBannerList.size()) {
            EntityRedPackageBanner banner = fragment.entityRedPackageBannerList.get(position - 1);
            EntityMenu menu = new EntityMenu();
            EntityParams params = new EntityParams(banner.ID, banner.descriptionUrl, banner.title);
            // params carries the EntityParams as JSON built by CustomMenuUtils, while id and name
            // repeat the banner's ID and title.
            menu.params = CustomMenuUtils.getInstance().toJson(params);
            menu.id = String.valueOf(banner.ID);
            menu.name = banner.title;
            fragment.startActivity(new Intent(BaseFragment.context, ShareWebViewActivity.class).putExtra("entity1", menu));
        }
    }
}
