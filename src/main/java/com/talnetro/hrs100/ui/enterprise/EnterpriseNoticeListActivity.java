/*
 * Lists enterprise announcements page by page in an AutoListView that supports pull-to-refresh and
 * load-more. pageIndex, noticeList and the adapter are shared by the load, refresh and result
 * handlers. A refresh resets to page 1 and replaces the list. A load-more advances the page,
 * appends the next page and steps back on failure. The footer state reflects whether the list
 * already holds totalCount items. Release opens ReleaseOrUpdateNoticeActivity, and a static
 * needRefresh flag triggers a refresh on resume.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.AnnouncementAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoEnterpriseAnnouncement;
import com.talnetro.hrs100.entity.EntityEnterpriseAnnouncement;
import com.talnetro.hrs100.network.EnterpriseApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业公告列表页面
 */

public class EnterpriseNoticeListActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener{
    public static boolean needRefresh;
    @ViewInject(R.id.listAnnouncement) AutoListView listView;
    @ViewInject(R.id.relativeNoData) RelativeLayout noDataLayout;
    private AnnouncementAdapter adapter;//公告列表适配器

    private int enterpriseId;
    DtoEnterpriseAnnouncement announcementResult;
    List<EntityEnterpriseAnnouncement> noticeList = new ArrayList<>();
    /**
     * One-based page number; 1 means the next result replaces the list rather than appending to
     * it.
     */
    int pageIndex =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_list);

        subTag = "企业公告页面";
        init();
    }

    @Override
    protected void initData() {
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        // A missing or non-positive organisation id closes the page before the adapter and
        // listeners are set up.
        if(enterpriseId <=0){
            DialogUtils2.showShortToast(this, "信息加载出错,请稍后重试");
            finish();
            return;
        }
        needRefresh = false;
        adapter = new AnnouncementAdapter(listView, noticeList, R.layout.list_enterprise_announcement);
        listView.setAdapter(adapter);
        listView.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        loadNotices();//获取集合数据
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new NoticeListItemClickListener(this));
    }

    @Override
    public  void onClick(View view) {
        switch(view.getId()){
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeReleaseNotice:
                // Opens the editor with id 0 and empty title and content, unlike the detail page,
                // which passes the loaded notice's values.
                ReleaseOrUpdateNoticeActivity.open(context,0,"","");//跳转到编辑页面
                overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_null);//添加转场动画
                break;
        }
    }

    /**
     * 获取公告
     * */
    private void loadNotices(){
        // Requests the page in pageIndex for this enterprise with the enterprise token type.
        EnterpriseApi.getTimestamp().loadEnterpriseAnnouncements(ConstantTokenType.ENTERPRISE_TOKEN,enterpriseId,pageIndex, new NoticeListCallback(this, this));
    }

    final void showError(){
        // On page 1 the empty view shows and the list is cleared. On a later page only the
        // load-more spinner stops and pageIndex steps back, so the next load retries the same
        // page. Either way the footer goes to state 0.
        if(pageIndex==1){
            noDataLayout.setVisibility(View.VISIBLE);
            noticeList.clear();
            listView.onRefreshComplete();
        }else{
            listView.onLoadComplete();
            pageIndex--;
        }
        listView.setFooterState(0);
        adapter.refresh(noticeList);
    }

    final void showList(){
        listView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if(pageIndex==1){
            noticeList.clear();
            listView.onRefreshComplete();
        }else{
            listView.onLoadComplete();
        }
        // Page 1 clears the list before appending. Later pages append. Example: totalCount 25, two
        // pages of 10 give size 20, so footer state 2; a third page of 5 gives 25 and state 1.
        noticeList.addAll(announcementResult.itemList);
        if(noticeList.size() >= announcementResult.totalCount){
            listView.setFooterState(1);
        }else{
            listView.setFooterState(2);
        }
        adapter.refresh(noticeList);
    }



    @Override
    public void onLoad() {
        // The page advances before the request is sent, and a failed load steps it back.
        pageIndex++;
        loadNotices();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showList or showError treat the next result as a fresh first page.
        pageIndex = 1;
        loadNotices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag before refreshing, and the refresh restarts from page 1.
        if(needRefresh){
            needRefresh = false;
            onRefresh();//重新获取数据，刷新
        }
    }
}
