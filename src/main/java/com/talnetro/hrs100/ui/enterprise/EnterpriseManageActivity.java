/*
 * Loads the enterprise's management info for the organisation id held in preferences and renders
 * it into a list of text rows. Tapping a row opens UpdateEnterpriseInfoActivity with a numeric
 * type code. Six of those rows are locked once the company is certified. The logo row runs a
 * pick-then-crop-then-upload flow. Either camera or gallery results are cropped into a file whose
 * path is also kept in preferences, and the crop result is previewed and uploaded. A static
 * needRefresh flag lets the page reload its data when it resumes.
 */
package com.talnetro.hrs100.ui.enterprise;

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
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseManageInfo;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.prefs.CityDatabase;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

public class EnterpriseManageActivity extends BaseActivity {
    /**
     * Static flag: initData clears it, and onResume clears it again and calls loadInfo when it is
     * set.
     */
    public static boolean needRefresh;
    @ViewInject(R.id.imageLogo) ImageView logoImage;
    @ViewInject(R.id.textCompanyName) TextView companyNameText;
    @ViewInject(R.id.textShortName) TextView shortNameText;
    @ViewInject(R.id.textAddress) TextView addressText;
    @ViewInject(R.id.textContact) TextView contactText;
    @ViewInject(R.id.textPhone) TextView phoneText;
    @ViewInject(R.id.textTelPhone) TextView telPhoneText;
    @ViewInject(R.id.textEmail) TextView emailText;
    @ViewInject(R.id.textCompanyLegalPerson) TextView legalPersonText;
    @ViewInject(R.id.textLegalPersonCard) TextView legalPersonCardText;
    @ViewInject(R.id.textSocialCreditCode) TextView socialCreditCodeText;

    /**
     * Crop target for the logo; pickLogo assigns it and also stores it in preferences so
     * getPhotoPath can recover it when this field is empty.
     */
    private String photoPath;
    GetFileFromMobileUtils fileUtils;
    private CityDatabase cityDao;
    /**
     * Stays null until the info is loaded; every edit row checks it first, so taps do nothing
     * before then.
     */
    DtoEnterpriseManageInfo manageInfo;

