/*
 * Shows the enterprise's paged list of service orders in an AutoListView, with a pop-up panel of
 * service types for starting a new order and an extra row summarising the latest chat session.
 * initData builds the adapter, registers with MessageManager and requests page 1.
 * LoadWorkListCallback writes the response into dtoGeneralOrderList and calls successLoadData or
 * failureLoadData, which share pageIndex and entityGeneralOrderList with onLoad and onRefresh.
 * setHaveNewMessage, run from onResume and from message updates, adds or removes the chat row.
 * RecordItemClickListener reads isAddFooter to map clicked positions.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.BusinessCounselorRecordAdapter;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.observer.MessageManager;
import com.talnetro.hrs100.observer.MessageObserver;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;
import com.talnetro.hrs100.ui.menu.MenuActionHelper;
import com.talnetro.hrs100.view.DragView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 企业 ： 服务单列表界面
 */
@ContentView(R.layout.fragment_enterprise_counselor_record)
public class EnterpriseCounselorRecordFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener, MessageObserver {
    @ViewInject(R.id.viewView)
    View viewView;
    @ViewInject(R.id.relativeBusiness)
    RelativeLayout relativeBusiness;//添加服务隐藏的
    @ViewInject(R.id.textCounselor)
    TextView textCounselor;
    @ViewInject(R.id.imageAdd)
    DragView imageAdd;//img 添加服务
    @ViewInject(R.id.listViewRecord)
    AutoListView listViewRecord;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout relativeNoData; //默认层
    @ViewInject(R.id.textSi)
    TextView textSi;
    @ViewInject(R.id.textAf)
    TextView textAf;
    @ViewInject(R.id.textIt)
    TextView textIt;
    @ViewInject(R.id.textInsurance)
    TextView textInsurance;
    @ViewInject(R.id.textMoney)
    TextView textMoney;
    @ViewInject(R.id.textOther)
    TextView textOther;
    private TextView textDes;
    private TextView textStatus;
    private TextView textTime;
    private TextView textBusinessName;
    private BusinessCounselorRecordAdapter businessCounselorRecordAdapter;
    /**
     * One-based page number. onLoad raises it before requesting, and failureLoadData lowers it
     * after a failed later page, so a retry asks for the same page again.
     */
    int pageIndex = 1;//默认页数
    /**
     * Backing list shown by the adapter; RecordItemClickListener reads it at position - 1.
     */
    List<EntityGeneralOrderList> entityGeneralOrderList = new ArrayList<>();
    /**
     * Set by LoadWorkListCallback just before successLoadData reads itemList and totalCount from
     * it.
     */
    DtoGeneralOrderList dtoGeneralOrderList;
    private View viewFooterCounselor;

    /**
     * 新消息状态文字颜色
     */
    private int orange;

    /**
     * 消息管理器
     */
    private MessageManager chatMessageObserverManager;

    /**
     * 模块请求的 tag
     */
    public static final String TAG = "业务咨询办理页面";

    /**
     * True while viewFooterCounselor is attached to the list; it shifts the positions
     * RecordItemClickListener treats as rows after the orders.
     */
    boolean isAddFooter;

    /**
     * 是否需要刷新标志
     */
    public static boolean needRefresh = false;

    @Override
    protected void initView() {
        // Applied to textStatus only when the cached count shows new messages.
        orange = ContextCompat.getColor(context, R.color.text_orange_light);

        // The chat summary row reuses the order item layout, and the four text fields below belong
        // to this row, not to the list items; it stays detached until addFooter.
        viewFooterCounselor = View.inflate(context, R.layout.list_item_enterprise_work_order, null);
        textBusinessName = (TextView) viewFooterCounselor.findViewById(R.id.textBusinessName);
        textDes = (TextView) viewFooterCounselor.findViewById(R.id.textDes);
        textStatus = (TextView) viewFooterCounselor.findViewById(R.id.textStatus);
        textTime = (TextView) viewFooterCounselor.findViewById(R.id.textTime);

    }

    @Override
    protected void initData() {
        subTag = TAG;
        // The adapter is bound to the same list instance that the load methods clear and fill,
        // then refresh.
        businessCounselorRecordAdapter = new BusinessCounselorRecordAdapter(listViewRecord, entityGeneralOrderList, R.layout.list_item_enterprise_work_order);
        listViewRecord.setOnRefreshListener(this);//设置刷新监听
        listViewRecord.setOnLoadListener(this);
        listViewRecord.setAdapter(businessCounselorRecordAdapter);

        chatMessageObserverManager = MessageManager.getInstance();
        // Registers for updateMassage calls; onDestroy removes the registration.
        chatMessageObserverManager.addObserver(this);

        loadWorkList();
    }

