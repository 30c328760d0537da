/*
 * Hosts a screen's content and overlays it with lazily built loading, empty and error views,
 * chosen by a state string. A Build object, reached through Build(), holds the settings, texts and
 * listeners, and keeps each state view once built; creat() applies its state through toggleState,
 * which ProgressListener callers also use directly. Each state view is inflated on its first show
 * and added above the content, filling the parent. After that it is only switched between VISIBLE
 * and GONE. A tap on the error title goes through ErrorTitleClickListener, which shows loading and
 * then runs a delayed retry.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Data.Interfaces.ProgressListener;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 系统主背景
 */
public class CProgressBackGround extends RelativeLayout implements ProgressListener, View.OnClickListener {
    /**
     * State keys accepted by toggleState and Build.setState; they are compared by string value in
     * a switch.
     */
    public static final String LOADING = "type_loading";
    public static final String CONTENT = "type_content";
    public static final String EMPTY = "type_empty";
    public static final String ERROR = "type_error";
    /**
     * Static description of onClick, built once in the static block below; each click combines it
     * with the clicked view into a join point for SingleClickAspect.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Settings and state views for this instance; Build is an inner class, so it can call initView
     * on this view.
     */
    Build mBuild = new Build();
    private List<View> contentViews = new ArrayList<>();

    static {
        // The factory records this class so the static part can describe onClick(View v) returning
        // void, matching the method below.
        Factory factory = new Factory("CProgressBackGround.java", CProgressBackGround.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.eltavel.Widget.customer.CProgressBackGround", "android.view.View", "v", "", "void"), 206);
    }

    public CProgressBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color 0 is fully transparent, so only the content and any shown state view are visible.
        setBackgroundColor(0);
    }

    public CProgressBackGround(Context context) {
        // Passing null attributes keeps a single construction path for instances created in code.
        this(context, null);
    }

    /**
     * Reached only through Build.creat(); it returns this view, so a settings chain ends on the
     * widget itself.
     */
    private CProgressBackGround initView() {
        toggleState(mBuild.getState());
        return this;
    }

    public Build Build() {
        return mBuild;
    }


    /**
     * Fills the parent and centers, so each state view covers the content children beneath it; a
     * new object is built per call.
     */
    private ViewGroup.LayoutParams getCLayoutParam() {
        RelativeLayout.LayoutParams lp
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }

