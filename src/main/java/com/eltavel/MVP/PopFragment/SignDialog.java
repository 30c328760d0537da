/*
 * Shows a full-screen dialog that formats an int money argument into R.string.sign_success and
 * sizes a square center panel from the display width. ButterKnife binds the views in onCreateView,
 * and onDestroyView unbinds them. Clicks go through SingleClickAspect into onClick_aroundBody0:
 * del and root dismiss the dialog, while tv_to_tribe dismisses it and posts GO_TO_TRIBE on RxBus.
 */
package com.eltavel.MVP.PopFragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Utils.RxBus;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SignDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Static description of onClick, built once in ajc$preClinit and reused by every
     * Factory.makeJP call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.tv_sign_success)
    TextView tvSignSuccess;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.del)
    FrameLayout del;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_to_tribe)
    TextView tvToTribe;

    Unbinder unbinder;

    /**
     * Value sent under the "event" key when tv_to_tribe is clicked.
     */
    public static final int GO_TO_TRIBE = 100;//去部落

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignDialog.java", SignDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.SignDialog", "android.view.View",
                        "view", "", "void"), 117);
    }

    /**
     * Outside touches do not cancel, but root dismisses on click. Zero decor padding and
     * MATCH_PARENT attributes make the window fill the screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams manager = window.getAttributes();
        manager.width = WindowManager.LayoutParams.MATCH_PARENT;
        manager.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(manager);
        View view = inflater.inflate(R.layout.layout_dialog_sign_success, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to 0 when the dialog was created without arguments rather than through
        // newInstance.
        int money = getArguments() != null ? getArguments().getInt("money") : 0;
        tvSignSuccess.setText(Html.fromHtml(String.format(getString(R.string.sign_success), money)));
        int width = __Display.getDisplayWidth();
        // Square side of 70% of the display width: a 1080 px wide display gives 756 x 756.
        width = width * 7 / 10;
        __Display.setViewSize(rlCenter, width, width);
        del.setOnClickListener(this);
        ivSign.setOnClickListener(this);
        root.setOnClickListener(this);
        // Listeners on rlCenter and ivSign make them consume their clicks, which
        // onClick_aroundBody0 ignores, so taps inside the panel never reach root's dismiss.
        rlCenter.setOnClickListener(this);
        tvToTribe.setOnClickListener(this);
    }

    /**
     * The only path that sets the money argument read in onViewCreated.
     */
    public static SignDialog newInstance(int money) {
        Bundle bundle = new Bundle();
        bundle.putInt("money", money);
        SignDialog signDialog = new SignDialog();
        signDialog.setArguments(bundle);
        return signDialog;
    }

    /**
     * Tags with the current time in milliseconds, so each call adds the dialog under a new tag
     * without checking whether it is already shown.
     */
    public SignDialog show(FragmentManager fm) {
        super.show(fm, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields must not be used after
        // this.
        unbinder.unbind();
    }

    static final void onClick_aroundBody0(SignDialog dialog, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.del:
            case R.id.root:
                dialog.dismiss();
                break;
            case R.id.tv_to_tribe:
                // Dismisses first, then posts the map with "event" set to GO_TO_TRIBE for RxBus
                // subscribers.
                dialog.dismiss();
                Map<String, Object> rxObj = new HashMap<>();
                rxObj.put("event", GO_TO_TRIBE);
                RxBus.sendRx(rxObj);
                break;
        }
    }

    //点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new SignDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
