/*
 * Fills the register-person detail screen from the server response. The item is kept in the
 * activity's registerPerson field. Its name, identity card, household, city, scheme, base number,
 * hospitals, increase and decrease months and dates, and payment count are then written to text
 * views through TextViewHelper, with dates formatted by ServiceDateUtils. The business type
 * decides whether the household-city and hospital sections are visible.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.dto.DtoRegisterPersonDetail;
import com.talnetro.hrs100.dto.DtoResult;

class RegisterPersonDetailCallback extends HttpRequestCallback<DtoRegisterPersonDetail> {

    final TrusteeshipRegisterPersonDetailActivity activity;

    RegisterPersonDetailCallback(TrusteeshipRegisterPersonDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoRegisterPersonDetail dto = (DtoRegisterPersonDetail) result.dataObject;
        // When the payload or its item is null, nothing is stored and no view changes.
        if (dto != null && dto.item != null) {
            activity.registerPerson = dto.item;
            TextViewHelper.setText(activity.insuredNameText, activity.registerPerson.employeeName);
            TextViewHelper.setText(activity.insuredIdNumText, activity.registerPerson.identityCard);

            // Only BZ0008 shows the household-city and hospital layouts; any other business type
            // hides both.
            if (TextUtils.equals(activity.businessType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                activity.householdCityLayout.setVisibility(View.VISIBLE);
                activity.hospitalInfoLayout.setVisibility(View.VISIBLE);
            } else {
                activity.householdCityLayout.setVisibility(View.GONE);
                activity.hospitalInfoLayout.setVisibility(View.GONE);
            }
            // Joins the residence and the category name as residence(category); for example, A and
            // B give A(B).
            String household = activity.registerPerson.residence + "(" + activity.registerPerson.personalCategoryName + ")";
            TextViewHelper.setText(activity.householdCityText, household);
            String cityName = activity.registerPerson.cityName;
            // An isNew value of 1 appends 首次参保 in parentheses to the city name, and any other
            // value leaves the name unchanged.
            if (activity.registerPerson.isNew == 1) {
                cityName = cityName + "(首次参保)";
            }
            TextViewHelper.setText(activity.insuredCityText, cityName);
            TextViewHelper.setText(activity.schemeText, activity.registerPerson.schemeName);
            // The base number is formatted by NumberUtils.formatFloatNumber and turned into text
            // by concatenation with an empty string.
            TextViewHelper.setText(activity.baseNumberText, "" + NumberUtils.formatFloatNumber(activity.registerPerson.baseNumber));

            // An empty hospitals value hides the hospital section even for BZ0008. This check runs
            // after the visibility choice above, so it wins.
            if (TextUtils.isEmpty(activity.registerPerson.hospitals))
                activity.hospitalInfoLayout.setVisibility(View.GONE);
            TextViewHelper.setText(activity.hospitalText, activity.registerPerson.hospitals);

            // Month fields are formatted by getYearMonth and handling dates by getDate.
            TextViewHelper.setText(activity.increaseMonthText, ServiceDateUtils.getYearMonth(activity.registerPerson.increaseMonth));
            TextViewHelper.setText(activity.increaseHandleDateText, ServiceDateUtils.getDate(activity.registerPerson.increaseDate));
            TextViewHelper.setText(activity.increaseMonthText, ServiceDateUtils.getYearMonth(activity.registerPerson.increaseMonth));
            TextViewHelper.setText(activity.decreaseMonthText, ServiceDateUtils.getYearMonth(activity.registerPerson.attritionMonth));
            TextViewHelper.setText(activity.decreaseHandleDateText, ServiceDateUtils.getDate(activity.registerPerson.attritionDate));
            // paymentCnt is turned into text by concatenation with an empty string.
            TextViewHelper.setText(activity.paymentRecordCountText, "" + activity.registerPerson.paymentCnt);
        }
    }
}