    @Override
    protected void initListener() {
        imageAdd.setOnClickListener(this);
        textCounselor.setOnClickListener(this);
        viewView.setOnClickListener(this);
        textSi.setOnClickListener(this);
        textAf.setOnClickListener(this);
        textIt.setOnClickListener(this);
        textInsurance.setOnClickListener(this);
        textMoney.setOnClickListener(this);
        textOther.setOnClickListener(this);
        listViewRecord.setOnItemClickListener(new RecordItemClickListener(this));//序服务单的Item点击事件
    }

    @Override
    public void onClick(View v) {
        // viewView hides the service panel, textCounselor and imageAdd show it, and every service
        // entry hides it before acting.
        switch (v.getId()) {
            case R.id.viewView:             //隐藏
                relativeBusiness.setVisibility(View.GONE);
                break;
            case R.id.textCounselor:
            case R.id.imageAdd:
                relativeBusiness.setVisibility(View.VISIBLE);

                break;
            case R.id.textMoney:
                relativeBusiness.setVisibility(View.GONE);
                MenuActionHelper.getInstance().openServiceOrder(context, "31"); //工资查询
                break;
            case R.id.textSi:
                relativeBusiness.setVisibility(View.GONE);
                MenuActionHelper.getInstance().openServiceOrder(context, "67"); //社保
                break;
            case R.id.textAf:
                relativeBusiness.setVisibility(View.GONE);
                MenuActionHelper.getInstance().openServiceOrder(context, "68"); //公积金
                break;
            case R.id.textIt:
                relativeBusiness.setVisibility(View.GONE);
                MenuActionHelper.getInstance().openServiceOrder(context, "69"); //个税
                break;
            case R.id.textInsurance:
                relativeBusiness.setVisibility(View.GONE);
                MenuActionHelper.getInstance().openServiceOrder(context, "70"); //商保
                break;
            case R.id.textOther:
                relativeBusiness.setVisibility(View.GONE);
                // Unlike the other entries, textOther opens a conversation through the static main
                // activity instead of opening an order.
                EnterConversationHelper.getInstance().startConversation(ManagerMainActivity.managerMainActivity);
                break;
            default:
                break;
        }
    }

    /**
     * 分页获取服务单列表
     */
    private void loadWorkList() {
        // Each call sends a new LoadWorkListCallback for the current pageIndex; that callback
        // reports back to successLoadData or failureLoadData.
        EnterpriseNetwork.getTimestamp().getOrderList(9, "", pageIndex, new LoadWorkListCallback(this, context));
    }

    final void failureLoadData() {
        // A failed first page empties the list and shows the empty-state layer. A failed later
        // page steps pageIndex back: page 3 fails, pageIndex becomes 2, and the next onLoad asks
        // for 3 again.
        if (pageIndex == 1) {
            relativeNoData.setVisibility(View.VISIBLE);
            entityGeneralOrderList.clear();
            listViewRecord.onRefreshComplete();
        } else {
            --pageIndex;
            listViewRecord.onLoadComplete();
        }
        // Footer state 0 after failure; successLoadData uses 1 when all items are loaded and 2
        // when more remain.
        listViewRecord.setFooterState(0);
        businessCounselorRecordAdapter.refresh(entityGeneralOrderList);
    }

    final void successLoadData() {
        imageAdd.setVisibility(View.VISIBLE);
        relativeNoData.setVisibility(View.GONE);
        listViewRecord.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows and later pages append to them, so a refresh never keeps stale
        // orders.
        if (pageIndex == 1) {
            entityGeneralOrderList.clear();
            listViewRecord.onRefreshComplete();
        } else {
            listViewRecord.onLoadComplete();
        }
        entityGeneralOrderList.addAll(dtoGeneralOrderList.itemList);

        try {
            // totalCount arrives as a string. With 20 rows loaded and totalCount "45", 20 < 45
            // gives state 2 (more to load); at 45 rows it gives 1. A value that fails to parse
            // lands in the catch, which treats the list as complete and reports the error.
            if (entityGeneralOrderList.size() >= Integer.parseInt(dtoGeneralOrderList.totalCount)) {
                listViewRecord.setFooterState(1);
            } else {
                listViewRecord.setFooterState(2);
            }
        } catch (Exception e) {
            listViewRecord.setFooterState(1);
            MLog.e("EnterpriseCounselorRecordFragment", "successLoadData" + e.toString());
            MobclickAgent.reportError(context, "TAG=" + TAG + " successLoadData " + e);
        }
        businessCounselorRecordAdapter.refresh(entityGeneralOrderList);
    }

    @Override
    public void onLoad() {
        // Raised before the request, so loadWorkList asks for the next page.
        ++pageIndex;
        loadWorkList();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes successLoadData clear the old rows instead of appending.
        pageIndex = 1;
        loadWorkList();
    }

