/*
 * Builds an Android title bar as one horizontal row of up to three slots, chosen by the bit flags
 * in mStatus. The left slot is a fixed-width image. The centre slot is a weighted area holding a
 * title, a search box or tab buttons. The right slot is a fixed-width image, text or empty
 * placeholder. A constructor either sets mStatus or reads it, with icons, texts and colour, from
 * XML attributes; init then calls creat, which builds each slot and ends with refreshUI to apply
 * theme colours. Stored click listeners let onLeftLisnter and onRightLisnter fire them from code.
 * Search terms are kept in a preference as one comma-separated string, and the inner Indicator
 * puts tab buttons in the centre area and keeps them in step with a ViewPager.
 */
package com.eltavel.Widget.customer.Bars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.Utils.Utils;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.Interfaces.IEditClearListener;
import com.eltavel.Data.Interfaces.ISimpleTextWatcher;
import com.eltavel.MVP.Services.UserService;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.tabindicator.TabPageIndicator;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: HeadBar
 * @description: 页面标题栏，可根据需要创建时设定样式模式 : <br>
 *               1.标题 左边图片 右边文本 <b>MODE_CENTRE_TEXT | <b>MODE_LEFT_IMGE | <b>MODE_RIGHT_TEXT</b</b></b>
 *               2.标题 左边图片 右边一个搜索图标,输入框 <br>MODE_LEFT_IMGE | <b>MODE_RIGHT_IMG | <b>MODE_CENTRE_EDITTEXT</b</b></b>
 *               3.较复杂左边图片 tab指示器文本 右边图片 <br>MODE_LEFT_IMGE | <b>MODE_RIGHT_IMG | <b>MODE_CENTRE_INDICATOR</b</b></b>
 * 
 */
public class HeadBar extends LinearLayout {

	/**
	 * Sentinel for "no background colour": refreshUI uses the theme colour when
	 * mBackgroundResource equals it and no XML background was given.
	 */
	private final int mError = -1;
	/**
	 * Width of each side slot and of the empty placeholder, so the weighted centre area gets
	 * whatever width remains.
	 */
	private int mViewWidth = __Type2.dp2PxInt(44);
	/**
	 * Applied on every side of side images, so a 44dp-wide image slot leaves 20dp for the
	 * drawable.
	 */
	private int mViewPadding = __Type2.dp2PxInt(12);
	private LinearLayout mCentreLayout;
	/**
	 * Unread-message marker laid over the left image; it is only created when the left icon is
	 * R.drawable.user, so it stays null otherwise.
	 */
	private View vTip;
	private Context mContext;
	private int mLeftIcon;
	private int mRightIcon;

	private String mRightTxt;
	private String mCentreTxt;
	private Indicator indicator;
	private View mLeftView;
	private View mRightView;
	private View mCentreView;
	private int mCentreResource;
	private OnClickListener mLeftListener;
	private OnClickListener mRightListener;
	/**
	 * Held only between init and creat, which recycles it after every attribute has been read.
	 */
	private TypedArray mTypedArray;
	private int mBackgroundResource;
	/**
	 * Tells an XML colour equal to -1 (opaque white, 0xFFFFFFFF) apart from the attribute being
	 * absent.
	 */
	private boolean mHasBackground;
	
	/**
	 * Each mode is a separate bit so modes combine with |; for example MODE_LEFT_IMGE |
	 * MODE_CENTRE_TEXT is 1 | 2 = 3, the default layout.
	 */
	public static final int MODE_LEFT_IMGE = 1<<0;
	public static final int MODE_CENTRE_TEXT = 1<<1;
	public static final int MODE_CENTRE_EDITTEXT = 1<<2;
	/**
	 * creat has no branch for this bit; in this mode the centre area stays empty until
	 * Indicator.setNavigation fills it.
	 */
	public static final int MODE_CENTRE_INDICATOR = 1<<3;
	public static final int MODE_RIGHT_IMG = 1<<4;
	public static final int MODE_RIGHT_TEXT =1<<5;
	
	
	/**
	 * Bitmask of MODE_ flags; zero means nothing was chosen, and init replaces it with the
	 * default.
	 */
	private int mStatus;
	/**
	 * 代码中创建 默认为 MODE_LEFT_IMGE | MODE_CENTRE_TEXT
	 * @param context
	 */
	public HeadBar(Context context) {
		// A null argument binds to the AttributeSet constructor, since an int cannot be null, so
		// init takes the code path with mStatus still 0 and uses the default layout.
		this(context,null);
	}
	
