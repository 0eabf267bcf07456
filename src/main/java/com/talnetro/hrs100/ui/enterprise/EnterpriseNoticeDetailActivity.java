/*
 * Shows one enterprise announcement identified by the "id" extra, which the static open() helper
 * sets. The detail is fetched through EnterpriseApi, and a toggled overflow menu offers delete,
 * with a confirmation dialog, and update. Update opens ReleaseOrUpdateNoticeActivity with the
 * loaded id, title and content. A static needRefresh flag makes onResume fetch the detail again.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoEnterpriseAnnouncementDetail;
import com.talnetro.hrs100.network.EnterpriseApi;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业公告详情页面
 */

public class EnterpriseNoticeDetailActivity extends BaseActivity {
    /**
     * Static flag cleared in initData; onResume clears it and reloads the detail when it is set.
     */
    public static boolean needRefresh;
    @ViewInject(R.id.textAnnouncementTitle) TextView titleText;
    @ViewInject(R.id.textAnnouncementDate) TextView dateText;
    @ViewInject(R.id.textName) TextView nameText;
    @ViewInject(R.id.textAnnouncementContent) TextView contentText;
    @ViewInject(R.id.relativeMoreMenu) private RelativeLayout moreMenu;
    /**
     * Zero means the extra was absent, and the page closes without loading.
     */
    int noticeId;
    /**
     * Null until the detail is loaded; the update action is skipped while it is null.
     */
    DtoEnterpriseAnnouncementDetail detail;
    int enterpriseId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_detail);

        subTag = "企业公告详情页面";
        init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
                /****空白区域背景点击****/
            case R.id.viewMenu:
                // Every menu action hides the menu first, so it never stays open behind a dialog
                // or the editor.
                moreMenu.setVisibility(View.GONE);
                break;
                /****点击删除按钮****/
            case R.id.btnDelete:
                moreMenu.setVisibility(View.GONE);
                // Deletion happens only through NoticeDeleteClickListener on the positive button;
                // the negative one gets NoticeDetailClickListener.
                DialogUtils2.showMessageDialog(context, "提示", "确定删除该条公告",
                        "确定", "取消",new NoticeDeleteClickListener(this),
                        new NoticeDetailClickListener(this));
                break;
            /******点击更新按钮，跳转到编辑公告页面，并且将该被跟新的公告列表的ID传过去******/
            case R.id.btnUpdate:
                moreMenu.setVisibility(View.GONE);
                if(detail!=null){
                    ReleaseOrUpdateNoticeActivity.open(context,detail.id,detail.title,detail.content);//跳转到编辑页面
                    overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_null);//添加转场动画
                }
                break;
            case R.id.btnImageRight:
                // The right-hand button shows or hides the overflow menu.
                if(moreMenu.getVisibility() == View.VISIBLE){
                    moreMenu.setVisibility(View.GONE);
                }else{
                    moreMenu.setVisibility(View.VISIBLE);
                }
                break;


        }
    }

    /**
     * Entry point used to open this page; the id is read back in initData under the same "id" key.
     */
    public static void open(Context context,int id){
        context.startActivity(new Intent(context,EnterpriseNoticeDetailActivity.class)
                .putExtra("id", id));
    }



    @Override
    protected void initData() {
        needRefresh = false;

        Intent intent = getIntent();
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        noticeId = intent.getIntExtra("id", 0);
        if(noticeId==0){
            showShortToast("数据有误,请稍后重试");
            finish();
        }else {
            loadDetail();
        }
    }

    private void loadDetail(){
        // The callback receives this activity both as the page and as its context.
        EnterpriseApi.getTimestamp().loadAnnouncementDetail(noticeId,new AnnouncementDetailCallback(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            needRefresh = false;
            loadDetail();
        }
    }
}
