package com.talnetro.hrs100.adapter;

import android.view.View;

/**
 * Click listener that passes the view's Integer tag on as the position.
 */
public abstract class TagClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The tag must be a non-null Integer, or the cast or the unboxing throws.
        Integer index = (Integer) v.getTag();
        onViewClick(index, v);
    }

    public abstract void onViewClick(int position, View v);
}
