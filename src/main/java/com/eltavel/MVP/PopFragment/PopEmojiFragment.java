/*
 * Bottom-anchored dialog for writing a comment, built around a CEditControlView2 with emoji,
 * submit and, unless Type is 2, camera and photo actions. Camera or photo starts
 * SelectMediaActivity with request 188. The first picked item's compressed path becomes mPicPath
 * and is shown in the view, and the view's success callback stores the uploaded URL. Submit sends
 * the text, picture URL, reply id and pkSide through ServiceI_User.addCmt and dismisses at once.
 * On success it resets state, shows a toast, logs an event and posts to NewsDetailActivity over
 * RxBus. dismiss runs Reduction, which clears the picture and marks mContentStr so the editor is
 * cleared on the next onStart.
 */
package com.eltavel.MVP.PopFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Home.SelectMediaActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.CEditControlView2;
import com.eltavel.Widget.customer.CImageViewItem;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PopEmojiFragment extends DialogFragment {

    /**
     * Called from onPause, so it fires on any pause, such as opening the media picker, not only on
     * dismissal.
     */
    public interface OndismissListener {
        void ondismiss();
    }

    private CEditControlView2 vec_View;

    /**
     * One bundle is reused as the fragment arguments, and it gets action=sendOk both on success
     * and on every dismiss.
     */
    private Bundle bundle = new Bundle();

    private Dto_Article mBean;

    /**
     * mContentStr "-1" is a marker set by Reduction and by submit success; onStart then clears the
     * editor once and resets it to "".
     */
    private String mPicPath = "", mUpdataPicUrl = "", mContentStr = "";

    private boolean isAComment;

    public static final int PK_PROS = 1;

    public static final int PK_CONS = -1;

    /**
     * Type 2 limits the view to emoji and submit; any other value also shows camera and photo.
     */
    private int Type = 1;

    /**
     * PK发表评论的边: 0 普通文章; PK_PROS; PK_CONS
     */
    private int pkSide = 0;

    /**
     * Reused for every successful send and holds only the "event" entry.
     */
    private Map<String, Object> map1 = new HashMap();

    /**
     * Clearing both path and URL means a later submit sends no picture.
     */
    CImageViewItem.EventDel delListener = new CImageViewItem.EventDel() {
        @Override
        public void onDelClick() {
            mPicPath = "";
            mUpdataPicUrl = "";
            vec_View.onRemovePic();
        }
    };

    private OndismissListener listener;

    private float dimAmount = 0.2f;

    /**
     * Until this fires after a new pick, getUpdataPicUrl returns "" because setPicPath clears it.
     */
    CImageViewItem.Event mNormalEven = new CImageViewItem.Event() {
        @Override
        public void onSuccess(String s) {
            setUpdataPicUrl(s);
        }
    };

    CEditControlView2.IControlListener.ISimpleControlListener mControlListener = new CEditControlView2.IControlListener.ISimpleControlListener() {

        @Override
        public void setvivCameraListener() {
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            Bundle bundle = new Bundle();
            // Camera and photo differ only in KEY_SHOW_TYPE and the message; both use request 188,
            // which onActivityResult matches.
            bundle.putInt("KEY_SHOW_TYPE", 1);
            bundle.putInt("KEY_SLECTION_MODE", 0);
            bundle.putString("KEY_MSG", "打开相机需要获取本地相机的权限,请在后续的权限弹窗中选择对应的选项");
            intent.putExtras(bundle);
            startActivityForResult(intent, 188);
        }

        @Override
        public void setvivPhotoListener() {
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_SHOW_TYPE", 0);
            bundle.putInt("KEY_SLECTION_MODE", 0);
            bundle.putString("KEY_MSG", "添加图片需要获取本地相册的权限,请在后续的权限弹窗中选择对应的选项");
            intent.putExtras(bundle);
            startActivityForResult(intent, 188);
        }

        @Override
        public void setvvtSubmitListener(final EditText view, String s) {
            // mBean must be set before submit: its comment id is read when isAComment is true, and
            // its channel name is read on success.
            ServiceI_User.Service_User.addCmt(getBean(), s, isAComment ? mBean.getCmtId() : "", getUpdataPicUrl(), pkSide, new IOkHttpEvent.ISimpleHttpEvent() {
                @Override
                public void onResult(String s) {
                    // observeOn moves the UI resets and the toast onto the main thread.
                    Observable.just(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            mPicPath = "";
                            // Same reset as Reduction, so the next onStart clears the editor.
                            mContentStr = "-1";
                            setUpdataPicUrl("");
                            getVec_View().onRemovePic();
                            view.setText("");
                            bundle.putString("action", "sendOk");
                            setArguments(bundle);
                            //提示信息
                            __Toast.showMsgS(new BaseBean(s).getMsg());
                            Map<String, Object> map = new HashMap<>();
                            map.put("评论所属文章标题", mBean.getChannelName());
                            if (isAComment()) {
                                Tools.UM_Dplus("发表评论成功", map);
                            } else {
                                Tools.UM_Dplus("回复评论成功", map);
                            }
                            map1.put("event", 16384);
                            // Tells listeners registered under NewsDetailActivity's class string,
                            // passing the event value in map1.
                            RxBus.sendRx(NewsDetailActivity.class.toString(), map1);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                }

                // Errors show a toast. The dialog is already dismissed below either way.
                @Override
                public void onError() {
                    // Switched to the main thread because the toast is shown from the HTTP
                    // callback.
                    Observable.just("评论发送失败,请稍后重试").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String msg) {
                            __Toast.showMsgS(msg);
                        }
                    });
                }
            });
            // Runs without waiting for the response, so the result callbacks arrive after
            // Reduction has already run.
            dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title, a fully transparent background, and touch-outside cancel give the bare bottom
        // panel.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(true);
        // The layout root must be a CEditControlView2 or this cast fails; it is inflated without a
        // parent.
        vec_View = (CEditControlView2) LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_emoji_layout, null);
        // The status is a bit mask, and STATUSSUBMIT is always added.
        vec_View.setmStatus((Type == 2 ? CEditControlView2.STATUSEMOJI : CEditControlView2.STATUSEMOJI | CEditControlView2.STATUSCAMERA | CEditControlView2.STATUSPHOTO) | CEditControlView2.STATUSSUBMIT);//去掉摄像
        vec_View.Creat();
        vec_View.setControlListener(mControlListener);
        // Restores a pending picture when the view is rebuilt; the last argument is true only
        // while no uploaded URL is stored, matching setPicPath.
        if (!TextUtils.isEmpty(mPicPath)) vec_View.setPicPath(mPicPath, mNormalEven, delListener, TextUtils.isEmpty(mUpdataPicUrl));
        return vec_View;
    }

    public void show(Context context) {
        // Does nothing if already added, or if the context is not a FragmentActivity; the tag is
        // the class simple name.
        if (!isAdded() && context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            show(fm.beginTransaction(), getClass().getSimpleName());
        }
    }

    public void show(FragmentManager fm) {
        if (!isAdded()) {
            show(fm.beginTransaction(), getClass().getSimpleName());
        }
    }

    public void setPicPath(String picPath) {
        this.mPicPath = picPath;
        mUpdataPicUrl = "";
        // vec_View must already exist, so this only works after onCreateView.
        vec_View.setPicPath(picPath, mNormalEven, delListener, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears leftover text and picture once after a send or dismiss.
        if (mContentStr.equals("-1")) {
            vec_View.onClearData();
            mContentStr = "";
        }
        // Pins the window to the bottom at full screen width, keeps the current height, and
        // applies the stored dim amount.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setDimAmount(dimAmount); //设置灰度
        getDialog().getWindow().setAttributes(params);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public void onPause() {
        if (listener != null) {
            listener.ondismiss();
        }
        super.onPause();
    }

    public void setOndismissListener(OndismissListener l) {
        this.listener = l;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss so state is reset however the dialog is closed in code.
        Reduction();
        super.dismiss();
    }

    public Dto_Article getBean() {
        return mBean;
    }

    public void setBean(Dto_Article mBean) {
        this.mBean = mBean;
    }

    public boolean isAComment() {
        return isAComment;
    }

    public void setAComment(boolean AComment) {
        isAComment = AComment;
    }

    public String getUpdataPicUrl() {
        return mUpdataPicUrl;
    }

    public void setUpdataPicUrl(String mUpdataPicUrl) {
        this.mUpdataPicUrl = mUpdataPicUrl;
    }

    public void setType(int type) {
        Type = type;
    }

    public PopEmojiFragment setPkSide(int pkSide) {
        this.pkSide = pkSide;
        return this;
    }

    public CEditControlView2 getVec_View() {
        return vec_View;
    }

    /**
     * Resets only the fields; the view, pkSide, isAComment and the bean keep their values.
     */
    public void clear() {
        mPicPath = "";
        mUpdataPicUrl = "";
        mContentStr = "";
        Type = 1;
    }

    public void Reduction() {
        try {
            mPicPath = "";
            mContentStr = "-1";
            setUpdataPicUrl("");
            // Posted to the view's queue, so the picture is removed on the UI thread after the
            // current work; a null view throws and is caught below.
            getVec_View().post(new Runnable() {
                @Override
                public void run() {
                    getVec_View().onRemovePic();
                }
            });
            bundle.putString("action", "sendOk");
            setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return null data and are ignored; only the first selected item is used.
        if (requestCode == 188) {
            if (data != null) {
                List<LocalMedia> selectList = data.getParcelableArrayListExtra("selectMediaList");
                if (!__Check.isEmpty(selectList)) {
                    setPicPath(selectList.get(0).getCompressPath());
                }
            }
        }
    }
}
