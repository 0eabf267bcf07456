/*
 * Shows the enterprises held in EnterpriseCache as a tappable list, with pull-to-refresh and an
 * optional back button. The list is filled from the cache by loadEnterprises. That method runs at
 * startup and again in onResume when the static needRefresh flag is set. A pull only asks
 * EnterpriseDataLoader to fetch again. The activity registers with EventBus and
 * ActivityStackManager in initData and removes itself from both in onDestroy. Pressing back also
 * finishes every activity in that stack. saveEnterpriseToDb stores an enterprise login account for
 * the current user and is left for other classes in the package to call.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.enterprise.EnterpriseDataLoader;
import com.talnetro.hrs100.ui.enterprise.EnterpriseServiceActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;
import com.talnetro.hrs100.view.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ViewInject;

/**
 * 企业职工或者企业管理身份子列表
 *
 */
public class EnterpriseIdentityChooseActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener {
    @ViewInject(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.listEnterprise)
    MListView listEnterprise;
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;

    /**
     * Read from the "idType" extra, with 0 when the extra is absent.
     */
    private int idType;
    /**
     * Message entity passed in under the "entity1" extra; it may be null when the extra is absent.
     */
    EntityXGReceiveMessage entity;

    private EnterpriseAdapter adapter;
    List<EntityEnterpriseBindInfo> enterpriseBindInfos = new ArrayList<>();
    /**
     * Owned by the activity and handed to the adapter by reference, so clearing and refilling it
     * in loadEnterprises changes what the adapter shows.
     */
    List<EntityEnterprise> enterprises = new ArrayList<>();

    /**
     * 是否需要刷新
     */
    public static boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_identity_choose);
        subTag = "企业员工或者企业管理身份选择页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean showBack = intent.getBooleanExtra("isShowBack", false);

        EventBus.getDefault().register(this);
        // Cleared at start-up so that a flag left over from an earlier instance does not cause a
        // second load in the first onResume.
        needRefresh = false;

        // 下拉刷新
        swipeRefreshLayout.setOnPullRefreshListener(this);
        swipeRefreshLayout.setHeaderView();
        swipeRefreshLayout.scrollTo(0, 0);

        if (showBack) {
            relativeTitle.setBackVisible(View.VISIBLE);
        } else {
            relativeTitle.setBackVisible(View.GONE);
        }
        // Registered here and removed in onDestroy; onBackPressed uses the same stack to finish
        // every tracked activity.
        ActivityStackManager.getInstance().addActivity(this);

        idType = intent.getIntExtra("idType", 0);

        entity = (EntityXGReceiveMessage) intent.getSerializableExtra("entity1");
        adapter = new EnterpriseAdapter(LayoutInflater.from(EnterpriseIdentityChooseActivity.this));
        loadEnterprises();
    }

    /**
     * Copies the cached enterprises into the activity's own list and binds the adapter. When the
     * cache is empty or null, the previous rows stay and the adapter may never get attached to the
     * list. The refresh indicator is stopped in either case.
     */
    final void loadEnterprises() {
        List<EntityEnterprise> enterprises = EnterpriseCache.getInstance().getEnterprises();
        if (!ListUtils.isEmpty(enterprises)) {
            this.enterprises.clear();
            this.enterprises.addAll(enterprises);
            adapter.setEntities(this.enterprises);
            listEnterprise.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        stopRefreshing();
    }

    /**
     * Ends the header animation and also clears the refreshing state, so both the pull and the
     * programmatic refresh indicators stop.
     */
    private void stopRefreshing() {
        swipeRefreshLayout.finishRefresh();
        // 停止刷新数据
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initListener() {
        listEnterprise.setOnItemClickListener(new EnterpriseItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.relativeCreateEnterprise: // 创建企业
                startActivity(new Intent(context, EnterpriseServiceActivity.class));
                break;
        }
    }

    /**
     * 接收事件总线消息
     */
    @Subscribe
    public void onEventMainThread(ConstantsState.EventBusMsgWhatEnum type) {
        switch (type) {
            case updateCreateEnterprise:  // 更新创建企业信息
                // Posted to the UI thread because the subscriber has no threadMode, so EventBus
                // calls it on whatever thread posted the event.
                runOnUiThread(new EnterpriseSwitchRunnable(this));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading so that one request produces only one reload.
        if (needRefresh) {
            needRefresh = false;
            loadEnterprises();
        }
    }

    @Override
    public void onRefresh() {
        // Only starts a fetch through EnterpriseDataLoader; the indicator is stopped as soon as
        // that call returns. The rows on screen change only when loadEnterprises runs again.
        EnterpriseDataLoader.getInstance().loadEnterpriseList(context);

        stopRefreshing();
    }

    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {
    }

    /**
     * A view-holder adapter over the activity's enterprise list. Each row shows the short name and
     * the full name.
     */
    private class EnterpriseAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        List<EntityEnterprise> entities = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        public EnterpriseAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public void setEntities(List<EntityEnterprise> entities) {
            // Stores the reference as given, with no copy made.
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        public EntityEnterprise getEntity(int i) {
            return entities.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EnterpriseViewHolder holder;
            if (convertView == null) {
                // Inflated with no parent, and the holder is kept in the tag so that recycled rows
                // skip findViewById.
                convertView = inflater.inflate(R.layout.list_item_enterprise_identity, null);

                holder = new EnterpriseViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.textName);
                holder.fullNameView = (TextView) convertView.findViewById(R.id.textFullName);

                convertView.setTag(holder);
            } else {
                holder = (EnterpriseViewHolder) convertView.getTag();
            }

            EntityEnterprise entityEnterprise  = getEntity(position);
            holder.nameView.setText(entityEnterprise.orgShortName);
            holder.fullNameView.setText(entityEnterprise.orgFullName);
            return convertView;
        }

        private class EnterpriseViewHolder {
            TextView nameView;
            TextView fullNameView;
        }
    }

    /**
     * 保存企业登录账号到数据库
     */
    final void saveEnterpriseToDb(int orgId) {
        // Does nothing when no user is cached. loginCode 3 is stored together with the given
        // orgId. socialmsgcount is copied only when a message count is cached, otherwise the field
        // keeps its default. Any exception is logged and reported to the analytics service instead
        // of being thrown.
        try {
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            if (userInfo != null) {
                // 保存到数据库
                EntityUserLoginAccount acc = new EntityUserLoginAccount();
                acc.userId = userInfo.userMemberId;
                acc.loginCode = 3;  // 企业登录
                acc.orgId = orgId;
                EntityMessageCount entityMessageCount = MessageCountCache.getInstance().getMessageCount();
                if (entityMessageCount != null) {
                    acc.socialmsgcount = entityMessageCount.socialmsgcount;
                }
                UserAccountManager.getInstance().saveAccount(acc);
            }
        } catch (Exception e) {
            MLog.e("EnterpriseIdentityChooseActivity", "saveToDBEnterprise" + e.toString());
            MobclickAgent.reportError(context, "TAG=企业员工或者企业管理身份选择页面 saveToDBEnterprise " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because initData may not have reached the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so this screen and every activity in
        // ActivityStackManager get finished.
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
