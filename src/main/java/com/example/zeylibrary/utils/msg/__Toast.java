/*
 * Shows short toasts through one shared Toast field, cancelling any toast still showing before
 * creating the next. The String-based methods emit their text through RxJava and build the toast
 * in a subscriber on the Android main thread, so they can be called from any thread. The View
 * overload builds its toast directly on the calling thread.
 */
package com.example.zeylibrary.utils.msg;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.zeylibrary.utils.nor.__App;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class __Toast {

    private static Toast toast;
    public static void showMsgS(final String msg){
        Observable.just(msg).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String msg) {
                if(toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(__App.getAppContext(),msg,Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
    public static void showMsgS(View view){
        if(toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(__App.getAppContext(),"",Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void showMsgS(final String msg, final int y){
        Observable.just(msg).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String msg) {
                if(toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(__App.getAppContext(),msg,Toast.LENGTH_SHORT);
                // Adds horizontal centering only when y has no horizontal gravity. For example,
                // Gravity.BOTTOM becomes BOTTOM|CENTER_HORIZONTAL, while Gravity.CENTER already
                // includes it and is kept as is.
                int gravity = (y & Gravity.HORIZONTAL_GRAVITY_MASK) == 0 ? y | Gravity.CENTER_HORIZONTAL : y;
                // Bottom placement keeps the toast's own default y offset; any other vertical
                // gravity uses 0.
                toast.setGravity(gravity, 0, (y & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? toast.getYOffset() : 0);
                toast.show();
            }
        });

    }

    public static void showMsgHttpTip(String msg){
       showMsgHttpTip(msg, "");
    }
    public static void showMsgHttpTip(String msg,String v){
        showMsgHttpTip(msg,v,Gravity.BOTTOM);
    }

    public static void showMsgHttpTip(String msg, String v, int y) {
        // An empty or null msg is replaced by the fallback v. The shorter overloads default v to
        // an empty string and place the toast at the bottom.
        msg = TextUtils.isEmpty(msg) ? v : msg;
        showMsgS(msg, y);
    }

    public static void showMsgError(){
        Observable.just("").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String msg) {
                if(toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(__App.getAppContext(),"网络尚不给力，刷新仍需用力",Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public static int showMsgLoadHttpNoData(int pageIndex){
        // Returns pageIndex - 1 in every case, so 3 gives 2 and 1 gives 0; the toast appears only
        // past the first page.
        if (pageIndex > 1) {
            __Toast.showMsgS("已经没新数据了....", Gravity.BOTTOM);
        }
        int prevIndex = pageIndex - 1;
        return prevIndex != 1 ? prevIndex : 1;
    }


}
