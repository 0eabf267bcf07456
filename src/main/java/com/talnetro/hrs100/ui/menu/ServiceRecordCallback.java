/*
 * Handles the valid-order response started by openServiceOrder: for an item with a positive order
 * id it sets the static needRefresh flag of EnterpriseCounselorRecordFragment and opens the
 * service record with the type string mapped from the token type.
 */
package com.talnetro.hrs100.ui.menu;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoValidOrder;
import com.talnetro.hrs100.entity.EntityValidOrder;
import com.talnetro.hrs100.ui.enterprise.counselor.EnterpriseCounselorRecordFragment;

/**
 * 校验订单后打开服务记录.
 */
class ServiceRecordCallback extends HttpRequestCallback<DtoValidOrder> {

    private final MenuActionHelper menuHandler;
    /**
     * Despite its name this holds the type string (empty, employee or enterprise), not a
     * ConstantTokenType.
     */
    private final String tokenType;
    ServiceRecordCallback(MenuActionHelper menuHandler, Context context, String tokenType) {
        super(context);
        this.menuHandler = menuHandler;
        this.tokenType = tokenType;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoValidOrder dtoValidOrder = (DtoValidOrder) dtoResult.dataObject;
        if (dtoValidOrder != null && dtoValidOrder.item != null) {
            EntityValidOrder item = dtoValidOrder.item;
            if (item.orderId > 0) {
                // The flag is set before navigating and only when a record is actually opened.
                EnterpriseCounselorRecordFragment.needRefresh = true;
                menuHandler.openServiceRecord(context, String.valueOf(item.orderId), tokenType);
            }
        }
    }
}
