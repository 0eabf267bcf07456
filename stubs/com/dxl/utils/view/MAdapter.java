// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A list adapter over a collection: each row is inflated from one item layout, held in an
 * AdapterHolder, and filled by convert. The collection is kept by reference, so changes to it show
 * after notifyDataSetChanged; refresh swaps in another one. The adapter listens to the list's
 * scrolling to tell convert whether the list is moving.
 */
public abstract class MAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {

    private Collection<T> data;
    private final int itemLayoutId;
    private boolean isScrolling;

    public MAdapter(AbsListView view, Collection<T> data, int itemLayoutId) {
        this.data = data == null ? new ArrayList<T>() : data;
        this.itemLayoutId = itemLayoutId;
        view.setOnScrollListener(this);
    }

    /** Fills one row: holder gives its views, item is its element, position its index. */
    public abstract void convert(AdapterHolder holder, T item, boolean isScrolling, int position);

    /** Shows another collection (null: none). */
    public void refresh(Collection<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        if (data instanceof List) {
            return ((List<T>) data).get(position);
        }
        Iterator<T> it = data.iterator();
        for (int i = 0; i < position; i++) {
            it.next();
        }
        return it.next();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder holder = AdapterHolder.get(convertView, parent, itemLayoutId);
        convert(holder, getItem(position), isScrolling, position);
        return holder.getConvertView();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        isScrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
