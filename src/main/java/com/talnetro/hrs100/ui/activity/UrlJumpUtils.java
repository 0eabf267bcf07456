/*
 * Hands non-web links from a WebView to other apps through intents. handleUrl tests prefixes in a
 * fixed order and returns true once it has dispatched, so callers stop there. Launch failures are
 * caught: email, call and app-details failures are logged, while WeChat and Alipay failures show a
 * dialog.
 */
package com.talnetro.hrs100.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;

import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;

public class UrlJumpUtils {

	public static int code = 0x27;

	/**
	 * 处理应用宝、微信、支付宝、电话、邮件链接，已处理返回 true。
	 */
	public static boolean handleUrl(Context context, String url) {
		if (url.startsWith("tmast://appdetails?")) {
			jumpToAppDetails(context, url);
		} else if (url.contains("weixin://")) {
			jumpToWeixin(context, url);
		} else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
			jumpToAlipay(context, url);
		} else if (url.startsWith("tel:")) {
			jumpToCall(context, url);
		} else if (url.startsWith("mailto:")){
			jumpToEmail(context, url);
		} else {
			// Returning false tells the caller to apply its own handling.
			return false;
		}
		return true;
	}

	/* 跳转邮件 */
	private static void jumpToEmail(Context context, String url) {
		try {
			// MailTo.parse throws for non-mailto text, which the catch below logs.
			MailTo mailTo = MailTo.parse(url);
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
			i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
			// The CC is wrapped in an array only when present; otherwise a null extra is set.
			i.putExtra(Intent.EXTRA_CC, mailTo.getCc() == null ? null : new String[]{mailTo.getCc()});
			i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
			context.startActivity(i);
		}catch (Exception e){
			MLog.e("WebUrlJumpIntentUtils", "jumpToEmail" + e.toString());
		}
	}

	public static void jumpToCall(Context context, String url){
		try {
			Intent intent = IntentUtils.getDialIntent2(url);
			context.startActivity(intent);
		}catch (Exception e){
			MLog.e("WebUrlJumpIntentUtils", "jumpToCallPhone" + e.toString());
		}
	}

	/* 跳转应用宝APP详情页 */
	public static void jumpToAppDetails(Context context, String url){
		// The guard is repeated because this public method can be called without going through
		// handleUrl.
		if(!url.startsWith("tmast://appdetails?"))
			return ;
		try{
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			context.startActivity(intent);
		} catch (Exception e) {
			MLog.e("BaseWebView", "shouldOverrideUrlLoading" + e.toString());
		}
	}

	public static void jumpToWeixin(Context context, String url){
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} catch (Exception e) {
			// Any failure to start the intent, such as no installed app handling the scheme, shows
			// a message with only a dismiss button.
			new AlertDialog.Builder(context)
					.setMessage("未检测到微信客户端，请安装后重试。")
					.setPositiveButton("知道了", null)
					.show();
		}
	}

	public static void jumpToAlipay(Context context, String url){
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			context.startActivity(intent);
		}catch (Exception e){
			// Unlike WeChat, the Alipay dialog offers an install button handled by
			// AlipayLinkClickListener, plus a cancel button.
			new AlertDialog.Builder(context)
					.setMessage("未检测到支付宝客户端，请安装后重试。")
					.setPositiveButton("立即安装", new AlipayLinkClickListener(context))
					.setNegativeButton("取消", null)
					.show();
		}
	}
}
