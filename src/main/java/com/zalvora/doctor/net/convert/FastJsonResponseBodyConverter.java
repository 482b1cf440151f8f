/*
 * Turns one response body into the stored type by reading it whole as text and handing it to
 * FastJson.
 */
package com.zalvora.doctor.net.convert;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Parses a response body with FastJson into the full generic type, e.g.
 * BaseResponse&lt;ListBean&lt;ArticleBean&gt;&gt;.
 */
final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return JSON.parseObject(value.string(), type);
        } finally {
            // Runs whether parsing succeeds or throws, so the body is released either way.
            value.close();
        }
    }
}
