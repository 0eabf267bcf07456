/*
 * Loads the visibility settings for the authority screen, keeps them on the activity as showItem,
 * and copies each flag onto its control. Three toggles take seeAddressBook, seePersonnelRecord and
 * seeAnnouncement. Nine checkboxes take the seeABook_ fields, one checkbox per field.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseShowItem;
import com.talnetro.hrs100.dto.DtoResult;

class ShowItemLoadCallback extends HttpRequestCallback<DtoEnterpriseShowItem> {
    final EnterpriseAuthoritySettingActivity activity;

    ShowItemLoadCallback(EnterpriseAuthoritySettingActivity enterpriseauthoritysettingactivity, Context context) {
        super(context);
        activity = enterpriseauthoritysettingactivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        // The payload is stored first, even when null. With a null payload no control is touched,
        // and each keeps its current state.
        activity.showItem = (DtoEnterpriseShowItem) dtoresult.dataObject;
        if (activity.showItem != null) {
            // Each flag maps one to one: true checks the control and false unchecks it. Every
            // control therefore shows the server value rather than its layout default.
            if (activity.showItem.seeAddressBook) {
                // Android calls a button's OnCheckedChangeListener when setChecked changes its
                // state, so any listener attached to this toggle runs here as well.
                activity.employeeContactToggle.setChecked(true);
            }
            else {
                activity.employeeContactToggle.setChecked(false);
            }
            if (activity.showItem.seePersonnelRecord) {
                activity.personnelRecordsToggle.setChecked(true);
            }
            else {
                activity.personnelRecordsToggle.setChecked(false);
            }
            if (activity.showItem.seeAnnouncement) {
                activity.enterpriseNoticeToggle.setChecked(true);
            }
            else {
                activity.enterpriseNoticeToggle.setChecked(false);
            }
            // From here on each seeABook_ flag drives one checkbox. Note that seeABook_mobile maps
            // to phoneCheck and seeABook_job maps to positionCheck.
            if (activity.showItem.seeABook_mobile) {
                activity.phoneCheck.setChecked(true);
            }
            else {
                activity.phoneCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_tel) {
                activity.telCheck.setChecked(true);
            }
            else {
                activity.telCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_qq) {
                activity.qqCheck.setChecked(true);
            }
            else {
                activity.qqCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_wechat) {
                activity.wechatCheck.setChecked(true);
            }
            else {
                activity.wechatCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_email) {
                activity.emailCheck.setChecked(true);
            }
            else {
                activity.emailCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_address) {
                activity.addressCheck.setChecked(true);
            }
            else {
                activity.addressCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_department) {
                activity.departmentCheck.setChecked(true);
            }
            else {
                activity.departmentCheck.setChecked(false);
            }
            if (activity.showItem.seeABook_job) {
                activity.positionCheck.setChecked(true);
            }
            else {
                activity.positionCheck.setChecked(false);
            }
        }
    }
}
