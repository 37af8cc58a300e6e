/*
 * Wraps the alert endpoints from ServiceFactory.instanceAlertService() so that each call returns
 * an rx Observable with ApiTransformer.apiTransformer composed onto it. Instance methods hand the
 * activity kept in ctx to the transformer. The static overloads take an AbstractAppCompatActivity
 * argument instead, so a caller can use them without building an object. Every method forwards its
 * arguments unchanged and in order, and passes isShowProgress straight to the transformer. None of
 * them subscribes, so the caller must subscribe to the returned stream.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.requestBean.GetAlertDetailReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetAlertDistributionReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceAlertListReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertListRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import rx.Observable;

public class AlertServiceImpl {

    /**
     * Activity given to the transformer by the instance methods only. It is set once in the
     * constructor, which does not check it for null, and the static methods never read it.
     */
    private AbstractActivity ctx;

    public AlertServiceImpl(AbstractActivity ctx) {
        this.ctx = ctx;
    }

    /**
     * Paged plant alert list: token, lang, pageSize and pageNum go to the service in that order,
     * with the filter bean last.
     */
    public Observable<PlantAlertListRetBean> getPlantAlertList(String token, String lang, int pageSize, int pageNum, GetPlantAlertListReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getPlantAlertList(token,lang,pageSize,pageNum,bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Sends the same request as the instance version, but the transformer gets the activity passed
     * here rather than ctx.
     */
    public static Observable<PlantAlertListRetBean> getPlantAlertList(AbstractAppCompatActivity ctx, String token, String lang, int pageSize, int pageNum, GetPlantAlertListReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getPlantAlertList(token,lang,pageSize,pageNum,bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }


    /**
     * Device counterpart of the plant list, with the same argument order and a
     * GetDeviceAlertListReqBean filter.
     */
    public Observable<DeviceAlertListRetBean> getDeviceAlertList(String token, String lang, int pageSize, int pageNum, GetDeviceAlertListReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getDeviceAlertList(token,lang,pageSize,pageNum,bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<DeviceAlertListRetBean> getDeviceAlertList(AbstractAppCompatActivity ctx, String token, String lang, int pageSize, int pageNum, GetDeviceAlertListReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getDeviceAlertList(token,lang,pageSize,pageNum,bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Plant and device detail share GetAlertDetailReqBean but return different bean types. The
     * detail and distribution calls exist only as static methods, so the stored ctx plays no part
     * in them.
     */
    public static Observable<PlantAlertDetailRetBean> getPlantAlertDetail(AbstractAppCompatActivity ctx, GetAlertDetailReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getPlantAlertDetail(bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Plant and device distribution both come back as CommonStringRetBean rather than a dedicated
     * bean, so callers read the result from that common type.
     */
    public static Observable<CommonStringRetBean> getPlantAlertDistribution(AbstractAppCompatActivity ctx, GetAlertDistributionReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getPlantAlertDistribution(bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<DeviceAlertDetailRetBean> getDeviceAlertDetail(AbstractAppCompatActivity ctx, GetAlertDetailReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getDeviceAlertDetail(bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public static Observable<CommonStringRetBean> getDeviceAlertDistribution(AbstractAppCompatActivity ctx, GetAlertDistributionReqBean bean, boolean isShowProgress){
        return ServiceFactory.instanceAlertService().
                getDeviceAlertDistribution(bean).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

}
