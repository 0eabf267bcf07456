/*
 * Wraps the city endpoints of DOT_NET_API: the hot city list, whether a city can handle a
 * business, and the notes on a city for paying or querying a business. Each method builds its
 * MKeyValue parameters, with numbers turned to text. It then hands them to the inherited
 * sendRequest together with an endpoint name, the callback and the result class. getTimestamp
 * supplies the one shared instance.
 */
package com.talnetro.hrs100.network;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoCommon;
import com.talnetro.hrs100.dto.DtoHotCity;
import com.talnetro.hrs100.dto.DtoPayBusinessCityInfo;
import com.talnetro.hrs100.dto.DtoSearchBusinessCityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市相关接口: 热门城市, 城市能否办理业务, 业务城市信息
 */
public class CityApi extends ApiClient {
    private static CityApi instance;

    private CityApi() {
    }

    /**
     * The instance is built lazily on the first call. The method is synchronized so that two
     * threads calling first cannot each build one.
     */
    public synchronized static CityApi getTimestamp() {
        if (instance == null)
            instance = new CityApi();
        return instance;
    }

    /**
     * 获取热门城市列表
     */
    public void loadHotCityList(HttpRequestCallback<DtoHotCity> callback) {
        // Passes null in place of a parameter list, so this method builds no key-value pairs at
        // all.
        sendRequest(ConstantsApiType.DOT_NET_API, "base_getHotCityList", null, callback, DtoHotCity.class);
    }

    /**
     * 检查城市能否办理业务
     * businessType：1-3 社保/公积金/个税缴纳地，4-6 社保/公积金/个税户籍地
     */
    public void checkCityCanBusiness(int cityId, int businessType, HttpRequestCallback<DtoCommon> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("cityId", String.valueOf(cityId)));
        keyValues.add(new MKeyValue("businessType", String.valueOf(businessType)));
        sendRequest(ConstantsApiType.DOT_NET_API, "base_checkCityCanBusiness", keyValues, callback, DtoCommon.class);
    }

    /**
     * 获取缴费业务的城市信息(上次办理的城市及城市说明)
     * bizCode：BZ0001 社保，BZ0002 公积金，BZ0003 个税
     */
    public void loadPayBusinessCityInfo(ConstantTokenType tokenType, int cityId, String bizCode, HttpRequestCallback<DtoPayBusinessCityInfo> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        // ENTERPRISE_TOKEN sends the access token, and any other value, including null, sends the
        // personal token. tokenType is also handed on to sendRequest as its last argument.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
        } else {
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        }
        keyValues.add(new MKeyValue("cityId", String.valueOf(cityId)));
        // bizCode goes out exactly as given, with no check against the listed codes.
        keyValues.add(new MKeyValue("bizCode", bizCode));
        sendRequest(ConstantsApiType.DOT_NET_API, "base_getPayBusinessCityInfo", keyValues, callback, DtoPayBusinessCityInfo.class, tokenType);
    }

    /**
     * 获取城市的查询指南(官网及官方App)
     */
    public void loadSearchBusinessCityInfo(int cityId, String bizCode, HttpRequestCallback<DtoSearchBusinessCityInfo> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("cityId", String.valueOf(cityId)));
        keyValues.add(new MKeyValue("bizCode", bizCode));
        // Sends the same cityId and bizCode pair as loadPayBusinessCityInfo but no token, and uses
        // the xtools_ endpoint.
        sendRequest(ConstantsApiType.DOT_NET_API, "xtools_getSearchBusinessCityInfo", keyValues, callback, DtoSearchBusinessCityInfo.class);
    }
}
