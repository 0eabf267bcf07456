/*
 * Turns menu entries into navigation. It reads the current token type from UserAccountManager and
 * asks OrderNetwork for a valid order id. The callback then calls openServiceRecord, which maps a
 * type string (empty, enterprise or employee) to the matching token type for the service-record
 * page. Download entries skip the order check and open the download page directly.
 */
package com.talnetro.hrs100.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.dialog.CustomMenuUtils;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;

/**
 * 菜单的点击动作.
 */
public class MenuActionHelper {

    /**
     * Created lazily by getInstance; the helper holds no other state.
     */
    private static MenuActionHelper instance;

    private MenuActionHelper() {
    }

    public static MenuActionHelper getInstance() {
        if (null == instance) {
            instance = new MenuActionHelper();
        }
        return instance;
    }

    /**
     * 打开菜单条目.
     */
    public void openMenuItem(Context context, EntityMenu entityMenu) {
        // The parsed params supply both the id sent for validation and the type string that
        // OrderValidCallback later passes to openServiceRecord.
        EntityParams entityParams = CustomMenuUtils.getInstance().parseParams(entityMenu.params);
        ConstantTokenType tokenType = UserAccountManager.getInstance().getTokenType();
        OrderNetwork.getTimestamp().getValidOrder(tokenType, String.valueOf(entityParams.id), new OrderValidCallback(this, context, entityParams));
    }

    /**
     * 打开服务订单页面.
     */
    public void openServiceOrder(Context context, String id) {
        ConstantTokenType tokenType = UserAccountManager.getInstance().getTokenType();
        String type;
        // Maps the token type to the string openServiceRecord expects; personal and any other
        // value give the empty string, which opens the record as personal.
        switch (tokenType) {
            case PERSONAL_TOKEN:
                type = "";
                break;
            case EMPLOYEE_TOKEN:
                type = "employee";
                break;
            case ENTERPRISE_TOKEN:
                type = "enterprise";
                break;
            default:
                type = "";
                break;
        }
        OrderNetwork.getTimestamp().getValidOrder(tokenType, id, new ServiceRecordCallback(this, context, type));
    }

    /**
     * 打开服务记录.
     */
    final boolean openServiceRecord(Context context, String orderId, String type) {
        // An empty type opens the record as personal; a string other than the three known ones
        // starts nothing, yet the method still returns true.
        if (TextUtils.isEmpty(type)) {
            // 个人
            context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("tokenType", ConstantTokenType.PERSONAL_TOKEN));
        } else if (TextUtils.equals(type, "enterprise")) {
            // enterprise 企业
            context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
        } else if (TextUtils.equals(type, "employee")) {
            // employee 员工
            context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("tokenType", ConstantTokenType.EMPLOYEE_TOKEN));
        }
        return true;
    }


    /**
     * 打开下载页面.
     */
    public void openDownloadPage(Context context, EntityMenu entityMenu) {
        ConstantTokenType tokenType = UserAccountManager.getInstance().getTokenType();
        // The url is passed twice and also supplies the file name; the three empty strings and
        // false are fixed for menu downloads.
        DownloadAndSeeDetailActivity.startWithJoinUrlFlag(
                context, entityMenu.url, entityMenu.url, FileSizeFormatter.getFileName(entityMenu.url), "", "", "", tokenType, false);
    }

}
