/*
 * Handles taps on the tip text after an upload that carries an upload callback has failed;
 * CImageViewItem$8.onError installs it there. Taps pass through SingleClickAspect via a
 * CImageViewItem$8$1$AjcClosure1. When the advice proceeds, onClickBody resets the tip to the text
 * creat() first shows and detaches itself. It then re-uploads the same file with the same
 * callback.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CImageViewItem$8$1 implements
		View.OnClickListener{
	/**
	 * The failed subscriber; it holds the owner, the file and the caller's upload callback.
	 */
	final CImageViewItem$8 subscriber;
	private static JoinPoint.StaticPart clickPoint = null;
	private static  void initClickPoint() { Factory factory = new Factory("CImageViewItem.java", CImageViewItem$8$1.class);clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CImageViewItem$8$1", "android.view.View", "v", "", "void"), 351); }
static{ initClickPoint(); }
	CImageViewItem$8$1(CImageViewItem$8 subscriber) {
	this.subscriber = subscriber;
}
	static final void onClickBody(CImageViewItem$8$1 clickListener, View v, JoinPoint joinPoint) { clickListener.subscriber.owner.tipsContent
                                .setText("等待上传");
                        // Detaching prevents repeated taps from starting several uploads; the next
                        // failure installs a new listener.
                        clickListener.subscriber.owner.tipsContent.setOnClickListener(null);
                        // Passing the same uploadListener means the retried upload still calls
                        // onUpload when a URL arrives.
                        clickListener.subscriber.owner.upLoad(clickListener.subscriber.file, clickListener.subscriber.uploadListener); }
// The click body runs through SingleClickAspect.
@Override
public void onClick(View v) { try { JoinPoint linkCJ = Factory.makeJP(clickPoint, this, this, v); SingleClickAspect aspect = SingleClickAspect.aspectOf(); Object[] state = new Object[]{this, v, linkCJ}; aspect.aroundJoinPoint(new com.eltavel.Widget.customer.CImageViewItem$8$1$AjcClosure1(state).linkClosureAndJoinPoint(69648)); } catch (Throwable e) { throw rethrow(e); } }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
