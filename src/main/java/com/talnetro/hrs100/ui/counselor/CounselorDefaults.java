/*
 * Fills gaps in the application-wide counselor data with fixed service defaults, creating the
 * holder objects first when they are null. A field keeps its value unless it is null or empty, and
 * the default name matches the fallback label the chat screen shows.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.TextUtils;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.dto.DtoCounselorInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.EntityCounselorInfo;

/**
 * @ClassName: CounselorDefaults
 * @Description: 关于顾问默认信息的填充
 */
public class CounselorDefaults {
    /**
     * 默认顾问信息填充
     */
    public static void fillCounselorInfoDefaults() {
        // Creating the object when absent lets the method run before any counselor data has
        // loaded; it changes the shared static object in place.
        if (BaseApplication.counselorInfo == null) {
            BaseApplication.counselorInfo = new DtoCounselorInfo();
        }

        // 联系顾问信息
        BaseApplication.counselorInfo.trueName = TextUtils.isEmpty(BaseApplication.counselorInfo.trueName)
                ? "人事社保管家" : BaseApplication.counselorInfo.trueName;
        // Phone and mobile fall back to the same service phone constant.
        BaseApplication.counselorInfo.phone = TextUtils.isEmpty(BaseApplication.counselorInfo.phone)
                ? AppConstants.servicePhone : BaseApplication.counselorInfo.phone;
        BaseApplication.counselorInfo.mobile = TextUtils.isEmpty(BaseApplication.counselorInfo.mobile)
                ? AppConstants.servicePhone : BaseApplication.counselorInfo.mobile;
        BaseApplication.counselorInfo.email = TextUtils.isEmpty(BaseApplication.counselorInfo.email)
                ? AppConstants.kefuEmail : BaseApplication.counselorInfo.email;
        BaseApplication.counselorInfo.qq = TextUtils.isEmpty(BaseApplication.counselorInfo.qq)
                ? AppConstants.serviceQq : BaseApplication.counselorInfo.qq;
        BaseApplication.counselorInfo.weiXin = TextUtils.isEmpty(BaseApplication.counselorInfo.weiXin)
                ? AppConstants.serviceWechat : BaseApplication.counselorInfo.weiXin;
    }

    /**
     * 企业首页顾问默认信息填充
     */
    public static void fillEnterpriseCounselorDefaults() {
        // After this call both the home info and its guwen are non-null, until other code replaces
        // them.
        if (BaseApplication.enterpriseHomeInfo == null) {
            BaseApplication.enterpriseHomeInfo = new DtoEnterpriseHomeInfo();
        }

        if (BaseApplication.enterpriseHomeInfo.guwen == null) {
            BaseApplication.enterpriseHomeInfo.guwen = new EntityCounselorInfo();
        }

        // 联系顾问信息
        BaseApplication.enterpriseHomeInfo.guwen.name = TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.name)
                ? "人事社保管家" : BaseApplication.enterpriseHomeInfo.guwen.name;
        BaseApplication.enterpriseHomeInfo.guwen.phone = TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.phone)
                ? AppConstants.servicePhone : BaseApplication.enterpriseHomeInfo.guwen.phone;
        // tel, like phone, falls back to the service phone constant.
        BaseApplication.enterpriseHomeInfo.guwen.tel = TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.tel)
                ? AppConstants.servicePhone : BaseApplication.enterpriseHomeInfo.guwen.tel;
        BaseApplication.enterpriseHomeInfo.guwen.email = TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.email)
                ? AppConstants.kefuEmail : BaseApplication.enterpriseHomeInfo.guwen.email;
        BaseApplication.enterpriseHomeInfo.guwen.qq = TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.qq)
                ? AppConstants.serviceQq : BaseApplication.enterpriseHomeInfo.guwen.qq;
        // This counselor type spells the field weixin, while the other one uses weiXin.
        BaseApplication.enterpriseHomeInfo.guwen.weixin = TextUtils.isEmpty(BaseApplication.enterpriseHomeInfo.guwen.weixin)
                ? AppConstants.serviceWechat : BaseApplication.enterpriseHomeInfo.guwen.weixin;
    }
}
