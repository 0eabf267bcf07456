/*
 * Provides one shared client for app-wide lookups and reports: provinces and cities, app
 * configuration, launch images, city database change history, push device token upload, user
 * location, recharge info, JWT token and mobile registration checks. Each method builds an ordered
 * list of MKeyValue parameters and passes it to the inherited sendRequest on
 * ConstantsApiType.DOT_NET_API, together with an endpoint name and the DTO class for the reply, so
 * results arrive only through the given callback. Several methods read the session token or
 * location fields from BaseApplication statics at call time, so those values must already be set
 * when such a method is called.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.text.TextUtils;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoAppBaseInfo;
import com.talnetro.hrs100.dto.DtoCity;
import com.talnetro.hrs100.dto.DtoCityVersion;
import com.talnetro.hrs100.dto.DtoIsRegister;
import com.talnetro.hrs100.dto.DtoPersonalInfoPrompt;
import com.talnetro.hrs100.dto.DtoSearchToken;
import com.talnetro.hrs100.dto.DtoStartImage;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用Api调用方法
 */
public class GeneralNetwork extends ApiClient {

	public static String TAG = "NetworkGeneral";

	/**
	 * Created lazily by getTimestamp and shared by every caller of this class.
	 */
	private static GeneralNetwork instance9;

	private GeneralNetwork() {}

