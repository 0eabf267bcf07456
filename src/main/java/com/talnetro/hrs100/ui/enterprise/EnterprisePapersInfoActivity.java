/*
 * Shows the four enterprise certification images (ID card front, ID card back, business licence
 * and letter of authorization), lets the user replace each one, and submits them. Images already
 * on the server arrive in the intent's DtoCompanyAuthInfo and are drawn from token-appended URLs.
 * Tapping an image stores a fresh cache path for that slot and opens a chooser dialog.
 * onActivityResult copies the camera or gallery file into that path by cropping it, then shows the
 * result and clears the slot's server flag. submit() sends only new local files and blanks out any
 * slot still showing a server image.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dxl.utils.photoview.PhotoView;
import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业法人证件照界面
 */
public class EnterprisePapersInfoActivity extends BaseActivity {

    /**
     * Each image view is both the preview for its document and the tap target that starts
     * replacing it.
     */
    @ViewInject(R.id.imageCardFront)
    ImageView cardFrontImage;       //身份证正面
    @ViewInject(R.id.imageCardOpposite)
    ImageView cardOppositeImage;    //身份证反面
    @ViewInject(R.id.imageUploadBusinessLicense)
    ImageView businessLicenseImage; //营业执照

    @ViewInject(R.id.imageUploadAuthorization)
    ImageView authorizationImage; //授权书
    /**
     * Overlay that shows a full-size sample picture; while visible it takes the back key and
     * buttonBigPicClose hides it.
     */
    @ViewInject(R.id.relativeExample)RelativeLayout exampleLayout;
    @ViewInject(R.id.imageBigPic)PhotoView bigPicView;

    /**
     * Created in initView and reused for camera results, gallery paths, type checks and cropping
     * in the front, back and both licence camera branches.
     */
    GetFileFromMobileUtils fileUtils;
    /**
     * Raw source files from the camera or gallery, one per slot, kept before cropping; the crop
     * writes its output to the matching target path below, not back into these.
     */
    private String tempPickPath;
    private String tempOppositePickPath;
    private String tempLicensePickPath;
    private String tempAuthorizationPickPath;


    /**
     * 提交添加
     */
    private DtoCompanyAuthInfo submitInfo;
    /**
     * Each target path holds either a token-appended server URL set by loadExistingImages or a
     * timestamped cache file chosen when the user taps that slot. The cache path is assigned
     * before the picker opens, so if the user cancels, it names a file that does not exist yet.
     */
    private String cardFrontPath;   //身份证正面
    private String cardOppositePath;//身份证反面
    private String licensePath; //营业执照
    private String authorizationPath;//授权书路径
    /**
     * Already-uploaded data from the intent; it can be null when the extra is absent, which
     * loadExistingImages allows for.
     */
    private DtoCompanyAuthInfo companyAuthInfo;

    /**
     * Read from the "orgID" extra with a default of 0; zero is treated as missing and closes the
     * page.
     */
    int orgId;

    /**
     * Preview sizes in pixels, used by loadImage to resize cropped files so they keep the same
     * aspect ratio as the crop.
     */
    private int imageWidth;     //正反面图片宽度
    private int cardHeight;        //正反面图片高度
    private int licenseHeight;  //营业执照、授权书图片高度

    /**
     * 是否来自服务器的图片
     */
    private boolean frontFromServer = false;
    /**
     * A flag stays true after a new pick is started and is cleared only when a crop result file is
     * found, so a cancelled pick still counts as the server image.
     */
    private boolean oppositeFromServer = false;
    private boolean licenseFromServer = false;
    private boolean authorizationFromServer = false;

