/*
 * Builds a FrameLayout whose content comes from a params object: the params constructor or
 * setParam stores them and runs createAndBind. That inflates the layout named by bindLayoutId, or
 * an empty View when it returns -1, inserts it as child 0, then calls the applyView and refreshUI
 * hooks that subclasses override. The findView, setText, setOnClickListener and setImageResource
 * helpers look up ids inside that inflated root, and the last three do nothing when the id is
 * absent. Network images are loaded through Glide by setHttpImg, and Builder pairs the params type
 * with a create factory.
 */
package com.eltavel.Widget.baseview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.eltavel.R;

/**
 * 类描述 : AbsBaseView 基础视图
 */
public class AbsBaseView<P extends AbsBaseView.Builder.BaseViewPresenter> extends FrameLayout implements IBaseView {

    /**
     * Root of the most recent inflation; it is unset until setParam runs, so every findView(id)
     * call needs setParam first.
     */
    private View view;
    private P params;

    public AbsBaseView(@NonNull Context context, P params) {
        super(context);
        setParam(params);
    }

    /**
     * Does not call setParam, so no layout is inflated and view stays unset until setParam is
     * called later.
     */
    public AbsBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected String getRString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    protected int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a wrong type only fails with
     * ClassCastException at the call site.
     */
    protected <T extends View> T findView(@IdRes int id) {
        return (T) view.findViewById(id);
    }

    protected <T extends View> T findView(View v, @IdRes int id) {
        return (T) v.findViewById(id);
    }

    /**
     * Returns the TextView that was updated, or null when the id is not in the root.
     */
    protected <T extends View> T setText(@IdRes int id, CharSequence charSequence) {
        TextView textView = ((TextView) findView(id));
        if (textView != null) {
            textView.setText(charSequence);
        }
        return (T) textView;
    }

    protected <T extends View> T setOnClickListener(@IdRes int id, OnClickListener onClickListener) {
        View view = findView(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return (T) view;
    }

    protected <T extends View> T setImageResource(@IdRes int id, @DrawableRes int res) {
        ImageView imageView = ((ImageView) findView(id));
        if (imageView != null) {
            imageView.setImageResource(res);
        }
        return (T) imageView;
    }

    /**
     * 设置网络图片
     */
    public ImageView setHttpDefaultImg(@IdRes int id, String url) {
        // No size override, no transform, Glide's default cache, and scaleType -1 so no explicit
        // crop or fit is applied.
        return setHttpImg(id, url, null, R.drawable.zwt, null, null, -1);
    }

    public ImageView setHttpDefaultImg(@IdRes int id, String url, @Size(value = 2) int[] size) {
        return setHttpImg(id, url, size, R.drawable.zwt, null, null, -1);
    }

    public ImageView setHttpDefaultHeadImg(@IdRes int id, String url) {
        // Circular crop with the person placeholder, for avatar images.
        return setHttpImg(id, url, null, R.drawable.default_person, new CircleTransform(view.getContext()), null, -1);
    }

    /**
     * 设置网络图片
     *
     * @param diskCacheStrategy 设置缓存类型{@link DiskCacheStrategy}
     * @param placeholderResId  占位图
     * @param size              尺寸
     * @param transformation    Bitmap转换图片
     * @param scaleType         缩放方式 : 0 centerCrop, 1 fitCenter
     */
    public ImageView setHttpImg(@IdRes int id, String url, @Size(value = 2) int[] size, @DrawableRes int placeholderResId, BitmapTransformation transformation, DiskCacheStrategy diskCacheStrategy, int scaleType) {
        // Used without a null check, so the id must exist in the inflated root.
        ImageView imageView = findView(id);
        DrawableRequestBuilder load = Glide.with(imageView.getContext()).load(url);
        if (size != null) {
            load.override(size[0], size[1]);
        }
        // -1 means "no placeholder given" and falls back to the same default image the simple
        // overloads pass.
        if (placeholderResId != -1) {
            load.placeholder(placeholderResId);
        } else {
            load.placeholder(R.drawable.zwt);
        }
        if (diskCacheStrategy != null) {
            load.diskCacheStrategy(diskCacheStrategy);
        }
        if (transformation != null) {
            load.transform(transformation);
        }
        // 0 gives centerCrop and 1 gives fitCenter; any other value, such as -1, leaves Glide's
        // default scaling.
        switch (scaleType) {
            case 0:
                load.centerCrop();
                break;
            case 1:
                load.fitCenter();
                break;
            default:
                break;
        }
        load.into(imageView);
        return imageView;
    }

    /**
     * 获取布局资源id
     */
    public int bindLayoutId() {
        // Default -1 means "no layout"; subclasses override this to return their layout resource.
        return -1;
    }

    /**
     * 加载视图
     */
    @Override
    public View bindLayoutView() {
        // An empty View keeps createAndBind working, since it always needs a child to add.
        if (bindLayoutId() == -1) {
            return new View(getContext());
        }
        // attachToRoot is false: this view only supplies layout params, and createAndBind adds the
        // result itself.
        return LayoutInflater.from(getContext()).inflate(bindLayoutId(), this, false);
    }

    /**
     * 加载创建控件
     */
    private void createAndBind() {
        try {
            // Order matters: view is assigned before applyView and refreshUI, because both may
            // call findView. Any exception stops the remaining steps and is passed on to the caller.
            view = bindLayoutView();
            addView(view, 0);
            applyView();
            refreshUI();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 添加操作等
     */
    @Override
    public void applyView() {
    }

    public P getParam() {
        return params;
    }

    /**
     * Each call stores the params and runs createAndBind again, so a fresh root is inserted at
     * index 0. It returns this for chaining.
     */
    protected AbsBaseView setParam(P params) {
        this.params = params;
        createAndBind();
        return this;
    }

    /**
     * Hook run after applyView, once per setParam; the default does nothing.
     */
    public void refreshUI() {
    }

    /**
     * Factory that builds a concrete view from a Context.
     */
    public static abstract class Builder {

        /**
         * Base type for the params P that the view reads through getParam.
         */
        public static class BaseViewPresenter {

        }

        public abstract AbsBaseView create(Context context);

    }
}
