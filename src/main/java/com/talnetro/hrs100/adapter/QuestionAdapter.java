/*
 * Binds each question row by putting the entity's name into tvQuestion; the cast in convert
 * requires every data item to be an EntityQuestionList.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityQuestionList;

import java.util.Collection;

public class QuestionAdapter extends MAdapter {
    public QuestionAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityQuestionList) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityQuestionList item, boolean isSelect, int position) {
        holder.setText(R.id.tvQuestion, item.name);
    }
}
