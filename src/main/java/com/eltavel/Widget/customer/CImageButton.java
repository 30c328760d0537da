/*
 * A compound toggle button: an optional icon on the left, a text label, and a rounded, stroked
 * background that switches between two looks. The chained setters only store settings. creat must
 * then be called to build the children, fill in defaults, make both backgrounds and install the
 * click listener. doClick swaps the look and flips isClick, onFoll sends a follow request or opens
 * login, and initFollowStyle applies the follow preset.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

/**
 * 栗子 自定义 控件，设置关注，点赞 组件扩展，
 * 设置图标，和样式 颜色，
 */

public class CImageButton extends RelativeLayout {

    private Drawable SelectLableDrawable_;//默认状态
    private Drawable SelectLableDrawable_full;//结束状态

    /**
     * Color and drawable fields hold resource ids, and 0 means the built-in default is used.
     */
    private int contentColor = 0;//内容颜色
    private int resourceId_full = 0;//点击状态Drawable
    private int resourceId = 0;//默认Drawable
    private String content = "测试";//内容
    private ImageView mImageView;//图标
    private TextView mTextView;//文字
    /**
     * Generated id for the icon, so the label can be laid out RIGHT_OF it.
     */
    private int imaId = 0;
    private boolean isClick = false;//默认状态是否点击
    private View.OnClickListener mButtonClickListener;
    private boolean isHasImg = true;//是否显示图标

    private int fillColor_ = 0;//默认填充色
    private int fillColor_full = 0;//完成填充色

    private int strokeColor_ = 0;//默认勾边色
    private int strokeColor_full = 0;//完成勾边色
    /**
     * -1 marks an unset value; creat replaces it with 1 for the width and 4 for the radius.
     */
    private int strokeWidth = -1;//勾边宽度
    private int roundRadius = -1;//圆角弧度

    public CImageButton(Context context) {
        this(context, null);
    }

