/*
 * Serializes an outgoing value to JSON bytes with fastjson and wraps them in an OkHttp request
 * body, for use as a Retrofit request converter. The serialize config and the feature list given
 * at construction are both optional, and convert picks the toJSONBytes overload that matches which
 * of them are set.
 */
package com.zalvora.doctor.net.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Every body is tagged as UTF-8 JSON, whatever the type of the value.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    FastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] body = null;
        // Calling the constructor with no features gives an empty array, not null, so a feature
        // overload is taken unless null is passed explicitly.
        if (null != serializeConfig) {
            if (null != serializerFeatures) {
                body = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                body = JSON.toJSONBytes(value, serializeConfig);
            }
        } else {
            if (null != serializerFeatures) {
                body = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                body = JSON.toJSONBytes(value);
            }
        }
        return RequestBody.create(MEDIA_TYPE, body);
    }
}
