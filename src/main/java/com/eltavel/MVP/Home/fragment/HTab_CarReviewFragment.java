/*
 * Hosts seven news tabs in a ViewPager linked to a TabLayout, creating each tab's fragment on
 * first request and keeping it in an array. initData does the setup once. It registers an event
 * handler that forwards the home refresh event to the selected tab's onPageRefresh, and it builds
 * the TabAdapter. The adapter's constructor attaches it to the pager, gives each tab a custom view
 * and applies the theme. refreshUI re-applies theme colours to the header, the tabs and the host
 * HomeActivity.
 */
package com.eltavel.MVP.Home.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.eltavel.R;

import java.util.Map;

public class HTab_CarReviewFragment extends BaseFragment {
	private String label;
	private TabLayout tablayout;
	private CViewPager vp_news;
	private TabAdapter mTabLayoutAdapter;
	private NHeadBar headbar;
	/**
	 * Tab titles in pager order; index i matches case i in TabAdapter.getItem and the analytics
	 * name logged on page selection.
	 */
	private String[] CONTENT;

	@Override
	public int getLayoutId() {
		return R.layout.layout_carreview_;
	}

	@Override
	public void initView() {
		tablayout = (TabLayout) findView(R.id.tablayout);
		vp_news = (CViewPager) findView(R.id.pager);
		headbar = (NHeadBar) findView(R.id.headbar);
	}

	@Override
	public void initData() {
		// The adapter doubles as a done-once flag, so a repeated initData neither registers the
		// handler again nor rebuilds the pager.
		if (mTabLayoutAdapter == null) {
			setRxEvent(new IRxEvent.ISimpleRxEvent() {
				@Override
				public void onCall(Map map) {
					super.onCall(map);
					if (eventCode == _rx.RX_HOMEFRAGMENT_REFRESH) {
						int selectedTabPosition = tablayout.getSelectedTabPosition();
						// getItem returns the cached fragment, or creates one if that tab has not
						// been built yet.
						BaseFragment fragment = (BaseFragment) mTabLayoutAdapter.getItem(selectedTabPosition);
						if (fragment != null) {
							// The CTab_SchemeFragment at position 4 has no branch, so the refresh
							// event does nothing on that tab.
							if (fragment instanceof CTab_RecommendFragment) {
								((CTab_RecommendFragment) fragment).onPageRefresh();
							} else if (fragment instanceof CTab_VideoFragmentNew) {
								((CTab_VideoFragmentNew) fragment).onPageRefresh();
							} else if (fragment instanceof CTab_CarreviewFragment) {
								((CTab_CarreviewFragment) fragment).onPageRefresh();
							}else if(fragment instanceof CTab_ViewsAndNewsFragment){
								((CTab_ViewsAndNewsFragment) fragment).onPageRefresh();
							}
							else if(fragment instanceof CTab_AttentionFragment){
								((CTab_AttentionFragment) fragment).onPageRefresh();
							}
						}
					}
				}
			});
			setVP();
		}
	}

