/*
 * Routes a received push message to the screen it names, or reports that it could not. handleJump
 * checks the message and requires a cached user. It then maps the message's numeric identity to a
 * token type, parses its JSON params into the shared pushParams field, and dispatches on pmode and
 * url. Web messages open a web view, and native routes open detail, message, account or
 * conversation screens. Most native routes launch something only when pushParams holds a positive
 * id and the token type fits, yet still return true. The helper methods parse params, open an
 * information detail page, and decide whether the logged-in role matches the message's identity
 * and organisation.
 */
package com.talnetro.hrs100.receive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.google.gson.Gson;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.entity.custom_menu.EntityPushParams;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseOrderDetailsActivity;
import com.talnetro.hrs100.ui.enterprise.message.EnterpriseMessageDetailActivity;
import com.talnetro.hrs100.ui.enterprise.trusteeship.TrusteeshipAccountActivity;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;
import com.talnetro.hrs100.ui.information.InformationDetailActivity;
import com.talnetro.hrs100.ui.message.SystemMessageDetailsActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;

/**
 * 自定义菜单跳转
 */

public class CustomMenuJumper {

    /**
     * Lazily created single instance; the constructor is private, so getInstance is the only way
     * to get one.
     */
    private static CustomMenuJumper instance;
    /**
     * Params of the message being handled. handleJump overwrites this for each valid message that
     * has a cached user, and jumpToOrderDetail reads it, so that method depends on handleJump
     * having set it for the same message first.
     */
    private EntityPushParams pushParams;
    /**
     * Shared Gson used by parseParams. It is created in getInstance, and every instance comes from
     * getInstance, so it is set before any instance method can run.
     */
    private static Gson gson;

    private CustomMenuJumper() {

    }

    public static CustomMenuJumper getInstance() {
        if (instance == null)
            instance = new CustomMenuJumper();
        if (gson == null)
            gson = new Gson();
        return instance;
    }

