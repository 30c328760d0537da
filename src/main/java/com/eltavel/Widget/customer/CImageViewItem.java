/*
 * A RelativeLayout slot that shows one photo with a delete icon and a tip label on top. It uploads
 * a picked local file and keeps both its local path and the remote path the server returns.
 * Callers set options such as the default picture, scale type, tip visibility and auto-upload,
 * then call creat() to add the three children, then one of the setImageFile overloads. File
 * overloads start upLoad, whose subscriber (CImageViewItem$6 or CImageViewItem$8) writes httpPath
 * and drives tipsContent. doDelListener cancels that subscriber and resets the slot.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltavel.Data.http.CountingRequestBody;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CImageViewItem extends RelativeLayout {

    /**
     * Drawable shown while an image loads and after removeData; creat also reads it, so
     * setDefaultPic must come first to affect the initial picture.
     */
    private int defaultPic =  R.drawable.zwt;
    /**
     * Absolute path of the last local file set; the preview listeners read it at tap time, and
     * removeData resets it to "".
     */
    String loadPath;
    /**
     * Remote path. The String overloads set it directly, and an upload subscriber's onNext sets it
     * from the server's urlList.
     */
    String httpPath;
    private EventDel mEventDel;
    private boolean isShowTip = true;
    private boolean isOpenUpLoad = true;
    private ImageView.ScaleType pickScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Field initializers run after super(context, attrs) returns, so getContext() is already
     * available when these children are built.
     */
    private ImageView photoImageView = new ImageView(getContext());
    private ImageView delImageView = new ImageView(getContext());
    /**
     * Package-private; the upload subscribers and retry listeners change its text, visibility and
     * click listener.
     */
    TextView tipsContent = new TextView(getContext());

    /**
     * Told the httpPath when an upload completes; may be null, and the subscribers check for that.
     */
    Event mEvent;

    public CImageViewItem(Context context) {
        this(context,null);
    }

    public CImageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 20dp in pixels. The delete icon is wh by wh and paddings use wh/6; for example, at density
     * 3.0, wh is 60 px and the padding is 10 px.
     */
    private int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void removeData(){
        // Clears both paths so getLoadPath and getHttpPath return "" instead of the removed
        // image's values.
        this.loadPath = "";
        this.httpPath = "";
        delImageView.setVisibility(GONE);
        tipsContent.setVisibility(GONE);
        photoImageView.setImageResource(defaultPic);

    }
    public CImageViewItem  doDelListener() {
        Subscriber subscribe = this.subscribeImg;
        // Unsubscribes a pending upload before the data is cleared; skipped when no upload was
        // started or it is already unsubscribed.
        if(subscribe!=null && !subscribe.isUnsubscribed() ){
            subscribe.unsubscribe();
        }
        removeData();
        // Runs after removeData, so the delete callback sees empty paths and the default picture.
        if(mEventDel!=null) {
            mEventDel.onDelClick();
        }
        return this;
    }

    /**
     * Stores the callback that doDelListener invokes; null means deletes only reset the slot.
     */
    public CImageViewItem  setEventDel(EventDel mEventDel) {
        this.mEventDel = mEventDel;
        return this;
    }

    /**
     * 默认图,在不想要的时候 请通过setImageResource方法 或其它方法设置。
     */
    public CImageViewItem setDefaultPic(int defaultPic) {
        this.defaultPic = defaultPic;
        return this;
    }
    /**
     * 创建
     */
    public CImageViewItem creat() {
        // Applies defaultPic, pickScaleType and isShowTip as they are now; setters called after
        // creat do not change these children.
        photoImageView.setImageResource(defaultPic);
        photoImageView.setScaleType(pickScaleType);
        // addView turns these plain ViewGroup.LayoutParams into RelativeLayout.LayoutParams, which
        // lets setRelativeLayoutLayoutParams cast them next, so that call must follow addView.
        addView(photoImageView,new ViewGroup.LayoutParams(-1,-1));
        setRelativeLayoutLayoutParams(photoImageView,RelativeLayout.CENTER_IN_PARENT);

        // Hidden until an image is set; the setImageFileNoPrePick overloads and setImg make it
        // visible.
        delImageView.setVisibility(GONE);
        delImageView.setImageResource(R.drawable.ic_del);
        delImageView.setPadding(0,wh/6,wh/6,0);
        // Taps on the icon go through CImageViewItem$1 to doDelListener.
        delImageView.setOnClickListener(new CImageViewItem$1(this));
        addView(delImageView,new ViewGroup.LayoutParams(wh,wh));
        setRelativeLayoutLayoutParams(delImageView,RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_TOP);

        // The tip starts with the waiting text; upload progress later replaces it with a
        // percentage.
        tipsContent.setVisibility(isShowTip?VISIBLE:GONE);
        tipsContent.setText("等待上传");
        tipsContent.setTextColor(Color.WHITE);
        tipsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        tipsContent.setGravity(Gravity.CENTER);
        int s = wh/6;
        tipsContent.setPadding(s,s,s,s);
        tipsContent.setBackgroundResource(R.color.Transparent_black_percent60);
        addView(tipsContent, new RelativeLayout.LayoutParams(-2, -2));
        setRelativeLayoutLayoutParams(tipsContent, RelativeLayout.CENTER_IN_PARENT);
        __Theme.setImageViewAlpha(photoImageView,delImageView);
        return this;
    }

    /**
     * 设置文件
     */
    public CImageViewItem setImageFile(final File file) {
        // CImageViewItem$2 reads loadPath when tapped, so the preview shows whichever file was set
        // last.
        setImageFileNoPrePick(file);
        photoImageView.setOnClickListener(new CImageViewItem$2(this));
        return this;
    }

    /**
     * 设置文件
     */
    public CImageViewItem setImageFile(final File file, CScrollImageView.onUploadListener listener) {
        setImageFileNoPrePick(file,listener);
        // Same preview behaviour as the single-argument overload, through CImageViewItem$3.
        photoImageView.setOnClickListener(new CImageViewItem$3(this));
        return this;
    }

    /**
     * 设置链接
     */
    public CImageViewItem setImageFile(final String url) {
        setImageFileNoPrePick(url);
        // The listener keeps its own copy of url, since the String overloads leave loadPath
        // unchanged.
        photoImageView.setOnClickListener(new CImageViewItem$4(this, url));
        return this;
    }

    public CImageViewItem setImageFile(final String url ,CScrollImageView.onUploadListener listener) {
        setImageFileNoPrePick(url,listener);
        photoImageView.setOnClickListener(new CImageViewItem$5(this, url));
        return this;
    }



    public CImageViewItem setImageFileNoPrePick(String url) {

        // A URL needs no upload: the tip is hidden and url becomes httpPath at once.
        tipsContent.setVisibility(GONE);
        delImageView.setVisibility(VISIBLE);
        // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache; defaultPic
        // shows until it loads.
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(defaultPic).centerCrop().into(photoImageView);
        this.httpPath = url;
        return this;
    }

    public CImageViewItem setImageFileNoPrePick(String url,CScrollImageView.onUploadListener listener) {

        tipsContent.setVisibility(GONE);
        delImageView.setVisibility(VISIBLE);
        ImageLoadUtils.loadRounder(getContext(),url,photoImageView);
        this.httpPath = url;
        // The listener is told immediately, since no upload happens for an existing URL.
        if(listener!=null) listener.onUpload();
        return this;
    }

    public CImageViewItem setImageFileNoPrePick(File file) {
        delImageView.setVisibility(VISIBLE);
        // file must not be null; getAbsolutePath is called on it before anything is loaded.
        loadPath = file.getAbsolutePath();
        ImageLoadUtils.loadRounder(getContext(),file,photoImageView);
        // With auto-upload off, the tip is hidden and httpPath keeps its previous value.
        if(isOpenUpLoad){
            upLoad(file);
        }else {
            tipsContent.setVisibility(GONE);
        }
        return this;
    }

    public CImageViewItem setImageFileNoPrePick(File file, CScrollImageView.onUploadListener listener) {
        delImageView.setVisibility(VISIBLE);
        loadPath = file.getAbsolutePath();
        // Unlike the single-argument overload, this one loads through Glide without disk caching
        // instead of ImageLoadUtils.loadRounder.
        Glide.with(getContext()).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(defaultPic).centerCrop().into(photoImageView);
        if(isOpenUpLoad){
            upLoad(file,listener);
        }else {
            tipsContent.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Subscriber of the latest upload. Each upLoad call replaces it, and doDelListener
     * unsubscribes it.
     */
    private Subscriber subscribeImg;
    public CImageViewItem upLoad(File file) {

        // Stored before the request starts, so doDelListener can cancel it any time after upLoad
        // returns.
        subscribeImg =   new CImageViewItem$6(this, file);
        RetrofitServiceManager retrofitServiceManager = new RetrofitServiceManager();
        retrofitServiceManager.subscribeImg(file, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {
                // Percentage as an int: 512 of 2048 bytes gives 25 and the tip reads "25%". A
                // contentLength of 0 gives Infinity or NaN, which the cast turns into
                // Integer.MAX_VALUE or 0.
                final int written = (int) ((bytesWritten / (double) contentLength) * 100);
                // Moves the update to the Android main thread before tipsContent is touched,
                // whichever thread reports progress.
                Observable.just(written)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer aLong) {
                                // Shows the tip even when setShowTip(false) hid it in creat.
                                tipsContent.setVisibility(VISIBLE);
                                tipsContent.setText(written + "%");
                            }
                        });
            }
        }, subscribeImg);
        return this;
    }


    public CImageViewItem upLoad(File file,CScrollImageView.onUploadListener uploadListener) {

        // CImageViewItem$8 also calls uploadListener.onUpload after storing the returned path, and
        // keeps that listener for retries.
        subscribeImg =   new CImageViewItem$8(this, file, uploadListener);
        RetrofitServiceManager retrofitServiceManager = new RetrofitServiceManager();
        retrofitServiceManager.subscribeImg(file, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {
                // Same percentage calculation and zero-length behaviour as in upLoad(File).
                final int written = (int) ((bytesWritten / (double) contentLength) * 100);
                Observable.just(written)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer aLong) {
                                tipsContent.setVisibility(VISIBLE);
                                tipsContent.setText(written +"%");
                            }
                        });
            }
        },subscribeImg);
        return this;
    }
    //设置回调
    public CImageViewItem setEvent(Event onSuccess) {
        // Replaces any earlier callback; only the subscriber that finishes after this call reports
        // to the new one.
        this.mEvent = onSuccess;
        return this;
    }

    //是否开启自动上传
    public CImageViewItem setOpenUpLoad(boolean openUpLoad) {
        // Read when a file is set, so turning it off later does not stop an upload already
        // started.
        isOpenUpLoad = openUpLoad;
        return this;
    }

    public CImageViewItem setPickScaleType(ImageView.ScaleType pickScaleType) {
        // creat reads this, so it only matters when set before creat.
        this.pickScaleType = pickScaleType;
        return this;
    }

    public void setRelativeLayoutLayoutParams(View child,int... every){
        // The child must already carry RelativeLayout.LayoutParams, as addView gives it; each
        // value in every is added as a rule, such as CENTER_IN_PARENT.
        LayoutParams layoutParamschild = (LayoutParams)child.getLayoutParams();
        for (int i=0;i<every.length;i++){
            layoutParamschild.addRule(every[i]);
        }
    }

    /**
     * Receives httpPath after an upload completes; it is "" when the response listed no URLs.
     */
    public interface Event {
        public void onSuccess(String bean);
    }
    public interface EventDel{
        public void onDelClick();
    }
    public String getHttpPath() {
        return httpPath;
    }


    public String getLoadPath() {
        return loadPath;
    }

    public ImageView getPhotoImageView() {
        return photoImageView;
    }

    public ImageView getDelImageView() {
        return delImageView;
    }

    public CImageViewItem setShowTip(boolean showTip) {
        // creat reads this to set the tip's first visibility; upload progress and errors show the
        // tip regardless.
        isShowTip = showTip;
        return this;
    }



    public CImageViewItem setImg(String url) {
        // Shows url without changing httpPath, loadPath or the photo's click listener, and leaves
        // Glide's disk caching at its default.
        delImageView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).placeholder(defaultPic).into(getPhotoImageView());
        return this;
    }
}
