/*
 * Item child click listener for the short video grid, and every click goes through
 * SingleClickAspect's around advice before the real body runs. A static join point descriptor is
 * built once when the class loads. Each click then builds a join point and a closure holding its
 * arguments, and hands them to the aspect, which decides whether to proceed. Proceeding reaches
 * onItemChildClickBody through ShortVideoFragment$2$AjcClosure1. The body reacts only to the
 * cl_parent view.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShortVideoFragment$2 implements BaseQuickAdapter.OnItemChildClickListener {

    static {
        // Runs once when the class loads, so joinPoint is set before any click can use it.
        preClinit();
    }

    private static JoinPoint.StaticPart joinPoint;
    final ShortVideoFragment fragment;

    ShortVideoFragment$2(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Child clicks on any view other than cl_parent are ignored. The adapter's whole data list and
     * the position are passed on, so the player can start at the tapped item.
     */
    static final void onItemChildClickBody(ShortVideoFragment$2 outer, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint point) {
        int id = view.getId();
        if (id == R.id.cl_parent) {
            Tools.UM_Dplus("视频-短视频列表播放短视频", null);
            TranscUtils.startVideoPlayerActivity(outer.fragment.getActivity(), view, baseQuickAdapter.getData(), position);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("ShortVideoFragment.java", ShortVideoFragment$2.class);
        // The signature lists the public modifier ("1"), the method name, the declaring type, the
        // parameter types and names separated by colons, no exceptions, and a void return.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.eltavel.xcp.ui.fragment.ShortVideoFragment$2", "com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 106);
    }

    /**
     * A new join point and closure are built on every click. This listener is both the "this" and
     * the target of the join point.
     */
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, new Object[]{baseQuickAdapter, view, org.aspectj.runtime.internal.Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, baseQuickAdapter, view, org.aspectj.runtime.internal.Conversions.intObject(position), point};
            aspect.aroundJoinPoint((new ShortVideoFragment$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables raised by the advice go out through rethrow, without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so the advice's exceptions pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
