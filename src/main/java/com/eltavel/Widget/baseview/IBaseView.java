/*
 * Contract for AbsBaseView: supply the root view, then wire it up.
 */
package com.eltavel.Widget.baseview;

import android.view.View;

/**
 * 类描述 : BaseView 继承接口
 */
public interface IBaseView {

    View bindLayoutView();

    void applyView();
}
