/*
 * Copies the launching Intent's "carPortId" long extra into CarPortEditActivity's carPortId field,
 * keeping the field's current value when the extra is absent; inject casts its target, so it must
 * be a CarPortEditActivity.
 */
package com.eltavel.xcp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class CarPortEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarPortEditActivity substitute = (CarPortEditActivity)target;
    substitute.carPortId = substitute.getIntent().getLongExtra("carPortId", substitute.carPortId);
  }
}
