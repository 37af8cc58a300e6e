/*
 * Declares the Retrofit client that fetches the product list, returned as an rx Observable.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.retBean.SupportedProductListRetBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductService {
    String PRODUCT_PATH = "product-s/product";


    /**
     * hasLinkedDevice is an int, so it is always sent as "linkDevice", while a null language omits
     * "lan".
     */
    @GET("product-s/product/list")
    Observable<SupportedProductListRetBean> getSupportedProductList(@Query("lan") String language,
                                                                    @Query("linkDevice") int hasLinkedDevice);




}
