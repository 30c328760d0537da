/*
 * Fills SimpleDetailActivity's urlTag, urlParam and urlTitle from the same-named string extras of
 * its launching Intent when ARouter injects the target. An extra that is missing leaves its field
 * null. Each call also fetches ARouter's SerializationService.
 */
package com.eltavel.xcp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleDetailActivity substitute = (SimpleDetailActivity)target;
    substitute.urlTag = substitute.getIntent().getStringExtra("urlTag");
    substitute.urlParam = substitute.getIntent().getStringExtra("urlParam");
    substitute.urlTitle = substitute.getIntent().getStringExtra("urlTitle");
  }
}
