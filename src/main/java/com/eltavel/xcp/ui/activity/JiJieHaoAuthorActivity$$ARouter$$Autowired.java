/*
 * Fills JiJieHaoAuthorActivity's author id from its launching intent when ARouter injects the
 * activity: inject looks up the SerializationService first, then copies the "authorId" string
 * extra, which is null if the intent lacks it.
 */
package com.eltavel.xcp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JiJieHaoAuthorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JiJieHaoAuthorActivity substitute = (JiJieHaoAuthorActivity)target;
    substitute.authorId = substitute.getIntent().getStringExtra("authorId");
  }
}
