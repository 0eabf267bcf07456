/*
 * Handles the reply to the add-order request sent by DialogHelper.submitAction. On success it
 * opens the detail screen of the new order, passing the order id and the token type. It then sets
 * static refresh flags on the record list and introduce screens so they reload.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoAddGeneralOrder;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrder;

class AddOrderCallback extends HttpRequestCallback<DtoAddGeneralOrder> {
    final DialogHelper owner;
    final ConstantTokenType tokenType;

    AddOrderCallback(DialogHelper owner, Context context, ConstantTokenType tokenType) {
        super(context);
        this.owner = owner;
        this.tokenType = tokenType;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoAddGeneralOrder> result) {
        DtoAddGeneralOrder dto = result.dataObject;
        // A reply with no payload ends here. No screen opens and neither refresh flag is set.
        if (dto == null) {
            return;
        }
        EntityGeneralOrder item = dto.item;
        // An empty or null order id also stops here, so the detail screen never opens with a blank
        // id.
        if (TextUtils.isEmpty(item.id)) {
            return;
        }
        context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                .putExtra("orderId", item.id)
                .putExtra("tokenType", tokenType)
        );
        // 通知更新列表
        GeneralServiceRecordListActivity.needRefresh = true;
        GeneralServiceIntroduceActivity.needRefresh = true;
    }
}
