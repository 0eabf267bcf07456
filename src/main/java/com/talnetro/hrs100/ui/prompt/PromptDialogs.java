/*
 * Runs the startup prompt chain as a singleton: a version check, a password dialog, a
 * personal-info or admin permission check, and a red-package activity check. Each step is
 * asynchronous. The listeners and network callbacks in this package call back into this object to
 * start the next step, so the chain advances only when a dialog is closed or a reply arrives.
 * Fields such as passwordVisible, needResidenceInfo, needEmergencyInfo and updateType hold state
 * that these helpers share between steps.
 */
package com.talnetro.hrs100.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.AppUpdateChecker;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.storage.VersionCache;
import com.talnetro.hrs100.ui.activity.CustomMenuJumper;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

public class PromptDialogs {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PromptDialogs instance;

    public static PromptDialogs getInstance() {
        if (instance == null) {
            instance = new PromptDialogs();
        }
        return instance;
    }

    /**
     * 检查提示－顺序：版本更新提示 > 密码要求提示 > 补充基本资料提示 > 红包活动提示
     */
    public void checkPrompts(Context context, boolean isFromSplash) {
        checkVersionUpdate(isFromSplash); // 1、这里先检查版本更新，如果不显示，便执行接下来后续的提示
        // The later prompts start only if no checker was created (no cached version) or the
        // checker's dialogShowing flag is false after checkNeedUpdate.
        if (versionChecker == null || !versionChecker.dialogShowing) {
            checkUserPrompts(context, isFromSplash);
        }
    }

    /**
     * 检查顺序：密码要求提示 >  补充基本资料提示 > 红包活动提示
     */
    public void checkUserPrompts(Context context, boolean isFromSplash) {
        // The flag is cleared on entry, so the password dialog is offered at most once until the
        // flag is set again. While the flag is false, the dialog is skipped and the chain goes on
        // to the personal-info check (from splash) or the permission check (otherwise).
        if (BaseApplication.isNetworkAvailable) {
            BaseApplication.isNetworkAvailable = false;
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            // With no cached user, nothing more happens in this call: no dialog is shown and no
            // later check runs.
            if (userInfo != null) {
                // A default password gives a dialog with a close icon that back can dismiss.
                // Otherwise the dialog has no close icon and cannot be dismissed.
                if (userInfo.isDefultPwd) { // 1、检查需要设置密码的对话框
                    showPasswordDialog(context, true, isFromSplash);
                } else {
                    showPasswordDialog(context, false, isFromSplash);
                }
            }
        } else {
            if (isFromSplash) {
                checkPersonalInfo(context, isFromSplash); // 来自开机界面的检测
            } else {
                checkAdminJurisdiction(context, isFromSplash); // 权限检测
            }
        }
    }

    /**
     * 1、检查权限对话框是否显示
     */
    final void checkAdminJurisdiction(final Context context, final boolean isFromSplash) {
        // The reply goes to JurisdictionCallback, which either continues to the red-package check
        // or opens the no-permission screen.
        int orgId = UserAccountManager.getInstance().getCurrentLoginOrgId();
        EnterpriseNetwork.getInstance().getAdminJurisdictionMenu(orgId, new JurisdictionCallback(this, context, isFromSplash));
    }

    /**
     * The last update checker created. It stays null until a cached version exists, and
     * checkPrompts reads its dialogShowing flag.
     */
    private AppUpdateChecker versionChecker;

    /**
     * 2、检查版本更新
     */
    private void checkVersionUpdate(boolean isFromSplash) {
        EntityVersion version = VersionCache.getInstance().getVersion();
        if (version != null) {
            // The checker is built on the static ManagerMainActivity instance, not on the caller's
            // context.
            versionChecker = new AppUpdateChecker(ManagerMainActivity.managerMainActivity, version);
            versionChecker.checkNeedUpdate();
        }
    }

    /**
     * True means the password input is masked. PasswordVisibilityListener reads and flips it.
     */
    boolean passwordVisible;

    /**
     * 4、展示设置密码对话框
     */
    private void showPasswordDialog(Context context, final boolean changeNoPwdTag, final boolean isFromSplash) {
        try {
            // Reset so that the visibility toggle of each new dialog starts from the masked state.
            passwordVisible = true;
            View view;
            Dialog dialog;
            LayoutInflater inflater = LayoutInflater.from(context);
            dialog = new Dialog(context, R.style.full_screem_dialog3);
            view = inflater.inflate(R.layout.dialog_message_pwd_setting, null);
            ImageView closeImage = view.findViewById(R.id.imageClose);
            TextView textNoPwdTag = view.findViewById(R.id.textNoPwdTag);
            TextView textHavePwdTag = view.findViewById(R.id.textHavePwdTag);
            TextView textPwdError = view.findViewById(R.id.textTips);
            EditText editPassword = view.findViewById(R.id.editPassword);
            Button btnSure = view.findViewById(R.id.btnSure);
            ImageView btnVisiblePassword = view.findViewById(R.id.btnVisiblePassword);

            if (changeNoPwdTag) { // 是否第一次设置密码标志
                closeImage.setVisibility(View.VISIBLE);
                textHavePwdTag.setVisibility(View.VISIBLE);
                textNoPwdTag.setVisibility(View.GONE);
            } else {
                closeImage.setVisibility(View.GONE);
                textHavePwdTag.setVisibility(View.GONE);
                textNoPwdTag.setVisibility(View.VISIBLE);
            }

            btnVisiblePassword.setOnClickListener(new PasswordVisibilityListener(this, btnVisiblePassword, editPassword));

            closeImage.setOnClickListener(new DialogCancelListener(this, dialog, isFromSplash, context));

            editPassword.addTextChangedListener(new PasswordTextWatcher(editPassword, btnSure, context));

            btnSure.setOnClickListener(new PasswordSubmitListener(this, editPassword, context, dialog, isFromSplash, textPwdError));

            dialog.setTitle(null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false); // 点击外部不消失
            // Back dismisses the dialog only when changeNoPwdTag is true, the same case that shows
            // the close icon. Otherwise the only way out is a successful submit.
            dialog.setCancelable(changeNoPwdTag); // 点击退出消失
            dialog.show();
        } catch (Exception e) {
            MLog.e("showPasswordDialog", "showPasswordDialog" + e.toString());
        }
    }

