/*
 * Pages through a list of Views that are already built. instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key. isViewFromObject matches by
 * identity, and destroyItem removes the view at the given position. Nothing is saved or restored
 * across state changes.
 */
package com.talnetro.hrs100.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 用于ViewPager适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> mList;

    public ViewPagerAdapter(List<View> list) {
        mList = list;
    }

    public void setList(List<View> list) {
        this.mList = list;
    }

    public void clearList() {
        // This clears the caller's own list object, because only the reference was kept; getCount
        // then returns 0.
        mList.clear();
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(View view, int position, Object obj) {
        ((ViewPager) view).removeView(mList.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    // 获取当前窗体界面数
    @Override
    public int getCount() {
        return mList.size();
    }

    // 初始化position位置的界面
    @Override
    public Object instantiateItem(View view, int position) {
        View v = mList.get(position);
        ((ViewPager) view).addView(v);
        // Returning the view itself as the key is why isViewFromObject can compare by identity.
        return v;
    }

    // 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return (view == obj);
    }

    @Override
    public void restoreState(Parcelable p, ClassLoader c) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no saved state, which matches the empty restoreState.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
