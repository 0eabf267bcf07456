/*
 * Mirrors BaseActivity for support-library fragments: views are injected in onCreateView, then
 * initView, initData and initListener run, and the static context and mActivity are refreshed to
 * the host activity on create, view creation and resume. When the host implements
 * BackHandledInterface, each fragment reports itself as selected on start. Pause closes the shared
 * dialogs, and resume and pause feed the analytics agent.
 */
package com.talnetro.hrs100.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

public abstract class BaseFragment extends Fragment implements
        View.OnClickListener {


    /**
     * Static, so all fragments share one value set by whichever fragment last ran onCreate,
     * onCreateView or onResume; the toast helpers use it.
     */
    public static Context context;
    public static Activity mActivity;

    protected View view;

    /**
     * Has no default here, unlike BaseActivity, so it is null unless a subclass sets it before
     * resume.
     */
    public String subTag;

    protected BackHandledInterface mBackHandledInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity =  getActivity();
        context = mActivity;
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof BackHandledInterface) {
            this.mBackHandledInterface = (BackHandledInterface)getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = x.view().inject(this, inflater, container);
        mActivity =getActivity();
        context =mActivity;
        init();
        // A clickable root consumes touches, so taps on empty areas do not fall through to the
        // views of a fragment underneath in the same container.
        view.setClickable(true);
        return view;
    }

    protected void setStatusBar(){
        try {
            // Any exception, for example from a null activity, is only logged so that resume goes
            // on.
            StatusBarUtil.setStatusBarColor(mActivity, ContextCompat.getColor(context, R.color.title_color));
        }catch (Exception e){
            MLog.e("BaseFragment", "setStatusBar"+e.toString());
        }
    }

    public void init() {
        // Fallback for when init is called while context is still null.
        if(context ==null){
            context = getActivity();
        }
        initView();
        initData();
        initListener();
    }

    /**
     * 返回true表示消费掉back事件
     */
    public boolean onBackPressed(){
        return false;
    }

    protected abstract void initData();

    public void showShortToast(String string) {
        DialogUtils2.showShortToast(context,string);
    }

    public void showLongToast(String string) {
        DialogUtils2.showLongToast(context, string);
    }

    protected void initView() {

    }

    protected void initListener() {

    }

    protected boolean onBack() {
        return false;
    }

    /**
     * 彻底关闭掉fragment
     */
    protected void closeFragment() {
        // The fragment must be attached, since getActivity() is dereferenced;
        // commitAllowingStateLoss lets the removal go through even after the host saved its state,
        // where commit would throw.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.hide(this);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() instanceof BackHandledInterface){
            // Reports this fragment to the host on every start, so the host's selected fragment is
            // the one started most recently.
            mBackHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = getActivity();
        context = mActivity;
        setStatusBar();
        MobclickAgent.onPageStart(subTag);
        MobclickAgent.onResume(context);
    }


    @Override
    public void onPause() {
        super.onPause();
        DialogUtils2.closeProgressDialog();
        DialogUtils2.closeMessageDialog();
        DialogUtils2.closeItemDialog();
        MobclickAgent.onPageEnd(subTag);
        MobclickAgent.onPause(context);
    }


}
