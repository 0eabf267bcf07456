/*
 * ListView adapter that shows account numbers, one row each, with a chosen or unchosen marker and
 * a close icon. The marker is "on" only for the row whose index equals selectedPosition. The close
 * icon of every row uses the one TagClickListener given at construction, and it carries its row
 * index as its tag so the listener can tell which entry was tapped. Rows are recycled through a
 * ViewHolder kept in the row view's tag.
 */
package com.talnetro.hrs100.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityAccountNum;

import java.util.ArrayList;
import java.util.List;

public class AccountNumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<EntityAccountNum> accountNums = new ArrayList<>();
    private TagClickListener clickListener;
    /**
     * Index of the marked row. It starts at 0, so the first row shows as chosen until this
     * changes. Changing it repaints nothing by itself; the rows only pick it up the next time
     * getView runs, for example after notifyDataSetChanged.
     */
    public int selectedPosition = 0;

    @Override
    public Object getItem(int position) {
        return getAccountNum(position);
    }

    public AccountNumAdapter(LayoutInflater inflater1, TagClickListener _clickListener) {
        inflater = inflater1;
        clickListener = _clickListener;
    }

    public void setAccountNums(List<EntityAccountNum> temps) {
        // The list is kept by reference, not copied. It must not be null, because getCount calls
        // size on it.
        accountNums = temps;
    }

    @Override
    public int getCount() {
        return accountNums.size();
    }

    public EntityAccountNum getAccountNum(int position) {
        return accountNums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_account_number, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.textName);
            viewHolder.closeView = (ImageView) convertView.findViewById(R.id.imageClose);
            viewHolder.chooseView = (ImageView) convertView.findViewById(R.id.imageChoose);

            // Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final EntityAccountNum temp = accountNums.get(position);
        // Both branches set an image so a recycled row never keeps a stale marker. For example,
        // with selectedPosition 2 only row 2 gets the "on" image and every other row gets the
        // other one.
        if (selectedPosition == position) {
            viewHolder.chooseView.setImageResource(R.drawable.widget_single_choice_on);
        } else {
            viewHolder.chooseView.setImageResource(R.drawable.pic_weixuan_nor);
        }
        viewHolder.nameView.setText(temp.accountNum);

        viewHolder.closeView.setOnClickListener(clickListener);
        // The tag is rewritten on every bind because a recycled icon may still hold the index of
        // the row it showed before, and the listener reads this tag.
        viewHolder.closeView.setTag(position);

        return convertView;
    }

    public class ViewHolder {
        TextView nameView;
        ImageView closeView;
        ImageView chooseView;
    }
}
