package com.eltavel.MVP.playvideo_view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Small chained helper of the player: id() picks a view (in the activity or in the given root),
 * the other calls act on it. A missing view is skipped.
 */
class LayoutQuery {
    private final Activity activity;
    private final View rootView;
    private View view;

    LayoutQuery(Activity activity) {
        this(activity, null);
    }

    LayoutQuery(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    LayoutQuery id(int id) {
        view = rootView != null ? rootView.findViewById(id) : activity.findViewById(id);
        return this;
    }

    LayoutQuery text(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    LayoutQuery image(int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    LayoutQuery visible() {
        return visibility(View.VISIBLE);
    }

    LayoutQuery gone() {
        return visibility(View.GONE);
    }

    LayoutQuery invisible() {
        return visibility(View.INVISIBLE);
    }

    LayoutQuery clicked(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /** Sets the height; dip true means the value is in dp, else in pixels. */
    LayoutQuery height(int height, boolean dip) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (height > 0 && dip) {
                height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
            }
            lp.height = height;
            view.setLayoutParams(lp);
        }
        return this;
    }

    private LayoutQuery visibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }
}
