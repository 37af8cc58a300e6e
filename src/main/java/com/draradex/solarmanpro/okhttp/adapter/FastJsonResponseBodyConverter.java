/*
 * Retrofit converter that reads a response body as text, passes it through
 * JsonUtil.formatJsonObject and parses the result with fastjson into the target type, using the
 * given parser config and features.
 */
package com.draradex.solarmanpro.okhttp.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.draradex.solarmanpro.util.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    private int featureValues;

    private Feature[] features;

    private ParserConfig config;

    private Type mType;

    public FastJsonResponseBodyConverter(Type type, ParserConfig serializeConfig, int featureValues, Feature... features) {
        this.mType = type;
        this.config = serializeConfig;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // A null features array is replaced by an empty one. The whole body is buffered as a
            // string before parsing.
            return JSON.parseObject(JsonUtil.formatJsonObject(value.string()), mType, config, featureValues, features != null ? features : EMPTY_SERIALIZER_FEATURES);
        } finally {
            // Closing in finally releases the body even when reading or parsing throws.
            value.close();
        }
    }
}
