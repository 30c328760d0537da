/*
 * Retry handler for the brand list's error state. onClick builds a join point and passes a
 * RetryClickClosure to SingleClickAspect, which decides whether the click goes on. If it does,
 * onClickBody reloads brands through the activity's loadData. The static join-point part is built
 * once in the static initializer, before any click.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    final AddPKCarActivity activity;

    RetryClickListener(AddPKCarActivity activity) {
        this.activity = activity;
    }

    /**
     * The actual retry; the view and join point are ignored.
     */
    static final void onClickBody(final RetryClickListener listener, final View v, final JoinPoint jp) {
        listener.activity.loadData();
    }

    // The click goes through SingleClickAspect before onClickBody runs
    @Override
    public void onClick(View v) {
	    try {
		    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
		    SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
		    // The order this, v, joinPoint is what RetryClickClosure.run reads back by index.
		    Object[] state = new Object[] { this, v, joinPoint };
		    aspectOf.aroundJoinPoint(new RetryClickClosure(state).linkClosureAndJoinPoint(69648));
	    } catch (Throwable throwable) {
		    // Anything the aspect or loadData throws passes through unwrapped.
		    throw rethrow(throwable);
	    }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
	    Factory factory = new Factory("AddPKCarActivity.java", RetryClickListener.class);
	    // Describes the intercepted method as a public void onClick(View) execution for the
	    // aspect.
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.AddPKCarActivity$2", "android.view.View", "v", "", "void"), 136);
    }

    static {
	    ajc$preClinit();
    }
}
