/*
 * Click listener shared by every level cell of the level row. Through the single-click aspect and
 * an around-closure, performClick marks the tapped cell as the one selected level. It swaps the
 * images and colors for all cells and reports the chosen level text to the condition view.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CTab_RecommendCarFragment$Adapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("CTab_RecommendCarFragment.java", CTab_RecommendCarFragment$Adapter$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_RecommendCarFragment$Adapter$3", "android.view.View", "v", "", "void"), 339);
    }
    final CTab_RecommendCarFragment.Adapter adapter;

    CTab_RecommendCarFragment$Adapter$3(CTab_RecommendCarFragment.Adapter param1) {
        this.adapter = param1;
    }

    static final void performClick(CTab_RecommendCarFragment$Adapter$3 the, View v, JoinPoint join) {
        // Walks every cell so the old selection is cleared in the same pass; the image and text
        // lists must be index-aligned with the drawable arrays.
        for (int i = 0, size = the.adapter.levelImgCars.size(); i < size; ++i) {
            // The tag is the cell index set in typeLevel; for example, tapping the fourth cell
            // (tag 3) selects index 3 and paints only that cell blue.
            if (i == (Integer) v.getTag()) {
                the.adapter.indexLevel = i;
                the.adapter.levelImgCars.get(i).setImageResource(the.adapter.levelImgCarFullRecouses[i]);
                the.adapter.levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_blue));
                // The label text added under TYPE_LEVEL is what the search later maps back to a
                // classSize.
                the.adapter.fragment.conditionView.addItem(CTab_RecommendCarFragment.Adapter.TYPE_LEVEL, the.adapter.levelTxtCars.get(i).getText().toString());
            } else {
                the.adapter.levelImgCars.get(i).setImageResource(the.adapter.levelImgCarRecouses[i]);
                the.adapter.levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_gray));
            }

        }
    }

    public void onClick(final View param1) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, param1);
            SingleClickAspect.aspectOf().aroundJoinPoint(new CTab_RecommendCarFragment$Adapter$3$AjcClosure1(new Object[]{this, param1, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
