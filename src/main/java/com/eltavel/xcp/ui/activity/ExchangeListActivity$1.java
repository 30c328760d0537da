/*
 * Click listener for the copy control in the exchange list footer; it copies a fixed string to the
 * clipboard and shows a toast. The click is not handled directly. onClick packs itself, the view
 * and a join point into a closure and passes it to SingleClickAspect, which decides whether the
 * body runs.
 */
package com.eltavel.xcp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExchangeListActivity$1 implements View.OnClickListener {
  /**
   * Describes the onClick execution join point; it is filled once in the static initializer,
   * before any click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ExchangeListActivity activity;

  static {
    ajc$preClinitExchangeListActivity$1();}

  private static  void ajc$preClinitExchangeListActivity$1() {
    Factory factory = new Factory("ExchangeListActivity.java", ExchangeListActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.activity.ExchangeListActivity$1", "android.view.View", "v", "", "void"),69);
  }

  ExchangeListActivity$1(ExchangeListActivity activity) {
    this.activity = activity;
  }

  // Original click body, run by the single-click aspect through the closure
  static final void onClickBody(ExchangeListActivity$1 listener, View v, JoinPoint joinPoint) {
    ClipboardManager cmb = (ClipboardManager) listener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    cmb.setText("sample_contact_id");
    __Toast.showMsgS("复制成功");
  }

  @Override
  public void onClick(View v0) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v0);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] closureState = {this, v0, joinPoint};
      aspect.aroundJoinPoint(new ExchangeListActivity$1$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Any throwable from the aspect or the body, checked or not, leaves onClick unchanged
      // through rethrow.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
