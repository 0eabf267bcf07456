/*
 * Renders a list of service-fee bills in a ListView, one EntityServiceFeeManifest per row.
 * getItemViewType chooses among four layouts: the view mode selects should-pay or history, and
 * business code types 91 and 92 select the short "other" variant. getView inflates each layout
 * once, caches its TextViews in a holder kept as the view's tag, and fills them from the manifest
 * at that position. Full rows also show the city and a label that depends on whether the bill is a
 * trusteeship collection. Callers supply the list through setManifests and choose the mode through
 * setViewMode.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityServiceFeeManifest;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.enterprise.manifest.ManifestBizCodes;
import com.talnetro.hrs100.ui.enterprise.manifest.ManifestType;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务费清单的ListView的适配器
 */
public class ServiceFeeManifestAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    private CityDatabase resourceHelper;

    /**
     * The default is HISTORY, so rows use types 2 and 3 until setViewMode(ManifestType.SHOULD_PAY)
     * is called.
     */
    private int viewMode = ManifestType.HISTORY; // 浏览模式

    private List<EntityServiceFeeManifest> manifests = new ArrayList<>();

    public ServiceFeeManifestAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

        resourceHelper = new CityDatabase(context);
    }

    public void setViewMode(int mode) {
        this.viewMode = mode;
    }

    /**
     * Replaces the list reference as given. A null list would make getCount throw.
     */
    public void setManifests(List<EntityServiceFeeManifest> manifests) {
        this.manifests = manifests;
    }

    @Override
    public int getCount() {
        return manifests.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to getManifest, so getItem and getManifest return the same object; getManifest
        // saves callers a cast.
        return getManifest(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct values getItemViewType returns (0 to 3).
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, bizCodeType 91 in SHOULD_PAY mode gives 1, and any code other than 91 or 92
        // in a mode other than SHOULD_PAY gives 2.
        EntityServiceFeeManifest manifest = manifests.get(position);
        // 业务类型91、92使用“其他”布局
        if (viewMode == ManifestType.SHOULD_PAY) {
            if (manifest.bizCodeType != 91 && manifest.bizCodeType != 92) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (manifest.bizCodeType != 91 && manifest.bizCodeType != 92) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    public EntityServiceFeeManifest getManifest(int position) {
        return manifests.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceFeeShouldViewHolder shouldViewHolder = null; // 应付清单的ViewHolder
        ServiceFeeShouldOtherViewHolder shouldOtherViewHolder = null;
        ServiceFeeHistoryViewHolder historyViewHolder = null; // 缴费历史的ViewHolder
        ServiceFeeHistoryOtherViewHolder historyOtherViewHolder = null;

        // ListView only recycles a convertView of the same type, so the tag cast below matches the
        // holder created for this layout.
        int viewType = getItemViewType(position);
        if (convertView == null) {
            if (viewType == 0) {
                convertView = inflater.inflate(R.layout.list_item_service_fee_should, null);

                shouldViewHolder = new ServiceFeeShouldViewHolder();
                shouldViewHolder.textAccountName = (TextView) convertView.findViewById(R.id.textAccountName);
                shouldViewHolder.textCity = (TextView) convertView.findViewById(R.id.textCity);
                shouldViewHolder.textShouldPayTag = (TextView) convertView.findViewById(R.id.textShouldPayTag);
                shouldViewHolder.textShouldPay = (TextView) convertView.findViewById(R.id.textShouldPay);
                shouldViewHolder.textPayCount = (TextView) convertView.findViewById(R.id.textPayCount);
                shouldViewHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);

                // Caching the holder as the tag avoids repeating the findViewById lookups when the
                // view is recycled.
                convertView.setTag(shouldViewHolder);
            } else if (viewType == 1) {
                convertView = inflater.inflate(R.layout.list_item_service_fee_should_other, null);

                shouldOtherViewHolder = new ServiceFeeShouldOtherViewHolder();
                shouldOtherViewHolder.textAccountName = (TextView) convertView.findViewById(R.id.textAccountName);
                shouldOtherViewHolder.textShouldPay = (TextView) convertView.findViewById(R.id.textShouldPay);
                shouldOtherViewHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);

                convertView.setTag(shouldOtherViewHolder);
            } else if (viewType == 2) {
                convertView = inflater.inflate(R.layout.list_item_service_fee_history, null);

                historyViewHolder = new ServiceFeeHistoryViewHolder();
                historyViewHolder.textAccountName = (TextView) convertView.findViewById(R.id.textAccountName);
                historyViewHolder.textCity = (TextView) convertView.findViewById(R.id.textCity);
                historyViewHolder.textHavePay = (TextView) convertView.findViewById(R.id.textHavePay);
                historyViewHolder.textHavePayTag = (TextView) convertView.findViewById(R.id.textHavePayTag);
                historyViewHolder.textTotalPay = (TextView) convertView.findViewById(R.id.textTotalPay);
                historyViewHolder.textPayCount = (TextView) convertView.findViewById(R.id.textPayCount);
                historyViewHolder.textTime = (TextView) convertView.findViewById(R.id.textTime);

                convertView.setTag(historyViewHolder);
            } else if (viewType == 3) {
                convertView = inflater.inflate(R.layout.list_item_service_fee_history_other, null);

                historyOtherViewHolder = new ServiceFeeHistoryOtherViewHolder();
                historyOtherViewHolder.textAccountName = (TextView) convertView.findViewById(R.id.textAccountName);
                historyOtherViewHolder.textHavePay = (TextView) convertView.findViewById(R.id.textHavePay);
                historyOtherViewHolder.textTotalPay = (TextView) convertView.findViewById(R.id.textTotalPay);

                convertView.setTag(historyOtherViewHolder);
            }
        } else {
            if (viewType == 0) {
                shouldViewHolder = (ServiceFeeShouldViewHolder) convertView.getTag();
            } else if (viewType == 1) {
                shouldOtherViewHolder = (ServiceFeeShouldOtherViewHolder) convertView.getTag();
            } else if (viewType == 2) {
                historyViewHolder = (ServiceFeeHistoryViewHolder) convertView.getTag();
            } else if (viewType == 3) {
                historyOtherViewHolder = (ServiceFeeHistoryOtherViewHolder) convertView.getTag();
            }
        }

        // The manifest is read again by position; viewType came from the same position, so the
        // holder that is not null matches it.
        EntityServiceFeeManifest manifest = manifests.get(position);
        // 设置数据
        if (viewType == 0) {
            shouldViewHolder.textAccountName.setText(manifest.businessName);
            // TextUtils.isEmpty treats both null and an empty string as empty. Both branches set
            // visibility, so a recycled row that hid its city shows it again when the new manifest
            // has one.
            if (TextUtils.isEmpty(manifest.cityName)) {
                // 为空，不显示
                shouldViewHolder.textCity.setVisibility(View.GONE);
            } else {
                shouldViewHolder.textCity.setVisibility(View.VISIBLE);
                shouldViewHolder.textCity.setText(manifest.cityName);
            }
            // Trusteeship business codes label the amount 待托收 (awaiting collection); every other
            // code labels it 未付 (unpaid). The check uses the ManifestBizCodes constants, not the
            // literals 91 and 92 that pick the layout.
            if (manifest.bizCodeType == ManifestBizCodes.TRUSTEESHIP_CODE_1
                    || manifest.bizCodeType == ManifestBizCodes.TRUSTEESHIP_CODE_2) {
                shouldViewHolder.textShouldPayTag.setText("待托收：");
            } else {
                shouldViewHolder.textShouldPayTag.setText("未付：");
            }
            shouldViewHolder.textShouldPay.setText(NumberUtils.formatFloatNumber(manifest.money) + "元");
            // The headcount is followed by 人 (persons). Should-pay rows show the due date from
            // getDate, while history rows show the plan month from getYearMonth.
            shouldViewHolder.textPayCount.setText(manifest.peopleCount + "人");
            shouldViewHolder.textTime.setText(ServiceDateUtils.getDate(manifest.dueDate));
        } else if (viewType == 1) {
            // The short should-pay layout shows only the name, the amount with 元 and the due date,
            // with no city, label or headcount.
            shouldOtherViewHolder.textAccountName.setText(manifest.businessName);
            shouldOtherViewHolder.textShouldPay.setText(NumberUtils.formatFloatNumber(manifest.money) + "元");
            shouldOtherViewHolder.textTime.setText(ServiceDateUtils.getDate(manifest.dueDate));
        } else if (viewType == 2) {
            historyViewHolder.textAccountName.setText(manifest.businessName);
            if (TextUtils.isEmpty(manifest.cityName)) {
                // 为空，不显示
                historyViewHolder.textCity.setVisibility(View.GONE);
            } else {
                historyViewHolder.textCity.setVisibility(View.VISIBLE);
                historyViewHolder.textCity.setText(manifest.cityName);
            }
            // History rows use the same trusteeship check, labelling the paid amount 已托收
            // (collected) or 已付 (paid).
            if (manifest.bizCodeType == ManifestBizCodes.TRUSTEESHIP_CODE_1
                    || manifest.bizCodeType == ManifestBizCodes.TRUSTEESHIP_CODE_2) {
                historyViewHolder.textHavePayTag.setText("已托收：");
            } else {
                historyViewHolder.textHavePayTag.setText("已付：");
            }
            historyViewHolder.textHavePay.setText(NumberUtils.formatFloatNumber(manifest.paidMoney));
            // The bill total is money, and the amount already paid is paidMoney.
            historyViewHolder.textTotalPay.setText(NumberUtils.formatFloatNumber(manifest.money) + "元");
            historyViewHolder.textPayCount.setText(manifest.peopleCount + "人");
            historyViewHolder.textTime.setText(ServiceDateUtils.getYearMonth(manifest.planMonth));
        } else if (viewType == 3) {
            // The short history layout shows only the name, the paid amount and the total, each
            // with 元.
            historyOtherViewHolder.textAccountName.setText(manifest.businessName);
            historyOtherViewHolder.textHavePay.setText(NumberUtils.formatFloatNumber(manifest.paidMoney) + "元");
            historyOtherViewHolder.textTotalPay.setText(NumberUtils.formatFloatNumber(manifest.money) + "元");
        }

        return convertView;
    }

    // 应付清单的ViewHolder
    private class ServiceFeeShouldViewHolder {
        /**
         * Views for type 0 rows: name, optional city, amount label and value, headcount and due
         * date.
         */
        TextView textAccountName, textCity, textShouldPayTag, textShouldPay, textPayCount, textTime;
    }

    /**
     * Holder for type 1 rows (codes 91 and 92 in should-pay mode).
     */
    private class ServiceFeeShouldOtherViewHolder {
        TextView textAccountName, textShouldPay, textTime;
    }

    // 缴费历史的ViewHolder
    public class ServiceFeeHistoryViewHolder {
        /**
         * Views for type 2 rows: name, optional city, paid label and value, total, headcount and
         * plan month.
         */
        TextView textAccountName, textCity, textHavePayTag, textHavePay, textTotalPay, textPayCount, textTime;
    }

    /**
     * Holder for type 3 rows (codes 91 and 92 in history mode).
     */
    public class ServiceFeeHistoryOtherViewHolder {
        TextView textAccountName, textHavePay, textTotalPay;
    }
}
