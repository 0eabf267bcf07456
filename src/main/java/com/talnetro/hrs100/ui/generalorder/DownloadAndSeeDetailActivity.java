/*
 * Shows one remote file, downloads it into the app's temp folder and opens the local copy. The
 * caller's token type picks the layout and the accent colors. initData reads the intent extras,
 * may add the employee token to the path, works out the suffix and starts LoadFileSizeRunnable on
 * a background thread. Pictures get a large preview and other files an icon. A tap on the download
 * button is decided by its label: text containing 下载 starts a download with a progress callback,
 * text containing 打开 opens the local copy. Both steps name that copy as the MD5 hash of filePath
 * plus the suffix.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.ui.message.FileIconHelper;

import org.xutils.view.annotation.ViewInject;

/**
 * 通用订单 - 下载并预览文档详情
 */
public class DownloadAndSeeDetailActivity extends BaseActivity {
    @ViewInject(R.id.imageFile)
    private ImageView fileImage; // 各种其他文档的图标（如exle图标、PDF图标）
    @ViewInject(R.id.imageBigPic) // 加载图像文件预览
    ImageView bigPicImage;
    @ViewInject(R.id.textFileName) // 文件名
    private TextView fileNameText;
    @ViewInject(R.id.textTime) // 时间或其他备注信息
    TextView timeText;
    @ViewInject(R.id.textNameAndSize) // 文件名及大小提示
    TextView nameAndSizeText;
    @ViewInject(R.id.btnDownload) // 下载按钮
    Button downloadButton;
    @ViewInject(R.id.progressbar) // 进度条
    ProgressBar progressBar;
    @ViewInject(R.id.textProgress) // 进度提示
    TextView progressText;
    String filePath; // 文件路径

    private String fileName; // 文件名称
    String fileSize; // 文件大小
    String fileTime; // 附加提示
    long fileBytes; // 文件大小
    /**
     * 例如：.jpg .txt  .xls .xml .pdf
     */
    String fileSuffix; // 文件扩展名
    private String downloadUrlPrefix; // 文件本地下载保存前缀路径
    private String filePreviewPath; // 文件预览路径
    private Intent intent;
    private ConstantTokenType tokenType;
    int textColor;
    int buttonBackground;

    String remark; // 文件说明

    private Handler handler;
    private boolean needJoinUrl; // 是否需要拼接filePath路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");

