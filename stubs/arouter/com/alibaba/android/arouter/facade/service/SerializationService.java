/*
 * Small working replacement of ARouter's SerializationService (com.alibaba:arouter-api): turns the
 * objects given to Postcard.withObject into a string extra and back.
 */
package com.alibaba.android.arouter.facade.service;

import java.lang.reflect.Type;

public interface SerializationService {
    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
