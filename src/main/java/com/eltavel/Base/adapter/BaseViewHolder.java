/*
 * A plain view holder, not tied to RecyclerView, that caches the children of a row view by id and
 * fills them with text, colors and images loaded by Glide. setHttpImg is the general loader. It
 * builds a bitmap request from its options and clears any earlier load made for the same view id.
 * It then loads into a new target that sets the bitmap, optionally adjusts its alpha through
 * __Theme, and shows the placeholder when the load is cleared. The setHttpDefault helpers call it
 * with preset options.
 */
package com.eltavel.Base.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

public class BaseViewHolder {

    private SparseArray<View> views;
    private View convertView;
    /**
     * Holds the last Glide target started for each view id, so a new load on a reused holder can
     * clear the old one first.
     */
    private SparseArray<SimpleTarget<Bitmap>> targets = new SparseArray<>();

    public BaseViewHolder(View view) {
        this.views = new SparseArray<>();
        this.convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView setHttpImage(int viewId, String url) {
        ImageView view = getView(viewId);
        setHttpImage(view, url, R.drawable.xcplogo);
        return view;
    }

    public ImageView setHttpImage(ImageView viewId, String url) {
        return setHttpImage(viewId, url, R.drawable.xcplogo);
    }

    public ImageView setHttpImage(ImageView viewId, String url, int xcplogo) {
        // The shorter overloads end here and reach the five-argument form with a size of 300 by
        // 300.
        return setHttpImage(viewId, url, xcplogo, 300, 300);
    }

    public ImageView setHttpImage(ImageView viewId, String url, int xcplogo, int w, int h) {
        // Always shows the zwt drawable while loading, and fits the image inside w by h.
        Glide.with(viewId.getContext()).load(url).fitCenter().override(w, h).placeholder(R.drawable.zwt).into(viewId);
        return viewId;
    }

    public ImageView setHttpHeadImage(ImageView viewId, String url) {
        int radius = __Type2.dp2PxInt(__App.getAppContext(), 50);
        // Both sides of the avatar are 50 dp in pixels. The request uses DiskCacheStrategy.ALL and
        // is made round by CircleTransform.
        Glide.with(viewId.getContext()).load(url).override(radius, radius).centerCrop().placeholder(R.drawable.default_person).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(viewId.getContext())).into(viewId);
        return viewId;
    }

    public <T extends TextView> T setText(int viewId, String msg) {
        TextView view = getView(viewId);
        view.setText(msg);
        return (T) view;
    }

    public View setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return view;
    }

    public ImageView setHttpDefaultImg(int viewId, String url) {
        // The default-image helpers pass sizeType -1, so neither centerCrop nor fitCenter is
        // applied, and they switch the alpha step on. The head-image helper switches it off.
        return setHttpImg(viewId, url, null, R.drawable.zwt, null, null, -1, true);
    }

    public ImageView setHttpDefaultImg(int viewId, String url, int[] sizes) {
        return setHttpImg(viewId, url, sizes, R.drawable.zwt, null, null, -1, true);
    }

    public ImageView setHttpDefaultHeadImg(int viewId, String url) {
        return setHttpImg(viewId, url, null, R.drawable.default_person, new CircleTransform(getConvertView().getContext()), null, -1, false);
    }

    /**
     * When size is given it must hold the width, then the height. A placeholder of -1 falls back
     * to zwt. A null transformation or cache strategy leaves Glide's own setting in place.
     */
    public ImageView setHttpImg(int viewId, String url, int[] size, int placeholder, BitmapTransformation trans, DiskCacheStrategy cacheStrategy, int sizeType, boolean isOpenAplha) {
        final ImageView view = getView(viewId);
        BitmapTypeRequest<String> request = Glide.with(view.getContext()).load(url).asBitmap();
        if (size != null) {
            request.override(size[0], size[1]);
        }
        if (placeholder != -1) {
            request.placeholder(placeholder);
        } else {
            request.placeholder(R.drawable.zwt);
        }
        if (cacheStrategy != null) {
            request.diskCacheStrategy(cacheStrategy);
        }
        if (trans != null) {

            request.transform(trans);
        }
        // sizeType 0 center-crops and 1 fits inside the size. Any other value, such as -1, applies
        // neither.
        if (sizeType != 0) {
            if (sizeType == 1) {
                request.fitCenter();
            }
        } else {
            request.centerCrop();
        }
        SimpleTarget<Bitmap> previous = targets.get(viewId);
        // Clearing the previous target cancels its pending load before the new request starts for
        // the same view.
        if (previous != null) {
            Glide.clear(previous);
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                view.setImageBitmap(bitmap);
                // isOpenAplha is captured from the call, so only loads that ask for it pass the
                // image through __Theme.setImageViewAlpha.
                if (isOpenAplha)
                    __Theme.setImageViewAlpha(view);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        };
        targets.put(viewId, target);
        request.into(target);
        return view;
    }

}