        // A missing token type, or any type other than enterprise or employee, falls to the
        // personal layout and is stored as PERSONAL_TOKEN, so later code never sees null here.
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_download_and_see_detail_enterprise);
        } else if (tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN) {
            setContentView(R.layout.activity_download_and_see_detail_employee);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_download_and_see_detail);
        }

        subTag = "下载预览文件页面";
        init();
    }

    @Override
    protected void initView() {
        // Enterprise and employee screens share the blue accent; every other token type gets the
        // green one.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN || tokenType == ConstantTokenType.EMPLOYEE_TOKEN) {
            buttonBackground = R.drawable.dot_circle_background_blue;
            textColor = ContextCompat.getColor(context, R.color.text_blue);
        } else {
            textColor = ContextCompat.getColor(context, R.color.green);
            buttonBackground = R.drawable.btn_green_background;
        }
    }

    /**
     * 启动页面，默认需要拼接filePath路径
     */
    public static void start2(Context context, String filePath, String filePreviewPath, String fileName, String fileSize, String fileTime, String remark, ConstantTokenType tokenType) {
        Intent intent = new Intent(context, DownloadAndSeeDetailActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("filePreviewPath", filePreviewPath);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("fileTime", fileTime);
        intent.putExtra("remark", remark);
        intent.putExtra("tokenType", tokenType);
        context.startActivity(intent);
    }

    /**
     * Takes the same extras as start2 plus isNeedJoinUrl; passing false keeps filePath exactly as
     * given for download, sharing, preview and hashing.
     */
    public static void startWithJoinUrlFlag(Context context, String filePath, String filePreviewPath, String fileName, String fileSize, String fileTime, String remark, ConstantTokenType tokenType, boolean isNeedJoinUrl) {
        Intent intent = new Intent(context, DownloadAndSeeDetailActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("filePreviewPath", filePreviewPath);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("fileTime", fileTime);
        intent.putExtra("remark", remark);
        intent.putExtra("tokenType", tokenType);
        intent.putExtra("isNeedJoinUrl", isNeedJoinUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        filePath = intent.getStringExtra("filePath");
        filePreviewPath = intent.getStringExtra("filePreviewPath");
        fileName = intent.getStringExtra("fileName");
        fileSize = intent.getStringExtra("fileSize");
        fileTime = intent.getStringExtra("fileTime");
        remark = intent.getStringExtra("remark");
        // Defaults to true when the extra is absent, matching start2.
        needJoinUrl = intent.getBooleanExtra("isNeedJoinUrl", true);

        // An empty filePath shows a toast and finishes; the handler, suffix and download prefix
        // all stay unset on this path.
        if (TextUtils.isEmpty(filePath)) {
            DialogUtils2.showShortToast(context, "数据有误,请稍后重试");
            finish();
        } else {
            handler = new Handler();
            // The shown name falls back to the path exactly as passed in, before any token is
            // appended.
            fileNameText.setText(TextUtils.isEmpty(fileName) ? filePath : fileName);

            // From here on filePath may carry the employee token, and this changed path is the one
            // downloaded, shared, previewed and hashed into the local file name.
            if (needJoinUrl) {
                filePath = BaseApplication.appendToEmployeeToken(filePath);
            }

            if (FileIconHelper.hasExtension(fileName)) {
                // The suffix keeps its dot, so "report.pdf" gives ".pdf". The fallback reads
                // filePath after the token step, and gives an empty suffix when the path has no
                // ".".
                fileSuffix = fileName.substring(fileName.lastIndexOf("."), fileName.length());
            } else {
                int dotIndex = filePath.lastIndexOf(".");
                fileSuffix = dotIndex < 0 ? "" : filePath.substring(dotIndex, filePath.length());
            }
            // An empty tempDir later makes handleDownloadAction report that downloading is not
            // supported.
            downloadUrlPrefix = StoragePaths.tempDir;
            initFileState();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnDownload:
                handleDownloadAction();
                break;

            case R.id.btnImageRight:
                try {
                    // fileBytes is formatted as the size text for the share dialog; any exception
                    // from sharing is logged and turned into a toast instead of ending the
                    // activity.
                    ShareUtils.showShareDialogWithImageUrl(
                            context,
                            fileName,
                            FileSizeFormatter.formatFileSize(fileBytes),
                            StoragePaths.imageDir,
                            filePath,
                            "",
                            1
                    );
                } catch (Exception e) {
                    MLog.e("下载预览文件页面", "onClick" + e.toString());
                    DialogUtils2.showShortToast(context, "分享功能暂时不能使用,请稍后重试");
                }
                break;
        }
    }

    /**
     * 处理下载操作
     */
    private void handleDownloadAction() {
        // The label text is the only state checked: one containing 下载 downloads, one containing 打开
        // opens, and anything else does nothing.
        String btnText = downloadButton.getText().toString().trim();
        if (TextUtils.isEmpty(btnText) || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (btnText.contains("下载")) {
            // With no save folder the download is refused with a toast, and the button stays
            // visible.
            if (TextUtils.isEmpty(downloadUrlPrefix)) {
                showShortToast("暂不支持下载");
            } else {
                // The button is hidden and the bar shown on a 0 to 100 scale before the request
                // starts, so DownloadProgressCallback has a bar to report on.
                downloadButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(100);
                // The saved name is the hash of filePath plus fileSuffix, e.g. hash abc with .pdf
                // gives abc.pdf; openFile rebuilds the same name, so filePath and fileSuffix must
                // not change between download and open.
                HttpHelper.downloadFile(
                        filePath,
                        downloadUrlPrefix,
                        MD5Utils.getInstance().getStringHash(filePath) + fileSuffix, // 按此filePath与fileSuffix来记录保存
                        new DownloadProgressCallback(this));
            }
        } else if (btnText.contains("打开")) {
            openFile(); // 打开
        }
    }

    /**
     * 初始化文件状态
     */
    private void initFileState() {
        startLoadingThread();
    }

    /**
     * 显示文件预览
     */
    final void showPreview() {
        // Pictures are judged by filePath and shown in the large view with a progress dialog up; a
        // preview path, with the employee token appended, is preferred over the full file, and
        // each branch uses its own load callback.
        if (FileUtils.isPicture(filePath)) { // 显示图片预览
            bigPicImage.setVisibility(View.VISIBLE);
            DialogUtils2.showProgressDialog(context);
            if (!TextUtils.isEmpty(filePreviewPath)) {
                BaseApplication.imageLoader.loadDrawable(
                        bigPicImage,
                        BaseApplication.appendToEmployeeToken(filePreviewPath),
                        new DefaultImageLoadCallback(this));
            } else {
                BaseApplication.imageLoader.loadDrawable(
                        bigPicImage,
                        filePath,
                        new ImageLoadCallback(this));
            }
        } else {
            showFilePreview(filePath, fileImage);
        }
    }

    /***
     * 开启后台加载线程
     */
    private void startLoadingThread() {
        // LoadFileSizeRunnable holds this activity and runs on a new plain thread, not the main
        // thread, each time this is called.
        new Thread(new LoadFileSizeRunnable(this)).start();
    }

    /***
     * 加载文件的预览图标
     *
     * @param filePath 文件路径
     * @param fileXCon 显示文件图标对应的控件
     */
    private void showFilePreview(String filePath, ImageView fileXCon) {
        // Starts with the icon shown and the big view hidden, then swaps the two when
        // FileUtils.fileType reports type 1, loading filePath straight into the big view.
        fileXCon.setVisibility(View.VISIBLE);
        bigPicImage.setVisibility(View.INVISIBLE);

        if (FileUtils.fileType(filePath) == 1) {
            bigPicImage.setVisibility(View.VISIBLE);
            fileXCon.setVisibility(View.GONE);
            BaseApplication.imageLoader.loadDrawable(bigPicImage, filePath);
        } else {
            // Otherwise FileIconHelper picks the large icon from filePath, using fileName as the
            // fallback.
            FileIconHelper.setLargeFileIconWithFallback(filePath, fileName, fileXCon, false);
        }
    }

    /**
     * 打开已下载的文件
     */
    private void openFile() {
        // 文件本地路径
        final String localUrl = downloadUrlPrefix + MD5Utils.getInstance().getStringHash(filePath) + fileSuffix;
        // The prefix is joined directly to the name, so it has to end with a path separator for
        // the file to sit inside tempDir; the name matches what handleDownloadAction saved.
        FileIconHelper.openFileByType(context, localUrl, fileName); // 打开文档文件
    }
}
