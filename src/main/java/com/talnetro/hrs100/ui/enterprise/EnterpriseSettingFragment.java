/*
 * Renders the enterprise settings screen from the shared BaseApplication.enterpriseHomeInfo
 * snapshot and does not fetch data itself. initView resolves the status colours. initData fills
 * the views through setDefaultInfo and works out from the cached enterprise list whether more than
 * one enterprise exists. initListener routes every row and the retry button to onClick, which
 * opens the matching activity. The payable and history rows open BaseWebViewActivity with a URL
 * built from a WebUrls constant plus the URL-encoded enterprise token. When another screen sets
 * the static needRefresh flag, onResume re-reads the cached snapshot.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseAuthoritySettingActivity;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseEmployeeManagementActivity;
import com.talnetro.hrs100.ui.message.MyDatabaseActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.talnetro.hrs100.ui.person.PersonSettingActivity;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：企业设置页面
 */
@ContentView(R.layout.activity_enterprise_setting)
public class EnterpriseSettingFragment extends BaseFragment {
    public static final String TAG = "企业设置页面";
    /**
     * Static flag another screen can raise; onResume then re-renders only from the cache, with no
     * network call.
     */
    public static boolean needRefresh = false;

    /**
     * Retry button; a click hides it only when the device is online.
     */
    @ViewInject(R.id.btnNetworkFail)
    Button btnNetworkFail;
    @ViewInject(R.id.relativeIdentityExchange)
    RelativeLayout relativeIdentityExchange;
    @ViewInject(R.id.relativeEnterprise)
    RelativeLayout relativeEnterprise;
    @ViewInject(R.id.relativeEnterpriseAuthentication)
    RelativeLayout relativeEnterpriseAuthentication;
    @ViewInject(R.id.relativeBusinessAnnouncement)
    RelativeLayout relativeBusinessAnnouncement;
    @ViewInject(R.id.relativeEnterpriseInfo)
    RelativeLayout relativeEnterpriseInfo;
    @ViewInject(R.id.relativeInfoSetting)
    RelativeLayout relativeInfoSetting;
    @ViewInject(R.id.relativeEnterpriseApplication)
    RelativeLayout relativeEnterpriseApplication;
    @ViewInject(R.id.relativeEnterpriseVip)
    RelativeLayout relativeEnterpriseVip;
    @ViewInject(R.id.relativeEmployeeManagement)
    RelativeLayout relativeEmployeeManagement;
    @ViewInject(R.id.relativeMoneyAccount)
    RelativeLayout relativeMoneyAccount;
    @ViewInject(R.id.relativeShouldPay)
    RelativeLayout relativeShouldPay;
    @ViewInject(R.id.relativeHistoryBusiness)
    RelativeLayout relativeHistoryBusiness;
    @ViewInject(R.id.textIdentity)
    TextView textIdentity;
    @ViewInject(R.id.textShortName)
    TextView textShortName;
    @ViewInject(R.id.textVipCheck)
    TextView textVipCheck;
    @ViewInject(R.id.textVipApplication)
    TextView textVipApplication;
    @ViewInject(R.id.textAuthenticationStatus)
    TextView textAuthenticationStatus;
    @ViewInject(R.id.textMoney)
    TextView textMoney;
    @ViewInject(R.id.textEmployeeCount)
    TextView textEmployeeCount;
    @ViewInject(R.id.imageUserHead)
    ImageView imageUserHead;

    /**
     * True only when the cached enterprise list holds two or more entries.
     */
    private boolean needDialog;
    /**
     * Resolved once in initView; setDefaultInfo depends on these being set before it runs.
     */
    private int colorGray;
    private int colorOrange;
    private int colorGreen;
    private int colorRed;

    @Override
    protected void initView() {
        subTag = TAG;

        colorGray = ContextCompat.getColor(context, R.color.text_hint_color_deep);
        colorOrange = ContextCompat.getColor(context, R.color.text_orange_light);
        colorGreen = ContextCompat.getColor(context, R.color.text_green);
        colorRed = ContextCompat.getColor(context, R.color.red_xigua);
    }

    @Override
    protected void initData() {
        // Cleared here so a flag raised before this fragment existed does not cause a second
        // render in onResume.
        needRefresh = false;
        setDefaultInfo();

        List<EntityEnterprise> enterprises = EnterpriseCache.getInstance().getEnterprises();
        // ListUtils.isEmpty guards null before size is read. Example: null, 0 or 1 enterprises
        // give false; 2 give true.
        needDialog = !ListUtils.isEmpty(enterprises) && enterprises.size() > 1;
    }

