package com.eltavel.MVP.Home.fragment;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Dtos.InterestBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Widget.customer.SuperTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$15 implements View.OnClickListener {
   final SuperTextView val$tv_next;
   final HTab_TribeFragment this$0;
   final TextView val$tv_attention;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   HTab_TribeFragment$15(HTab_TribeFragment fragment, SuperTextView tvNext, TextView tvAttention) {
      this.this$0 = fragment;
      this.val$tv_next = tvNext;
      this.val$tv_attention = tvAttention;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$15.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$15", "android.view.View", "v", "", "void"), 873);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundJoinPoint((new HTab_TribeFragment$15$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // First step collects the chosen tribes, second step the chosen authors, then saves both
   static final void onClick_aroundBody0(HTab_TribeFragment$15 listener, View view, JoinPoint joinPoint) {
      String label = listener.val$tv_next.getText().toString();
      // "下一页" is the next-page label of the first step; a label that is neither it nor "完成" makes
      // the click do nothing.
      boolean isNextPage = label.equals("下一页");
      int authorStart = 0;
      int i;
      if (isNextPage) {
         listener.val$tv_attention.setText("关注车评人/主持人");

         // Each flag is paired by index with the tribe list of the adapter's first item, so
         // isCheckBoolean must be as long as that list.
         for(i = 0; i < listener.this$0.isCheckBoolean.size(); ++i) {
            if ((Boolean)listener.this$0.isCheckBoolean.get(i)) {
               listener.this$0.saveList.add(((InterestBean.ResultBean.TribeListBean)((InterestBean.ResultBean)listener.this$0.adapter.getData().get(0)).getTribeList().get(i)).getId());
            }
         }

         // With no tribe chosen the step does not advance and a toast asks for at least one
         // choice.
         if (listener.this$0.saveList.size() != 0) {
            // setIndex(1) makes the row show authors; the flags are then reset to one false per
            // author so indices match the new rows.
            listener.this$0.resultBean.setIndex(1);
            listener.this$0.adapter.notifyDataSetChanged();
            listener.this$0.isCheckBoolean.clear();

            for(i = 0; i < ((InterestBean.ResultBean)listener.this$0.adapter.getData().get(0)).getAuthorList().size(); ++i) {
               listener.this$0.isCheckBoolean.add(false);
            }

            // Relabelled "完成" (done), so the next click takes the save branch.
            listener.val$tv_next.setText("完成");
         } else {
            __Toast.showMsgS("请至少选择一项");
         }
      } else if (label.equals("完成")) {
         List authorIds = new ArrayList();

         // Same index pairing as the first step, now against getAuthorList.
         for(i = 0; i < listener.this$0.isCheckBoolean.size(); ++i) {
            if ((Boolean)listener.this$0.isCheckBoolean.get(i)) {
               authorIds.add(((InterestBean.ResultBean.AuthorListBean)((InterestBean.ResultBean)listener.this$0.adapter.getData().get(0)).getAuthorList().get(i)).getId());
            }
         }

         if (authorIds.size() == 0) {
            __Toast.showMsgS("请至少选择一项");
         } else {
            Map params = new HashMap();

            String current;
            Integer id;
            // Each id is appended with a trailing comma, so tribe ids 3 and 7 add "3,7," to
            // whatever tribeStr already holds.
            for(i = 0; i < listener.this$0.saveList.size(); ++i) {
               id = (Integer)listener.this$0.saveList.get(i);
               current = listener.this$0.tribeStr;
               StringBuilder tribeBuilder = new StringBuilder();
               tribeBuilder.append(current);
               tribeBuilder.append(id);
               tribeBuilder.append(",");
               listener.this$0.tribeStr = tribeBuilder.toString();
            }

            // authorStart stays 0, so every chosen author id is appended the same way.
            for(i = authorStart; i < authorIds.size(); ++i) {
               id = (Integer)authorIds.get(i);
               current = listener.this$0.authorStr;
               StringBuilder authorBuilder = new StringBuilder();
               authorBuilder.append(current);
               authorBuilder.append(id);
               authorBuilder.append(",");
               listener.this$0.authorStr = authorBuilder.toString();
            }

            // A logged-in user has both strings posted through postInterestData; otherwise they
            // are stored under the same keys in tPreference and a saved toast is shown.
            if (ServiceI_User.Service_User.isLogin()) {
               params.put("tribeStr", listener.this$0.tribeStr);
               params.put("authorStr", listener.this$0.authorStr);
               listener.this$0.postInterestData(params);
            } else {
               listener.this$0.tPreference.Set("tribeStr", listener.this$0.tribeStr);
               listener.this$0.tPreference.Set("authorStr", listener.this$0.authorStr);
               __Toast.showMsgS("保存成功");
            }

            // The popup closes only on this save path; an empty author choice leaves it open.
            listener.this$0.mInterestPw.dismiss();
         }
      }

   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