    @Override
    public void toggleState(String string) {
        // Delivers the state on the Android main thread, so callers on other threads can switch
        // states while view changes stay on the UI thread. The string must not be null, since a
        // switch on a null String throws.
        Observable.just(string).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                // Keys map to 0 content, 1 loading, 2 empty and 3 error; an unmatched key keeps
                // -1.
                int type = -1;
                switch (string) {
                    case LOADING: {
                        type = 1;
                        break;
                    }
                    case CONTENT: {
                        type = 0;
                        break;
                    }
                    case EMPTY: {
                        type = 2;
                        break;
                    }
                    case ERROR: {
                        type = 3;
                        break;
                    }
                }
                switch (type) {
                    case 0: {
                        // After content has been shown once, isNewsOpen is false, so a later error
                        // only toasts unless isLongMask is set. No content view is touched here;
                        // hiding the overlays uncovers it.
                        mBuild.setNewsOpen(false);
                        hideView(mBuild.getLoadingStateRelativeLayout());
                        hideView(mBuild.getEmptyStateRelativeLayout());
                        hideView(mBuild.getErrorStateRelativeLayout());
                        break;
                    }
                    case 1: {
                        // Showing comes first so the loading view exists; hiding a view that was
                        // never built is a no-op.
                        showLoad();
                        hideView(mBuild.getEmptyStateRelativeLayout());
                        hideView(mBuild.getErrorStateRelativeLayout());
                        break;
                    }
                    case 2: {
                        showEmpty();
                        hideView(mBuild.getLoadingStateRelativeLayout());
                        hideView(mBuild.getErrorStateRelativeLayout());
                        break;
                    }
                    default: {
                        // Error and unknown states both end up here
                        if (mBuild.isLongMask() || mBuild.isNewsOpen()) {
                            showError();
                        } else {
                            __Toast.showMsgS(mBuild.getErrorStateContentText());
                        }
                        hideView(mBuild.getLoadingStateRelativeLayout());
                        hideView(mBuild.getEmptyStateRelativeLayout());
                        break;
                    }
                }
            }
        });
    }

    /**
     * 构建加载布局
     */
    public View builderLoadView() {
        // Builds a standalone centered indeterminate spinner; it is not added to this layout, so
        // the caller places the returned view.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateTintList(__Resource.createColorStateList(Color.parseColor("#f8aa45")));
        float sip2Px = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // Spinner side is the smaller of a fifth of the current width and 20dp in pixels; with
        // width 1080 and density 3 that is min(216, 60) = 60. Before layout getWidth() is 0, so
        // the size is 0.
        int size = Math.min(getWidth() / 5, (int) sip2Px);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(progressBar, lp);
        relativeLayout.setBackgroundColor(0);
        return relativeLayout;
    }

    @Override
    public void showLoad() {
        // The loading view is built only on first show and kept in Build; later calls just make it
        // visible again.
        if (mBuild.getLoadingStateRelativeLayout() == null) {
            // Inflating with a null root drops the layout's own root params; getCLayoutParam
            // supplies them when the view is added.
            View loadingStateRelativeLayout = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_primary_csview_progress_loading, null);
            mBuild.setLoadingStateRelativeLayout(loadingStateRelativeLayout);
            // Added after the content children, so it draws above them.
            addView(mBuild.getLoadingStateRelativeLayout(), getCLayoutParam());
            // The loading listener is attached only here, so it must be set on Build before the
            // first loading state.
            if (mBuild.getLoadingStateOnClickListener() != null) {
                loadingStateRelativeLayout.setOnClickListener(mBuild.getLoadingStateOnClickListener());
            }
        } else {
            mBuild.getLoadingStateRelativeLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        // Built on first show only, so the message below is chosen once, from
        // __Check.isConnection() at that moment, and is not refreshed on later shows.
        if (mBuild.getErrorStateRelativeLayout() == null) {
            View errorStateRelativeLayout = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_primary_csview_progress_error, null);
            errorStateRelativeLayout.setBackgroundColor(Color.WHITE);
            // A click listener makes the overlay clickable, so taps stop here instead of reaching
            // content below. Build's error listener is not attached here; RetryRunnable runs it
            // after a title tap.
            errorStateRelativeLayout.setOnClickListener(this);
            mBuild.setErrorStateRelativeLayout(errorStateRelativeLayout);
            addView(mBuild.getErrorStateRelativeLayout(), getCLayoutParam());
            TextView errorStateTitleTextView = errorStateRelativeLayout
                    .findViewById(R.id.errorStateTitleTextView);
            __Theme.setTextColor(R.attr.skin_font_black, errorStateTitleTextView);

            errorStateTitleTextView.setText(__Check.isConnection() ? mBuild.getErrorStateContentText() : mBuild
                    .getBrokennetworStateContentText());
            // Tapping the title switches to loading and, one second later, calls Build's error
            // listener.
            errorStateTitleTextView.setOnClickListener(new ErrorTitleClickListener(this, errorStateTitleTextView));
        } else {
            mBuild.getErrorStateRelativeLayout().setVisibility(View.VISIBLE);
        }
        // Runs on every show and replaces the white set at inflation with the theme's skin_white
        // color.
        __Theme.setBackgroundColor(R.attr.skin_white, mBuild.getErrorStateRelativeLayout());
    }

    @Override
    public void showEmpty() {
        if (mBuild.getEmptyStateRelativeLayout() == null) {
            View emptyStateRelativeLayout = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_primary_csview_progress_empty, null);
            emptyStateRelativeLayout.setBackgroundColor(Color.WHITE);
            // Made clickable for the same reason as the error view; replaced below when an empty
            // listener is set.
            emptyStateRelativeLayout.setOnClickListener(this);
            mBuild.setEmptyStateRelativeLayout(emptyStateRelativeLayout);
            addView(mBuild.getEmptyStateRelativeLayout(), getCLayoutParam());
            TextView emptyStateTitleTextView = emptyStateRelativeLayout.findViewById(R.id.emptyStateTitleTextView);
            __Theme.setTextColor(R.attr.skin_font_black, emptyStateTitleTextView);
            emptyStateTitleTextView.setText(mBuild.getEmptyStateContentText());
        } else {
            mBuild.getEmptyStateRelativeLayout().setVisibility(View.VISIBLE);
        }

        // Unlike the loading listener, this one is applied on every show, so a listener set after
        // the first show still takes effect.
        if (mBuild.getEmptyStateOnClickListener() != null) {
            mBuild.getEmptyStateRelativeLayout().setOnClickListener(mBuild.getEmptyStateOnClickListener());
        }
        __Theme.setBackgroundColor(R.attr.skin_white, mBuild.getEmptyStateRelativeLayout());
    }

    @Override
    public void hideView(View view) {
        // Null-safe because state views are created lazily; a view that is already hidden is left
        // alone.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles every view in contentViews between VISIBLE and GONE; an empty list makes this a
     * no-op.
     */
    private void setContentVisibility(boolean visibility) {
        for (View view : contentViews) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    // Runs the click body through SingleClickAspect
    @Override
    public void onClick(View v) {
        try {
            // Packs this, the clicked view and the join point into a closure; the around advice
            // receives it linked to the join point and reaches onClickBody through
            // ProgressClickClosure.run.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundJoinPoint(new ProgressClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables from the advice propagate unchanged without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // Clicks on the state views are only consumed
    static final void onClickBody(CProgressBackGround background, View v, JoinPoint joinPoint) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fluent settings holder; each setter returns this for chaining, and creat() ends the chain by
     * applying the stored state.
     */
    public class Build {
        /**
         * True until the first CONTENT state; together with isLongMask it decides between the
         * error view and a toast.
         */
        boolean isNewsOpen = true;
        boolean isLongMask = false;
        boolean isNoMask = true;
        /**
         * State views stay null until their show method inflates them; their setters are private,
         * so only those methods fill them.
         */
        private View loadingStateRelativeLayout;
        private View emptyStateRelativeLayout;
        private View errorStateRelativeLayout;
        OnClickListener loadingStateOnClickListener;
        OnClickListener emptyStateOnClickListener;
        OnClickListener errorStateOnClickListener;
        int loadingStateImgResource = R.drawable.dialog;
        int errorStateImgResource = R.drawable.xcplogo;
        int emptyStateImgResource = R.drawable.xcplogo;
        int errorStateBackgroundColor;

        int mainViewBackgroundColor = android.R.color.holo_orange_dark;
        String brokennetworStateContentText = "无网络状态,请稍后点击刷新";
        String errorStateContentText = "网络错误,请稍后点击刷新";
        String emptyStateContentText = "暂无信息";
        /**
         * Initial state applied by creat(); it defaults to content, so no overlay is built until
         * another state is set.
         */
        String state = CONTENT;

        public CProgressBackGround creat() {
            return initView();
        }

        public boolean isNoMask() {
            return isNoMask;
        }

        public Build setNoMask(boolean noMask) {
            isNoMask = noMask;
            return this;
        }

        public boolean isLongMask() {
            return isLongMask;
        }

        public Build setLongMask(boolean longMask) {
            isLongMask = longMask;
            return this;
        }


        public boolean isNewsOpen() {
            return isNewsOpen;
        }

        /**
         * toggleState also sets this to false on CONTENT.
         */
        public Build setNewsOpen(boolean newsOpen) {
            isNewsOpen = newsOpen;
            return this;
        }


        public String getState() {
            return state;
        }

        public Build setState(String state) {
            this.state = state;
            return this;
        }

        public OnClickListener getLoadingStateOnClickListener() {
            return loadingStateOnClickListener;
        }

        public Build setLoadingStateOnClickListener(OnClickListener loadingStateOnClickListener) {
            this.loadingStateOnClickListener = loadingStateOnClickListener;
            return this;
        }

        public OnClickListener getEmptyStateOnClickListener() {
            return emptyStateOnClickListener;
        }

        public Build setEmptyStateOnClickListener(OnClickListener emptyStateOnClickListener) {
            this.emptyStateOnClickListener = emptyStateOnClickListener;
            return this;
        }

        public OnClickListener getErrorStateOnClickListener() {
            return errorStateOnClickListener;
        }

        public Build setErrorStateOnClickListener(OnClickListener errorStateOnClickListener) {
            this.errorStateOnClickListener = errorStateOnClickListener;
            return this;
        }

        public int getEmptyStateImgResource() {
            return emptyStateImgResource;
        }

        public Build setEmptyStateImgResource(int emptyStateImgResource) {
            this.emptyStateImgResource = emptyStateImgResource;
            return this;
        }

        public int getErrorStateImgResource() {
            return errorStateImgResource;
        }

        public Build setErrorStateImgResource(int errorStateImgResource) {
            this.errorStateImgResource = errorStateImgResource;
            return this;
        }

        public int getMainViewBackgroundColor() {
            return mainViewBackgroundColor;
        }

        public Build setMainViewBackgroundColor(int mainViewBackgroundColor) {
            this.mainViewBackgroundColor = mainViewBackgroundColor;
            return this;
        }

        public int getLoadingStateImgResource() {
            return loadingStateImgResource;
        }

        public Build setLoadingStateImgResource(int loadingStateImgResource) {
            this.loadingStateImgResource = loadingStateImgResource;
            return this;
        }

        public String getErrorStateContentText() {
            return errorStateContentText;
        }

        public Build setErrorStateContentText(String errorStateContentText) {
            this.errorStateContentText = errorStateContentText;
            return this;
        }

        public String getEmptyStateContentText() {
            return emptyStateContentText;
        }

        public Build setEmptyStateContentText(String emptyStateContentText) {
            this.emptyStateContentText = emptyStateContentText;
            return this;
        }


        public View getLoadingStateRelativeLayout() {
            return loadingStateRelativeLayout;
        }

        private Build setLoadingStateRelativeLayout(View loadingStateRelativeLayout) {
            this.loadingStateRelativeLayout = loadingStateRelativeLayout;
            return this;
        }

        public View getEmptyStateRelativeLayout() {
            return emptyStateRelativeLayout;
        }

        private Build setEmptyStateRelativeLayout(View emptyStateRelativeLayout) {
            this.emptyStateRelativeLayout = emptyStateRelativeLayout;
            return this;
        }

        public View getErrorStateRelativeLayout() {
            return errorStateRelativeLayout;
        }

        private Build setErrorStateRelativeLayout(View errorStateRelativeLayout) {
            this.errorStateRelativeLayout = errorStateRelativeLayout;
            return this;
        }

        public String getBrokennetworStateContentText() {
            return brokennetworStateContentText;
        }

        public Build setBrokennetworStateContentText(String brokennetworStateContentText) {
            this.brokennetworStateContentText = brokennetworStateContentText;
            return this;
        }
    }
}
