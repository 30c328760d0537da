package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$14 implements View.OnClickListener {
   final HTab_TribeFragment this$0;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      // ajc$tjp_0 has to be set before any click, because every join point made in onClick is
      // built from it.
      ajc$preClinit();
   }

   HTab_TribeFragment$14(HTab_TribeFragment fragment) {
      this.this$0 = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$14.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$14", "android.view.View", "v", "", "void"), 866);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new HTab_TribeFragment$14$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   static final void onClick_aroundBody0(HTab_TribeFragment$14 listener, View view, JoinPoint joinPoint) {
      listener.this$0.mInterestPw.dismiss();
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so a checked throwable from the
      // aspect passes out unwrapped; the caller's throw only satisfies flow analysis, since this
      // call never returns.
      throw (T) thrown;
   }
}
