/*
 * Shows one news image in a zoomable PhotoView, with its caption, a page counter and a download
 * button. Glide loads nCover into the view, and a successful load sets loadStatus, which saveImg
 * requires before saving. Tapping the image flips a display flag held by the OnOperateCallBack and
 * shows or hides the caption, page bar and button. refToggleView re-reads that flag without
 * flipping it, so other pages can follow a tap made elsewhere. The caption can also be dragged
 * vertically by ViewTouch: the Y it has at its first touch becomes its resting bottom position,
 * and a downward drag of 5 pixels or more animates it back there.
 */
package com.eltavel.MVP.Home.TouchPro;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.safe.MD5;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.eltavel.Data.Interfaces.OnOperateCallBack;
import com.eltavel.MVP.Dtos.NewsVo;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.imageloader.utils.ImageUtil;
import com.eltavel.eltavel.R;

import java.io.File;

import rx.functions.Action1;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageFragment extends BaseFragment {
    /**
     * Tag for the Log calls made while dragging the caption.
     */
    private final String TAG = "ImageFragment";

    /**
     * The value loadStatus takes once Glide delivers the image; saveImg refuses to save while
     * loadStatus holds anything else.
     */
    public static final int LOAD_SUCCESS = 1;

    private PhotoView fi_igview;

    private View fi_shadow_view;
    private TextView fi_content_tv;
    private LinearLayout fi_msg_linear;
    private TextView fi_page_tv;
    private OnOperateCallBack onOperateCallBack;
    /**
     * cPos is this page's zero-based position and count the total number of pages; the counter
     * shows cPos + 1, so cPos 2 with count 10 reads "3 / 10".
     */
    private int cPos = 0, count = 0;
    private ProgressBar mProgressBar;
    private View view_night;
    private ImageView ivDownload;
    /**
     * Stays 0 until onResourceReady sets LOAD_SUCCESS; it is set on the main thread and read on
     * the thread that saveImg starts.
     */
    private int loadStatus = 0;

    NewsVo newsVo;

    /**
     * Sets the fields directly on the new instance; a null newsVo is replaced by a placeholder
     * with an empty cover, empty content and id 0, so later reads of nCover and nContent find
     * strings.
     */
    public static ImageFragment newInstance(NewsVo newsVo, int cPos, int count, OnOperateCallBack onOperateCallBack) {
        ImageFragment fra = new ImageFragment();
        if (newsVo == null) {
            fra.newsVo = new NewsVo();
            fra.newsVo.nCover = "";
            fra.newsVo.nContent = "";
            fra.newsVo._nId = 0;
        } else fra.newsVo = newsVo;
        fra.cPos = cPos;
        fra.count = count;
        fra.onOperateCallBack = onOperateCallBack;
        return fra;
    }

    /**
     * Public no-argument constructor, which the Fragment framework uses when it instantiates the
     * fragment itself.
     */
    public ImageFragment() {
    }

    /**
     * Resting Y of the caption, where -1 means not yet recorded; judgeViewY stores the caption's Y
     * at its first touch, and it is then the lower limit for drags and the target of the
     * slide-back animation.
     */
    private float viewInitY = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_primary_fragment_image, container, false);

        fi_igview = (PhotoView) view.findViewById(R.id.fi_igview);
        fi_shadow_view = view.findViewById(R.id.fi_shadow_view);
        fi_content_tv = (TextView) view.findViewById(R.id.fi_content_tv);
        fi_msg_linear = (LinearLayout) view.findViewById(R.id.fi_msg_linear);
        fi_page_tv = (TextView) view.findViewById(R.id.fi_page_tv);
        mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
        view_night = view.findViewById(R.id.view_night);
        ivDownload = (ImageView) view.findViewById(R.id.iv_download);

        // newsVo is still null when the fragment was built through the empty constructor rather
        // than newInstance, so the same placeholder is applied here.
        if (newsVo == null) {
            newsVo = new NewsVo();
            newsVo.nCover = "";
            newsVo.nContent = "";
            newsVo._nId = 0;
        }

        ivDownload.setOnClickListener(new View.OnClickListener() {
            @SingleClick(2000L)
            @Override
            public void onClick(View v) {
                // Storage permission is requested on each click, and the granted or denied result
                // arrives as the Boolean in call.
                new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // A null or empty cover URL leaves nothing to save, so the click then
                            // does nothing.
                            if (newsVo.nCover!=null&&newsVo.nCover.length()>0) {
                                saveImg(newsVo.nCover);
                            }
                        } else {
                            // Permission denied: a message points the user to the system settings.
                            __Toast.showMsgS("请前往设置打开存储权限!");
                        }
                    }
                });
            }
        });

        fi_page_tv.setText((cPos + 1) + " / " + count);
        fi_content_tv.setText(newsVo.nContent);
        // Lets the user drag the caption up and down; see ViewTouch.
        fi_content_tv.setOnTouchListener(new ViewTouch());

        // The overlay view follows the theme's night mode.
        if (__Theme.isNightMode()) {
            view_night.setVisibility(View.VISIBLE);
        } else view_night.setVisibility(View.GONE);

        // SOURCE keeps the downloaded source data in the disk cache, error shows default_error on
        // failure, and the custom target drives the progress bar and loadStatus.
        Glide.with(getContext())
                .load(newsVo.nCover)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.default_error)
                .into(new GlideDrawableImageViewTarget(fi_igview) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        mProgressBar.setVisibility(View.GONE);
                        __Toast.showMsgHttpTip("图片加载失败，请重试");
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // The only place loadStatus is set, which makes saving possible from now
                        // on.
                        loadStatus = LOAD_SUCCESS;
                        fi_igview.setImageDrawable(resource);
                        mProgressBar.setVisibility(View.GONE);
                    }
                });

        // A tap flips the shared flag for this page, then reports the position so the adapter can
        // refresh the neighbouring pages.
        fi_igview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                clickImageToggle(true);
                if (onOperateCallBack != null) onOperateCallBack.onClickImage(cPos, count);
            }
        });

        // false applies the current flag without flipping it, so a newly built page matches the
        // state left by taps on other pages.
        clickImageToggle(false);
        return view;
    }

    /**
     * Runs on a new thread and stops with a message at the first failing step: image not loaded,
     * external storage not mounted, folder not creatable, no cached file, or copy failed. The
     * target is <external storage>/xcp/img/<MD5.encode(url)>.jpg.
     */
    final void saveImg(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loadStatus != LOAD_SUCCESS) {
                        __Toast.showMsgS("图片未成功加载，保存失败！");
                        return;
                    }
                    String state = Environment.getExternalStorageState();
                    if (!state.equals(Environment.MEDIA_MOUNTED)) {
                        __Toast.showMsgS("您的设备没有SD卡，保存失败！");
                        return;
                    }
                    File dir = new File(Environment.getExternalStorageDirectory().toString() + "/xcp/img");
                    // mkdirs is attempted only when the folder does not exist yet; the save fails
                    // if it is still missing.
                    if (!(dir.exists() || dir.mkdirs())) {
                        __Toast.showMsgS("保存失败");
                        return;
                    }

                    // The file name is built from the URL alone, so saving the same image again
                    // writes to the same file.
                    final File savePath = new File(dir, MD5.encode(url) + ".jpg");

                    File file = ImageLoadUtils.getCacheFile(url);

                    // The image is copied from the file that ImageLoadUtils.getCacheFile returns,
                    // not downloaded again; a null or missing file means the save fails.
                    if (file != null && file.exists()) {
                        boolean flag = FileUtils.copyFile(file, savePath, new FileUtils.OnReplaceListener() {
                            @Override
                            public boolean onReplace() {
                                // Returning true lets the copy overwrite a file already at
                                // savePath.
                                return true;//覆盖
                            }
                        });
                        if (flag) {
                            //保存到相册
                            ImageUtil.insertImageToSystem(getContext(), savePath.getPath());

                            // The toast and the broadcast run on the UI thread, posted from the
                            // saving thread.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    __Toast.showMsgS("图片已保存到：sdcard/xcp/img/" + savePath.getName());

                                    //更新相册
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(savePath);
                                    intent.setData(uri);
                                    getContext().sendBroadcast(intent);
                                }
                            });
                        } else
                            __Toast.showMsgS("保存失败");
                    } else
                        __Toast.showMsgS("保存失败");

                } catch (Exception e) {
                    // Any exception during the save is printed and reported with the generic
                    // failure message.
                    e.printStackTrace();
                    __Toast.showMsgS("保存失败");
                }
            }
        }).start();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * overturn true flips the shared flag and uses the new value, while false only reads it; with
     * no callback nothing changes. When the flag is true the info bar and download button are
     * VISIBLE, and when false they are GONE.
     */
    private void clickImageToggle(boolean overturn) {
        if (onOperateCallBack == null) return;
        boolean isDisplayView = onOperateCallBack.isDisplayView();
        if (overturn)
            isDisplayView = onOperateCallBack.toggleDisplayView();
        fi_msg_linear.setVisibility((isDisplayView) ? View.VISIBLE : View.GONE);
        ivDownload.setVisibility(isDisplayView ? View.VISIBLE : View.GONE);
        // The caption uses INVISIBLE rather than GONE, so it keeps its space in the layout while
        // hidden.
        fi_content_tv.setVisibility((!isDisplayView) ? View.INVISIBLE : View.VISIBLE);
        toggleViewY(isDisplayView);
    }

    /**
     * Showing the caption moves it back to viewInitY, undoing any drag; hiding it leaves its Y
     * unchanged, and nothing happens before viewInitY is recorded.
     */
    private void toggleViewY(boolean isDisplayView) {
        if (fi_content_tv.getY() == -1) return;
        if (viewInitY == -1) return;
        float y = viewInitY;
        if (isDisplayView)
            fi_content_tv.setY(y);
    }


    /**
     * Called by the adapter on the pages beside a tapped one: it applies the current flag the same
     * way as clickImageToggle(false), without flipping it again.
     */
    @Override
    public void refToggleView() {
        boolean isDisplayView = onOperateCallBack.isDisplayView();
        fi_msg_linear.setVisibility((isDisplayView) ? View.VISIBLE : View.GONE);
        ivDownload.setVisibility(isDisplayView ? View.VISIBLE : View.GONE);
        fi_content_tv.setVisibility((!isDisplayView) ? View.INVISIBLE : View.VISIBLE);
        toggleViewY(isDisplayView);
    }

    /**
     * Drags the caption by the finger's vertical movement. LastY is the Y at DOWN or CANCEL,
     * animTime is when the last slide-back started, isUp marks that no move has been handled since
     * then, and isAnim marks that the last handled move started an animation.
     */
    class ViewTouch implements View.OnTouchListener {
        private int LastY;
        private int Y;
        private long animTime = -1;
        private boolean isUp = false;
        private boolean isAnim = false;

        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            // event.getY() is relative to the touched view, so dfY below is measured in the
            // caption's own coordinates from where the finger went down.
            Y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LastY = Y;
                    // The first DOWN ever handled records the caption's current Y as viewInitY.
                    judgeViewY(v.getY());
                    isUp = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    LastY = Y;
                    judgeViewY(v.getY());
                    isUp = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are ignored for 700 ms after an animation starts.
                    if (!isAllowCall()) return false;

                    final int dfY = Y - LastY;
                    final float viewY = v.getY();
                    judgeViewY(viewY);

                    // Once a move has started an animation, later moves are ignored until a new
                    // DOWN or CANCEL sets isUp again.
                    if (!isAnim || isUp) {
                        isUp = false;
                        Log.d(TAG, "进入 -> dfY: " + dfY + ", viewY: " + viewY);
                        //到底部距离
                        if (dfY >= 5 && !beyondBottom(dfY, viewY)) {
                            toAnimBottom(v, dfY, viewY);
                            isAnim = true;
                        } else {
                            isAnim = false;
                            normalTouch(v, dfY, viewY);
                            // A plain drag consumes the event; the animation path and ignored
                            // moves return false.
                            return true;
                        }
                    }
                    return false;
            }
            // Returning true for DOWN keeps the rest of the gesture coming to this listener.
            return true;
        }


        private void judgeViewY(float viewY) {
            // Only the first call stores a value; later calls keep the recorded resting Y.
            if (viewInitY == -1)
                viewInitY = viewY;
        }

        //---出否是在底部下方
        private boolean beyondBottom(int dfY, float viewY) {
            // False while viewInitY is unknown; otherwise true when moving by dfY would reach or
            // pass the resting Y.
            return (viewInitY == -1) ? false : (viewY + dfY >= viewInitY);
        }

        private boolean isAllowCall() {
            // True before the first animation, or once 700 ms have passed since it started; this
            // is longer than the 500 ms animation, so a new slide-back cannot start during the
            // previous one.
            return (animTime == -1) ? true : (System.currentTimeMillis() - animTime) >= 700;
        }

        //---普通滑动事件
        private void normalTouch(final View view, final int dfY, final float viewY) {
            // v is the Y the caption would reach. At or above the top it is pinned to 0: with
            // viewY 30 and dfY -50, v is -20, so the offset of -30 puts Y at 0. Below the top it
            // moves by dfY unless v reaches viewInitY, in which case it does not move.
            float v = dfY + viewY;
            if (v <= 0)
                view.offsetTopAndBottom(-(int) viewY);
            else {
                //意味着提前到了最底部
                if (viewInitY != -1 && v >= viewInitY) return;
                view.offsetTopAndBottom(dfY);
            }
        }

        //---滑回底部动画---
        private void toAnimBottom(final View view, final int dfY, final float viewY) {
            if (!isAllowCall()) return;

            // Records the start time that isAllowCall measures the 700 ms from.
            animTime = System.currentTimeMillis();

            // Animates the remaining distance to the resting Y, and each update adds viewY back:
            // with viewY 500 and viewInitY 800 the values run 0 to 300, so Y runs 500 to 800.
            final ValueAnimator animator = ValueAnimator.ofFloat(0, viewInitY - viewY);

            animator.setTarget(view);
            animator.setDuration(500).start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curY = view.getY();
                    float value = (float) animation.getAnimatedValue();
                    value += viewY;

                    // Once the caption is at or below viewInitY it is pinned there instead of
                    // following the animated value.
                    if ((viewInitY - curY) <= 0) {
                        view.setY(viewInitY);
                    } else view.setY(value);
                }
            });
            Log.d(TAG, "viewInitY: " + viewInitY + ", 差数Y: " + (viewInitY - viewY));
        }
    }
}
