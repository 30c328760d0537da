/*
 * Opens a preview of the owner's local photo through Tools.openPreViewPhoto when the photo is
 * tapped after the listener-taking setImageFile(File, ...) overload. Each tap goes to
 * SingleClickAspect first. onClick wraps this listener, the view and a join point from clickPoint
 * in a CImageViewItem$3$AjcClosure1. Its run calls onClickBody only if the advice proceeds.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.Tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CImageViewItem$3 implements
		View.OnClickListener{
	final CImageViewItem owner;
	private static JoinPoint.StaticPart clickPoint = null;
	private static  void initClickPoint() { Factory factory = new Factory("CImageViewItem.java", CImageViewItem$3.class);clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CImageViewItem$3", "android.view.View", "v", "", "void"), 163); }
static{ initClickPoint(); }
	CImageViewItem$3(CImageViewItem owner) {
	this.owner = owner;
}
	/**
	 * Uses owner.loadPath as it is at tap time, not when the listener was made. It needs an
	 * Activity context, because the cast throws ClassCastException otherwise.
	 */
	static final void onClickBody(CImageViewItem$3 clickListener, View v, JoinPoint joinPoint) { Tools.openPreViewPhoto((Activity) clickListener.owner.getContext(), clickListener.owner.loadPath); }
// The click body runs through SingleClickAspect.
@Override
public void onClick(View v) { try { JoinPoint linkCJ = Factory.makeJP(clickPoint, this, this, v); SingleClickAspect aspect = SingleClickAspect.aspectOf(); Object[] state = new Object[]{this, v, linkCJ}; aspect.aroundJoinPoint(new com.eltavel.Widget.customer.CImageViewItem$3$AjcClosure1(state).linkClosureAndJoinPoint(69648)); } catch (Throwable e) { throw rethrow(e); } }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
