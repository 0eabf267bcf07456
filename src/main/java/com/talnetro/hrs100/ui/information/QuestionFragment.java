/*
 * Shows common questions grouped into category tabs, filtered by the ID of the located city.
 * initData resolves the city ID, sets up the list adapter and the pull-to-refresh listeners, then
 * requests the categories. QuestionTypeCallback builds the tab bar, a per-tab item cache and page
 * index, and loads the first tab. Tapping a tab calls questionTabRefreshAdapter, which either
 * reuses that tab's cached items or requests its first page. Pulling up at the footer requests the
 * next page of the current tab. The fields are package-private so that the listener and callback
 * classes read and update them directly.
 */
package com.talnetro.hrs100.ui.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.MListView;
import com.dxl.utils.view.PullToRefreshView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.QuestionAdapter;
import com.talnetro.hrs100.adapter.tab.QuestionTypeTabAdapter;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityQuestionList;
import com.talnetro.hrs100.entity.EntityQuestionTypeList;
import com.talnetro.hrs100.network.QuestionApi;
import com.talnetro.hrs100.prefs.CityDatabase;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 常见问题
 */
@ContentView(R.layout.activity_question)
public class QuestionFragment extends BaseFragment implements PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener {

    public static final String TAG = "QuestionFragment";

    @ViewInject(R.id.recyclerViewQuestionTab)
    RecyclerView recyclerViewQuestionTab;//分类列表
    /**
     * Null until QuestionTypeCallback receives a non-empty category list.
     */
    List<EntityQuestionTypeList> entityQuestionTypeLists;
    QuestionTypeTabAdapter questionTabRecyclerAdapter;

    @ViewInject(R.id.pullToRefreshView)
    PullToRefreshView pullToRefreshView;

    //这个是选中的tab对应的position,所以是从1开始的
    int questionTab;
    /**
     * Page number sent by loadQuestionList; copied from pageIndexList before each request.
     */
    int questionDefaultPageIndex = 1;
    /**
     * One item cache per tab, in the same order as entityQuestionTypeLists; created by
     * QuestionTypeCallback.
     */
    List<List<EntityQuestionList>> questionListList;

    @ViewInject(R.id.listQuestion)
    MListView listQuestion;
    /**
     * Rows currently shown. QuestionItemClickListener indexes it by row position, so it must match
     * what the adapter displays.
     */
    ArrayList<EntityQuestionList> questionLists;
    QuestionAdapter questionListAdapter;

    /**
     * Created by QuestionTypeCallback with every entry set to 1; it stays null until then, which
     * onFooterLoad checks.
     */
    int[] pageIndexList;//每个tab的pageIndex

    /**
     * Stays 0 when the city lookup returns null.
     */
    private int defaultCityID = 0;

    @Override
    protected void initData() {
        subTag = "QuestionFragment";
        CityDatabase cityDatabase = new CityDatabase(context);
        EntityNewCity entityNewCity = cityDatabase.queryCity(0, BaseApplication.locationCity);
        if (entityNewCity != null) {
            defaultCityID = entityNewCity.ID;
        }
        questionLists = new ArrayList<>();
        questionListAdapter = new QuestionAdapter(listQuestion, questionLists, R.layout.list_item_question_list);
        listQuestion.setAdapter(questionListAdapter);

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterLoadListener(this);

        loadQuestionTabList();
    }

    @Override
    protected void initListener() {
        listQuestion.setOnItemClickListener(new QuestionItemClickListener(this));

        recyclerViewQuestionTab.addOnItemTouchListener(new QuestionTabTouchListener(this, recyclerViewQuestionTab));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 加载问题分类列表
     */
    private void loadQuestionTabList() {
        QuestionApi.getTimestamp().loadLabelList(new QuestionTypeCallback(this, context));
    }

    /**
     * 根据点击的tab位置,重新刷新列表
     */
    final void questionTabRefreshAdapter(int position) {

        // questionTab - 1 is treated as the previously selected row: that row is unmarked, the
        // tapped row is marked, and only these two rows are redrawn.
        entityQuestionTypeLists.get(questionTab - 1).isShow = false;
        entityQuestionTypeLists.get(position).isShow = true;
        questionTabRecyclerAdapter.notifyItemChanged(questionTab - 1);
        questionTabRecyclerAdapter.notifyItemChanged(position);

        // Stored 1-based: tapping the third tab, at position 2, sets questionTab to 3 and reads
        // pageIndexList[2].
        questionTab = position + 1;
        questionDefaultPageIndex = pageIndexList[position];
        questionLists.clear();
        // Requests from the server only when the tab has produced no items yet, that is its page
        // index is still 1 and its cache is empty. Otherwise the cached items are shown, and later
        // pages come from the footer.
        if ((questionDefaultPageIndex) == 1 && ListUtils.isEmpty(questionListList.get(position))) {
            loadQuestionList();
        } else {
            //已经加载过的,直接使用
            questionLists.addAll(questionListList.get(position));
            questionListAdapter.refresh(questionLists);
        }
    }

    /**
     * 加载问题列表
     */
    final void loadQuestionList() {
        QuestionApi.getTimestamp().loadQuestionList(questionTab, defaultCityID, questionDefaultPageIndex, new QuestionListCallback(this, context));
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // With no tab data yet there is nothing to page, so both animations are stopped.
        if (pageIndexList != null) {
            questionDefaultPageIndex = pageIndexList[questionTab - 1];
            loadQuestionList();
        } else {
            pullToRefreshView.onFooterLoadComplete();
            pullToRefreshView.onHeaderRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down does not reload; it only ends the refresh animation.
        pullToRefreshView.onHeaderRefreshComplete();
    }

    public void scrollToCenter() {

    }
}
