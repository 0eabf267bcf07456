/*
 * Binds one agreement row: a check icon taken from a parallel Boolean list, and text saying the
 * protocol, named in book-title brackets, has been read and agreed to. The agreed list is indexed
 * by row position, so it needs an entry for every row before binding, and the default list is
 * empty. The token type picks the checked icon's color.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProtocolAdapter extends MAdapter {

    /**
     * Runs parallel to the data: index i holds the agreed state of row i. setAgreed replaces the
     * reference, so later changes the caller makes to that list show on the next bind.
     */
    List<Boolean> agreed = new ArrayList<>();
    private ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;

    public ProtocolAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    public void setAgreed(List<Boolean> agreed) {
        this.agreed = agreed;
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityProtocol) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, final EntityProtocol protocol, boolean isSelect, int position) {

        // Throws IndexOutOfBoundsException if the list is shorter than the data; a null entry
        // throws NullPointerException when it is unboxed below.
        Boolean isAgreed = agreed.get(position);

        // A personal token uses the default checked icon and every other token the blue one; the
        // unchecked icon is the same for both.
        if (tokenType == ConstantTokenType.PERSONAL_TOKEN) {
            if (isAgreed) {
                holder.setImageResource(R.id.imageAgree, R.drawable.ic_singleselection_on);
            } else {
                holder.setImageResource(R.id.imageAgree, R.drawable.ic_singleselection);
            }
        } else {
            if (isAgreed) {
                holder.setImageResource(R.id.imageAgree, R.drawable.ic_singleselection_blue_on);
            } else {
                holder.setImageResource(R.id.imageAgree, R.drawable.ic_singleselection);
            }
        }
        holder.setText(R.id.textAgree, "已阅读并同意《" + protocol.name + "》");

    }
}
