/*
 * Handles the server reply after a chosen city is saved. On approval it hands the city back
 * through the choosing activity and, when the activity's cityType is 1, copies the city into one
 * of three shared city slots in BaseApplication, picked by businessTypeFlag. On refusal it shows a
 * toast asking the user to pick another city.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoCommon;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityNewCity;

/**
 * Holds the activity and city given at construction so that the later reply acts on the same
 * selection.
 */
class CityChooseSaveCallback extends HttpRequestCallback<DtoCommon> {
    final CityChooseActivity activity;
    final EntityNewCity city;

    CityChooseSaveCallback(CityChooseActivity paramCityChooseActivity, Context paramContext, EntityNewCity paramEntityNewCity) {
        super(paramContext);
        this.activity = paramCityChooseActivity;
        this.city = paramEntityNewCity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoCommon> dtoResult) {
        // A reply with no data object is dropped silently: no result and no toast.
        DtoCommon localDtoCommon = (DtoCommon) dtoResult.dataObject;
        if (localDtoCommon == null) {
            return;
        }
        // Only an isOk reply passes the city back; any other reply falls through to the toast at
        // the end.
        if (localDtoCommon.isOk) {
            activity.returnCityResult(city);
            if (activity.cityType == 1) {
                // Flag 1 fills currentCity, 2 fills selectedCity and 3 fills targetCity; any other
                // flag stores nothing. Each slot is created on first use and then has its six name
                // and ID fields overwritten, so the slot stays a separate object from city instead
                // of sharing it.
                switch (activity.businessTypeFlag) {
                    case 1:
                        if (BaseApplication.currentCity == null) {
                            BaseApplication.currentCity = new EntityNewCity();
                        }
                        BaseApplication.currentCity.Name = city.Name;
                        BaseApplication.currentCity.ID = city.ID;
                        BaseApplication.currentCity.FirstName = city.FirstName;
                        BaseApplication.currentCity.FirstId = city.FirstId;
                        BaseApplication.currentCity.SecondName = city.SecondName;
                        BaseApplication.currentCity.SecondId = city.SecondId;
                        return;
                    case 2:
                        if (BaseApplication.selectedCity == null) {
                            BaseApplication.selectedCity = new EntityNewCity();
                        }
                        BaseApplication.selectedCity.Name = city.Name;
                        BaseApplication.selectedCity.ID = city.ID;
                        BaseApplication.selectedCity.FirstName = city.FirstName;
                        BaseApplication.selectedCity.FirstId = city.FirstId;
                        BaseApplication.selectedCity.SecondName = city.SecondName;
                        BaseApplication.selectedCity.SecondId = city.SecondId;
                        return;
                    case 3:
                        if (BaseApplication.targetCity == null) {
                            BaseApplication.targetCity = new EntityNewCity();
                        }
                        BaseApplication.targetCity.Name = city.Name;
                        BaseApplication.targetCity.ID = city.ID;
                        BaseApplication.targetCity.FirstName = city.FirstName;
                        BaseApplication.targetCity.FirstId = city.FirstId;
                        BaseApplication.targetCity.SecondName = city.SecondName;
                        BaseApplication.targetCity.SecondId = city.SecondId;
                        return;
                    default:
                        return;
                }
            } else if (activity.cityType == 2) {

            }
            return;
        }
        DialogUtils2.showShortToast(context, "该城市暂时无法办理业务,请重新选择城市");
    }
}
