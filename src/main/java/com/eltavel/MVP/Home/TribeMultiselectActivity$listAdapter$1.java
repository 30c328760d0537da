/*
 * Click listener for one member row. The body flips the item's selected flag, then asks the
 * activity to bring its chosen list and the row's icon and background into line. onClick sends
 * that body through SingleClickAspect's around advice by way of a closure.
 */
package com.eltavel.MVP.Home;

import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Dtos.DTribeMember;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeMultiselectActivity$listAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Fields hold the item and views as they were when convert bound the row. Recycled rows get a
     * new listener on each bind, so a click always acts on the row's current item.
     */
    final TribeMultiselectActivity.listAdapter adapter;
    final View content;
    final DTribeMember.Dto_TribeMember item;
    final ImageView selectStatus;

    TribeMultiselectActivity$listAdapter$1(TribeMultiselectActivity.listAdapter listadapter, DTribeMember.Dto_TribeMember dto_TribeMember, ImageView imageView, View view) {
        this.adapter = listadapter;
        this.item = dto_TribeMember;
        this.selectStatus = imageView;
        this.content = view;
    }

    /**
     * The flag is flipped first because toggleSelectStatus reads it to choose between adding and
     * removing. In multi-select it may set the flag back to false when the limit is reached.
     */
    static final void onClick_aroundBody0(TribeMultiselectActivity$listAdapter$1 listener, View v, JoinPoint point) {
        listener.item.setSelectStatus(!listener.item.isSelectStatus());
        listener.adapter.activity.toggleSelectStatus(listener.item, listener.selectStatus, listener.content);
    }

    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // Order this, v, join point matches the indexes the row closure reads back.
            Object[] state = new Object[]{this, v, linkClosureAndJoinPoint};
            aspectOf.aroundJoinPoint(new TribeMultiselectActivity$listAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Sets the static join point at class load, before any row click can reach onClick.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeMultiselectActivity.java", TribeMultiselectActivity$listAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeMultiselectActivity$listAdapter$1", "android.view.View", "v", "", "void"), 154);
    }
}
