/*
 * Fills the business-licence authentication form in AuthenticationBusinessLicenseActivity from a
 * loaded DtoCompanyAuthInfo. On success the payload is kept as authInfoCopy, and its name,
 * address, credit code and legal-person fields go into the activity's edit boxes. Its city id is
 * resolved through the activity's cityDao to set the city label and authInfo.companyCityId. On
 * failure it only makes sure authInfo is not null.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityNewCity;

/**
 * 加载企业信息的回调
 */

class AuthenticationInfoCallback extends HttpRequestCallback<DtoCompanyAuthInfo> {

    final AuthenticationBusinessLicenseActivity activity;

    AuthenticationInfoCallback(AuthenticationBusinessLicenseActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult item){
        // A null payload is stored too, which leaves authInfoCopy null and skips all of the form
        // filling below.
        activity.authInfoCopy = (DtoCompanyAuthInfo) item.dataObject;

        if(activity.authInfoCopy!=null){
            //填充基本信息
            activity.fullNameEdit.setText(activity.authInfoCopy.orgFullName);
            activity.shortNameEdit.setText(activity.authInfoCopy.orgShortName);
            activity.addressEdit.setText(activity.authInfoCopy.companyAddress);
            activity.creditCodeEdit.setText(activity.authInfoCopy.creditNumber);

            activity.legalPersonEdit.setText(activity.authInfoCopy.legalPersonName);
            activity.legalPersonCardEdit.setText(activity.authInfoCopy.legalPersonID);

            EntityNewCity city2 = activity.cityDao.queryCity(activity.authInfoCopy.companyCityId,"");
            if(city2!=null) {
                // The resolved id goes into authInfo, not authInfoCopy. If the lookup returns
                // null, neither the label nor authInfo changes.
                activity.authInfo.companyCityId = city2.ID;
                // A positive FirstId adds the first-level name: FirstName "X", SecondName "Y" and
                // Name "Z" show "X Y Z", otherwise only "Y Z".
                if (city2.FirstId > 0) {
                    activity.addressText.setText(city2.FirstName + " " + city2.SecondName+" "+city2.Name);
                }else{
                    activity.addressText.setText(city2.SecondName+" "+city2.Name);
                }
            }
        }
    }

    @Override
    public void onFailureResult(DtoResult item) {
        // An existing authInfo is kept, and only a missing one is replaced with an empty
        // DtoCompanyAuthInfo.
        if(activity.authInfo==null){
            activity.authInfo = new DtoCompanyAuthInfo();
        }
    }

}