	private void setVP() {
		label = HTab_CarReviewFragment.class.toString();
		CONTENT = new String[]{getString(R.string.news_tab_one),getString(R.string.news_tab_17), getString(R.string
				.news_tab_four)
				, getString(R.string.news_tab_two), getString(R.string.tab_planing),getString(R.string.news_tab_7)
				,getString(R.string.news_tab_9)};
		// One empty slot per title; getItem fills the slots lazily.
		mTabLayoutAdapter = new TabAdapter(getChildFragmentManager(), tablayout, vp_news, new Fragment[CONTENT.length],
				CONTENT);
		// Keeps two pages on each side of the current one alive.
		vp_news.setOffscreenPageLimit(2);
		vp_news.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				Tools.UM_Dplus("打开"+CONTENT[position]+"列表", null);
			}
		});
	}

	@Override
	protected void refreshUI() {
		super.refreshUI();
		headbar.refreshUI();
		mTabLayoutAdapter.refreshUI();
		__Theme.setBackgroundColor(R.attr.skin_white, tablayout);
		// The host activity must be a HomeActivity, or this cast fails.
		HomeActivity f = (HomeActivity) getActivity();
		f.onDrawerStatus();
	}

	@Override
	public void onResume() {
		super.onResume();
		headbar.updateTipStatus();
	}
	/***
	 *  vp和Tab的适配器
	 */
	public class TabAdapter extends FragmentStatePagerAdapter{

		private Fragment[] arr_fragment;
		private String[] arr_Title;

		public TabAdapter(FragmentManager childFragmentManager, TabLayout tablayout, ViewPager viewPager, Fragment[]
				arr_fragment, String[] arr_title) {
			super(childFragmentManager);
			this.arr_fragment = arr_fragment;
			this.arr_Title = arr_title;
			// The pager gets its adapter before setupWithViewPager, so the loop below finds one
			// tab per page title.
			viewPager.setAdapter(this);
			tablayout.setTabMode(TabLayout.MODE_FIXED);
			tablayout.setupWithViewPager(viewPager);
			//自定义Tab的View
			int tabCount = tablayout.getTabCount();
			for (int i = 0; i < tabCount; i++) {
				TabLayout.Tab tabAt = tablayout.getTabAt(i);
				tabAt.setCustomView(R.layout.layout_carreview_tabview);
			}
			// Custom views are set first, because refreshUI looks up the line and content views
			// inside each of them.
			refreshUI();
		}
		//换肤
		public void refreshUI() {
			// Reads the enclosing fragment's tablayout; tab i gets title arr_Title[i].
			int tabCount = tablayout.getTabCount();
			for(int i = 0 ; i < tabCount ; i++){
				TabLayout.Tab tabAt = tablayout.getTabAt(i);
				View line = tabAt.getCustomView().findViewById(R.id.line);
				line.setBackgroundColor(__Theme.getColor(R.attr.skin_line));
				TextView content = (TextView) tabAt.getCustomView().findViewById(R.id.content);
				content.setTextColor(__Theme.getColor(R.attr.skin_font_black));
				content.setText(arr_Title[i]);
			}
		}

		@Override
		public Fragment getItem(int position) {
			// Positions 5 and 6 both build CTab_ViewsAndNewsFragment and differ only in URL, which
			// also decides the analytics event it logs.
			if (arr_fragment[position] == null) {

				switch (position) {
					case 0:
						arr_fragment[position] = new CTab_RecommendFragment();
						break;
					case 1:
						arr_fragment[position] = new CTab_AttentionFragment();
						break;
					case 2:
						arr_fragment[position] = new CTab_VideoFragmentNew();
						break;
					case 3:
						arr_fragment[position] = new CTab_CarreviewFragment();
						break;
					case 4:
						arr_fragment[position] = new CTab_SchemeFragment();
						break;
					case 5:
						arr_fragment[position] = new CTab_ViewsAndNewsFragment(__App.getString(R.string.do_views_url));
						break;
					case 6:
						arr_fragment[position] = new CTab_ViewsAndNewsFragment(__App.getString(R.string.do_news_url));
						break;
					// A position past 6 leaves its slot null and returns null; getCount keeps the
					// pager within the seven titles.
					default:
						break;
				}
			}
			return arr_fragment[position];
		}

		@Override
		public int getCount() {
			return arr_Title.length;
		}
		// 得到Tab的标题
		@Override
		public CharSequence getPageTitle(int position) {
			// For positions below getCount the modulo leaves the index unchanged.
			return arr_Title[position % arr_Title.length];
		}

		public Fragment[] getArr_fragment() {
			return arr_fragment;
		}

		/**
		 * The empty body skips FragmentStatePagerAdapter's removal of off-screen pages, so
		 * fragments from getItem stay with the fragment manager.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}
}