	/**
	 * 代码中动态创建本类视图
	 * @param context
	 * @param defStyleAttrs 布局模式
	 */
	public HeadBar(Context context, int defStyleAttrs) {
		super(context);
		// Set before init so that a non-zero value survives init's default check.
		mStatus = defStyleAttrs;
		init(context, null);
	}
	/**
	 * xml布局中动态创建本类视图
	 * @param context
	 * @param attrs
	 */
	public HeadBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	
	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		if (null == attrs) {//默认为 MODE_LEFT_IMGE | MODE_CENTRE_TEXT模式
			if (mStatus == 0) {
				mStatus = MODE_LEFT_IMGE | MODE_CENTRE_TEXT;
			}
			// Code-created bars have no colour attribute, so the sentinel here plus a false
			// mHasBackground gives the theme background.
			mBackgroundResource = mError;
			mRightTxt = "搜索";
			mCentreTxt = "";
			mLeftIcon = R.drawable.white_back;
			mRightIcon = R.drawable.search;
		} else {

			mTypedArray = mContext.obtainStyledAttributes(attrs,
					R.styleable.HeadBar);
			// Defaults to 3 (left image plus centre text) when the XML has no status attribute.
			mStatus = mTypedArray.getInt(R.styleable.HeadBar_status,
					MODE_LEFT_IMGE | MODE_CENTRE_TEXT);
			// Uses -1 as default, checked together with hasValue below: an absent colour gets the
			// theme colour, and an explicit white also reads -1 but hasValue is true, so white is
			// applied.
			mBackgroundResource = mTypedArray.getColor(
					R.styleable.HeadBar_backgroundResource, -1);
			mHasBackground = mTypedArray.hasValue(R.styleable.HeadBar_backgroundResource);
			mLeftIcon = mTypedArray.getResourceId(R.styleable.HeadBar_leftIcon,
					R.drawable.white_back);
			// getString returns null when the attribute is unset; the text builders replace blank
			// or null text with their defaults.
			mRightTxt = mTypedArray.getString(R.styleable.HeadBar_rightTxt);
			mRightIcon = mTypedArray.getResourceId(R.styleable.HeadBar_rightIcon,
					R.drawable.search);
			mCentreTxt = mTypedArray.getString(R.styleable.HeadBar_centreTxt);
		}

