/*
 * Adapter implementing every IRetrofitHttp callback as a no-op, so callers such as
 * HttpClientSecurity override only the callbacks they need.
 */
package com.eltavel.Data.http;

import com.eltavel.MVP.Dtos.BaseBean;

import java.util.Map;

public class HttpRespond implements IRetrofitHttp {

    @Override
    public void onSuccess(BaseBean baseBean) {

    }

    @Override
    public void onSuccess(Map<String, Object> map) {
        // 传回Map，用于将返回数据进行解析.
    }

    @Override
    public void onSuccess(String value) {
        // 传回字符串
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onThrowable(Throwable throwable) {

    }
}
