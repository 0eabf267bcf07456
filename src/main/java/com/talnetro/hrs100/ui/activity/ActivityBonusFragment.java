/*
 * Shows the user's withdrawable bonus items as a paged list. A header above the list holds the
 * withdraw action, the withdrawal-history link and a rules icon. initData builds the list and
 * requests the service fee and page 1; refresh and load-more change pageIndex before calling
 * loadList, and onSuccessLoad or onFailureLoad later apply the result to the shared
 * entityWithdrawDepositList. A withdraw tap first requests account info; goToApplication then
 * checks real name, loaded list and minimum amount in that order before it opens the application
 * screen. The static needRefresh flag makes onResume reload page 1.
 */
package com.talnetro.hrs100.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.WithdrawDepositAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoWithdrawAccountInfo;
import com.talnetro.hrs100.dto.DtoWithdrawDeposit;
import com.talnetro.hrs100.dto.DtoWithdrawServiceFee;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityWithdrawDeposit;
import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.storage.UserAuthCache;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 提成列表
 *
 */
@ContentView(R.layout.activity_bonus)
public class ActivityBonusFragment extends BaseFragment implements AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {

    /**
     * Copied into subTag in initData.
     */
    public static final String TAG = "奖金页面";

    /**
     * Gets the inflated header as an extra row in initData, and this fragment handles its refresh
     * and load-more.
     */
    @ViewInject(R.id.listCanWithdrawDeposit)
    AutoListView listCanWithdrawDeposit;//可提现提成列表

    /**
     * Not injected, because these views live in the separately inflated header layout;
     * initHeaderView looks them up there.
     */
    TextView textWithdrawDeposit, textMoney, textHaveGetMoney;
    private ImageView imageTips;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout relativeNoData;//没有数据背景

    private WithdrawDepositAdapter bonusAdapter;
    /**
     * One-based page to request next. A value of 1 means the list is being replaced rather than
     * appended, and both load callbacks branch on it.
     */
    int pageIndex = 1;
    /**
     * The single list the adapter shows. It is cleared when page 1 arrives and appended to for
     * later pages, so it holds every page loaded so far.
     */
    List<EntityWithdrawDeposit> entityWithdrawDepositList = new ArrayList<EntityWithdrawDeposit>();

    /**
     * Must hold the latest page before onSuccessLoad runs, which reads itemList and totalCount
     * from it. goToApplication reads canWithdraw from it.
     */
    DtoWithdrawDeposit dtoWithdrawDeposit;//提现提成列表和提现金额
    EntityUserAuth entityUserAuth;//用户实名状态
    /**
     * goToApplication treats a null value or an empty realName as not verified.
     */
    DtoWithdrawAccountInfo dtoWithdrawAccountInfo;//提现账户信息
    /**
     * Supplies withdrawRules for the tips dialog and minApplyMoney for the withdraw check. It
     * stays null until the fee request has succeeded.
     */
    DtoWithdrawServiceFee dtoWithdrawServiceFee;//提现服务费
    /**
     * Static, so it is shared by every instance. onResume reads it and clears it.
     */
    public static boolean needRefresh = false;

    /** 初始化数据 */
    @Override
    protected void initData() {
        subTag = TAG;
        // initData loads page 1 itself, so a leftover flag would only cause a second load on the
        // next resume.
        needRefresh = false;
        // 提成列表
        bonusAdapter = new WithdrawDepositAdapter(listCanWithdrawDeposit, entityWithdrawDepositList, R.layout.list_item_can_withdraw_deposit);

        View header = View.inflate(context, R.layout.header_bounds, null);
        initHeaderView(header);
        listCanWithdrawDeposit.addHeaderView(header);
        listCanWithdrawDeposit.setOnLoadListener(this);
        listCanWithdrawDeposit.setOnRefreshListener(this);
        // Same footer state that onSuccessLoad uses once every item is loaded, so load-more stays
        // off until a page reports more items.
        listCanWithdrawDeposit.setFooterState(1);
        listCanWithdrawDeposit.setAdapter(bonusAdapter);

        entityUserAuth = UserAuthCache.getInstance().getUserAuth();
        // Fee data is needed by both the tips icon and the minimum-amount check in
        // goToApplication.
        loadFee();
        // pageIndex is still 1 here, so the first page replaces the empty list.
        loadList();
    }

    /** 初始化头部View */
    private void initHeaderView(View header) {
        textWithdrawDeposit = (TextView) header.findViewById(R.id.textWithdrawDeposit);
        textMoney = (TextView) header.findViewById(R.id.textMoney);
        textHaveGetMoney = (TextView) header.findViewById(R.id.textHaveGetMoney);
        imageTips = (ImageView) header.findViewById(R.id.imageTips);
    }

    /** 初始化监听 */
    @Override
    protected void initListener() {
        textWithdrawDeposit.setOnClickListener(this);
        textHaveGetMoney.setOnClickListener(this);
        imageTips.setOnClickListener(this);
        // The listener gets this fragment so it can reach the list state from outside the class.
        listCanWithdrawDeposit.setOnItemClickListener(new ActivityBonusItemClickListener(this));//提现列表item点击事件
    }

