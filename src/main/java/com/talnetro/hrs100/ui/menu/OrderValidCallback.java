/*
 * Handles the valid-order response for a menu entry: if an order item with a positive id comes
 * back, it opens the service record using the type from the menu's parsed params. Failure handling
 * is left to HttpRequestCallback.
 */
package com.talnetro.hrs100.ui.menu;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoValidOrder;
import com.talnetro.hrs100.entity.EntityValidOrder;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;

/**
 * 校验拿到的订单ID.
 */
class OrderValidCallback extends HttpRequestCallback<DtoValidOrder> {

    private final MenuActionHelper menuHandler;
    private final EntityParams params;
    OrderValidCallback(MenuActionHelper menuHandler, Context context, EntityParams params) {
        super(context);
        this.menuHandler = menuHandler;
        this.params = params;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoValidOrder dtoValidOrder = (DtoValidOrder) dtoResult.dataObject;
        if (dtoValidOrder != null && dtoValidOrder.item != null) {
            EntityValidOrder item = dtoValidOrder.item;
            // An id of 0 or less, or a missing item, opens nothing.
            if (item.orderId > 0) {
                menuHandler.openServiceRecord(context, String.valueOf(item.orderId), this.params.type);
            }
        }
    }
}
