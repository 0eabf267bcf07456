package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.enterprise.EnterpriseServiceWebFragment;

/**
 * 监听申请列表拒绝结果的回调
 */
class EnterpriseApplicationRejectResultCallback extends HttpRequestCallback {
    /**
     * Holds the adapter listener to reach its activity.
     */
    final EnterpriseApplicationAdapterListener application;

    EnterpriseApplicationRejectResultCallback(EnterpriseApplicationAdapterListener application, Context context) {
        super(context);
        this.application = application;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        application.activity.showShortToast("拒绝成功!");

        // applicationStatus and the static flags are set before onRefresh, so the refreshed list
        // already sees the rejection.
        application.activity.applicationStatus = 1;// 修改申请状态
        EnterpriseEmployeeManagementActivity.needReloadCount = true;// 获取员工管理数量
        EnterpriseEmployeeManagementFragment.needRefreshApplication = true;// 员工申请有更新
        EnterpriseServiceWebFragment.needRefresh = true;// 企业服务网页刷新
        application.activity.onRefresh();
    }
}
