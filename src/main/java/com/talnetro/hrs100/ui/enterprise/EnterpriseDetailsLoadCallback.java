/*
 * Fills the enterprise details screen from a loaded detail record. It stores the record on the
 * activity, copies the text fields into their views, switches the status badge and action layouts
 * on the numeric state and builds the displayed address. A null record stops the method before any
 * view is touched, so the views keep their earlier content.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMyManageEnterpriseDetail;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityNewCity;

class EnterpriseDetailsLoadCallback extends HttpRequestCallback<DtoMyManageEnterpriseDetail> {
    final EnterpriseDetailsActivity activity;

    EnterpriseDetailsLoadCallback(EnterpriseDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult t) {
        // The record is kept on the activity rather than only in a local, so it stays reachable
        // after this callback returns.
        activity.enterpriseDetail = (DtoMyManageEnterpriseDetail) t.dataObject;
        if (activity.enterpriseDetail == null) {
            return;
        }
        activity.fullNameText.setText(activity.enterpriseDetail.orgFullName);
        activity.shortNameText.setText(activity.enterpriseDetail.orgShortName);
        activity.contactText.setText(activity.enterpriseDetail.contactTel);
        activity.userNameText.setText(activity.enterpriseDetail.contactPerson);
        activity.emailText.setText(activity.enterpriseDetail.email);

        // The badge is made visible before the switch; state 4 hides it again, and states other
        // than 1, 3 and 4 leave it visible with its previous text and leave every layout
        // untouched.
        activity.statusText.setVisibility(View.VISIBLE);
        switch (activity.enterpriseDetail.currentStates) {
            // State 3 uses the blue badge with the delete-or-update bar but no delete row; state 1
            // uses green with the add tips and invitation layouts; state 4 uses red, shows the
            // auditing layout with the server remark and both delete layouts.
            case 3:
                activity.statusText.setText("申请中");
                activity.statusText.setBackgroundResource(R.drawable.ic_status_blue);
                activity.auditingLayout.setVisibility(View.GONE);
                activity.addTipsLayout.setVisibility(View.GONE);
                activity.deleteOrUpdateLayout.setVisibility(View.VISIBLE);
                activity.deleteLayout.setVisibility(View.GONE);
                break;
            case 1:
                activity.statusText.setText("已加入");
                activity.statusText.setBackgroundResource(R.drawable.ic_status_green);
                activity.auditingLayout.setVisibility(View.GONE);
                activity.addTipsLayout.setVisibility(View.VISIBLE);
                activity.deleteOrUpdateLayout.setVisibility(View.GONE);
                activity.invitationLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.statusText.setText("申请失败");
                activity.statusText.setVisibility(View.GONE);
                activity.statusText.setBackgroundResource(R.drawable.ic_status_red);
                activity.auditingLayout.setVisibility(View.VISIBLE);
                activity.addTipsLayout.setVisibility(View.GONE);
                activity.resultTipsText.setText(activity.enterpriseDetail.remark);
                activity.deleteOrUpdateLayout.setVisibility(View.VISIBLE);
                activity.deleteLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        String addr;
        // A positive townID is looked up in the city table to prefix the street address, joined by
        // single spaces: first name, second name, town name, then companyAddress, or only the last
        // two names when the first name is empty. Zero or negative shows companyAddress alone.
        if (activity.enterpriseDetail.townID > 0) {
            EntityNewCity entityNewCity = activity.cityDao.queryCity(
                    activity.enterpriseDetail.townID, "");
            if (TextUtils.isEmpty(entityNewCity.FirstName)) {
                addr = entityNewCity.SecondName + " " + entityNewCity.Name + " " + activity.enterpriseDetail.companyAddress;
            } else {
                addr = entityNewCity.FirstName + " " + entityNewCity.SecondName + " " + entityNewCity.Name + " " + activity.enterpriseDetail.companyAddress;
            }
        } else {
            addr = activity.enterpriseDetail.companyAddress;
        }
        activity.addressText.setText(addr);
    }
}
