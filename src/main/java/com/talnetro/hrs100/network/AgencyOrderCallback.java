/*
 * Handles the reply to the enable-business request that
 * InsuredOrderNetwork.enableBusinessAndCreateOrder sends. On success it opens the agency
 * create-order screen for the stored employee and business type; on failure it picks a reaction
 * from the server's errcode. EmployeeDetailClickListener also reads the stored activity and
 * employeeId when the user agrees to complete missing employee data.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseAgencyCreateOrderActivity;
import com.umeng.analytics.MobclickAgent;

class AgencyOrderCallback extends HttpRequestCallback {

    final InsuredOrderNetwork owner;
    final Activity activity;
    final int employeeId;
    final int businessType;

    /**
     * In the enableBusinessAndCreateOrder path the same Activity arrives as both context and
     * activity, which is what lets the later cast of context to Activity succeed.
     */
    AgencyOrderCallback(InsuredOrderNetwork owner, Context context, Activity activity, int employeeId, int businessType) {
        super(context);
        this.owner = owner;
        this.activity = activity;
        this.employeeId = employeeId;
        this.businessType = businessType;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        /*跳转到创建订单界面*/
        EnterpriseAgencyCreateOrderActivity.start(activity, employeeId, businessType);
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        /*失败请求*/
        if (dtoResult != null) {
            /*账号失效，跳转到登录界面*/
            if (dtoResult.errcode.equals("1") || dtoResult.errcode.equals("9")){
                // Codes 1 and 9 are treated as an expired login: the personal token is cleared,
                // ManagerMainActivity is stored as LoginActivity's pendingIntent, and login opens
                // with needJump set.
                DialogUtils2.showLongToast(context, "登录已失效，请重新登录");
                BaseApplication.setPersonalToken(null);
                LoginActivity.pendingIntent = new Intent(context, ManagerMainActivity.class);
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("needJump", true));
                /*结束当前activity*/
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    // Reached when context is not an Activity and finishing fails; the error is
                    // logged and reported to analytics instead of crashing.
                    MLog.e("HttpRequestCallBack", "request onFailureResult" + e.toString());
                    MobclickAgent.reportError(context, "TAG=" + InsuredOrderNetwork.TAG + " onFailureResult " + e);
                }
            } else if (dtoResult.errcode.equals("100")){
                DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
            }else if (dtoResult.errcode.equals("26")) {
                /*员工信息不全，跳转到员工详情进行完善*/
                MLog.i("AgencySelectInsuredActivity", " onFailureResult dtoResult = " + dtoResult.errmsg);
                // Full-width and ASCII commas both become line breaks, so an errmsg of "a，b,c"
                // lists a, b and c on separate lines in the dialog.
                String msg = dtoResult.errmsg.replace("，", "\n").replace(",", "\n");
                DialogUtils2.showMessageDialog(context, "员工信息未完善","您要缴纳的业务要求填写如下资料：\n"+msg+"\n是否立即完善？", "立即完善", "以后再说", new EmployeeDetailClickListener(this), null);
            } else {
                /*提示失败原因*/
                DialogUtils2.showLongToast(context, dtoResult.errmsg);
            }
        } else {
            // A null result gets the same server-busy toast as errcode 100.
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
        }
    }
}
