/*
 * A catch-all Retrofit converter factory built around one shared ObjectMapper. For every type it
 * makes a Jackson reader that streams reply text into objects, and a writer that turns request
 * objects into JSON bytes. It never returns null, so no factory added after it is ever reached for
 * request or reply bodies.
 */
package com.eltavel.Data.http.converterfactory.jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts request and reply bodies of any other type to and from JSON with Jackson. Keys that
 * the target class lacks are ignored.
 */
public class JacksonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final ObjectMapper mapper;

    private JacksonConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static JacksonConverterFactory create() {
        // Turning off FAIL_ON_UNKNOWN_PROPERTIES makes Jackson skip extra JSON fields instead of
        // throwing when a reply has more fields than the target class.
        return new JacksonConverterFactory(new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // constructType keeps generic arguments, so a declared List<Foo> is read as a list of Foo
        // and not as a list of maps.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        // The reader is built once here and reused by every convert call of the returned
        // converter.
        final ObjectReader reader = mapper.readerFor(javaType);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // charStream decodes by the body's charset, or UTF-8 when none is given; the
                    // close in finally frees the body even when parsing throws.
                    return reader.readValue(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        final ObjectWriter writer = mapper.writerFor(javaType);
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                // Jackson writes the bytes as UTF-8, which matches the charset declared in JSON.
                return RequestBody.create(JSON, writer.writeValueAsBytes(value));
            }
        };
    }
}
