/*
 * Declares the Retrofit client for plant (station) work: reading a plant's info, summaries and
 * device lists, fetching solar and storage energy history for a day, month, year or range of
 * years, and creating, editing and deleting plants, their devices, pictures, tags, follow marks
 * and links to users, businesses and members. Retrofit generates the implementation, and each
 * method maps to one HTTP request whose JSON reply is parsed into the declared RetBean type and
 * delivered through an rx Observable. Calls share no state and need no order among themselves; the
 * path constants below are the only shared pieces, concatenated into the annotation paths.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.AddCollectorReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToBusinessReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToCUserReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToMemberReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.CreatePlantReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.EditPlantDeviceReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.EditPlantReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.MeterConfigReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.UploadPlantPictureReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CheckIsCanAddCollectorRetBean;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceLastDateRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MeterSpecificationRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantBatteryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCRelationsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCollectorListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCombinerBoxRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCreateRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDtuRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantGatewayListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantInverterListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutPowerRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListMapRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMapDialogInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMeterListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMeterUnconfiguredListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMicroInverterRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantOutPermissionInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPictureListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPvModuleListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRelationBusinessesRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRelationMembersRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRepeaterRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStorageFlowInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSupportedDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantTagListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantWeatherStationListRetBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 设备管理中电站相关的接口
 */

public interface PlantService {

    /**
     * Holds the same text as the literal path on getPlantList, so editing this constant does not
     * move that endpoint. Like every interface field it is implicitly public static final, which
     * makes it a compile-time constant that annotations may use.
     */
    String PLANT_LIST_PATH = "maintain-s/operating/station/search";
    /**
     * Prefix for the paged per-plant device lists (inverter, collector, meter and so on). With
     * plantId "42", PLANT_PATH + "/{plantId}/meter" becomes
     * "maintain-s/operating/station/42/meter", resolved against the Retrofit base URL because it
     * has no leading slash.
     */
    String PLANT_PATH = "maintain-s/operating/station";
    /**
     * Plant resource root, used for basic info, detail and the relation-removal endpoints;
     * createPlant and editPlant spell the same prefix as literals.
     */
    String PLANT_BASE_PATH = "maintain-s/station";
    /**
     * Prefix for device-level calls: adding gateways and child devices, gateway child lookups,
     * last update time and deleting devices from a plant.
     */
    String PLANT_DEVICE_PATH = "maintain-s/power/system";
    /**
     * Solar energy history prefix; the day, month, year and total methods append
     * "/{plantId}/record" or "/{plantId}/stats/...".
     */
    String PLANT_POWER_HISTORY_PATH = "maintain-s/history/power";
    /**
     * Storage (battery) energy history prefix, mirroring the solar one but with "/stats/daily"
     * instead of "/record" for the day view.
     */
    String PLANT_POWER_BATTERY_HISTORY_PATH = "maintain-s/history/batteryPower";
    /**
     * Root for real-time and summary reads keyed by plant id; it differs from the
     * "maintain-s/station/{plantId}/summary" path that getPlantMapDialogInfo calls.
     */
    String SYSTEM_PATH = "maintain-s/operating/system";
    /**
     * Layout energy stats prefix; its methods put systemId, not plantId, in the path.
     */
    String SYSTEM_LAYOUT_PATH = "maintain-s/system/layout";
    /**
     * Layout item prefix; getPlantLayoutInfo puts the plant id in the path and passes systemId as
     * a query.
     */
    String LAYOUT_PATH = "maintain-s/layout";
    /**
     * Has no "{plantId}" placeholder, so which plant is linked has to travel in the request body
     * of associatePlant2CUser.
     */
    String ASSOCIATE_PLANT_TO_C_USER_PATH = "maintain-s/station/addRelated/user";
    /**
     * Like the user link path, this carries no plant placeholder; the body bean of
     * associatePlant2Business identifies the plant.
     */
    String ASSOCIATE_PLANT_TO_BUSINESS_PATH = "maintain-s/station/addRelated/business";
    /**
     * Not the same as the member list path, which is
     * "maintain-s/station/{plantId}/assignment/member"; this one posts the assignment with
     * everything in the body.
     */
    String ASSOCIATE_PLANT_TO_MEMBER_PATH = "maintain-s/station/assignment/member";

    /**
     * 获取支持的电站设备的列表
     *
     * @return
     */
    @GET("maintain-s/operating/system/device/deviceType")
    Observable<PlantSupportedDeviceListRetBean> getPlantSupportedDeviceTypeList();

