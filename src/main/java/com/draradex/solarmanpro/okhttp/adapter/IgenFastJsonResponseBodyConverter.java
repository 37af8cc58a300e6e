/*
 * Fastjson body converter limited to BaseRetBean response types; parsing is the same as in its
 * parent.
 */
package com.draradex.solarmanpro.okhttp.adapter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class IgenFastJsonResponseBodyConverter<T extends BaseRetBean> extends FastJsonResponseBodyConverter<T> {

    public IgenFastJsonResponseBodyConverter(Type type, ParserConfig serializeConfig, int featureValues, Feature... features) {
        super(type, serializeConfig, featureValues, features);
    }

    /**
     * Delegates directly, so parsing matches the parent converter.
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        return super.convert(value);
    }

}