    /**
     * 5、检查是否需要完善基本资料
     */
    final void checkPersonalInfo(Context context, final boolean isFromSplash) {
        // The reply goes to PersonalInfoCallback, which either shows the complete-info dialog or
        // goes on to the red-package check.
        GeneralNetwork.getTimestamp().getRechargeInfo(new PersonalInfoCallback(this, context, isFromSplash));
    }

    /**
     * Set by PersonalInfoCallback before it calls showCompletedInfoDialog, which also receives
     * them as parameters.
     */
    boolean needResidenceInfo, needEmergencyInfo;

    /**
     * 6、显示完善基本资料的对话框
     */
    final void showCompletedInfoDialog(Context context, boolean needResidenceInfo, boolean needEmergencyInfo, final boolean isFromSplash) {
        try {
            View view;
            Dialog dialog;
            LayoutInflater inflater = LayoutInflater.from(context);
            dialog = new Dialog(context, R.style.full_screem_dialog3);
            view = inflater.inflate(R.layout.dialog_completed_info_tips, null);
            RelativeLayout relativeUpdateAddress = view.findViewById(R.id.relativeUpdateAddress);
            RelativeLayout relativeUpdatePhone = view.findViewById(R.id.relativeUpdatePhone);
            ImageView imageClose = view.findViewById(R.id.imageClose);
            View viewCenter = view.findViewById(R.id.viewCenter);

            // Example: when both are true, both rows and the centre view are shown. When only one
            // is true, that row shows alone and the centre view is hidden.
            if (needResidenceInfo && needEmergencyInfo) {
                viewCenter.setVisibility(View.VISIBLE);
                relativeUpdateAddress.setVisibility(View.VISIBLE);
                relativeUpdatePhone.setVisibility(View.VISIBLE);
            } else {
                viewCenter.setVisibility(View.GONE);
                if (needResidenceInfo) {
                    relativeUpdateAddress.setVisibility(View.VISIBLE);
                } else {
                    relativeUpdateAddress.setVisibility(View.GONE);
                }
                if (needEmergencyInfo) {
                    relativeUpdatePhone.setVisibility(View.VISIBLE);
                } else {
                    relativeUpdatePhone.setVisibility(View.GONE);
                }
            }

            // Only the close icon continues the prompt chain. The two rows open the editor and
            // cancel the dialog without running further checks.
            imageClose.setOnClickListener(new CancelLogoutListener(this, dialog, context, isFromSplash));
            relativeUpdateAddress.setOnClickListener(new OpenAddressEditListener(context, dialog));
            relativeUpdatePhone.setOnClickListener(new OpenEmergencyEditListener(context, dialog));

            dialog.setTitle(null);
            dialog.setContentView(view);
            dialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
    }

    /**
     * Read by RedPackageCallback when its reply arrives, so a later call made before then changes
     * the value that callback sees.
     */
    int updateType;

    /**
     * 7、检查红包活动
     */
    public void checkRedPackageBanner(final Context context, final boolean isFromSplash) {
        if (isFromSplash) {
            updateType = 1; // 开屏页面显示
        } else {
            updateType = 3; // 主页来显示
        }

        ConstantTokenType tokenType = CustomMenuJumper.getInstance().getTokenType();
        int currentOrgId = UserAccountManager.getInstance().getCurrentLoginOrgId();

        PromotionNetwork.getTimestamp().getAppHomeActivityList(tokenType, currentOrgId, new RedPackageCallback(this, context));
    }

    /**
     * Public, and replaced on each call to showLoginWaitDialog.
     */
    public Dialog loginDialog; // 登录等待对话框

    /**
     * 【等待】显示登录等待对话框
     */
    public void showLoginWaitDialog(Context context, String dialogHttpMessage) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Each call creates a new dialog without closing any earlier one.
            loginDialog = new Dialog(context, R.style.full_screem_dialog3);
            View view = inflater.inflate(R.layout.dialog_login_wait, null);
            TextView textView = view.findViewById(R.id.textContent);
            textView.setText(dialogHttpMessage);
            loginDialog.setTitle(null);
            loginDialog.setContentView(view);
            loginDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showLoginDialog" + e.toString());
        }
    }

}
