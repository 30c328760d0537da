/*
 * Handles a click on the tribe tab's text advert by passing it to SingleClickAspect's
 * aroundJoinPoint, packed as a closure that holds the listener, the view and a join point. The
 * body, onClick_aroundBody0, starts NewsDetailActivity with the content id of the first
 * advertising entry. The static join point part is built once, when the class loads.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_Advertising;
import com.eltavel.MVP.Home.NewsDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the text advert: opens the article of its first content entry. The body runs only
 * through SingleClickAspect's around advice.
 */
class HTab_TribeFragment$5$1 implements View.OnClickListener {
   final HTab_TribeFragment this$0;
   final Model_Advertising val$mModel_Advertising;
   /**
    * Filled once by ajc$preClinit from the static initializer, so it is set before any click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   HTab_TribeFragment$5$1(HTab_TribeFragment fragment, Model_Advertising advertising) {
      this.this$0 = fragment;
      this.val$mModel_Advertising = advertising;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$5$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$5$1", "android.view.View", "v", "", "void"), 565);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new HTab_TribeFragment$5$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // rethrow lets a checked Throwable from the advice leave onClick, which declares no
         // checked exceptions, without wrapping it.
         throw rethrow(throwable);
      }
   }

   static final void onClick_aroundBody0(HTab_TribeFragment$5$1 listener, View view, JoinPoint joinPoint) {
      // get(0) needs a non-empty content list; with a null or empty list this line throws instead
      // of opening anything.
      listener.this$0.startActivity(NewsDetailActivity.buildStartIntent(listener.val$mModel_Advertising.getContentList()
              .get(0)
              .getContentId()));
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
