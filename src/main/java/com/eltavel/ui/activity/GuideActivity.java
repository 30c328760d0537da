/*
 * A first-run guide. On the first launch of each version code it shows three intro pages in a
 * ViewPager with a row of dots; on any other launch it opens SplashScreen and finishes. The
 * first-time flag lives in the default SharedPreferences under a key built from the version code.
 * It is cleared before the pages are built, so the guide shows once per version. Dots and pages
 * stay in step both ways: a swipe reaches setCurDot through onPageSelected, and a tapped dot moves
 * both the pager and the dot. The button on the last page opens SplashScreen after 100 ms. Umeng
 * analytics hears of each resume and pause.
 */
package com.eltavel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.eltavel.MyApplication;
import com.eltavel.widget.GuideViewPageAdapter;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private GuideViewPageAdapter vpAdapter;
	private ArrayList<View> views;
	// 图片资源id
	private static final int[] pics = { R.drawable.intro1,
										R.drawable.intro2,
										R.drawable.intro3};

	// 底部小点
	private ImageView[] points;
	// 记录当前选中位置
	private int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_view);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		float versionCode;
		try {
			// The int version code becomes a float, so code 3 gives the key "first_time3.0". A new
			// version code means a new key, which starts out true.
			versionCode = Float.valueOf(MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode);
			System.out.println("现在使用的版本号:" + versionCode);
			boolean firstTime = prefs.getBoolean("first_time"+versionCode, true);
			if(firstTime){
				SharedPreferences.Editor pEdit = prefs.edit();
				pEdit.putBoolean("first_time"+versionCode, false);
				// The flag is cleared before the pages are built, so leaving during the guide
				// still counts as having seen it.
				pEdit.apply();
				// 初始化页面
				initView();
				initData();
			}else{
				//重定向页面
				Intent mainIntent = new Intent(MyApplication.getContext(), SplashScreen.class);
				startActivity(mainIntent);
				this.finish();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}

	private void initView() {
		views = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		// 适配器
		vpAdapter = new GuideViewPageAdapter(views);
	}

	/**
	 * views is filled here, and only after that is the adapter attached to the pager.
	 */
	private void initData() {
		//获取屏幕信息

		for (int i = 0; i < pics.length; i++) {
			DisplayMetrics dm = this.getResources().getDisplayMetrics();
			int screenWidth = dm.widthPixels; 
			int screenHeight = dm.heightPixels;
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			// The image box is two thirds of the screen each way and centred: on a 1080x1920
			// screen it is 720x1280.
			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
					screenWidth*2/3,
					screenHeight*2/3);
			//添加主布局
			RelativeLayout rl = new RelativeLayout(this);
			imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			imageParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
			rl.setLayoutParams(rlParams);
			ImageView iv = new ImageView(this);  
			iv.setLayoutParams(imageParams);  
			iv.setImageResource(pics[i]); 
			
			rl.addView(iv);
			//向主布局中加入按钮
			if(i==2){
				final ImageButton ibt= new ImageButton(this);
				// The button is 2/3 of the screen width wide and 1/6 of it tall; on a 1080x1920
				// screen that is 720x180.
				ViewGroup.MarginLayoutParams ml = new ViewGroup.MarginLayoutParams(screenWidth*2/3, screenWidth/6); 
				// The left margin (1080-720)/2 = 180 centres the button. The top margin
				// 1920-19200/45 = 1920-426 = 1494 (integer division) puts its top about 2/9 of the
				// height above the bottom.
				ml.setMargins((screenWidth-screenWidth*2/3)/2, screenHeight-screenHeight*10/45, 0, 0);
				RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ml); 
				ibt.setLayoutParams(btnParams);
				
				ibt.setScaleType(ImageView.ScaleType.CENTER_INSIDE); //图片居中完整显示
				ibt.setImageResource(R.drawable.intro_btn);
				ibt.setBackgroundColor(getResources().getColor(android.R.color.transparent));  
				ibt.setOnClickListener(this);
				// This String tag sets the button apart from the dots, whose tags are Integer
				// indexes.
				ibt.setTag("start");
				rl.addView(ibt);
			}
			views.add(rl);
		}
		
		viewPager.setAdapter(vpAdapter);
		// 绑定回调
		viewPager.setOnPageChangeListener(this);
		initPoint();
	}

	@SuppressWarnings("ResourceType")
	private void initPoint() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll);
		points = new ImageView[pics.length];
		for (int i = 0; i < pics.length; i++) {
			// The dots are not made here. They are the first pics.length children already in the
			// layout's ll container, so it must hold at least that many ImageViews.
			points[i] = (ImageView) linearLayout.getChildAt(i);
			points[i].setEnabled(false);
			points[i].setOnClickListener(this);
			points[i].setTag(i);
		}
		currentIndex = 0;
		// The enabled state marks the selected dot; all are disabled first, then the first one is
		// enabled.
		points[currentIndex].setEnabled(true);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

		System.out.println(""+arg0+arg1+arg2);
	}

	@Override
	public void onPageSelected(int arg0) {

        // A swipe updates the dots the same way a tap does.
        setCurDot(arg0);
	}
	public void startApp(){
		final Timer timer = new Timer();
		// The task runs on the Timer thread after 100 ms and then cancels the timer, which ends
		// that thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Intent mainIntent = new Intent(MyApplication.getContext(), SplashScreen.class);
				startActivity(mainIntent);
				finish();
				timer.cancel();
			}
		},100);
	}
	@Override
	public void onClick(View v) {
		String tag = "";
		if(v.getTag()!=null){
			tag=v.getTag().toString();
		}
		if("start".equals(tag)){
			startApp();
		}else{
			int position;
				// Any tag that is not "start" is taken to be a dot's Integer index.
				position = (Integer) v.getTag();
			setCurView(position);
			setCurDot(position);
		}

	}
	//跳转到position指定的页面
	private void setCurView(int position){
		// An index outside the pages is ignored.
		if(position<0||position>=pics.length){
			return;
		}
		viewPager.setCurrentItem(position);
	}
	//改变选中页面按钮状态
	private void setCurDot(int positon){
		// It also returns when the dot is already current. A tap calls setCurDot both through
		// onPageSelected and directly, so whichever call runs second returns early.
		if(positon<0||positon>pics.length-1||currentIndex==positon){
			return ;
		}
		for (int i = 0; i < pics.length; i++) {
			points[i].setEnabled(false);
		}
		points[positon].setEnabled(true);
		currentIndex = positon;
	}
	public void onResume() {
		super.onResume();
		// Umeng session tracking: each onResume is paired with the onPause below.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
