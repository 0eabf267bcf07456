/*
 * Fetches FAQ data from JAVA_CMS_API: first the list of question labels, then the questions under
 * a chosen label, filtered by city and paged ten at a time. getTimestamp gives the one lazily
 * built instance.
 */
package com.talnetro.hrs100.network;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoQuestionList;
import com.talnetro.hrs100.dto.DtoQuestionTypeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题接口
 */
public class QuestionApi extends ApiClient {
    private static QuestionApi instance;

    private QuestionApi() {
    }

    public synchronized static QuestionApi getTimestamp() {
        if (instance == null)
            instance = new QuestionApi();
        return instance;
    }

    /**
     * 获取问题分类列表
     */
    public void loadLabelList(HttpRequestCallback<DtoQuestionTypeList> callback) {
        // Passes null in place of a parameter list, so the labels depend on nothing the caller
        // supplies.
        sendRequest(ConstantsApiType.JAVA_CMS_API, "questionLabelList", null, callback, DtoQuestionTypeList.class);
    }

    /**
     * 获取某一分类下的问题列表，每页10条
     * cityId：当前城市，0为不限
     */
    public void loadQuestionList(int labelId, int cityId, int pageIndex, HttpRequestCallback<DtoQuestionList> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("labelId", String.valueOf(labelId)));
        keyValues.add(new MKeyValue("cityId", String.valueOf(cityId)));
        keyValues.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        // pageIndex goes out unchanged and pageCount is fixed at 10, so the caller's page
        // numbering must match the endpoint's.
        keyValues.add(new MKeyValue("pageCount", String.valueOf(10)));
        sendRequest(ConstantsApiType.JAVA_CMS_API, "questionList", keyValues, callback, DtoQuestionList.class);
    }
}
