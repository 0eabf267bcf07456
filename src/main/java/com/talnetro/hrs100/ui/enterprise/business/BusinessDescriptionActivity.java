/*
 * Shows the business-handling notes and the material notes for an agency order, plus a list of
 * related files, all taken from the launching intent. initData reads the extras, builds both note
 * texts from Base64-encoded description entries, attaches the file list adapter when there are
 * files, and reads a contact email from the application-wide enterprise info. The right title
 * button opens an email dialog prefilled with that address, but only when an order was passed in
 * as entity1.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dxl.utils.utils.Base64;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.FileDescriptionAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/***
 * 业务说明
 */
public class BusinessDescriptionActivity extends BaseActivity {
    @ViewInject(R.id.textTips) TextView tipsText;//说明文本
    @ViewInject(R.id.scrollView) ScrollView scrollView;
    @ViewInject(R.id.listFile) MListView fileListView;//文件列表
    @ViewInject(R.id.textFileDes) TextView fileDescText;//文件说明
    @ViewInject(R.id.relativeRelativeInfoDes) RelativeLayout relativeInfoDesLayout;//文件说明整体布局

    /**
     * Built by setupBusinessInfo by joining the decoded bodies of matching description entries.
     */
    private String businessHtml;
    List<EntityFileDescription> fileList;
    private List<EntityDescription> descriptions;
    EntityAgencyOrder agencyOrder;
    String bizCode;//业务编号
    /**
     * Starts empty, so the email dialog gets an empty prefill rather than null when the enterprise
     * info has no contact address.
     */
    private String contactEmail = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_description);
        subTag = "业务办理须知";
        init();
    }
    @Override
    protected void initData() {
        scrollView.scrollTo(0,0);
        Intent intent = getIntent();
        bizCode = intent.getStringExtra("bizCode");
        agencyOrder = (EntityAgencyOrder)intent.getSerializableExtra("entity1");
        fileList = (List<EntityFileDescription>)intent.getSerializableExtra("fileList");
        descriptions=(List<EntityDescription>)intent.getSerializableExtra("descriptions");
        setupBusinessInfo();
        setupTips();
        // The adapter is set only for a non-empty list. Otherwise the list view has no adapter,
        // and setupTips hides the whole file section if the material notes are empty too.
        if (!ListUtils.isEmpty(fileList)) {
            FileDescriptionAdapter adapter = new FileDescriptionAdapter(fileListView, fileList, R.layout.list_item_related_file);
            fileListView.setAdapter(adapter);
        }
        loadContactEmail();
    }

    private void loadContactEmail() {
        DtoEnterpriseHomeInfo enterpriseHomeInfo = BaseApplication.enterpriseHomeInfo;
        // Each link of the chain is checked, so a missing home info, a missing contact item or a
        // blank address all leave contactEmail at its empty default.
        if (enterpriseHomeInfo != null && enterpriseHomeInfo.contactItem != null && ! TextUtils.isEmpty(enterpriseHomeInfo.contactItem.contactEmail)) {
            contactEmail = enterpriseHomeInfo.contactItem.contactEmail;
        }
    }

    /**
     * 设置办理说明内容
     */
    private void setupBusinessInfo() {
        businessHtml = "";
        try {
            if (!ListUtils.isEmpty(descriptions)) {
                for (int i = 0; i < descriptions.size();i++) {
                    EntityDescription description = descriptions.get(i);
                    // Only entries flagged isNees whose descName equals the business-handling
                    // label are used. Their bodies are Base64, decoded to bytes and turned into a
                    // String with the platform default charset.
                    if (description.isNees && TextUtils.equals(description.descName, "业务办理说明")) {
                        // Entries are joined with an HTML line break and no leading break. For
                        // example, decoded bodies A and B give "A<br>B".
                        if (TextUtils.isEmpty(businessHtml)) {
                            businessHtml += new String(Base64.decode(description.description));
                        } else {
                            businessHtml += "<br>" + new String(Base64.decode(description.description));
                        }
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("UIEntityAgencyOrderDetails", "setBusinessInfo" + e.toString());
        }

        // When no entry matched, the string resource is shown instead. Either way the text is
        // rendered as HTML.
        if (TextUtils.isEmpty(businessHtml)) {
            businessHtml = businessHtml + getResources().getString(R.string.text_for_business_description) + "\n";
            tipsText.setText(Html.fromHtml(businessHtml));
        } else {
            tipsText.setText(Html.fromHtml(businessHtml));
        }
    }

    @Override
    protected void initListener() {
        fileListView.setOnItemClickListener(new DescriptionFileClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn: {
                finish();
            }
            break;
            case R.id.btnImageRight: {
                // Sending by email needs the order passed as entity1. Without it, the button does
                // nothing.
                if (agencyOrder != null) {
                    sendBusinessEmail();
                }
            }
            break;
        }
    }

    private void sendBusinessEmail() {
        // The dialog is prefilled with contactEmail, which stays empty unless loadContactEmail
        // found an address.
        EmailDialogState.showEmailDialog(context, "发送业务办理须知到邮箱", contactEmail, new EmailSendClickListener(this));
    }

    /**
     * 设置资料说明
     */
    private void setupTips() {
        String tips="";
        // With an empty or null descriptions list, both the loop and the fileDescText visibility
        // change are skipped, so that view keeps its layout state.
        if (!ListUtils.isEmpty(descriptions)){
            try {
                for (int i = 0; i < descriptions.size(); i++) {
                    EntityDescription description = descriptions.get(i);
                    // Uses the same decode-and-join rule as setupBusinessInfo, but for entries
                    // named with the material-notes label.
                    if (description.isNees && TextUtils.equals(description.descName, "资料说明")) {
                        if (TextUtils.isEmpty(tips)) {
                            tips += new String(Base64.decode(description.description));
                        } else {
                            tips += "<br>" + new String(Base64.decode(description.description));
                        }
                    }
                }
            } catch (Exception e) {
                MLog.e("", "setTips" + e.toString());
            }

            if (TextUtils.isEmpty(tips)) {
                fileDescText.setVisibility(View.GONE);
            } else {
                fileDescText.setVisibility(View.VISIBLE);
                // fromHtml turns each <br> into a newline, and the replace then removes every
                // newline, so the joined entries appear as one run of text.
                fileDescText.setText(Html.fromHtml(tips).toString().replace("\n",""));
            }
        }
        // 文件说明
        if (TextUtils.isEmpty(tips) && ListUtils.isEmpty(fileList)) {
            relativeInfoDesLayout.setVisibility(View.GONE);
        } else {
            relativeInfoDesLayout.setVisibility(View.VISIBLE);
        }
    }
}
