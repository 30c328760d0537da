/*
 * Receives the outcome of one file upload started by CImageViewItem.upLoad(File) and shows it on
 * the owner. onNext stores the first URL of the response's urlList in httpPath. onCompleted hides
 * the tip and reports httpPath to the owner's Event. onError shows a prompt that re-uploads the
 * file when tapped.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import com.eltavel.MVP.Dtos.BaseBean;

import java.io.File;
import java.util.List;

import rx.Subscriber;

class CImageViewItem$6 extends Subscriber<String> {
    final File file;
    final CImageViewItem owner;
    CImageViewItem$6( CImageViewItem owner, File file) {
    this.owner = owner;
    this.file = file;
}
public void onCompleted() {
        owner.tipsContent.setVisibility(View.GONE);
        // Reports httpPath as onNext left it; without an onNext it is whatever the owner held
        // before.
        if (owner.mEvent != null) owner.mEvent.onSuccess(owner.getHttpPath());
        }

public void onError(Throwable e) {
        this.owner.tipsContent.setVisibility(View.VISIBLE);
        this.owner.tipsContent.setText("点击重新上传");
        this.owner.tipsContent.setOnClickListener(new CImageViewItem$6$1(this));
        }

public void onNext(String data) {
        BaseBean baseBean = new BaseBean(data);
        List<String> list = baseBean.getResultList(String.class, "urlList");
        // An empty urlList gives httpPath "", and onCompleted then reports that empty string.
        this.owner.httpPath = list.size() > 0 ? list.get(0) : "";
        }
        }
