package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$18 implements View.OnClickListener {
   /**
    * Captured at construction; if the row later moves, this value is not updated.
    */
   final int val$position;
   final HTab_TribeFragment this$0;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   HTab_TribeFragment$18(HTab_TribeFragment fragment, int position) {
      this.this$0 = fragment;
      this.val$position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$18.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$18", "android.view.View", "v", "", "void"), 1416);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new HTab_TribeFragment$18$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   static final void onClick_aroundBody0(HTab_TribeFragment$18 listener, View view, JoinPoint joinPoint) {
      // The clicked view is ignored; only the captured position reaches the adapter.
      listener.this$0.mTribeAdapter.onItemClick(listener.val$position);
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
