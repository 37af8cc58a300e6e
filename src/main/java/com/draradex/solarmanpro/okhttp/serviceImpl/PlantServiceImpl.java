/*
 * Wraps the plant endpoints returned by ServiceFactory.instancePlantService() as RxJava 1
 * Observables, and passes each one through ApiTransformer.apiTransformer before handing it back.
 * Instance methods use the activity stored at construction. The static twins take the activity as
 * an argument, so a caller without an instance can build the same request chain. No method here
 * subscribes, so subscribing, and handling results and errors, is left to the caller. Two static
 * methods zip a weather request from CommonServiceImpl with a power-history request. Each failure
 * there becomes null, so one failed side still yields a combined bean whose flags mark the part
 * that is missing.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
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
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherMonthHistoryRetBean;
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
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Keeps no state besides one activity reference, so a single instance can build any number of
 * requests. It calls ServiceFactory.instancePlantService() on every request instead of holding the
 * service in a field.
 */
public class PlantServiceImpl {
    /**
     * Read by every non-static method and handed to ApiTransformer as the first argument. It is
     * assigned only in the constructor, and the static methods ignore it in favour of their own
     * activity parameter.
     */
    private AbstractActivity activity;

    /**
     * Stores the reference without checking it. A null activity is not rejected here; it only
     * reaches ApiTransformer once some instance method builds a request.
     */
    public PlantServiceImpl(AbstractActivity activity) {
        this.activity = activity;
    }

    //获取电站列表
    public Observable<PlantListRetBean> getPlantList(int page, int pageSize, String searchKey, String orderBy, GetPlantListReqBean reqBean) {
        // Delegates to the six-argument overload with false as the loading flag, so this form
        // never asks ApiTransformer for a loading indicator.
        return getPlantList(page, pageSize, searchKey, orderBy, reqBean, false);
    }

