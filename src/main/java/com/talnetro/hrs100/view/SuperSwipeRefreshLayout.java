package com.talnetro.hrs100.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talnetro.hrs100.R;

/**
 * 下拉刷新布局. Besides the refresh itself, it reports how far the content is pulled down and whether
 * letting go now would refresh.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefresh();

        /** Pixels pulled down from where the finger went down. */
        void onPullDistance(int distance);

        /** True once the pull is far enough that releasing refreshes. */
        void onPullEnable(boolean enable);
    }

    private OnPullRefreshListener pullRefreshListener;
    private final int triggerDistance;
    private float downY;
    private boolean pullEnable;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        pullRefreshListener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /**
     * Uses the standard header, a spinner in the app's title colour.
     */
    public void setHeaderView() {
        setColorSchemeResources(R.color.title_color);
    }

    /**
     * Ends a pull: the distance goes back to 0. Call setRefreshing(false) to stop the spinner.
     */
    public void finishRefresh() {
        if (pullRefreshListener != null) {
            pullRefreshListener.onPullDistance(0);
            if (pullEnable) {
                pullRefreshListener.onPullEnable(false);
            }
        }
        pullEnable = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshListener != null && isEnabled() && !isRefreshing() && !canChildScrollUp()) {
                    int distance = (int) (ev.getY() - downY);
                    if (distance > 0) {
                        pullRefreshListener.onPullDistance(distance);
                        boolean enable = distance > triggerDistance;
                        if (enable != pullEnable) {
                            pullEnable = enable;
                            pullRefreshListener.onPullEnable(enable);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = super.dispatchTouchEvent(ev);
                if (!isRefreshing()) {
                    if (pullEnable && pullRefreshListener != null) {
                        pullRefreshListener.onPullEnable(false);
                    }
                    pullEnable = false;
                }
                return handled;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
