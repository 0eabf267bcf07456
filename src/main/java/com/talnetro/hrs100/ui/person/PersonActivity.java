/*
 * Shows the signed-in user's profile and authentication status from local caches and sends taps on
 * to the edit, authentication, avatar and logout flows. showUserInfo reads UserInfoCache and
 * UserAuthCache; it runs from initData and again from onResume once reloadOnResume has been set.
 * An avatar change picks a source through PersonImageSourceClickListener and crops into photoPath,
 * and onActivityResult shows the cropped file and uploads it with PersonHeadImageUploadCallback.
 * photoPath is also kept in app preferences, and getPhotoPath reads it back from there when the
 * field is empty.
 */
package com.talnetro.hrs100.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.prefs.CityNameFormatter;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

/**
 * 个人中心页面：头像、个人资料、实名认证入口、注销登录
 */
public class PersonActivity extends BaseActivity {

    @ViewInject(R.id.imageHead)
    ImageView headImage;
    @ViewInject(R.id.textPersonName)
    TextView nameText;
    @ViewInject(R.id.textPersonSex)
    TextView sexText;
    @ViewInject(R.id.textPersonBirth)
    TextView birthText;
    @ViewInject(R.id.textPersonAddress)
    TextView addressText;
    @ViewInject(R.id.textPersonEmergency)
    TextView emergencyText;
    @ViewInject(R.id.textAuthStatus)
    TextView authStatusText;

