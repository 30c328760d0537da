/*
 * Lays out wrapping rows of tappable text labels inside an inner RelativeLayout, with a
 * collapse/expand strip below it. creat(List) sets spacing from the select mode and builds one
 * TextView per string, then a trailing custom add label. Each label is placed by setLayoutParams,
 * which tracks the used row width in recodWidth against DisplayWidth. After layout, a posted task
 * shrinks the inner layout to showRowNumber rows, and showMore switches between that height and
 * the original one. Taps pass through SingleClickAspect before onClickBody adds or removes the
 * label's text in datas, and ids and views grow in step with one entry per built label.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CLableView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set once by the static initializer and passed to Factory.makeJP on every onClick.
     */
    private static JoinPoint.StaticPart ajc$onClickJoinPoint = null;
    private int showColumnNumber = 4;//一行显示几个
    private int showRowNumber = 2;//默认显示的行
    /**
     * When true, every label gets viewUniformWidth, computed in creat, and getLableSumWidth
     * returns that width instead of measuring text. It must be set before creat to take effect.
     */
    private boolean isUniform = false;
    private View.OnClickListener customListener;
    /**
     * True while collapsed; showMore flips it after each switch.
     */
    private boolean isShowMore = true;
    /**
     * Read by creat, buildLable and buildCustomLable, so setSelect must come before creat. It
     * picks the spacing, whether labels are clickable and styled, and whether the add label is
     * visible.
     */
    private boolean isSelect = true;
    private ImageView moreView;
    /**
     * Package-visible because AddLableClickListener reads its id; it is replaced each time
     * addNewLable adds a label.
     */
    TextView customView;
    /**
     * The last entry is the id the next label is positioned after.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Texts in the order they were selected; it holds each text at most once, because onClickBody
     * and addNewLable check before adding.
     */
    private List<String> datas = new ArrayList<>();
    private List<TextView> views = new ArrayList<>();
    /**
     * Row width limit in px; override it with setDisplayWidth before creat, because uniform widths
     * and wrapping read it there.
     */
    private int DisplayWidth = Tools.getDisplayWidth();
    private int lableMarginTop, lableMarginBottom, lableMarginLeft, lableMarginRight,
            lablePaddingTop, lablePaddingRight, lablePaddingBottom, lablePaddingLeft,
            lableDefaultHeight, lableStartHeight, childLayoutViewPaddingBottom;
    /**
     * recodWidth is the width already used in the current row, margins included; it restarts
     * whenever a label wraps.
     */
    private int recodWidth, viewUniformWidth;
    private RelativeLayout mChildLayout;
    private ViewGroup parentView = (ViewGroup) getParent();

    static {
        ajc$initJoinPoints();
    }

    private static void ajc$initJoinPoints() {
        Factory ajc$bpFactory = new Factory("CLableView.java", CLableView.class);
        ajc$onClickJoinPoint = ajc$bpFactory.makeSJP("method-execution", ajc$bpFactory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CLableView", "android.view.View", "v", "", "void"), 427);
    }

    /**
     * Selection is keyed by text, not by view. For example, the first tap on "A" adds "A" to datas
     * and paints it orange, and a second tap removes it and restores the white style.
     */
    static final void onClickBody(CLableView ajc$this, View v, JoinPoint ajc$aroundClosure) {
        TextView cTxt = (TextView) v;
        String cTxtStr = cTxt.getText().toString();
        int index = ajc$this.datas.indexOf(cTxtStr);
        if (index == -1) {
            ajc$this.datas.add(cTxtStr);
            ajc$this.toggleViewStatus(cTxt, true);
        } else {
            ajc$this.datas.remove(cTxtStr);
            ajc$this.toggleViewStatus(cTxt, false);
        }

    }

    //点击经SingleClickAspect处理后再执行onClickBody
    @Override
    public void onClick(View v) {
        JoinPoint ajc$aroundClosure = null;
        try {
            // The advice receives a closure rather than the body, so onClickBody runs only if
            // SingleClickAspect proceeds with it.
            ajc$aroundClosure = Factory.makeJP(ajc$onClickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, ajc$aroundClosure};
            aspectOf.aroundJoinPoint(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows whatever the advice or body threw, unchanged.
            throw rethrow(th);
        }
    }

    public CLableView(Context context) {
        this(context, null);
    }

    public CLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run here so that mChildLayout and moreView exist before creat or setSelect
        // use them.
        initView();
    }

    private void initView() {
        __Theme.setBackgroundColor(R.attr.skin_white, this);
        mChildLayout = new RelativeLayout(getContext());
        // A color of 0 is fully transparent, so the outer background set above shows through.
        mChildLayout.setBackgroundColor(0);
        // A generated id is needed so that moreView can be placed with a BELOW rule against
        // mChildLayout.
        int id = generateViewId();

        mChildLayout.setId(id);
        this.addView(mChildLayout);


        moreView = new ImageView(getContext());
        moreView.setImageResource(R.drawable.lable_down_more_full);
        moreView.setBackgroundColor(Color.parseColor("#fff0cc"));
        moreView.setOnClickListener(new MoreClickListener(this));

        LayoutParams moreParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getValue(20));
        // setMargins takes px, so this top gap is 2 px regardless of density.
        moreParams.setMargins(0, 2, 0, 0);
        moreParams.addRule(BELOW, id);
        this.addView(moreView, moreParams);
    }

    /**
     * Returns this so calls can be chained before creat.
     */
    public CLableView setDisplayWidth(int displayWidth) {
        this.DisplayWidth = displayWidth;
        return this;
    }

    public CLableView creat(List<String> data) {
        if (isSelect) {
            lableMarginTop = lableMarginBottom = lablePaddingTop = lablePaddingBottom = getValue(5);
            childLayoutViewPaddingBottom = getValue(10);
            lableMarginTop = lableMarginBottom = lablePaddingTop = lablePaddingBottom = getValue(5);
            lableMarginLeft = lableMarginRight = lablePaddingLeft = lablePaddingRight = getValue(10);
            lableMarginTop = lableMarginBottom = getValue(10);
            if (isUniform) {
                viewUniformWidth = ((DisplayWidth) - (lableMarginLeft * (showColumnNumber + 1))) / showColumnNumber;
            }
        } else {
            // Integer division halves the px values, so getValue(5)=10 gives 5.
            lableMarginTop = lableMarginBottom = lablePaddingTop = lablePaddingBottom = getValue(5) / 2;
            childLayoutViewPaddingBottom = getValue(10) / 2;
            //子view对子viewroup的左右间距
            lablePaddingLeft = lablePaddingRight = lableMarginLeft = lableMarginRight = getValue(10) / 2;
            //子view上下间距
            lableMarginTop = lableMarginBottom = getValue(10) / 2;
            // Built through initLable, so this fixed header label takes the first slot in ids and
            // views and counts toward the first row's width.
            TextView testLable = initLable("兴趣标签");
            GradientDrawable gradientDrawable = getXQLableBackground_Drawable(0, getResources().getColor(R.color.Bisque), testLable, Color.parseColor("#BB7416"));
            testLable.setBackground(gradientDrawable);
        }

        mChildLayout.setPadding(0, 0, 0, childLayoutViewPaddingBottom);
        // Labels are chained in list order, each placed relative to the previous id in ids.
        for (int i = 0, size = data.size(); i < size; i++) {
            initLable(data.get(i));
        }
        return this.creat();
    }

    /**
     * getContext must be an Activity, or the cast fails. The decor-view post plus a further
     * Handler post delays measuring until after layout. views.get(0) always exists there, because
     * buildCustomLable has added at least one label.
     */
    private CLableView creat() {
        buildCustomLable();
        ((Activity) getContext()).getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // mChildLayout was added with default RelativeLayout params, so this
                        // normally stores the WRAP_CONTENT constant rather than a pixel height;
                        // showMore restores it to expand.
                        lableDefaultHeight = mChildLayout.getLayoutParams().height;
                        int itemHeight = views.get(0).getHeight();
                        //动态计算默认显示showRowNumber行时view的高度
                        lableStartHeight = (itemHeight + lableMarginTop + lableMarginBottom) * showRowNumber - childLayoutViewPaddingBottom;
                        mChildLayout.getLayoutParams().height = lableStartHeight;
                        mChildLayout.setLayoutParams(mChildLayout.getLayoutParams());
                    }
                });
            }
        });
        return this;
    }

    /**
     * 自定义按钮
     */
    public void buildCustomLable() {
        customView = initLable("@ 自定义");
        // Replaces the first char, the "@", with the icon span.
        setTextDrawable(customView, R.drawable.gray_add, 0, 1);
        customView.setOnClickListener((customListener == null) ? new AddLableClickListener(this) : customListener);
        //不可选时隐藏自定义项
        if (!isSelect) customView.setVisibility(View.INVISIBLE);
    }

    /**
     * Requires creat to have run, because customView and a non-empty ids are used. Null or empty
     * text is ignored, and an equal text only selects that label. Otherwise the new label takes
     * the custom label's slot: its id and view are dropped, and it reuses their layout params. The
     * add label is then rebuilt after it.
     */
    public CLableView addNewLable(String newLable) {
        if (TextUtils.isEmpty(newLable)) return this;
        boolean isExist = false;
        for (TextView view : views) {
            String cTxtStr = view.getText().toString();
            if (cTxtStr.equals(newLable)) {
                toggleViewStatus(view, true);
                if (!datas.contains(newLable)) datas.add(newLable);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            ids.remove(ids.size() - 1);
            views.remove(views.size() - 1);
            int newId = generateViewId();
            ids.add(newId);
            TextView newtextview = buildLable(newLable, newId);
            newtextview.setLayoutParams(customView.getLayoutParams());
            // The copied params keep the custom label's rules and margins, so only the width
            // difference changes the row width. The rebuilt add label may then wrap to a new row.
            recodWidth += (int) (getLableSumWidth(newtextview) - getLableSumWidth(customView));
            toggleViewStatus(newtextview, true);
            datas.add(newLable);

            mChildLayout.removeView(customView);
            buildCustomLable();
        }
        return this;
    }

    /**
     * lastViewId stays -1 only for the very first label, which setLayoutParams treats as the start
     * of the first row.
     */
    private TextView initLable(String newLable) {
        int lastViewId = -1;
        if (ids.size() >= 1) {
            lastViewId = ids.get(ids.size() - 1);
        }
        int newId = generateViewId();
        ids.add(newId);
        TextView newtextview = buildLable(newLable, newId);
        setLayoutParams(newtextview, lastViewId);
        return newtextview;
    }

    /**
     * Adds the view to mChildLayout and to views. In select mode this CLableView is its click
     * listener and it starts in the unselected style.
     */
    private TextView buildLable(String newLable, int newId) {
        TextView textView = new TextView(getContext());
        if (isSelect) textView.setOnClickListener(this);
        textView.setId(newId);
        textView.setSingleLine();
        textView.setText(newLable);
        textView.setGravity(Gravity.CENTER);
        //文字大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setPadding(lablePaddingLeft, lablePaddingTop, lablePaddingRight, lablePaddingBottom);
        if (isSelect) {
            textView.setBackground(getLableBackground_Drawable(Color.GRAY, Color.WHITE, textView, isSelect ? getResources().getColor(R.color.Silver_sand) : Color.parseColor("#999999")));
        } else textView.setTextColor(__Theme.getColor(R.attr.skin_font_gray));
        mChildLayout.addView(textView);
        views.add(textView);
        return textView;
    }

    /**
     * An overload taking a label and the previous id, unlike View.setLayoutParams. The cast is
     * valid because addView gave the label RelativeLayout params.
     */
    public void setLayoutParams(TextView newtextview, int lastViewId) {
        int lastRecodWidth = recodWidth;
        // Label width plus its right margin, the left margin being added only when a row starts.
        float newRecodWidth = getLableSumWidth(newtextview) + lableMarginRight;
        recodWidth = (int) (newRecodWidth + recodWidth);
        LayoutParams newParam = (LayoutParams) newtextview.getLayoutParams();
        if (isUniform) {
            newParam.width = viewUniformWidth;
        }
        if (recodWidth <= DisplayWidth) {
            if (lastViewId == -1) {
                newParam.setMargins(lableMarginLeft, lableMarginTop, lableMarginRight, 0);
                // The first label of each row adds the left margin to the row width.
                recodWidth += lableMarginLeft;
            } else {
                newParam.setMargins(0, 0, lableMarginRight, 0);
                newParam.addRule(RIGHT_OF, lastViewId);
                newParam.addRule(ALIGN_TOP, lastViewId);
            }
        } else {//一行已存满，换行
            // Wrapping example: DisplayWidth 1080, recodWidth 1000 and a label of 100 with a 20
            // right margin gives 1120 > 1080. The row restarts at 120 + 20 (left margin) = 140.
            recodWidth = recodWidth - lastRecodWidth;
            recodWidth += lableMarginLeft;
            newParam.setMargins(lableMarginLeft, lableMarginTop, lableMarginRight, 0);
            // BELOW the previous label with no horizontal rule, so the label starts at the left
            // edge of the next row.
            newParam.addRule(BELOW, lastViewId);
        }
    }

    /**
     * Replaces chars start to end of the current text with a 10dp square drawable, vertically
     * centered by the overridden span methods.
     */
    public void setTextDrawable(TextView textView, int drawableId, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        int dp2pxInt = __Type2.dp2PxInt(__App.getAppContext(), 10);
        drawable.setBounds(0, 0, dp2pxInt, dp2pxInt);
        ImageSpan imgSpan = new ImageSpan(drawable) {
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
                Drawable d = this.getDrawable();
                Rect rect = d.getBounds();

                if (fontMetricsInt != null) {
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    //利用paint.getFontMetricsInt()的fontMetricsInt测量矩阵，来设置当前矩阵（setBoounds()是当前矩阵）的大小
                    int fontHeight = fmPaint.bottom - fmPaint.top;
                    int drHeight = rect.bottom - rect.top;

                    // Example: drHeight 30 and fontHeight 40 give top=5 and bottom=25, so the line
                    // reserves ascent -25 and descent 5 around the icon.
                    int top = drHeight / 2 - fontHeight / 4;
                    int bottom = drHeight / 2 + fontHeight / 4;

                    //fontMetricsInt是个矩阵，会对其中的descent等赋值，这里是决定文字的排版位置
                    //这里决定图片的排版
                    fontMetricsInt.ascent = -bottom;
                    fontMetricsInt.top = -bottom;
                    fontMetricsInt.bottom = top;
                    fontMetricsInt.descent = top;
                }
                return rect.right;
            }

            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                Drawable drawable = getDrawable();
                canvas.save();
                int transY;
                // Centers the drawable in the line box; for top 0, bottom 50 and drawable height
                // 30, transY is 10.
                transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top; //这里决定图片的摆放位置
                canvas.translate(x, transY);
                drawable.draw(canvas);
                canvas.restore();
            }
        };
        builder.setSpan(imgSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 设置不同状态时按钮的样式
     */
    public GradientDrawable getLableBackground_Drawable(int boderColor, int bgColor, TextView textView, int textColor) {
        textView.setTextColor(textColor);
        GradientDrawable myGrad = new GradientDrawable();
        if (isSelect) {
            int dp2pxInt = __Type2.dp2PxInt(this.getContext(), 16);
            myGrad.setColor(bgColor);
            myGrad.setCornerRadius(dp2pxInt);
            myGrad.setStroke(1, boderColor);//边框颜色
        }
        return myGrad;
    }

    /**
     * 设置不同状态时按钮的样式
     */
    public GradientDrawable getXQLableBackground_Drawable(int boderColor, int bgColor, TextView textView, int textColor) {
        textView.setTextColor(textColor);
        GradientDrawable myGrad = new GradientDrawable();
        int dp2pxInt = __Type2.dp2PxInt(this.getContext(), 2);
        myGrad.setColor(bgColor);
        myGrad.setCornerRadius(dp2pxInt);
        myGrad.setStroke(1, boderColor);
        return myGrad;
    }

    /**
     * Before the posted measurement runs, both heights are still 0, so calling this early
     * collapses the inner layout to 0.
     */
    public void showMore() {
        int changeInt;
        if (isShowMore) {
            mChildLayout.getLayoutParams().height = lableDefaultHeight;
            changeInt = R.drawable.lable_up_more_full;
        } else {
            mChildLayout.getLayoutParams().height = lableStartHeight;
            changeInt = R.drawable.lable_down_more_full;
        }
        moreView.setImageResource(changeInt);
        mChildLayout.setLayoutParams(mChildLayout.getLayoutParams());
        isShowMore = !isShowMore;
    }

    /**
     * The parameter isSelect shadows the field; the field gates all styling, and the parameter
     * picks the orange selected or white unselected look. datas is left to the callers.
     */
    private void toggleViewStatus(TextView v, boolean isSelect) {
        if (this.isSelect) {
            GradientDrawable gd;
            if (isSelect) {
                gd = getLableBackground_Drawable(Color.GRAY, Color.parseColor("#FF9A18"), v, Color.WHITE);
            } else {
                gd = getLableBackground_Drawable(Color.GRAY, Color.WHITE, v, this.isSelect ? getResources().getColor(R.color.Silver_sand) : Color.parseColor("#999999"));
            }
            v.setBackground(gd);
        }
    }

    /**
     * Only paints matching labels as selected; datas is not updated, and labels not listed are not
     * unselected.
     */
    public void toggleViewStatus(List<String> selected) {
        for (int i = 0, size = views.size(); i < size; i++) {
            TextView view = views.get(i);
            for (int j = 0, datasize = selected.size(); j < datasize; j++) {
                if (view.getText().toString().equals(selected.get(j))) {
                    toggleViewStatus(view, true);
                    break;
                }
            }
        }
    }

    /**
     * Text width plus horizontal padding; margins are added by callers.
     */
    private float getLableSumWidth(TextView textView) {
        float returnFloat;
        if (isUniform) returnFloat = viewUniformWidth;
        else {
            returnFloat = lablePaddingLeft + lablePaddingRight +
                    Layout.getDesiredWidth(textView.getText().toString(), 0,
                            textView.getText().toString().length(), textView.getPaint());
        }
        return returnFloat;
    }

    /**
     * dp to px, truncated toward zero.
     */
    public int getValue(int dip) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, r.getDisplayMetrics());
    }

    ////////////////////////////////以下属性为可配置属性////////////////////////////////////

    /**
     * 是否设为统一样式
     */
    public CLableView setUniform(boolean uniform) {
        isUniform = uniform;
        return this;
    }


    /**
     * Read when the add label is built, so set it before creat; a later value applies after the
     * next addNewLable.
     */
    public CLableView setCustomListener(View.OnClickListener listener){
        customListener = listener;return this;
    }

    /**
     * 返回选中项
     */
    public List<String> getDatas() {
        // Returns the live list, so caller changes alter the stored selection.
        return datas;
    }

    /**
     * Each entry is followed by a comma, so ["a","b"] gives "a,b," and an empty selection gives an
     * empty string.
     */
    public String getDataJson() {
        String json = "";
        for (String s : datas) {
            json += s + ",";
        }
        return json;
    }

    /**
     * 是否可选
     */
    public CLableView setSelect(boolean select) {
        isSelect = select;
        // Only hides the strip; setting true again does not show it.
        if (!isSelect) moreView.setVisibility(GONE);
        return this;
    }

    /**
     * Throws any Throwable unchanged through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
