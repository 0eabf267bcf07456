/*
 * Error screen shown when a request fails. The "error_type" extra picks the text: 1, which is also
 * the default when the extra is absent, shows the no-network message with a settings button, and
 * any other value shows the busy message and hides that button. The buttons dial a support number,
 * open network settings, or retry by finishing, restarting StartActivity first when the "acTag"
 * extra marks the start page.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.ui.StartActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 网络出错提示
 */
public class PromptNetworkFailActivity extends BaseActivity {

  @ViewInject(R.id.btnSettingNetwork)
  private TextView settingNetworkButton;
  @ViewInject(R.id.textPrompt)
  public TextView promptText;
  @ViewInject(R.id.textTips)
  public TextView tipsText;
  @ViewInject(R.id.imageTips)
  private ImageView tipsImage;

  private String acTag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_prompt_network_fail);
    subTag = "无网络提示页面";
    init();
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    acTag = intent.getStringExtra("acTag");
    int error_type = intent.getIntExtra("error_type", 1);
    if (error_type == 1) {
      promptText.setText("当前无网络");
      tipsText.setText("请检查您的网络设置");
      settingNetworkButton.setText("立即设置网络");
      tipsImage.setImageResource(R.drawable.ic_network_fail);
    } else {
      promptText.setText("系统繁忙或网速过慢，请稍后重试");
      tipsText.setText("");
      settingNetworkButton.setVisibility(View.GONE);
      tipsImage.setImageResource(R.drawable.ic_network_fail);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnCounselor:
        try {
          // The support number from preferences wins when it is non-empty; otherwise
          // AppConstants.servicePhone is dialled. Failures to start the dialer are only logged.
          if (!TextUtils.isEmpty(BaseApplication.appPreferences.getKefuPhone())) {
            startActivity(new Intent(
                IntentUtils.getDialIntent(BaseApplication.appPreferences.getKefuPhone())));
          } else {
            startActivity(new Intent(IntentUtils.getDialIntent(AppConstants.servicePhone)));
          }
        } catch (Exception e) {
          MLog.e("PromptNetworkFailActivity", "onClick" + e.toString());
        }
        break;
      case R.id.btnSettingNetwork: // 设置网络
        try {
          // If no settings screen can be opened, the exception is caught and the user is asked to
          // set the network manually.
          startActivity(IntentUtils.getNetworkSettingPage());
        } catch (Exception e) {
          showShortToast("请手动设置您的网络");
        }
        break;
      case R.id.btnRefresh:  // 重新读取数据
        // Only the start page gets relaunched; for any other caller the screen just finishes.
        if (!TextUtils.isEmpty(acTag) && TextUtils.equals(acTag, "开始页面")) {
          startActivity(new Intent(context, StartActivity.class));
        }
        finish();
        break;
      default:
        break;
    }
  }
}
