// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and load-more. Its refresh header is list position 0 (rows
 * start at 1); its footer shows the load-more state. Pulling the header down past its height and
 * letting go calls OnRefreshListener.onRefresh until onRefreshComplete. While the footer state
 * is 2, the footer coming into view calls OnLoadListener.onLoad until onLoadComplete.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private static final int DONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    /** The load-more row at the bottom of the list. */
    public View footer;
    private final TextView footerText;
    private final ProgressBar footerProgress;
    private final View header;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final int headerHeight;

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private OnScrollListener scrollListener;
    private boolean loadEnable = true;
    private boolean loading;
    private int footerState = 1;
    private int refreshState = DONE;
    private boolean tracking;
    private float startY;

    public AutoListView(Context context) {
        this(context, null);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(context);
        header = row(context, headerProgress, headerText, pad);
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        addHeaderView(header, null, false);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        footer = row(context, footerProgress, footerText, pad);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
        setRefreshState(DONE);
        showFooter();
    }

    private static LinearLayout row(Context context, ProgressBar progress, TextView text, int pad) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, pad, 0, pad);
        text.setPadding(pad / 2, 0, 0, 0);
        row.addView(progress);
        row.addView(text);
        return row;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /** Scroll events go to listener as well as to the list's own load-more check. */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /** false takes the footer away and stops load-more. */
    public void setLoadEnable(boolean enable) {
        loadEnable = enable;
        removeFooterView(footer);
        if (enable) {
            addFooterView(footer, null, false);
        }
    }

    /** 0: loading failed, 1: everything is loaded, 2: more can be loaded. */
    public void setFooterState(int state) {
        footerState = state;
        showFooter();
    }

    public void onLoadComplete() {
        loading = false;
        showFooter();
    }

    public void onRefreshComplete() {
        setRefreshState(DONE);
    }

    private void showFooter() {
        footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            footerText.setText("正在加载...");
        } else if (footerState == 0) {
            footerText.setText("加载失败");
        } else if (footerState == 2) {
            footerText.setText("上拉加载更多");
        } else {
            footerText.setText("已加载全部");
        }
    }

    private void setRefreshState(int state) {
        refreshState = state;
        headerProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        headerText.setText(state == RELEASE ? "松开刷新" : state == REFRESHING ? "正在刷新..." : "下拉刷新");
        if (state == DONE) {
            setHeaderTop(-headerHeight);
        } else if (state == REFRESHING) {
            setHeaderTop(0);
        }
    }

    private void setHeaderTop(int top) {
        header.setPadding(header.getPaddingLeft(), top + header.getPaddingBottom(), header.getPaddingRight(), header.getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshListener != null && refreshState != REFRESHING) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    tracking = getFirstVisiblePosition() == 0;
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!tracking && getFirstVisiblePosition() == 0) {
                        tracking = true;
                        startY = ev.getY();
                    }
                    int pull = (int) ((ev.getY() - startY) / 2);
                    if (tracking && pull > 0 && getFirstVisiblePosition() == 0) {
                        refreshState = pull >= headerHeight ? RELEASE : PULL;
                        setRefreshState(refreshState);
                        setHeaderTop(pull - headerHeight);
                        return true;
                    } else if (refreshState != DONE) {
                        setRefreshState(DONE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    if (refreshState == RELEASE) {
                        setRefreshState(REFRESHING);
                        refreshListener.onRefresh();
                    } else if (refreshState == PULL) {
                        setRefreshState(DONE);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        if (loadEnable && loadListener != null && !loading && footerState == 2 && refreshState != REFRESHING
                && hasRows && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            showFooter();
            loadListener.onLoad();
        }
    }
}
