/*
 * Handles taps on the delete icon by sending them through SingleClickAspect instead of running the
 * body directly. onClick builds a join point from the static clickPoint. It then packs this
 * listener, the tapped view and that join point into a CImageViewItem$1$AjcClosure1 and gives it
 * to the aspect. Only if the around advice proceeds does run call onClickBody, which clears the
 * owner through doDelListener.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CImageViewItem$1 implements
		View.OnClickListener{
	final CImageViewItem owner;
	/**
	 * Filled once by the static block before any click, because Factory.makeJP reads it on every
	 * onClick.
	 */
	private static JoinPoint.StaticPart clickPoint = null;
	private static  void initClickPoint() { Factory factory = new Factory("CImageViewItem.java", CImageViewItem$1.class);clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CImageViewItem$1", "android.view.View", "v", "", "void"), 114); }
static{ initClickPoint(); }
	CImageViewItem$1(CImageViewItem owner) {
	this.owner = owner;
}
	/**
	 * Static so the closure can call it with the listener it unpacks; the state array order in
	 * onClick must match the casts in run.
	 */
	static final void onClickBody(CImageViewItem$1 clickListener, View v, JoinPoint joinPoint) { clickListener.owner.doDelListener(); }
// The click body runs through SingleClickAspect.
@Override
public void onClick(View v) { try { JoinPoint linkCJ = Factory.makeJP(clickPoint, this, this, v); SingleClickAspect aspect = SingleClickAspect.aspectOf(); Object[] state = new Object[]{this, v, linkCJ}; aspect.aroundJoinPoint(new com.eltavel.Widget.customer.CImageViewItem$1$AjcClosure1(state).linkClosureAndJoinPoint(69648)); } catch (Throwable e) { throw rethrow(e); } }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
