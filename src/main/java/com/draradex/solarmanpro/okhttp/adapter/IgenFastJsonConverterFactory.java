/*
 * Plugs fastjson into Retrofit for every parameter and return type, since neither factory method
 * declines a type by returning null. Responses are parsed by IgenFastJsonResponseBodyConverter
 * with fastjson's global parser configuration and default features. Request bodies are serialized
 * to JSON bytes and labelled as UTF-8 JSON.
 */
package com.draradex.solarmanpro.okhttp.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters with fastjson: response bodies are parsed into the retBeans, @Body request
 * beans are sent as JSON.
 */
public class IgenFastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static IgenFastJsonConverterFactory create() {
        return new IgenFastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter is created per call, but all share fastjson's global parser
        // configuration, so type registrations made on that global instance apply here too.
        return new IgenFastJsonResponseBodyConverter<>(type, ParserConfig.getGlobalInstance(), JSON.DEFAULT_PARSER_FEATURE);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                // toJSONBytes writes UTF-8, matching the charset in the media type.
                return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
            }
        };
    }
}