    //获取电站列表
    public Observable<PlantListRetBean> getPlantList(int page, int pageSize, String searchKey, String orderBy, GetPlantListReqBean reqBean, boolean isShowLoading) {
        // The arguments go through in the order page, pageSize, searchKey, orderBy. The per-device
        // list methods below put orderBy before searchKey, and both are Strings, so swapping them
        // at a call site compiles but sends the values to the wrong parameters.
        return ServiceFactory.instancePlantService().getPlantList(page, pageSize, searchKey, orderBy, reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取地图用电站列表
    public Observable<PlantListMapRetBean> getPlantList4Map(GetPlantListReqBean reqBean, boolean isShowLoading) {
        // Takes no page or pageSize, unlike getPlantList, although it reuses the same
        // GetPlantListReqBean as its filter body.
        return ServiceFactory.instancePlantService().getPlantList4Map(reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //创建电站
    public Observable<PlantCreateRetBean> createPlant(CreatePlantReqBean reqBean) {
        // The loading flag is fixed at true and there is no overload to change it, so every plant
        // creation goes through ApiTransformer with the indicator requested.
        return ServiceFactory.instancePlantService().createPlant(reqBean)
                .compose(ApiTransformer.apiTransformer(activity, true));
    }

    //编辑电站
    public Observable<BaseRetBean> editPlant(String plantId, EditPlantReqBean reqBean) {
        // Passes plantId separately from the request body; whether the bean also carries an id is
        // not checked here. The loading flag is again fixed at true.
        return ServiceFactory.instancePlantService().editPlant(plantId, reqBean)
                .compose(ApiTransformer.apiTransformer(activity, true));
    }

    //删除电站
    public static Observable<BaseRetBean> deletePlant(AbstractAppCompatActivity activity, List<Long> deletePlantIds, boolean isShowLoading) {
        // The id list is passed straight through, with no check for null or empty, so whatever the
        // service does with an empty list is what the caller gets.
        return ServiceFactory.instancePlantService().deletePlant(deletePlantIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //释放电站
    public static Observable<BaseRetBean> releasePlant(AbstractAppCompatActivity activity, String plantId, String userId, boolean isShowLoading) {
        // plantId and userId are both Strings passed positionally in that order; exchanging them
        // still compiles.
        return ServiceFactory.instancePlantService().releasePlant(plantId, userId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取采集器列表
    public Observable<PlantGatewayListRetBean> getPlantGatewayList(String plantId, boolean isShowLoading) {
        // Takes only the plant id and the flag, with no paging arguments, unlike
        // getPlantCollectorList further down, which pages through the same kind of device.
        return ServiceFactory.instancePlantService().getPlantGatewayList(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //判断采集器能否添加
    public Observable<CheckIsCanAddCollectorRetBean> checkCollectorIsCanAdd(String plantId, String collectorSn, boolean isShowLoading) {
        // The two-argument form: the serial number is checked against the plant with no sensor
        // value at all.
        return ServiceFactory.instancePlantService().checkCollectorIsCanAdd(plantId,collectorSn)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //判断采集器能否添加
    public Observable<CheckIsCanAddCollectorRetBean> checkCollectorIsCanAdd(String plantId, String collectorSn, String sensor, boolean isShowLoading) {
        // Same check, but forwards a sensor string to the three-argument service overload. Null is
        // not replaced here, so a null sensor reaches that overload as null.
        return ServiceFactory.instancePlantService().checkCollectorIsCanAdd(plantId,collectorSn,sensor)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //添加采集器
    public Observable<BaseRetBean> addCollector2Plant(String plantId, List<AddCollectorReqBean> reqBean) {
        // Sends a whole list of collectors in one request under one plant id, with the loading
        // flag fixed at true.
        return ServiceFactory.instancePlantService().addCollector2Plant(plantId, reqBean)
                .compose(ApiTransformer.apiTransformer(activity, true));
    }

    //添加子设备
    public Observable<BaseRetBean> addChildDevice2Plant(String plantId, List<AddCollectorReqBean.SubDeviceIdsBean> addChildDeviceReqBeans) {
        // Reuses the nested AddCollectorReqBean.SubDeviceIdsBean type as the element type, so a
        // change to that nested class changes this request body as well.
        return ServiceFactory.instancePlantService().addChildDevice2Plant(plantId, addChildDeviceReqBeans)
                .compose(ApiTransformer.apiTransformer(activity, true));
    }

    //获取电站中的所有采集器
    public static Observable<PlantCollectorListRetBean> getPlantCollectorList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Static form of the paged collector list. The six request arguments are forwarded in the
        // same order, and only the activity source differs from the instance method below.
        return ServiceFactory.instancePlantService().getPlantCollectorList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Builds exactly the same chain as the static overload above, using the stored activity
     * instead of a parameter. The two must be changed together to stay identical.
     */
    public Observable<PlantCollectorListRetBean> getPlantCollectorList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantCollectorList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有逆变器
    public Observable<PlantInverterListRetBean> getPlantInverterList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Same paging and sorting argument order as the collector list: plantId, page, pageSize,
        // orderBy, searchKey, orderByField. The three trailing Strings are positional and are not
        // checked for order.
        return ServiceFactory.instancePlantService().getPlantInverterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有逆变器
    public static Observable<PlantInverterListRetBean> getPlantInverterList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // The static twin of the inverter list; its body matches the instance form apart from
        // where the activity comes from.
        return ServiceFactory.instancePlantService().getPlantInverterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有电表
    public Observable<PlantMeterListRetBean> getPlantMeterList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Meter list with the same six forwarded arguments. A null searchKey or orderByField is
        // passed on unchanged.
        return ServiceFactory.instancePlantService().getPlantMeterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有电表
    public static Observable<PlantMeterListRetBean> getPlantMeterList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantMeterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有组件
    public Observable<PlantPvModuleListRetBean> getPlantPvModuleList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // PV module list, built the same way as the other per-type device lists: one service call,
        // one compose, nothing else.
        return ServiceFactory.instancePlantService().getPlantPvModuleList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有组件
    public static Observable<PlantPvModuleListRetBean> getPlantPvModuleList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantPvModuleList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有气象站
    public Observable<PlantWeatherStationListRetBean> getPlantWeatherStationList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Weather station list. Only the service method and the return type differ from the
        // neighbouring list wrappers.
        return ServiceFactory.instancePlantService().getPlantWeatherStationList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有气象站
    public static Observable<PlantWeatherStationListRetBean> getPlantWeatherStationList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantWeatherStationList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有微型逆变器
    public Observable<PlantMicroInverterRetBean> getPlantMicroInverterList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // The return type is PlantMicroInverterRetBean, not a ...ListRetBean, though the paging
        // arguments are the same as the other lists.
        return ServiceFactory.instancePlantService().getPlantMicroInverterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有微型逆变器
    public static Observable<PlantMicroInverterRetBean> getPlantMicroInverterList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantMicroInverterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有汇流箱
    public Observable<PlantCombinerBoxRetBean> getPlantCombinerBoxList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Combiner box list, with the same argument order and a single compose step.
        return ServiceFactory.instancePlantService().getPlantCombinerBoxList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有汇流箱
    public static Observable<PlantCombinerBoxRetBean> getPlantCombinerBoxList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantCombinerBoxList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有中继器
    public Observable<PlantRepeaterRetBean> getPlantRepeaterList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Repeater list, built the same way as the device lists above.
        return ServiceFactory.instancePlantService().getPlantRepeaterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有中继器
    public static Observable<PlantRepeaterRetBean> getPlantRepeaterList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantRepeaterList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有电池
    public Observable<PlantBatteryRetBean> getPlantBatteryList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // Battery list; page and pageSize are forwarded as given, with no range check here.
        return ServiceFactory.instancePlantService().getPlantBatteryList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有电池
    public static Observable<PlantBatteryRetBean> getPlantBatteryList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantBatteryList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有DTU
    public Observable<PlantDtuRetBean> getPlantDtuList(String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        // DTU list, the last of the paired per-type list wrappers.
        return ServiceFactory.instancePlantService().getPlantDtuList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站中的所有DTU
    public static Observable<PlantDtuRetBean> getPlantDtuList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, String orderByField, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantDtuList(plantId, page, pageSize, orderBy, searchKey, orderByField)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //从电站中删除采集器
    public Observable<BaseRetBean> deleteCollectorFromPlant(String plantId, List<Long> collectorIds, boolean isShowLoading) {
        // Removes the collectors with the given ids from one plant. The list goes through
        // unchecked, as in deletePlant.
        return ServiceFactory.instancePlantService().deleteCollectorFromPlant(plantId, collectorIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取采集器下的终端设备列表
    public Observable<ChildDeviceListRetBean> getDeviceListInGatewayBySensor(String collectorId, String sensor, int page, int pageSize, boolean isShowLoading) {
        // Builds the same call as the five-argument getDeviceListInGateway below, so the two names
        // give identical requests.
        return ServiceFactory.instancePlantService().getDeviceListInGateway(collectorId, sensor, page, pageSize).
                compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取采集器下的终端设备列表
    public Observable<ChildDeviceListRetBean> getDeviceListInGateway(String collectorId, int page, int pageSize, boolean isShowLoading) {
        // Passes null as the sensor to the shared service method, so this overload sends the
        // request with no sensor value at all.
        return ServiceFactory.instancePlantService().getDeviceListInGateway(collectorId, null, page, pageSize).
                compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取采集器下的终端设备列表
    public Observable<ChildDeviceListRetBean> getDeviceListInGateway(String collectorId, String sensor, int page, int pageSize, boolean isShowLoading) {
        // Forwards the caller's sensor unchanged; passing null here gives the same request as the
        // four-argument overload.
        return ServiceFactory.instancePlantService().getDeviceListInGateway(collectorId, sensor, page, pageSize).
                compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //根据ID获取数据最后更新时间
    public static Observable<DeviceLastDateRetBean> getDeviceLastUpdateTime(AbstractActivity activity, String deviceId, boolean isShowLoading) {
        // The only static method that accepts the broader AbstractActivity rather than
        // AbstractAppCompatActivity, so it can also be used from the activity type that the
        // instance field holds.
        return ServiceFactory.instancePlantService().getDeviceLastUpdateTime(deviceId).
                compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站详情
    public static Observable<PlantDetailRetBean> getPlantDetail(AbstractAppCompatActivity activity, String plantId, String currencyId, boolean isShowLoading) {
        // currencyId goes to the service alongside plantId. Nothing here supplies a default when
        // it is null.
        return ServiceFactory.instancePlantService().getPlantDetail(plantId, currencyId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站详情
    public Observable<PlantDetailRetBean> getPlantDetail(String plantId, String currencyId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantDetail(plantId, currencyId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站基本信息
    public static Observable<PlantBasicInfoRetBean> getPlantBasicInfo(AbstractAppCompatActivity activity, String plantId, String currencyId, boolean isShowLoading) {
        // Basic info takes the same plantId and currencyId pair as getPlantDetail but calls a
        // different endpoint with a different result bean.
        return ServiceFactory.instancePlantService().getPlantBasicInfo(plantId, currencyId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站基本信息
    public Observable<PlantBasicInfoRetBean> getPlantBasicInfo(String plantId, String currencyId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantBasicInfo(plantId, currencyId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站汇总数据
    public static Observable<PlantSummaryRetBean> getPlantSummary(AbstractAppCompatActivity activity, String plantId, boolean isShowLoading) {
        // Summary needs only the plant id; the static and instance forms differ only in where the
        // activity comes from.
        return ServiceFactory.instancePlantService().getPlantSummary(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站汇总数据
    public Observable<PlantSummaryRetBean> getPlantSummary(String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantSummary(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站实时数据
    public static Observable<PlantRealTimeRetBean> getPlantRealTime(AbstractAppCompatActivity activity, String plantId, boolean isShowLoading) {
        // Real-time data, static form. Each subscription to the returned Observable starts
        // whatever the service Observable does on subscribe, so polling callers resubscribe rather
        // than reuse a value kept here.
        return ServiceFactory.instancePlantService().getPlantRealTime(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站实时数据
    public Observable<PlantRealTimeRetBean> getPlantRealTime(String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantRealTime(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //是否已关注
    public Observable<CommonStringRetBean> checkIsAttention(String plantId, boolean isShowLoading) {
        // The answer comes back as a CommonStringRetBean, so the caller reads the followed state
        // from a string payload, not a boolean.
        return ServiceFactory.instancePlantService().checkIsAttention(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //是否已关注
    public static Observable<CommonStringRetBean> checkIsAttention(AbstractAppCompatActivity activity, String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().checkIsAttention(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //添加关注
    public Observable<BaseRetBean> addAttentionPlant(List<Long> plantIds, boolean isShowLoading) {
        // Takes a list, so several plants can be followed in one request; deleteAttentionPlant
        // takes the same list shape for the reverse.
        return ServiceFactory.instancePlantService().addAttentionPlant(plantIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //取消关注
    public Observable<BaseRetBean> deleteAttentionPlant(List<Long> plantIds, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().deleteAttentionPlant(plantIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //添加关注
    public static Observable<BaseRetBean> addAttentionPlant(AbstractAppCompatActivity activity, List<Long> plantIds, boolean isShowLoading) {
        // Static add-follow; its body matches the instance form above.
        return ServiceFactory.instancePlantService().addAttentionPlant(plantIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //取消关注
    public static Observable<BaseRetBean> deleteAttentionPlant(AbstractAppCompatActivity activity, List<Long> plantIds, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().deleteAttentionPlant(plantIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站日历史发电量
    public static Observable<PlantPowerDayHistoryRetBean> getPlantPower4Day(AbstractAppCompatActivity activity, String plantId, String startMonth, String endMonth, String searchMonth, boolean isShowLoading) {
        // startMonth, endMonth and searchMonth are three Strings forwarded positionally and
        // unchecked; their format is whatever the service expects.
        return ServiceFactory.instancePlantService().getPlantPower4Day(plantId, startMonth, endMonth, searchMonth)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站月历史发电量
    public static Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Month(AbstractAppCompatActivity activity, String plantId, String startYear, String endYear, boolean isShowLoading) {
        // Month history is keyed by a startYear and endYear pair rather than by months.
        return ServiceFactory.instancePlantService().getPlantPower4Month(plantId, startYear, endYear)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站年历史发电量
    public static Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Year(AbstractAppCompatActivity activity, String plantId, String date, boolean isShowLoading) {
        // Year history returns PlantPowerMonthHistoryRetBean, the same type as month and total
        // history, so one parser serves all three.
        return ServiceFactory.instancePlantService().getPlantPower4Year(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站总历史发电量
    public static Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Total(AbstractAppCompatActivity activity, String plantId, String startDate, String endDate, boolean isShowLoading) {
        // Total history uses a startDate and endDate range and shares the month result type.
        return ServiceFactory.instancePlantService().getPlantPower4Total(plantId, startDate, endDate)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站日历史发电量&天气数据，任一请求失败时以null参与合并
    public static Observable<PlantPowerWeatherDayHistoryRetBean> getPlantPowerAndWeather4Day(AbstractAppCompatActivity activity, String plantId, String startMonth, String endMonth, String searchMonth, String zoneId, String latitude, String longitude, String stationCode, boolean isShowLoading) {
        // Zips the weather record and the day power history. zip emits only when both sides have
        // an item, so each side is wrapped with onErrorReturn to turn a failure into a null item
        // instead of an error that would end the whole zip. Both inner requests get false as the
        // loading flag, and the combined stream is composed once more with the caller's flag and a
        // null third argument. If either side completes without emitting, the zip completes with
        // no result.
        return Observable.zip(CommonServiceImpl.getWeatherRecord4Day(activity, startMonth, endMonth, searchMonth, zoneId, latitude, longitude, stationCode, false)
                .compose(ApiTransformer.apiTransformer(activity, false)).onErrorReturn(new Func1<Throwable, WeatherRecordRetBean>() {
                    @Override
                    public WeatherRecordRetBean call(Throwable throwable) {
                        // Returning null instead of rethrowing lets the zip go on. For example, a
                        // failed weather call makes this emit null, and the combiner below still
                        // runs with the power bean.
                        return null;
                    }
                }), getPlantPower4Day(activity, plantId, startMonth, endMonth, searchMonth, false)
                .compose(ApiTransformer.apiTransformer(activity, false)).onErrorReturn(new Func1<Throwable, PlantPowerDayHistoryRetBean>() {
                    @Override
                    public PlantPowerDayHistoryRetBean call(Throwable throwable) {
                        // Same swallowing on the power side. If both requests fail, the combiner
                        // receives two nulls and still returns a bean.
                        return null;
                    }
                }), new Func2<WeatherRecordRetBean, PlantPowerDayHistoryRetBean, PlantPowerWeatherDayHistoryRetBean>() {
                    @Override
                    public PlantPowerWeatherDayHistoryRetBean call(WeatherRecordRetBean weatherRecordRetBean, PlantPowerDayHistoryRetBean plantPowerDayHistoryRetBean) {
                        // The constructor takes power first and weather second, the reverse of the
                        // zip order, so the arguments must not be swapped when editing.
                        PlantPowerWeatherDayHistoryRetBean combineBean = new PlantPowerWeatherDayHistoryRetBean(plantPowerDayHistoryRetBean, weatherRecordRetBean);
                        // Only clears the weather flag when that side is missing; the default flag
                        // value comes from the bean and is not set here.
                        if (weatherRecordRetBean == null) {
                            combineBean.setGetWeather(false);
                        }
                        // Checked separately from the weather side, so with both sides null the
                        // bean has both flags cleared and no data.
                        if (plantPowerDayHistoryRetBean == null) {
                            combineBean.setGetPower(false);
                        }
                        return combineBean;
                    }
                }).compose(ApiTransformer.apiTransformer(activity, isShowLoading, null));
    }

    //获取电站月历史发电量&天气数据，任一请求失败时以null参与合并
    public static Observable<PlantPowerWeatherMonthHistoryRetBean> getPlantPowerAndWeather4Month(AbstractAppCompatActivity activity, String plantId, String startYear, String endYear, String zoneId, String latitude, String longitude, String stationCode, boolean isShowLoading) {
        // Month counterpart of the day zip: weather by year range plus month power history, with
        // each failure turned into null by onErrorReturn.
        return Observable.zip(CommonServiceImpl.getWeatherRecord4Month(activity, startYear, endYear, zoneId, latitude, longitude, stationCode, false)
                .compose(ApiTransformer.apiTransformer(activity, false)).onErrorReturn(new Func1<Throwable, WeatherRecordRetBean>() {
                    @Override
                    public WeatherRecordRetBean call(Throwable throwable) {
                        // A weather failure becomes null so that the month power data can still be
                        // shown on its own.
                        return null;
                    }
                }), getPlantPower4Month(activity, plantId, startYear, endYear, false)
                .compose(ApiTransformer.apiTransformer(activity, false)).onErrorReturn(new Func1<Throwable, PlantPowerMonthHistoryRetBean>() {
                    @Override
                    public PlantPowerMonthHistoryRetBean call(Throwable throwable) {
                        // A power failure becomes null, so the caller gets weather with the power
                        // flag cleared.
                        return null;
                    }
                }), new Func2<WeatherRecordRetBean, PlantPowerMonthHistoryRetBean, PlantPowerWeatherMonthHistoryRetBean>() {
                    @Override
                    public PlantPowerWeatherMonthHistoryRetBean call(WeatherRecordRetBean weatherRecordRetBean, PlantPowerMonthHistoryRetBean plantPowerMonthHistoryRetBean) {
                        // As in the day version, the constructor's argument order is power first
                        // and weather second.
                        PlantPowerWeatherMonthHistoryRetBean combineBean = new PlantPowerWeatherMonthHistoryRetBean(plantPowerMonthHistoryRetBean, weatherRecordRetBean);
                        if (weatherRecordRetBean == null) {
                            // Clears the weather flag only; the power data, if present, is kept.
                            combineBean.setGetWeather(false);
                        }
                        if (plantPowerMonthHistoryRetBean == null) {
                            combineBean.setGetPower(false);
                        }
                        return combineBean;
                    }
                }).compose(ApiTransformer.apiTransformer(activity, isShowLoading, null));
    }

    //获取储能电站日历史数据
    public static Observable<PlantStoragePowerDayHistoryRetBean> getStoragePlantPower4Day(AbstractAppCompatActivity activity, String plantId, String startMonth, String endMonth, String searchMonth, boolean isShowLoading) {
        // Storage-plant day history takes the same three month Strings as getPlantPower4Day but
        // returns the storage result type.
        return ServiceFactory.instancePlantService().getStoragePlantPower4Day(plantId, startMonth, endMonth, searchMonth)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取储能电站月历史数据
    public static Observable<PlantStoragePowerMonthHistoryRetBean> getStoragePlantPower4Month(AbstractAppCompatActivity activity, String plantId, String startYear, String endYear, boolean isShowLoading) {
        // Storage month history keyed by a startYear and endYear pair.
        return ServiceFactory.instancePlantService().getStoragePlantPower4Month(plantId, startYear, endYear)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取储能电站年历史数据
    public static Observable<PlantStoragePowerMonthHistoryRetBean> getStoragePlantPower4Year(AbstractAppCompatActivity activity, String plantId, String date, boolean isShowLoading) {
        // Like the plain plant version, year history reuses the month result type, here
        // PlantStoragePowerMonthHistoryRetBean.
        return ServiceFactory.instancePlantService().getStoragePlantPower4Year(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取储能电站总历史数据
    public static Observable<PlantStoragePowerMonthHistoryRetBean> getStoragePlantPower4Total(AbstractAppCompatActivity activity, String plantId, String startDate, String endDate, boolean isShowLoading) {
        // Storage total history uses a date range and the same month result type.
        return ServiceFactory.instancePlantService().getStoragePlantPower4Total(plantId, startDate, endDate)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取关联用户(个人&成员)
    public static Observable<PlantCRelationsRetBean> getPlantRelationUserList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String searchKey, boolean isShowLoading) {
        // Paged and searched by searchKey; page and pageSize are forwarded as given.
        return ServiceFactory.instancePlantService().getPlantRelationUserList(plantId, page, pageSize, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取关联用户(个人&成员)
    public Observable<PlantCRelationsRetBean> getPlantRelationUserList(String plantId, int page, int pageSize, String searchKey, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantRelationUserList(plantId, page, pageSize, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取关联经销商
    public static Observable<PlantRelationBusinessesRetBean> getPlantRelationBusinessList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String searchKey, boolean isShowLoading) {
        // Business relations use the same page, pageSize and searchKey shape as the user
        // relations.
        return ServiceFactory.instancePlantService().getPlantRelationBusinessList(plantId, page, pageSize, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取关联经销商
    public Observable<PlantRelationBusinessesRetBean> getPlantRelationBusinessList(String plantId, int page, int pageSize, String searchKey, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantRelationBusinessList(plantId, page, pageSize, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取关联成员
    public static Observable<PlantRelationMembersRetBean> getPlantRelationMemberList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String searchKey, boolean isShowLoading) {
        // Member relations, static form; it mirrors the instance method below.
        return ServiceFactory.instancePlantService().getPlantRelationMemberList(plantId, page, pageSize, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取关联成员
    public Observable<PlantRelationMembersRetBean> getPlantRelationMemberList(String plantId, int page, int pageSize, String searchKey, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantRelationMemberList(plantId, page, pageSize, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //关联个人
    public Observable<BaseRetBean> associatePlant2CUser(AssociatePlantToCUserReqBean reqBean, boolean isShowLoading) {
        // The whole association is carried in the request bean; no plant id is passed separately
        // here.
        return ServiceFactory.instancePlantService().associatePlant2CUser(reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //删除关联用户(个人&成员)
    public Observable<BaseRetBean> deleteRelateUser(String plantId, String userId, boolean isShowLoading) {
        // Removes a user relation by a plantId and userId String pair, passed in that order.
        return ServiceFactory.instancePlantService().deleteRelateUser(plantId, userId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //关联经销商
    public Observable<BaseRetBean> associatePlant2Business(AssociatePlantToBusinessReqBean reqBean, boolean isShowLoading) {
        // Business association, again entirely in the request bean.
        return ServiceFactory.instancePlantService().associatePlant2Business(reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //删除经销商
    public Observable<BaseRetBean> deleteRelateBusiness(String plantId, String orgId, boolean isShowLoading) {
        // The second key is an organisation id, orgId, not a user id.
        return ServiceFactory.instancePlantService().deleteRelateBusiness(plantId, orgId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //关联成员
    public Observable<BaseRetBean> associatePlant2Member(AssociatePlantToMemberReqBean reqBean, boolean isShowLoading) {
        // Member association, by request bean only.
        return ServiceFactory.instancePlantService().associatePlant2Member(reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //删除成员
    public Observable<BaseRetBean> deleteRelateMember(String plantId, String memberId, boolean isShowLoading) {
        // Removes a member by plantId and memberId.
        return ServiceFactory.instancePlantService().deleteRelateMember(plantId, memberId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //编辑设备
    public Observable<BaseRetBean> editPlantDevice(String plantId, String deviceId, EditPlantDeviceReqBean reqBean, boolean isShowLoading) {
        // Takes both a plant id and a device id besides the body; all three are forwarded in that
        // order.
        return ServiceFactory.instancePlantService().editPlantDevice(plantId, deviceId, reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //删除设备
    public Observable<BaseRetBean> deletePlantDevice(String plantId, List<Long> deviceIds, boolean isShowLoading) {
        // Deletes several devices of one plant in one request; the id list is not checked here.
        return ServiceFactory.instancePlantService().deletePlantDevice(plantId, deviceIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //删除设备
    public static Observable<BaseRetBean> deletePlantDevice(AbstractAppCompatActivity activity, String plantId, List<Long> deviceIds, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().deletePlantDevice(plantId, deviceIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站标签列表
    public static Observable<PlantTagListRetBean> getPlantTagList(AbstractAppCompatActivity activity, String plantId, boolean isShowLoading) {
        // Tag list, static form, keyed by plant id only.
        return ServiceFactory.instancePlantService().getPlantTagList(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站标签列表
    public Observable<PlantTagListRetBean> getPlantTagList(String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantTagList(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //添加电站标签
    public Observable<BaseRetBean> addTag2Plant(String plantId, List<Long> tagIds, boolean isShowLoading) {
        // Attaches a list of tag ids in one request.
        return ServiceFactory.instancePlantService().addTag2Plant(plantId, tagIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }


    //删除电站标签
    public Observable<BaseRetBean> deleteTag2Plant(String plantId, List<Long> tagIds, boolean isShowLoading) {
        // Detaches tags; its signature matches addTag2Plant, so only the method name tells the two
        // requests apart.
        return ServiceFactory.instancePlantService().deleteTag2Plant(plantId, tagIds)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站日历史发电量
    public Observable<PlantPowerDayHistoryRetBean> getPlantPower4Day(String plantId, String startMonth, String endMonth, String searchMonth, boolean isShowLoading) {
        // Instance twin of the static getPlantPower4Day, which the day zip calls; this form is not
        // used by the zip.
        return ServiceFactory.instancePlantService().getPlantPower4Day(plantId, startMonth, endMonth, searchMonth)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站月历史发电量
    public Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Month(String plantId, String startYear, String endYear, boolean isShowLoading) {
        // Instance month history, with the same year range arguments as the static form.
        return ServiceFactory.instancePlantService().getPlantPower4Month(plantId, startYear, endYear)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站年历史发电量
    public Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Year(String plantId, String date, boolean isShowLoading) {
        // Instance year history; it also returns the month result type.
        return ServiceFactory.instancePlantService().getPlantPower4Year(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站总历史发电量
    public Observable<PlantPowerMonthHistoryRetBean> getPlantPower4Total(String plantId, String startDate, String endDate, boolean isShowLoading) {
        // Instance total history over a startDate and endDate range.
        return ServiceFactory.instancePlantService().getPlantPower4Total(plantId, startDate, endDate)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站拓扑布局信息
    public static Observable<PlantLayoutInfoRetBean> getPlantLayoutInfo(AbstractAppCompatActivity activity, String plantId, String userId, boolean isShowLoading) {
        // Layout info takes a userId as well as the plant id; both are Strings passed
        // positionally.
        return ServiceFactory.instancePlantService().getPlantLayoutInfo(plantId, userId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站拓扑布局信息
    public Observable<PlantLayoutInfoRetBean> getPlantLayoutInfo(String plantId, String userId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutInfo(plantId, userId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站拓扑布局功率信息
    public static Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInDay(AbstractAppCompatActivity activity, String plantId, long timestamp, boolean isShowLoading) {
        // The day layout power is keyed by a long timestamp, while month and total take a date
        // String and year takes a range.
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInDay(plantId, timestamp)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    //获取电站拓扑布局功率信息
    public Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInDay(String plantId, long timestamp, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInDay(plantId, timestamp)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Month layout power keyed by a single date String. Static form of the instance method below.
     */
    public static Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInMonth(AbstractAppCompatActivity activity, String plantId, String date, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInMonth(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Instance month layout power, with the same body as the static form.
     */
    public Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInMonth(String plantId, String date, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInMonth(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Year layout power is the one layout call that takes a startDate and endDate range.
     */
    public static Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInYear(AbstractAppCompatActivity activity, String plantId, String startDate, String endDate, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInYear(plantId, startDate, endDate)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Instance year layout power; forwards both ends of the range unchanged.
     */
    public Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInYear(String plantId, String startDate, String endDate, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInYear(plantId, startDate, endDate)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Total layout power takes one date String, like the month call.
     */
    public static Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInTotal(AbstractAppCompatActivity activity, String plantId, String date, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInTotal(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Instance total layout power, identical to the static form apart from the activity source.
     */
    public Observable<PlantLayoutPowerRetBean> getPlantLayoutPowerInTotal(String plantId, String date, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantLayoutPowerInTotal(plantId, date)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Despite the check name, the result is a list bean, so the caller decides from the returned
     * entries whether any meter still needs configuring.
     */
    public Observable<PlantMeterUnconfiguredListRetBean> checkPlantHasMeterUnconfigured(String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().checkPlantHasMeterUnconfigured(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Static form of the unconfigured-meter lookup.
     */
    public static Observable<PlantMeterUnconfiguredListRetBean> checkPlantHasMeterUnconfigured(AbstractAppCompatActivity activity, String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().checkPlantHasMeterUnconfigured(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * timeZone comes before deviceId; both are Strings forwarded positionally.
     */
    public Observable<MeterSpecificationRetBean> getMeterSpecification(String timeZone, String deviceId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getMeterSpecification(timeZone, deviceId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Saves a meter configuration for one device of one plant, with the settings in the request
     * bean.
     */
    public Observable<BaseRetBean> saveConfigMeter(String plantId, String deviceId, MeterConfigReqBean reqBean, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().saveConfigMeter(plantId, deviceId, reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * The only call here that takes no request arguments; just the loading flag reaches
     * ApiTransformer.
     */
    public Observable<PlantSupportedDeviceListRetBean> getPlantSupportedDeviceTypeList(boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantSupportedDeviceTypeList()
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Filters by deviceType and searchValue and also forwards a deviceId; all arguments are passed
     * in this order without checks.
     */
    public Observable<PlantDeviceListRetBean> getPlantDeviceList(String plantId, String deviceType, int page, int pageSize, String deviceId, String searchValue, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantDeviceList(plantId, deviceType, page, pageSize, deviceId, searchValue)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Picture list, paged and sorted with orderBy before searchKey.
     */
    public static Observable<PlantPictureListRetBean> getPlantPictureList(AbstractAppCompatActivity activity, String plantId, int page, int pageSize, String orderBy, String searchKey, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantPictureList(plantId, page, pageSize, orderBy, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Instance picture list, matching the static form.
     */
    public Observable<PlantPictureListRetBean> getPlantPictureList(String plantId, int page, int pageSize, String orderBy, String searchKey, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantPictureList(plantId, page, pageSize, orderBy, searchKey)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * The upload result comes back as a CommonStringRetBean, the same type the edit call returns.
     */
    public Observable<CommonStringRetBean> addPlantPicture(UploadPlantPictureReqBean reqBean, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().addPlantPicture(reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Edits by pictureId with a body of the same request type as the upload.
     */
    public Observable<CommonStringRetBean> editPlantPicture(String pictureId, UploadPlantPictureReqBean reqBean, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().editPlantPicture(pictureId, reqBean)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Deletes one picture by id and returns only a BaseRetBean.
     */
    public Observable<BaseRetBean> deletePlantPicture(String pictureId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().deletePlantPicture(pictureId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }


    /**
     * Fetches the info for the plant map dialog for one plant id.
     */
    public Observable<PlantMapDialogInfoRetBean> getPlantMapDialogInfo(String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantMapDialogInfo(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * Keyed only by plant id; the result type is PlantOutPermissionInfoRetBean.
     */
    public Observable<PlantOutPermissionInfoRetBean> getPlantOutPermissionInfo(String plantId, boolean isShowLoading) {
        return ServiceFactory.instancePlantService().getPlantOutPermissionInfo(plantId)
                .compose(ApiTransformer.apiTransformer(activity, isShowLoading));
    }

    /**
     * The flag is named loading here but is passed to ApiTransformer in the same position as
     * isShowLoading elsewhere.
     */
    public Observable<PlantStorageFlowInfoRetBean> getStoragePlantFlowInfo(String plantId, boolean loading) {
        return ServiceFactory.instancePlantService().getStoragePlantFlowInfo(plantId)
                .compose(ApiTransformer.apiTransformer(activity, loading));
    }

    /**
     * Static twin of the storage flow call, and the last of the paired wrappers.
     */
    public static Observable<PlantStorageFlowInfoRetBean> getStoragePlantFlowInfo(AbstractAppCompatActivity activity, String plantId, boolean loading) {
        return ServiceFactory.instancePlantService().getStoragePlantFlowInfo(plantId)
                .compose(ApiTransformer.apiTransformer(activity, loading));
    }
}
