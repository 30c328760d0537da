package com.eltavel.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavel.eltavel.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The old version's web view: the current one plus the hooks its pages were wired with. The
 * host hands it its activity (for the file chooser, answered in the host's onActivityResult with
 * request code 100 through mUploadMessage), its pull-to-refresh layout (stopped when a page has
 * loaded), the page's footer and favourite bar (hidden whenever another page loads) and title
 * bar (shows the page title). setExit(true) pauses it while the host is away.
 */
public class MyWebView extends com.eltavel.Widget.webview.MyWebView {

    public static final int FILE_CHOOSER_REQUEST_CODE = 100;

    public ValueCallback<Uri> mUploadMessage;
    private Activity activity;
    private SwipeRefreshLayout swipeLayout;
    private View footView;
    private RelativeLayout fav;
    private RelativeLayout titleBar;
    private String parentClass;
    private boolean exit;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100 && swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                TextView titleView = firstText(titleBar);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (activity == null) {
                    uploadMsg.onReceiveValue(null);
                    return;
                }
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), FILE_CHOOSER_REQUEST_CODE);
            }
        });
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            if (footView != null) {
                footView.setVisibility(GONE);
            }
            if (fav != null) {
                fav.setVisibility(GONE);
            }
        }
        super.loadUrl(url);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The pull-to-refresh around this view (its host reloads); a loaded page stops it. */
    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /** The host's root view; its swipe_container serves as the refresh layout if none is set. */
    public void setMain(View main) {
        if (swipeLayout == null && main != null) {
            View swipe = main.findViewById(R.id.swipe_container);
            if (swipe instanceof SwipeRefreshLayout) {
                setSwipeLayout((SwipeRefreshLayout) swipe);
            }
        }
    }

    /** Class name of the hosting screen. */
    public void setParentClass(String parentClass) {
        this.parentClass = parentClass;
    }

    public String getParentClass() {
        return parentClass;
    }

    /** true while the host is paused or gone: the page is paused; false resumes it. */
    public void setExit(boolean exit) {
        if (this.exit == exit) {
            return;
        }
        this.exit = exit;
        if (exit) {
            onPause();
        } else {
            onResume();
        }
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    public void setFav(RelativeLayout fav) {
        this.fav = fav;
    }

    public void setTitleBar(RelativeLayout titleBar) {
        this.titleBar = titleBar;
    }
}
