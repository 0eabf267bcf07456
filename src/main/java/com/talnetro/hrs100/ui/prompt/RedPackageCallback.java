/*
 * Handles the home activity list reply, the last step of the prompt chain. Only the first activity
 * is checked against the stored display records for the current updateType. If it should show, a
 * record of today, its ID and the user id is saved, and the activity screen opens with the whole
 * list. A missing or empty list, and any failure, end the chain silently.
 */
package com.talnetro.hrs100.ui.prompt;

import android.content.Context;
import android.content.Intent;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoRedPackageBanner;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityActivityDateAndId;
import com.talnetro.hrs100.entity.EntityRedPackageBanner;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.activity.ActivityDateAndIdManager;
import com.talnetro.hrs100.ui.activity.ActivityFromSkyActivity;

import java.io.Serializable;
import java.util.List;

class RedPackageCallback extends HttpRequestCallback<DtoRedPackageBanner> {
    final PromptDialogs dialogs;
    RedPackageCallback(PromptDialogs dialogs, Context context) { super(context); this.dialogs = dialogs; }
    @Override public void onSuccessResult(DtoResult result) {
        DtoRedPackageBanner dataObject = (DtoRedPackageBanner) result.dataObject;
        if (dataObject != null && !ListUtils.isEmpty(dataObject.activityList)) {
            List<EntityRedPackageBanner> list = dataObject.activityList;

            // Example: if three activities come back, only the first one's ID decides whether
            // anything is shown, but all three are passed to the screen.
            EntityRedPackageBanner entity = list.get(0);
            // 检查该活动是否需要显示
            boolean shouldShow = ActivityDateAndIdManager.getInstance().shouldShow(
                    dialogs.updateType, entity.ID);
            if (shouldShow) {
                long userId = UserInfoCache.getInstance().getUserMemberId();
                EntityActivityDateAndId updateEntity = new EntityActivityDateAndId(dialogs.updateType, DateUtils.getDay(), entity.ID, userId);
                // The record is saved before the screen opens and uses the same updateType and ID
                // that the shouldShow check used.
                ActivityDateAndIdManager.getInstance().saveActivityDate(updateEntity);

                context.startActivity(new Intent(context, ActivityFromSkyActivity.class)
                                .putExtra("entity1", (Serializable) list));
            }
        } else {
            // This goes to the empty onFailureResult, so nothing happens.
            onFailureResult(result);
        }
    }

    @Override public void onFailureResult(DtoResult model) {
        // 失败时不做处理
    }
}