    /** Set by the edit and authentication screens; the next onResume shows the cache again. */
    public static boolean reloadOnResume = false;
    /**
     * The last cached info shown; onActivityResult takes the upload's user id from it.
     */
    EntityUserInfo userInfo;
    GetFileFromMobileUtils fileUtils;
    /**
     * Target file of the crop; it can be empty in a newly created instance until getPhotoPath
     * reads it from preferences.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        subTag = "个人中心页面";
        init();
    }

    @Override
    protected void initData() {
        // Cleared because showUserInfo runs right below; a leftover flag would show the cache
        // again on the first onResume.
        reloadOnResume = false;
        fileUtils = new GetFileFromMobileUtils(this);
        showUserInfo();
    }

    /** 显示缓存的个人信息和认证状态 */
    private void showUserInfo() {
        userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo != null) {
            // With no portrait path the image view keeps what the layout gives it.
            if (!TextUtils.isEmpty(userInfo.headPortrait02)) {
                BaseApplication.imageLoader.loadDrawable(headImage, BaseApplication.appendToEmployeeToken(userInfo.headPortrait02));
            }
            nameText.setText(userInfo.personalName);
            // personalSex 1 shows "男", 2 shows "女", and any other value shows nothing.
            sexText.setText(userInfo.personalSex == 1 ? "男" : userInfo.personalSex == 2 ? "女" : "");
            String birthday = userInfo.personalBirthday;
            // A birthday shorter than 10 characters is shown blank and is not passed to
            // ServiceDateUtils.getDate.
            birthText.setText(!TextUtils.isEmpty(birthday) && birthday.length() >= 10 ? ServiceDateUtils.getDate(birthday) : "");
            // The county id wins when set, for example county 0 and city 5 looks up city 5, and
            // both 0 skips the database lookup and gives an empty name.
            int cityId = userInfo.residenceCountyId != 0 ? userInfo.residenceCountyId : userInfo.residenceCityId;
            String city = cityId == 0 ? "" : CityNameFormatter.formatName(new CityDatabase(context).queryCity(cityId, ""));
            // The street address follows the city name after one space, and is left off when it is
            // empty.
            addressText.setText(city + (TextUtils.isEmpty(userInfo.residenceAddress) ? "" : " " + userInfo.residenceAddress));
            // The contact info is shown only when a linkman name is present.
            emergencyText.setText(TextUtils.isEmpty(userInfo.emergencyLinkman) ? ""
                    : userInfo.emergencyLinkman + " " + userInfo.emergencyContactInfo);
        }
        EntityUserAuth userAuth = UserAuthCache.getInstance().getUserAuth();
        // A missing auth record counts as status 0; statuses 1, 2 and 3 get their own labels, and
        // any other value reads "未认证".
        int status = userAuth == null ? 0 : userAuth.uthStatus;
        authStatusText.setText(status == 1 ? "审核中" : status == 2 ? "已认证" : status == 3 ? "认证失败" : "未认证");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            // Each tap makes a new file name under cacheDir from the current time, before the
            // source is chosen.
            case R.id.relativeHeadImage:
                // The crop target is saved as well, so the crop result finds it after a restart.
                photoPath = StoragePaths.cacheDir + DateUtils.getNowStringDate3() + ".jpg";
                BaseApplication.appPreferences.setPhotoPath(photoPath);
                DialogUtils2.showItemDialog(context, "设置头像", new String[]{"手机拍照", "手机图库"}, new PersonImageSourceClickListener(this));
                break;
            case R.id.relativeName:
            case R.id.relativeSex:
            case R.id.relativeBirth:
            case R.id.relativeNowAddress:
            case R.id.relativeEmergencyContact:
                // The row id tells the edit screen which field group it shows and submits.
                startActivity(new Intent(context, PersonalPartInfoUpdateActivity.class).putExtra("updateType", v.getId()));
                break;
            case R.id.relativeAuthentication:
                EntityUserAuth userAuth = UserAuthCache.getInstance().getUserAuth();
                // No record or status 0 opens the mode list; any other status opens the existing
                // authentication info.
                if (userAuth != null && userAuth.uthStatus != 0) {
                    startActivity(new Intent(context, AuthenticationInfoActivity.class));
                } else {
                    startActivity(new Intent(context, AuthenticationModeListActivity.class));
                }
                break;
            case R.id.btnLogout:
                // Both dialog buttons get their own listener.
                DialogUtils2.showMessageDialog(context, "注销登录", "确定注销登录吗?", "确定", "取消",
                        new PersonLogoutClickListener(this), new PersonCloseClickListener(this));
                break;
        }
    }

    /**
     * Falls back to the saved preference when the field is empty and stores it back in the field,
     * so code after the call can use photoPath directly.
     */
    private String getPhotoPath() {
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = BaseApplication.appPreferences.getPhotoPath();
        }
        return photoPath;
    }

    /**
     * 19 is the gallery and 22 the camera; both crop into photoPath with 21, and the cropped
     * picture is shown and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String srcPath;
        switch (requestCode) {
            case 19: // 相册
                srcPath = fileUtils.getLibPath(context, data);
                // getPhotoPath runs first here, and it fills photoPath before cropPhoto uses it
                // below.
                if (TextUtils.isEmpty(getPhotoPath()) || TextUtils.isEmpty(srcPath)) {
                    showShortToast("图片读取错误");
                    break;
                }
                srcPath = Uri.decode(srcPath);
                // Gallery picks are checked for type, size and that the file exists; camera shots
                // below are checked only for size.
                if (!fileUtils.checkFileClass(srcPath)) {
                    showShortToast("请选择支持的文件类型");
                } else if (!fileUtils.checkFileSize(srcPath)) {
                    showShortToast("文件大小不得超出10M，请重新选择");
                } else if (new File(srcPath).exists()) {
                    fileUtils.cropPhoto(srcPath, photoPath, 21);
                } else {
                    showShortToast("图片读取错误");
                }
                break;
            case 22: // 相机拍照
                srcPath = fileUtils.resultFromCamera();
                if (TextUtils.isEmpty(getPhotoPath()) || TextUtils.isEmpty(srcPath)) {
                    showShortToast("图片读取错误");
                } else if (!fileUtils.checkFileSize(srcPath)) {
                    showShortToast("文件大小不得超出10M，请重新选择");
                } else {
                    fileUtils.cropPhoto(srcPath, photoPath, 21);
                }
                break;
            case 21: // 裁剪
                // The || order makes getPhotoPath fill photoPath before the File is built from it.
                if (TextUtils.isEmpty(getPhotoPath()) || !new File(photoPath).exists()) {
                    showShortToast("图片读取错误");
                    break;
                }
                // The cropped file is shown at once, before the upload answers.
                BaseApplication.imageLoader.loadDrawable(headImage, photoPath);
                // userMemberId is a long narrowed to int for the upload, and 0 is sent when no
                // user info is cached.
                long userId = userInfo == null ? 0 : userInfo.userMemberId;
                NetworkUserAccount.getTimestamp().uploadHeadImage(photoPath, (int) userId, 0,
                        new PersonHeadImageUploadCallback(this, context));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before showing, so one setting of the flag gives one refresh from the caches.
        if (reloadOnResume) {
            reloadOnResume = false;
            showUserInfo();
        }
    }
}
