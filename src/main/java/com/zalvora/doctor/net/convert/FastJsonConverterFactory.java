/*
 * Plugs FastJson into Retrofit: create() makes the factory, which hands each response type a
 * parsing converter and each request body a converter of its own.
 */
package com.zalvora.doctor.net.convert;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that reads and writes JSON with FastJson.
 */
public final class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The full Type, type arguments included, is passed on so nested generics parse into their
        // real classes.
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared parameter type is not passed on; each request body gets a converter built
        // with null.
        return new FastJsonRequestBodyConverter<>(null);
    }
}
