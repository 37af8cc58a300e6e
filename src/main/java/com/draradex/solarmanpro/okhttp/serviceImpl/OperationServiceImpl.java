/*
 * Exposes the operation service's plant statistics, rankings, communication quality checks,
 * maintenance records, announcements and app version calls as Observables composed with
 * ApiTransformer. Instance methods use the activity stored at construction, while the static
 * overloads take an AbstractAppCompatActivity instead, so they can be called without creating this
 * class. Several methods fill in fixed arguments before forwarding, so callers choose between a
 * short overload with defaults and a longer one that exposes them. No method subscribes or checks
 * its arguments.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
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
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import rx.Observable;

public class OperationServiceImpl {
    /**
     * Activity shared by every instance method when composing; the static methods ignore it.
     */
    private AbstractActivity ctx;

    public OperationServiceImpl(AbstractActivity activity){
        ctx = activity;
    }

    /**
     * Fixes the first two arguments to 1 and 10 and orders by "name" ascending, so callers cannot
     * change either through this method.
     */
    public Observable<PlantListRetBean> getAttentionPlantList(GetPlantCountInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getAttentionPlantList(1, 10, "ASC", "name", requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Ranks by the fixed field "fullPowerHoursDay" while the caller picks sort direction, date,
     * count time and region; the leading 1 and 10 are fixed as in the attention list.
     */
    public Observable<PlantRankRetBean> getFullHoursRankList(GetPlantCountInfoReqBean requestBean,
                                                             String sortWay, String sortDate, String countTime,
                                                             String regionId, boolean needLoading){
        return ServiceFactory.instanceOperationService().getRankPlantList(1, 10, sortWay, "fullPowerHoursDay",
                sortDate, countTime, regionId, requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Same request as the full hours ranking except that the ranked field is "pr", so the two
     * differ only in that string.
     */
    public Observable<PlantRankRetBean> getDayPrRankList(GetPlantCountInfoReqBean requestBean,
                                                         String sortWay, String sortDate, String countTime,
                                                         String regionId, boolean needLoading){
        return ServiceFactory.instanceOperationService().getRankPlantList(1, 10, sortWay, "pr",
                sortDate, countTime, regionId, requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<PlantCountStatusInfoRetBean> getPlantCountStatusInfo(GetPlantCountInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getPlantCountStatusInfo(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<PlantCountProductionInfoRetBean> getPlantCountProductionInfo(GetPlantCountInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getPlantCountProductionInfo(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * The month history takes both a start and an end date, while the year variant below takes
     * only a start date; both reply with the same power history type.
     */
    public Observable<PlantCountPowerHistoryRetBean> getPlantCountHistory4Month(String startDate, String endDate, GetPlantCountInfoReqBean requestBean,boolean needLoading){
        return ServiceFactory.instanceOperationService().getPlantCount4Month(startDate ,endDate, requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<PlantCountPowerHistoryRetBean> getPlantCountHistory4Year(String startDate, GetPlantCountInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getPlantCount4Year(startDate, requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * baseDate is forwarded ahead of the request bean, matching the service method's argument
     * order.
     */
    public Observable<PlantPowerNormalizedListRetBean> getPowerNormalizedPlantList(String baseDate, GetPlantCountInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getPowerNormalizedPlantList(baseDate, requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Uses its own alert request bean rather than the plant count bean shared by the other
     * statistics calls.
     */
    public Observable<PlantCountAlertInfoRetBean> getPlantCountAlertInfo(GetPlantCountAlertInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getPlantCountAlertInfo(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * deviceSNs is a single string passed through unchanged, so any joining of several serial
     * numbers is up to the caller.
     */
    public Observable<CommQualityCheckInfoRetBean> getCommQualityCheckInfo(String deviceSNs, boolean needLoading){
        return ServiceFactory.instanceOperationService().getCommQualityCheckInfo(deviceSNs)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<CommQualityCheckSolutionRetBean> getCommQualityCheckSolution(String productId, String name, boolean needLoading){
        return ServiceFactory.instanceOperationService().getCommQualityCheckSolution(productId, name)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Most general maintenance list: the caller picks type, paging and sorting, while the keyword
     * argument is always sent as null.
     */
    public Observable<MaintainRecordListRetBean> getMaintainRecordList(String plantId, int type, int pageNum, int pageCount, String sortWay, String sortField, boolean needLoading){
        return ServiceFactory.instanceOperationService().getMaintainRecordList(plantId, type, null, pageNum, pageCount, sortWay, sortField)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Shorthand with type 1, no keyword and sorting "DESC" by "lastModifiedDate"; for example
     * (plantId, 2, 20) sends (plantId, 1, null, 2, 20, "DESC", "lastModifiedDate").
     */
    public Observable<MaintainRecordListRetBean> getMaintainRecordList(String plantId, int pageNum, int pageCount, boolean needLoading){
        return ServiceFactory.instanceOperationService().getMaintainRecordList(plantId, 1, null, pageNum, pageCount, "DESC", "lastModifiedDate")
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Same defaults as the previous overload, but forwards keyWords in place of null.
     */
    public Observable<MaintainRecordListRetBean> getMaintainRecordList(String plantId, String keyWords, int pageNum, int pageCount, boolean needLoading){
        return ServiceFactory.instanceOperationService().getMaintainRecordList(plantId, 1, keyWords, pageNum, pageCount, "DESC", "lastModifiedDate")
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Static twin of the keyword overload that composes with the given activity instead of the
     * stored one, so it works without an instance.
     */
    public static Observable<MaintainRecordListRetBean> getMaintainRecordList(AbstractAppCompatActivity activity, String plantId, String keyWords, int pageNum, int pageCount, boolean needLoading){
        return ServiceFactory.instanceOperationService().getMaintainRecordList(plantId, 1, keyWords, pageNum, pageCount, "DESC", "lastModifiedDate")
                .compose(ApiTransformer.apiTransformer(activity, needLoading));
    }

    public Observable<MaintainRecordInfoRetBean> getMaintainRecordInfo(String maintainId, boolean needLoading){
        return ServiceFactory.instanceOperationService().getMaintainRecordInfo(maintainId)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * The request body is a MaintainRecordInfoRetBean, the same type the info call returns; adding
     * replies with a string result while edit and delete reply with the base type.
     */
    public Observable<CommonStringRetBean> addMaintainRecord(MaintainRecordInfoRetBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().addMaintainRecord(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<BaseRetBean> editMaintainRecord(MaintainRecordInfoRetBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().editMaintainRecord(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<BaseRetBean> deleteMaintainRecord(String maintainId, boolean needLoading){
        return ServiceFactory.instanceOperationService().deleteMaintainRecord(maintainId)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    public Observable<AnnouncementTipsRetBean> getAnnouncementTips(AnnouncementTipsReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getAnnouncementTips(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Static twin of getAnnouncementTips; the only difference is which activity the transformer
     * receives.
     */
    public static Observable<AnnouncementTipsRetBean> getAnnouncementTips(AbstractAppCompatActivity activity, AnnouncementTipsReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().getAnnouncementTips(requestBean)
                .compose(ApiTransformer.apiTransformer(activity, needLoading));
    }

    public Observable<AppVersionUpgradeRetBean> checkAppVersionUpgrade(AppInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().checkAppVersionUpgrade(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Static twin of checkAppVersionUpgrade, for callers that hold no instance of this class.
     */
    public static Observable<AppVersionUpgradeRetBean> checkAppVersionUpgrade(AbstractAppCompatActivity activity, AppInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().checkAppVersionUpgrade(requestBean)
                .compose(ApiTransformer.apiTransformer(activity, needLoading));
    }

    public Observable<CommonStringRetBean> uploadAppVersionInfo(AppInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().uploadAppVersionInfo(requestBean)
                .compose(ApiTransformer.apiTransformer(ctx, needLoading));
    }

    /**
     * Static twin of uploadAppVersionInfo; both send the same AppInfoReqBean type as the upgrade
     * check.
     */
    public static Observable<CommonStringRetBean> uploadAppVersionInfo(AbstractAppCompatActivity activity, AppInfoReqBean requestBean, boolean needLoading){
        return ServiceFactory.instanceOperationService().uploadAppVersionInfo(requestBean)
                .compose(ApiTransformer.apiTransformer(activity, needLoading));
    }
}
