/*
 * Shows the guide screen: three drawable pages are paged in a ViewFlow through an inner adapter,
 * and the skip button leads to registration. initData builds the adapter from guideImages and
 * attaches a switch listener. onClick stores a follow-up intent in LoginActivity.pendingIntent,
 * starts RegisterActivity and closes this screen.
 */
package com.talnetro.hrs100.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.ImageUtils;
import com.dxl.utils.view.ViewFlow;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.RegisterActivity;

import java.lang.ref.SoftReference;

import org.xutils.view.annotation.ViewInject;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    /**
     * Resource ids in display order; the adapter's count is this array's length.
     */
    public static final int[] guideImages = {R.drawable.ic_guide_01, R.drawable.ic_guide_02, R.drawable.ic_guide_03};

    @ViewInject(R.id.btnJump)
    Button jumpButton;
    boolean needLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        subTag = "启动页面";
        init();
    }

    @Override
    protected void initData() {
        // Defaults to true when the launching intent has no needLogin extra.
        needLogin = getIntent().getBooleanExtra("needLogin", true);
        GuideImageAdapter adGallery = new GuideImageAdapter(this, guideImages);
        ViewFlow viewFlow = (ViewFlow) findViewById(R.id.viewFlow);
        viewFlow.setAdapter(adGallery);
        viewFlow.setOnViewSwitchListener(new GuideSwitchListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnJump:
                //默认跳转到注册页
                LoginActivity.pendingIntent = new Intent(context, EnterpriseIdentityChooseActivity.class);
                startActivity(new Intent(context, RegisterActivity.class).putExtra("acTag", "启动页面"));
                finish();
                break;

        }
    }

    public class GuideImageAdapter extends BaseAdapter {

        private Context context = null;
        private int[] images = null;

        public GuideImageAdapter(Context context, int[] images) {
            this.images = images;
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed resource id, not a view or bitmap.
            return images[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A view supplied by the ViewFlow is reused, but the bitmap is decoded and scaled to
            // the screen width on every call.
            if (convertView == null) {
                convertView = new ImageView(context);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int currentWidth = GetAndroidScreenSize.getScreenPixelsWidth(BaseActivity.context);
            // The soft reference is read straight away, and the BitmapDrawable then holds the
            // bitmap itself.
            SoftReference<Bitmap> bitmapSoftReference = new SoftReference<Bitmap>(ImageUtils.zoomDriverBitmap(BitmapFactory.decodeResource(BaseActivity.context.getResources(), images[position]), currentWidth));
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                convertView.setBackground(new BitmapDrawable(bitmapSoftReference.get()));
            } else {
                convertView.setBackgroundDrawable(new BitmapDrawable(bitmapSoftReference.get()));
            }
            return convertView;
        }

    }

}
