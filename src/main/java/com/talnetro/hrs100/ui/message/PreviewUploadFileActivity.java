/*
 * Lists an employee's uploaded files and lets the user add new ones by camera, gallery or file
 * picker. The token type from the intent picks the layout and is passed on to the file list
 * request and to the upload screen. Uploading first checks connectivity and asks for confirmation
 * when not on Wi-Fi, then shows the option dialog. Picker and camera results come back through
 * onActivityResult, are checked, and are handed to UploadFileNewActivity. The static needRefresh
 * flag makes onResume reload the list once each time it has been set.
 */
package com.talnetro.hrs100.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.UserFilesAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.entity.EntityUserFiles;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 文件预览页面
 */

public class PreviewUploadFileActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.textTips)
    TextView tipsText;
    @ViewInject(R.id.listFile)
    ListView fileListView;

    private Intent intent;
    private int employeeId;
    /**
     * Static, so it can be set without a reference to a live instance; onResume reloads only while
     * it is true and clears it first, so each set causes exactly one reload.
     */
    public static boolean needRefresh = false;
    ConstantTokenType tokenType;
    List<EntityUserFiles> files = new ArrayList<>();
    UserFilesAdapter adapter;
    GetFileFromMobileUtils fileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        // A missing extra or any value other than ENTERPRISE_TOKEN falls back to PERSONAL_TOKEN,
        // so tokenType is never null after this and later checks can compare it with ==.
        if (tokenType!=null && tokenType== ConstantTokenType.ENTERPRISE_TOKEN){
            setContentView(R.layout.activity_preview_upload_file_enterprise);
        }else{
            tokenType=ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_preview_upload_file);
        }
        subTag = "文件预览页面";
        init();
    }

    @Override
    protected void initData() {
        employeeId = intent.getIntExtra("employeeId", 0);
        // Zero is the getIntExtra default, so a missing employeeId ends the page here; the early
        // return keeps the adapter from being built and no request from being sent.
        if (employeeId == 0) {
            DialogUtils2.showShortToast(context, "信息加载出错，请稍后重试");
            finish();
            return;
        }
        // Cleared before the first load so that a flag left set earlier does not make the onResume
        // that follows onCreate send a second, duplicate request.
        needRefresh = false;
        fileUtils =new GetFileFromMobileUtils(this);
        adapter = new UserFilesAdapter(fileListView, files, R.layout.list_item_my_database);
        fileListView.setAdapter(adapter);
        loadFiles();
        highlightTips();
    }

    @Override
    protected void initListener() {
        fileListView.setOnItemClickListener(new PreviewUploadItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            case R.id.btnImageRight://上传文件
                checkNetworkAndUpload();
                break;
            case R.id.textTips:
                EnterConversationHelper.getInstance().startConversation(this);
                break;
        }
    }

    private void loadFiles() {
        // Sends the employee id and token type; the response is handled by
        // PreviewUploadResultCallback, which is given this activity.
        NetworkUserAccount.getTimestamp().getUserFiles(tokenType,employeeId, 1, new PreviewUploadResultCallback(this, this));
    }

    final void showEmptyState() {
        noDataLayout.setVisibility(View.VISIBLE);
        fileListView.setVisibility(View.GONE);
    }

    /**
     * Prefers the entry's own remark and falls back to socialConsultantComment when the remark is
     * null or empty; the fallback is returned as is, so it can also be null or empty.
     */
    final String getDisplayComment(EntityUserFiles entity) {
        if (!TextUtils.isEmpty(entity.remark))
            return entity.remark;
        else
            return entity.socialConsultantComment;
    }

    private void highlightTips() {
        try {
            String content = tipsText.getText().toString().trim();
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            int color = ContextCompat.getColor(context, R.color.text_blue);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // Colors the last characters of the tip text: 11 for the enterprise layout, 9 for the
            // personal one. With a 30-character tip on the personal layout, the span covers
            // indexes 21 to 30. A tip shorter than the count gives a negative start, setSpan
            // throws, and the catch only logs it, leaving the text uncolored.
            if (tokenType==ConstantTokenType.ENTERPRISE_TOKEN)
                style.setSpan(span, content.length() - 11, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            else
                style.setSpan(span, content.length() - 9, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tipsText.setText(style);
        } catch (Exception e) {
            MLog.e("PreviewUploadFileActivity", "setDefaultTips" + e.toString());
        }
    }

    private void checkNetworkAndUpload() {
        // Without a connection the tap does nothing and shows no message. On Wi-Fi the option
        // dialog opens at once. Otherwise a confirmation dialog appears; its confirm button is
        // handled by PreviewUploadClickListener and its cancel button has no listener.
        if (HardwareStateCheck.isConnectInternet(context)) {
            boolean isWIFIEnable = HardwareStateCheck.checkWIFI(context);
            if (isWIFIEnable)
                showUploadTypeDialog();
            else
                DialogUtils2.showMessageDialog(context, "提示", "检测到当前为非wifi网络状态。为保证资料清晰，我们会原图上传。这可能会消耗您的流量，是否继续？", "立即上传", "取消上传", new PreviewUploadClickListener(this), null);
        }
    }

    /**
     * Labels shown in the upload option dialog, in this order; PreviewUploadAddFileListener
     * handles the item the user picks.
     */
    String[] uploadOptions = {"拍摄照片", "选择照片", "选择文件"};

    final void showUploadTypeDialog() {
        DialogUtils2.showItemDialog(context, "请选择上传方式", uploadOptions, new PreviewUploadAddFileListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without a message. The request codes match those
        // in onRequestPermissionsResult: 22 for the camera, 21 for a file and 19 for an image.
        // Each path that succeeds opens UploadFileNewActivity with this page's employee, token
        // type and tag.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22://拍照上传图片
                    // The camera result is read back through fileUtils rather than from data; an
                    // empty path shows an error toast.
                    String imgUrl = fileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(imgUrl)) {
                        showShortToast("图片读取错误");
                    } else
                        UploadFileNewActivity.startUploadFile(context, employeeId, imgUrl,tokenType, "文件预览页面");
                    break;
                case 21://选择文件
                    String path =fileUtils.getLibPath(context, data);
                    if (TextUtils.isEmpty(path)) {
                        DialogUtils2.showShortToast(context, "文件读取错误，请稍后重试");
                        break;
                    }
                    // The picker path is URL-decoded before the size check and the upload, so
                    // escapes such as %20 become plain characters. Only checkFileSize2 is applied
                    // here; this request makes no file-type check.
                    String filePath = Uri.decode(path);
                    if (!fileUtils.checkFileSize2(filePath)) {
                        DialogUtils2.showShortToast(context, "文件大小不得超出10M，请重新选择");
                        break;
                    }
                    UploadFileNewActivity.startUploadFile(context, employeeId, filePath,tokenType, "文件预览页面");
                    break;
                case 19://选择图片
                    String url = fileUtils.getLibPath(context, data);
                    // Images get both a type check and a size check on the decoded path, and a
                    // null or empty path is reported as a selection failure.
                    if (url != null && !url.equals("")) {
                        String uri = Uri.decode(url);
                        if (!FileUtils.checkFileClass(uri)) {
                            showShortToast("请选择支持的文件类型");
                            break;
                        }
                        if (!FileUtils.checkFileSize(uri)) {
                            showShortToast("文件大小不得超出10M，请重新选择");
                            break;
                        }
                        UploadFileNewActivity.startUploadFile(context, employeeId, uri,tokenType, "文件预览页面");
                    } else
                        showShortToast("选择文件失败，请检查SD卡状态");
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 22://拍照上传图片
                // Only the first grant result is checked, and an empty array counts as denied. A
                // grant starts the matching camera, gallery or file picker with the same request
                // code, so the result lands in the matching case of onActivityResult. A false
                // return from the launcher shows an SD-card message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fileUtils.getImageFromCamera(22, StoragePaths.cacheDir))
                        showLongToast("SD卡不可用,请检查SD卡状态");
                } else
                    DialogUtils2.showShortToast(context, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                break;
            case 19://选择图片
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fileUtils.getImageFromSdCard(19))
                        showLongToast("SD卡不可用,请检查SD卡状态");
                } else
                    DialogUtils2.showShortToast(context, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                break;
            case 21://选择文件
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fileUtils.getFileFromSdCard(21))
                        DialogUtils2.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                } else
                    DialogUtils2.showShortToast(context, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadFiles();
        }
    }
}
