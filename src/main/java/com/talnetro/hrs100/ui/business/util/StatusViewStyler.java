/*
 * Static helpers that style status TextViews by status value, setting a background drawable, a
 * text color or the text itself. The agency order methods share one grouping of
 * ConstantsState.AgencyOrderType ids into green, blue, orange and gray, with a dot-circle variant
 * and an icon variant. The trusteeship method maps TrusteeshipOrderType ids in the same colors.
 * The string statusCode methods and the integer state methods map fixed values and leave the view
 * unchanged for any other value. The agency and trusteeship methods instead fall back to gray and
 * overwrite the text.
 */
package com.talnetro.hrs100.ui.business.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantsState;

/**
 * 状态名称及背景处理类
 */
public class StatusViewStyler {

	/*************************** agency_order businessStatus  ******************************/
	/**
	 * 委托办理icon处理(带文字)
	 * 
	 * @param status
	 * @param textOrderStatus
	 */
	public static void setAgencyOrderBackground(int status, TextView textOrderStatus) {
		// Picks a dot-circle drawable by status group. For example, 缴费成功 (payment succeeded) gets
		// the blue dot and 已退费 (refunded) gets the gray one.
		if (status == ConstantsState.AgencyOrderType.待扣费.id
				|| status == ConstantsState.AgencyOrderType.审核中.id
				|| status == ConstantsState.AgencyOrderType.已扣费.id) {
			// 待扣费 审核中 已扣费
			textOrderStatus.setBackgroundResource(R.drawable.dot_circle_background_green_status);
		} else if (status == ConstantsState.AgencyOrderType.缴费办理中.id
				|| status == ConstantsState.AgencyOrderType.缴费成功.id) {
			// 缴费办理中 缴费成功
			textOrderStatus.setBackgroundResource(R.drawable.dot_circle_background_blue);
		} else if (status == ConstantsState.AgencyOrderType.停缴办理中.id
				|| status == ConstantsState.AgencyOrderType.退费处理中.id
				|| status == ConstantsState.AgencyOrderType.本月将停缴.id
				|| status == ConstantsState.AgencyOrderType.本月已停缴.id) {
			// 停缴办理中 退费处理中 本月将停缴 本月已停缴 (橙色)
			textOrderStatus.setBackgroundResource(R.drawable.dot_circle_background_orange);
		} else if (status == ConstantsState.AgencyOrderType.已关闭.id
				|| status == ConstantsState.AgencyOrderType.缴费失败.id
				|| status == ConstantsState.AgencyOrderType.已退费.id) {
			// 已关闭 缴费失败 已退费
			textOrderStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
		} else {
			// An id in none of the groups is styled like the gray group. Its text is also replaced
			// by 暂无记录 (no record yet), discarding whatever the caller set before.
			textOrderStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
			textOrderStatus.setText("暂无记录");
		}
	}
	
