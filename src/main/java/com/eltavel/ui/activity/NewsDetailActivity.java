/*
 * Shows a web page from the "url" intent extra in a MyWebView and connects that page to native
 * comment, like, favorite, share and image-upload features. Page JavaScript calls named bridge
 * handlers that fill the shared fields (targetId, className, title, picUrl, counts) or start
 * native actions, and native code answers by loading "javascript:" URLs into the same view.
 * Horizontal flings move through web history, and a footer built in code holds the comment button
 * and the comment count. Comment, favorite and like first ask a GetLoginUserId thread for the
 * user, opening LoginActivity when it returns null. An image upload runs pick, decode, scale and
 * rotate, save, then a multipart POST with a progress dialog, and the returned URL goes back to
 * the page through UpdateHandler.
 */
package com.eltavel.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eltavel.Library.jsbridge.BridgeHandler;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;
import com.eltavel.MyApplication;
import com.eltavel.base.BaseActivity;
import com.eltavel.utils.PixelConvertUtil;
import com.eltavel.Utils.okhttp.ProgressHelper;
import com.eltavel.Utils.okhttp.UIProgressRequestListener;
import com.eltavel.Widget.share.ShareContentCustomize;
import com.eltavel.widget.thread.GetLoginUserId;
import com.eltavel.widget.thread.MyHttpClient;
import com.eltavel.widget.tool.StringTools;
import com.eltavel.widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity {
    /**
     * The same object as this, kept so anonymous listeners and handlers can reach the activity,
     * where "this" would mean the listener itself.
     */
    private Activity mActivity;

    private MyWebView detailWebView;
    /**
     * Collect/share container in the title bar: initTitle hides it, and it is shown by a showFavor
     * of "1" or by displayFootAndShare(true). The web view also receives it.
     */
    private RelativeLayout fav;
    private RelativeLayout mLl_parent;
    private RelativeLayout titleBar;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Comment bar built by addCmtFoot, which creates it GONE; displayFootAndShare and the fling
     * handler toggle it.
     */
    private View footView;

    private Intent currIntent;
    private TextView cmtTv;


    /**
     * Each of these is replaced on every addCmt, addFav or addZan call. A Handler made with the
     * no-argument constructor binds to the Looper of the thread that creates it.
     */
    Handler mAddFavHandler;
    Handler mLoginHandler;
    Handler mAddZanHandler;

    /**
     * State of the upload in progress: the dialog and its bar, which the progress listener
     * updates, and the OkHttp call that the dialog's Cancel button cancels. The listener sets
     * downloadDialog to null after dismissing it, which stops further progress updates.
     */
    Dialog downloadDialog;
    ProgressBar uploadProgress;
    Call call;



    /**
     * Set to true in onDestroy. The Timer upload task and the comment, favorite and like result
     * handlers check it and do nothing once it is set.
     */
    Boolean exit = false;

    /**
     * Callback name the page passes with onUpLoadImageStart, sent back as the first argument of
     * onUpLoadImageComplete so the page knows which request the URL answers.
     */
    String callBack = "";
    /**
     * Page metadata filled in by the onCmtLoaded handler. Each value falls back to these defaults
     * when its key is missing, and for showFavor and showCmt only "1" means show.
     */
    String cmtCount = "0";
    String title = "";
    String targetId = "";
    String referId = "";
    String className = "";
    String showFavor = "0";
    String showCmt = "0";
    String picUrl = "http://p.app.example/common/def_120x90.jpg";


    /**
     * Pixel size read once in onCreate. The footer's width and margins and the swipe layout's
     * height come from these values, and they are not read again later.
     */
    int screenHeight;
    int screenWidth;

    /**
     * Only delegates to super, so the stored screen sizes and the footer built from them keep
     * their first values.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The order of steps matters: the screen size must be known before addCmtFoot, initTitle must
     * set fav before the web view gets it, and swipeLayout must be found before
     * displayFootAndShare, which changes its layout params.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_layout);
        mActivity=this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth= dm.widthPixels;
        screenHeight= dm.heightPixels;

        initTitle();
        mLl_parent=(RelativeLayout)findViewById(R.id.detailLayout);
        detailWebView =(MyWebView)findViewById(R.id.detail);
        detailWebView.setActivity(this);
        swipeLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_container);
        // Four colours for the pull-to-refresh spinner. The web view receives the layout for its
        // refresh handling.
        swipeLayout.setColorScheme(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_red);
        detailWebView.setSwipeLayout(swipeLayout);

        currIntent=getIntent();
        if(currIntent!=null){
            String url=currIntent.getExtras().getString("url");
            // A load starts only for a non-empty "url" extra. Otherwise the view stays blank.
            if(!TextUtils.isEmpty(url)){
                detailWebView.loadUrl(url);
            }
        }
        // The footer is added on top of the root RelativeLayout and placed by its own top margin
        // rather than by layout rules.
        footView= addCmtFoot();
        if(mLl_parent!=null) {
            mLl_parent.addView(footView);
        }
        // The detector from getGestureDetector is given to the web view for fling navigation,
        // along with the footer, fav and title bar that navigation and the page events show or
        // hide.
        GestureDetector mGD=getGestureDetector();
        detailWebView.setGestureDetector(mGD);
        detailWebView.setFootView(footView);
        detailWebView.setFav(fav);
        detailWebView.setTitleBar(titleBar);
        // Starts with the bar and favorites hidden and the swipe layout at full height until the
        // page reports showCmt "1".
        displayFootAndShare(false);

        // Handlers are registered after the load starts. ShareSDK must be initialised before
        // showShare can run.
        registerJSHandLer();
        ShareSDK.initSDK(this);
    }

    /**
     * Each handler parses its data string with StringTools.parserToMap and does nothing further
     * when that returns null. The CallBackFunction argument is not used.
     */
    private void registerJSHandLer(){
        detailWebView.registerHandler("onCmtLoaded", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects "result" to hold a JSON string of a list, of which only the first entry
                // is read. Example: result "[{\"cmtCount\":5,\"id\":12,\"showCmt\":\"1\"}]" sets
                // cmtCount "5" and targetId "12", shows the footer, and the label reads "5评论".
                Map resultMap= StringTools.parserToMap(data);

                System.out.println("接收数据开始");
                System.out.println("收到的数据:"+data);
                System.out.println("接收数据结束");

                if(resultMap!=null){
                    if(resultMap.get("result")!=null) {
                        List rsList=(List)StringTools.JSONToObj((String)resultMap.get("result"),List.class);
                        if(rsList!=null&&rsList.size()>0) {
                            Map cmtMap=(Map)rsList.get(0);
                            if(cmtMap!=null&&cmtMap.size()>0){
                                cmtCount=cmtMap.get("cmtCount")!=null?cmtMap.get("cmtCount").toString():"0";
                                title=cmtMap.get("title")!=null?(String)cmtMap.get("title"):"";
                                targetId=cmtMap.get("id")!=null?cmtMap.get("id").toString():"";
                                className=cmtMap.get("className")!=null?cmtMap.get("className").toString():"";
                                showFavor=cmtMap.get("showFavor")!=null?cmtMap.get("showFavor").toString():"0";
                                showCmt=cmtMap.get("showCmt")!=null?cmtMap.get("showCmt").toString():"0";
                                picUrl=cmtMap.get("picUrl")!=null?cmtMap.get("picUrl").toString():"http://p.app.example/common/def_120x90.jpg";
                                // Other values don't hide fav here, but displayFootAndShare(false)
                                // below hides fav as well. The favorite button therefore stays
                                // visible only when showCmt is also "1".
                                if("1".equals(showFavor)){
                                    fav.setVisibility(View.VISIBLE);
                                }
                                if("1".equals(showCmt)){
                                    displayFootAndShare(true);
                                }else{
                                    displayFootAndShare(false);
                                }
                            }
                        }
                    }
                }
                // Runs even when the payload can't be parsed, in which case the last known count
                // is shown again.
                cmtTv.setText(cmtCount+"评论");
            }
        });
        // A reply from the page: its cmtId becomes referId ("0" when absent), and the comment flow
        // starts, which checks for a login first.
        detailWebView.registerHandler("onReplyCmt", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map resultMap= StringTools.parserToMap(data);
                if(resultMap!=null){
                    referId=resultMap.get("cmtId")!=null?resultMap.get("cmtId").toString():"0";
                    addCmt(referId);
                }
            }
        });
        // Stores the callback name before opening the picker. The picked image comes back in
        // onActivityResult with request code 11.
        detailWebView.registerHandler("onUpLoadImageStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map resultMap= StringTools.parserToMap(data);
                if(resultMap!=null){
                    callBack=resultMap.get("callback")!=null?resultMap.get("callback").toString():"";
                    openPicSelect();
                }
            }
        });
        // A like on a comment: cmtId becomes referId ("0" when absent), then addZan checks the
        // login and posts it.
        detailWebView.registerHandler("onAddZan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map resultMap= StringTools.parserToMap(data);
                if(resultMap!=null){
                    referId=resultMap.get("cmtId")!=null?resultMap.get("cmtId").toString():"0";
                    addZan(referId);
                }
            }
        });
        detailWebView.registerHandler("onAddZan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map resultMap= StringTools.parserToMap(data);
                if(resultMap!=null){
                    referId=resultMap.get("cmtId")!=null?resultMap.get("cmtId").toString():"0";
                    addZan(referId);
                }
            }
        });

        // Only the event "GoBack" is handled, and it closes the activity. Other events are
        // ignored.
        detailWebView.registerHandler("onJSCall", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map resultMap= StringTools.parserToMap(data);
                if(resultMap!=null&&resultMap.get("event")!=null&&resultMap.get("event").toString().equals("GoBack")){
                    finish();
                }
            }
        });
    }

    /**
     * Fling distances are measured in pixels between the down event and the up event. Example: dx
     * 120, dy 30, velocityX 900, velocityY 100 is horizontal and rightward, so the web view goes
     * back.
     */
    private GestureDetector getGestureDetector() {
        return new GestureDetector(mActivity,new GestureDetector.SimpleOnGestureListener(){
            private static final int swipeMinDistance = 50;
            private static final int swipeMaxOffPath = 200;
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                boolean result=true;

                int dx = (int) (e2.getX() - e1.getX());
                int dy = (int) (e2.getY() - e1.getY());

                // On gallery pages, whose URL path ends in /photo/gallery/<digits>.html, flings
                // are not used for navigation and false is returned.
                if (StringTools.hasSubString(detailWebView.getUrl(),"(.*)/photo/gallery/\\d+.html")){
                    result=false;
                } else if (Math.abs(dy) < swipeMaxOffPath && Math.abs(dx) > swipeMinDistance
                        && Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (dx > 0) {//向右划
                    //BACKWARD
                        if(detailWebView.canGoBack()){
                            detailWebView.goBack();
                            // After navigating, the bar and favorites are hidden unless the URL
                            // starts with "yy:/" (indexOf returns 0). The page is then asked to
                            // resend onCmtLoaded, which shows them again when its metadata allows.
                            if(fav!=null&&footView!=null&&detailWebView.getUrl().indexOf("yy:/")!=0){
                                fav.setVisibility(View.GONE);
                                footView.setVisibility(View.GONE);
                            }
                            detailWebView.loadUrl("javascript:APP_Util.onCmtLoaded(_appObjJson)");

                        }else{
                            // With no history left, a right swipe closes the activity.
                            finish();
                        }
                    } else {//向左划FORWARD
                        if(detailWebView.canGoForward()){
                            detailWebView.goForward();
                            if(fav!=null&&footView!=null&&detailWebView.getUrl().indexOf("yy:/")!=0){
                                fav.setVisibility(View.GONE);
                                footView.setVisibility(View.GONE);
                            }
                            detailWebView.loadUrl("javascript:APP_Util.onCmtLoaded(_appObjJson)");
                        }
                    }
                }
                return result;
            }
        });
    }

    /**
     * Opens any app that can return an image. Request code 11 is the one onActivityResult handles
     * for uploads.
     */
    private void openPicSelect(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 11);
    }

    /**
     * Handles two request codes: 100 delivers the web view's file-chooser result to its pending
     * callback, and 11 starts the native upload. Code 10, used for the login and comment screens,
     * is not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100) {
            if (detailWebView.mUploadMessage == null) {
                return;
            }
            // RESULT_OK is -1, so any non-negative code (RESULT_CANCELED is 0) passes null. The
            // callback is then cleared so the next chooser request starts fresh.
            Uri result = intent == null || resultCode >= 0 ? null : intent.getData();
            detailWebView.mUploadMessage.onReceiveValue(result);
            detailWebView.mUploadMessage = null;
        }
        if(requestCode == 11) {
            if(intent == null) {
                return;
            }
            Uri uri = intent.getData();
            if(uri ==null) {
                return;
            }
            try {
                // The picked image is decoded, scaled, rotated, and saved as image.jpg, replacing
                // the previous file. An empty path, caused by no mounted storage or a failed
                // write, skips the upload.
                Bitmap bitmap =getBitMap(uri) ;
                imagePath=saveBitmap("image.jpg", bitmap);
                if(imagePath!=null&&imagePath.length()>0){
                    // The upload starts 200 ms later on the Timer's own thread, not on the main
                    // thread.
                    Timer timer=new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The timer thread gets its own Looper, which anything in uploadImage
                            // that creates a Handler or dialog needs. Looper.loop() then keeps
                            // this thread running until the upload dialog closes.
                            Looper.prepare();
                            if (!exit) {
                                uploadImage(imagePath);
                                Looper.loop();
                            }
                            // Runs after the loop quits when the dialog is dismissed, or at once
                            // when exit was already set, and ends the Timer's background thread.
                            timer.cancel();
                        }
                    }, 200);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the whole image, scales it with zoomImage, then rotates it by the provider's
     * orientation value in degrees. Example: a 4000x3000 photo with orientation "90" becomes
     * 1000x750, then 750x1000. Any exception is printed and the bitmap built so far, possibly
     * null, is returned.
     */
    private Bitmap getBitMap(Uri uri){
        Bitmap bitmap=null;
        try{
            ContentResolver cr = this.getContentResolver();
            // Used only for the column name. The query itself asks for all columns.
            String[] prjs = {MediaStore.Images.ImageColumns.ORIENTATION };
            Cursor cursor = cr.query(uri, null, null, null, null);
            if(cr != null) {
                bitmap =BitmapFactory.decodeStream(cr.openInputStream(uri));
                bitmap = zoomImage(bitmap);
                String orientation ="0";
                if(cursor != null){
                    cursor.moveToFirst();
                    // Providers without an orientation column leave angle at 0, so no rotation
                    // happens.
                    if(cursor.getColumnIndex(prjs[0]) >-1){
                        orientation = cursor.getString(cursor.getColumnIndex(prjs[0]));
                    }
                    cursor.close();
                }
                int angle = 0;
                if(orientation !=null&& !"".equals(orientation)){
                    angle = Integer.parseInt(orientation);
                }
                if(angle !=0){//rotate
                    Matrix m = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    m.setRotate(angle);
                    // Creates a new rotated bitmap. For 90 or 270 degrees the width and height
                    // swap.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,m, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }



    /**
     * Called on the Timer thread. When the connection check fails, only a message is shown and
     * nothing is sent. Otherwise the multipart POST is queued and the progress dialog opens on
     * this thread, whose Looper runs it.
     */
    public void uploadImage(String imagePath){
        try {
            if (!MyApplication.checkConnection()) {
                MyApplication.show("网络连接失败,请检查网络!");
            } else {
                String url = "http://upload.app.example/image/upload.do";

                MultipartBuilder builder=new MultipartBuilder().type(MultipartBuilder.FORM);
                // One form part named "file" with file name image.jpg, whose content is read from
                // the saved file.
                builder.addFormDataPart("file","image.jpg",RequestBody.create(MEDIA_TYPE_PNG, new File(imagePath)));
                RequestBody requestBody =builder.build();
                UIProgressRequestListener uiProgressRequestListener = new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                        if(downloadDialog!=null) {
                            // Multiplying before dividing keeps integer precision: 30000 of 120000
                            // bytes gives 3000000 / 120000 = 25 percent. At done the dialog is
                            // dismissed, and its listener quits the upload thread's loop.
                            uploadProgress.setProgress((int) ((100 * bytesWrite) / contentLength));
                            if (done) {
                                downloadDialog.dismiss();
                                downloadDialog = null;
                            }
                        }
                    }
                };

                Request request = new Request.Builder()
                        .url(url)
                        .post(ProgressHelper.addProgressRequestListener(requestBody, uiProgressRequestListener))
                        .build();

                // Kept in a field so the dialog's Cancel button can cancel it.
                call = client.newCall(request);

                // OkHttp runs these callbacks on its own thread. A successful upload hands the URL
                // to UpdateHandler as message 10 rather than touching the web view here.
                call.enqueue(new com.squareup.okhttp.Callback() {

                    @Override
                    public void onFailure(Request request, IOException e) {
                        System.out.println("request = " + request.urlString());
                        System.out.println("e.getLocalizedMessage() = " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        String rsStr = response.body().string();
                        try {
                            JSONObject json=new JSONObject(rsStr);
                            // Expected reply: {"code":1,"result":{"urlList":["<url>"]}}, of which
                            // the first URL is used. JSONObject getters throw when a key is
                            // absent, so a missing code, result or urlList ends in the catch
                            // below; only a code other than 1 reaches the alert.
                            if(rsStr!=null&&json.get("code")!=null&&json.getInt("code")==1
                                    &&json.getJSONObject("result")!=null
                                    &&json.getJSONObject("result").getJSONArray("urlList")!=null
                                    &&json.getJSONObject("result").getJSONArray("urlList").get(0)!=null
                                    ){
                                String imageUrl=(String) json.getJSONObject("result").getJSONArray("urlList").get(0);

                                System.out.println("imageUrl = " + imageUrl);
                                Message message=new Message();
                                message.what=10;
                                message.obj=imageUrl;
                                UpdateHandler.sendMessage(message);

                            }else{
                                showAlert("上传图片失败!");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                showDownloadDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the upload dialog on the calling thread, here the Timer thread that runs
     * uploadImage. The Cancel button dismisses the dialog and cancels the HTTP call.
     */
    private void showDownloadDialog(){
        AlertDialog.Builder downloadbuilder = new AlertDialog.Builder(this);
        downloadbuilder.setTitle("图片上传中...");

        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.update_prgress, null);
        uploadProgress = (ProgressBar)v.findViewById(R.id.pb_update_progress);
        downloadbuilder.setView(v);
        downloadbuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(call!=null){
                            call.cancel();
                        }
                    }
                });
        downloadDialog = downloadbuilder.create();
        // The dialog belongs to the upload's Timer thread, whose loop ends when the dialog closes.
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Looper.myLooper().quit();
            }
        });
        // A stray tap outside the dialog doesn't close it and so doesn't end the thread's loop.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    /**
     * Scales the image down to fit a 1000x1000 box while keeping its aspect ratio, and never
     * scales up. Example: 4000x3000 gives ratios 0.25 and 0.333, so the scale is 0.25 and the
     * result is 1000x750. An 800x600 image gives a minimum ratio of 1.25, which is above 1, so the
     * image is returned unchanged. A ratio of exactly 1 still makes a copy.
     */
    public static Bitmap zoomImage(Bitmap bgimage) {
        float width =  bgimage.getWidth();
        float height =  bgimage.getHeight();
        float ratioHeight=1000/height;
        float ratioWidth=1000/width;
        float ration=Math.min(ratioHeight,ratioWidth);
        if(!(ration>1)) {
            Matrix matrix = new Matrix();
            matrix.postScale(ration, ration);
            Bitmap resizeBmp = Bitmap.createBitmap(bgimage, 0, 0, bgimage.getWidth(), bgimage.getHeight(), matrix, true);
            bgimage=resizeBmp;
        }
        return bgimage;
    }

    /**
     * Content type of the upload part. saveBitmap writes PNG data, which matches this type.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Set in onActivityResult and read by the Timer task that starts the upload.
     */
    String imagePath;
    String imageUrl;

    /**
     * Created while the activity is constructed on the main thread, so its messages run there,
     * where loading into the WebView is allowed.
     */
    Handler UpdateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 10:
                    String imageUrl=(String)msg.obj;
                    try{
                        // escape values placed inside the single-quoted JS string literals
                        String safeCallBack=callBack.replace("\\","\\\\").replace("'","\\'");
                        // Backslashes are doubled first so the backslashes added before quotes are
                        // not doubled again. Example: a'b becomes a\'b inside the quoted JS
                        // argument.
                        String safeImageUrl=imageUrl.replace("\\","\\\\").replace("'","\\'");
                        detailWebView.loadUrl("javascript:APP_Util.onUpLoadImageComplete('"+safeCallBack+"','"+safeImageUrl+"')");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Returns the full file path, or "" when external storage isn't mounted or writing fails.
     * Without storage, a toast is shown from a Timer thread given its own Looper, which Toast
     * needs.
     */
    public String saveBitmap(String name, Bitmap bm) {
        String filePathString="";
        if(!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            Timer timer=new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(MyApplication.getContext(), "当前设备无SD卡", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }, 100);

        }else {
            try{
                File path1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/newsapp/");
                if (!path1.exists()) {
                    // mkdir creates only the last folder. The storage root already exists.
                    path1.mkdir();
                }
                filePathString = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/newsapp/" + name;
                File f = new File(filePathString);
                if (f.exists()) {
                    // Deleting first leaves a fresh file for each save, since the name is always
                    // image.jpg when called from onActivityResult.
                    f.delete();
                }

                FileOutputStream out = new FileOutputStream(f);
                // PNG is lossless, so the quality value of 90 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 90, out);

                out.flush();
                out.close();

            } catch(Exception e){
                e.printStackTrace();
                filePathString="";
            }
        }

        return filePathString;
    }




    /**
     * Builds the 50 dp comment bar: a button taking the left 4/6 of the width and the count label
     * on the right. Example: at 1080 px wide the button is 720 px, and the label starts at 740 px
     * and is 320 px wide, ending 20 px from the right edge. The view starts GONE.
     */
    private View addCmtFoot(){
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(screenWidth,PixelConvertUtil.dip2px(MyApplication.getContext(), 50));

        RelativeLayout view=new RelativeLayout(this);
        view.setVisibility(View.GONE);
        view.setLayoutParams(lp);
        // The margin is set on the same params object already attached to the view, so it still
        // applies. It places the bar's top 120 dp above the bottom of the screen.
        lp.setMargins(0, screenHeight-PixelConvertUtil.dip2px(120), 0, 0);
        view.setBackgroundColor(getResources().getColor(R.color.color_background_gray));
        GradientDrawable drawableLy=new GradientDrawable();
        //设置 图形
        drawableLy.setShape(GradientDrawable.RECTANGLE);
        //设置 图形的四个圆角弧度
        drawableLy.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        //设置 图形的宽高和边框色
        drawableLy.setStroke(1, getResources().getColor(R.color.color_bound));
        //内部填充色
        //图形背景色
        drawableLy.setColor(getResources().getColor(R.color.color_background_gray));
        view.setBackgroundDrawable(drawableLy);
        Button bt1 = new Button(this);
        int itemWidth= screenWidth / 6;
        String title= "发表评论";
        bt1.setText(title);
        // The tags set here and in initTitle are the strings onClick compares against.
        bt1.setTag("addCmt");
        bt1.setTextSize(14);
        bt1.setGravity(Gravity.CENTER);
        bt1.setTextColor(getResources().getColor(R.color.color_btn_text_red));
        bt1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        bt1.setOnClickListener(this);
        GradientDrawable drawable=new GradientDrawable();
        //设置 图形
        drawable.setShape(GradientDrawable.RECTANGLE);

        //设置 图形的四个圆角弧度
        drawable.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        //设置 图形的宽高和边框色
        drawable.setStroke(1, getResources().getColor(R.color.color_bound));
        //内部填充色
        //图形背景色
        drawable.setColor(Color.parseColor("#FFFFFF"));
        bt1.setBackgroundDrawable(drawable);
        RelativeLayout.LayoutParams lp1= new RelativeLayout.LayoutParams(screenWidth * 4 / 6,PixelConvertUtil.dip2px(MyApplication.getContext(), 40));

        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        view.addView(bt1, lp1);

        // cmtTv is created only here. The onCmtLoaded handler writes to it, so the footer must be
        // built before page events arrive.
        cmtTv = new TextView(this);
        cmtTv.setText("0评论");
        cmtTv.setTag("toCmt");
        cmtTv.setTextSize(14);
        cmtTv.setGravity(Gravity.CENTER);
        cmtTv.setOnClickListener(this);
        cmtTv.setTextColor(getResources().getColor(R.color.color_main_red));
        cmtTv.setBackgroundColor(getResources().getColor(R.color.color_background_gray));
        RelativeLayout.LayoutParams tvlp=new RelativeLayout.LayoutParams(screenWidth * 2 / 6-40,PixelConvertUtil.dip2px(40));
        tvlp.setMargins(screenWidth * 4 / 6+20,PixelConvertUtil.dip2px(5),0,PixelConvertUtil.dip2px(5));
        view.addView(cmtTv,tvlp);
        return view;
    }




    /**
     * Calls the base setup, then hides the news indicator and favorites and tags the collect and
     * share icons so that onClick can dispatch them.
     */
    public void initTitle() {
        super.initTitle();
        titleBar=(RelativeLayout)findViewById(R.id.title_bar);
        findViewById(R.id.news_indicator).setVisibility(View.GONE);
        fav=(RelativeLayout)findViewById(R.id.collect_share);
        fav.setVisibility(View.GONE);
        ImageView img_collect=(ImageView)findViewById(R.id.btn_collect);
        img_collect.setTag("fav");
        img_collect.setOnClickListener(this);

        ImageView img_share=(ImageView)findViewById(R.id.btn_share);
        img_share.setTag("share");
        img_share.setOnClickListener(this);
    }

    /**
     * The base class handles its own clicks first. Then the tag picks the action: "toCmt" runs the
     * page's go_floor() script, and the other tags start native flows.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getTag()!=null) {
            if (v.getTag().toString().equals("addCmt")){
                addCmt();
            }
            if (v.getTag().toString().equals("toCmt")){
                detailWebView.loadUrl("javascript:go_floor()");
            }
            if(v.getTag().toString().equals("fav")){
                addFav();
            }
            if(v.getTag().toString().equals("share")){
                showShare();
            }
        }
    }

    /**
     * Stores referId, then a GetLoginUserId thread posts the user id to mLoginHandler. A non-null
     * id opens CmtActivity with targetId, className and referId (when not null); a null id opens
     * LoginActivity. Both use request code 10.
     */
    public void addCmt(String referIds){
        referId=referIds;
        mLoginHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (!exit) {
                    String id = (String) msg.obj;
                    if (id != null) {
                        Bundle b = new Bundle();
                        b.putString("targetId", targetId);
                        b.putString("className", className);
                        if (referId != null) {
                            b.putString("referId", referId);
                        }
                        Intent i = new Intent(mActivity, CmtActivity.class);
                        i.putExtras(b);
                        startActivityForResult(i, 10);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", "url");
                        Intent i = new Intent(getBaseContext(), LoginActivity.class);
                        i.putExtras(b);
                        startActivityForResult(i, 10);
                    }
                }
            }
        };
        GetLoginUserId getLoginUserTh=new GetLoginUserId();
        getLoginUserTh.setMainhandler(mLoginHandler);
        getLoginUserTh.start();
    }

    /**
     * Shows or hides favorites and the footer together and resizes the swipe layout to leave room
     * for the bar. Example: 1920 px screen at density 3 gives 1920 - 360 = 1560 px when shown.
     */
    public void displayFootAndShare(Boolean display){
        if(display){
            if(fav!=null&&footView!=null){
                fav.setVisibility(View.VISIBLE);
                footView.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams linearParams =swipeLayout.getLayoutParams();
            linearParams.height = screenHeight-PixelConvertUtil.dip2px(120);;
        }else{
            if(fav!=null&&footView!=null){
                fav.setVisibility(View.GONE);
                footView.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams linearParams =swipeLayout.getLayoutParams();
            linearParams.height = screenHeight;
        }
    }

    /**
     * A top-level comment: referId is null, so CmtActivity gets no referId extra.
     */
    public void addCmt(){
        addCmt(null);
    }

    /**
     * After the login check, POSTs objId = targetId and a type derived from className to the
     * favorite URL on the app domain, then shows the "msg" from the reply. targetId is "" until
     * onCmtLoaded has run.
     */
    public void addFav(){
        mLoginHandler = new Handler() {
            public void handleMessage(Message msg) {
                    String id = (String) msg.obj;
                    if (id != null) {
                        mAddFavHandler = new Handler() {
                            public void handleMessage(Message msg) {
                                if (!exit) {
                                    String rsStr = (msg.obj != null) ? (String) msg.obj : "";
                                    Map<String, Object> rs = StringTools.parserToMap(rsStr);
                                    String msgString = (rs.get("msg") != null) ? (String) rs.get("msg") : "";
                                    showAlert(msgString);
                                }
                            }
                        };
                        HashMap<String, Object> dataMap = new HashMap<String, Object>();
                        dataMap.put("objId", targetId);
                        dataMap.put("type", MyApplication.getTargetTypeByClass(className));
                        String remoteUrl = MyApplication.getAppDomain() + MyApplication.getRs().getString(R.string.add_fav_url);
                        MyHttpClient myHttpClient = new MyHttpClient();
                        myHttpClient.setMainhandler(mAddFavHandler);
                        myHttpClient.setremoteUrl(remoteUrl);
                        myHttpClient.setReqType("POST");
                        myHttpClient.setSendDataMap(dataMap);
                        myHttpClient.start();
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", "url");
                        Intent i = new Intent(getBaseContext(), LoginActivity.class);
                        i.putExtras(b);
                        startActivityForResult(i, 10);
                    }
            }
        };
        GetLoginUserId getLoginUserTh=new GetLoginUserId();
        getLoginUserTh.setMainhandler(mLoginHandler);
        getLoginUserTh.start();
    }

    /**
     * After the login check, POSTs the comment id. A reply containing result.praiseCount updates
     * the page's like count for referId through modifyZanCount, and the reply's "msg" is shown.
     */
    public void addZan(String id){
        referId=id;
        mLoginHandler = new Handler() {
            public void handleMessage(Message msg) {
                    String id = (String) msg.obj;
                    if (id != null) {
                        mAddZanHandler = new Handler() {
                            public void handleMessage(Message msg) {
                                if (!exit) {
                                    String rsStr = (msg.obj != null) ? (String) msg.obj : "";
                                    Map<String, Object> rs = StringTools.parserToMap(rsStr);
                                    if (rs.get("result") != null) {
                                        // "result" must parse as a Map for this cast. A missing
                                        // praiseCount shows as "0".
                                        Object temp=(((Map) rs.get("result")).get("praiseCount"));
                                        String zanCount=temp!=null?temp.toString():"0";
                                        detailWebView.loadUrl("javascript:APP_Util.modifyZanCount(" + jsArgument(referId) + "," + jsArgument(zanCount) + ")");
                                    }
                                    String msgString = (rs.get("msg") != null) ? (String) rs.get("msg") : "";
                                    showAlert(msgString);
                                }
                            }
                        };
                        HashMap<String, Object> dataMap = new HashMap<String, Object>();
                        dataMap.put("cmtId", referId);
                        String remoteUrl = MyApplication.getAppDomain() + MyApplication.getRs().getString(R.string.add_zan_url);
                        MyHttpClient myHttpClient = new MyHttpClient();
                        myHttpClient.setMainhandler(mAddZanHandler);
                        myHttpClient.setremoteUrl(remoteUrl);
                        myHttpClient.setReqType("POST");
                        myHttpClient.setSendDataMap(dataMap);
                        myHttpClient.start();
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", "url");
                        Intent i = new Intent(getBaseContext(), LoginActivity.class);
                        i.putExtras(b);
                        startActivityForResult(i, 10);
                    }
            }
        };
        GetLoginUserId getLoginUserTh=new GetLoginUserId();
        getLoginUserTh.setMainhandler(mLoginHandler);
        getLoginUserTh.start();
    }

    private static String jsArgument(String value){
        if(value!=null&&value.matches("-?\\d+(\\.\\d+)?")){
            return value;
        }
        return JSONObject.quote(value).replace("%","\\u0025");
    }

    /**分享*/
    private void showShare() {
        // Shares the current page URL, the title and picUrl from the last onCmtLoaded.
        // ShareContentCustomize can adjust the content for each platform.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(detailWebView.getUrl());
        oks.setText("示例资讯网为您推荐-"+title+" "+detailWebView.getUrl());
        oks.setImageUrl(picUrl);
        oks.setComment("示例资讯网为您推荐-"+title);
        oks.setSite("示例资讯网");
        oks.setSiteUrl(getString(R.string.app_domain));
        oks.setShareContentCustomizeCallback(new ShareContentCustomize());
        oks.show(this);
    }

    /**
     * Ends the analytics session and pauses the web view. getMethod throws rather than returning
     * null when the method is absent, and the catch absorbs that.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try {
            Method method =  detailWebView.getClass().getMethod("onPause");
            if (method != null) {
                method.invoke(detailWebView, (Object[])null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the analytics session and the web view's processing through the same reflective call
     * as onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            Method method =  detailWebView.getClass().getMethod("onResume");
            if (method != null) {
                method.invoke(detailWebView, (Object[])null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the page, then sets exit here and in the web view so callbacks that arrive later do
     * nothing, before the base teardown.
     */
    @Override
    public void onDestroy() {
        detailWebView.loadData("", "text/html; charset=UTF-8", null);
        exit=true;
        detailWebView.setExit(true);
        super.onDestroy();
    }
}
