package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_TribeArticle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$21 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final HTab_TribeFragment this$0;
   /**
    * Held for the listener's lifetime and read on each click, not copied at construction.
    */
   final Model_TribeArticle val$model_Article;

   static {
      ajc$preClinit();
   }

   HTab_TribeFragment$21(HTab_TribeFragment fragment, Model_TribeArticle article) {
      this.this$0 = fragment;
      this.val$model_Article = article;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$21.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$21", "android.view.View", "v", "", "void"), 1489);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new HTab_TribeFragment$21$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   static final void onClick_aroundBody0(HTab_TribeFragment$21 listener, View view, JoinPoint joinPoint) {
      // The view is ignored; only the article's user id decides which author is toggled.
      listener.this$0.toggleFollowStatus(listener.val$model_Article.getUserId());
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
