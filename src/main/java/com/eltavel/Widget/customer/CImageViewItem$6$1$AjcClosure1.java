/*
 * Lets SingleClickAspect's around advice proceed into the retry tap: run casts state slots 0, 1
 * and 2 to listener, view and join point and calls CImageViewItem$6$1.onClickBody.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CImageViewItem$6$1$AjcClosure1 extends AroundClosure {
	public CImageViewItem$6$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CImageViewItem$6$1.onClickBody((CImageViewItem$6$1) state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
