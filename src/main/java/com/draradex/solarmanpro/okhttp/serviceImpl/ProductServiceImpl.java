/*
 * Wraps the product service's supported product query so its Observable is composed with
 * ApiTransformer using the activity given at construction.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.retBean.SupportedProductListRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import rx.Observable;

public class ProductServiceImpl {
    private AbstractActivity ctx;

    public ProductServiceImpl(AbstractActivity activity){
        ctx = activity;
    }

    /**
     * Forwards productType with the fixed second argument 1, which callers cannot override through
     * this method.
     */
    public Observable<SupportedProductListRetBean> getSupportedCollectorList(String productType, boolean needLoading){
        return ServiceFactory.instanceProductService().getSupportedProductList(productType, 1)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }
}
