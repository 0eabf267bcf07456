// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout around one scrolling view (given in XML). Pulling the content down from its
 * top past the header's height and letting go calls OnHeaderRefreshListener; pulling it up from its
 * bottom past the footer's height calls OnFooterLoadListener. The header or footer stays shown
 * until onHeaderRefreshComplete or onFooterLoadComplete.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(PullToRefreshView view);
    }

    private final int barHeight;
    private final int touchSlop;
    private TextView headerText;
    private TextView footerText;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    private View content;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private boolean showFooterContent = true;
    private boolean busy;
    private float downY;
    private int pullDirection;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        headerProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(getContext());
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        headerParams.topMargin = -barHeight;
        addView(bar(headerProgress, headerText), 0, headerParams);
        footerProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(getContext());
        addView(bar(footerProgress, footerText), new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        reset();
    }

    private LinearLayout bar(ProgressBar progress, TextView text) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.addView(progress);
        bar.addView(text);
        return bar;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    /** false hides the footer's text and spinner; pulling up still loads. */
    public void setShowFooterContent(boolean show) {
        showFooterContent = show;
        footerText.setVisibility(show ? VISIBLE : INVISIBLE);
        footerProgress.setVisibility(INVISIBLE);
    }

    public void onHeaderRefreshComplete() {
        reset();
    }

    public void onFooterLoadComplete() {
        reset();
    }

    private void reset() {
        busy = false;
        pullDirection = 0;
        scrollTo(0, 0);
        headerText.setText("下拉刷新");
        footerText.setText("上拉加载更多");
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(showFooterContent ? GONE : INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && headerListener != null && !content.canScrollVertically(-1)) {
                pullDirection = 1;
                return true;
            }
            if (dy < -touchSlop && footerListener != null && !content.canScrollVertically(1)) {
                pullDirection = -1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy || pullDirection == 0) {
            return super.onTouchEvent(ev);
        }
        int pull = (int) ((ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pullDirection > 0) {
                    scrollTo(0, -Math.max(0, pull));
                    headerText.setText(pull >= barHeight ? "松开刷新" : "下拉刷新");
                } else {
                    scrollTo(0, Math.max(0, -pull));
                    footerText.setText(-pull >= barHeight ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection > 0 && pull >= barHeight) {
                    busy = true;
                    scrollTo(0, -barHeight);
                    headerText.setText("正在刷新...");
                    headerProgress.setVisibility(VISIBLE);
                    headerListener.onHeaderRefresh(this);
                } else if (pullDirection < 0 && -pull >= barHeight) {
                    busy = true;
                    scrollTo(0, barHeight);
                    footerText.setText("正在加载...");
                    if (showFooterContent) {
                        footerProgress.setVisibility(VISIBLE);
                    }
                    footerListener.onFooterLoad(this);
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}
