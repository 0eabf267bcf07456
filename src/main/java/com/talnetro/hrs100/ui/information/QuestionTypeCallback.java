/*
 * Handles the reply to the category request. On a non-empty result it stores the categories in the
 * fragment and gives each tab an empty item cache and a page index of 1. It then sets up the
 * horizontal tab bar, marks the first tab selected and requests its questions. A null reply or a
 * total count of zero does nothing here.
 */
package com.talnetro.hrs100.ui.information;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.talnetro.hrs100.adapter.tab.QuestionTypeTabAdapter;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoQuestionTypeList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityQuestionList;

import java.util.ArrayList;
import java.util.List;

class QuestionTypeCallback extends HttpRequestCallback<DtoQuestionTypeList> {

    final QuestionFragment fragment;

    QuestionTypeCallback(QuestionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoQuestionTypeList dataObject = (DtoQuestionTypeList) dtoResult.dataObject;

        if (dataObject != null && dataObject.totalCount > 0) {
            fragment.entityQuestionTypeLists = dataObject.itemList;
            // Sized to the tab count, so a tab's position indexes entityQuestionTypeLists,
            // questionListList and pageIndexList alike.
            fragment.pageIndexList = new int[fragment.entityQuestionTypeLists.size()];
            /**
             * 初始化存储问题列表的
             */
            fragment.questionListList = new ArrayList<>();
            for (int i = 0; i < fragment.entityQuestionTypeLists.size(); i++) {
                List<EntityQuestionList> questionListList = new ArrayList<>();
                fragment.questionListList.add(questionListList);
                fragment.pageIndexList[i] = 1;
            }
            fragment.questionTabRecyclerAdapter = new QuestionTypeTabAdapter(fragment.entityQuestionTypeLists);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fragment.recyclerViewQuestionTab.setLayoutManager(layoutManager);
            fragment.recyclerViewQuestionTab.setAdapter(fragment.questionTabRecyclerAdapter);

            //默认显示第一个!!!
            fragment.entityQuestionTypeLists.get(0).isShow = true;
            // The first category's id becomes questionTab, which loadQuestionList sends as the
            // category of the request.
            fragment.questionTab = fragment.entityQuestionTypeLists.get(0).id;
            fragment.loadQuestionList();
        }
    }
}
