/*
 * A first-run guide built as a ViewPager of one full-screen page per drawable in pics, with a row
 * of dot ImageViews taken from the layout as page indicators. Swiping or tapping a dot keeps
 * currentIndex, the pager and the enabled dot in step. The enter button on the last page starts an
 * ad image download. In its callback, AdvertisingActivity opens if today is a publish date;
 * otherwise startApp goes to HomeActivity.
 */
package com.eltavel.MVP;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.DB.Dao_Advertising;
import com.eltavel.MVP.Auxiliary.AdvertisingActivity;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.listener.OnCompleteListener;
import com.eltavel.eltavel.R;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 引导界面
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	// 定义 ViewPager 对象
	private ViewPager viewPager;
	// 定义一个ArrayList来存放View
	private SoftReference<ArrayList<View>> views;
	/**
	 * Holds the indicator dots; it must have at least pics.length ImageView children, because
	 * initPoint casts them by index.
	 */
	private LinearLayout linearLayout;
	private GuideViewPageAdapter vpAdapter;

	private ImageView[] points;

	private int currentIndex;

	/**
	 * Its length drives the page count, the dot count and the bounds checks in setCurView and
	 * setCurDot.
	 */
	private final static int pics[] = { R.drawable.ic_intro1,
			R.drawable.ic_intro2, R.drawable.ic_intro3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The translucent status flag is set before super.onCreate, and only on API 19 and up.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);
		setContentView(getLayout());
		findView1();
		initView2();
	}

	public void findView1() {
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		linearLayout = (LinearLayout) findViewById(R.id.ll);
	}

	public void initView2() {
		views = new SoftReference<ArrayList<View>>(new ArrayList<View>());
		// The adapter receives the same list instance, so the pages added later in updateView are
		// what it serves.
		vpAdapter = new GuideViewPageAdapter(views.get());
		updateView();
	}

	private void updateView() {
		for (int i = 0; i < pics.length; i++) {
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			// 手机屏幕尺寸
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// Each page is a full-screen RelativeLayout holding an image that is centered and
			// sized to two thirds of the screen in each dimension.
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout.LayoutParams rlm = new RelativeLayout.LayoutParams(
					screenWidth * 2 / 3, screenHeight * 2 / 3);
			RelativeLayout rlLayout = new RelativeLayout(GuideActivity.this);
			rlm.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			rlm.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			rlLayout.setLayoutParams(rl);
			ImageView imageView = new ImageView(GuideActivity.this);
			imageView.setLayoutParams(rlm);
			Glide.with(GuideActivity.this).load(pics[i]).into(imageView);
			rlLayout.addView(imageView);

			// 最后一页添加进入按钮
			if (i == (pics.length - 1)) {
				ImageButton button;
				ViewGroup.MarginLayoutParams mar;
				button = new ImageButton(GuideActivity.this);
				// On a 1080x1920 screen the button is 720x180 with left margin (1080 - 720) / 2 =
				// 180 and top margin 1920 - 19200/45 = 1920 - 426 = 1494.
				mar = new ViewGroup.MarginLayoutParams(screenWidth * 2 / 3,
						screenWidth / 6);
				mar.setMargins((screenWidth - screenWidth * 2 / 3) / 2,
						screenHeight - screenHeight * 10 / 45, 0, 0);
				button.setLayoutParams(new RelativeLayout.LayoutParams(mar));
				button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				button.setImageResource(R.drawable.intro_btn);
				button.setBackgroundColor(getResources().getColor(
						R.color.transparent));
				button.setOnClickListener(this);
				// The string tag is how onClick tells this button apart from the dots, whose tags
				// are Integers.
				button.setTag("execute");
				rlLayout.addView(button);
			}
			views.get().add(rlLayout);
		}

		// 设置数据
		viewPager.setAdapter(vpAdapter);
		viewPager.setOnPageChangeListener(this);

		initPoint();

	}

	/**
	 * Each dot is tagged with its page index for onClick, and only dot 0 is left enabled to match
	 * the starting page.
	 */
	private void initPoint() {
		points = new ImageView[pics.length];

		ImageView imageView;
		for (int i = 0; i < pics.length; i++) {
			imageView = (ImageView) linearLayout.getChildAt(i);
			points[i] = imageView;
			points[i].setEnabled(false);
			points[i].setOnClickListener(this);
			points[i].setTag(i);
		}

		currentIndex = 0;
		points[currentIndex].setEnabled(true);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		setCurDot(arg0);
	}

	/**
	 * Each position maps straight into the view list, and instantiateItem returns the view itself,
	 * which is why isViewFromObject can compare by identity.
	 */
	public class GuideViewPageAdapter extends PagerAdapter {

		private ArrayList<View> views;

		public GuideViewPageAdapter(ArrayList<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views != null ? views.size() : 0;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}

	/**
	 * The Timer fires after 100 ms on its own thread, cancels itself, starts HomeActivity and
	 * finishes this guide.
	 */
	public void startApp() {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				startActivity(new Intent(getApplicationContext(),
						HomeActivity.class));
				GuideActivity.this.finish();
			}
		}, 100);
	}

	@SingleClick
	@Override
	public void onClick(View v) {
		if ("execute".equals(v.getTag() != null ? v.getTag().toString() : "")) {
			final Activity activity = this;
			// Only the no-ad branch finishes this activity. When the ad opens, the guide stays in
			// the back stack.
			Tools.downLoadAdvImage(new OnCompleteListener() {
				@Override
				public void complete(Map<String, Object> m) {
					Dao_Advertising table = (Dao_Advertising) m.get("data");
					// 检测是否允许显示广告
					Calendar calendar = Calendar.getInstance();
					// Today's date is formatted as year-month-day, and the ad is shown only when
					// that text occurs anywhere in getPubDates.
					DateFormat dm = new SimpleDateFormat("yyyy-MM-dd");
					String dateStr = dm.format(calendar.getTime());
					if (table != null
							&& table.getFile() != null
							&& __Check.notBlank(table.getPubDates())
							&& table.getPubDates().indexOf(dateStr) > -1) {
						activity.startActivity(new Intent(activity,
								AdvertisingActivity.class));
					} else {
						startApp();
					}
				}
			});
		} else {
			// Any other clickable view reaching this branch must carry an Integer tag, or the cast
			// throws.
			final int position = (Integer) v.getTag();
			setCurView(position);
			// If the page listener has already moved currentIndex to position, this call returns
			// early and does nothing.
			setCurDot(position);
		}
	}

	/**
	 * Positions outside 0 to pics.length - 1 are ignored.
	 */
	private void setCurView(int position) {
		if (position < 0 || position >= pics.length) {
			return;
		} else {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * It returns early when the dot is already current, and otherwise disables every other dot
	 * before enabling the chosen one.
	 */
	private void setCurDot(int positon) {
		if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
			return;
		} else {
			for (int i = 0; i < pics.length; i++) {
				if (positon == i) {
					continue;
				}
				points[i].setEnabled(false);
			}
			points[positon].setEnabled(true);

			currentIndex = positon;
		}

	}

	@Override
	protected void onDestroy() {
		// References are dropped before super.onDestroy so the pages and dots can be collected.
		points = null;
		views = null;
		viewPager = null;
		vpAdapter = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * The returned layout must contain guide_viewpager and ll, which findView1 looks up.
	 */
	protected int getLayout() {
		return R.layout.layout_primary_guideview;
	}

}
