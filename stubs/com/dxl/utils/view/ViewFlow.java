// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Swipes through the views of a list adapter one screen at a time. ViewSwitchListener hears of
 * each page that comes to rest, the first one included.
 */
public class ViewFlow extends ViewPager {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private ViewSwitchListener switchListener;
    private int switchedPosition = -1;

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
    }

    /** Shows the adapter's views as pages, starting at the first. */
    public void setAdapter(final Adapter adapter) {
        switchedPosition = -1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                if (position != switchedPosition) {
                    switchedPosition = position;
                    if (switchListener != null) {
                        switchListener.onSwitched((View) object, position);
                    }
                }
            }
        });
    }
}
