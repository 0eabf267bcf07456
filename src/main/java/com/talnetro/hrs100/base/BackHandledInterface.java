package com.talnetro.hrs100.base;

/**
 * Called from BaseFragment.onStart with the fragment that just started.
 */
public interface BackHandledInterface{//由持有BaseFragment的activity实现

	/**
	 * 记录当前的fragment
	 * @param selectedFragment 当前的fragment
	 */
	public abstract void setSelectedFragment(BaseFragment selectedFragment);
}