    /**
     * Returns true when pmode and url form a known route. Returns false for an invalid message, a
     * missing cached user, or an unknown pmode or native url. True does not mean a screen opened:
     * url AccountRecord with identity 1 maps to PERSONAL_TOKEN, matches no enterprise case, starts
     * nothing and still returns true.
     */
    public boolean handleJump(Context context, EntityXGReceiveMessage receiveMessage) {
        MLog.i("CustomMenuUtils", "detachJump menu = " + receiveMessage.toString());
        boolean flag = true;
        if (isValidMessage(receiveMessage)) {
            // A missing cached user ends handling with false before any params are parsed.
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            if (userInfo == null) {
                return false;
            } else {
                ConstantTokenType tokenType;
                // Identity 1, 2 and 3 select the personal, employee and enterprise tokens; any
                // other value, such as 0 or 4, falls back to the personal token.
                switch (receiveMessage.identity) {
                    case 1://1个人
                        tokenType = ConstantTokenType.PERSONAL_TOKEN;
                        break;
                    case 2://2员工
                        tokenType = ConstantTokenType.EMPLOYEE_TOKEN;
                        break;
                    case 3://3企业
                        tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
                        break;
                    default:
                        tokenType = ConstantTokenType.PERSONAL_TOKEN;
                        break;
                }
                // pushParams is cleared when this message carries no params.
                if (!TextUtils.isEmpty(receiveMessage.params)) {
                    pushParams = parseParams(receiveMessage.params);
                } else {
                    pushParams = null;
                }
                // Only two pmode values are handled; any other pmode returns false.
                switch (receiveMessage.pmode) {
                    case "ShareWeb_Details":
                        // For web messages, url is the page address and name is the page title.
                        flag = openWebPage(context, receiveMessage);
                        break;
                    case "native":
                        // For native messages, url is a route key rather than an address.
                        switch (receiveMessage.url) {
                            case "Main_General_Business_Details":
                                flag = true;
                                // The id must convert through NumberUtils.formatStringToInt to a
                                // value above zero. This route then sends the id on as the
                                // original string, while the message routes send the converted
                                // int.
                                if (pushParams != null && NumberUtils.formatStringToInt(pushParams.id) > 0)
                                    context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                                            .putExtra("orderId", pushParams.id)
                                            .putExtra("tokenType", tokenType).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                break;
                            case "OnlineCounselor":
                                flag = true;
                                // The conversation starts only when the message's identity equals
                                // the login code stored for this member. It is started on
                                // BaseFragment.mActivity, not on the passed context.
                                int userLoginCode = UserAccountManager.getInstance().getLoginCode(userInfo.userMemberId);
                                if (receiveMessage.identity == userLoginCode) {
                                    EnterConversationHelper.getInstance().startConversation(BaseFragment.mActivity);
                                }
                                break;
                            case "sysMsgDetails":
                                flag = true;
                                if (pushParams != null && NumberUtils.formatStringToInt(pushParams.id) > 0) {
                                    // Enterprise messages open the enterprise message page with
                                    // only the id. Employee and personal messages share one page
                                    // and also carry the token type.
                                    switch (tokenType) {
                                        case ENTERPRISE_TOKEN:
                                            context.startActivity(new Intent(context, EnterpriseMessageDetailActivity.class)
                                                    .putExtra("msgId", NumberUtils.formatStringToInt(pushParams.id))
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                            break;
                                        case EMPLOYEE_TOKEN:
                                        case PERSONAL_TOKEN:
                                            context.startActivity(new Intent(context, SystemMessageDetailsActivity.class)
                                                    .putExtra("msgId", NumberUtils.formatStringToInt(pushParams.id))
                                                    .putExtra("tokenType", tokenType).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case "Si_OrderDetails":
                                flag = true;
                                // The third argument, 1, 2 or 3 for the Si, Af and It routes,
                                // becomes the identity argument of
                                // EnterpriseOrderDetailsActivity.start.
                                jumpToOrderDetail(context, tokenType, 1, receiveMessage);
                                break;
                            case "Af_OrderDetails":
                                flag = true;
                                jumpToOrderDetail(context, tokenType, 2, receiveMessage);
                                break;
                            case "It_OrderDetails":
                                flag = true;
                                jumpToOrderDetail(context, tokenType, 3, receiveMessage);
                                break;
                            case "TG_Si_OrderDetails":
                                flag = true;
                                // Opens the trusteeship account page with the BZ0008 business type
                                // name, only for enterprise users whose message carries a positive
                                // id.
                                if (pushParams != null && NumberUtils.formatStringToInt(pushParams.id) > 0) {
                                    EntityAgencyOrder entityAgencyOrder = new EntityAgencyOrder();
                                    entityAgencyOrder.orderId = NumberUtils.formatStringToInt(pushParams.id);
                                    switch (tokenType) {
                                        case ENTERPRISE_TOKEN:
                                            context.startActivity(new Intent(context, TrusteeshipAccountActivity.class)
                                                    .putExtra("businessTypeFlag", ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case "TG_Af_OrderDetails":
                                flag = true;
                                // Same as the TG_Si route, but with business type BZ0009.
                                if (pushParams != null && NumberUtils.formatStringToInt(pushParams.id) > 0) {
                                    EntityAgencyOrder entityAgencyOrder = new EntityAgencyOrder();
                                    entityAgencyOrder.orderId = NumberUtils.formatStringToInt(pushParams.id);
                                    switch (tokenType) {
                                        case ENTERPRISE_TOKEN:
                                            context.startActivity(new Intent(context, TrusteeshipAccountActivity.class)
                                                    .putExtra("businessTypeFlag", ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case "AccountRecord":
                                flag = true;
                                // Needs no params; only the enterprise token opens the account
                                // page.
                                switch (tokenType) {
                                    case ENTERPRISE_TOKEN:
                                        context.startActivity(new Intent(context, EnterpriseAccountActivity.class)
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                // An unknown native route key returns false.
                                flag = false;
                                break;
                        }
                        break;
                    default:
                        flag = false;
                        break;
                }
            }
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Opens the enterprise order detail only for the enterprise token with a positive id in
     * pushParams. Other token types and missing params do nothing.
     */
    private void jumpToOrderDetail(Context context, ConstantTokenType tokenType, int identity, EntityXGReceiveMessage receiveMessage) {
        if (pushParams != null && NumberUtils.formatStringToInt(pushParams.id) > 0) {
            EntityAgencyOrder entityAgencyOrder = new EntityAgencyOrder();
            entityAgencyOrder.orderId = NumberUtils.formatStringToInt(pushParams.id);
            switch (tokenType) {
                case ENTERPRISE_TOKEN:
                    EnterpriseOrderDetailsActivity.start(context, identity, entityAgencyOrder);
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * Returns true once the activity is started. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context, such as a receiver or the application, start it.
     */
    private boolean openWebPage(Context context, EntityXGReceiveMessage receiveMessage) {
        context.startActivity(new Intent(context, BaseWebViewActivity.class)
                .putExtra("url", receiveMessage.url).putExtra("title", receiveMessage.name)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * 判断消息是否有效
     */
    public static boolean isValidMessage(EntityXGReceiveMessage receiveMessage) {
        // Name, pmode and url must all be non-empty, so a message missing any one of them is
        // rejected whichever route it names.
        return receiveMessage != null && !TextUtils.isEmpty(receiveMessage.name)
                && !TextUtils.isEmpty(receiveMessage.pmode) && !TextUtils.isEmpty(receiveMessage.url);
    }

    /**
     * Returns null for null or empty text. When Gson finds no JSON value, for example whitespace
     * only, it returns null, and an empty EntityPushParams is returned instead so callers can read
     * its fields. Malformed JSON makes Gson throw, and nothing here catches it.
     */
    public EntityPushParams parseParams(String params) {
        EntityPushParams entityPushParams;
        if (TextUtils.isEmpty(params)) {
            entityPushParams = null;
        } else {
            entityPushParams = gson.fromJson(params, EntityPushParams.class);
            if (entityPushParams == null)
                entityPushParams = new EntityPushParams();
        }
        return entityPushParams;
    }

    /**
     * 打开消息对应的资讯详情
     */
    public void openInformationDetail(Context context, EntityXGReceiveMessage xgReceiveMessage) {
        // Nothing opens when params are empty or carry no url. The message title serves as both
        // page title and share title, and its content as the share description.
        EntityPushParams entityPushParams = parseParams(xgReceiveMessage.params);
        if (entityPushParams != null && !TextUtils.isEmpty(entityPushParams.url)) {
            context.startActivity(new Intent(context, InformationDetailActivity.class)
                    .putExtra("url", entityPushParams.url).putExtra("title", xgReceiveMessage.title)
                    .putExtra("shareTitle", xgReceiveMessage.title)
                    .putExtra("shareDesc", xgReceiveMessage.content)
                    .putExtra("shareLogo", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 判断当前登录信息与指定的身份是否相同
     *
     * @return true，不是指定身份， false：是指定身份
     */
    public boolean isRejectedForIdentity(Context context, EntityXGReceiveMessage entityXGReceiveMessage) {
        // Starts as rejected; only a matching identity can clear it.
        boolean flag = true;
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        int userLoginCode = UserAccountManager.getInstance().getLoginCode(userInfo.userMemberId);
        int loginOrgId = UserAccountManager.getInstance().getLoginOrgId(userInfo.userMemberId);
        if (entityXGReceiveMessage.identity != userLoginCode) {
            flag = true;
        } else if (entityXGReceiveMessage.identity == userLoginCode) {
            // Login code 1 passes on identity alone; other codes also need the message orgId to
            // equal the logged-in org id. Example: identity 3, login code 3, orgId 10 against
            // login org 12 stays rejected, while login org 10 is accepted.
            if (userLoginCode == 1 || entityXGReceiveMessage.orgId == loginOrgId) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 是否拦截
     *
     * @return true,拦截 false：不拦截
     */

    public boolean isBlockedForCurrentRole(EntityXGReceiveMessage entityXGReceiveMessage, boolean loginWhenReject) {
        // Makes the same decision as isRejectedForIdentity: true blocks the message and false lets
        // it through.
        boolean flag = true;
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        int userLoginCode = UserAccountManager.getInstance().getLoginCode(userInfo.userMemberId);
        int loginOrgId = UserAccountManager.getInstance().getLoginOrgId(userInfo.userMemberId);
        if (entityXGReceiveMessage.identity != userLoginCode) {
            flag = true;
        } else if (entityXGReceiveMessage.identity == userLoginCode) {
            if (userLoginCode == 1 || entityXGReceiveMessage.orgId == loginOrgId) {
                flag = false;
            }
        }
        return flag;
    }


}
