/*
 * Singleton that turns a menu entry into a share flow. jump first runs checkPersonalNameSet and
 * only then calls jumpToDetail. jumpToDetail parses the menu id and requests the bargain activity
 * with the user's token type and login org id, and GeneralizeCallback shows the share dialog from
 * the reply. The name check reads cached user info and the login code; when it blocks, the
 * dialog's set button opens the name editor and hands over the same menu.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.dialog.DialogUtils2;

public class CustomMenuJumper {
    private static CustomMenuJumper instance;

    /**
     * The instance is created on first call and reused by every later call.
     */
    public static CustomMenuJumper getInstance() {
        if (instance == null) {
            instance = new CustomMenuJumper();
        }
        return instance;
    }

    /**
     * 获取tokenType
     *
     * @return 返回用户类型
     */
    public ConstantTokenType getTokenType() {
        ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;
        EntityUserInfo entityUserInfo = UserInfoCache.getInstance().getUserInfo();
        if (entityUserInfo != null) {
            // Login code 3 gives the enterprise token; codes 1, 2 and any other value give the
            // personal token, and no cached user also gives the personal token.
            switch (UserAccountManager.getInstance().getLoginCode(entityUserInfo.userMemberId)) {
                case 1:
                case 2:
                    tokenType = ConstantTokenType.PERSONAL_TOKEN;
                    break;

                case 3:
                    tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
                    break;

                default:
                    tokenType = ConstantTokenType.PERSONAL_TOKEN;
                    break;
            }
        }
        return tokenType;
    }

    /**
     * 落地页详情
     *
     * @param context    上下文
     * @param entityMenu 菜单字段
     */
    public void jump(Context context, final EntityMenu entityMenu) {
        if (checkPersonalNameSet(context, entityMenu)) {
            jumpToDetail(context, entityMenu);
        }
    }

    /**
     * 请求活动详情并弹出分享
     *
     * @param context    上下文
     * @param entityMenu 对象
     */
    public void jumpToDetail(Context context, final EntityMenu entityMenu) {
        long activityId = 0;
        try {
            // A null or non-numeric id is caught and logged, activityId stays 0, and the request
            // is still sent with 0.
            activityId = Long.parseLong(entityMenu.id);
        } catch (Exception e) {
            MLog.e("CustomMenuUtils", "detachJump" + e.toString());
        }
        // The org id is looked up for the cached member id and sent alongside the activity id.
        int topOrgId = UserAccountManager.getInstance().getLoginOrgId(UserInfoCache.getInstance().getUserMemberId());
        PromotionNetwork.getTimestamp().getBargainActivity(getTokenType(), activityId, topOrgId, new GeneralizeCallback(CustomMenuJumper.this, context));
    }

    /**
     * @param context    上下文
     * @param entityMenu 菜单对象
     * @return 返回真假，是否设置姓名
     */
    private boolean checkPersonalNameSet(Context context, final EntityMenu entityMenu) {
        boolean flag = true;
        EntityUserInfo entityUserInfo = UserInfoCache.getInstance().getUserInfo();
        // Taken together, the clauses require a cached user whose personalName is empty and whose
        // login code is 1. With no cached user the check passes and the jump goes ahead.
        if ((entityUserInfo == null || TextUtils.isEmpty(entityUserInfo.personalName)) && (entityUserInfo != null && UserAccountManager.getInstance().getLoginCode(entityUserInfo.userMemberId) == 1)) {
            DialogUtils2.showMessageDialog(context, "提示", "您好，为了让好友更容易识别您，分享活动需要先填写您的姓名。\n点击设置姓名", "设置", "取消", new PersonalNameSetClickListener(CustomMenuJumper.this, context, entityMenu), new NameDialogCancelListener(CustomMenuJumper.this));
            // Returning false makes jump skip jumpToDetail, and the menu goes to
            // PersonalNameSetClickListener instead.
            flag = false;
        }
        return flag;
    }
}
