/*
 * Builds one image tile for an upload list, stacking a picture, a delete button in the top-right
 * corner, a progress bar and a full-size retry label in one RelativeLayout. Creat must run before
 * any setter or state method, because only Creat creates the child views; the constructors just
 * keep the context. UpFile decodes the image with Glide and posts it as a multipart form to the
 * fixed upload URL through the shared OkHttpClient. It moves the tile through onInit,
 * setProgressWriter, onCompility and onFail, which post their changes to the UI thread, and passes
 * the server URL out through the ISimpleNormalEvent callback.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.eltavel.Data.Interfaces.INormalEvent;
import com.eltavel.Utils.TImageTools;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Utils.okhttp.ProgressHelper;
import com.eltavel.Utils.okhttp.UIProgressRequestListener;
import com.eltavel.eltavel.R;

import java.io.IOException;

import org.json.JSONObject;

public class CItemView2 extends RelativeLayout {
    private ImageView vPic;
    private ImageView vDel;
    private TextView vUpPic;
    private ProgressBar vProgress;
    private Context mContext;
    /**
     * Set only by setImgPath; Creat works from its own parameter of the same name, so getImgPath
     * returns "" until setImgPath is called.
     */
    private String imgPath = "";
    /**
     * Read and written only through getImgUrl and setImgUrl; UpFile reports the uploaded URL
     * through the event callback and does not store it here.
     */
    private String imgUrl = "";
    /**
     * Horizontal padding in pixels, applied on both sides of the progress bar in Creat.
     */
    private int vPgpadding = __Type2.dp2PxInt(10f);
    private int vadPicPadding = __Type2.dp2PxInt(30f);
    private final String url = "http://upload.example/image/upload.do";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Static, so every tile shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Holds the most recent upload call; each UpFile overwrites it.
     */
    private  Call call;


    public CItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the context is kept here; Creat must be called before the listener setters and
        // state methods that dereference the child views.
        mContext = context;


    }

    public CItemView2(Context context) {
        this(context, null);
    }

    /**
     * Adds the children in this order: picture, delete button, progress bar, retry label, so the
     * label draws over the rest when shown. Returns this for chaining, and calling it twice adds a
     * second set of children.
     */
    public CItemView2 Creat(final String imgPath, final INormalEvent.ISimpleNormalEvent event) {
        setBackgroundColor(Color.TRANSPARENT);
        setPadding(__Type2.dp2PxInt(5f), 0, 0, 0);
        // imageView 图片
        vPic = new ImageView(mContext);
        vPic.setBackgroundColor(Color.TRANSPARENT);
        vPic.setImageResource(R.drawable.xcplogo);
        vPic.setScaleType(ImageView.ScaleType.FIT_XY);
        vPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews the imgPath passed to Creat, not the field; the cast requires the
                // context to be an Activity.
                Tools.openPreViewPhoto((Activity) mContext, imgPath);
            }
        });
        RelativeLayout.LayoutParams lpPic = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpPic.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(vPic, lpPic);

        //删除按钮
        vDel = new ImageView(mContext);
        vDel.setImageResource(R.drawable.del);
        vDel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams lpDel = new RelativeLayout.LayoutParams(__Type2.dp2PxInt(30f), __Type2.dp2PxInt(30f));
        vDel.setPadding(__Type2.dp2PxInt(5f), __Type2.dp2PxInt(5f), __Type2.dp2PxInt(5f), __Type2.dp2PxInt(5f));
        lpDel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(vDel, lpDel);

        //进度条
        vProgress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.cprogress_layout, null);
        vProgress.setPadding(vPgpadding, 0, vPgpadding, 0);
        vProgress.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        vProgress.setBackgroundColor(Color.TRANSPARENT);
        vProgress.setMax(100);
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, __Type2.dp2PxInt(30f));
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(vProgress, lpProgress);

        //上传失败的时候重新上传
        vUpPic = new TextView(mContext);
        // Hidden until onFail shows it.
        vUpPic.setVisibility(GONE);
        vUpPic.setText("重新上传");
        vUpPic.setGravity(Gravity.CENTER);
        vUpPic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        __Theme.setTextColor(R.attr.skin_font_black, vUpPic);
        vUpPic.setBackgroundResource(R.color.Semitransparent);
        vUpPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null event a tap does nothing; otherwise the tile returns to the progress
                // state and the same path is uploaded again to the same event.
                if (event != null) {
                    onInit();
                    UpFile(imgPath, CItemView2.this, event);
                }
            }
        });
        RelativeLayout.LayoutParams lpReupdata = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(vUpPic, lpReupdata);

        RequestManager rm = Glide.with(mContext);
        DrawableTypeRequest request = null;
        if (imgPath.startsWith("http:") || imgPath.startsWith("https:")) {
            request = rm.load(imgPath);
        } else {
            request = rm.load("file://" + imgPath);
        }

        // Decodes at most 600x600 with a center crop; a failed load shows the same logo the
        // picture starts with.
        request.asBitmap().error(R.drawable.xcplogo)
                .override(600, 600)
                .centerCrop()
                .into(vPic);
        return this;
    }

    /**
     * Creat sets no listener on the delete button, so it does nothing until this is called.
     */
    public CItemView2 setvDelListener(OnClickListener vDelListener) {
        vDel.setOnClickListener(vDelListener);
        return this;
    }

    /**
     * Replaces the preview listener that Creat set.
     */
    public CItemView2 setvPicListener(OnClickListener vPicListener) {
        vPic.setOnClickListener(vPicListener);
        return this;
    }

    /**
     * Replaces the retry listener that Creat set, so a tap no longer re-uploads unless the new
     * listener does it.
     */
    public CItemView2 setvUpPicListener(OnClickListener vUpPicListener) {
        vUpPic.setOnClickListener(vUpPicListener);
        return this;
    }

    /**
     * Posting lets upload callbacks on background threads call this; vProgress is null only before
     * Creat.
     */
    public void setProgressWriter(final int CProgress) {
        if (vProgress != null) {
            post(new Runnable() {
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
     * Hides both progress and retry, leaving the picture and delete button.
     */
    public void onCompility() {
        if (vProgress != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setVisibility(View.GONE);
                    vUpPic.setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Shows the progress bar again and hides retry; the retry tap calls this before re-uploading.
     */
    public void onInit() {
        if (vProgress != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setVisibility(View.VISIBLE);
                    vUpPic.setVisibility(GONE);

                }
            });
        }
    }

    /**
     * Guarded by vUpPic rather than vProgress, but Creat creates both together.
     */
    public void onFail() {
        if (vUpPic != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    vProgress.setVisibility(View.GONE);
                    vUpPic.setVisibility(VISIBLE);

                }
            });
        }
    }

    public void UpFile(final String pathStr, final CItemView2 view, final INormalEvent.ISimpleNormalEvent event) {
        Glide.with(mContext).load(pathStr).asBitmap().fitCenter().
                into(new SimpleTarget<Bitmap>(1000, 1000) {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        view.onFail();
                    }
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                        builder.addFormDataPart("file", "image.jpg", RequestBody.create(MEDIA_TYPE_PNG, TImageTools.bitmapToBytes(resource)));
                        RequestBody requestBody = builder.build();
                        UIProgressRequestListener uiProgressRequestListener = new UIProgressRequestListener() {
                            @Override
                            public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                                // Multiplies in long before dividing and casting: 512 of 2048
                                // bytes gives 51200 / 2048 = 25.
                                final int cProgress = (int) (bytesWrite * 100 / contentLength);
                                view.setProgressWriter(cProgress);
                            }
                        };
                        Request request = new Request.Builder()
                                .url(url)
                                .post(ProgressHelper.addProgressRequestListener(requestBody, uiProgressRequestListener))
                                .build();
                        // enqueue runs the request off the UI thread, and OkHttp calls back on a
                        // background thread, which is why the view methods used below post their
                        // work.
                        call = client.newCall(request);
                        call.enqueue(new com.squareup.okhttp.Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {
                                Log.i("TAGSS-onFailure", "onFailure");
                                // Shows the retry label, and the toast asks the user to tap to
                                // upload again.
                                view.onFail();
                                __Toast.showMsgS("网络不良,请点击图片从新上传....");
                            }

                            @Override
                            public void onResponse(Response response) {
                                // Every response first hides the progress bar; if no URL is found
                                // below, onFail then shows the retry label instead.
                                view.onCompility();
                                String imageUrl = "";
                                try {
                                    String jsonStr = response.body().string();
                                    JSONObject json = new JSONObject(jsonStr);
                                    // Accepts only code 1 with a non-null first urlList entry, so
                                    // {"code":1,"result":{"urlList":["u"]}} yields imageUrl u.
                                    // org.json's get and getJSONObject throw on missing keys, so
                                    // those bodies land in the catch with imageUrl still empty.
                                    if (!"".equals(jsonStr) && json.get("code") != null && json.getInt("code") == 1 && json.getJSONObject("result") != null
                                            && json.getJSONObject("result").getJSONArray("urlList") != null && json.getJSONObject("result").getJSONArray("urlList").get(0) != null) {
                                        imageUrl = json.getJSONObject("result").getJSONArray("urlList").get(0).toString();
                                        if (event != null) {
                                            event.getImageUrl(imageUrl);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty URL covers both a rejected body and a parse exception.
                                if ("".equals(imageUrl)) {
                                    view.onFail();
                                }
                                Log.i("TAGSS-onResponse", "imageUrl : " + imageUrl);
                            }
                        });
                    }
                });

    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