	/**
	 * Colors text with the same four groups as setAgencyOrderBackground, using bg_green_status,
	 * text_blue, bg_orange_status and bg_gray_status. Calling both on one status gives text and
	 * dot the same color group.
	 */
	public static void setAgencyOrderTextColor(Context context, int status, TextView tvBusinessTips) {
		if (status == ConstantsState.AgencyOrderType.待扣费.id
				|| status == ConstantsState.AgencyOrderType.审核中.id
				|| status == ConstantsState.AgencyOrderType.已扣费.id) {
			// 待扣费 审核中 已扣费
			tvBusinessTips.setTextColor(ContextCompat.getColor(context,R.color.bg_green_status));
		} else if (status == ConstantsState.AgencyOrderType.缴费办理中.id
				|| status == ConstantsState.AgencyOrderType.缴费成功.id ) {
			// 缴费办理中 缴费成功
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
		} else if (status == ConstantsState.AgencyOrderType.停缴办理中.id
				|| status == ConstantsState.AgencyOrderType.退费处理中.id
				|| status == ConstantsState.AgencyOrderType.本月将停缴.id
				|| status == ConstantsState.AgencyOrderType.本月已停缴.id) {
			// 停缴办理中 退费处理中 本月将停缴 本月已停缴 (橙色)
			tvBusinessTips.setTextColor(ContextCompat.getColor(context,R.color.bg_orange_status));
		} else if (status == ConstantsState.AgencyOrderType.已关闭.id
				|| status == ConstantsState.AgencyOrderType.缴费失败.id
				|| status == ConstantsState.AgencyOrderType.已退费.id) {
			// 已关闭 缴费失败 已退费
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.bg_gray_status));
		} else {
			// Unknown ids get the no-record text and the gray status color, as in the background
			// method.
			tvBusinessTips.setText("暂无记录");
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.bg_gray_status));
		}
		
	}


	/**
	 * 圆点状态(带图片背景)
	 * 
	 * @param status
	 * @param textStatus
	 */
	public static void setAgencyOrderIconBackground(int status, TextView textStatus) {
		// Uses the same grouping as setAgencyOrderBackground, but with the ic_status image
		// drawables instead of dot circles.
		if (status == ConstantsState.AgencyOrderType.待扣费.id
				|| status == ConstantsState.AgencyOrderType.审核中.id
				|| status == ConstantsState.AgencyOrderType.已扣费.id) {
			// 待扣费 审核中 已扣费
			textStatus.setBackgroundResource(R.drawable.ic_status_green);
		} else if (status == ConstantsState.AgencyOrderType.缴费办理中.id
				|| status == ConstantsState.AgencyOrderType.缴费成功.id) {
			// 缴费办理中 缴费成功
			textStatus.setBackgroundResource(R.drawable.ic_status_blue);
		} else if (status == ConstantsState.AgencyOrderType.停缴办理中.id
				|| status == ConstantsState.AgencyOrderType.退费处理中.id
				|| status == ConstantsState.AgencyOrderType.本月将停缴.id
				|| status == ConstantsState.AgencyOrderType.本月已停缴.id) {
			// 停缴办理中 退费处理中 本月将停缴 本月已停缴 (橙色)
			textStatus.setBackgroundResource(R.drawable.ic_status_orange);
		} else if (status == ConstantsState.AgencyOrderType.已关闭.id
				|| status == ConstantsState.AgencyOrderType.缴费失败.id
				|| status == ConstantsState.AgencyOrderType.已退费.id) {
			// 已关闭 缴费失败 已退费
			textStatus.setBackgroundResource(R.drawable.ic_status_gray);
		} else {
			textStatus.setBackgroundResource(R.drawable.ic_status_gray);
			textStatus.setText("暂无记录");
		}
	}

	/**
	 * 文字状态(带图片背景)
	 * 
	 * @param context
	 * @param status
	 * @param tvBusinessTips
	 */
	public static void setAgencyOrderIconTextColor(Context context, int status, TextView tvBusinessTips) {
		// Pairs with setAgencyOrderIconBackground. Its green and blue groups use green and
		// text_order_blue rather than the bg_green_status and text_blue of
		// setAgencyOrderTextColor, while orange and gray match.
		if (status == ConstantsState.AgencyOrderType.待扣费.id
				|| status == ConstantsState.AgencyOrderType.审核中.id
				|| status == ConstantsState.AgencyOrderType.已扣费.id) {
			// 待扣费 审核中 已扣费
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.green));
		} else if (status == ConstantsState.AgencyOrderType.缴费办理中.id
				|| status == ConstantsState.AgencyOrderType.缴费成功.id) {
			// 缴费办理中 缴费成功
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.text_order_blue));
		} else if (status == ConstantsState.AgencyOrderType.停缴办理中.id
				|| status == ConstantsState.AgencyOrderType.退费处理中.id
				|| status == ConstantsState.AgencyOrderType.本月将停缴.id
				|| status == ConstantsState.AgencyOrderType.本月已停缴.id) {
			// 停缴办理中 退费处理中 本月将停缴 本月已停缴 (橙色)
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.bg_orange_status));
		} else if (status == ConstantsState.AgencyOrderType.已关闭.id
				|| status == ConstantsState.AgencyOrderType.缴费失败.id
				|| status == ConstantsState.AgencyOrderType.已退费.id) {
			// 已关闭 缴费失败 已退费
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.bg_gray_status));
		} else {
			tvBusinessTips.setTextColor(ContextCompat.getColor(context, R.color.bg_gray_status));
			tvBusinessTips.setText("暂无记录");
		}
	}

	/**
	 * 文字背景
	 * @param status
	 * @param textStatus
	 */
	public static void setTrusteeshipBackground(int status, TextView textStatus) {
		// Trusteeship ids map directly to colors: 正常缴纳 green, 办理中 blue, both monthly stop states
		// orange and 已关闭 gray. Any other id gets gray and the no-record text.
		if (status == ConstantsState.TrusteeshipOrderType.正常缴纳.id) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_green_status);
		} else if (status == ConstantsState.TrusteeshipOrderType.办理中.id) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_blue);
		} else if (status == ConstantsState.TrusteeshipOrderType.本月将停缴.id
				|| status == ConstantsState.TrusteeshipOrderType.本月已停缴.id) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_orange);
		} else if (status == ConstantsState.TrusteeshipOrderType.已关闭.id) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
		} else {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
			textStatus.setText("暂无记录");
		}
	}

	/**
	 * Every string statusCode method below checks codes "2" and "3" together through these
	 * constants, while "1", "4" and "5" appear as literals.
	 */
	private static final String cancel = "2";
	private static final String close = "3";

	/**
	 * 状态码对应的图片背景
	 * @param statusCode
	 * @param textStatus
	 */
	public static void setStatusCodeBackground(String statusCode, TextView textStatus) {
		// TextUtils.equals accepts null, so a null statusCode matches nothing. Like any code
		// outside 1 to 5, it leaves the current background in place, so a reused view keeps the
		// drawable it had before.
		if (TextUtils.equals(statusCode, "1")) {
			textStatus.setBackgroundResource(R.drawable.ic_status_blue);
		} else if (TextUtils.equals(statusCode, cancel) || TextUtils.equals(statusCode, close)
				|| TextUtils.equals(statusCode, "5")) {
			textStatus.setBackgroundResource(R.drawable.ic_status_gray);
		} else if (TextUtils.equals(statusCode, "4")) {
			textStatus.setBackgroundResource(R.drawable.ic_status_green);
		}
	}

	/**
	 * 各类列表中文字名称处理
	 * @param statusCode
	 * @param tvBusinessStatus
	 * @param statusName
	 */
	public static void setStatusCodeText(String statusCode, TextView tvBusinessStatus, String statusName) {
		// Only codes 2 and 3, as 已取消 (cancelled), and code 4, as 办理完成 (completed), get fixed text.
		// Code 5, though styled gray elsewhere, shows the supplied statusName, as do all other
		// codes and null.
		if (TextUtils.equals(statusCode, cancel) || TextUtils.equals(statusCode, close)) {
			tvBusinessStatus.setText("已取消");
		} else if (TextUtils.equals(statusCode, "4")) {
			tvBusinessStatus.setText("办理完成");
		} else {
			tvBusinessStatus.setText(statusName);
		}
	}

	/***
	 * 圆点背景
	 * @param statusCode
	 * @param textStatus
	 */
	public static void setStatusCodeDotBackground(String statusCode, TextView textStatus) {
		// This is the dot-circle counterpart of setStatusCodeBackground, with the same mapping: 1
		// blue; 2, 3 and 5 gray; 4 green.
		if (TextUtils.equals(statusCode, "1")) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_blue);
		} else if (TextUtils.equals(statusCode, cancel) || TextUtils.equals(statusCode, close)
				|| TextUtils.equals(statusCode, "5")) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
		} else if (TextUtils.equals(statusCode, "4")) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_green_status);
		}
	}

	/**
	 * 文字颜色
	 * @param context
	 * @param statusCode
	 * @param tvBusinessStatus
	 */
	public static void setStatusCodeTextColor(Context context, String statusCode, TextView tvBusinessStatus) {
		// Sets the text color for the same codes, matching the color groups of
		// setStatusCodeDotBackground. Unmatched codes keep the view's existing color.
		if (TextUtils.equals(statusCode, "1")) {
			tvBusinessStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
		} else if (TextUtils.equals(statusCode, cancel) || TextUtils.equals(statusCode, close)
				|| TextUtils.equals(statusCode, "5")) {
			tvBusinessStatus.setTextColor(ContextCompat.getColor(context, R.color.bg_gray_status));
		} else if (TextUtils.equals(statusCode, "4")) {
			tvBusinessStatus.setTextColor(ContextCompat.getColor(context, R.color.bg_green_status));
		}
	}

	/**
	 * 按状态值(1-3)设置圆点背景
	 * @param state
	 * @param textStatus
	 */
	public static void setSimpleStateBackground(int state, TextView textStatus) {
			// States 1 to 3 map to orange, green and gray, exactly as in setStateBackground. Any
			// other state leaves the background unchanged.
			if (state == 1) {
				textStatus.setBackgroundResource(R.drawable.dot_circle_background_orange);
			} else if (state == 2) {
				textStatus.setBackgroundResource(R.drawable.dot_circle_background_green_status);
			} else if (state == 3) {
				textStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
			}
	}

	/**
	 * 按状态值(1-5)设置圆点背景
	 * @param state
	 * @param textStatus
	 */
	public static void setStateBackground(int state, TextView textStatus) {
		// Extends the 1 to 3 mapping with 4 blue and 5 red. A caller with only three states gets
		// the same drawables from either method.
		if (state == 1) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_orange);
		} else if (state == 2) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_green_status);
		} else if (state == 3) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
		} else if (state == 4) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_blue);
		} else if (state == 5) {
			textStatus.setBackgroundResource(R.drawable.dot_circle_background_red);
		}
	}


}
