/*
 * Shows a horizontal bar of removable condition chips over a dimmed background, with a reset area
 * on the right. Each chip is keyed by a numeric tag, and chips tagged 1, 2 and 3 are read back as
 * brand, serial and modelName. addItem replaces any chip with the same tag, appends the new chip
 * and reports the current selection to the IEvent listener. DeleteClickListener and
 * ResetClickListener edit mItemViews and ItemViewGroup directly and call back through event. The
 * overridden setVisibility keeps the bar hidden while isReset is set or no chip exists, so an
 * empty bar cannot be shown.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 推荐车页面选择的品牌系列车型条件展示View
 */
public class CRecommendCarConditionView extends RelativeLayout {

    /**
     * Set by a reset and cleared by the next successful addItem; while true, setVisibility forces
     * GONE.
     */
    private boolean isReset = false;
    /**
     * Optional callback; every call site checks it for null, so with no listener set,
     * notifications are simply skipped.
     */
    IEvent event;
    /**
     * Holds the chip views and is read by DeleteClickListener, so its children must stay in step
     * with mItemViews.
     */
    LinearLayout ItemViewGroup;
    private TextView refreshView;
    private Drawable drawable;

    /**
     * Chips in insertion order, mirroring ItemViewGroup's children; its size drives hasCondition
     * and visibility.
     */
    List<CConditionItemView> mItemViews = new ArrayList<>();

    public CRecommendCarConditionView(Context context) {
        this(context, null);
    }