    private int enterpriseId;
    private int authStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_manage);

        subTag = "企业信息管理页面";
        init();
    }

    @Override
    protected void initData() {
        // The same id is used both to load the info and to upload the logo.
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        needRefresh = false;
        fileUtils = new GetFileFromMobileUtils(this);
        cityDao = new CityDatabase(context);

        DtoEnterpriseHomeInfo homeInfo =BaseApplication.enterpriseHomeInfo;
        if(homeInfo!=null){
            authStatus = homeInfo.uthStatus;
        }
        loadInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            /***注销登录***/
            case R.id.btnLogout:
                // Confirms logout with ManageLogoutClickListener on the positive button and
                // ManageButtonClickListener on the negative one.
                DialogUtils2.showMessageDialog(context, "注销登录", "确定注销登录吗?", "确定", "取消",
                        new ManageLogoutClickListener(this),
                        new ManageButtonClickListener(this));
                break;
            /***上传logo***/
            case R.id.relativeCompanyLogo:
                pickLogo();
                break;
            /***企业全称***/
            case R.id.relativeCompanyFullName:
                // Type codes sent to the edit page are 1 full name, 2 short name, 3 address, 8
                // legal person, 9 legal person ID and 10 credit code, all through showEditPage.
                // Codes 4 to 7 are opened directly below.
                if(manageInfo!=null) {
                    showEditPage(1);
                }
                break;
            /***企业简称***/
            case R.id.relativeCompanyShortName:
                if(manageInfo!=null){
                    showEditPage(2);
                }
                break;
            /***法定代表人***/
            case R.id.relativeCompanyLegalPerson:
                if(manageInfo!=null){
                    showEditPage(8);
                }
                break;
            case R.id.relativeSocialCreditCode:
                if(manageInfo!=null){
                    showEditPage(10);
                }
                break;
            /***法定代表人证件号***/
            case R.id.relativeLegalPersonCard:
                if(manageInfo!=null){
                    showEditPage(9);
                }
                break;

            /***企业地址***/
            case R.id.relativeCompanyAddress:
                if(manageInfo!=null){
                    showEditPage(3);
                }
                break;
            /***联系人姓名***/
            case R.id.relativeContactName:
                if(manageInfo!=null){
                    // Contact fields (types 4 to 7) skip the certification check and open even for
                    // a certified company.
                    startActivity(new Intent(context, UpdateEnterpriseInfoActivity.class).putExtra("dtoEnterpriseManageInfo",manageInfo).putExtra("UpdateEnterpriseInfoType",4));
                }
                break;
            /***联系人联系方式***/
            case R.id.relativeContactPhone:
                if(manageInfo!=null){
                    startActivity(new Intent(context, UpdateEnterpriseInfoActivity.class).putExtra("dtoEnterpriseManageInfo",manageInfo).putExtra("UpdateEnterpriseInfoType",5));
                }
                break;
            /***添加公司固话***/
            case R.id.relativeContactTel:
                if(manageInfo!=null){
                    startActivity(new Intent(context, UpdateEnterpriseInfoActivity.class).putExtra("dtoEnterpriseManageInfo",manageInfo).putExtra("UpdateEnterpriseInfoType",6));
                }
                break;
            /***邮箱***/
            case R.id.relativeContactEmail:
                if(manageInfo!=null){
                    startActivity(new Intent(context, UpdateEnterpriseInfoActivity.class).putExtra("dtoEnterpriseManageInfo",manageInfo).putExtra("UpdateEnterpriseInfoType",7));
                }
                break;
        }
    }

    /**
     * 判断是否跳转到编辑页（实名制没有通过前，可以编辑）
     * */
    private void showEditPage(int type){
       // For a certified company a notice dialog explains that the item can only change through
       // re-certification, and no edit page is opened.
       if(manageInfo.isAuthCompany){
           DialogUtils2.showMessageDialog(context, "提示",
                   "企业信息已认证通过，不允许修改此项；如果该项信息发生了变更，请重新认证",
                   "知道了", null, new ManageSecondaryClickListener(this),null);
       }else{
           startActivity(new Intent(context, UpdateEnterpriseInfoActivity.class)
                   .putExtra("dtoEnterpriseManageInfo",manageInfo).putExtra("UpdateEnterpriseInfoType",type));
       }
    }

    private void loadInfo(){
        // Fetched asynchronously; the page shows nothing new until ManageInfoCallback responds.
        EnterpriseNetwork.getTimestamp().getManageInfo(enterpriseId, new ManageInfoCallback(this, context));
    }

    final void refreshView(){
        // Does nothing while manageInfo is null; text fields pass through
        // TextViewHelper.textOrEmpty before display.
        if(manageInfo!=null){
            // The logo URL gets the employee token appended and is loaded only when non-empty.
            if(!TextUtils.isEmpty(manageInfo.logoUrl)){
                BaseApplication.imageLoader.loadDrawable(logoImage,BaseApplication.appendToEmployeeToken(manageInfo.logoUrl));
            }
            companyNameText.setText(TextViewHelper.textOrEmpty(manageInfo.orgFullName));
            shortNameText.setText(TextViewHelper.textOrEmpty(manageInfo.orgShortName));
            String address;
            // A positive townId pulls city names from the local database, as in SecondName "A",
            // Name "B", address "C" giving "A B C" when FirstName is empty. With FirstName "F" the
            // result is "F A B C". A townId of 0 or less uses the bare address.
            if(manageInfo.townId>0){//有选择城市
                EntityNewCity city = cityDao.queryCity(manageInfo.townId,"");
                if(TextUtils.isEmpty(city.FirstName)){//城市目前只有2级
                    address = city.SecondName + " " + city.Name + " "+manageInfo.companyAddress;
                }else{
                    address = city.FirstName + " " + city.SecondName + " " + city.Name + " "+manageInfo.companyAddress;
                }
            }else{
                address = manageInfo.companyAddress;
            }
            addressText.setText(address);
            contactText.setText(TextViewHelper.textOrEmpty(manageInfo.contactPerson));
            phoneText.setText(TextViewHelper.textOrEmpty(manageInfo.contactMobile));
            telPhoneText.setText(TextViewHelper.textOrEmpty(manageInfo.contactTel));
            emailText.setText(TextViewHelper.textOrEmpty(manageInfo.email));
            legalPersonText.setText(TextViewHelper.textOrEmpty(manageInfo.legalPersonName));
            legalPersonCardText.setText(TextViewHelper.textOrEmpty(manageInfo.legalPersonID));
            socialCreditCodeText.setText(TextViewHelper.textOrEmpty(manageInfo.creditNumber));
        }
    }

    /**
     * 选择企业LOGO
     * */
    private void pickLogo(){
        // Each pick gets a new file name in the cache directory built from the current date
        // string. That path is saved to preferences before the camera/gallery dialog is shown.
        photoPath = StoragePaths.cacheDir + DateUtils.getNowStringDate3()+".jpg";
        BaseApplication.appPreferences.setPhotoPath(photoPath);
        DialogUtils2.showItemDialog(context, "", new String[] { "手机拍照", "手机图库"}, new ManageImagePickItemListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        // Results other than RESULT_OK are ignored. Codes 19 (gallery) and 22 (camera) both crop
        // into photoPath with request code 21, and 21 handles the cropped file.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 19:/*本地图库*/
                    // The crop target must be known before a gallery image can be cropped.
                    if(TextUtils.isEmpty(getPhotoPath())){
                        showShortToast("图片读取错误");
                        return;
                    }
                    path = fileUtils.getLibPath(context, data);
                    if(TextUtils.isEmpty(path)){
                        showShortToast("图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    // The path is URL-decoded before the type, size and existence checks.
                    String pp = Uri.decode(path);
                    // Only the gallery branch checks the file type; the camera branch checks size
                    // alone.
                    if (!fileUtils.checkFileClass(pp)) {
                        showShortToast("请选择支持的文件类型");
                        return;
                    }
                    if(!fileUtils.checkFileSize(pp)){
                        showShortToast("文件大小不得超出10M，请重新选择");
                        return;
                    }
                    File file = new File(pp);
                    if (file.exists()) {
                        fileUtils.cropPhoto(pp, photoPath,21);
                    }else{
                        showShortToast("图片读取错误");
                    }
                    break;
                case 21:/*裁剪后的图片*/
                    if(TextUtils.isEmpty(getPhotoPath())){
                        showShortToast("图片读取错误");
                        return;
                    }
                    File file2 = new File(getPhotoPath());
                    if (file2.exists()) {
                        // The local preview is shown before the upload is sent, so it appears
                        // whether or not the upload succeeds.
                        BaseApplication.imageLoader.loadDrawable(logoImage, getPhotoPath());
                        EnterpriseNetwork.getTimestamp().uploadCompanyLogo(enterpriseId,getPhotoPath(),new LogoUploadCallback(this,context));
                    }else{
                        showShortToast("图片读取错误");
                    }
                    break;
                case 22:				 //相机
                    // The camera result path comes from fileUtils; the crop target is still
                    // required as in the gallery branch.
                    path =  fileUtils.resultFromCamera();
                    if(TextUtils.isEmpty(getPhotoPath())||TextUtils.isEmpty(path)){
                        showShortToast("图片读取错误");
                        return;
                    }
                    if(!fileUtils.checkFileSize(path)){
                        showShortToast("文件大小不得超出10M，请重新选择");
                        return;
                    }
                    File file1 = new File(path);
                    if (file1.exists()) {
                        fileUtils.cropPhoto(path, photoPath,21);
                    }else{
                        showShortToast("图片读取错误");
                    }
                    break;
            }
        }

    }

    /********获取截取后的图片************/
    public String getPhotoPath(){
        // Falls back to the stored path when the field is empty, as when the page has been
        // recreated while the camera or cropper was open.
        if(TextUtils.isEmpty(photoPath)){
            photoPath = BaseApplication.appPreferences.getPhotoPath();
        }
        return photoPath;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so one request produces a single reload.
        if(needRefresh){
            needRefresh = false;
            loadInfo();
        }
    }
}
