/*
 * Lets the user choose a user name and submit it to the server. The field starts empty; initData
 * loads the cached user info, or an empty EntityUserInfo when nothing is cached. On submit the
 * trimmed name is sent only when InputValidator.validateUsername returns true, and the result goes
 * to a callback that receives this activity.
 */
package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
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
 * 设置用户名页面
 */
public class PersonSetUserNameActivity extends BaseActivity {

    @ViewInject(R.id.editUserName)
    private EditText userNameEdit;

    EntityUserInfo userInfo;
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_set_user_name);
        subTag = "设置用户名页面";
        init();
    }

    @Override
    protected void initData() {
        userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new EntityUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnSubmit:
                userName = userNameEdit.getText().toString().trim();
                // A name the validator rejects is not sent; any message for the user comes from
                // the validator.
                if (InputValidator.validateUsername(context, false, userName)) {
                    NetworkUserAccount.getTimestamp().setUserName(userName, new PersonSetUserNameCallback(this, this));
                }
                break;
        }
    }
}
