/*
 * Base class for the app's activities: it hides the title bar, keeps a static Context pointing at
 * the latest created or resumed activity for toasts, feeds both analytics agents with page and
 * session events, closes the shared dialogs on pause, and keeps itself in
 * BaseApplication.activityStack from init() until onDestroy. Subclasses call init(), which injects
 * annotated views and then runs initView, initData and initListener in that order.
 */
package com.talnetro.hrs100.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.StatusBarUtil;
import com.talnetro.hrs100.dialog.SystemBarTintManager;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

public abstract class BaseActivity extends Activity implements
		View.OnClickListener {
	public static final String TAG = "BaseActivity";
	private SystemBarTintManager tintManager;
	private View mDecorView;
	private boolean hasHideSystemUi;
	/**
	 * Static and overwritten in onCreate and onResume, so it refers to the most recent such
	 * activity; showShortToast and showLongToast use it rather than this.
	 */
	public static Context context = null;
	/**
	 * Page name passed to the analytics page start and end calls; it stays empty unless a subclass
	 * sets it.
	 */
	public String subTag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context =this;
		super.onCreate(savedInstanceState);
		// Requested before any setContentView, since Android rejects window features requested
		// after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

	}


	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}


	protected void setStatusBar(){
		StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(context, R.color.title_color));
	}
	// 半透明状态栏和导航栏，并为状态栏着色
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void initWindow() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintColor(getResources().getColor(
					R.color.title_color));
			tintManager.setStatusBarTintEnabled(true);
		}
		mDecorView = getWindow().getDecorView();
	}

	/**
	 * 初始化开始
	 */
	public void init() {
		// Injection runs before the hooks so they see injected fields; registration happens here
		// rather than in onCreate, so an activity that never calls init is not finished by
		// exitAllActivities.
		x.view().inject(BaseActivity.this);
		addToActivityList();// 放入堆栈，以便关闭
		initView();
		initData();
		initListener();
	}

	/**
	 * 放入堆栈，以便关闭
	 */
	protected void addToActivityList() {
		BaseApplication.pushActivity(this);
	}

	protected abstract void initData();

	protected void initView() {

	}

	protected void initListener() {

	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the slide animation replaces the default exit transition
		// every time the activity finishes.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	public void showShortToast(String string) {
		DialogUtils2.showShortToast(context,string);
	}

	public void showLongToast(String string) {
		DialogUtils2.showLongToast(context, string);
	}


	@Override
	protected void onResume() {
		context =this;
		StatService.onResume(this);
        MobclickAgent.onPageStart(subTag);
        MobclickAgent.onResume(this);
		super.onResume();
		// Reapplied with the title colour on every resume, after super.onResume.
		setStatusBar();
	}

    @Override
	protected void onPause() {
		StatService.onPause(this);
        MobclickAgent.onPageEnd(subTag);
        MobclickAgent.onPause(this);
		// The shared DialogUtils2 dialogs are closed before the activity pauses, so one left open
		// does not stay attached to an activity going to the background.
		DialogUtils2.closeProgressDialog();
		DialogUtils2.closeItemDialog();
		DialogUtils2.closeMessageDialog();

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing on destroy keeps destroyed activities out of the stack, so exitAllActivities
		// only finishes live ones; activities that never called init are not in it and are
		// skipped.
		if (BaseApplication.activityStack.contains(this)) {
			BaseApplication.removeActivity(this);
		}
	}

	/**
	 * web按返回键返回到上一页面
	 * @return  true表示还能返回上一页面，false表示已经回到首页。
	 */
	protected boolean onBackWebView(WebView webView){
		// Returns true after stepping back in web history so the caller can consume the back
		// press; a null view or empty history returns false so normal back handling goes on.
		if(webView!=null&&webView.canGoBack()) {
			webView.goBack();
			return true;
		}else {
			return false;
		}
	}

}
