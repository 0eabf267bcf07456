/*
 * Hosts the enterprise manager's four-tab home screen and keeps its message badge, launch image
 * and contact sync in step. Creation and each new intent rebuild the tab fragments, bind a
 * contacts update service when on Wi-Fi with contact permission, and fetch the launch image list,
 * downloading a new image to the temp directory. The RadioGroup listener switches tabs through
 * showFragmentTab, using the static nowTab as the current index. The prompt dot is refreshed from
 * MessageCountCache on resume, on EventBus events and on MessageManager callbacks. onDestroy
 * undoes the EventBus registration, the service bind and the observer registration made earlier.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.dxl.utils.utils.DensityUtils;
import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.PermissionUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.StartImageCache;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.contacts.UpdateInfoService;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.ui.counselor.FileInfoUtils;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.network.MyCallback;
import com.talnetro.hrs100.network.ResponseResult;
import com.talnetro.hrs100.observer.MessageManager;
import com.talnetro.hrs100.observer.MessageObserver;
import com.talnetro.hrs100.receive.CustomMenuJumper;
import com.talnetro.hrs100.ui.enterprise.counselor.EnterpriseCounselorRecordFragment;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseEmployeeManagementFragment;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ManagerMainActivity extends FragmentActivity implements View.OnClickListener,MessageObserver{
    /**
     * Request code matched in onRequestPermissionsResult; when it comes back granted, the contacts
     * update service is bound.
     */
    public static final int REQUEST_CODE_READ_CONTACT = 25;
    /**
     * Request code handed to PermissionUtils.havePermission when saveImage checks the storage
     * permissions.
     */
    public static final int REQUEST_CODE_READ_SD = 39;
    public static final String TAG = "ManagerMainActivity";
    /**
     * Static handle set in onCreate before initData runs and again in onResume.
     * loadRemoteImagePath, saveImage, loadContactByXD and the push-message runnable use it as
     * their Activity or Context.
     */
    public static ManagerMainActivity managerMainActivity;
    /**
     * Tab fragments in RadioGroup order: 0 service web, 1 employee management, 2 counselor record,
     * 3 settings. Only index 0 is added when the list is built; showFragmentTab adds the others on
     * first use.
     */
    private List<Fragment> fragments;
    @ViewInject(R.id.main_tab_group) private RadioGroup radioGroup;
    /**
     * Index of the tab now shown. It is static, so all instances share it. initData resets it to
     * 0, and the listener compares against it to ignore a re-check of the current tab.
     */
    static int nowTab = 0;
    @ViewInject(R.id.imageMessagePrompt) private ImageView imageMessagePrompt;

    /**
     * Shared MessageManager instance. This activity registers in onCreate so that updateMassage
     * refreshes the badge, and it is removed again in onDestroy.
     */
    private MessageManager chatMessageObserverManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerMainActivity = this;
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_manager_main);
        x.view().inject(this);
        initData();
        initListener();
        chatMessageObserverManager = MessageManager.getInstance();
        chatMessageObserverManager.addObserver(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
        radioGroup.check(R.id.btnService);
        initListener();
    }

    private void initData() {
        nowTab = 0;
        BaseApplication.appPreferences.getOrgId();
        // setFragmentData must run before any tab switch, because showFragmentTab reads the list
        // it creates.
        setFragmentData();
        loadContactByXD();
        loadRemoteImagePath();
    }

    private void setFragmentData() {
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        // Fragments already attached, from an earlier call or restored state, are removed first.
        List<Fragment> attached = getSupportFragmentManager().getFragments();
        if (attached != null) {
            for (Fragment old : attached) {
                if (old != null) {
                    fts.remove(old);
                }
            }
        }
        // A fresh list replaces the old one, so earlier fragment instances are no longer reachable
        // from here. commitAllowingStateLoss lets a rebuild run even after the state has been
        // saved, without throwing IllegalStateException.
        fragments = new ArrayList<Fragment>();
        EnterpriseServiceWebFragment enterpriseFindFragment = new EnterpriseServiceWebFragment();
        EnterpriseEmployeeManagementFragment enterpriseEmployeeManagementFragment = new EnterpriseEmployeeManagementFragment();
        EnterpriseCounselorRecordFragment enterpriseEmployeeCounselorFragment = new EnterpriseCounselorRecordFragment();
        EnterpriseSettingFragment enterpriseSettingFragment = new EnterpriseSettingFragment();
        // 将四个Fragment加入集合中
        fragments.add(enterpriseFindFragment);
        fragments.add(enterpriseEmployeeManagementFragment);
        fragments.add(enterpriseEmployeeCounselorFragment);
        fragments.add(enterpriseSettingFragment);
        fts.add(R.id.main_content, enterpriseFindFragment);
        fts.commitAllowingStateLoss();
    }

    private void initListener() {
        // Each case ignores a re-check of the current tab. Otherwise it passes the old and new
        // index to showFragmentTab and then records the new index. For example, moving from
        // service to settings calls showFragmentTab(0, 3) and sets nowTab to 3.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btnService:
                        if (nowTab == 0) return;
                        showFragmentTab(nowTab, 0);
                        nowTab = 0;
                        break;
                    case R.id.btnEmployeeManage:
                        if (nowTab == 1) return;
                        showFragmentTab(nowTab, 1);
                        nowTab = 1;
                        break;
                    case R.id.btnCounselorAssign:
                        if (nowTab == 2) return;
                        showFragmentTab(nowTab, 2);
                        nowTab = 2;
                        break;
                    case R.id.btnSetting:
                        if (nowTab == 3) return;
                        showFragmentTab(nowTab, 3);
                        nowTab = 3;
                        break;
                }
            }
        });
    }

    /**
     * Switches the visible tab from index o to index n. The target fragment is added to
     * main_content on first use, or gets onResume called directly if it is already added, and the
     * old one gets onPause when o is not negative. Every fragment then receives its own show or
     * hide transaction. The add transaction commits last, and executePendingTransactions runs them
     * all synchronously before returning.
     */
    final void showFragmentTab(int o, int n) {
        Fragment ft = fragments.get(n);
        FragmentTransaction ftt = obtainFragmentTransaction(n);

        if (ft.isAdded()) {
            ft.onResume();
        } else {
            ftt.add(R.id.main_content, ft);
        }
        // The listener always passes nowTab, which is never negative there. A negative old index
        // skips the pause.
        if (o >= 0) {
            fragments.get(o).onPause();
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction = obtainFragmentTransaction(n);
            if (n == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }

        ftt.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction obtainFragmentTransaction(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        return ft;
    }

    @Override
    protected void onResume() {
        managerMainActivity = this;
        super.onResume();
        BaseApplication.instance.redirectToLoginIfNeeded();
        StatService.onResume(this);
        initMsgData();
        if (BaseApplication.isPushSwitchOn) {
            BaseApplication.isPushSwitchOn = false;
            if (BaseApplication.pendingPushMessage != null) {
                runOnUiThread(new ManagerMessageRunnable(managerMainActivity, BaseApplication.pendingPushMessage));
            }
        }
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof ConstantsState.EventBusMsgWhatEnum) {
            ConstantsState.EventBusMsgWhatEnum ebmwe = (ConstantsState.EventBusMsgWhatEnum) event;
            switch (ebmwe) {
                case updateRongYunUnreadMsgCount:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initMsgData();
                        }
                    });
                    break;
                default:
                    break;
            }
        } else if (event instanceof EntityXGReceiveMessage) {
            EntityXGReceiveMessage message = (EntityXGReceiveMessage) event;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean result = CustomMenuJumper.getInstance().isRejectedForIdentity(managerMainActivity, message);
                    if (result) {
                        initMsgData();
                    }
                }
            });
        }
    }

    /**
     * 初始化用户消息数据
     */
    protected void initMsgData() {
        // The dot shows only when a cached count exists and socialmsgcount is positive. A null
        // cache or a zero count hides it with GONE.
        EntityMessageCount count = MessageCountCache.getInstance().getMessageCount();
        if (count != null && count.socialmsgcount > 0) {
            imageMessagePrompt.setVisibility(View.VISIBLE);
        } else {
            imageMessagePrompt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs only while BaseApplication.isSplashShown is false. The screen height in pixels is
     * mapped to a size class by DensityUtils.judgeScreenSize. The request passes the cached
     * image's updateTime, or an empty string when nothing is cached.
     */
    private void loadRemoteImagePath() {
        if (!BaseApplication.isSplashShown) {
            Activity activity = managerMainActivity;
            int screenSize = GetAndroidScreenSize.getScreenPixelsHight(activity);
            int i = DensityUtils.judgeScreenSize(screenSize);
            MLog.i("MainActivity", "loadRemoteImagePath i = " + i);
            EntityStartImage entityStartImage = StartImageCache.getInstance().getStartImage();
            String updateTime = "";
            if (null != entityStartImage) {
                updateTime = entityStartImage.updateTime;
            }
            GeneralNetwork.getTimestamp().getLaunchImageList(updateTime, i, new MyCallback(this) {
                @Override
                protected void onSuccessResult(ResponseResult result) {
                    // saveStartImage is called before the checks, so it also receives a null or
                    // URL-less result. The file is fetched only for a non-empty URL containing
                    // "http".
                    final EntityStartImage startImage = JSON.parseObject(result.body, EntityStartImage.class);
                    StartImageCache.getInstance().saveStartImage(startImage);
                    if (startImage != null && !TextUtils.isEmpty(startImage.imageUrl)) {
                        if (startImage.imageUrl.contains("http")) {
                            //保存图片
                            saveImage(startImage);
                        }
                    }
                }

                @Override
                protected void onErrorResult(ResponseResult result) {

                }
            });
        }
    }

    /**
     * Downloads the start image into the temp directory when the storage permissions are held. The
     * file name is the MD5 hash of the plain image URL followed by "StartImage.png", so each
     * distinct URL maps to one file, and an existing file skips the download. The request itself
     * uses the URL with the employee token appended.
     */
    public void saveImage(EntityStartImage entityStartImage) {
        if (PermissionUtils.havePermission(managerMainActivity, REQUEST_CODE_READ_SD,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final String imageUrl = BaseApplication.appendToEmployeeToken(entityStartImage.imageUrl);
            String path = StoragePaths.tempDir + MD5Utils.getInstance().getStringHash(entityStartImage.imageUrl) + "StartImage.png";
            if (!FileInfoUtils.isFileExist(path)) {
                HttpHelper.downloadFile(imageUrl, path, "StartImage.png", new HttpHelper.GetUriCallback() {

                    @Override
                    public void uploadSuccess(String uriResponse) {
                        MLog.e(TAG, "asyncUploadImageMultiFile onSuccess  uriResponse =" + uriResponse);
                    }

                    @Override
                    public void uploadFailure(String msg) {
                        MLog.e(TAG, "asyncUploadImageMultiFile onFailure  msg =" + msg);
                    }

                });
            }
        }
    }

    /**
     * Set just after bindService is called, so onDestroy unbinds only when a bind was issued. It
     * is cleared before unbinding.
     */
    private boolean isBindContactService = false;
    /**
     * Connection for UpdateInfoService. Both callbacks are empty, so binding with BIND_AUTO_CREATE
     * serves only to create the service and keep it running while bound.
     */
    private ServiceConnection myConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 在wifi下自动同步联系卡
     */
    private void loadContactByXD() {
        // Binds only when on Wi-Fi and READ_CONTACTS is reported held. Otherwise nothing is bound
        // from here, and onRequestPermissionsResult can bind later for the contact request code.
        if (HardwareStateCheck.checkWIFI(managerMainActivity)) {
            if (PermissionUtils.havePermissionNoRequest(managerMainActivity, Manifest.permission.READ_CONTACTS)) {
                bindService();
            }
        }
    }

    private void bindService() {
        bindService(new Intent(getApplicationContext(), UpdateInfoService.class), myConn, Context.BIND_AUTO_CREATE);
        isBindContactService = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isBindContactService) {
            isBindContactService = false;
            unbindService(myConn);
        }
        if (chatMessageObserverManager != null) {
            chatMessageObserverManager.removeObserver(this);
        }
    }

    /**
     * MessageManager callback; it redraws the prompt dot from the cache.
     */
    @Override
    public void updateMassage() {
        initMsgData();
    }

    /**
     * Only the contact request code is acted on, and only when the first result is granted. An
     * empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_READ_CONTACT:// 读取联系人的自定义的requestCode
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bindService();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Consumes the back key on release and shows the exit confirmation instead of closing. Every
     * other key returns false and is left to default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击了退出键
            showExitDialog();
            result = true;
        }
        return result;
    }

    /**
     * Confirm closes the dialog, finishes the activity and plays the bottom-out animation. Cancel
     * only closes the dialog.
     */
    private void showExitDialog() {
        DialogUtils2.showMessageDialog(this, "提示", "您确定要退出吗", "确定", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils2.closeMessageDialog();
                        finish();
                        overridePendingTransition(R.anim.anim_null, R.anim.anim_bottom_out);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils2.closeMessageDialog();
                    }
                });
    }
}
