/*
 * Provides a self-contained image upload tile whose state lives in mIEvent, an IEvent holding an
 * ItemData with the local path being uploaded and the server path returned. The constructor builds
 * a picture, delete button, progress bar and retry label. upImg records the path and starts
 * UpFile, which decodes the image with Glide and posts it through the shared OkHttpClient. The
 * upload callbacks move the tile between progress, success and error through mIEvent, whose
 * display methods post to the UI thread. resetImg cancels the call, clears the paths and rebuilds
 * the children, and each callback compares its path with the stored one so results from a replaced
 * upload are dropped.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.log.__Log;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.eltavel.Data.Interfaces.INormalEvent;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.TImageTools;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Utils.okhttp.ProgressHelper;
import com.eltavel.Utils.okhttp.UIProgressRequestListener;
import com.eltavel.eltavel.R;

import java.io.IOException;

import org.json.JSONObject;

public class CUpView extends RelativeLayout {
    private ImageView vPic;
    private ImageView vDel;
    private TextView vUpPic;
    private ProgressBar vProgress;
    private final String url = "http://upload.example/image/upload.do";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Static, so every tile shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * The most recent upload; resetImg cancels it and UpFile replaces it.
     */
    private Call call;
    /**
     * Serves both as the tile's state and as the handler UpFile reports to; callers reach it
     * through getIEvent.
     */
    private IEvent mIEvent = new IEvent() {
        // loadPath names the image being uploaded and is the key the upload callbacks check;
        // UpPath is set only on success.
        private ItemData mItemData = new ItemData();

        /**
         * 重置图片
         */
        @Override
        public void resetImg() {
            // Cancelling stops the request, and clearing loadPath makes callbacks still running
            // for the previous path return early, since their path no longer matches.
            if (call != null) {
                call.cancel();
            }
            mItemData.setLoadPath("").setUpPath("");
            // Recreating the children reassigns vPic, vDel, vProgress and vUpPic, returning the
            // tile to the logo with the delete button showing.
            removeAllViews();
            initView();
        }

        /**
         * 上传图片
         */
        @Override
        public void upImg(String LoadPath) {
            // Stored before the upload starts so its callbacks can check it; a later upImg with
            // another path makes the earlier callbacks return early.
            mItemData.setLoadPath(LoadPath);
            // Passes the view's event field, which receives the URL when it is non-null.
            UpFile(LoadPath, mIEvent, event);
        }

        /**
         * 显示错误
         */
        @Override
        public void showError() {
            // Posted through vPic because OkHttp calls this from a background thread; the retry
            // label is then the only visible child.
            vPic.post(new Runnable() {
                @Override
                public void run() {
                    vPic.setVisibility(View.GONE);
                    vDel.setVisibility(View.GONE);
                    vProgress.setVisibility(View.GONE);
                    vUpPic.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * 上传成功
         *
         * @param upPaht 图片地址
         */
        @Override
        public void showSuccess(final String upPaht) {
            vPic.post(new Runnable() {
                @Override
                public void run() {
                    // The server path is recorded on the UI thread together with the visibility
                    // change.
                    getItemData().setUpPath(upPaht);
                    vPic.setVisibility(View.VISIBLE);
                    vDel.setVisibility(View.VISIBLE);
                    vProgress.setVisibility(View.GONE);
                    vUpPic.setVisibility(View.GONE);
                }
            });

        }

        /**
         * 上传进度条
         *
         * @param progressNumber 进度 0-100
         */
        @Override
        public void progress(final int progressNumber) {
            // Each update hides the picture and delete button; they reappear on showSuccess or
            // after resetImg.
            vPic.post(new Runnable() {
                @Override
                public void run() {
                    vPic.setVisibility(View.GONE);
                    vDel.setVisibility(View.GONE);
                    vProgress.setVisibility(View.VISIBLE);
                    vUpPic.setVisibility(View.GONE);
                    // A percentage, matching the max of 100 set in initView.
                    vProgress.setProgress(progressNumber);
                }
            });
        }

        /**
         * 获取实体
         */
        @Override
        public ItemData getItemData() {
            return mItemData;
        }
    };
    private INormalEvent.ISimpleNormalEvent event;


    public CUpView(Context context) {
        this(context, null);
    }

    public CUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children exist as soon as the view is constructed or inflated from XML.
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Runs from the constructor and again from resetImg after removeAllViews. Children are
        // added in this order so the retry label draws over the rest when visible.
        setBackgroundColor(Color.TRANSPARENT);
        // imageView 图片
        vPic = new ImageView(getContext());
        vPic.setBackgroundColor(Color.TRANSPARENT);
        vPic.setImageResource(R.drawable.xcplogo);
        vPic.setScaleType(ImageView.ScaleType.FIT_XY);
        vPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only once a load path has been stored; the cast requires the context to
                // be an Activity.
                if (mIEvent != null && !__Check.isBlank(mIEvent.getItemData().getLoadPath())) {
                    Tools.openPreViewPhoto((Activity) getContext(), mIEvent.getItemData().getLoadPath());
                }
            }
        });
        LayoutParams lpPic = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpPic.addRule(CENTER_IN_PARENT);
        addView(vPic, lpPic);

        //删除按钮
        vDel = new ImageView(getContext());
        // The delete button resets the tile in place; no listener outside the view is told.
        vDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIEvent != null)
                    mIEvent.resetImg();
            }
        });
        vDel.setImageResource(R.drawable.del);
        vDel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams lpDel = new LayoutParams(__Type2.dp2PxInt(30f), __Type2.dp2PxInt(30f));
        vDel.setPadding(__Type2.dp2PxInt(5f), __Type2.dp2PxInt(5f), __Type2.dp2PxInt(5f), __Type2.dp2PxInt(5f));
        lpDel.addRule(ALIGN_PARENT_RIGHT);
        addView(vDel, lpDel);

        //进度条
        vProgress = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.cprogress_layout, null);
        vProgress.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        vProgress.setBackgroundColor(Color.TRANSPARENT);
        vProgress.setMax(100);
        LayoutParams lpProgress = new LayoutParams(LayoutParams.MATCH_PARENT, __Type2.dp2PxInt(30f));
        lpProgress.addRule(CENTER_IN_PARENT);
        addView(vProgress, lpProgress);

        //上传失败的时候重新上传
        vUpPic = new TextView(getContext());
        vUpPic.setVisibility(GONE);
        vUpPic.setText("重新上传");
        vUpPic.setGravity(Gravity.CENTER);
        vUpPic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        __Theme.setTextColor(R.attr.skin_font_black, vUpPic);
        vUpPic.setBackgroundResource(R.color.Semitransparent);
        vUpPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIEvent != null) {
                    // Uploads the stored loadPath again; upImg stores it once more before
                    // starting.
                    mIEvent.upImg(mIEvent.getItemData().getLoadPath());
                }
            }
        });
        LayoutParams lpReupdata = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(vUpPic, lpReupdata);
    }

    /**
     * Callers start an upload through the returned handler, for example getIEvent().upImg(path).
     */
    public IEvent getIEvent() {
        return mIEvent;
    }

    /**
     * 上传图片
     */
    public void UpFile(final String loadFilePath, final IEvent mEvent, final INormalEvent.ISimpleNormalEvent event) {
        // Glide decodes the path as given into a bitmap that fits within 1000x1000.
        Glide.with(getContext()).load(loadFilePath).asBitmap().fitCenter().
                into(new SimpleTarget<Bitmap>(1000, 1000) {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        // Drops the bitmap if the tile was reset or given another path while Glide
                        // was loading.
                        if (!loadFilePath.equals(mEvent.getItemData().getLoadPath())) return;
                        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                        // Sent as form field file named image.jpg with an image/png media type.
                        builder.addFormDataPart("file", "image.jpg", RequestBody.create(MEDIA_TYPE_PNG, TImageTools.bitmapToBytes(resource)));
                        RequestBody requestBody = builder.build();
                        UIProgressRequestListener uiProgressRequestListener = new UIProgressRequestListener() {
                            @Override
                            public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                                // Long arithmetic before the cast: 300 of 1200 bytes gives 30000 /
                                // 1200 = 25.
                                final int cProgress = (int) (bytesWrite * 100 / contentLength);
                                mEvent.progress(cProgress);
                            }
                        };
                        Request request = new Request.Builder()
                                .url(url)
                                .post(ProgressHelper.addProgressRequestListener(requestBody, uiProgressRequestListener))
                                .build();
                        // Stored so resetImg can cancel it; each upload replaces the reference.
                        call = client.newCall(request);
                        call.enqueue(new com.squareup.okhttp.Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {
                                // A cancelled or superseded upload shows neither the error state
                                // nor the toast.
                                if (!loadFilePath.equals(mEvent.getItemData().getLoadPath())) return;
                                Log.i("TAGSS-onFailure", "onFailure");
                                mEvent.showError();
                                __Toast.showMsgS("网络不良,请点击图片从新上传....");
                            }

                            @Override
                            public void onResponse(Response response) {
                                String imageUrl = "";
                                try {
                                    // The body is read before the path check, so it is consumed
                                    // even when the result is then ignored.
                                    String jsonStr = response.body().string();
                                    if (!loadFilePath.equals(mEvent.getItemData().getLoadPath())) return;
                                    // Logs the result's urlList through BaseBean; an exception
                                    // here falls to the catch and shows the error state.
                                    __Log.i("url:" + (String) new BaseBean(jsonStr).getResultElement("", "urlList"));
                                    JSONObject json = new JSONObject(jsonStr);
                                    // Needs code 1 and a non-null first urlList entry:
                                    // {"code":1,"result":{"urlList":["u"]}} sends u to event and
                                    // shows success. Any other parsed body shows the error, and
                                    // missing keys throw into the catch.
                                    if (!"".equals(jsonStr) && json.get("code") != null && json.getInt("code") == 1 && json.getJSONObject("result") != null
                                            && json.getJSONObject("result").getJSONArray("urlList") != null && json.getJSONObject("result").getJSONArray("urlList").get(0) != null) {
                                        imageUrl = json.getJSONObject("result").getJSONArray("urlList").get(0).toString();
                                        if (event != null) {
                                            event.getImageUrl(imageUrl);
                                        }
                                        mEvent.showSuccess(imageUrl);
                                    } else {
                                        mEvent.showError();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mEvent.showError();
                                }
                                Log.i("TAGSS-onResponse", "imageUrl : " + imageUrl);
                            }
                        });
                    }
                });
    }

    /**
     * 定义接口
     */
    public interface IEvent {
        /**
         * The show and progress methods of mIEvent post their view changes, so the upload
         * callbacks can call them from background threads.
         */
        void resetImg();

        void upImg(String loadPath);

        void showError();

        void showSuccess(String upPath);

        void progress(int progressNumber);

        ItemData getItemData();
    }

    /**
     * 定义实体
     */
    private class ItemData {
        /**
         * Both setters return this so calls chain, as resetImg does.
         */
        private String loadPath = "";
        private String UpPath = "";

        public String getLoadPath() {
            return loadPath;
        }

        public ItemData setLoadPath(String loadPath) {
            this.loadPath = loadPath;
            return this;
        }

        public String getUpPath() {
            return UpPath;
        }

        public ItemData setUpPath(String upPath) {
            UpPath = upPath;
            return this;
        }
    }
}
