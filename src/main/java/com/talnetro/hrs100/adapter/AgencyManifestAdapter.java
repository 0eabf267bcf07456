/*
 * Backs a list of manifest entries and picks one of two row layouts for the whole list from a
 * single record type, not from each entry. The caller supplies the entries with setManifests and
 * the type with setRecordType before the list draws. For each position, getView inflates a row or
 * reuses one, then fills it from that entry. It then colours the status label through
 * StatusViewStyler, choosing the style from the same record type. Because getItemViewType ignores
 * position, every row in one list shares one layout.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityBusinessSAIManifest;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;

import java.util.ArrayList;
import java.util.List;

public class AgencyManifestAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * Replaced as a whole by setManifests. The constructor assigns a fresh empty list again, so
     * getCount returns 0 until a list is set.
     */
    private List<EntityBusinessSAIManifest> manifests = new ArrayList<>();
    /**
     * Drives both the row layout and the status styling. While it is null, every row uses layout 0
     * and styleStatus leaves the status view unstyled.
     */
    private String recordType;

    public AgencyManifestAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        manifests = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up here.
     * Nothing here asks the list view to redraw.
     */
    public void setManifests(List<EntityBusinessSAIManifest> manifests) {
        this.manifests = manifests;
    }

    public void setRecordType(String recordType){
        this.recordType = recordType;
    }

    @Override
    public int getCount() {
        return manifests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: every row is type 1 when recordType equals the name of BZ0003,
        // otherwise type 0. TextUtils.equals returns false for a null recordType against a
        // non-null name, so null gives 0.
        return TextUtils.equals(recordType, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())? 1:0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list keep recycled rows of each layout apart, so a convertView that is
        // handed back always carries the holder class cast below.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return manifests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for the current viewType gets assigned. The other stays null, and the
        // binding below tests the same viewType, so the null one is never touched.
        ManifestViewHolder manifestHolder = null;
        ManifestPaymentViewHolder paymentHolder = null;
        EntityBusinessSAIManifest manifest = manifests.get(position);
        int viewType = getItemViewType(position);
        if(convertView==null){
            switch (viewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.list_item_enterprise_agency_manifest,null);
                    manifestHolder = new ManifestViewHolder();
                    manifestHolder.nameView = (TextView) convertView.findViewById(R.id.textName);
                    manifestHolder.statusView = (TextView) convertView.findViewById(R.id.textStatus);
                    manifestHolder.timeView = (TextView) convertView.findViewById(R.id.textTime);
                    manifestHolder.cityView = (TextView) convertView.findViewById(R.id.textCity);
                    manifestHolder.moneyView = (TextView) convertView.findViewById(R.id.textMoney);
                    // Storing the holder in the tag lets recycled rows skip the findViewById
                    // lookups.
                    convertView.setTag(manifestHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.list_item_it_agency_manifest,null);
                    paymentHolder = new ManifestPaymentViewHolder();
                    paymentHolder.nameView = (TextView) convertView.findViewById(R.id.textName);
                    paymentHolder.statusView = (TextView) convertView.findViewById(R.id.textStatus);
                    paymentHolder.timeView = (TextView) convertView.findViewById(R.id.textTime);
                    paymentHolder.shouldPayView = (TextView) convertView.findViewById(R.id.textShouldPay);
                    paymentHolder.paymentView = (TextView) convertView.findViewById(R.id.textPayment);
                    convertView.setTag(paymentHolder);
                    break;
            }
        }else {
            switch (viewType) {
                case 0:
                    manifestHolder =  (ManifestViewHolder) convertView.getTag();
                    break;
                case 1:
                    paymentHolder = (ManifestPaymentViewHolder) convertView.getTag();
                    break;
            }
        }
        if (viewType == 0) {
            manifestHolder.nameView.setText(manifest.name);
            manifestHolder.statusView.setText(manifest.statusName);
            // Year and month are joined with a hyphen exactly as stored; no padding or formatting
            // is added here.
            manifestHolder.timeView.setText(manifest.excuteYear + "-" + manifest.excuteMonth);
            manifestHolder.cityView.setText(manifest.toCity);
            // The payment is formatted by NumberUtils.formatFloatNumber, then the yuan sign 元 is
            // appended.
            manifestHolder.moneyView.setText(NumberUtils.formatFloatNumber(manifest.payment) + "元");
            styleStatus(manifestHolder.statusView, manifest);
        } else if(viewType == 1){
            paymentHolder.nameView.setText(manifest.name);
            paymentHolder.statusView.setText(manifest.statusName);
            paymentHolder.timeView.setText(manifest.excuteYear + "-" + manifest.excuteMonth);
            // The tax-type layout shows taxable income and tax amount as two labelled lines, each
            // formatted the same way as the single amount in layout 0.
            paymentHolder.shouldPayView.setText("应纳税收入：" + NumberUtils.formatFloatNumber(manifest.income)+"元");
            paymentHolder.paymentView.setText("纳税额：" + NumberUtils.formatFloatNumber(manifest.payment)+"元");
            styleStatus(paymentHolder.statusView,manifest);
        }
        return convertView;
    }

    /**
     * Record types BZ0001 to BZ0003 get the agency-order status style, and BZ0008 or BZ0009 get
     * the trusteeship style. Any other type, including null, leaves the view's background as it
     * was.
     */
    private void styleStatus(TextView view,EntityBusinessSAIManifest manifest) {
        if (TextUtils.equals(recordType, ConstantsState.EnterpriseBusinessRecordType.BZ0001.name())
                || TextUtils.equals(recordType, ConstantsState.EnterpriseBusinessRecordType.BZ0002.name())
                || TextUtils.equals(recordType, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())) {
            StatusViewStyler.setAgencyOrderBackground(manifest.status, view);
        } else if (TextUtils.equals(recordType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())
                || TextUtils.equals(recordType, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
            StatusViewStyler.setTrusteeshipBackground(manifest.status, view);
        }
    }

    /**
     * Holds the five labels of the type-0 layout.
     */
    private class ManifestViewHolder{
        TextView nameView,statusView,timeView,cityView,moneyView;
    }

    /**
     * Holds the five labels of the type-1 layout, with the taxable-income and tax-amount lines in
     * place of city and money.
     */
    private class ManifestPaymentViewHolder{
        TextView nameView,statusView,timeView,shouldPayView,paymentView;
    }
}
