/*
 * A RelativeLayout tile that shows one picture with a delete icon, a progress bar and a retry
 * overlay, and can upload that picture. Creat must run first because it builds every child view,
 * loads the picture with Glide and, when a listener is given, starts UpFile. UpFile sends the file
 * through RetrofitServiceManager, turns byte counts into a 0–100 percentage for the bar, and hands
 * the first returned URL to the listener. onInit, onCompility and onFail post visibility changes
 * so the progress bar and retry overlay match the upload state.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Data.Interfaces.INormalEvent;
import com.eltavel.Data.http.CountingRequestBody;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.io.File;

import org.json.JSONObject;

import rx.Subscriber;

public class CItemView extends RelativeLayout {
    private Context mContext;
    private String imgPath="";
    private String imgUrl="";
    private ProgressBar vProgress;
    private TextView vUpPic;
    /**
     * Horizontal padding for the progress bar, 10dp converted to pixels when the field is
     * initialised.
     */
    private int vPgpadding= __Type2.dp2PxInt(__App.getAppContext(),10);
    private ImageView vDel;
    private ImageView vPic;
    private int vadPicPadding= __Type2.dp2PxInt(__App.getAppContext(),30);
    private INormalEvent.ISimpleNormalEvent event;
    public CItemView(Context context) {
        this(context,null);
    }
    public CItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }
    /**
     * The setter methods and state methods below rely on the child views created here, so call
     * this once before them. The imgPath field is not set here; getImgPath returns only what
     * setImgPath stored.
     */
    public CItemView Creat(final String imgPath, final INormalEvent.ISimpleNormalEvent event) {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setPadding(__Type2.dp2PxInt(__App.getAppContext(),5),0,0,0);
        vPic=new ImageView(mContext);
        vPic.setBackgroundColor(Color.TRANSPARENT);
        vPic.setImageResource(R.drawable.xcplogo);
        vPic.setScaleType(ImageView.ScaleType.FIT_XY);
        vPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The cast requires the view to have been built with an Activity context.
               Tools.openPreViewPhoto((Activity)mContext,imgPath);
            }
        });
        // -1 is MATCH_PARENT, and rule 13 is RelativeLayout.CENTER_IN_PARENT.
        RelativeLayout.LayoutParams lpPic=new LayoutParams(-1,-1);
        lpPic.addRule(13);
        addView(vPic,lpPic);
        vDel =new ImageView(mContext);
        vDel.setImageResource(R.drawable.del);
        vDel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams lpDel=new LayoutParams(__Type2.dp2PxInt(__App.getAppContext(),30),__Type2.dp2PxInt(__App.getAppContext(),30));
        vDel.setPadding(
                __Type2.dp2PxInt(__App.getAppContext(),5),
                __Type2.dp2PxInt(__App.getAppContext(),5),
                __Type2.dp2PxInt(__App.getAppContext(),5),
                __Type2.dp2PxInt(__App.getAppContext(),5)
        );
        lpDel.addRule(ALIGN_PARENT_RIGHT);
        addView(vDel,lpDel);
        // Inflated without a parent, so its size comes from lpProgress when it is added below.
        vProgress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.cprogress_layout,null);
        vProgress.setPadding(vPgpadding,0,vPgpadding,0);
        vProgress.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        vProgress.setBackgroundColor(Color.TRANSPARENT);
        // A maximum of 100 matches the percentage computed in onRequestProgress.
        vProgress.setMax(100);
        RelativeLayout.LayoutParams lpProgress=new LayoutParams(-1,__Type2.dp2PxInt(__App.getAppContext(),30));
        lpProgress.addRule(13);
        addView(vProgress,lpProgress);
        vUpPic=new TextView(mContext);
        vUpPic.setVisibility(View.GONE);
        vUpPic.setText("重新上传");
        vUpPic.setGravity(Gravity.CENTER);
        vUpPic.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14.0F);
        __Theme.setTextColor(R.attr.skin_play_tip_font,vUpPic);
        vUpPic.setBackgroundResource(R.color.Semitransparent);
        vUpPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry needs a listener. onInit shows the bar and hides this overlay before the
                // same path is uploaded again.
                if(event!=null){
                    CItemView.this.onInit();
                    CItemView.this.UpFile(imgPath,CItemView.this, event);
                }

            }
        });
        RelativeLayout.LayoutParams lpReupdata=new LayoutParams(-1,-1);
        lpProgress.addRule(13);
        addView(vUpPic,lpReupdata);
        RequestManager requestManager = Glide.with(mContext);
        DrawableTypeRequest drawableTypeRequest;
        if (imgPath.startsWith("http:") || imgPath.startsWith("https:")) {
            drawableTypeRequest = requestManager.load(imgPath);
        } else {
            drawableTypeRequest = requestManager.load("file://" + imgPath);
        }
        // Decoded as a 600×600 centre-cropped bitmap, falling back to the logo if loading fails.
        drawableTypeRequest.asBitmap() // BitmapRequestBuilder
                .error(R.drawable.xcplogo)        // 失败图，失败的时候显示的资源
                .override(600, 600)  //设置图片的分辨率
                .centerCrop()
                .into(vPic);
        // Without a listener the tile only displays the picture and never uploads.
        if(event!=null){
            UpFile(imgPath,this, event);
        }

        return this;
    }

    public CItemView setvDelListener(OnClickListener vDelListener) {
        vDel.setOnClickListener(vDelListener);
        return this;
    }

    public CItemView setvPicListener(OnClickListener vPicListener) {
        vPic.setOnClickListener(vPicListener);
        return this;
    }

    public CItemView setvUpPicListener(OnClickListener vUpPicListener) {
        vUpPic.setOnClickListener(vUpPicListener);
        return this;
    }
    /**
     * The update is posted to the view's queue, so upload callbacks from other threads can drive
     * the bar. It does nothing before Creat.
     */
    public void setProgressWriter(final int CProgress) {
        if(vProgress!=null){
            this.post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setProgress(CProgress);
                }
            });
        }

    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Hides both the bar and the retry overlay once a response arrives.
     */
    public void onCompility() {
        if(vProgress!=null){
            this.post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setVisibility(GONE);
                    vUpPic.setVisibility(GONE);
                }
            });
        }
    }

    public void onInit() {
        if(vProgress!=null){
            this.post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setVisibility(VISIBLE);
                    vUpPic.setVisibility(GONE);
                }
            });
        }
    }
    /**
     * Shows the retry overlay in place of the bar so the user can tap to upload again.
     */
    public void onFail() {
        if(vUpPic!=null){
            this.post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setVisibility(GONE);
                    vUpPic.setVisibility(VISIBLE);
                }
            });
        }
    }
    public void onDestroy() {

    }
    public void UpFile(String pathStr, final CItemView view, final INormalEvent.ISimpleNormalEvent event) {
        Glide.with(mContext).load(pathStr).centerCrop().into(vPic);
        RetrofitServiceManager http=new RetrofitServiceManager();
        http.subscribeImg(new File(pathStr), new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {
                // The multiplication happens in long arithmetic before the division, e.g. 512000
                // of 2048000 bytes gives 51200000/2048000 = 25.
                int CProgress=(int)(100*bytesWritten/contentLength);
                view.setProgressWriter(CProgress);
            }
        }, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                Log.i("TAGSS-onFailure", "onFailure");
                view.onFail();
                __Toast.showMsgS("网络不良,请点击图片从新上传....");
            }
            @Override
            public void onNext(String jsonStr) {
                // Called before parsing, so the bar is hidden even for a rejected response; onFail
                // then brings back the retry overlay.
                view.onCompility();
                String imageUrl="";
                try {
                    JSONObject json =null;
                    json=new JSONObject(jsonStr);
                    // Success needs code 1 and a non-null first entry in result.urlList. A missing
                    // key makes getJSONObject or getInt throw JSONException, which the catch turns
                    // into onFail.
                    if( !"".equals(jsonStr)
                            && json.get("code")!=null
                            && json.getInt("code")==1
                            && json.getJSONObject("result") !=null
                            && json.getJSONObject("result").getJSONArray("urlList") !=null
                            && json.getJSONObject("result").getJSONArray("urlList").get(0)!=null){
                        // Only the first URL is reported, and it is not stored in imgUrl.
                        imageUrl=json.getJSONObject("result").getJSONArray("urlList").get(0).toString();
                        if(event!=null){
                            event.getImageUrl(imageUrl);
                        }
                    } else {
                        view.onFail();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    view.onFail();
                }
                Log.i("TAGSS-onResponse","imageUrl : " +imageUrl);
            }
        });
    }

    /**
     * Returns only what setImgUrl stored.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


}
