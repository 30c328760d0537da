/*
 * A two-state button view styled from a ViewResourceBuilder, which holds one set of text, icon,
 * colors and stroke for the default state and a "_full" set for the other. setData stores the
 * builder, wires a ToggleClickListener that forwards clicks to the builder's Event, and paints the
 * default set. The clickStatus flag chooses which set is painted: setClickStatus stores the flag
 * and toggleStatu repaints the matching set through __Theme.setNorSupperText.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;

import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

public class CNImageButton extends SuperTextView {

    /**
     * Marks an unset resource or color; most int fields of ViewResourceBuilder start at this
     * value.
     */
    private static final int NORESOUCE = -1;

    /**
     * false picks the default style set, true picks the "_full" set.
     */
    private boolean clickStatus = false;

    /**
     * toggleStatu reads this field, so setData must run before setClickStatus or toggleStatu;
     * otherwise the style methods get a null builder.
     */
    private ViewResourceBuilder builder;

    public CNImageButton setData(ViewResourceBuilder builder) {
        this.builder = builder;
        // The listener keeps this same builder, so a later setEvent on it takes effect on the next
        // click.
        setOnClickListener(new ToggleClickListener(this,builder));

        return defaultStyle_(builder);
    }

    public boolean isClickStatus() {
        return clickStatus;
    }

    public CNImageButton setClickStatus(boolean clickStatus) {
        this.clickStatus = clickStatus;

        return toggleStatu();
    }

    /**
     * Leaves clickStatus unchanged and repaints the matching set: false gives defaultStyle_, true
     * gives defaultStyle_full. To flip the state, the flag must be set first, as setClickStatus
     * does.
     */
    public CNImageButton toggleStatu() {
        if (clickStatus == false) {
            clickStatus = false;
            return defaultStyle_(builder);
        } else {
            clickStatus = true;
            return defaultStyle_full(builder);
        }
    }

    public CNImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CNImageButton(Context context) {
        this(context, null);
    }

    public CNImageButton defaultStyle_(ViewResourceBuilder builder) {

        setText(builder.getContent_());

        // The fill color and the stroke color are passed in their own arguments.
        __Theme.setNorSupperText(this, builder.getTextColor_(), builder.getResourceId_(), null, builder.getFillColor_(), builder.getStrokeColor_(), builder.getStrokeWidth(), builder.getCorner());

        return this;
    }

    /**
     * Stroke width and corner are shared with the default state, and the icon goes through the
     * fallback in getResourceId_full.
     */
    public CNImageButton defaultStyle_full(ViewResourceBuilder builder) {

        setText(builder.getContent_full());

        __Theme.setNorSupperText(this, builder.getTextColor_full(), builder.getResourceId_full(), null, builder.getFillColor_full(), builder.getStrokeColor_full(), builder.getStrokeWidth(), builder.getCorner());

        return this;
    }

    /**
     * Click callback kept by the builder and called by ToggleClickListener.
     */
    public interface Event {
        void onClick();
    }

    /**
     * When the event implements this, ToggleClickListener repaints for the current clickStatus
     * after onClick returns, so the event itself must change the flag.
     */
    public interface EventToggler extends Event {
    }

    /**
     * Each chained setter returns the builder. Values are read at paint time, so changes show on
     * the next setData, setClickStatus or toggleStatu.
     */
    public static class ViewResourceBuilder {

        private String content_ = "测试";
        private String content_full = "full测试";

        private int resourceId_ = NORESOUCE;
        private int resourceId_full = NORESOUCE;

        private int textColor_ = NORESOUCE;
        private int textColor_full = NORESOUCE;

        private int fillColor_ = NORESOUCE;
        private int fillColor_full = NORESOUCE;
        private int strokeColor_ = NORESOUCE;
        private int strokeColor_full = NORESOUCE;
        private int strokeWidth = 0;
        private int corner = 0;

        private int drawablestatusmode = 0;

        private Event event = null;

        public Event getEvent() {
            return event;
        }

        public ViewResourceBuilder setEvent(Event event) {
            this.event = event;
            return this;
        }

        public int getDrawablestatusmode() {
            return drawablestatusmode;
        }

        public ViewResourceBuilder setDrawablestatusmode(int drawablestatusmode) {
            this.drawablestatusmode = drawablestatusmode;
            return this;
        }

        public ViewResourceBuilder setResourceId_(int resourceId_) {
            this.resourceId_ = resourceId_;
            return this;
        }

        public ViewResourceBuilder setResourceId_full(int resourceId_full) {
            this.resourceId_full = resourceId_full;
            return this;
        }

        public ViewResourceBuilder setFillColor_(int fillColor_) {
            this.fillColor_ = fillColor_;
            return this;
        }

        public ViewResourceBuilder setFillColor_full(int fillColor_full) {
            this.fillColor_full = fillColor_full;
            return this;
        }

        public ViewResourceBuilder setStrokeColor_(int strokeColor_) {
            this.strokeColor_ = strokeColor_;
            return this;
        }

        public ViewResourceBuilder setStrokeColor_full(int strokeColor_full) {
            this.strokeColor_full = strokeColor_full;
            return this;
        }

        public ViewResourceBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public ViewResourceBuilder setCorner(int corner) {
            this.corner = corner;
            return this;
        }

        // Falls back to the default resource when no "full" resource is set
        public int getResourceId_full() {
            // The fallback applies only when the full id is 0; an unset one still holds NORESOUCE
            // (-1) and is returned as is. For example, resourceId_ 5 with resourceId_full 0 gives
            // 5.
            return resourceId_full == 0 ? resourceId_ : resourceId_full;
        }

        public int getResourceId_() {
            return resourceId_;
        }

        public int getTextColor_() {
            return textColor_;
        }

        public int getFillColor_() {
            return fillColor_;
        }

        public int getFillColor_full() {
            return fillColor_full;
        }

        public int getStrokeColor_full() {
            return strokeColor_full;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }

        public int getCorner() {
            return corner;
        }

        public String getContent_() {
            return content_;
        }

        public ViewResourceBuilder setContent_(String content_) {
            this.content_ = content_;
            return this;
        }

        public String getContent_full() {
            return content_full;
        }

        public ViewResourceBuilder setContent_full(String content_full) {
            this.content_full = content_full;
            return this;
        }

        public ViewResourceBuilder setTextColor_(int textColor_) {
            this.textColor_ = textColor_;
            return this;
        }

        public int getTextColor_full() {
            return textColor_full;
        }

        public ViewResourceBuilder setTextColor_full(int textColor_full) {
            this.textColor_full = textColor_full;
            return this;
        }

        public int getStrokeColor_() {
            return strokeColor_;
        }

    }

    /**
     * The default state shows tribe_heart_full with a Yellow_orange stroke and text, and the full
     * state shows tribe_heart_ on a Yellow_orange fill. Both labels are the same, so only the
     * colors and icon change. FollowEvent is not an EventToggler, so the repaint comes from its
     * own setClickStatus call.
     */
    public static ViewResourceBuilder getFollowBuilder(CNImageButton cnImagebutton, ServiceI_Tribe serviceTribe, Model_Tribe modelTribe) {

        ViewResourceBuilder builder = new ViewResourceBuilder();

        builder.setStrokeColor_(__Theme.getColor(R.color.Yellow_orange)).setStrokeColor_full(0);
        builder.setResourceId_(R.drawable.tribe_heart_full).setResourceId_full(R.drawable.tribe_heart_);
        builder.setTextColor_(__Theme.getColor(R.color.Yellow_orange)).setTextColor_full(-1);
        builder.setFillColor_(-1).setFillColor_full(__Theme.getColor(R.color.Yellow_orange));
        builder.setCorner(3).setStrokeWidth(1).setContent_("关注").setContent_full("关注").setEvent(new FollowEvent(serviceTribe, modelTribe, cnImagebutton));

        return builder;
    }
}
