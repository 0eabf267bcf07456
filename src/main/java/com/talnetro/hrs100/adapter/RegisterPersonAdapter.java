/*
 * Binds a registered person row: name, ID card number, status name on a coloured dot background,
 * base number and scheme label.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityRegisterPerson;

import java.util.Collection;

public class RegisterPersonAdapter extends MAdapter {
    public RegisterPersonAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityRegisterPerson registerPerson = (EntityRegisterPerson) bindData;
        h.setText(R.id.textName, registerPerson.employeeName);
        h.setText(R.id.textIdCard, registerPerson.identityCard);
        h.setText(R.id.textStatus, registerPerson.statusName);
        // Status 1 gets the green dot and status 2 the red one. Any other status sets no
        // background in this call, so textStatus keeps the background it already had.
        if(registerPerson.status == 1) {
            h.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_green_status);
        }else if(registerPerson.status == 2) {
            h.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_red);
        }
        // The empty-string prefix makes the value a String, whatever formatFloatNumber returns.
        h.setText(R.id.textBaseNumber, "" + NumberUtils.formatFloatNumber(registerPerson.baseNumber));
        // The scheme name gets a fixed label prefix.
        h.setText(R.id.textScheme, "所在方案：" + registerPerson.schemeName);
    }
}
