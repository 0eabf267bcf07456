/*
 * Lists the documents related to one order as a paged, pull-to-refresh list, using a layout chosen
 * from the intent's token type. onRefresh and onLoad set pageNo and call loadDocuments, which
 * passes the request to RelatedDocumentsCallback. showDocuments reads the fetched page from
 * documentListDto, and it or showLoadFailure merges or resets documentItems according to the same
 * pageNo. Row taps go to RelatedDocumentsItemClickListener.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.RelatedFileAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderRelatedFileList;
import com.talnetro.hrs100.entity.EntityGeneralOrderRelatedFileList;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 相关文件页面
 */
public class RelatedDocumentsActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener{
    /**
     * Page numbers start at 1, and page 1 means the response replaces the list.
     */
    private int pageNo = 1;
    private String orderId;
    private RelatedFileAdapter adapter;
    /**
     * Non-null after onCreate, because missing or unknown values become PERSONAL_TOKEN.
     */
    ConstantTokenType tokenType;
    DtoGeneralOrderRelatedFileList documentListDto;
    private Intent intent;

    @ViewInject(R.id.listViewRelatedDocuments)  public AutoListView documentListView;
    @ViewInject(R.id.relativeNoData)    public RelativeLayout noDataLayout;

    /**
     * Public so the item click listener can reach the rows; the adapter shares this same list.
     */
    public List<EntityGeneralOrderRelatedFileList> documentItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = ((ConstantTokenType) intent.getSerializableExtra("tokenType"));
        if(tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
            setContentView(R.layout.activity_related_documents_enterprise);
        }else if(tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN){
            setContentView(R.layout.activity_related_documents_employee);
        }else{
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_related_documents);
        }

        subTag = "相关文件页面";
        init();
    }

    @Override
    protected void initData() {
        orderId = intent.getStringExtra("orderId");
        // Nothing is requested without an order id, so the screen closes after a toast instead.
        if (TextUtils.isEmpty(orderId)) {
            DialogUtils2.showShortToast(context,"数据加载有误,请稍后重试");
            this.finish();
            return;
        }
        adapter = new RelatedFileAdapter(documentListView,documentItems,R.layout.list_item_related_documents);
        documentListView.setOnRefreshListener(this);
        documentListView.setOnLoadListener(this);
        documentListView.setAdapter(adapter);
        // The first load requests page 1.
        loadDocuments();
    }

    @Override
    protected void initListener() {
        documentListView.setOnItemClickListener(new RelatedDocumentsItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

        }
    }

    private void loadDocuments(){
        OrderNetwork.getTimestamp().getOrderRelatedFileList(tokenType,orderId, pageNo,new RelatedDocumentsCallback(this, this));
    }

    final void showLoadFailure(){
        // A first-page failure shows the no-data view every time; a later-page failure shows it
        // only if no rows are held.
        noDataLayout.setVisibility(pageNo == 1 || documentItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (pageNo == 1) {
            // Old rows are dropped on a failed refresh.
            documentItems.clear();
            documentListView.onRefreshComplete();
        } else {
            documentListView.onLoadComplete();
        }
        // State 0 is set only on failure.
        documentListView.setFooterState(0);
        adapter.refresh(documentItems);
    }

    final void showDocuments(){
        noDataLayout.setVisibility(View.GONE);
        if (this.pageNo == 1) {
            documentItems.clear();
            documentListView.onRefreshComplete();
        } else {
            documentListView.onLoadComplete();
        }
        // documentListDto must hold the fetched page before this runs, and a later page's rows
        // follow the existing ones.
        documentItems.addAll(documentListDto.itemList);
        try {
            // For example, 15 rows against a totalCount of "30" gives state 2, and once 30 rows
            // are held it gives state 1.
            if (documentItems.size() >= Integer.parseInt(documentListDto.totalCount)) {
                documentListView.setFooterState(1);
            } else {
                documentListView.setFooterState(2);
            }
        } catch (Exception e) {
            documentListView.setFooterState(1);
            MLog.e("RelatedDocumentsActivity", "successLoadData" + e.toString());
        }

        adapter.refresh(documentItems);
    }

    @Override
    public void onLoad() {
        // Incrementing first makes the request ask for the next page and makes the response
        // append.
        pageNo = pageNo + 1;
        loadDocuments();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadDocuments();
    }
}
