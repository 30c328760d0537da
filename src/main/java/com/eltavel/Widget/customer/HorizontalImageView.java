/*
 * Shows a horizontal, scrolling strip of image thumbnails that ends in an "add" footer, and
 * uploads newly picked image files. Picked files go through addData(File), which appends an entry
 * and starts its upload; already-hosted images come in through the String overloads. The shared
 * HorizontalImageData entries in the adapter carry the tip text, delete-button flag and final URL,
 * and the upload callbacks update them in place. Deleting an entry or finishing an upload posts a
 * refresh event on RxBus. Callers then read the collected URLs with getUploadUrl() or
 * getUploaderHttpPath().
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.Data.http.CountingRequestBody;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.ui.activity.CarPortEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HorizontalImageView extends RecyclerView {
    /**
     * Receives taps on the footer; when it is null, footer taps do nothing.
     */
    OnClickAddListener addListener;

    private HorizntalImageAdapter adapter;

    public HorizontalImageView(Context context) {
        this(context,null);
    }

    public HorizontalImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAddListener(OnClickAddListener addListener) {
        this.addListener = addListener;
    }

    private void init() {
        adapter = new HorizntalImageAdapter();
        // The footer is inflated without a parent, so the adapter owns it and it stays after the
        // last image.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rlv_item_newcar_footer, null, false);
        view.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (addListener!=null) {
                    addListener.onClickAdd();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter's own data at the tapped position, which is
                // the list that the delete branch below shrinks.
                HorizontalImageData horizontalImageData = (HorizontalImageData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cover:
                        // An entry whose upload has not yet returned a URL, or whose upload got an
                        // empty one, has nothing to preview, so the tap is ignored.
                        if (!TextUtils.isEmpty(horizontalImageData.getUrl())) {
                            Tools.openPreViewPhoto((Activity) getContext(),horizontalImageData.getUrl());
                        }
                        break;
                    case R.id.del:
                        // The entry is removed from the data before notifying, so the adapter's
                        // count and the list agree. A running upload for it then finds no position
                        // in notifyEntryChanged.
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);
                        Map<String,Object> map = new HashMap<>();
                        map.put("event", CarPortEditActivity.EVENT_REFRESH);
                        RxBus.sendRx(map);
                        break;
                }
            }
        });
        // Adds the footer after the image items, using the same horizontal orientation as the
        // layout manager set below.
        adapter.addFooterView(view,-1,HORIZONTAL);
        setLayoutManager(new LinearLayoutManager(getContext(),HORIZONTAL,false));
        setAdapter(adapter);
    }

    /**
     * Entry for a local file. It starts with the tip shown and no URL, so getUploadUrl skips it
     * until onNext stores the server URL.
     */
    public void addData(File imgFile) {
        HorizontalImageData data = new HorizontalImageData();
        data.setShowTip(true);
        data.setTip("等待上传");
        data.setImgFile(imgFile);
        adapter.addData(data);
        uploadImg(data);

    }

    /**
     * Entry for an image that already has a URL. It shows the delete button at once and starts no
     * upload.
     */
    public void addData(String path) {
        HorizontalImageData horizontalImageData = new HorizontalImageData();
        horizontalImageData.setUrl(path);
        horizontalImageData.setShowDel(true);
        adapter.addData(horizontalImageData);
        adapter.notifyItemInserted(adapter.getData().size()-1);
    }

    public void addData(List<String> urls) {
        for (String url : urls) {
            addData(url);
        }
    }

    private void uploadImg(HorizontalImageData data) {
        File imgFile = data.getImgFile();
        // The entry's position is looked up at each update, since earlier entries may be removed
        // while this upload runs.

        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Rx calls onCompleted after onNext, so the URL is already stored here; the tip is
                // hidden and deletion allowed.
                data.setShowTip(false);
                data.setShowDel(true);
                notifyEntryChanged(data);
                Map<String,Object> map = new HashMap<>();
                map.put("event", CarPortEditActivity.EVENT_REFRESH);
                RxBus.sendRx(map);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the URL stays unset, so getUploadUrl leaves this entry out, while the
                // delete button lets the user drop it.
                data.setTip("上传失败");
                data.setShowTip(true);
                data.setShowDel(true);
                notifyEntryChanged(data);
            }

            @Override
            public void onNext(String s) {
                BaseBean baseBean = new BaseBean(s);
                // The response is parsed for a "urlList" array. Only its first element is used,
                // and an empty list stores "" so the entry counts as not uploaded.
                List<String> resultList = baseBean.getResultList(String.class, "urlList");
                String url = "";
                if (resultList.size()>0) {
                    url = resultList.get(0);
                }
                data.setUrl(url);
                notifyEntryChanged(data);
            }
        };

        new RetrofitServiceManager().subscribeImg(imgFile, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {
                // Percentage of bytes sent, truncated; for example 512 of 2048 bytes gives 0.25 ×
                // 100 = 25.
                int percent = (int) ((double) bytesWritten / (double) contentLength * 100.0);
                // The progress callback may arrive off the main thread, so the view update is
                // moved onto it before touching the adapter.
                Observable.just(percent) .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {

                            @Override
                            public void call(Integer integer) {
                                data.setShowTip(true);
                                data.setTip(percent+"%");
                                notifyEntryChanged(data);
                            }
                        });
            }
        },subscriber);
    }

    private void notifyEntryChanged(HorizontalImageData data) {
        // The entry's current index is looked up at each update; -1 means it was deleted and
        // nothing is redrawn.
        int pos = adapter.getData().indexOf(data);
        if (pos >= 0) {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Collects the URLs of entries in list order, skipping pending uploads (null URL) and failed
     * or empty ones ("").
     */
    public List<String> getUploadUrl() {
        List<String> result = new ArrayList<>();
        for (HorizontalImageData datum : adapter.getData()) {
            if (!TextUtils.isEmpty(datum.getUrl())) {
                result.add(datum.getUrl());
            }
        }
        return result;
    }

    /**
     * Joins the URLs with a comma after each one; ["a","b"] gives "a,b," and an empty list gives
     * "".
     */
    public String getUploaderHttpPath() {
        StringBuilder path = new StringBuilder();
        List<String> uploadUrl = getUploadUrl();
        for (String s : uploadUrl) {
            path.append(s).append(",");
        }
        return path.toString();
    }

    public interface OnClickAddListener{
        void onClickAdd();
    }
}
