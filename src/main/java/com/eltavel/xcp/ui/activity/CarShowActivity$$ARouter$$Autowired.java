/*
 * Fills a CarShowActivity's targetId and title from the string extras of the same names on the
 * intent that started it; a missing extra leaves the field null. inject also fetches ARouter's
 * SerializationService into a field.
 */
package com.eltavel.xcp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarShowActivity substitute = (CarShowActivity)target;
    substitute.targetId = substitute.getIntent().getStringExtra("targetId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
