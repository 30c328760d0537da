/*
 * Submit listener for the phone popup. Each click is wrapped in a join point and handed to
 * SingleClickAspect, which decides whether the closure runs onClick_aroundBody0. That body reads
 * the mobile number and code from the popup and asks the user service to bind them.
 * PersonActivity$8$1 handles the reply.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.PopFragment.PopPhoneFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonActivity$8 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final  PersonActivity activity;
	final  PopPhoneFragment popPhone;

	static {
		// Runs when the class loads, so ajc$tjp_0 is set before any onClick can build a join point
		// from it.
		ajc$preClinit();
	}

	// join point for the single-click guard around onClick
	private static void ajc$preClinit() {
		Factory factory = new Factory("PersonActivity.java", PersonActivity$8.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Auxiliary.PersonActivity$8",
						"android.view.View", "v", "", "void"), 288);
	}

	PersonActivity$8(PersonActivity activity,PopPhoneFragment popPhone) {
		this.activity = activity;
		this.popPhone = popPhone;
	}

	static final void onClick_aroundBody0(PersonActivity$8 listener, View v, JoinPoint joinPoint) {
		// When isValidation returns true, the submit stops here and no request is made.
		if (listener.popPhone.isValidation()) return;
		String mobileStr = listener.popPhone.getMobileStr();
		String valiCodeStr = listener.popPhone.getValiCodeStr();
		listener.activity.mService_user
				.doUserBindPhone(mobileStr, valiCodeStr,
						new PersonActivity$8$1(listener));
	}

	// runs the click handling through the single-click aspect
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			// The order must match the casts in PersonActivity$8$AjcClosure1.run: listener, then
			// view, then join point.
			Object[] state = {this, v, joinPoint};
			aspect.aroundJoinPoint(new PersonActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// T is erased at runtime, so any throwable passes through unchanged; the RuntimeException
		// return type lets the caller write throw rethrow$(...) to end the catch block.
		throw (T) thrown;
	}
}