    public CRecommendCarConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    /**
     * 初始化控件
     */
    private void initData() {
        // Gives the bar a click listener so taps on it are consumed here and do not fall through
        // to views underneath; the listener's body does nothing.
        setOnClickListener(new EmptyClickListener(this));
        mItemViews.clear();
        this.setBackgroundColor(Color.TRANSPARENT);
        // Full-size dim layer added first, so it is drawn beneath the reset area and the chip row.
        View bgView = new View(getContext());
        bgView.setBackgroundColor(getResources().getColor(R.color.Dim_gray));
        bgView.setAlpha(0.8f);
        addView(bgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout refershLayout = new RelativeLayout(getContext());
        // The generated id lets the chip row be placed LEFT_OF this layout.
        refershLayout.setId(View.generateViewId());
        refreshView = new TextView(getContext());
        refreshView.setId(View.generateViewId());
        refreshView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        refreshView.setText("重置");

        // The theme-aware getDrawable overload exists only from API 21; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 21)
            drawable = getContext().getResources().getDrawable(R.drawable.reset, getContext().getTheme());
        else
            drawable = getContext().getResources().getDrawable(R.drawable.reset);
        // setCompoundDrawables draws nothing without bounds, so the icon is fixed at a 10dp
        // square.
        drawable.setBounds(0, 0, __Type2.dp2PxInt(__App.getAppContext(), 10), __Type2.dp2PxInt(__App.getAppContext(), 10));
        refreshView.setPadding(__Type2.dp2PxInt(__App.getAppContext(), 10), 0, __Type2.dp2PxInt(__App.getAppContext(), 10), 0);
        refreshView.setCompoundDrawables(drawable, null, null, null);//只放左边
        refreshView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tlName = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tlName.setMargins(
                __Type2.dp2PxInt(__App.getAppContext(), 5),
                __Type2.dp2PxInt(__App.getAppContext(), 5),
                __Type2.dp2PxInt(__App.getAppContext(), 5),
                __Type2.dp2PxInt(__App.getAppContext(), 5)
        );
        tlName.addRule(RelativeLayout.CENTER_IN_PARENT);
        refershLayout.addView(refreshView, tlName);
        RelativeLayout.LayoutParams tl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The whole right-hand layout, not just the text, triggers the reset.
        refershLayout.setOnClickListener(new ResetClickListener(this));
        addView(refershLayout, tl);


        ItemViewGroup = new LinearLayout(getContext());
        ItemViewGroup.setOrientation(LinearLayout.HORIZONTAL);
        ItemViewGroup.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The chip row fills whatever width the reset area leaves on its left.
        lp.addRule(RelativeLayout.LEFT_OF, refershLayout.getId());
        addView(ItemViewGroup, lp);
        // mItemViews is empty at this point, so only the reset text is themed.
        refreshUI();
        // Hidden from the start; the override would force GONE anyway while no chip exists.
        this.setVisibility(View.GONE);
    }

    /**
     * Removes every chip, sets isReset and reports onRestoreTag(4) before hiding; doConditionEvent
     * is not called, so no onSuccess with empty values is sent.
     */
    public void onResetListener() {
        isReset = true;
        for (View view : mItemViews) {
            ItemViewGroup.removeView(view);
        }
        mItemViews.clear();
        if (event != null)
            event.onRestoreTag(4);
        this.setVisibility(View.GONE);
    }

    public void addItem(int tag, String itemName) {
        addItem(tag, itemName, new DeleteClickListener(this));
    }

    /**
     * Blank names are ignored. A chip with an existing tag replaces the old one, so each tag has
     * at most one chip; e.g. addItem(2, "A") then addItem(2, "B") leaves a single chip "B", now at
     * the end of the row.
     */
    public void addItem(int tag, String itemName, OnClickListener onClickListener) {
        if (__Check.notBlank(itemName)) {
            String tagStr = String.valueOf(tag);
            // Iterator.remove lets the list shrink during the scan without a
            // ConcurrentModificationException.
            Iterator<CConditionItemView> ittr = mItemViews.iterator();
            while (ittr.hasNext()) {
                View view = ittr.next();
                // Tags are stored as Strings, so the int tag is compared in its String form.
                if (view.getTag().toString().equals(tagStr)) {
                    ItemViewGroup.removeView(view);
                    ittr.remove();
                }
            }
            CConditionItemView itemView = new CConditionItemView(getContext());
            itemView.setTag(tagStr);
            itemView.setItemContent(itemName);
            // A null listener leaves the delete icon with no click handler.
            itemView.setDelOnClickListener(onClickListener);
            LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lpItem.setMargins(
                    __Type2.dp2PxInt(__App.getAppContext(), 10),
                    0,
                    0,
                    0);
            ItemViewGroup.addView(itemView, lpItem);
            mItemViews.add(itemView);
            // Always true after the add; isReset is cleared before setVisibility so the override
            // lets VISIBLE through.
            if (mItemViews.size() > 0) {
                isReset = false;
                doConditionEvent();
                setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Fills brand, serial and modelName from chips tagged "1", "2" and "3"; absent tags stay empty
     * and other tags are ignored. E.g. chips 1 = "X" and 3 = "Y" give onSuccess("X", "", "Y").
     */
    public void doConditionEvent() {
        String brand = "", serial = "", modelName = "";
        for (CConditionItemView view : mItemViews) {
            String flag = view.getTag().toString();
            if ("1".equals(flag)) {
                brand = view.getTxtContent();
            } else if ("2".equals(flag)) {
                serial = view.getTxtContent();
            } else if ("3".equals(flag)) {
                modelName = view.getTxtContent();
            }
        }
        if (event != null) {
            event.onSuccess(brand, serial, modelName);
        }
    }

    /**
     * onRestoreTag receives the tag of a removed chip, or 4 after a reset or when the last chip is
     * deleted; onSuccess receives the current selection.
     */
    public interface IEvent {
        void onRestoreTag(int tag);

        void onSuccess(String brand, String serial, String modelName);
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public IEvent getEvent() {
        return event;
    }

    /**
     * Re-applies theme attributes to the reset text and to each current chip.
     */
    public void refreshUI() {
        __Theme.setTextColor(R.attr.skin_font_white, refreshView);
        __Theme.setNorViewAlpha(refreshView);
        __Theme.setBackgroundColor(R.attr.skin_blue, refreshView);

        for (CConditionItemView view : mItemViews) {
            view.refreshUI();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE is ever honoured, and only when not reset and at least one chip exists;
        // every other request, INVISIBLE included, becomes GONE.
        if (isReset || mItemViews.size() <= 0) {
            super.setVisibility(View.GONE);
        } else {
            if (VISIBLE == visibility) {
                super.setVisibility(View.VISIBLE);
            } else {
                super.setVisibility(View.GONE);
            }
        }
    }

    public boolean hasCondition() {
        if (mItemViews.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * 动态添加条件控件
     */
    private class CConditionItemView extends LinearLayout {
        /**
         * Each chip is white 10sp text followed by a delete icon; the icon's parent is the chip
         * itself, which DeleteClickListener relies on to find what to remove.
         */
        private int itemTxtColor = Color.WHITE;
        private int itemImgResouce = R.drawable.del;

        private TextView mTextView;
        private ImageView mImageView;

        /**
         * Last measured spec sizes, width then height; only the height is used, to size the icon.
         */
        private int[] MeasureSpecWH = new int[2];

        public CConditionItemView(Context context) {
            super(context);
            mTextView = new TextView(getContext());
            mImageView = new ImageView(getContext());
            initItemData();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Makes the icon a square as tall as the chip, padded by a fifth of that height. E.g.
            // a 50px height gives a 50x50 icon with dp5 = 10: 5px left, 10px top and bottom.
            // getLayoutParams is non-null because the icon was added to this layout.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            MeasureSpecWH[0] = MeasureSpec.getSize(widthMeasureSpec);
            MeasureSpecWH[1] = MeasureSpec.getSize(heightMeasureSpec);
            int dp5 = MeasureSpecWH[1] / 5;
            mImageView.setPadding(dp5 / 2, dp5, 0, dp5);
            ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
            lp.width = MeasureSpecWH[1];
            lp.height = MeasureSpecWH[1];
        }

        /**
         * 初始化个控件
         */
        private void initItemData() {
            setGravity(Gravity.CENTER_VERTICAL);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            mTextView.setTextColor(itemTxtColor);
            mTextView.setGravity(Gravity.CENTER);
            mImageView.setImageResource(itemImgResouce);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // Added without explicit params, so it starts with the LinearLayout defaults until
            // onMeasure resizes it.
            addView(mImageView);
            this.refreshUI();
        }

        public CConditionItemView setItemContent(String content) {
            mTextView.setText(content);
            return this;
        }

        public void setDelOnClickListener(OnClickListener lis) {
            if (lis != null) {
                mImageView.setOnClickListener(lis);
            }
        }

        /**
         * Read by doConditionEvent to build the reported selection.
         */
        public String getTxtContent() {
            return mTextView.getText().toString();
        }

        public void refreshUI() {
            __Theme.setNorViewAlpha(mImageView);
        }
    }
}
