/*
 * Lists the account's trade records page by page, with a type grid for filtering. onCreate picks
 * the enterprise or the general layout from the token type. initData binds the record adapter to
 * the refreshable list, then requests the account types and the first page of records through
 * MoneyAccountApi. Pulling down resets pageNo to 1 and loading more increments it, and both reload
 * with the same tokenType and offset. The filter button opens the type grid only while loading is
 * true, and it toggles its own label between 筛选 and 取消.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EnterpriseAccountTypeAdapter;
import com.talnetro.hrs100.adapter.MoneyAccountItemAdapter;
import com.talnetro.hrs100.network.MoneyAccountApi;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityMoneyAccountItem;
import com.talnetro.hrs100.entity.EntityMoneyAccountType;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 账户余额 - 交易记录（展示账户所有的交易记录）
 * 如果需要筛选：需要先查询所有的账户类型，再筛选类型
 */
public class AccountTradeRecordActivity extends BaseActivity implements
    AutoListView.OnLoadListener, AutoListView.OnRefreshListener{

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;

    @ViewInject(R.id.listAccountRecord)
    AutoListView recordListView;

    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    @ViewInject(R.id.gridType)
    GridView typeGrid;

    @ViewInject(R.id.relativeSelectType)
    RelativeLayout typeSelectLayout;

    EnterpriseAccountTypeAdapter typeAdapter;
    MoneyAccountItemAdapter recordAdapter;

    List<EntityMoneyAccountType> typeList = new ArrayList<>();//存储账户所有的类型

    ConstantTokenType tokenType;

    /**
     * recordAdapter is built on this same list instance, so the list must be changed in place;
     * replacing it with a new list would leave the adapter on the old one.
     */
    List<EntityMoneyAccountItem> recordList = new ArrayList<>();
    /** 标记，为true时才可以操作筛选 */
    boolean loading = false;
    /**
     * pageNo starts at 1 and offset stays 0 in this class; both go into every getMoneyRecordList
     * call.
     */
    int pageNo = 1;
    int offset = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        if (tokenType != null && tokenType==ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_enterprise_account_money_record);
        } else {
            // Any token other than enterprise becomes PERSONAL_TOKEN, and the adapter and every
            // request use that value.
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_account_trade_record);
        }

        subTag = "交易记录页面";
        init();
    }


    @Override
    protected void initData() {
        recordAdapter = new MoneyAccountItemAdapter(recordListView, recordList, R.layout.list_item_account_record);
        recordAdapter.setTokenType(tokenType);
        recordListView.setAdapter(recordAdapter);
        recordListView.setOnLoadListener(this);
        recordListView.setOnRefreshListener(this);

        //first:load the type list
        loadTypes();
        // loadTypes is called before loadRecords, but each result comes back through its own
        // callback.
        loadRecords();
    }

    @Override
    protected void initListener() {
        typeGrid.setOnItemClickListener(new AccountTypeItemClickListener(this));
        recordListView.setOnItemClickListener(new AccountItemClickListener(this));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight://筛选或取消筛选
                // The label itself holds the state: 筛选 means the grid is closed. While loading is
                // false, a tap on 筛选 does nothing, and a tap on 取消 always closes the grid.
                if (TextUtils.equals(titleBar.getRightBtnText(), "筛选")) {
                    if (loading) {//可以操作筛选
                        titleBar.setRightBtnText("取消");
                        typeSelectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleBar.setRightBtnText("筛选");
                    typeSelectLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /** 加载账户的所有类型 */
    private void loadTypes() {
       MoneyAccountApi.getTimestamp().getMoneyAccountTypes(tokenType, new AccountTypeListCallback(this,this));

    }

    /**
     * 加载流水记录
     */
    final void loadRecords(){
        MoneyAccountApi.getTimestamp().getMoneyRecordList(tokenType, pageNo, offset, new TradeRecordListCallback(this,this));
    }

    @Override
    public void onLoad() {
        // pageNo is incremented before the request, so each load-more asks for the next page.
        pageNo ++;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadRecords();
    }
}
