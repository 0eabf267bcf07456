package com.talnetro.hrs100.ui.information;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoQuestionList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityQuestionList;

import java.util.List;

class QuestionListCallback extends HttpRequestCallback<DtoQuestionList> {

    final QuestionFragment fragment;
    private final int questionTab;

    QuestionListCallback(QuestionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.questionTab = fragment.questionTab;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // A reply for a tab that is no longer selected only stops the spinners.
        if (fragment.questionTab != questionTab) {
            fragment.pullToRefreshView.onFooterLoadComplete();
            fragment.pullToRefreshView.onHeaderRefreshComplete();
            return;
        }
        DtoQuestionList dataObject = (DtoQuestionList) dtoResult.dataObject;

        if (dataObject != null && dataObject.totalCount > 0) {
            fragment.listQuestion.setVisibility(View.VISIBLE);
            List<EntityQuestionList> entityQuestionLists = dataObject.itemList;

            // Page 1 replaces both the visible list and the tab's cache rather than appending to
            // them.
            if (fragment.questionDefaultPageIndex == 1) {
                fragment.questionLists.clear();
                fragment.questionListList.get(fragment.questionTab - 1).clear();
            }
            List<EntityQuestionList> questionListList = fragment.questionListList.get(fragment.questionTab - 1);
            questionListList.addAll(entityQuestionLists);
            // Writes the cached tab list back into the per-tab cache.
            fragment.questionListList.set(fragment.questionTab - 1, questionListList);

            if (!ListUtils.isEmpty(entityQuestionLists)) {
                // The stored index moves on to the next page. For example, page 1 with 10 items
                // stores 2 for the next request. A first page with at most one item keeps the
                // index at 1.
                if ((fragment.questionDefaultPageIndex) == 1 && entityQuestionLists.size() <= 1) {
                    fragment.pageIndexList[fragment.questionTab - 1] = fragment.questionDefaultPageIndex;
                } else {
                    fragment.pageIndexList[fragment.questionTab - 1] = fragment.questionDefaultPageIndex + 1;
                }
            }
            fragment.questionLists.addAll(entityQuestionLists);
            fragment.pullToRefreshView.onFooterLoadComplete();
            fragment.pullToRefreshView.onHeaderRefreshComplete();
            fragment.questionListAdapter.refresh(fragment.questionLists);
        } else {
            // An empty result is handled like a failure, so the tab's paging restarts from 1.
            onFailureResult(dtoResult);
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        super.onFailureResult(dtoResult);
        DialogUtils2.closeProgressDialog();
        // Resets paging for the request's tab while it is still selected. Items already shown
        // stay visible, and the spinners are stopped.
        if (fragment.questionTab == questionTab) {
            fragment.pageIndexList[fragment.questionTab - 1] = 1;
            fragment.questionDefaultPageIndex = 1;
        }
        fragment.pullToRefreshView.onFooterLoadComplete();
        fragment.pullToRefreshView.onHeaderRefreshComplete();
        fragment.questionListAdapter.refresh(fragment.questionLists);
    }
}
