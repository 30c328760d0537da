/*
 * Callback contract for HTTP replies. HttpData and HttpClientSecurity call the three onSuccess
 * overloads one after another for the same reply, so an implementation can choose whichever form
 * it needs. onThrowable reports failures, and onFinish reports completion.
 */
package com.eltavel.Data.http;

import com.eltavel.MVP.Dtos.BaseBean;

import java.util.Map;

public interface IRetrofitHttp {

    /**
     * 成功,并返回值的处理事件
     *
     */
    void onSuccess(BaseBean baseBean);


    void onSuccess(Map<String,Object> map);

    void onSuccess(String value);


    /**
     * 完成之后的处理事件
     */
    void onFinish();

    /**
     * 接口错误的处理事件
     *
     * @param throwable 捕捉到的错误异常
     */
    void onThrowable(Throwable throwable);


    /**
     * onSuccess(T) and onProgress are not part of the interface, so they can only be reached
     * through this concrete type.
     */
    class SimpleIRetrofitHttpT<T> implements IRetrofitHttp{

        @Override
        public void onSuccess(BaseBean baseBean) {

        }

        public void onSuccess(T info){

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onThrowable(Throwable throwable) {

        }

        @Override
        public void onSuccess(Map<String, Object> map) {

        }

        @Override
        public void onSuccess(String value) {

        }

        public void onProgress(long background_pid, long background_mark) {
        }
    }
    /**
     * Empty implementation of every callback, for anonymous subclasses that override a few of
     * them.
     */
    class SimpleIRetrofitHttp implements IRetrofitHttp{


        @Override
        public void onFinish() {

        }

        @Override
        public void onThrowable(Throwable throwable) {

        }

        @Override
        public void onSuccess(BaseBean baseBean) {

        }

        @Override
        public void onSuccess(Map<String, Object> map) {

        }

        @Override
        public void onSuccess(String value) {

        }
    }
}
