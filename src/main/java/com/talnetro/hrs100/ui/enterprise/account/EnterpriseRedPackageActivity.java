/*
 * Paged list of enterprise red packets. pageNo, the redPackages list and the adapter are shared
 * with RedPackageListCallback, which reads pageNo to decide whether a response replaces or extends
 * the list. Pull-to-refresh resets pageNo to 1, and load-more increments it, before the same
 * request is sent.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.RedPackageAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityRedPackage;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业红包列表页面
 */
public class EnterpriseRedPackageActivity extends BaseActivity
                                    implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    @ViewInject(R.id.listRedPackage)
    public AutoListView redPackageList;
    @ViewInject(R.id.relativeNoData)
    public RelativeLayout noDataLayout;

    List<EntityRedPackage> redPackages = new ArrayList<>();
    RedPackageAdapter adapter;
    /**
     * 1-based; page 1 means the next response replaces the list.
     */
    int pageNo = 1;

    /**屏幕宽度*/
    private int screenWidth;
    /**红包单个子项高度*/
    private int cardHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_red_package);
        subTag = "企业红包列表页面";
        init();
    }

    @Override
    protected void initView() {
        /**
         * 按 335 * 140 的比例计算红包子项的高度。
         */
        screenWidth = GetAndroidScreenSize.getScreenPixelsWidth(context);
        // Uses integer arithmetic on the 335:140 card ratio; a 1080 px wide screen gives 1080 *
        // 140 / 335 = 451 px.
        cardHeight = screenWidth * 140 / 335;
    }

    @Override
    protected void initData() {
        // The adapter is built over the same redPackages list that the callback fills and
        // refreshes.
        adapter = new RedPackageAdapter(redPackageList, redPackages, R.layout.list_item_enterprise_red_package);
        redPackageList.setAdapter(adapter);
        redPackageList.setOnRefreshListener(this);
        redPackageList.setOnLoadListener(this);

        loadRedPackages();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    /**
     * 加载红包列表
     */
    private void loadRedPackages() {
        // Requests whichever page pageNo holds now, so callers must set pageNo first.
        EnterpriseNetwork.getTimestamp().getRedPackets(pageNo, new RedPackageListCallback(this, this));
    }

    @Override
    public void onLoad() {
        // Incremented before the request, so the callback sees the page being loaded.
        pageNo++;
        loadRedPackages();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadRedPackages();
    }
}
