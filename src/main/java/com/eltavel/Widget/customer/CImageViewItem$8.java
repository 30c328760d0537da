/*
 * Receives the result of one file upload started by CImageViewItem.upLoad(File, listener). It
 * works like CImageViewItem$6 and also tells the caller once a path is stored. onNext sets
 * httpPath from the first urlList entry and calls onUpload. onCompleted hides the tip and reports
 * httpPath to the owner's Event. onError shows a prompt that re-uploads when tapped.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import com.eltavel.MVP.Dtos.BaseBean;

import java.io.File;
import java.util.List;

import rx.Subscriber;

class CImageViewItem$8 extends Subscriber<String> {
    /**
     * May be null; onNext checks it before calling onUpload, and the retry listener passes it on
     * unchanged.
     */
    final CScrollImageView.onUploadListener uploadListener;
    final File file;
    final CImageViewItem owner;
    CImageViewItem$8( CImageViewItem owner, File file, CScrollImageView.onUploadListener uploadListener) {
    this.owner = owner;
    this.file = file;
    this.uploadListener = uploadListener;
}
public void onCompleted() {
                        owner.tipsContent.setVisibility(View.GONE);
                        // Reports httpPath as onNext left it; if onNext never arrived, the
                        // previous value is reported.
                        if (owner.mEvent != null) owner.mEvent.onSuccess(owner.getHttpPath());
                }

public void onError(Throwable e) {
                owner.                tipsContent.setVisibility(View.VISIBLE);
                        owner.tipsContent.setText("点击重新上传");
                        // Each failure installs a new retry listener; it uploads this subscriber's
                        // file with the same uploadListener.
                        owner.tipsContent.setOnClickListener(new CImageViewItem$8$1(this));

                }

public void onNext(String data) {
                        BaseBean baseBean = new BaseBean(data);
                        List<String> list = baseBean.getResultList(String.class, "urlList");
                        owner.httpPath = list.size() > 0 ? list.get(0) : "";
                        // Called after httpPath is written, so the listener can read the new path
                        // through getHttpPath; an empty urlList still triggers it, with httpPath
                        // "".
                        if(this.uploadListener!=null) this.uploadListener.onUpload();
                }
        }
