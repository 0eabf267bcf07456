/*
 * Keeps a row of dot images in step with a ViewPager. setViewPager rebuilds one child per adapter
 * page and registers the single page-change listener. select repaints every dot so that only the
 * one at the current position uses the blue drawable. Pages are counted only at setViewPager time,
 * so pages added later get no dot until it is called again.
 */
package com.talnetro.hrs100.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnetro.hrs100.R;

/**
 * One dot per page of a ViewPager; the dot of the page shown is highlighted.
 */
public class MyViewPagerIndicator extends LinearLayout {

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds the dots from the pager's adapter, so call it after the adapter is set and filled.
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Dots are 8 dp square, with 4 dp of margin on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        // Removing before adding means a repeat call on the same pager does not register the
        // listener twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position
                    ? R.drawable.dot_circle_background_blue : R.drawable.dot_circle_background_gray_status);
        }
    }
}