    @Override
    protected void initListener() {
        // Every row shares this fragment's onClick, which tells them apart by view id.
        btnNetworkFail.setOnClickListener(this);
        relativeIdentityExchange.setOnClickListener(this);
        relativeEnterprise.setOnClickListener(this);
        relativeEnterpriseAuthentication.setOnClickListener(this);
        relativeBusinessAnnouncement.setOnClickListener(this);
        relativeEnterpriseInfo.setOnClickListener(this);
        relativeInfoSetting.setOnClickListener(this);
        relativeEnterpriseApplication.setOnClickListener(this);
        relativeEnterpriseVip.setOnClickListener(this);
        relativeEmployeeManagement.setOnClickListener(this);
        relativeMoneyAccount.setOnClickListener(this);
        relativeShouldPay.setOnClickListener(this);
        relativeHistoryBusiness.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 企业认证
            case R.id.relativeEnterpriseAuthentication:
                // Null until home info has been stored, or after EnterpriseServiceWebFragment is
                // destroyed; a click then does nothing.
                if (BaseApplication.enterpriseHomeInfo != null) {
                    // 0未认证，1审核中,2已认证，3,拒绝
                    if (BaseApplication.enterpriseHomeInfo.uthStatus == 0) {
                        // 跳到营业执照认证界面
                        startActivity(new Intent(context, AuthenticationBusinessLicenseActivity.class));
                    } else {
                        // 跳到基本信息认证界面
                        startActivity(new Intent(context, EnterpriseAuthenticationActivity.class));
                    }
                }
                break;

            // 网络连接失敗，重新加載數據
            case R.id.btnNetworkFail:
                // Retry only re-renders from the cached snapshot; it does not request data again.
                boolean connectInternet = HardwareStateCheck.isConnectInternet(context);
                if (connectInternet) {
                    btnNetworkFail.setVisibility(View.GONE);
                    setDefaultInfo();
                } else {
                    showShortToast("请检查您的网络");
                }
                break;

            // 身份切换
            case R.id.relativeIdentityExchange:
                // isShowBack true lets the identity screen offer a way back here.
                startActivity(new Intent(context, EnterpriseIdentityChooseActivity.class)
                        .putExtra("isShowBack", true));
                break;
            // 员工端管理
            case R.id.relativeEmployeeManagement:
                startActivity(new Intent(context, EnterpriseEmployeeManagementActivity.class));
                break;
            // 资金账户
            case R.id.relativeMoneyAccount:
                startActivity(new Intent(context, EnterpriseAccountActivity.class));
                break;
            // 应付款
            case R.id.relativeShouldPay:
                // The encoded enterprise token is appended straight after unpaidListUrl; no
                // separator is added here.
                startActivity(new Intent(context, BaseWebViewActivity.class)
                        .putExtra("url", WebUrls.unpaidListUrl
                                + BaseApplication.getUrlEncodedToken(ConstantTokenType.ENTERPRISE_TOKEN)));
                break;
            // 历史服务单
            case R.id.relativeHistoryBusiness:
                context.startActivity(new Intent(context, BaseWebViewActivity.class)
                        .putExtra("url", WebUrls.historyListUrl
                                + BaseApplication.getUrlEncodedToken(ConstantTokenType.ENTERPRISE_TOKEN)));
                break;

            // 企业管理
            case R.id.relativeEnterprise:
                startActivity(new Intent(context, EnterpriseManageActivity.class));
                break;

            // 企业公告
            case R.id.relativeBusinessAnnouncement:
                startActivity(new Intent(context, EnterpriseNoticeListActivity.class));
                break;

            //企业信息
            case R.id.relativeEnterpriseInfo:
                // tokenType tells the opened screen to act under the enterprise token rather than
                // a personal one.
                startActivity(new Intent(context, MyDatabaseActivity.class)
                        .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
                break;
            // 个人设置
            case R.id.relativeInfoSetting:
                startActivity(new Intent(context, PersonSettingActivity.class)
                        .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
                break;

            // 权限设置
            case R.id.relativeEnterpriseApplication:
                // 跳转到员工权限设置
                startActivity(new Intent(context, EnterpriseAuthoritySettingActivity.class));
                break;
        }
    }

    /**
     * Does nothing when the snapshot is null, so every view keeps whatever it showed before.
     */
    private void setDefaultInfo() {
        // 企业本地缓存信息
        DtoEnterpriseHomeInfo enterpriseHomeInfo = BaseApplication.enterpriseHomeInfo;
        if (enterpriseHomeInfo != null) {
            if (!TextUtils.isEmpty(enterpriseHomeInfo.logoUrl)) {
                // The logo is loaded only for a non-empty URL, after passing it through
                // BaseApplication.appendToEmployeeToken.
                BaseApplication.imageLoader.loadDrawable(imageUserHead, BaseApplication.appendToEmployeeToken(enterpriseHomeInfo.logoUrl));
            }
            textIdentity.setText(enterpriseHomeInfo.orgFullName);
            textShortName.setText(enterpriseHomeInfo.orgShortName);
            // Exactly one of the two VIP labels is visible after this branch.
            if (enterpriseHomeInfo.isVIP) {
                textVipApplication.setVisibility(View.GONE);
                textVipCheck.setVisibility(View.VISIBLE);
            } else {
                textVipApplication.setVisibility(View.VISIBLE);
                textVipCheck.setVisibility(View.GONE);
            }
            // 0未认证，1审核中,2已认证，3,拒绝
            switch (enterpriseHomeInfo.uthStatus) {
                case 0:
                    textAuthenticationStatus.setText("未认证");
                    textAuthenticationStatus.setTextColor(colorGray);
                    break;

                case 1:
                    textAuthenticationStatus.setText("审核中");
                    textAuthenticationStatus.setTextColor(colorOrange);
                    break;

                case 2:
                    textAuthenticationStatus.setText("已认证");
                    textAuthenticationStatus.setTextColor(colorGreen);
                    break;

                case 3:
                    textAuthenticationStatus.setText("认证失败");
                    textAuthenticationStatus.setTextColor(colorRed);
                    break;
            }
            // Example: balance 12.5 is shown as formatFloatNumber's output followed by "元".
            textMoney.setText(NumberUtils.formatFloatNumber(enterpriseHomeInfo.balance) + "元");
            // Written only when positive, so a count of 0 leaves the label's previous or
            // layout-default text; 3 shows "3人".
            if (enterpriseHomeInfo.totalEmployee > 0) {
                textEmployeeCount.setText(enterpriseHomeInfo.totalEmployee + "人");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared first so one raised flag gives exactly one re-render.
            needRefresh = false;
            setDefaultInfo();
        }
    }

}
