/*
 * Handles taps on the tip text after an upload without a callback has failed;
 * CImageViewItem$6.onError installs it there. Like the other listeners, each tap goes through
 * SingleClickAspect via a CImageViewItem$6$1$AjcClosure1. When the advice proceeds, onClickBody
 * resets the tip to the text creat() first shows. It then detaches itself and uploads the same
 * file again through the owner.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CImageViewItem$6$1 implements
		View.OnClickListener{
	/**
	 * The failed upload's subscriber, which supplies both the owner view and the file to send
	 * again.
	 */
	final CImageViewItem$6  subscriber;
	private static JoinPoint.StaticPart clickPoint = null;
	private static  void initClickPoint() { Factory factory = new Factory("CImageViewItem.java", CImageViewItem$6$1.class);clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CImageViewItem$6$1", "android.view.View", "v", "", "void"), 296); }
static{ initClickPoint(); }
	CImageViewItem$6$1(CImageViewItem$6 subscriber) {
	this.subscriber = subscriber;
}
	static final void onClickBody(CImageViewItem$6$1 clickListener, View v, JoinPoint joinPoint) { clickListener.subscriber.owner.tipsContent.setText("等待上传");
                        // Removing the listener makes further taps do nothing until another
                        // failure installs a new retry listener, so one tap starts one upload.
                        clickListener.subscriber.owner.tipsContent.setOnClickListener(null);
                        // upLoad makes a fresh CImageViewItem$6 and stores it in the owner's
                        // subscribeImg, replacing the failed subscriber.
                        clickListener.subscriber.owner.upLoad(clickListener.subscriber.file); }
// The click body runs through SingleClickAspect.
@Override
public void onClick(View v) { try { JoinPoint linkCJ = Factory.makeJP(clickPoint, this, this, v); SingleClickAspect aspect = SingleClickAspect.aspectOf(); Object[] state = new Object[]{this, v, linkCJ}; aspect.aroundJoinPoint(new com.eltavel.Widget.customer.CImageViewItem$6$1$AjcClosure1(state).linkClosureAndJoinPoint(69648)); } catch (Throwable e) { throw rethrow(e); } }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