    /**
     * 获取电站信息
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_BASE_PATH + "/{plantId}")
    Observable<PlantBasicInfoRetBean> getPlantBasicInfo(@Path("plantId") String plantId, @Query("language") String lang);

    /**
     * 获取电站信息
     *
     * @param plantId
     * @return
     */
    @GET(SYSTEM_PATH + "/{plantId}")
    Observable<PlantRealTimeRetBean> getPlantRealTime(@Path("plantId") String plantId);

    /**
     * 获取电站的汇总信息
     *
     * @param plantId
     * @return
     */
    @GET(SYSTEM_PATH + "/{plantId}/summary")
    Observable<PlantSummaryRetBean> getPlantSummary(@Path("plantId") String plantId);


    /**
     * 获取电站详情信息
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_BASE_PATH + "/{plantId}" + "/detail")
    Observable<PlantDetailRetBean> getPlantDetail(@Path("plantId") String plantId, @Query("language") String lang);

    /**
     * 获取电站逆变器列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/inverter")
    Observable<PlantInverterListRetBean> getPlantInverterList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取电站微型逆变器列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/microInverter")
    Observable<PlantMicroInverterRetBean> getPlantMicroInverterList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取DTU列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/DTU")
    Observable<PlantDtuRetBean> getPlantDtuList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取电站全部采集器列表
     *
     * @param plantId
     * @return
     */
    @GET("maintain-s/power/system/{plantId}/gateway")
    Observable<PlantGatewayListRetBean> getPlantGatewayList(
            @Path("plantId") String plantId);

    /**
     * 获取采集器列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/collector")
    Observable<PlantCollectorListRetBean> getPlantCollectorList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取汇流箱列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/combinerBox")
    Observable<PlantCombinerBoxRetBean> getPlantCombinerBoxList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);


    /**
     * 获取电表列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/meter")
    Observable<PlantMeterListRetBean> getPlantMeterList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);


    /**
     * 获取中继器列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/repeater")
    Observable<PlantRepeaterRetBean> getPlantRepeaterList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取气象站列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/weather")
    Observable<PlantWeatherStationListRetBean> getPlantWeatherStationList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取储能电站列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/battery")
    Observable<PlantBatteryRetBean> getPlantBatteryList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取优化器列表
     *
     * @param plantId
     * @return
     */
    @GET(PLANT_PATH + "/{plantId}/module")
    Observable<PlantPvModuleListRetBean> getPlantPvModuleList(
            @Path("plantId") String plantId,
            @Query("page") int page, @Query("size") int size,
            @Query("sn") String sn,
            @Query("order.direction") String orderDirection,
            @Query("order.property") String orderProperty);

    /**
     * 获取配置电表时的电表规格信息
     *
     * @param plantId
     * @param meterId
     * @return
     */
    @GET("maintain-s/power/system/{plantId}/meter/{meterId}/spec")
    Observable<MeterSpecificationRetBean> getMeterSpecification(
            @Path("plantId") String plantId,
            @Path("meterId") String meterId);

    /**
     * 保存电表的配置信息
     *
     * @param plantId
     * @param meterId
     * @param meterConfigReqBean
     * @return
     */
    @POST("maintain-s/power/system/{plantId}/meter/{meterId}/config")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> saveConfigMeter(
            @Path("plantId") String plantId,
            @Path("meterId") String meterId,
            @Body MeterConfigReqBean meterConfigReqBean);

    /**
     * 查询该电站下未配置参数的电表的信息列表
     *
     * @param plantId
     * @return
     */
    @GET("maintain-s/power/system/{plantId}/meter/unconfigured")
    Observable<PlantMeterUnconfiguredListRetBean> checkPlantHasMeterUnconfigured(@Path("plantId") String plantId);

    /**
     * 获取布局信息
     *
     * @param plantId
     * @param systemId
     * @return
     */
    @GET(LAYOUT_PATH + "/{plantId}/layoutItem")
    Observable<PlantLayoutInfoRetBean> getPlantLayoutInfo(
            @Path("plantId") String plantId,
            @Query("systemId") String systemId);

    /**
     * 能量概览中的当天的发电量或耗电量
     *
     * @param systemId       plantId
     * @param collectionTime (时间戳)yyyy-MM-dd
     * @return
     */
    @GET(SYSTEM_LAYOUT_PATH + "/{systemId}/stats/daily")
    Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInDay(
            @Path("systemId") String systemId,
            @Query("collectionTime") long collectionTime);

