package com.eltavel.Data.http.interceptor;

import com.eltavel.Data.http.HttpClientSecurity;
import com.example.zeylibrary.utils.nor.__SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the token key of the secure channel (HttpClientSecurity.SEC_TOKEN_KEY) as the header
 * "tokenkey" with every request once the server has issued one.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Object token = __SharedPreferences.getInstance().Get(HttpClientSecurity.SEC_TOKEN_KEY, "");
        if (token != null && token.toString().length() > 0) {
            request = request.newBuilder().header("tokenkey", token.toString()).build();
        }
        return chain.proceed(request);
    }
}
