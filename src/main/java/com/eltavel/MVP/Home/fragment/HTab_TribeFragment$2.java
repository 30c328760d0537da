package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$2 implements View.OnClickListener {
   final HTab_TribeFragment this$0;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      // Runs once when the class loads, so the static part exists before the first click.
      ajc$preClinit();
   }

   HTab_TribeFragment$2(HTab_TribeFragment fragment) {
      this.this$0 = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$2", "android.view.View", "v", "", "void"), 178);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new HTab_TribeFragment$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   static final void onClick_aroundBody0(HTab_TribeFragment$2 listener, View view, JoinPoint joinPoint) {
      // The view and join point are not used; every allowed click triggers the same load call.
      listener.this$0.initNewsLoadData();
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
