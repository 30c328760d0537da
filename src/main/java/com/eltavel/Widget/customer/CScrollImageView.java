/*
 * A horizontally scrolling strip of image items, followed by a fixed-width add button. The scroll
 * view holds one horizontal LinearLayout: its weighted first child collects CImageViewItem views,
 * and functionView sits after it. Each addItemView variant passes its file or string through the
 * main-thread scheduler, then creates an item, appends it to both mChildLinearLayout and
 * mViewItems, and wires its delete action to remove it from both and notify the DelListener. Taps
 * on the add button reach addListener through ScrollAddClickListener, and getUploaderHttpPath
 * joins the items' uploaded paths.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CScrollImageView extends HorizontalScrollView{
    /**
     * Package-visible so that ScrollAddClickListener can read it on each tap; while it is null,
     * the add button does nothing.
     */
    addListener addListener;

    public interface addListener{
        void onAdd();
    }

    public interface onUploadListener{
        void onUpload();
    }

    public interface DelListener{
        void onEnd();
    }
    private DelListener mDelListener;
    private LinearLayout mLinearLayout;
    private LinearLayout mChildLinearLayout;
    private ImageView functionView;
    /**
     * Holds the children of mChildLinearLayout in the same order; every add, delete and clear path
     * updates both, so getViewItems and getUploaderHttpPath match what is on screen.
     */
    private List<CImageViewItem> mViewItems;
    private int spacing;
    private int width;
    private int height;

    public CScrollImageView(Context context) {
        this(context, null);
    }

    public CScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //hide scrollbar
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);

        mLinearLayout = new LinearLayout(getContext());
        mChildLinearLayout = new LinearLayout(getContext());
        functionView = new ImageView(getContext());
        mViewItems = new ArrayList<>();
        // 10 dp converted to pixels; used as the right margin after every item.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // The dimension is read in pixels, turned into dp and back into pixels, so width and
        // height follow the qb_px_250 and qb_px_190 resources; width sizes each item and the add
        // button, and height sizes the row.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, __Display.px2dp(getContext(),getResources().getDimension(R.dimen.qb_px_250)), getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, __Display.px2dp(getContext(),getResources().getDimension(R.dimen.qb_px_190)), getResources().getDisplayMetrics());
        init();
    }

    private void init() {
        this.setBackgroundColor(__Theme.getColor(R.attr.skin_white));

        //设置方向为水平
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        //设置默认重力
        mLinearLayout.setGravity(Gravity.LEFT);

        //设置子布局的方向和重力
        mChildLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mChildLinearLayout.setGravity(Gravity.LEFT);

        functionView.setImageResource(R.drawable.ic_personal_add);
        functionView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        functionView.setOnClickListener(new ScrollAddClickListener(this));

        // Only the outer LinearLayout is added directly, because a HorizontalScrollView hosts a
        // single child.
        addView(mLinearLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));

        // Zero width with weight 1 lets the item row take the width left over after the add
        // button.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, height,1f);
        mLinearLayout.addView(mChildLinearLayout,linearLayoutParams);

        LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        addParams.setMargins(0, 0, 0, 0);
        mLinearLayout.addView(functionView, addParams);
    }
    public CScrollImageView hideAddButton(boolean hide){
        // GONE rather than INVISIBLE, so the hidden button takes no width in the row.
        functionView.setVisibility(hide?GONE:VISIBLE);
        return this;
    }
    /**
     * Each string is taken as a file path and shown through the File overload, with no upload
     * listener.
     */
    public void addItemView(List<String> sourceList){
        for (int i=0,a=sourceList.size();i<a;i++){
            File file = new File(sourceList.get(i));
            addItemView(file);
        }
    }

    /**
     * Each string goes to the String overload, which hands it to its item together with the upload
     * listener.
     */
    public void addItemViewUrl(List<String> sourceList, onUploadListener str){
        for (int i=0,a=sourceList.size();i<a;i++){
            addItemView(sourceList.get(i), str);
        }
    }

    public void addItemViewFile(List<File> sourceList){
        for (int i=0,a=sourceList.size();i<a;i++){
            addItemView(sourceList.get(i));
        }

    }

    public void addItemView(final File file){
        // The file is delivered on the main thread, so the view work below runs there even when
        // this is called from another thread; the item appears when the scheduler runs the action,
        // and an error is only printed.
        Observable.just(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File s) {
                        final CImageViewItem viewItem = new CImageViewItem(getContext());

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                        // A right margin only, so each item is followed by spacing pixels before
                        // the next item or the add button.
                        params.setMargins(0, 0, spacing, 0);
                        mChildLinearLayout.addView(viewItem, params);
                        mViewItems.add(viewItem);

                        // The delete callback captures this item, so a delete removes exactly this
                        // view and this list entry before the DelListener, if one is set, is told.
                        viewItem.setEventDel(new CImageViewItem.EventDel() {
                            @Override
                            public void onDelClick() {
                                mChildLinearLayout.removeView(viewItem);
                                mViewItems.remove(viewItem);
                                if (mDelListener!=null)mDelListener.onEnd();
                            }
                        }).creat();

                        // The image is given only after the item is attached and its delete action
                        // is wired through creat().
                        viewItem.setImageFile(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same flow as the single-file overload, but the item also receives onUploadListener along
     * with the file.
     */
    public void addItemView(final File file, final onUploadListener onUploadListener){
        Observable.just(file)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<File>() {
                @Override
                public void call(File s) {
                    final CImageViewItem viewItem = new CImageViewItem(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, spacing, 0);
                    mChildLinearLayout.addView(viewItem, params);
                    mViewItems.add(viewItem);
                    viewItem.setEventDel(new CImageViewItem.EventDel() {
                        @Override
                        public void onDelClick() {
                            mChildLinearLayout.removeView(viewItem);
                            mViewItems.remove(viewItem);
                            if (mDelListener!=null)mDelListener.onEnd();
                        }
                    }).creat();
                    viewItem.setImageFile(s, onUploadListener);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
        });
    }

    /**
     * Same flow for a string source: the string itself goes to the item's setImageFile, together
     * with the upload listener.
     */
    public void addItemView(final String url, final onUploadListener onUploadListener){
        Observable.just(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                 @Override
                 public void call(String s) {
                     final CImageViewItem viewItem = new CImageViewItem(getContext());
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                     params.setMargins(0, 0, spacing, 0);
                     mChildLinearLayout.addView(viewItem, params);
                     mViewItems.add(viewItem);
                     viewItem.setEventDel(new CImageViewItem.EventDel() {
                         @Override
                         public void onDelClick() {
                             mChildLinearLayout.removeView(viewItem);
                             mViewItems.remove(viewItem);
                             if (mDelListener!=null)mDelListener.onEnd();
                         }
                     }).creat();
                     viewItem.setImageFile(s, onUploadListener);
                 }
            }, new Action1<Throwable>() {
                  @Override
                  public void call(Throwable throwable) {
                      throwable.printStackTrace();
                  }
             });
    }

    /**
     * Clears all items but leaves the add button in place; the DelListener is not called.
     */
    public void removeInitView(){
        mChildLinearLayout.removeAllViews();
        mViewItems.clear();
    }

    /**
     * Joins each non-empty http path with a trailing comma: items holding "a", an empty path and
     * "b" give "a,b,", and no items give an empty string.
     */
    public String getUploaderHttpPath(){
        String path = "";
        for (CImageViewItem item :mViewItems){
            if (!TextUtils.isEmpty(item.getHttpPath()))path += item.getHttpPath() + ",";
        }
        return path ;
    }

    public List<CImageViewItem> getViewItems(){return mViewItems;}

    /**
     * Builds a rectangle filled with solid and outlined by a 1 px stroke in line; the corner
     * radius is 0 dp converted to pixels.
     */
    public GradientDrawable getSelectLableDrawable_(int line,  int solid) {
        GradientDrawable dw = new GradientDrawable();
        int roundCorner = __Type2.dp2PxInt(getContext(), 0);
        dw.setColor(solid);
        dw.setCornerRadius(roundCorner);
        dw.setStroke(1, line);
        return dw;
    }

    /**
     * Both setters return this so they can be chained after construction.
     */
    public CScrollImageView setDelListener(DelListener delListener) {
        this.mDelListener = delListener;
        return this;
    }

    public CScrollImageView setAddListener(CScrollImageView.addListener addListener) {
        this.addListener = addListener;
        return this;
    }
}
