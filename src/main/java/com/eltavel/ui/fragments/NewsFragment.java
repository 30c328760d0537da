/*
 * Hosts a ten-tab news pager whose pages are NewsTabFragment instances and keeps it in step with
 * the tab indicator and horizontal scroll view that the host HomeActivity owns. onCreateView
 * builds everything once and caches the result in main. A page swipe and a tab button click end in
 * the same steps: mark the indicator item and button, look up the tab fragment by position in the
 * application-wide map, point the pager at that fragment's web view and ask the fragment to load.
 * NewsTabFragment fills that map in its own onCreateView, so the lookup finds nothing for a tab
 * whose view has not been created yet.
 */
package com.eltavel.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.HorizontalScrollView;

import com.eltavel.MyApplication;
import com.eltavel.MVP.Home.TouchPro.BaseFragment;
import com.eltavel.ui.activity.HomeActivity;
import com.eltavel.widget.tabindicator.NewsTabIndicator;
import com.eltavel.widget.tool.StringTools;
import com.eltavel.widget.viewpage.NoScrollViewPager;
import com.eltavel.eltavel.R;

import java.util.Map;

/**
 * 新闻页面
 */
public class NewsFragment extends BaseFragment {

	private View main;
	// 新闻tab
	private NoScrollViewPager vp_news;

	private int index;

	// tab 显示种类
	private int[] CONTENT = new int[] { R.string.news_tab_one, R.string.news_tab_two,
			R.string.news_tab_three, R.string.news_tab_four, R.string.news_tab_five, R.string.news_tab_six,
            R.string.news_tab_7, R.string.news_tab_8, R.string.news_tab_9, R.string.news_tab_10
	};

	// 新闻tab-adapter
    private FragmentPagerAdapter adapter;

	// 新闻tab-指定器
	private NewsTabIndicator indicator;
	// 水平拖动
	private HorizontalScrollView horizontalScrollView;
	private AnimationSet animationSet;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if(main==null){
			main = View.inflate(getActivity(), R.layout.news_layout, null);
			vp_news = (NoScrollViewPager) main.findViewById(R.id.pager);

			// Throws ClassCastException if the host activity is not a HomeActivity.
			HomeActivity homeActivity = (HomeActivity) getActivity();
			indicator = homeActivity.getTabPageIndicator();
			horizontalScrollView = homeActivity.getHorizontalScrollView();

			if(adapter==null){
				adapter = new NewsTabAdapter(getActivity().getSupportFragmentManager());
				vp_news.setAdapter(adapter);
				vp_news.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {

						indicator.setCurrentItem(position);

						// Tabs 0 to 5 keep the strip at its start, and later tabs shift it by one
						// sixth of the screen width per step. For example, with a width of 1080
						// and position 7: 1080/6*(7-5) = 360.
						if(position > 5){
							int newx = MyApplication.getScreenWidth()/6*(position-5);
							horizontalScrollView.scrollTo(newx, 0);
						}else{
							horizontalScrollView.scrollTo(0, 0);
						}

						indicator.setBtnSelect(position);

						NewsTabFragment news = getCurrNewsTabFragment(position);
						if(news!=null){
							vp_news.setWebView(news.getDetailWebView());
							news.loadUrl();  //加载url
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {}

					@Override
					public void onPageScrollStateChanged(int arg0) {}
				});
			}

			indicator.setBtnOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The button tag holds the tab position as text, and a missing tag falls back
					// to "0", the first tab.
					int position = StringTools.stringToInt(v.getTag() != null ? v.getTag().toString() : "0");

					indicator.setCurrentItem(position);
					indicator.setBtnSelect(position);

					NewsTabFragment news = getCurrNewsTabFragment(position);
					if(news!=null){
						vp_news.setWebView(news.getDetailWebView());
						news.loadUrl();  //加载url
					}
				}
			});

			// Binding and selecting tab 0 come after the listeners are set, so the initial state
			// passes through the same selection code.
			indicator.setViewPager(vp_news);
			indicator.setCurrentItem(0); // 设置当前item
			indicator.setBtnSelect(0);
		}
		ViewGroup parent = (ViewGroup) main.getParent();
		if (parent != null) {
			parent.removeAllViews();
		}
		return main;
	}

	/**
	 * 获取当前选项卡
	 * @param position
	 * @return
	 */
	private NewsTabFragment getCurrNewsTabFragment(int position) {
		// Keys are positions written as decimal strings, such as "3" for the fourth tab.
		Map<String, NewsTabFragment> fragmentMap = ((MyApplication) getActivity().getApplication()).getNewsTabFragmentMap();
		NewsTabFragment news = fragmentMap.get(""+position);
		return news;
	}

	class NewsTabAdapter extends FragmentPagerAdapter {
		public NewsTabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when it has no fragment for the position, and
			// each new tab gets the pager so it can give the pager its web view.
			NewsTabFragment newsTabFragment = NewsTabFragment.newInstance(position);
			newsTabFragment.setVpNews(vp_news);
			return newsTabFragment;
		}


		@Override
		public CharSequence getPageTitle(int position) {
			return getString(CONTENT[position]);
		}

		@Override
		public int getCount() {
			// The tab count comes from CONTENT, so channelpaths needs at least this many entries,
			// because NewsTabFragment indexes it by position.
			return CONTENT.length;
		}
	}
}
