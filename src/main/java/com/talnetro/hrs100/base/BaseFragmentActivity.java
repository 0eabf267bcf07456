/*
 * Base for fragment pages: each one marks itself as the current activity, joins the application's
 * activity stack on create and leaves it on destroy, and reports resume and pause to both
 * analytics services.
 */
package com.talnetro.hrs100.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 含 Fragment 页面的基类: 与 BaseActivity 一样记录当前页面, 放入堆栈以便关闭, 并统计页面.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set both here and in onResume, so it points at whichever page was last created or
		// resumed.
		BaseActivity.context = this;
		super.onCreate(savedInstanceState);
		// Must run before a subclass calls setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		BaseApplication.pushActivity(this);// 放入堆栈，以便关闭
	}

	@Override
	protected void onResume() {
		BaseActivity.context = this;
		StatService.onResume(this);
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		StatService.onPause(this);
		MobclickAgent.onPause(this);
		DialogUtils2.closeProgressDialog();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.removeActivity(this);
	}
}
