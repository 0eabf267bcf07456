/*
 * Shows the lines of one service-fee bill in a ListView, where the rows mix person entries
 * (EntityServiceFeeUserInfo) and other charges. getItemViewType picks one of four layouts from the
 * item's class and the current view mode. getView inflates that layout once and caches its
 * TextViews in a holder stored as the view's tag, then fills them from the item. The fields
 * userInfo and otherInfo are shared across getView calls and hold the last item of each kind that
 * was bound. Callers set the mode and the items before the list draws.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityServiceFeeOtherInfo;
import com.talnetro.hrs100.entity.EntityServiceFeeUserInfo;
import com.talnetro.hrs100.ui.enterprise.manifest.ManifestType;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务费清单的ListView的适配器
 */
public class ServiceFeeDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Unless setViewMode(ManifestType.SHOULD_PAY) is called, every row uses the history layouts,
	 * types 2 and 3.
	 */
	private int viewMode = ManifestType.HISTORY; // 浏览模式，默认已缴费清单模式

	/**
	 * Overwritten on every getView call for a person row. It is read only in the same call, right
	 * after assignment.
	 */
	private EntityServiceFeeUserInfo userInfo; // 用户信息
	private EntityServiceFeeOtherInfo otherInfo; // 其他信息

	/**
	 * Holds both entity types side by side. Any element that is not an EntityServiceFeeUserInfo is
	 * later cast to EntityServiceFeeOtherInfo.
	 */
	private List<Object> items = new ArrayList<Object>();

	private int greenColor;
	private int blueColor;
	
	public ServiceFeeDetailAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;

		greenColor = ContextCompat.getColor(context, R.color.green);
		blueColor = ContextCompat.getColor(context, R.color.text_blue);
	}

	public void setViewMode(int mode) {
		this.viewMode = mode;
	}

	/**
	 * Only the reference is replaced. A null list would make getCount throw.
	 */
	public void setItems(List<Object> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 to 3), because ListView only accepts
		// types in the range [0, count).
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// The item's class picks the user or other layout, and the mode picks should-pay or
		// history. For example, a person in SHOULD_PAY mode gives 0, and an other charge in any
		// other mode gives 3.
		Object object = items.get(position);
		if (object instanceof EntityServiceFeeUserInfo) {
			if (viewMode == ManifestType.SHOULD_PAY) {
				return 0;
			} else {
				return 2;
			}
		} else {
			if (viewMode == ManifestType.SHOULD_PAY) {
				return 1;
			} else {
				return 3;
			}
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceFeeDetailShouldViewHolder shouldViewHolder = null;
		ServiceFeeDetailShouldOtherViewHolder shouldOtherViewHolder = null;
		ServiceFeeDetailHistoryViewHolder historyViewHolder = null;
		ServiceFeeDetailHistoryOtherViewHolder historyOtherViewHolder = null;
		
		// The type is computed first because ListView only passes back a convertView made for the
		// same type, so the getTag cast below matches the holder created for it.
		int viewType = getItemViewType(position);
		
		if (convertView == null) {
			if (viewType == 0) {
				convertView = inflater.inflate(R.layout.list_item_service_fee_detail_should, null);

				shouldViewHolder = new ServiceFeeDetailShouldViewHolder();
				shouldViewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
				shouldViewHolder.textIdCard = (TextView) convertView.findViewById(R.id.textIDCard);
				shouldViewHolder.textShouldPay = (TextView) convertView.findViewById(R.id.textShouldPay);
				shouldViewHolder.textPayMonth = (TextView) convertView.findViewById(R.id.textPayMonth);

				// Storing the holder as the tag lets later reuse of this view skip the
				// findViewById lookups.
				convertView.setTag(shouldViewHolder);
			} else if (viewType == 1) {
				convertView = inflater.inflate(R.layout.list_item_service_fee_detail_should_other, null);

				shouldOtherViewHolder = new ServiceFeeDetailShouldOtherViewHolder();
				shouldOtherViewHolder.textPayment = (TextView) convertView.findViewById(R.id.textPayment);
				shouldOtherViewHolder.textRemark = (TextView) convertView.findViewById(R.id.textRemark);

				convertView.setTag(shouldOtherViewHolder);
			} else if (viewType == 2) {
				convertView = inflater.inflate(R.layout.list_item_service_fee_detail_history, null);
				
				historyViewHolder = new ServiceFeeDetailHistoryViewHolder();
				historyViewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
				historyViewHolder.textPayment = (TextView) convertView.findViewById(R.id.textPayment);
				historyViewHolder.textPayMonth = (TextView) convertView.findViewById(R.id.textPayMonth);
				historyViewHolder.textStatus = (TextView) convertView.findViewById(R.id.textStatus);
				
				convertView.setTag(historyViewHolder);
			} else if (viewType == 3) {
				convertView = inflater.inflate(R.layout.list_item_service_fee_detail_history_other, null);
				
				historyOtherViewHolder = new ServiceFeeDetailHistoryOtherViewHolder();
				historyOtherViewHolder.textStatus = (TextView) convertView.findViewById(R.id.textStatus);
				historyOtherViewHolder.textPayment = (TextView) convertView.findViewById(R.id.textPayment);
				historyOtherViewHolder.textRemark = (TextView) convertView.findViewById(R.id.textRemark);
				
				convertView.setTag(historyOtherViewHolder);
			}
		} else {
			// A recycled view only needs its cached holder; the data is written after this block
			// for both new and recycled views.
			if (viewType == 0) {
				shouldViewHolder = (ServiceFeeDetailShouldViewHolder) convertView.getTag();
			} else if (viewType == 1) {
				shouldOtherViewHolder = (ServiceFeeDetailShouldOtherViewHolder) convertView.getTag();
			} else if (viewType == 2) {
				historyViewHolder = (ServiceFeeDetailHistoryViewHolder) convertView.getTag();
			} else if (viewType == 3) {
				historyOtherViewHolder = (ServiceFeeDetailHistoryOtherViewHolder) convertView.getTag();
			}
		}

		Object object = items.get(position);
		if (object instanceof EntityServiceFeeUserInfo) {
			userInfo = (EntityServiceFeeUserInfo) object;
		} else {
			otherInfo = (EntityServiceFeeOtherInfo) object;
		}
		if (viewType == 0) {
			shouldViewHolder.textName.setText(userInfo.name);
			shouldViewHolder.textIdCard.setText(userInfo.idCard);
			// The amount is formatted and then suffixed with 元 (yuan). The month shows as the
			// year-month string from ServiceDateUtils.
			shouldViewHolder.textShouldPay.setText(NumberUtils.formatFloatNumber(userInfo.money) + "元");
			shouldViewHolder.textPayMonth.setText(ServiceDateUtils.getYearMonth(userInfo.planMonth));
		} else if (viewType == 1) {
			shouldOtherViewHolder.textPayment.setText(NumberUtils.formatFloatNumber(otherInfo.money) + "元");
			shouldOtherViewHolder.textRemark.setText(otherInfo.remark);
		} else if (viewType == 2) {
			historyViewHolder.textName.setText(userInfo.name);
			historyViewHolder.textStatus.setText(userInfo.statusName);
			// A status of zero shows in blue and any other value in green. Both branches set a
			// color, so a recycled row never keeps the previous color.
			if (userInfo.status == 0.0) {
				historyViewHolder.textStatus.setTextColor(blueColor);
			} else {
				historyViewHolder.textStatus.setTextColor(greenColor);
			}
			historyViewHolder.textPayment.setText(NumberUtils.formatFloatNumber(userInfo.money) + "元");
			historyViewHolder.textPayMonth.setText(ServiceDateUtils.getYearMonth(userInfo.planMonth));
		} else if (viewType == 3) {
			historyOtherViewHolder.textStatus.setText(otherInfo.statusName);
			// Other charges use the same rule as person rows: zero is blue, anything else is
			// green.
			if (otherInfo.status == 0) {
				historyOtherViewHolder.textStatus.setTextColor(blueColor);
			} else {
				historyOtherViewHolder.textStatus.setTextColor(greenColor);
			}
			historyOtherViewHolder.textPayment.setText(NumberUtils.formatFloatNumber(otherInfo.money) + "元");
			historyOtherViewHolder.textRemark.setText(otherInfo.remark);
		}

		return convertView;
	}

	// 服务费用清单的应付清单的用户信息的ViewHolder
	private class ServiceFeeDetailShouldViewHolder {
		/**
		 * Views for type 0: a person's name, ID card, amount due and pay month.
		 */
		TextView textName, textIdCard, textPayMonth, textShouldPay;
	}

	/**
	 * Holder for type 1 rows, which show the amount and remark of an other charge in should-pay
	 * mode.
	 */
	private class ServiceFeeDetailShouldOtherViewHolder {
		TextView textPayment, textRemark;
	}

	// 服务费用清单的缴费历史的用户信息的ViewHolder
	public class ServiceFeeDetailHistoryViewHolder {
		/**
		 * Views for type 2: a person's name, colored status, amount and pay month.
		 */
		TextView textName, textStatus, textPayMonth, textPayment;
	}

	/**
	 * Holder for type 3 rows, which show the colored status, amount and remark of an other charge
	 * in history mode.
	 */
	public class ServiceFeeDetailHistoryOtherViewHolder {
		TextView textPayment, textStatus, textRemark;
	}
}
