/*
 * Lets the user enter an email address and sends it to the server. The field starts with the
 * "email" intent extra or, failing that, the cached user's address; an empty EntityUserInfo
 * replaces a missing cache so that read cannot hit null. On submit the trimmed text goes to
 * setEmail only when InputValidator.validateEmail returns true, and the result goes to a callback
 * that receives this activity.
 */
package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.storage.UserInfoCache;

import org.xutils.view.annotation.ViewInject;

/**
 * 设置邮箱页面；设置成功后去验证邮箱
 */
public class PersonSetEmailActivity extends BaseActivity {

    @ViewInject(R.id.editEmail)
    private EditText emailEdit;

    EntityUserInfo userInfo;
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_set_email);
        subTag = "设置邮箱页面";
        init();
    }

    @Override
    protected void initData() {
        userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new EntityUserInfo();
        }
        String oldEmail = getIntent().getStringExtra("email");
        // An empty extra shows the cached address, which may itself be empty, leaving the field
        // blank.
        emailEdit.setText(TextUtils.isEmpty(oldEmail) ? userInfo.email : oldEmail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnSubmit:
                email = emailEdit.getText().toString().trim();
                if (InputValidator.validateEmail(context, false, email)) {
                    NetworkUserAccount.getTimestamp().setEmail(email, new PersonSetEmailCallback(this, this));
                }
                break;
        }
    }
}
