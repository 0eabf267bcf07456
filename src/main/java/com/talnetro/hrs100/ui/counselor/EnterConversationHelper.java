/*
 * Singleton that decides which chat screen to open for the logged-in user and starts it, or shows
 * a toast when it cannot. Both entry points read the cached user info and RongIM token, look up
 * the login code and org id for the member id, and then branch on static flags in BaseApplication.
 * With a valid token and member id, unreadMessageCount equal to 1 leads toward
 * ConversationRYActivity, and any other value leads toward ConversationActivity built from cached
 * XChat info. With no token or no positive member id, a token request starts and nothing opens.
 */
package com.talnetro.hrs100.ui.counselor;

import android.app.Activity;
import android.content.Intent;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.storage.XChatInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;

public class EnterConversationHelper {
    /**
     * Created lazily by getInstance; the synchronized getter stops two threads from each building
     * one.
     */
    private static EnterConversationHelper instance;
    /**
     * Public static tag string, assigned in the static initializer below and not changed elsewhere
     * in this class.
     */
    public static String pageTag;

    static {
        EnterConversationHelper.pageTag = "EnterConversationPage";
    }

    private EnterConversationHelper() {
    }

    public static synchronized EnterConversationHelper getInstance() {
        if (EnterConversationHelper.instance == null) {
            EnterConversationHelper.instance = new EnterConversationHelper();
        }
        return EnterConversationHelper.instance;
    }

    /**
     * Opens a conversation with no custom transition; the decision matches
     * startConversationWithAnimation branch for branch.
     */
    public void startConversation(final Activity activity) {
        final EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        final DtoRYToken ryToken = RYTokenCache.getInstance().getRYToken();
        // Without cached user info no member id can be read, so it shows a toast and returns
        // before anything else.
        if (userInfo == null) {
            DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u767b\u5f55\u83b7\u53d6\u6b63\u786e\u4fe1\u606f");
            return;
        }
        final long userMemberId = userInfo.userMemberId;
        // The login code and org id are looked up before the branch because both paths need them:
        // the code goes into the intent as IdentityType, and both go into the token request.
        final int loginCode = UserAccountManager.getInstance().getLoginCode(userMemberId);
        final int loginOrgId = UserAccountManager.getInstance().getLoginOrgId(userMemberId);
        // A token alone is not enough; a member id of 0 or below also falls through to the token
        // request at the bottom.
        if (ryToken != null && userInfo.userMemberId > 0L) {
            // BaseApplication.unreadMessageCount equal to 1 selects the ConversationRYActivity
            // path; any other value, including 0, selects ConversationActivity.
            if (BaseApplication.unreadMessageCount == 1) {
                final String value = String.valueOf(userMemberId);
                // The RongIM target is the token's rc_ManagerId and the user is the member id,
                // both passed as strings; the screen opens only while
                // BaseApplication.isPushEnabled is true.
                final String value2 = String.valueOf(ryToken.rc_ManagerId);
                if (BaseApplication.isPushEnabled) {
                    activity.startActivity(new Intent(activity, ConversationRYActivity.class).putExtra("targetId", value2).putExtra("userId", value).putExtra("IdentityType", loginCode));
                } else {
                    DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u767b\u5f55\u83b7\u53d6\u6b63\u786e\u4fe1\u606f");
                }
            } else {
                final EntityXChatInfo xChatInfo = XChatInfoCache.getInstance().getXChatInfo();
                // ConversationActivity opens only while BaseApplication.isTokenRefreshing is true
                // and XChat info is cached; its chat id is the token's newImGroupId.
                if (BaseApplication.isTokenRefreshing) {
                    if (xChatInfo != null) {
                        activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("user", xChatInfo.username).putExtra("chatId", ryToken.newImGroupId).putExtra("IdentityType", loginCode));
                    } else {
                        DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u767b\u5f55\u83b7\u53d6\u6b63\u786e\u4fe1\u606f");
                    }
                } else {
                    DialogUtils2.showShortToast(activity, "\u6b63\u5728\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }
        } else {
            // Starts a token request and shows a wait toast; this call opens no screen, so the
            // user has to try again.
            UserAccountManager.getInstance()
                    .requestRongToken(userInfo.userMemberId, loginCode, loginOrgId);
            DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    /**
     * Same decision as startConversation, but the intent also carries needAnimation set to b, and
     * the new screen uses a custom enter animation.
     */
    public void startConversationWithAnimation(final Activity activity,
            final boolean b) {
        final EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        final DtoRYToken ryToken = RYTokenCache.getInstance().getRYToken();
        if (userInfo == null) {
            DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u767b\u5f55\u83b7\u53d6\u6b63\u786e\u4fe1\u606f");
            return;
        }
        final long userMemberId = userInfo.userMemberId;
        final int loginCode = UserAccountManager.getInstance().getLoginCode(userMemberId);
        final int loginOrgId = UserAccountManager.getInstance().getLoginOrgId(userMemberId);
        if (ryToken != null && userInfo.userMemberId > 0L) {
            if (BaseApplication.unreadMessageCount == 1) {
                final String value = String.valueOf(userMemberId);
                final String value2 = String.valueOf(ryToken.rc_ManagerId);
                if (BaseApplication.isPushEnabled) {
                    activity.startActivity(new Intent(activity, ConversationRYActivity.class).putExtra("targetId", value2).putExtra("userId", value).putExtra("IdentityType", loginCode).putExtra("needAnimation", b));
                    // overridePendingTransition must run right after startActivity to apply
                    // anim_bottom_in to the new screen and anim_null to this one.
                    activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_null);
                } else {
                    DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u767b\u5f55\u83b7\u53d6\u6b63\u786e\u4fe1\u606f");
                }
            } else {
                final EntityXChatInfo xChatInfo = XChatInfoCache.getInstance().getXChatInfo();
                if (BaseApplication.isTokenRefreshing) {
                    if (xChatInfo != null) {
                        activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("user", xChatInfo.username).putExtra("chatId", ryToken.newImGroupId).putExtra("IdentityType", loginCode).putExtra("needAnimation", b));
                        // Same transition pairing as the RY branch, again placed directly after
                        // startActivity.
                        activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_null);
                    } else {
                        DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u767b\u5f55\u83b7\u53d6\u6b63\u786e\u4fe1\u606f");
                    }
                } else {
                    DialogUtils2.showShortToast(activity, "\u6b63\u5728\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }
        } else {
            UserAccountManager.getInstance()
                    .requestRongToken(userInfo.userMemberId, loginCode, loginOrgId);
            DialogUtils2.showShortToast(activity, "\u6570\u636e\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }
}
