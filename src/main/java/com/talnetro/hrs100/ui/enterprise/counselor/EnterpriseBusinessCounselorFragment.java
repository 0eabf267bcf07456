/*
 * Fragment that shows the business-consultation web page in an injected web view. initData sets
 * the fragment's subTag and loads WebUrls.businessDoctorUrl.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.view.BaseWebView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_enterprise_business_counselor)
public class EnterpriseBusinessCounselorFragment extends BaseFragment {
    public static final String TAG = "业务咨询办理页面";

    /**
     * Filled in by the xUtils ViewInject annotation from the layout named in ContentView, not by a
     * constructor.
     */
    @ViewInject(R.id.webViewBusiness)
    BaseWebView webViewBusiness;

    @Override
    protected void initData() {
        subTag = TAG;
        webViewBusiness.loadUrl(WebUrls.businessDoctorUrl);//加载页面
    }

    @Override
    public void onClick(View v) {
        // No view id has a case here, so any click routed to this fragment does nothing.
        switch (v.getId()) {
            default:
                break;

        }
    }
}
