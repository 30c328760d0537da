/*
 * A bottom bar that opens a comment editor, a PopEmojiFragment, for the current Dto_Article when
 * its comment area is tapped. setData stores the article and derives type from its target type.
 * showCmt either calls addCmt directly or, when the comment type is 2, first shows a popup whose
 * pros and cons buttons call addCmt and then set a side. addCmt needs a logged-in user, otherwise
 * it launches LoginActivity. It then fills the fragment and shows it through the FragmentManager
 * if one was set, or else through the context.
 */
package com.eltavel.Widget.bars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MVP.PopFragment.PopEmojiFragment;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NNavigation extends FrameLayout implements View.OnClickListener {
    public static final String SHOW_CUSTOM_EMOJI = "SHOW_CUSTOM_EMOJI";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private View rootView;
    private LinearLayout ll_comment;
    private Dto_Article mBean;
    public boolean isPraised = false;
    public boolean isFavored = false;
    public boolean isOrientation = false;
    public FragmentManager fragmentManager;
    /**
     * Starts at 1; setType changes it, and addCmt passes it to the fragment when a cmtId is
     * present.
     */
    private int type = 1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NNavigation.java", NNavigation.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NNavigation", "android.view.View",
                        "v", "", "void"), 232);
    }

    /**
     * Unlike the two-argument constructor, does not call init: no layout is inflated, ll_comment
     * gets no listener and fragment dismissals are not forwarded.
     */
    public NNavigation(Context context) {
        super(context);
    }

    public NNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_primary_csview_bar_bottom_1, this, true);
        ll_comment = getView(R.id.ll_bottom_comment);
        ll_comment.setOnClickListener(this);
        // mPopEmojiFragment comes from a field initializer, which runs before this constructor
        // body, so it already exists here. Its dismissals reach the listener only if
        // setOndismissListener supplied one.
        mPopEmojiFragment.setOndismissListener(new PopEmojiFragment.OndismissListener() {
            @Override
            public void ondismiss() {
                if (listener != null) {
                    listener.ondismiss();
                }
            }
        });
    }

    /**
     * The cast is unchecked; asking for the wrong view type fails with a ClassCastException at the
     * call site.
     */
    protected <T extends View> T getView(int id) {
        return (T) rootView.findViewById(id);
    }

    public Dto_Article getBean() {
        return mBean;
    }

    public void setGone() {
        setVisibility(View.GONE);
    }

    public void setVisible() {
        setVisibility(View.VISIBLE);
    }

    /**
     * A null bean or a non-numeric target type throws inside the try and hides the whole bar
     * instead. For example, "4" leads to setType(4), while "x" calls setGone.
     */
    public void setData(final Dto_Article bean) {
        mBean = bean;
        try {
            setType(Integer.parseInt(bean.getTargetType()));
        } catch (Exception e) {
            setGone();
        }
    }


    /**
     * Only taps on ll_bottom_comment act; the empty string makes addCmt call setAComment(false)
     * and leave cmtId empty.
     */
    static final void onClick_aroundBody0(NNavigation navigation, View v, JoinPoint point) {
        if (v.getId() == R.id.ll_bottom_comment) {
            navigation.showCmt("");
        }
    }

    // Click is routed through SingleClickAspect to suppress repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new NNavigation$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Does nothing without a bean. For comment type 2, the popup is built only when the context is
     * an Activity, and it is sized to nine tenths of the display width: 1080 px gives 972 px. Any
     * exception while building it is printed and swallowed.
     */
    public void showCmt(String data) {
        if (getBean() == null) {
            return;
        }
        if (getBean().getCmtType() == 2) {
            if (getContext() instanceof Activity) {
                try {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_pkproscons, null);
                    final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder((Activity) getContext())
                            .setView(view)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .size(Tools.getDisplayWidth() * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create();
                    view.findViewById(R.id.pros).setOnClickListener(new NNavigation$2(this, data, popWindow));

                    view.findViewById(R.id.cons).setOnClickListener(new NNavigation$3(this, data, popWindow));
                    // Anchors on rootView, which only init assigns.
                    popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            addCmt(data);
        }
    }

    /**
     * Read by addCmt to choose the fragment's dim amount.
     */
    public boolean isShowBackground = true;

    public void setBackground(boolean is) {
        isShowBackground = is;
    }

    PopEmojiFragment mPopEmojiFragment = new PopEmojiFragment();

    /**
     * Stores type for addCmt and records SHOW_CUSTOM_EMOJI in TPreference: false only for 6, true
     * for 4 and for every other value.
     */
    public NNavigation setType(int type) {
        this.type = type;
        switch (type) {
            case 4:
                TPreference.getInstance().Set(SHOW_CUSTOM_EMOJI, true);
                break;
            case 6:
                TPreference.getInstance().Set(SHOW_CUSTOM_EMOJI, false);
                break;
            default:
                TPreference.getInstance().Set(SHOW_CUSTOM_EMOJI, true);
                break;
        }
        return this;
    }

    public void addCmt(final String data) {

        // Reset before the login check, so callers wanting 1 or -1 must set the side after this
        // method returns.
        mPopEmojiFragment.setPkSide(0);

        if (!isLoginState()) {
            return;
        }

        // cmtId comes from data parsed as a map; when the map is null or has no cmtId key, it
        // stays empty. mBean must be non-null from here on.
        Map map = __Type2.parser2Map(data);
        String cmtId = "";
        if (map != null && map.get("cmtId") != null) {
            cmtId = map.get("cmtId").toString();
        }
        mBean.setCmtId(cmtId);
        mPopEmojiFragment.setBean(mBean);
        // True exactly when data is non-empty.
        mPopEmojiFragment.setAComment(TextUtils.isEmpty(data) ? false : true);
        // A blank cmtId sends type 1 to the fragment; otherwise it sends the stored type from
        // setType.
        if (__Check.isBlank(mBean.getCmtId())) {
            //表示回复主评论
            mPopEmojiFragment.setType(1);
        } else {
            mPopEmojiFragment.setType(type);
        }

        // Dims the window behind the editor to 0.2 when the background is enabled, or not at all
        // when it is off.
        if (isShowBackground) {
            mPopEmojiFragment.setDimAmount(0.2f);
        } else {
            mPopEmojiFragment.setDimAmount(0f);
        }
        // A FragmentManager set by setFragmentManager takes precedence over showing through the
        // view's context.
        if (fragmentManager != null)
            mPopEmojiFragment.show(fragmentManager);
        else
            mPopEmojiFragment.show(getContext());
    }


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public interface OndismissListener {
        void ondismiss();
    }

    private OndismissListener listener;

    public void setOndismissListener(OndismissListener listener) {
        this.listener = listener;
    }


    /**
     * Has a side effect: when no user is logged in, it starts LoginActivity from this view's
     * context before returning false.
     */
    public boolean isLoginState() {
        if (ServiceI_User.Service_User.isLogin()) {
            return true;
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
            return false;
        }
    }
}