    public CImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imaId = View.generateViewId();
        // Padding is given in dp through getValue: 3 left, 2 top, 10 right and 0 bottom.
        setPadding(getValue(3), getValue(2), getValue(10), getValue(0));
    }

    /**
     * 默认调用
     */
    public void creat() {
        // Children are created only while they are null, so calling creat again updates the text,
        // backgrounds and listener without adding views.
        if (isHasImg) {
            if (mImageView == null) {
                mImageView = new ImageView(getContext());
                mImageView.setPadding(getValue(4), getValue(4), getValue(8), getValue(4));
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LayoutParams params = new LayoutParams(getValue(25), getValue(25));
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                this.addView(mImageView, params);
            }
        }
        if (mImageView != null) {
            mImageView.setId(imaId);
        }
        if (mTextView == null) {
            mTextView = new TextView(getContext());
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            if (isHasImg) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, getValue(25));
                params.addRule(RelativeLayout.RIGHT_OF, imaId);
                this.addView(mTextView, params);
            } else {
                addView(mTextView);
            }
        }
        mTextView.setText(content);
        //默认值
        strokeWidth = strokeWidth == -1 ? 1 : strokeWidth;
        roundRadius = roundRadius == -1 ? 4 : roundRadius;
        initSelectBG();
        defaultDrawable();

        // A custom listener replaces the default one, so doClick then runs only if that listener
        // calls it.
        setOnClickListener(mButtonClickListener == null ? new CImageButton$1(this) : mButtonClickListener);
    }

    private void initSelectBG() {
        int color = 0;
        // Colors that are set are resource ids passed through __Theme.getColor; unset ones fall
        // back to a white fill and a Yellow_orange stroke.
        int filledColor = fillColor_ == 0 ? Color.WHITE : __Theme.getColor(fillColor_);
        int strokeColor = strokeColor_ == 0 ? __Theme.getColor(R.color.Yellow_orange) : __Theme.getColor(strokeColor_);
        this.SelectLableDrawable_ = __Resource.getSelectLableDrawable_(filledColor,
                strokeColor, strokeWidth,
                roundRadius);

        filledColor = fillColor_full == 0 ? __Theme.getColor(R.color.Yellow_orange) : __Theme.getColor(fillColor_full);
        // With no finished stroke color, the raw value 0 is used, which is fully transparent in
        // ARGB.
        strokeColor = strokeColor_full == 0 ? color : __Theme.getColor(strokeColor_full);
        this.SelectLableDrawable_full = __Resource.getSelectLableDrawable_(filledColor,
                strokeColor, strokeWidth,
                roundRadius);
    }

    /**
     * 点击状态
     */
    public CImageButton setClick(boolean click) {
        isClick = click;
        return this;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * 处理选择
     */
    public CImageButton doClick() {
        // The look is chosen from the state before the flip: when isClick is true the finished
        // look shows and isClick becomes false, and the reverse holds when it is false.
        if (isClick)
            defaultDrawable_full();
        else
            defaultDrawable();
        setClick(!isClick());
        return this;
    }

    /**
     * Needs creat to have run first, because it uses mTextView without a null check.
     */
    public void defaultDrawable() {
        if (mImageView != null) {
            mImageView.setImageResource(resourceId == 0 ? R.drawable.tribe_heart_full : resourceId);
        }
        mTextView.setTextColor(__Theme.getColor(contentColor == 0 ? R.color.Yellow_orange : contentColor));
        setBackground(SelectLableDrawable_);
    }

    public void defaultDrawable_full() {
        if (mImageView != null) mImageView.setImageResource(resourceId_full == 0 ? R.drawable.tribe_heart_ :
                resourceId_full);
        mTextView.setTextColor(Color.WHITE);
        setBackground(SelectLableDrawable_full);
    }

    public int getValue(int pxValue) {
        // Converts a dp count to pixels; at density 3, 25 becomes 75.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, getResources().getDisplayMetrics());
    }

    public void onFoll(final ServiceI_Tribe mServiceI_tribe, final Model_Tribe onClick, final IRetrofitHttp.SimpleIRetrofitHttp
            simpleIRetrofitHttp) {
        // The action sent is 0 when isClick is true and 1 otherwise; a user who is not logged in
        // is sent to LoginActivity instead.
        if (ServiceI_User.Service_User.isLogin()) {
            //请求关注
            mServiceI_tribe.onTribeFollow(String.valueOf(onClick.getId()),
                    isClick() ? 0 : 1, onClick.getName(), simpleIRetrofitHttp);
        } else getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    public CImageButton setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 设置图标 默认大图，会根据宽高，才适配居中
     */
    public CImageButton setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * 设置默认颜色，选中为白色
     */
    public CImageButton setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /**
     * 自定义点击事件
     */
    public CImageButton setButtonClickListener(OnClickListener buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
        return this;
    }

    public CImageButton setResourceId_full(int resourceId_full) {
        this.resourceId_full = resourceId_full;
        return this;
    }

    public CImageButton setFillColor_(int fillColor_) {
        this.fillColor_ = fillColor_;
        return this;
    }

    public CImageButton setFillColor_full(int fillColor_full) {
        this.fillColor_full = fillColor_full;
        return this;
    }

    public CImageButton setStrokeColor_(int strokeColor_) {
        this.strokeColor_ = strokeColor_;
        return this;
    }

    public CImageButton setStrokeColor_full(int strokeColor_full) {
        this.strokeColor_full = strokeColor_full;
        return this;
    }

    public CImageButton setHasImg(boolean isImg) {
        this.isHasImg = isImg;
        return this;
    }

    /**
     * 设置边框宽度
     *
     * @param strokeWidth 默认1
     */
    public CImageButton setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Configures the given button, not this one, with the follow preset. It seeds isClick from
     * result.getFollowed() and calls creat, which starts from the default look whatever that state
     * is.
     */
    public CImageButton initFollowStyle(CImageButton cImageButton, Model_Tribe result) {
        cImageButton.setContent("关注").setStrokeWidth(1)
                .setFillColor_(R.color.white).setFillColor_full(R.color.Yellow_orange).
                        setStrokeColor_full(R.color.Transparent).setStrokeColor_(R.color.Yellow_orange)
                .setResourceId(R.drawable.tribe_heart_full).setResourceId_full(R.drawable.tribe_heart_)
                .setContentColor(R.color.Yellow_orange)
                .setClick(result.getFollowed()).creat();
        return cImageButton;
    }
}
