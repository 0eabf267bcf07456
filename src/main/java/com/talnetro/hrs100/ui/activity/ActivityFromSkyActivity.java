/*
 * Shows a full-screen pager of banner images that advances by itself, built from the list passed
 * in the "entity1" extra, and opens a share page for the banner the user taps. initData reads the
 * list and finishes at once if it is empty. Otherwise it sets up the adapter and starts a Timer
 * that posts message 1 every five seconds, then fills the pager through populateBanners. The Timer
 * thread only sends messages, and handleMessage turns the page on the main thread. Message 4
 * reveals the close button, plus the indicator when there are several banners. onDestroy stops the
 * timer and drops any queued messages.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.MViewPager;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.ViewPagerAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.CustomMenuUtils;
import com.talnetro.hrs100.entity.EntityRedPackageBanner;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.view.MyViewPagerIndicator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;

/**
 * 从天而降的活动页面
 */
public class ActivityFromSkyActivity extends BaseActivity implements Handler.Callback
{	
	// 决定图片大小
	private int imageWidth;

    /**
     * Height is set in initView at a 3:4 width-to-height ratio, and Picasso resizes every banner
     * to these bounds.
     */
    private int imageHeight;

	private List<EntityRedPackageBanner> entityList;

	@ViewInject(R.id.viewPagerActivity)
	private MViewPager viewPager;

	@ViewInject(R.id.myViewPagerIndicator)
	private MyViewPagerIndicator viewPagerIndicator;
	
	private ArrayList<View> imageViews;

    @ViewInject(R.id.relativeLoadingProgress)
    RelativeLayout loadingLayout;

    @ViewInject(R.id.imageBtnClose)
    ImageView closeButton;
    
    private BannerClickListener bannerClickListener;
    
    private ViewPagerAdapter pagerAdapter;
    
    Handler handler;
    
    private Timer timer;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_from_sky);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		subTag = "从天而降的活动页面";
		
		init();
	}

	@Override
	protected void initView() {
		// Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
		// 1080*70/100 = 756 wide and 756*4/3 = 1008 tall.
		imageWidth = GetAndroidScreenSize.getScreenPixelsWidth(context) * 70 / 100;
		imageHeight = imageWidth * 4 / 3;
	}

	@Override
	protected void initData() {
		entityList = (List<EntityRedPackageBanner>) getIntent().getSerializableExtra("entity1");

        // An empty list ends the activity before any views, handler or timer are created, so the
        // rest of the class can assume at least one entry.
        if (ListUtils.isEmpty(entityList)) {
            finish();
        } else {
            ImageOptions imageOption = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    .build();

            imageViews = new ArrayList<>();
            // The adapter starts over the still-empty imageViews list, and populateBanners fills
            // that same list afterwards.
            pagerAdapter = new ViewPagerAdapter(imageViews);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);

            bannerClickListener = new BannerClickListener();
            handler = new Handler(this);
            timer = new Timer();
            // The first run has zero delay, then one every 5000 ms; TimerTask runs on the Timer's
            // own thread, which is why paging goes through the handler.
            timer.schedule(new BannerAutoScrollTask(), 0, 5 * 1000);

            // The loading overlay stays up while images load; with a single banner populateBanners
            // hides it straight away.
            loadingLayout.setVisibility(View.VISIBLE);

            populateBanners();
        }
	}
	
	private void populateBanners() {
		for (int i = 0; i < entityList.size(); i++) {
			EntityRedPackageBanner entity = entityList.get(i);
			ImageView view = (ImageView)LayoutInflater.from(context).inflate(R.layout.item_h_top_image, null);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			
			// centerInside scales the image to fit within imageWidth x imageHeight without
			// cropping, and image_bg is shown if the load fails.
			Picasso.with(context)
					.load(entity.homePageUrl)
					.resize(imageWidth, imageHeight)
					.centerInside()
					.error(R.drawable.image_bg)
					.into(view, new ActivityImageLoadCallback(this));
			
			// One shared listener serves every page; it finds the banner from the pager's current
			// index, not from the clicked view.
			view.setOnClickListener(bannerClickListener);	
			imageViews.add(view);
		}

		pagerAdapter.setList(imageViews);
		pagerAdapter.notifyDataSetChanged();

        viewPagerIndicator.setViewPager(viewPager);

        // A single banner has nothing to page through, so the overlay and indicator are hidden and
        // the close button is shown at once.
        if (entityList.size() <= 1) {
            loadingLayout.setVisibility(View.GONE);

            viewPagerIndicator.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()){

            case R.id.imageBtnClose:
                finish();
                break;
			
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
        case 1:
            showNextPage();
            break;

        case 4:
            if (entityList.size() > 1) {
                viewPagerIndicator.setVisibility(View.VISIBLE);
            }

            closeButton.setVisibility(View.VISIBLE);
            break;
			
		}

		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}	
	
	/**
	 * Wraps to the start after the last page: with 3 banners, index 2 goes to 0 and index 0 goes
	 * to 1.
	 */
	private void showNextPage()  {
		int currentItem = viewPager.getCurrentItem();

		if (entityList != null && entityList.size() > 0) {
			if (currentItem == entityList.size() - 1) {
				viewPager.setCurrentItem(0);
			} else {
				viewPager.setCurrentItem(++currentItem);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// The timer is cancelled first so no new message 1 arrives, then queued messages are
		// removed so none reach the pager after destruction.
		if (timer != null) {
			timer.cancel();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
        // While the loading overlay is up, Back only hides it, and a second press leaves the page.
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
	}	
	
	private class BannerAutoScrollTask extends TimerTask
	{
		@Override
		public void run()  {
			handler.sendEmptyMessage(1);
		}

	}	
	
	private class BannerClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)  {
			if (imageViews == null || imageViews.isEmpty()
					|| entityList == null || entityList.isEmpty()) {
				return;
			}
			
			// The pager index maps directly to entityList because populateBanners adds one page
			// per entry in list order.
			int currentItem = viewPager.getCurrentItem();
			EntityRedPackageBanner entity = entityList.get(currentItem);
			
			EntityMenu menu = new EntityMenu();
			EntityParams params = new EntityParams(entity.ID,entity.descriptionUrl,entity.title);
			// The banner's ID, description URL and title are serialized to JSON and passed to
			// ShareWebViewActivity in the "entity1" extra.
			menu.params = CustomMenuUtils.getInstance().toJson(params);
			
			menu.id = String.valueOf(entity.ID);
			menu.name = entity.title;
			startActivity(new Intent(context, ShareWebViewActivity.class)
					.putExtra("entity1", menu));
		}

	}

}
