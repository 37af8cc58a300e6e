/*
 * Wraps ServiceFactory.instanceDeviceService() calls for device lists, details, history, parent
 * and child links, gateway configuration and counts, composing ApiTransformer.apiTransformer onto
 * each Observable. Many requests exist twice: an instance method using the activity kept in ctx,
 * and a static overload that takes the activity as its first argument and sends identical service
 * arguments. History comes in day, month, year and total variants. Month, year and total share
 * DeviceMonthHistoryRetBean, and only year omits the country. None of the methods subscribes to
 * what it returns.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceCountInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceDetailReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceListReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceSystemListReqBean;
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
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import rx.Observable;

/**
 * 描述：设备相关
 */

public class DeviceServiceImpl {


    /**
     * Activity given to the transformer by the instance methods. It is set once in the constructor
     * and not null-checked; the static overloads use their own argument instead.
     */
    private AbstractActivity ctx;

    public DeviceServiceImpl(AbstractActivity ctx) {
        this.ctx = ctx;
    }

    /**
     * No progress flag is accepted, so false is always handed to the transformer. Count comes
     * before pageNum here, and both come before token and language.
     */
    public Observable<DeviceListRetBean> getDeviceList(int count, int pageNum, String token, String language, GetDeviceListReqBean reqBean) {
        return  ServiceFactory.instanceDeviceService().
                getDeviceList(count,pageNum,token,language,reqBean).
                compose(ApiTransformer.apiTransformer(ctx, false));
    }

    /**
     * Takes the same arguments and returns the same type as getDeviceList but calls the service's
     * getDeviceListNew; the flag is likewise fixed to false.
     */
    public Observable<DeviceListRetBean> getDeviceListNew(int count, int pageNum, String token, String language, GetDeviceListReqBean reqBean) {
        return  ServiceFactory.instanceDeviceService().
                getDeviceListNew(count,pageNum,token,language,reqBean).
                compose(ApiTransformer.apiTransformer(ctx, false));
    }

    /**
     * The instance detail call uses ctx; the static overload below sends the same bean with the
     * caller's activity.
     */
    public Observable<DeviceDetailRetBean> getDeviceDetail(GetDeviceDetailReqBean reqBean,  boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceDetail(reqBean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    public static Observable<DeviceDetailRetBean> getDeviceDetail(AbstractAppCompatActivity ctx, GetDeviceDetailReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceDetail(bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * This call and the two gateway calls accept the broader AbstractActivity type, the same type
     * ctx has, while the other statics require AbstractAppCompatActivity.
     */
    public static Observable<CollectorVersionInfoRetBean> getCollectorVersionInfo(AbstractActivity ctx, String language, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getCollectorVersionInfo(language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    /**
     * displayAll is an int passed through unchanged; no mapping from a boolean happens here.
     */
    public Observable<DeviceHistoryParamsRetBean> getDeviceHistoryParams(String country, int displayAll, String language, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistoryParams(country,displayAll,language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<DeviceHistoryParamsRetBean> getDeviceHistoryParams(AbstractAppCompatActivity ctx,String country, int displayAll, String language , boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistoryParams(country,displayAll,language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Token, deviceId and country must stay in this order to match the service signature.
     */
    public Observable<DeviceDayHistoryRetBean> getDeviceHistory4Day(String token,  String deviceId, String country, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Day(token, deviceId, country).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Month(String token,  String deviceId, String country, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Month(token, deviceId, country).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    /**
     * Year history takes no country, so it has one parameter fewer than the day, month and total
     * variants.
     */
    public Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Year(String token,  String deviceId, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Year(token, deviceId).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    /**
     * Total history reuses the month result type, as year does, so callers parse all three the
     * same way.
     */
    public Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Total(String token, String deviceId, String country, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Total(token, deviceId,country).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    /**
     * The four static history methods mirror the instance ones above and send identical service
     * arguments; only the source of the activity differs.
     */
    public static Observable<DeviceDayHistoryRetBean> getDeviceHistory4Day(AbstractAppCompatActivity ctx, String token, String deviceId, String country, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Day(token, deviceId, country).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Month(AbstractAppCompatActivity ctx, String token,  String deviceId, String country, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Month(token, deviceId, country).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    public static Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Year(AbstractAppCompatActivity ctx, String token,  String deviceId, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Year(token, deviceId).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    public static Observable<DeviceMonthHistoryRetBean> getDeviceHistory4Total(AbstractAppCompatActivity ctx, String token,  String deviceId, String country, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceHistory4Total(token, deviceId,country).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }


    /**
     * System list requests are driven entirely by the request bean; the instance and static forms
     * differ only in which activity reaches the transformer.
     */
    public Observable<DeviceSystemListRetBean> getDeviceSystemList(GetDeviceSystemListReqBean reqBean, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceSystemList(reqBean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<DeviceSystemListRetBean> getDeviceSystemList(AbstractAppCompatActivity ctx,GetDeviceSystemListReqBean reqBean, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceSystemList(reqBean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * The parent lookup sends token and deviceId only and exists just as a static method.
     */
    public static Observable<DeviceParentRetBean> getDeviceParent(AbstractAppCompatActivity ctx, String token,  String deviceId, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceParent(token,deviceId).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * The two fixed strings "DESC" and "update_time" are inserted between deviceId and the paging
     * values, so callers cannot change them; pageIndex then pageSize follow.
     */
    public static Observable<DeviceChildListRetBean> getDeviceChildList(AbstractAppCompatActivity ctx, String token,  String deviceId, int pageIndex, int pageSize, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceChildList(token,deviceId,"DESC","update_time",pageIndex,pageSize).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * The 4B and 4C variants take the same token and int id and return the same
     * GatewayConfigInfoRetBean; only the service method they call differs.
     */
    public static Observable<GatewayConfigInfoRetBean> getGatewayConfigInfo4B(AbstractActivity ctx, String token,  int id, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getGatewayConfigInfo4B(token,id).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<GatewayConfigInfoRetBean> getGatewayConfigInfo4C(AbstractActivity ctx, String token,  int id, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getGatewayConfigInfo4C(token,id).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Count info exists only as an instance method, so it needs a DeviceServiceImpl built with an
     * activity.
     */
    public Observable<DeviceCountInfoRetBean> getDeviceCountInfo(GetDeviceCountInfoReqBean reqBean, boolean isShowProgress){
        return ServiceFactory.instanceDeviceService().
                getDeviceCountInfo(reqBean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
}
