/*
 * Declares Retrofit endpoints for plant and device alerts: detail, paged lists and timeline
 * distributions. Each sends a JSON body and returns an RxJava Observable that makes the HTTP call
 * only when subscribed. Plant and device calls use the same suffixes under two different base
 * paths, and the detail and distribution pairs share one request type. So the method chosen, not
 * the body, decides which service is called.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.GetAlertDetailReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetAlertDistributionReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceAlertListReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertListRetBean;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AlertService {
    /**
     * These paths are relative and are resolved against the base URL set on the Retrofit instance.
     */
    String PLANT_ALERT_PATH = "maintain-s/operating/alert";
    String DEVICE_ALERT_PATH = "device-s/device/alert";

    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_ALERT_PATH + "/detail")
    Observable<DeviceAlertDetailRetBean> getDeviceAlertDetail(@Body GetAlertDetailReqBean getDeviceAlertDetailReqBean);

    @Headers({"Content-Type: application/json"})
    @POST(PLANT_ALERT_PATH + "/detail")
    Observable<PlantAlertDetailRetBean> getPlantAlertDetail(@Body GetAlertDetailReqBean getPlantAlertDetailReqBean);

    /**
     * Sorting and paging go in the query string and filters go in the body. For example, page 1
     * and size 20 give ?order.direction=…&order.property=…&page=1&size=20, following parameter
     * order. A null direction or property is left out of the URL, but page and size are ints and
     * are always sent.
     */
    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_ALERT_PATH + "/list")
    Observable<DeviceAlertListRetBean> getDeviceAlertList(@Query("order.direction") String orderDirection,
                                                          @Query("order.property") String orderProperty,
                                                          @Query("page") int page, @Query("size") int size,
                                                          @Body GetDeviceAlertListReqBean getDeviceAlertListReqBean);

    /**
     * Lists plant alerts through the search suffix, not list as in the device variant above.
     */
    @Headers({"Content-Type: application/json"})
    @POST(PLANT_ALERT_PATH + "/search")
    Observable<PlantAlertListRetBean> getPlantAlertList(@Query("order.direction") String orderDirection,
                                                        @Query("order.property") String orderProperty,
                                                        @Query("page") int page, @Query("size") int size,
                                                        @Body GetPlantAlertListReqBean getPlantAlertListReqBean);

    /**
     * Both timeline calls are converted into CommonStringRetBean, not into a dedicated
     * distribution bean.
     */
    @Headers({"Content-Type: application/json"})
    @POST(PLANT_ALERT_PATH + "/timeline")
    Observable<CommonStringRetBean> getPlantAlertDistribution(@Body GetAlertDistributionReqBean getAlertDistributionReqBean);

    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_ALERT_PATH + "/timeline")
    Observable<CommonStringRetBean> getDeviceAlertDistribution(@Body GetAlertDistributionReqBean getAlertDistributionReqBean);
}
