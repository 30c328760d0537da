/*
 * Small working replacement of ARouter's ISyringe (com.alibaba:arouter-api), which the
 * app's "*$$ARouter$$Autowired" classes implement: ARouter.inject hands them the object to fill.
 */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