		// Runs last because every builder reads the fields set above.
		creat();

	}

	private void creat() {
//左边的按钮
		if((mStatus & MODE_LEFT_IMGE)>0){
			mLeftView = buildImage(mLeftIcon);
			RelativeLayout layout = new RelativeLayout(mContext);
			LinearLayout.LayoutParams params = new LayoutParams(mViewWidth, LayoutParams.MATCH_PARENT);
			layout.addView(mLeftView, params);
			if (R.drawable.user == mLeftIcon) {
				vTip = buildTip();
				layout.addView(vTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			addView(layout, params);
		}
//中间的视图
		
		buildCentreLayout();
		// Text wins when both the centre-text and edit-text bits are set.
		if((mStatus&MODE_CENTRE_TEXT)>0){
			mCentreView = buildCentreTextView(mCentreTxt);
		}else if((mStatus&MODE_CENTRE_EDITTEXT)>0){
			mCentreView = buildCentreSearcheView();
		}
		
		
		//右边的按钮
		if((mStatus&MODE_RIGHT_IMG)>0){
			mRightView = buildImage(mRightIcon);
			LinearLayout.LayoutParams params = new LayoutParams(mViewWidth, LayoutParams.MATCH_PARENT);
			addView(mRightView, params);
		}else if((mStatus&MODE_RIGHT_TEXT)>0){
			mRightView = buildRightTextView(mRightTxt);
		}else {//这个为了右边占位 空View
			mRightView = new View(mContext);
			LinearLayout.LayoutParams params = new LayoutParams(mViewWidth, LayoutParams.MATCH_PARENT);
			addView(mRightView, params);
		}
		
		
	
		// Recycled only after init has read all attributes; on the code path it is null.
		if (null != mTypedArray){mTypedArray.recycle();}; 

		// Runs after every slot exists, since it themes the views built above.
		refreshUI();
	}

	private View buildTip(){
		ImageView view=new ImageView(mContext);
		// The tip starts hidden unless both named activities report running and the message count
		// is positive; updateTipStatus later shows it for any non-zero count.
		if(!__App.isRunningActivity("HomeActivity")||!__App.isRunningActivity("NewsDetailActivity")
				||UserService.getInstance().getCBean().getUserLineBean().getMsgCount()<=0){
			view.setVisibility(View.GONE);
		}
		view.setPadding(__Type2.dp2PxInt(12),__Type2.dp2PxInt(10), __Type2.dp2PxInt(23), __Type2.dp2PxInt(25));
		__Theme.setBackgroundResource(R.attr.skin_shape_redcircletip,view);
		view.setBackgroundColor(Color.TRANSPARENT);
		return view;
	}
	private ImageView buildImage(int IconResource) {
		ImageView mView = new ImageView(mContext);
		mView.setImageResource(IconResource);
		mView.setBackgroundColor(Color.TRANSPARENT);
		mView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mView.setPadding(mViewPadding, mViewPadding, mViewPadding, mViewPadding);
		return mView;
	}

	private void buildCentreLayout() {
		mCentreLayout = new LinearLayout(mContext);
		mCentreLayout.setOrientation(LinearLayout.HORIZONTAL);
		mCentreLayout.setBackgroundColor(Color.TRANSPARENT);
		addView(mCentreLayout,new LayoutParams(0, LayoutParams.MATCH_PARENT,
				1));
	}

	private TextView buildCentreTextView(String txtStr) {
		// Blank or null text falls back to the same default title that getCentreText returns when
		// there is no centre view.
		txtStr = __Check.isBlank(txtStr)?"新车评":txtStr;
		TextView mView = new TextView(mContext);
		mView.setText(txtStr);
		mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mView.setSingleLine();
		mView.setGravity(Gravity.CENTER);
		mView.setBackgroundColor(Color.TRANSPARENT);
		mView.setEllipsize(TextUtils.TruncateAt.END);
		mCentreLayout.addView(mView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return mView;
	}

	private EditText buildCentreSearcheView() {
		View mView1 = inflate(mContext, R.layout.edittext_layout, null);
		final EditText mView = (EditText) mView1.findViewById(R.id.view);
		mView.setMinLines(1);
		mView.setMaxLines(1);
		mView.setEllipsize(TextUtils.TruncateAt.END);
		// Single-line text with the Search IME action, so the keyboard shows a search key that the
		// listener below handles.
		mView.setInputType(InputType.TYPE_CLASS_TEXT);
		mView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		//设置输入框左右两边内边距
		mView.setPadding(__Type2.dp2PxInt(10), 0, __Type2.dp2PxInt(10), 0);
		mView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Search, Send, Next, or an Enter key event runs the right-button listener. Returning true
				// consumes the event.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND ||((event!=null)&&(event.getKeyCode()== KeyEvent.KEYCODE_ENTER))
						|| actionId == EditorInfo.IME_ACTION_NEXT) {
					onRightLisnter();
					return true;
				}
				return false;
			}
		});
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// 6dp top and bottom margins keep the bordered box inside the bar's height.
		layoutParams.setMargins(0, __Type2.dp2PxInt(6), 0, __Type2.dp2PxInt(6));
		mCentreLayout.addView(mView, layoutParams);
		// Opens the keyboard as soon as the search bar is built.
		Utils.showSoftInput(mView);
		return mView;
	}

	private TextView buildRightTextView(String txtStr) {
		txtStr = __Check.isBlank(txtStr)?"搜索":txtStr;
		TextView mView = new TextView(mContext);
		mView.setText(txtStr);
		mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mView.setGravity(Gravity.CENTER);
		mView.setBackgroundColor(Color.TRANSPARENT);
		// Added straight to the bar at the same fixed width as an image slot.
		addView(mView, new LinearLayout.LayoutParams(mViewWidth,
				LayoutParams.MATCH_PARENT));
		return mView;
	}

	/**
	 * Re-reads the message count: any non-zero count shows the tip and zero hides it. Does nothing
	 * when the left icon was not R.drawable.user.
	 */
	public void updateTipStatus(){
		if(vTip!=null){
			int MsgCount=UserService.getInstance().getCBean().getUserLineBean().getMsgCount();
			if(MsgCount!=0){
				vTip.setVisibility(View.VISIBLE);
			}else{
				vTip.setVisibility(View.GONE);
			}
		}
	} 
	
	/**
	 * 设置左上角监听(返回按钮)
	 */
	public HeadBar setLeftListener(OnClickListener mListener) {
		// Stored so that onLeftLisnter can call it without a tap.
		mLeftListener = mListener;
		if (mLeftView != null)
			mLeftView.setOnClickListener(mListener);
		return this;
	}

	/**
	 * 设置右上角监听
	 */
	public HeadBar setRightListener(OnClickListener mListener) {
		// Stored for onRightLisnter, which the search box's IME action also calls.
		mRightListener = mListener;
		if (mRightView != null)
			mRightView.setOnClickListener(mListener);
		return this;
	}

	/**
	 * 本类处理左上角监听(返回按钮)
	 */
	public void onLeftLisnter() {
		// With no listener set, the exception is caught and printed, so the call has no other
		// effect.
		try {
			mLeftListener.onClick(mLeftView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 本类处理右上角监听
	 */
	public void onRightLisnter() {
		try {
			mRightListener.onClick(mRightView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取中央视图的文本
	 */
	public String getCentreText() {
		// Returned unchanged when there is no centre view, as in indicator mode.
		String textStr = "新车评";
		if(mCentreView!=null){
			if(mCentreView instanceof EditText){
				textStr = ((EditText) mCentreView).getText().toString();
			}else{
				textStr = ((TextView) mCentreView).getText().toString();
			}
		}
		return textStr;
	}

	/**
	 * 本类处理中央面编辑框监听
	 */
	public HeadBar setWatcher(ISimpleTextWatcher mWatcher) {
		// Only search mode builds an EditText, so other modes ignore the watcher; the
		// IEditClearListener reference is not kept here.
		if((mCentreView!=null)&&(mCentreView instanceof EditText)){
			new IEditClearListener((EditText) mCentreView, mWatcher);
		}
		return this;
	}

	public HeadBar setLeftIconResource(int icon) {
		// When the left view exists it is always an ImageView.
		if (mLeftView != null)
			((ImageView) mLeftView).setImageResource(icon);
		return this;
	}

	public HeadBar setRightIconResource(int icon) {
		// Casts to ImageView, so this expects the right slot built under MODE_RIGHT_IMG.
		if (mRightView != null)
			((ImageView) mRightView).setImageResource(icon);
		return this;
	}

	/**
	 * 设置中间监听
	 */
	public HeadBar setCentreListener(OnClickListener mListener) {
		// The listener goes on the whole centre layout, not on the title view inside it.
		if (mCentreLayout != null)
			mCentreLayout.setOnClickListener(mListener);
		return this;
	}

	public TextView getTitle(){
		// EditText extends TextView, so this cast covers both text and search modes.
		return (mCentreView==null)?null:(TextView)mCentreView;
	}
		
	public HeadBar setTitle(String mStr){
		// Failures, such as there being no centre view, are caught and printed, and the bar is
		// left unchanged.
		try {
			((TextView)mCentreView).setText(mStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
	public Indicator setIndicator(ViewPager viewPager){
		// Stored so that refreshUI can re-apply the indicator's selected tab.
		indicator = new Indicator(viewPager);
		return indicator;
	}
	@SuppressLint("NewApi")
	public void refreshUI() {
		// All theming sits in one try block, so an exception skips the remaining steps and is only
		// printed.
		try{
		//背景颜色
		if (mBackgroundResource == -1 && !mHasBackground) {
			__Theme.setBackgroundColor(R.attr.skin_red, HeadBar.this);
		} else {
			setBackgroundColor(mBackgroundResource);
		}
		//左边按钮透明度
		if(mLeftView!=null){
			__Theme.setImageViewAlpha((ImageView) mLeftView);
		}
		//中间视图
		if((mCentreLayout!=null)&&(mCentreView!=null)){
			//中间为文本框
		   if(mCentreView instanceof EditText){
			__Theme.setTextColor(R.attr.skin_font_black, (EditText)mCentreView);
			__Theme.setBackgroundResource(R.attr.skin_shape_button_bordergrey, mCentreView);
		   }else{
			   __Theme.setTextColor(R.attr.skin_font_white, (TextView)mCentreView);
		   } 
		}
		//右边按钮
		if(mRightView!=null){
			// A right image gets alpha, right text gets white colour plus alpha, and the
			// placeholder View matches neither branch.
			if(mRightView instanceof ImageView){
				__Theme.setImageViewAlpha((ImageView) mRightView);
			}else if(mRightView instanceof TextView) {
				 __Theme.setTextColor(R.attr.skin_font_white, (TextView)mRightView);
				__Theme.setNorViewAlpha(mRightView);
			}
		}
		if(indicator!=null){
			indicator.refreshUI();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private final String SEARCHERHISTORY = "SEARCHHISTORY";

	/**
	 * History is stored oldest first as terms that each end in a comma, for example "a,b,", with
	 * at most five entries.
	 */
	public void setHistoryData(String mData) {
		TPreference preference = TPreference.getInstance();
		//是否包含历史缓存？
		String historyStr = (String) preference.Get(SEARCHERHISTORY, "");
		// Only a term stored as a whole entry is not added again.
		if (!("," + historyStr).contains("," + mData + ",")) {
			// For example, with history "a,b," the term "b" gives ",b,", which is found in
			// ",a,b,", so it is skipped; "ab" is not found and is added.
			StringBuffer mSearchHistory = new StringBuffer();
			String[] arr = historyStr.split(",");
			// split drops the trailing empty piece, so "a,b,c,d,e," gives 5; removing "a," leaves
			// four before the new term is appended, keeping five. An empty history splits to one
			// element, so nothing is removed.
			if (arr.length >= 5) {
				historyStr = historyStr.substring((arr[0] + ",").length());
			}
			mSearchHistory.append(historyStr)
					.append(mData + ",");
			Log.i("TAGSS", "setHistoryData : " + mSearchHistory.toString());
			preference.Set(SEARCHERHISTORY, mSearchHistory.toString());
		}
	}

	public ArrayList<String> getHistoryData() {
		String mSearchHistory = (String) TPreference.getInstance().Get(
				SEARCHERHISTORY, "");
		Log.i("TAGSS", "getHistoryData : " + mSearchHistory);
		// The trailing empty piece is dropped, and blank entries are skipped below, so the list
		// holds the terms oldest first.
		String[] arr = mSearchHistory.split(",");
		ArrayList<String> mData = new ArrayList<String>();
		for (int i = 0, lenght = arr.length; i < lenght; i++) {
			if(__Check.notBlank(arr[i])){
				mData.add(arr[i]);
			}
		}
		return mData;
	}

	public View getCentreView(){
	   return mCentreView;
	}

	/**
	 * Non-static, so it uses the bar's mContext and mCentreLayout, which exists once construction
	 * has finished.
	 */
	public class Indicator {

		private List<Button> list;
		private TabPageIndicator mTabPageIndicator;
		private int mIndex;

		public Indicator(ViewPager viewPager) {
			mTabPageIndicator = new TabPageIndicator(mContext);
			mTabPageIndicator.setViewPager(viewPager);
		}

		/**
		 * tabArr holds string resource ids, passed to setText(int). Each button is tagged with its
		 * index and given equal weight in the centre layout. Calling again adds another set of
		 * buttons and replaces the list.
		 */
		public Indicator setNavigation(final int[] tabArr) {
			list = new ArrayList<Button>();
			Button view;
			
			LinearLayout.LayoutParams lp_Lbt = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT, 1);
				for (int i = 0, length = tabArr.length; i < length; i++) {
					view = new Button(mContext);
					view.setTag(i);
					view.setTextSize(16);
					view.setText(tabArr[i]);
					view.setPadding(1, 1, 1, 1);
					view.setGravity(Gravity.CENTER);
					view.setBackgroundColor(Color.TRANSPARENT);
					__Theme.setTextColor(R.attr.skin_head_text, view);
					mCentreLayout.addView(view, lp_Lbt);
					list.add(view);
				}
			return this;
		}

		/**
		 * Requires setNavigation first, because list is created there.
		 */
		public Indicator setBtnOnClickListener(OnClickListener onClickListener) {
			for (View view : list) {
				if (view != null)
					view.setOnClickListener(onClickListener);
			}
			return this;
		}

		/**
		 * The selected button gets 18sp and the light colour, the others get 16sp and the normal
		 * colour; the position is also passed to the TabPageIndicator.
		 */
		public Indicator setSelectTab(int position) {
			mIndex = position;
			for (Button view : list) {
				if (view != null) {
					// The tag holds the index set by setNavigation and is unboxed for the
					// comparison.
					if ((Integer) view.getTag() != position) {
						__Theme.setTextColor(R.attr.skin_head_text, view);
						((Button) view).setTextSize(16);
					} else {
						__Theme.setTextColor(R.attr.skin_head_text_light, view);
						((Button) view).setTextSize(18);
					}
				}
			}

			mTabPageIndicator.setCurrentItem(position);
			return this;
		}

		public void refreshUI() {
			// Re-applies the last selected index, which is 0 if setSelectTab was never called.
			setSelectTab(mIndex);
		}

	}
}
