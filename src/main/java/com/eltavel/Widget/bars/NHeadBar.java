/*
 * A 44dp-high FrameLayout title bar whose left, centre and right slots, plus an optional full-size
 * mask, are filled from an InflaterView. Callers pick a preset (getNorBuild, getTextBuild,
 * getHomePageBuild, getSearchBuild), which hands an InflaterView to the shared buildInflaterView
 * from Build(); setInflaterView collects its views and styles them with refreshUI. creat() then
 * defers slot construction through two posts, sizing the slots from layoutWH, which onMeasure
 * fills: each side slot is a square of the bar height and the centre gets the width between them.
 * The static Build class carries settings for the BuildBarInflaterView preset.
 */
package com.eltavel.Widget.bars;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.Interfaces.ISimpleTextWatcher;
import com.eltavel.Library.Glides.transformations.BlurTransformation;
import com.eltavel.Library.Glides.transformations.CropTransformation;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CDrawerLayout;
import com.eltavel.eltavel.R;

/**
 * 基本头
 */
public class NHeadBar extends FrameLayout {

    /**
     * Slot containers made by the posted build; leftLayout also marks whether the slots exist yet.
     */
    private LinearLayout centreLayout;
    private RelativeLayout leftLayout, rightLayout;
    /**
     * Lazily created by Build() and shared by every preset, so a second preset call reuses this
     * builder.
     */
    private buildInflaterView mBuild;

    /**
     * Read by DrawerClickListener; while true, each home drawer click also calls
     * testStartActivity.
     */
    boolean isOpenTestActivity = true;

    /**
     * 12dp in pixels, used by SearchInflaterView for the back icon's padding; at density 3 this is
     * 36.
     */
    int pd = __Type2.dp2PxInt(__App.getAppContext(), 12f);

    public NHeadBar(Context context) {
        this(context, null);
    }

