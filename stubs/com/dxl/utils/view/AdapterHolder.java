// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.view;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.xutils.x;

/** The views of one MAdapter row, looked up once per row and kept as the row's tag. */
public class AdapterHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private AdapterHolder(ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /** The holder of a recycled row, or a new row inflated from layoutId. */
    static AdapterHolder get(View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof AdapterHolder) {
            return (AdapterHolder) convertView.getTag();
        }
        return new AdapterHolder(parent, layoutId);
    }

    View getConvertView() {
        return convertView;
    }

    /** The row's view with this id, as the type the caller assigns it to. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setViewBackground(int viewId, int drawableId) {
        getView(viewId).setBackgroundResource(drawableId);
    }

    public void setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
    }

    /** Loads the image at url through xUtils; a null url clears the image. */
    public void setImageByUrl(int viewId, String url) {
        ImageView view = (ImageView) getView(viewId);
        if (url == null) {
            view.setImageDrawable(null);
        } else {
            x.image().bind(view, url);
        }
    }
}