    /**
     * 是否有新消息
     */
    private void setHaveNewMessage() {
        // When the cache holds no count, textStatus keeps whatever it showed before.
        EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
        if (messageCount != null) {
            // A positive socialmsgcount shows the orange label; zero or less leaves a single space
            // so the row keeps its height.
            if (messageCount.socialmsgcount > 0) {
                textStatus.setText("新消息");
                textStatus.setTextColor(orange);
            } else {
                textStatus.setText(" ");
            }
        }
        // Casting a null reference raises no error in Java; the next line checks for null before
        // any field is read.
        com.github.webee.xchat.model.msg.b_2 chatSession = (com.github.webee.xchat.model.msg.b_2) BaseApplication.chatSession;

        // The chat row is shown only when the session and its g field are both non-null; otherwise
        // it is removed.
        if (BaseApplication.chatSession != null && chatSession.g != null) {
            textBusinessName.setText("其他业务");
            addFooter();
            com.github.webee.c.a.f message = chatSession.g;
            // The matched type selects textDes: two types supply their field a as the text, three
            // get fixed labels, and any other type gets the unknown label.
            if (message instanceof com.github.webee.xchat.b.e) {
                com.github.webee.xchat.b.e textMessage2 = (com.github.webee.xchat.b.e) message;
                textDes.setText(textMessage2.a);
            } else if (message instanceof com.github.webee.xchat.b.b_2) {
                textDes.setText("【图片消息】");
            } else if (message instanceof com.github.webee.xchat.b.g) {
                textDes.setText("【语音消息】");
            } else if (message instanceof com.github.webee.xchat.a.b_2) {
                com.github.webee.xchat.a.b_2 textMessage1 = (com.github.webee.xchat.a.b_2) message;
                textDes.setText(textMessage1.a);
            } else if (message instanceof com.github.webee.xchat.b.a_2) {
                textDes.setText("【文件消息】");
            } else {
                textDes.setText("【未知消息】");
            }
            // 会话时间以秒为单位
            Long time = chatSession.f * 1000L;
            // The seconds value is multiplied by 1000 to get milliseconds, e.g. 1500000000 becomes
            // 1500000000000. It is then formatted with the ymdhms pattern, which ServiceDateUtils
            // reads back.
            String strDate = DateUtils.longToStrDate(DateUtils.ymdhms, time);

            int year = DateUtils.getYear(time);
            nowYear = DateUtils.getYear(System.currentTimeMillis());
            // A session from the current year shows month, day, hour and minute; an older one
            // shows the full date from ServiceDateUtils.getDate.
            if (nowYear == year) {
                textTime.setText(ServiceDateUtils.getMonthDayHourMinute(strDate));
            } else {
                textTime.setText(ServiceDateUtils.getDate(strDate));
            }
        } else {
            removeFooter();
        }
    }

    private void addFooter() {
        // The flag stops the row from being added twice across repeated setHaveNewMessage calls.
        if (!isAddFooter) {
            isAddFooter = true;
            // The list's own load footer is taken off and re-added after the chat row, so the
            // order is: orders, chat row, load footer. RecordItemClickListener relies on this
            // order.
            listViewRecord.removeFooterView(listViewRecord.footer);
            listViewRecord.addFooterView(viewFooterCounselor);
            listViewRecord.addFooterView(listViewRecord.footer);
        }
    }

    private void removeFooter() {
        // Only the chat row is removed; the list's load footer stays attached.
        if (isAddFooter) {
            isAddFooter = false;
            listViewRecord.removeFooterView(viewFooterCounselor);
        }
    }

    /**
     * Recomputed from the system clock on every setHaveNewMessage call.
     */
    private int nowYear;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The check covers a fragment destroyed before initData assigned the manager.
        if (chatMessageObserverManager != null) {
            chatMessageObserverManager.removeObserver(this);
        }
    }

    @Override
    public void updateMassage() {
        // Observer callback from MessageManager; it re-reads the cache and session and updates the
        // chat row.
        setHaveNewMessage();
    }

    /**
     * 当添加服务隐藏显示 返回按钮 : 隐藏
     */
    @Override
    public boolean onBackPressed() {
        // Back closes an open service panel and consumes the press; only a closed panel lets the
        // default back handling run.
        if (relativeBusiness.getVisibility() == View.VISIBLE) {
            relativeBusiness.setVisibility(View.GONE);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is static, so other screens can set it. It is cleared before loading, so one
        // reload runs per request, starting again from page 1.
        if (needRefresh) {
            needRefresh = false;
            //刷新订单列表
            pageIndex = 1;
            loadWorkList();
        }
        // The status label and chat row are refreshed on every resume, whether or not a reload was
        // requested.
        setHaveNewMessage();
    }
}
