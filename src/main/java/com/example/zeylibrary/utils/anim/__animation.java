/*
 * Two fire-and-forget property animations on a view; neither animator is kept, so this class
 * offers no way to stop them.
 */
package com.example.zeylibrary.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import rx.functions.Action1;

/**
 * 属性动画
 */
public class __animation {

    /**
     * 左右摇晃一次（旋转），约 1 秒
     */
    public static void startShakeByPropertyAnim(View view) {
        // Eight keyframes spread evenly over 1000 ms, about 143 ms apart; ending at 0 leaves the
        // view unrotated.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -15f, 15f, -15f, 15f, -8f, 8f, 0f);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * 放大并上升、渐隐，结束后把 view 交给 onEnd
     */
    public static void startScaleRising(final View view, long duration, final Action1<View> onEnd) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f),
                ObjectAnimator.ofFloat(view, "translationY", 0f, -view.getResources().getDisplayMetrics().density * 60),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Put the view back, so it shows normally next time it is made visible.
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setTranslationY(0f);
                view.setAlpha(1f);
                // Runs after the reset, and the end listener also fires when the set is cancelled,
                // so the view is restored either way.
                onEnd.call(view);
            }
        });
        set.start();
    }
}
