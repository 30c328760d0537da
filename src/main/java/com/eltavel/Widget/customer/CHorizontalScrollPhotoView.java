/*
 * Shows a horizontally scrolling row of 80dp photo tiles for the selected paths, uploads each
 * photo, and collects the returned image URLs. Setting the path list rebuilds every tile through
 * Creat, and each photo tile's constructor calls UpFile, which skips paths that already have a URL
 * in map. An upload goes from a Glide decode to a PNG file on external storage, then to an OkHttp
 * multipart POST. Its progress and outcome are routed through uploadViews to the tile currently
 * shown for that path. getPicUrl reads the finished URLs, and a trailing add tile opens the photo
 * picker while fewer than maxNum photos are chosen.
 */
package com.eltavel.Widget.customer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.picker.Load;
import cc.dagger.photopicker.picker.PhotoFilter;
import cc.dagger.photopicker.picker.PhotoSelectBuilder;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.eltavel.MyApplication;
import com.eltavel.Utils.GlideImageLoader;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.okhttp.ProgressHelper;
import com.eltavel.Utils.okhttp.UIProgressRequestListener;
import com.eltavel.eltavel.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CHorizontalScrollPhotoView extends HorizontalScrollView {
    /**
     * Grid column count passed to the photo picker; maxNum below caps the picker's selection size
     * and decides whether the add tile is shown.
     */
    private int columns = 3;
    // 图片最大数量
    private int maxNum = 3;
    private Context mContext;
    /**
     * Sole child of the scroll view; every tile, including the add tile, is added to this
     * horizontal row.
     */
    private LinearLayout llItemView;
    /**
     * Latest add tile; it is replaced on every rebuild and not created once maxNum paths are
     * selected.
     */
    private View vAddItemView;
    /**
     * The caller's list is kept by reference, not copied, so deleting a tile or calling Clear also
     * changes the list the caller holds.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Photo tiles in the same order as mSelectPath, so index i of one matches index i of the other
     * after each rebuild.
     */
    private List<View> mSelectView = new ArrayList<>();
    /**
     * Local path to uploaded URL; a path with an entry here is not uploaded again. Synchronized
     * because OkHttp writes to it from its callback thread while the UI thread reads and removes
     * entries.
     */
    private Map map = Collections.synchronizedMap(new HashMap());
    /**
     * Path to the tile that should receive progress and the result of an upload still in flight; a
     * key present here means an upload for that path is running. Guarded by locking this map
     * itself.
     */
    private final Map<String, CItemView> uploadViews = new HashMap<>();
    /**
     * Content type attached to the uploaded file part.
     */
    private final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Holds only the most recently enqueued upload call.
     */
    private Call call;
    /**
     * Endpoint that receives the multipart POST.
     */
    private final String url = "http://upload.photo-service.example/image/upload.do";

    public CHorizontalScrollPhotoView(Context context) {
        this(context, null);
    }

    public CHorizontalScrollPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        setBackgroundColor(Color.TRANSPARENT);
        // A HorizontalScrollView can hold only one direct child, so all tiles go into this
        // full-size transparent horizontal row.
        llItemView = new LinearLayout(mContext);
        llItemView.setOrientation(LinearLayout.HORIZONTAL);
        llItemView.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams lpItemView = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(llItemView, lpItemView);
    }

    /**
     * Rebuilds the row from scratch: drops all tiles, creates one photo tile per path, then
     * appends an add tile only while size < maxNum. Because every new photo tile calls UpFile, a
     * rebuild re-enters uploads, which do nothing for paths already in map and only retarget
     * in-flight ones. With 2 paths and maxNum 3 the row holds 2 photo tiles and 1 add tile; with 3
     * paths there is no add tile.
     */
    public void Creat() {
        mSelectView.clear();
        llItemView.removeAllViews();
        int size = 0;
        // A null list is treated as empty, leaving just the add tile.
        if (mSelectPath == null) {
            size = 0;
        } else {
            size = mSelectPath.size();
        }
        for (int i = 0; i < size; i++) {
            View itemView = new CItemView(mContext, i);
            mSelectView.add(itemView);
            LinearLayout.LayoutParams lpItemPicView = new LinearLayout.LayoutParams(__Type2.dp2PxInt(80), __Type2.dp2PxInt(80));
            llItemView.addView(itemView, lpItemPicView);
        }
        if (size < maxNum) {
            vAddItemView = new CItemView(mContext);
            LinearLayout.LayoutParams lpAddView = new LinearLayout.LayoutParams(__Type2.dp2PxInt(80), __Type2.dp2PxInt(80));
            llItemView.addView(vAddItemView, lpAddView);
        }
    }

    public ArrayList<String> getmSelectPath() {
        return mSelectPath;
    }

    /**
     * Storing the list triggers a full rebuild, which starts uploads for any path not yet
     * uploaded.
     */
    public void setmSelectPath(ArrayList<String> mSelectPath) {
        this.mSelectPath = mSelectPath;
        Creat();
    }

    /**
     * Joins the uploaded URLs with commas, e.g. two entries with URLs u1 and u2 give "u1,u2". The
     * order follows HashMap iteration, not selection order, and only paths whose upload has
     * finished appear.
     */
    public String getPicUrl() {
        StringBuffer picUrl = new StringBuffer();
        if (null != map && map.size() != 0) {
            // Iterating a synchronizedMap requires holding its lock manually, otherwise a
            // concurrent put from an upload callback could break the iteration.
            synchronized (map) {
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Object key = entry.getKey().toString();
                    Object val = entry.getValue() != null ? entry.getValue().toString() : "";
                    picUrl.append((String) val + ",");
                }
            }
        }
        if (picUrl.length() == 0) {
            return "";
        }
        // Drops the trailing comma added after the last URL.
        return picUrl.toString().substring(0, picUrl.length() - 1);
    }

    /**
     * Forgets every uploaded URL and empties the shared path list in place, leaving only the add
     * tile after the rebuild.
     */
    public void Clear() {
        map.clear();
        if (mSelectPath != null) {
            mSelectPath.clear();
        }
        mSelectView.clear();
        llItemView.removeAllViews();
        Creat();
    }

    /**
     * One 80dp tile. The two-argument constructor builds a photo tile with delete, progress and
     * retry controls and starts its upload. The one-argument constructor builds the add tile,
     * which has no progress or retry views, so the status methods below do nothing on it.
     */
    public class CItemView extends RelativeLayout {
        private ImageButton vibReupdata;
        private ProgressBar vProgress;
        private int vPgpadding = __Type2.dp2PxInt(10);
        private int vadPicPadding = __Type2.dp2PxInt(30);

        public CItemView(Context context, final int position) {
            super(context);
            // Read once here; the click handlers use this path rather than the position, because
            // the list may change before they run.
            final String imgPath = mSelectPath.get(position).toString();
            setBackgroundColor(Color.TRANSPARENT);
            ImageView vPic = new ImageView(mContext);
            vPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            vPic.setImageResource(R.drawable.xcplogo);
            // mContext must be an Activity here, since it is cast before opening the preview of
            // this path.
            vPic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.openPreViewPhoto((Activity) mContext, imgPath);
                }
            });
            LayoutParams lpPic = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(vPic, lpPic);

            ImageView vDel = new ImageView(mContext);
            vDel.setImageResource(R.drawable.fav_del);
            vDel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams lpDel = new LayoutParams(__Type2.dp2PxInt(30), __Type2.dp2PxInt(30));
            lpDel.addRule(ALIGN_PARENT_RIGHT);
            // Removes the path from both the URL map and the shared list, then rebuilds the whole
            // row so the remaining tiles get fresh positions and the add tile reappears if the
            // count is now below maxNum.
            vDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.remove(imgPath);
                    mSelectPath.remove(imgPath);
                    llItemView.removeView(mSelectView.get(position));
                    Creat();
                }
            });
            addView(vDel, lpDel);

            // The 0–100 range matches the percentage computed in UpFile's request listener.
            vProgress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.cprogress_layout, null);
            vProgress.setPadding(vPgpadding, 0, vPgpadding, 0);
            vProgress.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            vProgress.setBackgroundColor(Color.TRANSPARENT);
            vProgress.setMax(100);
            LayoutParams lpProgress = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, __Type2.dp2PxInt(30));
            lpProgress.addRule(CENTER_IN_PARENT);
            addView(vProgress, lpProgress);

            // Hidden until onFail and added last, so when shown it covers the whole tile; tapping
            // it restarts the upload for this path and hides itself again.
            vibReupdata = new ImageButton(mContext);
            vibReupdata.setVisibility(View.GONE);
            vibReupdata.setImageResource(R.drawable.updata);
            vibReupdata.setBackgroundResource(android.R.color.darker_gray);
            vibReupdata.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpFile(imgPath, CItemView.this);
                    vibReupdata.setVisibility(View.GONE);
                }
            });
            LayoutParams lpReupdata = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lpProgress.addRule(CENTER_IN_PARENT);
            addView(vibReupdata, lpReupdata);

            DrawableTypeRequest request = null;
            if (!imgPath.startsWith("http:") && !imgPath.startsWith("https:")) {
                request = Glide.with(mContext).load("file://" + imgPath);
            } else {
                request = Glide.with(mContext).load(imgPath);
            }
            request.asBitmap().override(200, 200).centerCrop().into(vPic);
            // Every photo tile starts an upload on creation; UpFile returns early for paths
            // already uploaded.
            UpFile(imgPath, CItemView.this);
        }

        /**
         * 请求权限
         */
        private void requestPermission(final String permission, String rationale, final int requestCode) {
            // Only an Activity can request permissions, so with any other context this does
            // nothing. If the rationale should be shown, a dialog explains it first and requests
            // only when OK is tapped; Cancel just closes it.
            if (mContext instanceof Activity) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission)) {
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.permission_dialog_title)
                            .setMessage(rationale)
                            .setPositiveButton(R.string.permission_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{permission}, requestCode);
                                }
                            })
                            .setNegativeButton(R.string.permission_dialog_cancel, null)
                            .create()
                            .show();
                } else {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{permission}, requestCode);
                }
            }
        }

        /**
         * Builds the add tile; its image is tagged "vAddPic" and padded by 30dp on each side.
         */
        public CItemView(Context context) {
            super(context);
            setBackgroundColor(Color.TRANSPARENT);
            ImageView vPic = new ImageView(mContext);
            vPic.setTag("vAddPic");
            vPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
            vPic.setPadding(vadPicPadding, vadPicPadding, vadPicPadding, vadPicPadding);
            vPic.setImageResource(R.drawable.img);
            vPic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The storage permission is checked from API 16 on. When it is missing, the
                    // request is made and this tap returns without opening the picker, so the user
                    // has to tap again after granting.
                    if (Build.VERSION.SDK_INT >= 16) {
                        int readExternalStorage = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, MyApplication.getRs().getString(cc.dagger.photopicker.R.string.permission_rationale), 101);
                            return;
                        }
                    }
                    // Opens the multi-select picker with the camera shown, GIFs hidden, the
                    // current paths preselected and at most maxNum picks.
                    PhotoPicker.init(new GlideImageLoader(), null);
                    Load load = PhotoPicker.load().showCamera(true).filter(PhotoFilter.build()
                            .showGif(false).minSize(2048)).gridColumns(columns);
                    PhotoSelectBuilder builder = load.multi().maxPickSize(maxNum).selectedPaths(mSelectPath);
                    builder.start((Activity) mContext);
                }
            });
            RelativeLayout.LayoutParams lpPic = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addView(vPic, lpPic);
        }

        /**
         * post queues the change on the view's UI thread, so this can be called from any thread;
         * it does nothing on the add tile, where vProgress is null.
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

        /**
         * Marks success by hiding both the progress bar and the retry button.
         */
        public void onCompility() {
            if (vProgress != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        vProgress.setVisibility(View.GONE);
                        vibReupdata.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * Marks failure by showing the retry button over the tile; the progress bar stays visible
         * underneath at its last value.
         */
        public void onFail() {
            if (vibReupdata != null) {
                post(new Runnable() {

                    @Override
                    public void run() {
                        vProgress.setVisibility(View.VISIBLE);
                        vibReupdata.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Looks up the tile now shown for an in-flight path without ending the upload, so progress
     * reaches a tile recreated by a rebuild; the starting tile is the fallback when the entry is
     * gone.
     */
    private CItemView currentView(String pathStr, CItemView fallback) {
        synchronized (uploadViews) {
            CItemView v = uploadViews.get(pathStr);
            return v != null ? v : fallback;
        }
    }

    /**
     * Ends the in-flight record for the path and returns the tile to notify. Removing the entry
     * first lets a later UpFile for the same path start a new upload instead of returning early.
     */
    private CItemView endUpload(String pathStr, CItemView fallback) {
        synchronized (uploadViews) {
            CItemView v = uploadViews.remove(pathStr);
            return v != null ? v : fallback;
        }
    }

    /**
     * Uploads one photo unless map already holds its URL. A second call for a path that is still
     * uploading only records the new tile and returns, so at most one upload per path runs and its
     * results go to the latest tile.
     */
    public void UpFile(final String pathStr, final CItemView view) {
        // Upload only paths that have no URL yet.
        if (null == map.get(pathStr)) {
            synchronized (uploadViews) {
                // Check and register happen under one lock so two concurrent calls cannot both
                // start an upload.
                boolean running = uploadViews.containsKey(pathStr);
                uploadViews.put(pathStr, view);
                if (running) {
                    return;
                }
            }
            {
                // Decodes the photo scaled to fit 240x240 before upload; a decode failure ends the
                // record and shows the retry button.
                Glide.with(mContext)
                        .load(pathStr).asBitmap()
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>(240, 240) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                endUpload(pathStr, view).onFail();
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The scaled bitmap is written to a file named from the current
                                // time, then sent as the "file" form field.
                                String mFilePath = saveBitmap(System.currentTimeMillis() + "jpg", resource);
                                MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
                                builder.addFormDataPart("file", "image.jpg", RequestBody.create(MEDIA_TYPE_PNG, new File(mFilePath)));
                                RequestBody requestBody = builder.build();
                                UIProgressRequestListener listener = new UIProgressRequestListener() {
                                    @Override
                                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                                        // Converts bytes written into a 0–100 percentage, e.g.
                                        // 5120 of 20480 bytes gives 25; multiplying before
                                        // dividing keeps the long arithmetic from truncating to 0.
                                        int cProgress = (int) (100 * bytesWrite / contentLength);
                                        currentView(pathStr, view).setProgressWriter(cProgress);
                                    }
                                };
                                final Request request = new Request.Builder().url(url).post(ProgressHelper.addProgressRequestListener(requestBody, listener)).build();
                                call = client.newCall(request);
                                call.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.i("TAGSS-onFailure", "onFailure");
                                        // A network failure ends the record, so a retry can start
                                        // a fresh upload.
                                        endUpload(pathStr, view).onFail();
                                    }

                                    @Override
                                    public void onResponse(Response response) {
                                        // The record is ended before parsing, so any outcome,
                                        // success or failure, frees the path for another upload.
                                        CItemView current = endUpload(pathStr, view);
                                        String imageUrl = "";
                                        try {
                                            String jsonStr = response.body().string();
                                            JSONObject json = new JSONObject(jsonStr);
                                            // Accepts only a body like
                                            // {"code":1,"result":{"urlList":["u"]}} and takes the
                                            // first URL; a missing key makes the JSON calls throw,
                                            // which lands in the catch and then onFail.
                                            if(!"".equals(jsonStr)&&json.get("code")!=null&&json.getInt("code")==1&&json.getJSONObject("result")!=null&&json.getJSONObject("result").getJSONArray("urlList")!=null&&json.getJSONObject("result").getJSONArray("urlList").get(0)!=null){
                                                imageUrl = json.getJSONObject("result").getJSONArray("urlList").get(0).toString();
                                            }
                                            if (!"".equals(imageUrl)) {
                                                // Storing the URL makes getPicUrl return it and
                                                // makes later rebuilds skip this path.
                                                map.put(pathStr, imageUrl);
                                                current.onCompility();
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Reached when the code is not 1, the URL is empty or
                                        // parsing threw.
                                        current.onFail();
                                    }
                                });
                            }
                        });
            }
        }
    }

    /**
     * Writes the bitmap as PNG into a folder under external storage and returns its full path.
     * When __Check.hasSDCar() returns false, nothing is written and the empty string is returned.
     */
    public String saveBitmap(String picName, Bitmap photoBitmap) {
        String mFilePath = "";
        Log.i("TAGSS", "bitmap size : " + photoBitmap.getByteCount());
        if (__Check.hasSDCar()) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/eltavel/");
            if (!file.exists()) {
                file.mkdirs();
            }
            mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/eltavel/" + picName;
            File photoFile = new File(mFilePath);
            // An existing file with the same name is replaced.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(photoFile);
                if (null != photoBitmap) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                // On a write error the partial file is deleted, but its path is still returned.
                photoFile.delete();
                e.printStackTrace();
            } catch (IOException e) {
                photoFile.delete();
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not the write succeeded.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mFilePath;
    }
}