	/**
	 * Returns the single shared instance and creates it on the first call; being synchronized
	 * keeps two concurrent first calls from building two instances, and the private constructor
	 * leaves this as the only way to get one.
	 */
	public static synchronized GeneralNetwork getTimestamp() {
		if (instance9 == null) {
            instance9 = new GeneralNetwork();
		}
		return instance9;
	}
	/**
	 * 获取省份列表
	 */
	public void getProvinceList(HttpRequestCallback<DtoCity> callback){
		sendRequest(ConstantsApiType.DOT_NET_API, "base_getProvinceList", null,
				callback, DtoCity.class);
	}
	/**
	 * 获取城市列表
	 */
	public void getCityList(int provinceId,HttpRequestCallback<DtoCity> callback){
		// A provinceId of 0 is treated as no selection: a long toast is shown, no request is sent,
		// and the callback is never invoked for that call.
		if(provinceId==0){
			DialogUtils2.showLongToast(BaseApplication.instance,"\u8bf7\u9009\u62e9\u7701\u4efd");
		}else{
			List<MKeyValue> params = new ArrayList<>();
			// The province id goes out as parentId, so provinceId 11 produces parentId "11".
			params.add(new MKeyValue("parentId", String.valueOf(provinceId)));
			sendRequest(ConstantsApiType.DOT_NET_API, "base_getAllCityList", params,
					callback, DtoCity.class);
		}
	}
	/**
	 * 获取App基础配置信息
	 */
	public void getAppInfo(HttpRequestCallback<DtoAppBaseInfo> callback){
		List<MKeyValue> params = new ArrayList<>();
		params.add(new MKeyValue("sourcePlatform", String.valueOf(2)));

		sendRequest(ConstantsApiType.DOT_NET_API, "hrs100_GetAppInfo", params, callback,
				DtoAppBaseInfo.class);
	}
	/**
	 * 上传推送设备Token
	 * @param deviceToken 设备推送Token
	 */
	public void sendDeviceToken(String deviceToken,HttpRequestCallback callback) {
		// A null or empty deviceToken makes the whole method do nothing: no request is sent and
		// the callback is not called.
		if(!TextUtils.isEmpty(deviceToken)){
			List<MKeyValue> params = new ArrayList<>();
			// The personal token is attached only when one exists; without it, the request still
			// goes out carrying only the device and platform fields.
			if (!TextUtils.isEmpty(BaseApplication.getPersonalToken())) {
				params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			}
			params.add(new MKeyValue("deviceToken", deviceToken));
			params.add(new MKeyValue("fromApp", 12));
			params.add(new MKeyValue("platform","2"));
			params.add(new MKeyValue("cerType","1"));

			// No DTO class is given for the reply here, unlike the lookup methods above.
			sendRequest(ConstantsApiType.DOT_NET_API, "Sys_sendDeviceToken", params, callback, null);
		}
	}
	/**
	 * 获取启动画面列表
	 * @param updateTime 更新日期时间
	 * @param imageType 图片类型
	 * @param callback 回调
	 */
	public void getLaunchImageList(String updateTime,int imageType,HttpRequestCallback<DtoStartImage> callback){
		// updateTime is passed through unchanged, while imageType and the fixed values are turned
		// into strings.
		List<MKeyValue> params = new ArrayList();
		params.add(new MKeyValue("os", "2"));
		params.add(new MKeyValue("updateTime", updateTime));
		params.add(new MKeyValue("imageType", String.valueOf(imageType)));
		params.add(new MKeyValue("fromApp", String.valueOf(12)));
		sendRequest(ConstantsApiType.DOT_NET_API, "getLaunchImageList", params, callback,
				DtoStartImage.class);
	}
	/**
	 * 获取城市数据库变更历史
	 * @param localVersion 本地版本号
	 * @param callback 回调
	 */
	public void getCityDbChangeHistory(int localVersion,HttpRequestCallback<DtoCityVersion> callback){
		List<MKeyValue> params=new ArrayList<>();
		params.add(new MKeyValue("version", String.valueOf(localVersion)));
		sendRequest(ConstantsApiType.DOT_NET_API, "getCityDBChangeHistory", params, callback, DtoCityVersion.class);
	}
	/**
	 * 更新用户位置
	 */
	public void updateUserLocation(int provinceId,int cityId,int countyId,
								   HttpRequestCallback callback){
		// Nothing is sent unless checkLogin passes for the current BaseActivity.context. The
		// coordinates and place names come from BaseApplication fields at call time, while the
		// three ids come from the caller.
		if(checkLogin((Activity) BaseActivity.context)){
			List<MKeyValue> params=new ArrayList<>();
			params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			params.add(new MKeyValue("lat", BaseApplication.latitudeText));
			params.add(new MKeyValue("lon", BaseApplication.longitudeText));
			params.add(new MKeyValue("province", BaseApplication.locationProvince));
			params.add(new MKeyValue("city", BaseApplication.locationCity));
			params.add(new MKeyValue("county",BaseApplication.locationDistrict));
			params.add(new MKeyValue("provinceId", String.valueOf(provinceId)));
			params.add(new MKeyValue("cityId", String.valueOf(cityId)));
			params.add(new MKeyValue("countyId", String.valueOf(countyId)));
			// This is the only call in this class that uses the sendRequest overload with an extra
			// true argument.
			sendRequest(ConstantsApiType.DOT_NET_API, "base_UpdateUserLocation", params, callback, null,true);
		}
	}
	/***
	 * 充值信息
	 * @param callback 回调
	 */
	public void getRechargeInfo(HttpRequestCallback<DtoPersonalInfoPrompt> callback){
		List<MKeyValue> params = new ArrayList<>();
		// The personal token is read at call time with no login check, unlike updateUserLocation,
		// so it must be set beforehand.
		params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));

		sendRequest(ConstantsApiType.DOT_NET_API, "base_Recharge", params, callback,
				DtoPersonalInfoPrompt.class);
	}
	/******
	 * 获取JwtToken
	 * @param callback 回调
	 */
	public void getJwtToken(HttpRequestCallback<DtoSearchToken> callback){
		List<MKeyValue> params = new ArrayList<>();
		params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));

		sendRequest(ConstantsApiType.DOT_NET_API, "base_GetJwtToken", params, callback,
				DtoSearchToken.class);
	}
	/***
	 * 手机是否注册
	 * @param mobile 手机号码
	 * @param callback 回调
	 */
	public void isRegistered(String mobile,HttpRequestCallback<DtoIsRegister> callback){
		// The mobile number is sent exactly as given, with no empty check and no token.
		List<MKeyValue> params = new ArrayList<>();
		params.add(new MKeyValue("mobile",mobile));
		sendRequest(ConstantsApiType.DOT_NET_API, "base_IsRegister", params, callback,
				DtoIsRegister.class);
	}
}