    /**
     * Used only by the licence and authorization dialogs; the two ID card dialogs pass their own
     * option arrays.
     */
    String[] pickOptions = {"拍摄照片","选择照片"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_pagers_info);
        subTag = "企业法人信息页面";
        init();


    }

    @Override
    protected void initView() {
        // Preview width is the screen width minus the horizontal margin on both sides.
        imageWidth = GetAndroidScreenSize.getScreenPixelsWidth(context) - getResources().getDimensionPixelSize
                (R.dimen.ac_hor_margin) * 2;
        // Multiplying before dividing keeps integer precision: a width of 1000 gives 540000 / 856
        // = 630 for the ID card and 1485000 / 1050 = 1414 for the licence. These are the same
        // ratios as the 856x540 and 1050x1485 crops.
        cardHeight = imageWidth * 540 / 856;
        licenseHeight = imageWidth * 1485 / 1050;
        fileUtils = new GetFileFromMobileUtils(this);
    }

    @Override
    protected void initData() {
        ActivityEventManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Missing orgID becomes 0 and goes to the error branch below.
        orgId = intent.getIntExtra("orgID",0);

        if(orgId == 0){
            showShortToast("数据有误,请稍后重试!");
            finish();
        } else {
            // submitInfo starts empty and only its image fields and isChangeStatus are filled by
            // submit(); the intent data is used only to show existing images.
            companyAuthInfo =(DtoCompanyAuthInfo)intent.getSerializableExtra("dtoCompanyAuthInfoData");
            submitInfo = new DtoCompanyAuthInfo();
            loadExistingImages();   //加载已上传数据
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnNextStep:  //下一步
                submit();
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.buttonBigPicClose:
                exampleLayout.setVisibility(View.GONE);
                break;
            case R.id.imageUploadBusinessLicense:  //营业执照图片
                pickLicenseImage();
                break;
            case R.id.imageUploadAuthorization:  //授权书
                pickAuthorizationImage();
                break;
            case R.id.textCheckExampleLicense:
                exampleLayout.setVisibility(View.VISIBLE);
                bigPicView.setImageResource(R.drawable.pic_yingyezhizhao_non);
                break;
            case R.id.checkAuthorization:   //查看授权书范例
                // The sample authorization document opens in the download viewer with the current
                // token type; its file name is taken from the last part of the URL.
                ConstantTokenType type = UserAccountManager.getInstance().getTokenType();
                DownloadAndSeeDetailActivity.startWithJoinUrlFlag(context, WebUrls.authCreditDocUrl, WebUrls.authCreditDocUrl,
                        FileSizeFormatter.getFileName(WebUrls.authCreditDocUrl),"","","",type, false);
                break;
            case R.id.textCheckExampleFront:
                exampleLayout.setVisibility(View.VISIBLE);
                bigPicView.setImageResource(R.drawable.card_front);
                break;
            case R.id.imageCardFront:   //正面  选择图
                // A new timestamped cache path is set before the dialog opens, so the crop started
                // by the later activity result has a destination. This replaces any server URL
                // held for the front slot.
                cardFrontPath = StoragePaths.cacheDir + DateUtils.getNowStringDate3() + ".jpg";
                DialogUtils2.showItemDialog(context, "选择图片", new String[]{"手机拍照", "手机图库"}, new
                        PapersPhotoItemClickListener(this));
                break;
            case R.id.textCheckExampleOpposite:
                exampleLayout.setVisibility(View.VISIBLE);
                bigPicView.setImageResource(R.drawable.card_opposite);
                break;
            case R.id.imageCardOpposite://反面  选择图
                // Same as the front slot, but the dialog listener is
                // PapersIdCardItemClickListener, which feeds the back-side request codes.
                cardOppositePath = StoragePaths.cacheDir + DateUtils.getNowStringDate3() + ".jpg";
                DialogUtils2.showItemDialog(context, "选择图片", new String[]{"手机拍照", "手机图库"}, new PapersIdCardItemClickListener(this));
                break;
        }
    }

    /**
     * 获取已上传数据
     */
    private void loadExistingImages() {
        if (companyAuthInfo != null) {
            if (!TextUtils.isEmpty(companyAuthInfo.businessLicenseImg)) {
                // For each non-empty server image the path becomes its token-appended URL, the
                // server flag is set and the async loader fills the view. Because the path is now
                // non-empty and the flag true, submit() sends "" for this slot unless the user
                // picks a new image.
                licensePath = BaseApplication.appendToEnterpriseToken(companyAuthInfo.businessLicenseImg);
                licenseFromServer = true;
                BaseApplication.imageLoader.loadDrawable(businessLicenseImage, licensePath);
            }
            if (!TextUtils.isEmpty(companyAuthInfo.legalPersonIDImg01)) {
                cardFrontPath = BaseApplication.appendToEnterpriseToken(companyAuthInfo.legalPersonIDImg01);
                frontFromServer = true;
                BaseApplication.imageLoader.loadDrawable(cardFrontImage, cardFrontPath);
            }
            if (!TextUtils.isEmpty(companyAuthInfo.legalPersonIDImg02)) {
                cardOppositePath = BaseApplication.appendToEnterpriseToken(companyAuthInfo.legalPersonIDImg02);
                oppositeFromServer = true;
                BaseApplication.imageLoader.loadDrawable(cardOppositeImage, cardOppositePath);
            }

            if (!TextUtils.isEmpty(companyAuthInfo.attorneyPowerUrl_file)) {
                authorizationPath = BaseApplication.appendToEnterpriseToken(companyAuthInfo.attorneyPowerUrl_file);
                authorizationFromServer = true;
                BaseApplication.imageLoader.loadDrawable(authorizationImage, authorizationPath);
            }
        }
    }

    private void pickLicenseImage() {
        // The cache path is reset on every tap, so each pick writes to a new file and never
        // overwrites the file from an earlier pick.
        licensePath = StoragePaths.cacheDir + DateUtils.getNowStringDate3() + ".jpg";
        DialogUtils2.showItemDialog(context, "请选择上传方式",
                pickOptions , new PapersSecondItemClickListener(this));
    }

    private void pickAuthorizationImage() {
        authorizationPath = StoragePaths.cacheDir + DateUtils.getNowStringDate3() + ".jpg";
        DialogUtils2.showItemDialog(context, "请选择上传方式",
                pickOptions , new PapersThirdItemClickListener(this));
    }

    /**
     * 保存下一步
     */
    private void submit() {
        //如果图片路径都为空
        if (TextUtils.isEmpty(licensePath) && TextUtils.isEmpty(cardFrontPath) &&
                TextUtils.isEmpty(cardOppositePath) && TextUtils.isEmpty(authorizationPath)) {
            // When no slot has any path (no server images and nothing tapped), nothing is uploaded
            // and the user goes straight to the legal person info page with the same orgID.
            startActivity(new Intent(context, EnterpriseLegalPersonInfoActivity.class).putExtra("orgID", orgId));
        } else {
            // All four slots follow one rule. An empty path leaves the field untouched. A server
            // image, or a local path whose file was never written, sends "". An existing cropped
            // file sends its path. For example, a licence tapped and cropped gives its cache path,
            // while an ID front tapped and then cancelled still has frontFromServer true and sends
            // "".
            if (!TextUtils.isEmpty(licensePath)) {//营业执照
                if (licenseFromServer) { //如果是服务器的图片
                    submitInfo.businessLicenseImg = "";
                } else {
                    if (!new File(licensePath).exists()) {  //没有新的文件
                        submitInfo.businessLicenseImg = "";
                    } else {
                        submitInfo.businessLicenseImg = licensePath;
                    }
                }
            }
            if (!TextUtils.isEmpty(cardFrontPath)) {
                if (frontFromServer) { //如果是服务器的图片
                    submitInfo.legalPersonIDImg01 = "";
                } else {
                    if (!new File(cardFrontPath).exists()) {  //没有新的文件
                        submitInfo.legalPersonIDImg01 = "";
                    } else {
                        submitInfo.legalPersonIDImg01 = cardFrontPath;
                    }
                }
            }
            if (!TextUtils.isEmpty(cardOppositePath)) {
                if (oppositeFromServer) { //如果是服务器的图片
                    submitInfo.legalPersonIDImg02 = "";
                } else {
                    if (!new File(cardOppositePath).exists()) {  //没有新的文件
                        submitInfo.legalPersonIDImg02 = "";
                    } else {
                        submitInfo.legalPersonIDImg02 = cardOppositePath;
                    }
                }
            }

            if (!TextUtils.isEmpty(authorizationPath)) {
                if (authorizationFromServer) { //如果是服务器的图片
                    submitInfo.attorneyPowerUrl_file = "";
                } else {
                    if (!new File(authorizationPath).exists()) {  //没有新的文件
                        submitInfo.attorneyPowerUrl_file = "";
                    } else {
                        submitInfo.attorneyPowerUrl_file = authorizationPath;
                    }
                }
            }

            // Marks the submission as changing the review state, whatever combination of images is
            // being sent.
            submitInfo.isChangeStatus = true;//更改审核状态

            // No navigation happens in this branch; the result of the upload is handled by
            // EnterprisePapersCallback.
            EnterpriseNetwork.getTimestamp().submitCompanyAuthInfo(submitInfo, new EnterprisePapersCallback(this, context));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through silently, leaving previews, paths and flags as
        // they were.
        if (resultCode == RESULT_OK) {
            // Camera codes 22, 33, 37 and 36 and gallery codes 19, 25, 35 and 38 each crop into
            // their slot's target path. Their follow-up codes 17, 21, 23 and 24 then display the
            // crop. Both the crop size and the follow-up code must match the slot, or the wrong
            // preview would be updated.
            switch (requestCode) {
                case 33: //反面使用相机
                    tempOppositePickPath = fileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(tempOppositePickPath)) {
                        showShortToast("图片读取错误");
                        return;
                    }

                    File oppositeFile = new File(tempOppositePickPath);
                    if (oppositeFile.exists()) {
                        // ID card crops are 856x540 and report back with code 21, the back-side
                        // display case.
                        fileUtils.cropPhoto(tempOppositePickPath, cardOppositePath, 21, 856, 540);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 37:  //营业执照使用相机
                    tempLicensePickPath = fileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(tempLicensePickPath)) {
                        showShortToast("图片读取错误");
                        return;
                    }
                    File licensePathFile = new File(tempLicensePickPath);
                    if (licensePathFile.exists()) {
                        // Licence and authorization crops are 1050x1485, the same ratio used for
                        // licenseHeight.
                        fileUtils.cropPhoto(tempLicensePickPath, licensePath, 23, 1050, 1485);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 36:  //授权书使用相机
                    tempAuthorizationPickPath = fileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(tempAuthorizationPickPath)) {
                        showShortToast("图片读取错误");
                        return;
                    }
                    File authorizationPathFile = new File(tempAuthorizationPickPath);
                    if (authorizationPathFile.exists()) {
                        fileUtils.cropPhoto(tempAuthorizationPickPath, authorizationPath, 24, 1050, 1485);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 22:    //正面使用相机
                    tempPickPath = fileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(tempPickPath)) {
                        showShortToast("图片读取错误");
                        return;
                    }
                    File frontFile = new File(tempPickPath);
                    if (frontFile.exists()) {
                        fileUtils.cropPhoto(tempPickPath, cardFrontPath, 17, 856, 540);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                // Crop result for the ID front: the file in cardFrontPath now exists only if the
                // crop succeeded.
                case 17:
                    if (TextUtils.isEmpty(cardFrontPath)) {
                        showShortToast("图片读取错误");
                        return;
                    }
                    File cardFrontFile = new File(cardFrontPath);
                    if (cardFrontFile.exists()) {
                        // Clearing the flag is what makes submit() send this local file instead of
                        // "".
                        frontFromServer = false;    //不是服务器图片，是手机上传
                        loadImage(cardFrontPath, imageWidth, cardHeight, cardFrontImage);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 23:
                    if (TextUtils.isEmpty(licensePath)) {
                        showShortToast("图片读取错误");
                        return;
                    }

                    File licenseFile = new File(licensePath);
                    if (licenseFile.exists()) {
                        licenseFromServer = false;
                        loadImage(licensePath, imageWidth, licenseHeight, businessLicenseImage);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 24:
                    if (TextUtils.isEmpty(authorizationPath)) {
                        showShortToast("图片读取错误");
                        return;
                    }
                    File authorizationFile = new File(authorizationPath);
                    if (authorizationFile.exists()) {
                        authorizationFromServer = false;
                        loadImage(authorizationPath, imageWidth, licenseHeight, authorizationImage);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 19:
                    // Gallery pick for the ID front: the returned path is percent-decoded and
                    // type-checked before cropping, and an empty path suggests taking a photo
                    // instead.
                    tempPickPath = fileUtils.getLibPath(context, data);
                    if (TextUtils.isEmpty(tempPickPath)) {
                        showShortToast("图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    // Uri.decode turns percent escapes back into characters so that File can find
                    // the real file on disk.
                    tempPickPath = Uri.decode(tempPickPath);
                    if (!fileUtils.checkFileClass(tempPickPath)) {
                        showShortToast("请选择支持的文件类型");
                        return;
                    }

                    File pickFrontIdFile = new File(tempPickPath);
                    if (pickFrontIdFile.exists()) {
                        fileUtils.cropPhoto(tempPickPath, cardFrontPath, 17, 856, 540);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 35:
                    // Licence gallery pick uses a new GetFileFromMobileUtils and the static
                    // FileUtils type check. A null or empty path gives the storage-state message
                    // instead of the "take a photo" hint.
                    tempLicensePickPath = new GetFileFromMobileUtils(this).getLibPath(context, data);

                    if (null != tempLicensePickPath && !tempLicensePickPath.equals("")) {
                        tempLicensePickPath = Uri.decode(tempLicensePickPath);
                        if (!FileUtils.checkFileClass(tempLicensePickPath)) {
                            // The rejected path is cleared so no unsupported file stays in the
                            // temp field.
                            tempLicensePickPath = "";
                            showShortToast("请选择支持的文件类型");
                            return;
                        }
                    } else {
                        showShortToast("选择文件失败，请检查SD卡状态");
                        return;
                    }

                    File licenseGalleryPathFile = new File(tempLicensePickPath);
                    if (licenseGalleryPathFile.exists()) {
                        fileUtils.cropPhoto(tempLicensePickPath, licensePath, 23, 1050, 1485);
                    }else{
                        showShortToast("图片读取错误");
                    }
                    break;
                case 38:
                    // Same flow as the licence gallery case, but it crops into authorizationPath
                    // and reports back with code 24.
                    tempAuthorizationPickPath = new GetFileFromMobileUtils(this).getLibPath(context, data);

                    if (null != tempAuthorizationPickPath && !tempAuthorizationPickPath.equals("")) {
                        tempAuthorizationPickPath = Uri.decode(tempAuthorizationPickPath);
                        if (!FileUtils.checkFileClass(tempAuthorizationPickPath)) {
                            tempAuthorizationPickPath = "";
                            showShortToast("请选择支持的文件类型");
                            return;
                        }
                    } else {
                        showShortToast("选择文件失败，请检查SD卡状态");
                        return;
                    }

                    File authorizationGalleryPathFile = new File(tempAuthorizationPickPath);
                    if (authorizationGalleryPathFile.exists()) {
                        fileUtils.cropPhoto(tempAuthorizationPickPath, authorizationPath, 24, 1050, 1485);
                    }else{
                        showShortToast("图片读取错误");
                    }
                    break;
                case 25:
                    // Gallery pick for the ID back; it follows the ID front gallery case but crops
                    // into cardOppositePath with follow-up code 21.
                    tempOppositePickPath = fileUtils.getLibPath(context, data);

                    if (TextUtils.isEmpty(tempOppositePickPath)) {
                        showShortToast("图片读取错误，您可以尝试拍照上传");
                        return;
                    }

                    tempOppositePickPath = Uri.decode(tempOppositePickPath);
                    if (!fileUtils.checkFileClass(tempOppositePickPath)) {
                        showShortToast("请选择支持的文件类型");
                        return;
                    }

                    File pickOppositeIdFile = new File(tempOppositePickPath);
                    if (pickOppositeIdFile.exists()) {
                        fileUtils.cropPhoto(tempOppositePickPath, cardOppositePath, 21, 856, 540);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 21:
                    if (TextUtils.isEmpty(cardOppositePath)) {
                        showShortToast("图片读取错误");
                        return;
                    }
                    File cardOppositeFile = new File(cardOppositePath);
                    if (cardOppositeFile.exists()) {
                        oppositeFromServer = false;
                        loadImage(cardOppositePath, imageWidth, cardHeight, cardOppositeImage);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back first closes the sample overlay, and leaves the page only when the overlay is
        // hidden.
        if(exampleLayout.getVisibility() == View.VISIBLE){
            exampleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(String path, int imgWidth, int imgHeight, ImageView iView) {
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("http")) {
                Picasso.with(context).load(path).resize(imgWidth, imgHeight).into(iView);
            } else {
                Picasso.with(context).load("file://" + path).resize(imgWidth, imgHeight).into(iView);
            }

        }
    }
}