    /** 点击触发 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageTips://提示
                // Without fee data or non-empty rules text, the tips icon does nothing.
                if (dtoWithdrawServiceFee != null && !TextUtils.isEmpty(dtoWithdrawServiceFee.withdrawRules)) {//提现规则
                    DialogUtils2.showMessageDialog(context, "提示", dtoWithdrawServiceFee.withdrawRules, "知道了",
                            null, new BonusQuestionClickListener(this), null);
                }
                break;
            case R.id.textWithdrawDeposit://申请提现
                // Does not open the application directly. It fetches account info first, and the
                // real-name and amount checks run afterwards in goToApplication.
                loadAccountData();
                break;
            case R.id.textHaveGetMoney://已提现
                startActivity(new Intent(context, WithdrawDepositRecordActivity.class));
                break;
        }
    }

    /* 跳转到提现申请页 */
    final void goToApplication() {
        // Checks run in a fixed order, and only the first one that fails acts. For example, if
        // real name is set, the list is loaded, canWithdraw is 50 and minApplyMoney is 100, the
        // insufficient-balance dialog appears. With canWithdraw 150 the application screen opens.
        if (dtoWithdrawAccountInfo == null || TextUtils.isEmpty(dtoWithdrawAccountInfo.realName) || dtoWithdrawAccountInfo.realName.length() <= 0) {//没有实名认证
            // Shows a close icon (true), and the single button uses the authentication listener.
            showMessageDialog(context, "身份认证", "应国家监管要求，并保障您账户和交易安全，请尽快完成身份认证。",
                    "立即认证", null, new BonusAuthenticationClickListener(this), null, true);
        } else if (dtoWithdrawDeposit == null) {// 提成列表未加载
            // Restarts from page 1 so the list is replaced. No screen opens on this tap, so the
            // user must tap again after the load.
            pageIndex = 1;
            loadList();
        } else if (dtoWithdrawServiceFee == null || dtoWithdrawDeposit.canWithdraw < dtoWithdrawServiceFee.minApplyMoney) {// 金额小于最小申请额
            // A missing fee only triggers a reload here, with no dialog, because the minimum
            // cannot be compared yet.
            if (dtoWithdrawServiceFee == null) {
                loadFee();
            } else {//提示
                // The minimum is formatted with NumberUtils before it is put into the message
                // text.
                String content = "余额不足" + NumberUtils.formatFloatNumber(dtoWithdrawServiceFee.minApplyMoney) + "元时，无法提现";
                showMessageDialog(context, null, content, "确定", null, new BonusDialogDismissListener(this), null, false);
            }
        } else {
            // The next screen receives the current withdrawable amount under the key
            // "canWithdraw".
            startActivity(new Intent(context, ApplicationWithdrawDepositActivity.class)//提现申请
                    .putExtra("canWithdraw", dtoWithdrawDeposit.canWithdraw));
        }
    }

    /** 加载数据—提现费用 */
    private void loadFee() {
        // Result goes to a callback that holds this fragment and the context.
        PromotionNetwork.getTimestamp().getWithdrawServiceFee(new WithdrawServiceFeeCallback(this, context));
    }

    /** 加载数据—提现账户信息 */
    private void loadAccountData() {
        // goToApplication can run only after this account-info request.
        PromotionNetwork.getTimestamp().getWithdrawAccountInfo(new WithdrawAccountInfoCallback(this, context));
    }

    /** 加载数据—提成列表 */
    private void loadList() {
        // Sends the current pageIndex, so the caller must set it (1 or incremented) before this
        // call.
        PromotionNetwork.getTimestamp().getBonusList(pageIndex, new WithdrawDepositCallback(this, context));
    }

    /* 网络请求失败回调 */
    final void onFailureLoad() {
        // The no-data background is shown only when the first page fails. A failed later page
        // keeps the items already shown.
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        if (pageIndex == 1) {
            // A failed first load empties the list, so stale items are not left under the no-data
            // background.
            entityWithdrawDepositList.clear();
            listCanWithdrawDeposit.onRefreshComplete();
        } else {
            listCanWithdrawDeposit.onLoadComplete();
        }
        // Load-more is set to the finished state after any failure.
        listCanWithdrawDeposit.setFooterState(1);
        bonusAdapter.refresh(entityWithdrawDepositList);
    }

    /* 网络请求成功回调 */
    final void onSuccessLoad() {
        // Precondition: dtoWithdrawDeposit and its itemList are non-null, because both are read
        // below.
        relativeNoData.setVisibility(View.GONE);
        if (pageIndex == 1) {
            entityWithdrawDepositList.clear();
            listCanWithdrawDeposit.onRefreshComplete();
        } else {
            listCanWithdrawDeposit.onLoadComplete();
        }
        entityWithdrawDepositList.addAll(dtoWithdrawDeposit.itemList);
        // Compares the accumulated count with the server total. With totalCount 25 and 10 items
        // per page, 10 < 25 gives state 2 (more to load), and after page 3, 25 >= 25 gives state
        // 1.
        if (entityWithdrawDepositList.size() >= dtoWithdrawDeposit.totalCount) {
            listCanWithdrawDeposit.setFooterState(1);
        } else {
            listCanWithdrawDeposit.setFooterState(2);
        }
        bonusAdapter.refresh(entityWithdrawDepositList);
    }

