/*
 * Hands Retrofit a String reply body as raw text and sends a String request body as text/plain in
 * UTF-8. For any other type both factory methods return null, so Retrofit asks the next factory.
 * Retrofit tries factories in the order they were added, so this one must come before a catch-all
 * factory such as the Jackson one, or Strings would be parsed as JSON.
 */
package com.eltavel.Data.http.converterfactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a reply body as a plain String, so that calls declared as returning String get the raw
 * JSON text. Other types are left to the next converter factory.
 */
public class StringConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body into memory; the finally closes the body even when
            // reading fails.
            return value.string();
        } finally {
            value.close();
        }
    }

    public static class StringConverterFactory extends Converter.Factory {

        private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

        public static StringConverterFactory create() {
            return new StringConverterFactory();
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only an exact match counts, so a generic or other CharSequence type gets null and is
            // left to later factories.
            return type == String.class ? new StringConverter() : null;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(TEXT, value);
                }
            };
        }
    }
}
