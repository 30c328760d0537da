package com.eltavel.Widget.customer.Bars;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.MVP.Services.UserService;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

/**
 * @className: NHeadBar
 * @description: 页面标题栏，可自定义之后，替换旧的,以便适配新功能<br>
 *               1.标题 左边图片 右边文本,右边图片 <b>MODE_CENTRE_TEXT | <b>MODE_LEFT_IMGE | <b>MODE_RIGHT_TEXT</b</b></b>
 * 
 */
public class NHeadBar extends LinearLayout {


	 private RelativeLayout leftLayout;
	 private LinearLayout centreLayout;
	 private RelativeLayout rightLayout;
     private Build mBuild;
     /**
      * Created in the field initializer, so it posts to the looper of the thread that constructs
      * the bar.
      */
     private Handler mHandler = new Handler();

	public NHeadBar(Context context) {
		this(context,null);
	}
	
	public NHeadBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 *   数组存放了宽和高：
	 *   layoutWH[0] =? 整个布局的宽
	 *   layoutWH[1] =? 整个布局的高
	 */
	private int[] layoutWH = new int[2];
	/**
	 * Stores the resolved width and height for creat(), and forces the height onto the layout
	 * params, which must already be set by a parent.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		layoutWH[0] = resolveMeasured(widthMeasureSpec, Tools.getDisplayWidth());
		layoutWH[1] = resolveMeasured(heightMeasureSpec, __Type2.dp2PxInt(44));
		getLayoutParams().height = layoutWH[1];
		
	}
	
	/**
	 * E.g. an EXACTLY spec of 60dp with a desired 44dp gives 44dp, while AT_MOST returns the full
	 * spec size.
	 */
	private int resolveMeasured(int measureSpec, int desired) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
			case MeasureSpec.EXACTLY:
				result = Math.min(specSize, desired);
				break;
			case MeasureSpec.AT_MOST:
				result = specSize;
				break;
			default:
				result = Math.min(specSize, desired);
				break;
		}
		return result;
	}
	
	
	/**
	 * 创建构建者
	 * @return
	 */
	public Build Build(){
		// One builder per bar, created lazily and reused on later calls.
		if(mBuild==null){
		 mBuild = new Build();
		}
		return mBuild;
	}
	
	public class Build {
		
		private View LeftView;
		private View RightView;
		private View ContentView;
		private InflaterView mInflaterView;
		
		/**
		 * 在viewpost内部创建试图
		 */
		public Build creat(){
			((Activity)getContext()).getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							// Run-once guard: later creat() calls add nothing once leftLayout
							// exists.
							if(leftLayout==null){
								
								//左边layout
								
								leftLayout = new RelativeLayout(getContext());
								leftLayout.setBackgroundResource(android.R.color.transparent);
								if(mBuild.getLeftView()!=null){
									leftLayout.addView(mBuild.getLeftView(), 
											new ViewGroup.LayoutParams(layoutWH[1], layoutWH[1]));
								}
								// Side slots are squares of the bar height, e.g. 132px for a
								// 132px-tall bar.
								addView(leftLayout, new LinearLayout.LayoutParams(layoutWH[1], LayoutParams.MATCH_PARENT));
								vTip = buildTip();
								// Tip sizes scale with height, e.g. 132px gives a 26px tip with a
								// 33px left margin and a 26px top margin.
								int vTipWH = layoutWH[1]/5;
								int vTipleftPadding = layoutWH[1]/4;
								int vTiptopPadding = layoutWH[1]/5;
								RelativeLayout.LayoutParams tipLayoutParams = new RelativeLayout.LayoutParams(vTipWH,vTipWH);
								tipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
								tipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
								tipLayoutParams.setMargins(vTipleftPadding,vTiptopPadding,0,0);
								leftLayout.addView(vTip, tipLayoutParams);
								
								
								//中间layout
								buildCentreLayout();
								if(mBuild.getContentView()!=null){
									centreLayout.addView(mBuild.getContentView(), 
											new ViewGroup.LayoutParams(layoutWH[0]-(layoutWH[1])*2, layoutWH[1]));
								}
								
								
								//右边layout
								rightLayout = new RelativeLayout(getContext());
								rightLayout.setBackgroundResource(android.R.color.transparent);
								addView(rightLayout, new LinearLayout.LayoutParams(layoutWH[1], LayoutParams.MATCH_PARENT));
								if(mBuild.getRightView()!=null){
									rightLayout.addView(mBuild.getRightView(), 
											new ViewGroup.LayoutParams(layoutWH[1], layoutWH[1]));
								}
								// Runs after the tip is attached so its first visibility reflects
								// the current message count.
								updateTipStatus();
								
							}
							
						}
					});
				}
				
			});
			return this;
		}
		
		public View getLeftView() {
			return LeftView;
		}
		public Build setLeftView(View leftView) {
			this.LeftView = leftView;
			return this;
		}
		public View getRightView() {
			return RightView;
		}
		public Build setRightView(View rightView) {
			this.RightView = rightView;
			return this;
		}
		public View getContentView() {
			return ContentView;
		}

		public Build setContentView(View contentView) {
			this.ContentView = contentView;
			return this;
		}

		/**
		 * 颜色从主题获取
		 * @param BackgroundColorResource
		 */
		public Build setBackgroundColor(int BackgroundColorResource){
			// The argument is a theme attribute, not a colour. __Theme resolves it.
			NHeadBar.this.setBackgroundColor(__Theme.getColor(BackgroundColorResource));
			return this;
		}
		/**
		 * 背景资源从主题获取
		 * @param backgroundColorResource
		 */
		public Build setBackgroundResource(int backgroundColorResource){
			NHeadBar.this.setBackgroundResource(__Theme.getResource(backgroundColorResource));
			return this;
		}
		public InflaterView getInflaterView() {
			return mInflaterView;
		}
		/**
		 * Copies the three views immediately, so this must be called before creat's posted code
		 * runs. inflaterView must not be null.
		 */
		public Build setInflaterView(InflaterView inflaterView) {
			mInflaterView = inflaterView;
			LeftView = mInflaterView.getLeftInfalter();
			ContentView = mInflaterView.getContentInfalter();
			RightView = mInflaterView.getRightInfalter();
			return this;
		}
	}
	
	private View vTip;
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
	private View buildTip(){
		ImageView view=new ImageView(getContext());
		if(!__App.isRunningActivity("HomeActivity")||!__App.isRunningActivity("NewsDetailActivity")
				||UserService.getInstance().getCBean().getUserLineBean().getMsgCount()<=0){
			view.setVisibility(View.GONE);
		}
		view.setBackgroundColor(0);
		__Theme.setBackgroundResource(R.attr.skin_shape_redcircletip,view);
		return view;
	}
	private void buildCentreLayout() {
		centreLayout = new LinearLayout(getContext());
		centreLayout.setOrientation(LinearLayout.HORIZONTAL);
		centreLayout.setBackgroundResource(android.R.color.transparent);
		addView(centreLayout,new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}
	/**
	 * 构建视图
	 */  
	public interface InflaterView{
		public View getLeftInfalter();
		public View getContentInfalter();
		public View getRightInfalter();
		public void refreshUI();
	} 
	/**
	 * Build() must have been called first, otherwise mBuild is null.
	 */
	public void refreshUI(){
		if(mBuild.getInflaterView()!=null){
			mBuild.getInflaterView().refreshUI();
		}
	}
}