    public NHeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the parent's constraint resolved against the display width; height is fixed at
        // 44dp (132 px at density 3) whatever the height spec says.
        layoutWH[0] = resolveMeasured(widthMeasureSpec, Tools.getDisplayWidth());
        layoutWH[1] = __Type2.dp2PxInt(__App.getAppContext(), 44f);
        // The measured size stays as super.onMeasure set it; only the layout params carry the
        // fixed 44dp height.
        getLayoutParams().height = layoutWH[1];
    }

    /**
     * Built on the thread that constructs the view, so the posted slot building runs on that
     * thread's looper.
     */
    private Handler mHandler = new Handler();

    /**
     * [0] is the resolved width and [1] the bar height; both stay 0 until the first onMeasure.
     */
    private int[] layoutWH = new int[2];

    /**
     * AT_MOST returns the spec size as is; EXACTLY and UNSPECIFIED return the smaller of spec size
     * and desired. E.g. EXACTLY 1000 with desired 1080 gives 1000; UNSPECIFIED with size 0 gives
     * 0.
     */
    public int resolveMeasured(int measureSpec, int desired) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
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
     * Holds the views an InflaterView produced; setInflaterView fills it and creat() places them
     * into the bar.
     */
    public class buildInflaterView {
        private View LeftView, RightView, ContentView, MaskView;
        private InflaterView mInflaterView;

        /**
         * Returns at once; the work is posted to the decor view and then again to mHandler, so it
         * runs two message-queue turns later. The cast requires the bar's context to be an
         * Activity.
         */
        public buildInflaterView creat() {
            ((Activity) getContext()).getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Added before the slots and outside the leftLayout check, so it lies
                            // beneath them and is added again on each creat() while a mask is set.
                            if (MaskView != null) {
                                NHeadBar.this.addView(MaskView, new FrameLayout.LayoutParams(-1, -1));
                            }

                            // Slots are built once per bar; later creat() calls leave existing
                            // slots and their views as they are.
                            if (leftLayout == null) {
                                leftLayout = new RelativeLayout(getContext());
                                leftLayout.setBackgroundResource(android.R.color.transparent);
                                if (mBuild.getLeftView() != null) {
                                    // The left view is a square of the bar height, e.g. 132 × 132
                                    // px.
                                    leftLayout.addView(mBuild.getLeftView(), new ViewGroup.LayoutParams(layoutWH[1], layoutWH[1]));
                                }
                                // Full height and one bar-height wide, at the FrameLayout's
                                // default top-left position.
                                LayoutParams lp = new FrameLayout.LayoutParams(layoutWH[1], -1);
                                NHeadBar.this.addView(leftLayout, lp);


                                String[] showStal = getResources().getStringArray(R.array.showHeadBarRedTip);
                                int size = showStal.length;
                                for (int i = 0; i < size; i++) {
                                    if (__App.isRunningActivity(showStal[i])) {
                                        break;
                                    }
                                }

                                centreLayout = new LinearLayout(getContext());
                                centreLayout.setOrientation(LinearLayout.HORIZONTAL);
                                centreLayout.setBackgroundResource(android.R.color.transparent);
                                LayoutParams centreLp = new FrameLayout.LayoutParams(-1, -1);
                                // One bar height of margin on each side keeps the centre clear of
                                // the two square slots.
                                centreLp.setMargins(layoutWH[1],0,layoutWH[1],0);
                                NHeadBar.this.addView(centreLayout, centreLp);
                                if (mBuild.getContentView() != null) {
                                    // Content width is the measured width less two slot widths,
                                    // e.g. 1080 − 2 × 132 = 816 px.
                                    centreLayout.addView(mBuild.getContentView(), new ViewGroup.LayoutParams(layoutWH[0] - (layoutWH[1] * 2), layoutWH[1]));
                                }


                                rightLayout = new RelativeLayout(getContext());
                                rightLayout.setBackgroundResource(android.R.color.transparent);
                                LayoutParams rightLp = new FrameLayout.LayoutParams(layoutWH[1], -1);
                                // The right slot is placed by a left margin of measured width minus
                                // height, e.g. 1080 − 132 = 948, so it meets the bar's right edge.
                                rightLp.setMargins(layoutWH[0] - layoutWH[1], 0, 0, 0);
                                NHeadBar.this.addView(rightLayout, rightLp);
                                if (mBuild.getRightView() != null) {
                                    rightLayout.addView(mBuild.getRightView(), new ViewGroup.LayoutParams(layoutWH[1], layoutWH[1]));
                                }

                                // Runs after the slots exist; it does nothing while vTip is null.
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

        /**
         * Setters only record views; they reach the bar when the posted build first runs, since an
         * existing layout is not rebuilt.
         */
        public buildInflaterView setLeftView(View leftView) {
            LeftView = leftView;
            return this;
        }

        public View getRightView() {
            return RightView;
        }

        public buildInflaterView setRightView(View rightView) {
            RightView = rightView;
            return this;
        }

        public View getContentView() {
            return ContentView;
        }

        public buildInflaterView setContentView(View contentView) {
            ContentView = contentView;
            return this;
        }

        /**
         * Takes a theme attribute id, resolves it with __Theme.getColor and colours the whole bar.
         */
        public buildInflaterView setBackgroundColor(int resourceId) {
            NHeadBar.this.setBackgroundColor(__Theme.getColor(resourceId));
            return this;
        }

        /**
         * Also takes a theme attribute, resolved to a drawable resource id for the bar background.
         */
        public buildInflaterView setBackgroundResource(int resourceId) {
            NHeadBar.this.setBackgroundResource(__Theme.getResource(resourceId));
            return this;
        }

        public View getMaskView() {
            return MaskView;
        }

        public buildInflaterView setMaskView(View maskView) {
            MaskView = maskView;
            return this;
        }

        public InflaterView getInflaterView() {
            return mInflaterView;
        }

        /**
         * Calls the getters in a fixed order and refreshUI last, because the InflaterViews in this
         * package style in refreshUI the views their getters created. The returned views replace
         * any set before.
         */
        public buildInflaterView setInflaterView(InflaterView inflaterView) {
            mInflaterView = inflaterView;
            LeftView = mInflaterView.getLeftInfalter();
            ContentView = mInflaterView.getContentInfalter();
            RightView = mInflaterView.getRightInfalter();
            MaskView = mInflaterView.getMaskInfalter();
            mInflaterView.refreshUI();
            return this;
        }
    }

    /**
     * Lazily creates the builder; the nested Build settings class sharing this name is a separate
     * type.
     */
    public buildInflaterView Build() {
        if (mBuild == null) {
            mBuild = new buildInflaterView();
        }
        return mBuild;
    }

    public View vTip;

    public void updateTipStatus() {
        if (vTip != null) {
            // Shows vTip for any non-zero message count, negatives included, and hides it at zero.
            if (ServiceI_User.Service_User.getDto().getMsgCount() != 0) {
                vTip.setVisibility(View.VISIBLE);
            } else {
                vTip.setVisibility(View.GONE);
            }
        }
    }

    private View buildTip() {
        ImageView iv = new ImageView(getContext());
        // Unlike updateTipStatus, hides the tip for counts of zero or below.
        if (ServiceI_User.Service_User.getDto().getMsgCount() <= 0) {
            iv.setVisibility(View.GONE);
        }
        __Theme.setImageResource(R.attr.skin_shape_redcircletip, iv);
        return iv;
    }

    /**
     * Build() must have run first; with mBuild null this throws NullPointerException.
     */
    public void refreshUI() {
        if (mBuild.getInflaterView() != null) {
            mBuild.getInflaterView().refreshUI();
        }
    }

    /*普通头部*/
    public buildInflaterView getNorBuild(Activity activity, String title) {
        // Defaults: white back icon, white title, red background; no left listener is set, so a
        // tap finishes the activity.
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(R.drawable.white_back).setTitle(title).setTitleColor(R.attr.skin_font_white).setWholeViewBgColor(R.attr.skin_red));
    }

    /*自定义背景色普通头部*/
    public buildInflaterView getNorBuild(Activity activity, String title, int wholeViewBgColor) {
        // Same defaults but with the caller's background colour attribute.
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(R.drawable.white_back).setTitle(title).setTitleColor(R.attr.skin_font_white).setWholeViewBgColor(wholeViewBgColor));
    }

    /*自定义左按钮图片普通头部*/
    public buildInflaterView getNorBuild(Activity activity, int leftResourceId, String title) {
        // Same defaults with the caller's left icon.
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(leftResourceId).setTitle(title).setTitleColor(R.attr.skin_font_white).setWholeViewBgColor(R.attr.skin_red));
    }

    /*自定义监听*/
    public buildInflaterView getNorBuild(Activity activity, String title, View.OnClickListener leftListner) {
        // With a listener given, the left tap no longer finishes the activity unless the listener
        // does.
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(R.drawable.white_back).setLeftListener(leftListner).setTitle(title).setTitleColor(R.attr.skin_font_white).setWholeViewBgColor(R.attr.skin_red));
    }

    public buildInflaterView getNorBuild(Activity activity, String title, int wholeViewBgColor, View.OnClickListener leftListner) {
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(R.drawable.white_back).setLeftListener(leftListner).setTitle(title).setTitleColor(R.attr.skin_font_white).setWholeViewBgColor(wholeViewBgColor));
    }

    /*自定义全部，左右点击交给 NorHeadBarI*/
    public buildInflaterView getNorBuild(Activity activity, int leftResourceId, final NorHeadBarI<NorHeadBarInfo> listener, String title, int titleColor, int wholeViewBgColor) {
        // One info object, built from the title, is shared by both taps and passed to the listener
        // each time.
        final NorHeadBarInfo info = new NorHeadBarInfo(title);
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(leftResourceId).setTitle(title).setTitleColor(titleColor).setWholeViewBgColor(wholeViewBgColor)
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLeftClick(v, info);
                    }
                }).setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRightClick(v, info);
                    }
                }));
    }

    /*自定义全部*/
    public buildInflaterView getNorBuild(Activity activity, int leftResourceId, View.OnClickListener leftListner, String title, int titleColor, int wholeViewBgColor) {
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(leftResourceId).setLeftListener(leftListner).setTitle(title).setTitleColor(titleColor).setWholeViewBgColor(wholeViewBgColor));
    }

    /*自定义全部*/
    public buildInflaterView getNorBuild(Activity activity, int leftResourceId, View.OnClickListener leftListner, String title, int titleColor, int wholeViewBgColor, int rightResourceId, View.OnClickListener rightListner) {
        return getNorBuild(activity, new NHeadBar.Build().setLeftResourceId(leftResourceId).setLeftListener(leftListner).setTitle(title).setTitleColor(titleColor).setWholeViewBgColor(wholeViewBgColor).setRightResourceId(rightResourceId).setRightListener(rightListner));
    }

    /*自定义全部+自定义整体背景网址*/
    public buildInflaterView getNorBuild(Activity activity, int leftResourceId, View.OnClickListener leftListner,
                                         String title, int titleColor, int wholeViewBgColor, String wholeViewBgUrl, int rightResourceId, View.OnClickListener rightListner) {
        // The only preset built on NorInflaterView, taking every setting as a parameter instead of
        // a Build object.
        return Build().setInflaterView(new NorInflaterView(this, activity, leftResourceId, leftListner, title, rightResourceId, rightListner, titleColor, wholeViewBgUrl, wholeViewBgColor)).creat();
    }

    public buildInflaterView getNorBuild(Activity activity, Build mBuild) {
        // Each getNorBuild overload except the nine-parameter one ends here, passing its Build
        // settings to BuildBarInflaterView.
        return Build().setInflaterView(new BuildBarInflaterView(this, activity, mBuild)).creat();
    }

    public void getTextBuild(Activity activity, String leftText, View.OnClickListener leftListner, String centerText, String rightText, View.OnClickListener rightListner) {
        // An anonymous inflater with plain text in all three slots; the builder is not returned,
        // so callers cannot chain on it.
        Build().setInflaterView(new NHeadBar.InflaterView() {
            private TextView mLeftView, mCenterView, mRightView;

            @Override
            public View getLeftInfalter() {
                mLeftView = new TextView(activity);
                mLeftView.setText(leftText);
                mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mLeftView.setGravity(Gravity.CENTER);
                mLeftView.setBackgroundColor(Color.TRANSPARENT);
                mLeftView.setOnClickListener(leftListner);
                return mLeftView;
            }

            @Override
            public View getContentInfalter() {
                mCenterView = new TextView(activity);
                mCenterView.setText(centerText);
                mCenterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mCenterView.setGravity(Gravity.CENTER);
                mCenterView.setBackgroundColor(Color.TRANSPARENT);
                return mCenterView;
            }

            @Override
            public View getRightInfalter() {
                mRightView = new TextView(activity);
                mRightView.setText(rightText);
                mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mRightView.setGravity(Gravity.CENTER);
                mRightView.setBackgroundColor(Color.TRANSPARENT);
                mRightView.setOnClickListener(rightListner);
                return mRightView;
            }

            @Override
            public void refreshUI() {
                // The side and centre text views share the theme's yellow title background.
                __Theme.setBackgroundColor(R.attr.skin_tribe_title_yellow, mLeftView, mRightView, mCenterView);
                __Theme.setTextColor(R.attr.skin_tribe_content);
            }

            @Override
            public View getMaskInfalter() {
                return null;
            }
        }).creat();
    }

    public void getHomePageBuild(Activity activity, CDrawerLayout drawerLayout) {
        // Unlike the other presets, returns nothing; the home bar is fixed once created.
        Build().setInflaterView(new HomeInflaterView(this, activity, drawerLayout)).creat();
    }

    public buildInflaterView getSearchBuild(Activity activity, NHeadBar.Listener listener, ISimpleTextWatcher textWatcher) {
        return Build().setInflaterView(new SearchInflaterView(this, activity, listener, textWatcher)).creat();
    }

    /**
     * Loads an image URL as a blurred background over whatever the preset set.
     */
    public NHeadBar setBackground(String url) {
        ViewTarget vt = new ViewTarget<NHeadBar, GlideDrawable>(this) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                this.view.setBackground(resource.getCurrent());
            }
        };
        try {
            // Blur radius 10, then a crop whose size argument is 1.5 times the current height
            // converted to dp, e.g. 132 px gives 198 px before conversion; a height of 0 before
            // layout gives 0. Exceptions thrown while starting the load are printed and ignored.
            Glide.with(getContext()).load(url).fitCenter().transform(new BlurTransformation(getContext(), 10), new CropTransformation(getContext(), 0, __Type2.px2DpInt(getHeight() * 1.5f))).into(vt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    public void testStartActivity(Activity mContext, int pos) {

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    /*普通头部View*/

    public interface InflaterView {
        /**
         * Called first by setInflaterView; a null result leaves the left slot empty.
         */
        View getLeftInfalter();

        View getContentInfalter();

        /**
         * Called after all four getters, so it may use the views they created; NHeadBar.refreshUI
         * calls it again later.
         */
        void refreshUI();

        /**
         * A non-null result is added at full size beneath the slots.
         */
        View getMaskInfalter();

        View getRightInfalter();

    }

    /**
     * Settings read by BuildBarInflaterView; -1 for titleColor, wholeViewBgColor or
     * rightResourceId, a blank wholeViewBgUrl and a null leftListener each select that inflater's
     * default.
     */
    public static class Build {
        private int leftResourceId;
        private String title;
        /**
         * Padding for both side icons, 12dp in pixels, computed when the settings object is
         * created.
         */
        private int pd=__Type2.dp2PxInt(__App.getAppContext(), 12f);
        private View.OnClickListener leftListener=null;
        private int titleColor=-1;
        private int wholeViewBgColor=-1;
        /**
         * Empty means a colour background; any non-blank URL switches the bar to a loaded, blurred
         * image.
         */
        private String wholeViewBgUrl="";
        private int rightResourceId=-1;
        private View.OnClickListener rightListener=null;

        public int getPd() {
            return pd;
        }

        public NHeadBar.Build setPd(int pd) {
            this.pd = pd;
            return this;
        }

        public int getLeftResourceId() {
            return leftResourceId;
        }

        public NHeadBar.Build setLeftResourceId(int leftResourceId) {
            this.leftResourceId = leftResourceId;
            return this;
        }

        public View.OnClickListener getLeftListener() {
            return leftListener;
        }

        public NHeadBar.Build setLeftListener(View.OnClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public NHeadBar.Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public NHeadBar.Build setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public int getWholeViewBgColor() {
            return wholeViewBgColor;
        }

        public NHeadBar.Build setWholeViewBgColor(int wholeViewBgColor) {
            this.wholeViewBgColor = wholeViewBgColor;
            return this;
        }

        public String getWholeViewBgUrl() {
            return wholeViewBgUrl;
        }

        public NHeadBar.Build setWholeViewBgUrl(String wholeViewBgUrl) {
            this.wholeViewBgUrl = wholeViewBgUrl;
            return this;
        }

        public int getRightResourceId() {
            return rightResourceId;
        }

        public NHeadBar.Build setRightResourceId(int rightResourceId) {
            this.rightResourceId = rightResourceId;
            return this;
        }

        public View.OnClickListener getRightListener() {
            return rightListener;
        }

        public NHeadBar.Build setRightListener(View.OnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }
    }

    /**
     * Callbacks for the search preset: left for the back button, right for the search button and
     * the accepted keyboard actions.
     */
    public interface Listener {
        void onLeftListener();

        void onRightLisnter();
    }
}
