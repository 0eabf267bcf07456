/*
 * Shows one handling result of a general order, with its id, updater name and optional token type
 * taken from the Intent. The token type falls back to the personal token and goes with the detail
 * request to OrderNetwork. The answer is handled by ResultDetailCallback, which is given this
 * activity, while taps on rows of the file list go to ResultFileItemClickListener. The file list
 * is bound to fileItems through fileAdapter before the request is sent.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.FileListAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityGeneralOrderFileList;
import com.talnetro.hrs100.network.OrderNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 通用订单 - 处理结果详情: a handling result's text, time, handler and its files (a file opens in
 * DownloadAndSeeDetailActivity).
 */
public class HandleResultDetailActivity extends BaseActivity {

    @ViewInject(R.id.textContent)
    TextView contentText;
    @ViewInject(R.id.textTime)
    TextView timeText;
    @ViewInject(R.id.textUpdatedBy)
    TextView updatedByText;
    @ViewInject(R.id.textFileTitle)
    View fileTitle;
    @ViewInject(R.id.linearFile)
    View fileContainer;
    @ViewInject(R.id.textName)
    TextView nameText;
    @ViewInject(R.id.listViewFile)
    ListView fileListView;

    /**
     * Read in onCreate before the layout is set and init runs, so it is in place for the detail
     * request in initData.
     */
    ConstantTokenType tokenType;
    List<EntityGeneralOrderFileList> fileItems = new ArrayList<>();
    FileListAdapter fileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tokenType = (ConstantTokenType) getIntent().getSerializableExtra("tokenType");
        if (tokenType == null) {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
        }
        setContentView(R.layout.activity_handle_result_detail);
        subTag = "处理结果详情页面";
        init();
    }

    @Override
    protected void initData() {
        String resultId = getIntent().getStringExtra("resultId");
        // Without a result id there is nothing to ask for, so a toast is shown and the screen
        // closes; the return keeps the adapter and request from being set up.
        if (TextUtils.isEmpty(resultId)) {
            DialogUtils2.showShortToast(context, "数据加载有误,请稍后重试");
            finish();
            return;
        }
        String updatedBy = getIntent().getStringExtra("updatedBy");
        // A null or empty extra is shown as an empty string.
        updatedByText.setText(TextUtils.isEmpty(updatedBy) ? "" : updatedBy);
        // fileItems starts empty; the adapter is bound to it before the request goes out.
        fileAdapter = new FileListAdapter(fileListView, fileItems, R.layout.list_item_related_documents);
        fileListView.setAdapter(fileAdapter);
        // The same token type read in onCreate, personal when none was passed.
        OrderNetwork.getInstance().getOrderResultDetail(tokenType, resultId, new ResultDetailCallback(this, this));
    }

    @Override
    protected void initListener() {
        fileListView.setOnItemClickListener(new ResultFileItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
}
