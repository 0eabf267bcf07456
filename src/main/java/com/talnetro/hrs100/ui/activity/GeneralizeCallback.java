/*
 * Receives the bargain-activity details requested by CustomMenuJumper.jumpToDetail. When the
 * payload is present, it opens the share dialog with its title, content, URL and icon, using
 * StoragePaths.imageDir as the image directory.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dto.DtoGeneralize;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dialog.ShareUtils;

/**
 * 类描述：活动详情返回
 */

class GeneralizeCallback extends HttpRequestCallback<DtoGeneralize> {

    final CustomMenuJumper jumper;

    GeneralizeCallback(CustomMenuJumper jumper, Context context) {
        super(context);
        this.jumper = jumper;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneralize dtoGeneralize = (DtoGeneralize) result.dataObject;
        // A null payload opens nothing, and no failure handling is added beyond the base callback.
        if (dtoGeneralize != null)
            ShareUtils.showShareDialogWithImageUrl(context
                    , dtoGeneralize.title
                    , dtoGeneralize.content
                    , StoragePaths.imageDir
                    , dtoGeneralize.url
                    , dtoGeneralize.icon
                    , 1);
    }
}
