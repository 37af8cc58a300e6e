/*
 * Declares the Retrofit endpoints for plant operation and maintenance. These cover alert,
 * generation, status and power-history summaries, plant rankings and followed-plant lists, and
 * creating, reading, updating and deleting maintenance records. They also cover announcements, app
 * version upload and upgrade checks, and communication-quality checks. Each method returns an
 * RxJava 1 Observable, so a request is sent only when something subscribes. Most summary and list
 * calls share GetPlantCountInfoReqBean as their JSON body, with paging, sorting and year/month/day
 * selection sent as query parameters. The quality check is looked up by collector serial, and its
 * solution by result code plus language.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.requestBean.AnnouncementTipsReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AppInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantCountAlertInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantCountInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AnnouncementTipsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AppVersionUpgradeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckSolutionRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountAlertInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountPowerHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountProductionInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountStatusInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerNormalizedListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRankRetBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The path constants have no leading slash, so Retrofit resolves them against the base URL's own
 * path. They must stay compile-time constants because annotations concatenate them. Sorting keys
 * differ: the rank call sends direction and sortBy, but the followed-plant and maintenance lists
 * send order.direction and order.property. MaintainRecordInfoRetBean is both the detail response
 * and the body for adding (POST) or editing (PUT), so a fetched record can be changed and sent
 * back. Detail and delete share one recordId path and differ only in verb. Retrofit drops null
 * String query values but rejects a null path value.
 */
public interface OperationService {

    /**
     * 运维电站 path:maintain-s/operating/station
     **/
    String OPERATION_PLANT_PATH = "maintain-s/operating/station";
    /**
     * 获取运维关注电站列表
     **/
    String OPERATION_PLANT_LIST_PATH = "maintain-s/operating/station/search";
    /**
     * 维护记录
     **/
    String OPERATION_MAINTAIN_PATH = "maintain-s/maintenance/records";
    /**
     * 功率历史
     **/
    String OPERATION_POWER_HISTORY_PATH = "maintain-s/history/power";
    /**
     * 公告
     **/
    String OPERATION_ANNOUNCEMENT_PATH = "announcement-s/announcement/content";
    /**
     * app版本升级
     **/
    String OPERATION_APP_UPGRADE_PATH = "announcement-s/app/upgrade";
    /**
     * 通讯质量检测
     **/
    String OPERATION_COMM_PATH = "maintain-s/communicate";

    /**
     * 获取电站告警汇总信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_PLANT_PATH + "/alert/summary")
    Observable<PlantCountAlertInfoRetBean> getPlantCountAlertInfo(
            @Body GetPlantCountAlertInfoReqBean reqBean
    );

    /**
     * 获取电站生产信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_PLANT_PATH + "/generation/summary")
    Observable<PlantCountProductionInfoRetBean> getPlantCountProductionInfo(
            @Body GetPlantCountInfoReqBean reqBean
    );

    /**
     * 获取电站状态信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_PLANT_PATH + "/status/counting")
    Observable<PlantCountStatusInfoRetBean> getPlantCountStatusInfo(
            @Body GetPlantCountInfoReqBean reqBean
    );

    /**
     * 上传app版本信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_APP_UPGRADE_PATH + "/add-version")
    Observable<CommonStringRetBean> uploadAppVersionInfo(
            @Body AppInfoReqBean reqBean
    );


    /**
     * 获取最新的app版本升级信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_APP_UPGRADE_PATH + "/latest-version")
    Observable<AppVersionUpgradeRetBean> checkAppVersionUpgrade(
            @Body AppInfoReqBean reqBean
    );
    /**
     * 获取电站排名
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_POWER_HISTORY_PATH + "/rank")
    Observable<PlantRankRetBean> getRankPlantList(@Query("page") int page,
                                                  @Query("size") int size,
                                                  @Query("direction") String direction,
                                                  @Query("sortBy") String sortBy,
                                                  @Query("year") String year,
                                                  @Query("month") String month,
                                                  @Query("day") String day,
                                                  @Body GetPlantCountInfoReqBean reqBean);

    /**
     * 获取关注电站列表
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_PLANT_LIST_PATH)
    Observable<PlantListRetBean> getAttentionPlantList(@Query("page") int page,
                                                       @Query("size") int size,
                                                       @Query("order.direction") String direction,
                                                       @Query("order.property") String sortBy,
                                                       @Body GetPlantCountInfoReqBean reqBean);

    /**
     * 获取维护列表
     */
    @GET(OPERATION_MAINTAIN_PATH)
    Observable<MaintainRecordListRetBean> getMaintainRecordList(@Query("name") String name,
                                                                @Query("systemType") int systemType,
                                                                @Query("systemTypeId") String systemTypeId,
                                                                @Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("order.direction") String direction,
                                                                @Query("order.property") String sortBy);

    /**
     * 删除此条维护记录
     */
    @DELETE(OPERATION_MAINTAIN_PATH + "/{recordId}")
    Observable<BaseRetBean> deleteMaintainRecord(@Path("recordId") String recordId);

    /**
     * 获取运维记录明细
     */
    @GET(OPERATION_MAINTAIN_PATH + "/{recordId}")
    Observable<MaintainRecordInfoRetBean> getMaintainRecordInfo(@Path("recordId") String recordId);

    /**
     * 更新此条维护记录
     */
    @Headers("Content-Type: application/json")
    @PUT(OPERATION_MAINTAIN_PATH)
    Observable<BaseRetBean> editMaintainRecord(@Body MaintainRecordInfoRetBean reqBean);

    /**
     * 获取电站年功率信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_POWER_HISTORY_PATH + "/stats/year")
    Observable<PlantCountPowerHistoryRetBean> getPlantCount4Year(@Query("year") String year,
                                                                 @Body GetPlantCountInfoReqBean reqBean
    );

    /**
     * 获取电站月功率信息
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_POWER_HISTORY_PATH + "/stats/month")
    Observable<PlantCountPowerHistoryRetBean> getPlantCount4Month(@Query("year") String year,
                                                                  @Query("month") String month,
                                                                  @Body GetPlantCountInfoReqBean reqBean
    );

    /**
     * 新增运维记录
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_MAINTAIN_PATH)
    Observable<CommonStringRetBean> addMaintainRecord(
            @Body MaintainRecordInfoRetBean reqBean
    );

    /**
     * 获取标准化功率列表
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_PLANT_PATH + "/capacity/ranking")
    Observable<PlantPowerNormalizedListRetBean> getPowerNormalizedPlantList(@Query("order") String order,
                                                                            @Body GetPlantCountInfoReqBean reqBean
    );

    /**
     * 获取公告提示
     */
    @Headers("Content-Type: application/json")
    @POST(OPERATION_ANNOUNCEMENT_PATH)
    Observable<AnnouncementTipsRetBean> getAnnouncementTips(
            @Body AnnouncementTipsReqBean reqBean
    );

    /**
     * 获取通讯质量检测的结果
     */
    @GET(OPERATION_COMM_PATH+"/check/{collectorSn}")
    Observable<CommQualityCheckInfoRetBean> getCommQualityCheckInfo(
            @Path("collectorSn") String collectorSn
    );

    /**
     * 获取通讯质量检测的结果对应的解决方案
     */
    @GET(OPERATION_COMM_PATH+"/getSolution/{resultCode}")
    Observable<CommQualityCheckSolutionRetBean> getCommQualityCheckSolution(
            @Path("resultCode") String resultCode,
            @Query("language") String language
    );
}
