/*
 * Creates a new enterprise notice or edits an existing one. initData picks the mode from the "id"
 * extra: 0 means new, otherwise edit with the passed title and content prefilled. Submit trims and
 * checks both fields before calling the add or edit endpoint. A success sets the refresh flags of
 * the list screen (and, after an edit, the detail screen), returns RESULT_OK and finishes. Closing
 * by button or back asks for confirmation only when unsaved input exists.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.StatusBarUtil;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.MyCallback;
import com.talnetro.hrs100.network.ResponseResult;

import org.xutils.view.annotation.ViewInject;

public class ReleaseOrUpdateNoticeActivity extends BaseActivity {

    /**
     * Title and content as received in the intent, null for a new notice. handleClose compares the
     * trimmed input against them to detect edits.
     */
    private String originalTitle, originalContent;
    /**
     * enterpriseId is the stored org id and is sent when adding. noticeId is sent when editing,
     * and 0 marks a new notice.
     */
    private int enterpriseId, noticeId;
    @ViewInject(R.id.editTitle) EditText editTitle;
    @ViewInject(R.id.editContent) EditText editContent;
    @ViewInject(R.id.textCount) TextView textCount;
    /**
     * 编辑模式
     */
    private int mode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_or_update_notice);
        subTag = "发布修改公告页面";
        init();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(context, R.color.text_line_blue));
    }

    /**
     * Starts the editor. Pass id 0 for a new notice, or a notice's id with its current title and
     * content to edit it.
     */
    public static void open(Context context, int id, String title, String content) {
        context.startActivity(new Intent(context, ReleaseOrUpdateNoticeActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        noticeId = intent.getIntExtra("id", 0);
        originalTitle = intent.getStringExtra("title");
        originalContent = intent.getStringExtra("content");
        if (noticeId == 0) {
            mode = 0;
        } else {
            this.mode = 1;
            // A missing or empty value is shown as an empty field.
            editContent.setText(TextUtils.isEmpty(originalContent) ? "" : originalContent);
            editTitle.setText(TextUtils.isEmpty(originalTitle) ? "" : originalTitle);
        }
    }

    @Override
    protected void initView() {
        // The counter shows the content length over 200; for example, 37 characters gives
        // "(37/200)".
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s.length();
                String msg = "(" + count + "/200)";
                textCount.setText(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBtnClose:
                handleClose();
                break;
            case R.id.imageBtnSubmit:
                // The title is checked first, so an empty title shows its toast even when the
                // content is also empty. Whitespace-only input counts as empty because of trim.
                String title = editTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showShortToast("请输入主题");
                    return;
                }
                String content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showShortToast("请输入内容");
                    return;
                }
                if (mode == 0)
                    addNotice(title, content);
                else
                    updateNotice(title, content);
                break;
            default:
                break;
        }
    }

    private void handleClose() {
        String title = editTitle.getText().toString().trim();
        String content = editContent.getText().toString().trim();
        // 内容为空或未修改时直接退出，否则提示未保存
        if (!((TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) || (TextUtils.equals(title, originalTitle) && TextUtils.equals(content, originalContent)))) {
            // The left button keeps editing. The right one hides the keyboard and finishes with
            // the top-out animation, the same as the direct exit below.
            DialogUtils2.showMessageDialog(context, "提示", "编辑的内容尚未保存，确认退出？"
                    , "继续编辑", "确认退出"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils2.closeMessageDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils2.closeMessageDialog();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();
                            overridePendingTransition(R.anim.anim_null, R.anim.anim_top_out);
                        }
                    });
        } else {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            finish();
            overridePendingTransition(R.anim.anim_null, R.anim.anim_top_out);
        }
    }

    //添加公告
    private void addNotice(String title, String content) {
        // A success toasts, flags EnterpriseNoticeListActivity to reload, sets RESULT_OK and
        // finishes. The error handler is empty, so the screen stays open with the input intact.
        EnterpriseNetwork.getTimestamp().addProclamation(enterpriseId, title, content, new MyCallback(this) {
            @Override
            protected void onSuccessResult(ResponseResult result) {
                showShortToast("添加成功");
                EnterpriseNoticeListActivity.needRefresh = true;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onErrorResult(ResponseResult result) {

            }
        });
    }

    //修改公告
    private void updateNotice(String title, String content) {
        // Editing also flags EnterpriseNoticeDetailActivity, because the notice shown there has
        // changed.
        EnterpriseNetwork.getTimestamp().editProclamation(noticeId, title, content, new MyCallback(this) {
            @Override
            protected void onSuccessResult(ResponseResult result) {
                showShortToast("编辑成功");
                EnterpriseNoticeListActivity.needRefresh = true;
                EnterpriseNoticeDetailActivity.needRefresh = true;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onErrorResult(ResponseResult result) {

            }
        });
    }

    /**
     * Back goes through the same unsaved-input check as the close button.
     */
    @Override
    public void onBackPressed() {
        handleClose();
    }
}
