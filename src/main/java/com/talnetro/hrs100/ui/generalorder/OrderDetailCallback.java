/*
 * Fills the order detail screen from a successful detail reply. It stores the order on the
 * controller, then sets the title, status badge, name, description, date, pay and cancel panels,
 * and the logo. A reply with no payload or no item changes nothing.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderDetail;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.squareup.picasso.Picasso;

class OrderDetailCallback extends HttpRequestCallback<DtoGeneralOrderDetail> {
    final GeneralOrderDetailController controller;

    OrderDetailCallback(GeneralOrderDetailController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoGeneralOrderDetail> result) {
        DtoGeneralOrderDetail dto = result.dataObject;
        if (dto != null && dto.item != null) {
            // Stored before any view is touched, so the controller's other methods see the new
            // order.
            controller.orderDetail = dto.item;
            controller.activity.orderNoText.setText(controller.orderDetail.orderNo);
            // Parent type ids 9 and 18 get the consultation title here, and below they get the
            // fixed no-order icon instead of a loaded logo.
            if (controller.orderDetail.parentTypeId == 9 || controller.orderDetail.parentTypeId == 18) {
                controller.activity.titleBar.setTitleText("咨询详情");
            } else {
                controller.activity.titleBar.setTitleText("订单详情");
            }
            // Enterprise tokens get the dot-style status background and every other token the
            // plain one. The status text is set the same way for both.
            if (controller.activity.tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                StatusViewStyler.setStatusCodeDotBackground(controller.orderDetail.orderStatus, controller.activity.statusText);
            } else {
                StatusViewStyler.setStatusCodeBackground(controller.orderDetail.orderStatus, controller.activity.statusText);
            }
            StatusViewStyler.setStatusCodeText(controller.orderDetail.orderStatus, controller.activity.statusText, controller.orderDetail.statusName);
            controller.activity.outerNameText.setText(controller.orderDetail.outerName);
            controller.activity.orderDescText.setText(controller.orderDetail.orderDesc);
            controller.activity.createdDateText.setText(controller.orderDetail.createdDate);
            // The pay panel shows only for status "1" and the cancel panel only for "2" or "3", so
            // no status shows both.
            if (TextUtils.equals(controller.orderDetail.orderStatus, "1")) {
                controller.activity.payLayout.setVisibility(View.VISIBLE);
            } else {
                controller.activity.payLayout.setVisibility(View.GONE);
            }
            if (TextUtils.equals(controller.orderDetail.orderStatus, "2")
                    || TextUtils.equals(controller.orderDetail.orderStatus, "3")) {
                controller.activity.cancelLayout.setVisibility(View.VISIBLE);
            } else {
                controller.activity.cancelLayout.setVisibility(View.GONE);
            }
            if (controller.orderDetail.parentTypeId == 9 || controller.orderDetail.parentTypeId == 18) {
                controller.activity.logoImage.setImageResource(R.drawable.ic_order_non);
            } else {
                if (!TextUtils.isEmpty(controller.orderDetail.logo)) {
                    // The employee token is appended to the logo URL whatever the token type. A
                    // failed load falls back to the default logo, and an empty logo loads that
                    // default directly.
                    String url = BaseApplication.appendToEmployeeToken(controller.orderDetail.logo);
                    Picasso.with(context).load(url).error(R.drawable.ic_default_order_logo).into(controller.activity.logoImage);
                } else {
                    Picasso.with(context).load(R.drawable.ic_default_order_logo).into(controller.activity.logoImage);
                }
            }
        }
    }
}