    /** 刷新 */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        // A pull-refresh also reloads the fee, so the rules and minimum stay current.
        loadFee();
        loadList();
    }

    /** 加载更多 */
    @Override
    public void onLoad() {
        // Advances before the request, so loadList asks for the next page and the callbacks treat
        // the result as an append.
        pageIndex += 1;
        loadList();
    }

    /** 重新开启页面 */
    @Override
    public void onResume() {
        super.onResume();
        // Only page 1 is reloaded. The fee is not requested again here.
        if (needRefresh) {
            // Reset before loading, so one request causes one reload. Page 1 is reloaded.
            needRefresh = false;
            pageIndex = 1;
            loadList();
        }
    }

    /* 显示带标题、消息内容、按钮的Dialog */
    public TextView showMessageDialog(Context context, String title, CharSequence noActionMsg, String btnText1, String btnText2, View.OnClickListener listener1, View.OnClickListener listener2, boolean isShowClose) {
        TextView textNoActionMsg = null;
        // A null context shows nothing and returns null.
        if (context == null) return textNoActionMsg;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            messageDialog = new Dialog(context, R.style.full_screem_dialog3);
            View layout = inflater.inflate(R.layout.dialog_message_pwd_setting, null);
            if (!TextUtils.isEmpty(title)) {
                TextView textTitle = (TextView) layout.findViewById(R.id.textTitle);
                View viewTitleDivider = layout.findViewById(R.id.viewDividerTop);
                textTitle.setVisibility(View.VISIBLE);
                viewTitleDivider.setVisibility(View.VISIBLE);
                textTitle.setText(title);
            }
            if (!TextUtils.isEmpty(noActionMsg)) {
                textNoActionMsg = (TextView) layout.findViewById(R.id.textContent);
                textNoActionMsg.setVisibility(View.VISIBLE);
                textNoActionMsg.setText(noActionMsg);
            }
            LinearLayout linearBtnGroup = (LinearLayout) layout.findViewById(R.id.linearBtnGroup);
            View viewContentDivider = layout.findViewById(R.id.viewDividerBottom);
            View viewBtnDivider = layout.findViewById(R.id.viewDividerCenter);
            ImageView imageClose = (ImageView) layout.findViewById(R.id.imageClose);
            // The close icon uses its own cancel listener, independent of the buttons.
            if (isShowClose) {
                imageClose.setVisibility(View.VISIBLE);
                imageClose.setOnClickListener(new BonusSecondCancelListener(this));
            } else {
                imageClose.setVisibility(View.GONE);
            }
            // Counts the visible buttons, because the dividers and the button group depend on how
            // many there are.
            int num = 0;
            if (btnText1 != null) {
                Button button1 = (Button) layout.findViewById(R.id.buttonPositive);
                button1.setVisibility(View.VISIBLE);
                button1.setText(btnText1);
                // A button with text but no listener still gets a default cancel listener, so it
                // is never inert.
                if (listener1 == null) {
                    listener1 = new BonusThirdCancelListener(this);
                }
                button1.setOnClickListener(listener1);
                num++;
            }
            if (btnText2 != null) {
                Button button2 = (Button) layout.findViewById(R.id.buttonNegative);
                button2.setVisibility(View.VISIBLE);
                button2.setText(btnText2);
                if (listener2 == null) {
                    listener2 = new BonusDialogCancelListener(this);
                }
                button2.setOnClickListener(listener2);
                num++;
            }
            // 0 buttons hides the group and both dividers. 1 button hides only the centre divider
            // between buttons. 2 buttons shows everything.
            switch (num) {
                case 0:
                    linearBtnGroup.setVisibility(View.GONE);
                    viewContentDivider.setVisibility(View.GONE);
                    viewBtnDivider.setVisibility(View.GONE);
                    break;
                case 1:
                    linearBtnGroup.setVisibility(View.VISIBLE);
                    viewContentDivider.setVisibility(View.VISIBLE);
                    viewBtnDivider.setVisibility(View.GONE);
                    break;
                case 2:
                    linearBtnGroup.setVisibility(View.VISIBLE);
                    viewContentDivider.setVisibility(View.VISIBLE);
                    viewBtnDivider.setVisibility(View.VISIBLE);
                    break;
            }
            messageDialog.setTitle(null);
            messageDialog.setContentView(layout);
            // Touching outside does not close the dialog, but the Back key still cancels it
            // because it is cancelable.
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(true);
            messageDialog.show();
        } catch (Exception ex) {
            // Failures are only logged, so callers get whatever content view was set before the
            // exception.
            MLog.e("DialogUtils", "showMessageDialog" + ex.toString());
        }
        return textNoActionMsg;
    }

    /**
     * Holds the most recently built dialog, so code in this package can reach it after
     * showMessageDialog returns.
     */
    Dialog messageDialog;

}
