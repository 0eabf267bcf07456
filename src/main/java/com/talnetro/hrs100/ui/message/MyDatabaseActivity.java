/*
 * Lists the user's uploaded files a page at a time and starts new uploads from the camera, the
 * gallery or a file picker. loadFiles checks the connection and requests the page in pageIndex
 * with the intent's token type, personal by default, and the answer goes to
 * MyDatabaseResultCallback. showFileList draws the rows from filesDto, and showEmptyState handles
 * a failed or empty page. onActivityResult checks a captured or picked file and passes it to
 * UploadFileNewActivity, and the static needRefresh flag makes onResume load page 1 again.
 */
package com.talnetro.hrs100.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.UserFilesAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoUserFiles;
import com.talnetro.hrs100.entity.EntityUserFiles;
import com.talnetro.hrs100.network.NetworkUserAccount;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的资料库页面：已上传的文件(分页)，上传新文件
 */
public class MyDatabaseActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @ViewInject(R.id.listViewFile)
    AutoListView listView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    /** Set by the upload screen; the next onResume reloads page 1. */
    public static boolean needRefresh = false;
    /**
     * Passed both to the file list request and to the upload screen.
     */
    ConstantTokenType tokenType;
    List<EntityUserFiles> fileList = new ArrayList<>();
    /**
     * Read by showFileList for itemList and totalCount, so it must be set before that method runs.
     */
    DtoUserFiles filesDto;
    /**
     * The page last asked for; showEmptyState moves it back after a failed later page.
     */
    int pageIndex = 1;
    /**
     * Built with this activity in initData; onActivityResult uses it to read the camera file and
     * picked paths.
     */
    GetFileFromMobileUtils fileUtils;
    private UserFilesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_database);
        subTag = "我的资料库页面";
        init();
    }

    @Override
    protected void initData() {
        tokenType = (ConstantTokenType) getIntent().getSerializableExtra("tokenType");
        if (tokenType == null) {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
        }
        // Cleared because initData loads at once; a leftover flag would make onResume load page 1
        // a second time.
        needRefresh = false;
        fileUtils = new GetFileFromMobileUtils(this);
        adapter = new UserFilesAdapter(listView, fileList, R.layout.list_item_my_database);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        loadFiles();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new MyDatabaseItemClickListener(this));
    }

    /** Without a connection the user is asked to load again instead. */
    final void loadFiles() {
        // With no connection a dialog offers to load again through MyDatabaseClickListener, and
        // pageIndex is left as it is.
        if (!HardwareStateCheck.isConnectInternet(context)) {
            DialogUtils2.showMessageDialog(context, "提示", "网络连接不可用，请检查网络后重新加载", "重新加载", "取消",
                    new MyDatabaseClickListener(this), null);
            return;
        }
        // The answer arrives in MyDatabaseResultCallback, which is given this activity and
        // context.
        NetworkUserAccount.getTimestamp().getUserFiles(tokenType, 0, pageIndex, new MyDatabaseResultCallback(this, context));
    }

    /** Page 1 replaces the list, later pages append to it. */
    final void showFileList() {
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            fileList.clear();
            listView.onRefreshComplete();
        } else {
            listView.onLoadComplete();
        }
        // A null or empty itemList adds nothing, but on page 1 the old rows were already cleared
        // above.
        if (!ListUtils.isEmpty(filesDto.itemList)) {
            fileList.addAll(filesDto.itemList);
        }
        // totalCount is an int here, for example 20 of 45 files gives footer state 2 and 45 of 45
        // gives state 1.
        listView.setFooterState(fileList.size() >= filesDto.totalCount ? 1 : 2);
        adapter.refresh(fileList);
    }

    final void showEmptyState() {
        if (pageIndex == 1) {
            fileList.clear();
            listView.onRefreshComplete();
            // showFileList undoes both changes on the next answer with rows.
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            // Moves back so the next onLoad asks for the same page again, for example page 3
            // fails, the index returns to 2, and the next onLoad requests 3.
            pageIndex--;
            listView.onLoadComplete();
        }
        // Footer state 0 is set for both a failed first page and a failed later page.
        listView.setFooterState(0);
        adapter.refresh(fileList);
    }

    /** A non-empty remark wins over the consultant comment. */
    final String getDisplayComment(EntityUserFiles entity) {
        // For example a null or empty remark with the comment "abc" returns "abc"; a remark "x"
        // returns "x".
        return !TextUtils.isEmpty(entity.remark) ? entity.remark : entity.socialConsultantComment;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadFiles();
    }

    @Override
    public void onLoad() {
        pageIndex++;
        loadFiles();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnImageRight: // 上传文件
                DialogUtils2.showItemDialog(context, "请选择上传方式", new String[]{"拍摄照片", "选择照片", "选择文件"},
                        new MyDatabaseAddFileListener(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return here, before data, which can then be null, is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 22: // 拍照
                // The camera path comes from fileUtils, not from data.
                String imgUrl = fileUtils.resultFromCamera();
                if (TextUtils.isEmpty(imgUrl)) {
                    showShortToast("图片读取错误");
                } else {
                    UploadFileNewActivity.startUploadFile(context, 0, imgUrl, tokenType, subTag);
                }
                break;
            case 21: // 选择文件
            case 19: // 选择图片
                // Both picker codes share this path reading; only the gallery, 19, is checked for
                // file type, and both are checked for size.
                String path = fileUtils.getLibPath(context, data);
                if (TextUtils.isEmpty(path)) {
                    showShortToast("文件读取错误，请稍后重试");
                    break;
                }
                // Uri.decode turns percent escapes such as "%20" into characters before the path
                // is checked as a file.
                String filePath = Uri.decode(path);
                if (requestCode == 19 && !FileUtils.checkFileClass(filePath)) {
                    showShortToast("请选择支持的文件类型");
                } else if (!FileUtils.checkFileSize(filePath)) {
                    showShortToast("文件大小不得超出10M，请重新选择");
                } else {
                    UploadFileNewActivity.startUploadFile(context, 0, filePath, tokenType, subTag);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same reload as onRefresh, done inline after clearing the flag so it runs only once.
        if (needRefresh) {
            needRefresh = false;
            pageIndex = 1;
            loadFiles();
        }
    }
}
