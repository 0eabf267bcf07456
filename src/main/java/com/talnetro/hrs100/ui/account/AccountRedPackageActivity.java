/*
 * Lists the user's red packets in a pull-to-refresh, load-more AutoListView. initData binds a
 * RedPackageAdapter to the redPackages list and registers this activity as both listeners. Each
 * request goes through MoneyAccountApi with pageIndex and a RedPackageListCallback holding this
 * activity. Refresh resets to page 1 and load-more advances the page.
 */
package com.talnetro.hrs100.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.RedPackageAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityRedPackage;
import com.talnetro.hrs100.network.MoneyAccountApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 红包页面
 */
public class AccountRedPackageActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
    @ViewInject(R.id.listRedPackage)
    public AutoListView redPackageList;
    @ViewInject(R.id.relativeNoData)
    public RelativeLayout noDataLayout;

    RedPackageAdapter redPackageAdapter;

    private int screenWidth;
    private int itemHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_red_package);
        subTag = "红包列表页面";
        init();
    }

    @Override
    protected void initView() {
        screenWidth = GetAndroidScreenSize.getScreenPixelsWidth(context);
        // Keeps a 335:140 width-to-height ratio in integer math, e.g. a 1080 px wide screen gives
        // 1080*140/335 = 451.
        itemHeight = screenWidth * 140 / 335;
    }

    /**
     * This same list instance is handed to the adapter in initData.
     */
    List<EntityRedPackage> redPackages = new ArrayList<>();

    @Override
    protected void initData() {
        redPackageAdapter = new RedPackageAdapter(redPackageList, redPackages, R.layout.list_item_enterprise_red_package);
        redPackageList.setAdapter(redPackageAdapter);
        redPackageList.setOnRefreshListener(this);
        redPackageList.setOnLoadListener(this);

        loadRedPackages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn: // 返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the current pageIndex; onLoad and onRefresh set it before calling.
     */
    private void loadRedPackages() {
        MoneyAccountApi.getTimestamp().getRedPacketList(pageIndex, new RedPackageListCallback(this, this));
    }

    /**
     * Field initializers run before onCreate, so the first request asks for page 1 even though
     * this line sits below its users.
     */
    int pageIndex = 1;

    @Override
    public void onLoad() {
        // Incremented before the request, so the page advances even if that request fails.
        pageIndex++;
        loadRedPackages();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRedPackages();
    }
}
