/*
 * Declares Retrofit endpoints for devices: filtered paged lists, counts, the stations linked to a
 * device, detail, history parameters, statistics by day, month, year and in total, collector
 * version, gateway configuration, and child and parent lookups. Filters travel as JSON bodies on
 * POST calls. History and hierarchy calls are GETs keyed in the path by device id, serial number
 * or site id. Each method returns an RxJava Observable that issues the request only when
 * subscribed.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceCountInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceDetailReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceListReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceSystemListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CollectorVersionInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceChildListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceCountInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceHistoryParamsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceParentRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceSystemListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GatewayConfigInfoRetBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DeviceService {
    /**
     * Two relative roots: device data under DEVICE_PATH and gateway configuration under
     * DEVICE_CONFIG_PATH.
     */
    String DEVICE_PATH = "device-s/device";
    String DEVICE_CONFIG_PATH = "deviceConfig-s/mix/config";

    /**
     * Paging comes before sorting in the query string here, the reverse of the alert lists. For
     * example, page 0 and size 10 give ?page=0&size=10&order.direction=…&order.property=….
     */
    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_PATH + "/list")
    Observable<DeviceListRetBean> getDeviceList(@Query("page") int page, @Query("size") int size,
                                                @Query("order.direction") String direction, @Query("order.property") String property,
                                                @Body GetDeviceListReqBean getDeviceListReqBean);

    /**
     * Same parameters and reply type as getDeviceList, but a different route, so switching between
     * them changes only the server endpoint.
     */
    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_PATH + "/list-new")
    Observable<DeviceListRetBean> getDeviceListNew(@Query("page") int page, @Query("size") int size,
                                                   @Query("order.direction") String direction, @Query("order.property") String property,
                                                   @Body GetDeviceListReqBean getDeviceListReqBean);
    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_PATH + "/device-lib-home")
    Observable<DeviceCountInfoRetBean> getDeviceCountInfo(@Body GetDeviceCountInfoReqBean getDeviceCountInfoReqBean);

    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_PATH + "/get-stations-by-deviceId")
    Observable<DeviceSystemListRetBean> getDeviceSystemList(@Body GetDeviceSystemListReqBean getDeviceSystemListReqBean);

    @Headers({"Content-Type: application/json"})
    @POST(DEVICE_PATH + "/detail")
    Observable<DeviceDetailRetBean> getDeviceDetail(@Body GetDeviceDetailReqBean getDeviceDetailReqBean);

    /**
     * queryType is an int, so it is always sent. DeviceService.DEVICE_PATH is the same constant as
     * the plain DEVICE_PATH used elsewhere.
     */
    @GET(DeviceService.DEVICE_PATH + "/params")
    Observable<DeviceHistoryParamsRetBean> getDeviceHistoryParams(@Query("productId") String productId,
                                                                  @Query("queryType") int queryType,
                                                                  @Query("lan") String language);

    /**
     * The device id fills the path, so id 42 gives device-s/device/42/stats/day. Retrofit
     * URL-encodes the value, so a slash inside an id stays in one segment.
     */
    @GET(DEVICE_PATH + "/{deviceId}/stats/day")
    Observable<DeviceDayHistoryRetBean> getDeviceHistory4Day(@Path("deviceId") String deviceId,
                                                             @Query("day") String date,
                                                             @Query("lan") String language);

    /**
     * The month, year and total stats are all converted into DeviceMonthHistoryRetBean. Only the
     * day call uses its own bean and sends lan.
     */
    @GET(DEVICE_PATH + "/{deviceId}/stats/month")
    Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Month(@Path("deviceId") String deviceId,
                                                                 @Query("year") String year,
                                                                 @Query("month") String month);

    @GET(DEVICE_PATH + "/{deviceId}/stats/year")
    Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Year(@Path("deviceId") String deviceId,
                                                                @Query("year") String year);

    /**
     * startYear and endYear bound the range. Both are strings, and either is dropped from the
     * query when null.
     */
    @GET(DEVICE_PATH + "/{deviceId}/stats/total")
    Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Total(@Path("deviceId") String deviceId,
                                                                 @Query("startYear") String startYear,
                                                                 @Query("endYear") String endYear);

    /**
     * Keyed by serial number rather than by device id.
     */
    @GET(DeviceService.DEVICE_PATH + "/deviceMsg/{deviceSn}")
    Observable<CollectorVersionInfoRetBean> getCollectorVersionInfo(@Path("deviceSn") String deviceSn);

    /**
     * The 4B and 4C variants differ only by the extra open segment in the path. isGetSimple is an
     * int, so it is sent on every call.
     */
    @GET(DEVICE_CONFIG_PATH + "/device/{deviceSn}")
    Observable<GatewayConfigInfoRetBean> getGatewayConfigInfo4B(@Path("deviceSn") String deviceSn, @Query("isGetSimple") int isGetSimple);

    @GET(DEVICE_CONFIG_PATH + "/open/device/{deviceSn}")
    Observable<GatewayConfigInfoRetBean> getGatewayConfigInfo4C(@Path("deviceSn") String deviceSn, @Query("isGetSimple") int isGetSimple);


    /**
     * This method and getDeviceChildList request the same URL with the same parameters. They
     * differ only in the bean the JSON reply is converted into, so the caller's choice decides the
     * parsed shape.
     */
    @GET(DEVICE_PATH + "/{siteId}/{deviceId}/child")
    Observable<ChildDeviceListRetBean> getChildDeviceList(@Path("siteId") String siteId, @Path("deviceId") String deviceId,
                                                          @Query("order.direction") String direction, @Query("order.property") String property,
                                                          @Query("page") int page, @Query("size") int size);
    @GET(DEVICE_PATH + "/{siteId}/{deviceId}/child")
    Observable<DeviceChildListRetBean> getDeviceChildList(@Path("siteId") String siteId, @Path("deviceId") String deviceId,
                                                          @Query("order.direction") String direction, @Query("order.property") String property,
                                                          @Query("page") int page, @Query("size") int size);

    /**
     * The trailing slash is kept, so the requested URL ends in parent/.
     */
    @GET(DEVICE_PATH + "/{siteId}/{deviceId}/parent/")
    Observable<DeviceParentRetBean> getDeviceParent(@Path("siteId") String siteId, @Path("deviceId") String deviceId);

}