    /**
     * 能量概览中的当月的发电量或耗电量
     *
     * @param systemId       plantId
     * @param collectionTime (时间戳)yyyy-MM
     * @return
     */
    @GET(SYSTEM_LAYOUT_PATH + "/{systemId}/stats/month")
    Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInMonth(
            @Path("systemId") String systemId,
            @Query("collectionDay") String collectionTime);

    /**
     * 能量概览中的当年的发电量或耗电量
     *
     * @param systemId       plantId
     * @param collectionTime (时间戳)yyyy
     * @return
     */
    @GET(SYSTEM_LAYOUT_PATH + "/{systemId}/stats/year")
    Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInYear(
            @Path("systemId") String systemId,
            @Query("year") String collectionTime,
            @Query("month") String month);

    /**
     * 能量概览中的当年的总发电量或总耗电量
     *
     * @param systemId       plantId
     * @param collectionTime (时间戳)yyyy-MM-dd
     * @return
     */
    @GET(SYSTEM_LAYOUT_PATH + "/{systemId}/stats/total")
    Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInTotal(
            @Path("systemId") String systemId,
            @Query("year") String collectionTime);

    /**
     * 获取可一键配网的采集器列表
     *
     * @param gatewaySn
     * @param decviceSn
     * @param page
     * @param size
     * @return
     */
    @GET(PLANT_DEVICE_PATH + "/gateway/{gatewaySn}/device")
    Observable<ChildDeviceListRetBean> getDeviceListInGateway(
            @Path("gatewaySn") String gatewaySn,
            @Query("deviceSn") String decviceSn,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 根据传感器地址获取一件配网的采集器列表
     *
     * @param sensor
     * @param gatewaySn
     * @param page
     * @param size
     * @return
     */
    @GET(PLANT_DEVICE_PATH + "/gateway/{sensor}/{gatewaySn}/device")
    Observable<ChildDeviceListRetBean> getDeviceListInGatewayBySensor(
            @Path("sensor") String sensor,
            @Path("gatewaySn") String gatewaySn,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 添加子设备
     *
     * @param plantId
     * @param addCollectorReqBeans
     * @return
     */
    @POST(PLANT_DEVICE_PATH + "/{plantId}/gateway")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> addCollector2Plant(@Path("plantId") String plantId,
                                               @Body List<AddCollectorReqBean> addCollectorReqBeans);


    /**
     * 添加子设备
     *
     * @param plantId
     * @param subDeviceIdsBeans
     * @return
     */
    @POST(PLANT_DEVICE_PATH + "/{plantId}/device")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> addChildDevice2Plant(@Path("plantId") String plantId,
                                                 @Body List<AddCollectorReqBean.SubDeviceIdsBean> subDeviceIdsBeans);

    /**
     * 获取该设备最后更新的时间戳
     *
     * @param deviceSn
     * @return
     */
    @GET(PLANT_DEVICE_PATH + "/device/{deviceSn}")
    Observable<DeviceLastDateRetBean> getDeviceLastUpdateTime(@Path("deviceSn") String deviceSn);

    /**
     * 检查采集器是否可以添加
     *
     * @param plantId
     * @param deviceSn
     * @return
     */

    @GET("maintain-s/operating/station/{plantId}/device/gateway/{sn}")
    Observable<CheckIsCanAddCollectorRetBean> checkCollectorIsCanAdd(@Path("plantId") String plantId,
                                                                     @Path("sn") String deviceSn);


    /**
     * 删除电站的采集器列表
     *
     * @param plantId
     * @return
     */
    @HTTP(method = "DELETE", path = PLANT_DEVICE_PATH + "/{plantId}/device", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> deletePlantDevice(@Path("plantId") String plantId, @Body List<Long> tagIds);


    /**
     * 根据传感器检查采集器是否可以添加
     *
     * @param plantId
     * @param sensor
     * @param deviceSn
     * @return
     */
    @GET("maintain-s/operating/station/{plantId}/device/{sensor}/{sn}")
    Observable<CheckIsCanAddCollectorRetBean> checkCollectorIsCanAdd(@Path("plantId") String plantId,
                                                                     @Path("sensor") String sensor,
                                                                     @Path("sn") String deviceSn);


    //能量图
    //太阳能

    /**
     * 获取日能量(带产耗电数据)
     *
     * @param plantId
     * @param day
     * @return
     */
    @GET(PLANT_POWER_HISTORY_PATH + "/{plantId}/record")
    Observable<PlantPowerDayHistoryRetBean> getPlantPower4Day(@Path("plantId") String plantId,
                                                              @Query("year") String year,
                                                              @Query("month") String month,
                                                              @Query("day") String day);

    /**
     * 获取月能量
     *
     * @param plantId
     * @param year
     * @param month
     * @return
     */
    @GET(PLANT_POWER_HISTORY_PATH + "/{plantId}/stats/month")
    Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Month(@Path("plantId") String plantId,
                                                                  @Query("year") String year,
                                                                  @Query("month") String month);

    /**
     * 获取年能俩
     *
     * @param plantId
     * @param year
     * @return
     */
    @GET(PLANT_POWER_HISTORY_PATH + "/{plantId}/stats/year")
    Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Year(@Path("plantId") String plantId,
                                                                 @Query("year") String year);


    /**
     * 获取总能量
     *
     * @param plantId
     * @param beginYear
     * @param endYear
     * @return
     */

    @GET(PLANT_POWER_HISTORY_PATH + "/{plantId}/stats/total")
    Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Total(@Path("plantId") String plantId,
                                                                  @Query("startYear") String beginYear,
                                                                  @Query("endYear") String endYear);

    //户用储能

    /**
     * 获取手用储能电站的流向
     * @param plantId
     * @return
     */
    @GET("maintain-s/power/system/{plantId}/batter/micro")
    Observable<PlantStorageFlowInfoRetBean> getStoragePlantFlowInfo(@Path("plantId") String plantId);

    /**
     * 获取日能量(带产耗电数据)
     *
     * @param plantId
     * @param day
     * @return
     */
    @GET(PLANT_POWER_BATTERY_HISTORY_PATH + "/{plantId}/stats/daily")
    Observable<PlantStoragePowerDayHistoryRetBean> getStoragePlantPower4Day(@Path("plantId") String plantId,
                                                              @Query("year") String year,
                                                              @Query("month") String month,
                                                              @Query("day") String day);

    /**
     * 获取月能量
     *
     * @param plantId
     * @param year
     * @param month
     * @return
     */
    @GET(PLANT_POWER_BATTERY_HISTORY_PATH + "/{plantId}/stats/month")
    Observable<PlantStoragePowerMonthHistoryRetBean> getStoragePlantPower4Month(@Path("plantId") String plantId,
                                                                  @Query("year") String year,
                                                                  @Query("month") String month);

    /**
     * 获取年能俩
     *
     * @param plantId
     * @param year
     * @return
     */
    @GET(PLANT_POWER_BATTERY_HISTORY_PATH + "/{plantId}/stats/year")
    Observable<PlantStoragePowerMonthHistoryRetBean> getStoragePlantPower4Year(@Path("plantId") String plantId,
                                                                 @Query("year") String year);


    /**
     * 获取总能量
     *
     * @param plantId
     * @param beginYear
     * @param endYear
     * @return
     */

    @GET(PLANT_POWER_BATTERY_HISTORY_PATH + "/{plantId}/stats/total")
    Observable<PlantStoragePowerMonthHistoryRetBean> getStoragePlantPower4Total(@Path("plantId") String plantId,
                                                                  @Query("startYear") String beginYear,
                                                                  @Query("endYear") String endYear);

    /**
     * 删除
     *
     * @param deviceIds
     * @return
     */
    @HTTP(method = "DELETE", hasBody = true, path = "maintain-s/power/system/{plantId}/device")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> deleteCollectorFromPlant(@Path("plantId") String plantId,
                                                     @Body List<Long> deviceIds);

    /**
     * Posts to the plant collection root to create a plant; editPlant posts to the same root plus
     * "/{plantId}" to update one. The explicit Content-Type header goes with the JSON body the
     * converter writes from the bean, and the reply type carries the created plant's data rather
     * than the bare BaseRetBean most writes return.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/station")
    Observable<PlantCreateRetBean> createPlant(@Body CreatePlantReqBean plantReqBean);

    @Headers("Content-Type: application/json")
    @POST("maintain-s/power/system/{plantId}/device/{deviceId}")
    Observable<BaseRetBean> editPlantDevice(@Path("plantId") String plantId,
                                            @Path("deviceId") String deviceId,
                                            @Body EditPlantDeviceReqBean editPlantDeviceReqBean);

    /**
     * Updates an existing plant by posting the whole edit bean to the plant's own URL; the only
     * difference from createPlant's request line is the "/{plantId}" segment.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/station/{plantId}")
    Observable<BaseRetBean> editPlant(@Path("plantId") String plantId,
                                      @Body EditPlantReqBean editPlantReqBean);

    /**
     * Search uses POST so the filter can be a JSON body, while paging and sorting stay in the
     * query string. Because page and size are int they are always sent; a null order string is
     * left out by Retrofit. Example: page 1, size 20, direction "DESC", property null gives
     * "...station/search?page=1&size=20&order.direction=DESC" with the filter bean as body.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/operating/station/search")
    Observable<PlantListRetBean> getPlantList(@Query("page") int page,
                                              @Query("size") int size,
                                              @Query("order.direction") String orderDirection,
                                              @Query("order.property") String orderProperty,
                                              @Body GetPlantListReqBean getPlantListReqBean);

    /**
     * Takes the same filter bean as getPlantList but no paging or sorting, so the server decides
     * how many plants come back for the map view, parsed into a map-specific result type.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/operating/station/stationView/search")
    Observable<PlantListMapRetBean> getPlantList4Map(@Body GetPlantListReqBean getPlantListReqBean);

    /**
     * Reads "maintain-s/station/{plantId}/summary", which is a different endpoint from
     * getPlantSummary under SYSTEM_PATH even though both end in "summary"; the two return
     * different bean types.
     */
    @GET("maintain-s/station/{plantId}/summary")
    Observable<PlantMapDialogInfoRetBean> getPlantMapDialogInfo(@Path("plantId") String plantId);

    /**
     * Fetches the plant's "outRole" data as its own request, keyed only by plant id in the path.
     */
    @GET("maintain-s/station/{plantId}/outRole")
    Observable<PlantOutPermissionInfoRetBean> getPlantOutPermissionInfo(@Path("plantId") String plantId);

    /**
     * Follows several plants in one request: the ids go as a JSON array body, for example [12,
     * 34], and the reply is only the base result.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/station/follow")
    Observable<BaseRetBean> addAttentionPlant(@Body List<Long> plantIds);

    @HTTP(method = "DELETE", hasBody = true, path = "maintain-s/station/follow")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> deleteAttentionPlant(@Body List<Long> mPlantIds);

    @HTTP(method = "DELETE", hasBody = true, path = "maintain-s/station")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> deletePlant(@Body List<Long> plantIds);

    /**
     * Uploads picture data described by the bean and gets a string-valued result back;
     * editPlantPicture sends the same bean type to an existing picture's URL.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/station/image")
    Observable<CommonStringRetBean> addPlantPicture(@Body UploadPlantPictureReqBean uploadPlantPictureReqBean);

    @DELETE("maintain-s/station/image/{pictureId}")
    Observable<BaseRetBean> deletePlantPicture(@Path("pictureId") String pictureId);

    /**
     * Replaces an existing picture's data by posting to "image/{pictureId}"; the list endpoint
     * uses the plural "images" under the plant instead.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/station/image/{pictureId}")
    Observable<CommonStringRetBean> editPlantPicture(@Path("pictureId") String pictureId,
                                                     @Body UploadPlantPictureReqBean uploadPlantPictureReqBean);

    /**
     * Pages through a plant's pictures; page and size are always in the query, and null sort
     * fields are omitted.
     */
    @GET("maintain-s/station/{plantId}/images")
    Observable<PlantPictureListRetBean> getPlantPictureList(@Path("plantId") String plantId,
                                                            @Query("page") int page,
                                                            @Query("size") int size,
                                                            @Query("order.direction") String orderDirection,
                                                            @Query("order.property") String orderProperty);

    /**
     * Lists devices by type across the account rather than under one plant: deviceType fills the
     * path, and sn narrows the list only when it is non-null, since Retrofit drops null query
     * values.
     */
    @GET("maintain-s/operating/system/device/{deviceType}/list")
    Observable<PlantDeviceListRetBean> getPlantDeviceList(@Path("deviceType") String deviceType,
                                                          @Query("sn") String sn,
                                                          @Query("page") int page,
                                                          @Query("size") int size,
                                                          @Query("order.direction") String orderDirection,
                                                          @Query("order.property") String orderProperty);

    /**
     * Pages through the users linked to a plant; the language query goes with each request, so the
     * reply may be localised to it.
     */
    @GET("maintain-s/station/{plantId}/queryRelated/users")
    Observable<PlantCRelationsRetBean> getPlantRelationUserList(@Path("plantId") String plantId,
                                                                @Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("language") String language);

    /**
     * Uses GET on the same "follow" resource that addAttentionPlant and deleteAttentionPlant
     * change, here per plant, with the answer wrapped in a string result bean.
     */
    @GET("maintain-s/station/{plantId}/follow")
    Observable<CommonStringRetBean> checkIsAttention(@Path("plantId") String plantId);

    @DELETE("maintain-s/station/{plantId}/deleteRelated/business/{relationId}")
    Observable<BaseRetBean> releasePlant(@Path("plantId") String plantId,
                                         @Path("relationId") String relationId);

    /**
     * Paged list of businesses linked to the plant, following the same page, size and language
     * pattern as the user and member lists.
     */
    @GET("maintain-s/station/{plantId}/queryRelated/businesses")
    Observable<PlantRelationBusinessesRetBean> getPlantRelationBusinessList(@Path("plantId") String plantId,
                                                                            @Query("page") int page,
                                                                            @Query("size") int size,
                                                                            @Query("language") String language);

    /**
     * Paged list of members assigned to the plant; removing one goes through deleteRelateMember,
     * which appends "/{userId}" to this path.
     */
    @GET("maintain-s/station/{plantId}/assignment/member")
    Observable<PlantRelationMembersRetBean> getPlantRelationMemberList(@Path("plantId") String plantId,
                                                                       @Query("page") int page,
                                                                       @Query("size") int size,
                                                                       @Query("language") String language);

    /**
     * Posts the member assignment as JSON; success or failure is reported only through the base
     * result bean.
     */
    @Headers("Content-Type: application/json")
    @POST(ASSOCIATE_PLANT_TO_MEMBER_PATH)
    Observable<BaseRetBean> associatePlant2Member(@Body AssociatePlantToMemberReqBean memberReqBean);

    /**
     * The endpoint path is fixed, so the body bean alone tells the server which plant and which
     * user to link.
     */
    @Headers("Content-Type: application/json")
    @POST(ASSOCIATE_PLANT_TO_C_USER_PATH)
    Observable<BaseRetBean> associatePlant2CUser(@Body AssociatePlantToCUserReqBean cUserReqBean);

    /**
     * Same shape as the user and member links, with the business relation carried in its own
     * request bean.
     */
    @Headers("Content-Type: application/json")
    @POST(ASSOCIATE_PLANT_TO_BUSINESS_PATH)
    Observable<BaseRetBean> associatePlant2Business(@Body AssociatePlantToBusinessReqBean businessReqBean);

    /**
     * Attaches tags by id in one request; deleteTag2Plant removes them with the same path and body
     * shape, differing only in the HTTP method.
     */
    @Headers("Content-Type: application/json")
    @POST("maintain-s/station/{plantId}/tags")
    Observable<BaseRetBean> addTag2Plant(@Path("plantId") String plantId,
                                         @Body List<Long> tagIds);

    @HTTP(method = "DELETE", hasBody = true, path = "maintain-s/station/{plantId}/tags")
    @Headers("Content-Type: application/json")
    Observable<BaseRetBean> deleteTag2Plant(@Path("plantId") String plantId,
                                            @Body List<Long> tagIds);

    /**
     * Reads the tags on a plant from the same URL that addTag2Plant and deleteTag2Plant write to.
     */
    @GET("maintain-s/station/{plantId}/tags")
    Observable<PlantTagListRetBean> getPlantTagList(@Path("plantId") String plantId);

    @HTTP(method = "DELETE", path = PLANT_BASE_PATH + "/{plantId}/assignment/member/{userId}")
    Observable<BaseRetBean> deleteRelateMember(@Path("plantId") String plantId,
                                               @Path(value = "userId") String userId);

    /**
     * Removes a business relation by entity id; releasePlant targets the same URL template.
     */
    @HTTP(method = "DELETE", path = PLANT_BASE_PATH + "/{plantId}/deleteRelated/business/{entityId}")
    Observable<BaseRetBean> deleteRelateBusiness(@Path("plantId") String plantId,
                                                 @Path(value = "entityId") String entityId);

    /**
     * Removes a user relation, matching the "deleteRelated/user" segment against the
     * "queryRelated/users" list path used by getPlantRelationUserList.
     */
    @HTTP(method = "DELETE", path = PLANT_BASE_PATH + "/{plantId}/deleteRelated/user/{entityId}")
    Observable<BaseRetBean> deleteRelateUser(@Path("plantId") String plantId,
                                             @Path(value = "entityId") String entityId);

}
