/*
 * Click listener for the video list's error state. onClick packs itself, the view and a join point
 * into a closure and hands it to SingleClickAspect, which decides whether onClick_aroundBody0
 * runs. That body puts the progress view back into loading and starts a pull-down refresh on the
 * activity's list, which clears the data and asks for page one again.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NVideoActivity$1 implements View.OnClickListener {
   /**
    * Static description of the onClick execution, built once in the static initializer before any
    * click can create a join point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final NVideoActivity activity;

   static {
      ajc$preClinit();
   }

   NVideoActivity$1(NVideoActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("NVideoActivity.java", NVideoActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.NVideoActivity$1", "android.view.View", "v", "", "void"), 72);
   }

   // Retry loading after the error state was clicked
   static final void onClick_aroundBody0(NVideoActivity$1 listener, View view, JoinPoint point) {
      listener.activity.mProgressBackGround.toggleState("type_loading");
      listener.activity.onPullDownToRefresh(listener.activity.mList_view);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.aroundJoinPoint(new NVideoActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchecked, so checked exceptions from the advice pass out of onClick,
    * which cannot declare them.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
