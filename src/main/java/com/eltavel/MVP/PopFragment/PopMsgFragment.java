/*
 * Message dialog with a title, optional content text, and cancel and submit buttons. Chained
 * setters store the title, the content and an IPopEvent before show(). onCreateView inflates the
 * layout and finds the views; onStart then applies theme colours, fills the text and wires the
 * buttons each time the dialog starts. Clicks pass through SingleClickAspect before onClickBody
 * calls the matching IPopEvent callback and dismisses the dialog.
 */
package com.eltavel.MVP.PopFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.Interfaces.IPopEvent;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PopMsgFragment extends DialogFragment implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private View view;
    private LinearLayout cedit_Layout;
    private TextView title;
    /**
     * Title and content default to empty, so when a setter is never called the dialog shows
     * nothing there.
     */
    private String titleStr = "";
    private String contentStr = "";
    private Button submit;
    private Button cancel;
    private Context mContext;
    private IPopEvent popEvent;
    private TextView msg_Content;
    private LinearLayout content_Layout;

    public PopMsgFragment() {
    }

    /**
     * Only this constructor sets mContext; with the no-argument constructor, show() does nothing
     * because the instanceof check fails on null.
     */
    public PopMsgFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Showing is skipped when the fragment is already added, so repeated calls do not stack
     * copies; the class's simple name serves as the fragment tag.
     */
    public void show() {
        if (!isAdded() && mContext instanceof FragmentActivity) {
            String tag = getClass().getSimpleName();
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            show(transaction, tag);
        }
    }

    public PopMsgFragment setIPopEvent(IPopEvent event) {
        this.popEvent = event;
        return this;
    }

    public PopMsgFragment setTitle(String str) {
        this.titleStr = str;
        return this;
    }

    public PopMsgFragment setContent(String str) {
        this.contentStr = str;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window title is removed and the background made transparent, so only the inflated
        // layout's themed background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is inflated with a null parent, and the root is kept in view so setResource
        // can theme its background.
        view = inflater.inflate(R.layout.layout_dialog_msg, null);
        title = view.findViewById(R.id.title);
        submit = view.findViewById(R.id.submit);
        cancel = view.findViewById(R.id.cancel);
        msg_Content = view.findViewById(R.id.msg_Content);
        cedit_Layout = view.findViewById(R.id.cedit_Layout);
        content_Layout = view.findViewById(R.id.content_Layout);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // init runs on every onStart, so the text and listeners are applied again after a restart;
        // it needs the views found in onCreateView.
        init();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width and height are set from the window's current attributes, and the centred gravity
        // is applied afterwards through setAttributes.
        getDialog().getWindow().setLayout(getDialog().getWindow().getAttributes().width, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setAttributes(lp);
    }

    private void init() {
        setResource();
        title.setText(titleStr);
        // Blank content hides the content view entirely instead of leaving an empty line.
        if (__Check.isBlank(contentStr)) {
            msg_Content.setVisibility(View.GONE);
        } else {
            msg_Content.setVisibility(View.VISIBLE);
            msg_Content.setText(contentStr);
        }
        // Both buttons go through onClick, so the single-click aspect guards them too.
        cancel.setOnClickListener(this::onClick);
        submit.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        //点击逻辑交由 SingleClickAspect 执行
        try {
            // The closure gets this, the view and the join point in the order
            // PopMsgFragment$AjcClosure1.run reads them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PopMsgFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only through the closure. Cancel calls onDismissed and submit calls onSubmit, each only
     * when an IPopEvent was set, and both then dismiss; other view ids do nothing.
     */
    static final void onClickBody(final PopMsgFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.cancel:
                if (fragment.popEvent != null) {
                    fragment.popEvent.onDismissed();
                }
                fragment.dismiss();
                break;
            case R.id.submit:
                if (fragment.popEvent != null) {
                    fragment.popEvent.onSubmit();
                }
                fragment.dismiss();
                break;
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PopMsgFragment.java", PopMsgFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.PopMsgFragment", "android.view.View", "v", "", "void"), 121);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Any Exception from the superclass dismiss is printed and swallowed rather than thrown back
     * to the click handler.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the views from onCreateView; calling it before then reaches null fields.
     */
    public void setResource() {
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, cedit_Layout);
        __Theme.setTextColor(R.attr.skin_font_black, title);
        __Theme.setBackgroundResource(R.attr.skin_selector_bg_red_border_white, cancel, submit);
        __Theme.setTextColor(R.attr.skin_white, cancel, submit);
        __Theme.setBackgroundResource(R.attr.skin_shape_popbackground, view);
        __Theme.setTextColor(R.attr.skin_font_black, msg_Content);
    }

    //不声明地抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
