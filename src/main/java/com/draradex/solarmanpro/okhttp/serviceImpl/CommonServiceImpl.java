/*
 * Forwards currency, timezone, country code, phone area code, area, weather and upload requests to
 * ServiceFactory.instanceCommonService() and composes ApiTransformer.apiTransformer onto each
 * returned Observable. The list, area and upload calls are instance methods that use the activity
 * stored in ctx. The three weather calls are static and take the activity as their first argument.
 * Arguments pass through unchanged in the service's order, so swapping two String parameters
 * compiles but sends the wrong values.
 */
package com.draradex.solarmanpro.okhttp.serviceImpl;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.ServiceFactory;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CurrencyListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TimezoneListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherForecastRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 描述：非业务相关
 */

public class CommonServiceImpl {

    /**
     * Activity used by every instance method's transformer. It is assigned once in the constructor
     * with no null check, and the weather methods ignore it.
     */
    private AbstractActivity ctx;

    public CommonServiceImpl(AbstractActivity ctx) {
        this.ctx = ctx;
    }


    /**
     * Currency and timezone lists are requested with the language alone; the boolean only goes to
     * the transformer.
     */
    public Observable<CurrencyListRetBean> getCurrencyList(String language, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getCurrencyList(language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
    public Observable<TimezoneListRetBean> getTimezoneList(String language, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getTimezoneList(language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Only the language is passed; no address or country value is supplied from this side.
     */
    public Observable<CommonStringRetBean> getCountryCodeByIp(String language, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getCountryCodeByIp(language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public Observable<PhoneAreaCodeListRetBean> getPhoneAreaCodeList(String language, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getPhoneAreaCodeList(language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * Latitude comes before longitude, both as doubles, ahead of the language.
     */
    public Observable<AreaInfoByLatLonRetBean> getAreaInfoByLatLon(double latitude,double longitude, String language, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getAreaInfoByLatLon(latitude,longitude,language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * The parent id, level and lat/lon lookups all return AreaInfoByLatLonRetBean, while the area
     * id lookup returns AreaInfoRetBean. Language comes first here but after levelId in
     * getAreaInfoByLevel.
     */
    public Observable<AreaInfoByLatLonRetBean> getAreaInfoByParentId(String language, String parentId, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getAreaInfoByParentId(language,parentId).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public Observable<AreaInfoByLatLonRetBean> getAreaInfoByLevel(int levelId,String language, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getAreaInfoByLevel(levelId,language).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    public Observable<AreaInfoRetBean> getAreaInfoByAreaId(String language, String areaId, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getAreaInfoByAreaId(language,areaId).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }

    /**
     * The forecast takes locale before timezone, the reverse of the two record methods below, so
     * keep that order when editing call sites.
     */
    public static Observable<WeatherForecastRetBean> getWeatherForecastById(AbstractAppCompatActivity activity, String dataFlag, String plantId, String locale, String timezone, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getWeatherForecastById(dataFlag,plantId, locale, timezone).
                compose(ApiTransformer.apiTransformer(activity, isShowProgress));
    }

    /**
     * The date parts travel as Strings, year then month then day, followed by timezone and then
     * locale.
     */
    public static Observable<WeatherRecordRetBean> getWeatherRecord4Day(AbstractAppCompatActivity activity, String dataFlag, String plantId, String year, String month, String day, String timezone, String locale, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                getWeatherRecord4Day(dataFlag,plantId, year, month, day, timezone, locale).
                compose(ApiTransformer.apiTransformer(activity, isShowProgress));
    }

    /**
     * Same call as the day record without the day argument: year and month, then timezone and
     * locale.
     */
    public static Observable<WeatherRecordRetBean> getWeatherRecord4Month(AbstractAppCompatActivity activity, String dataFlag, String plantId, String year, String month, String timezone, String locale, boolean isShowProgress){

        return ServiceFactory.instanceCommonService().
                getWeatherRecord4Month(dataFlag,plantId, year, month,timezone, locale).
                compose(ApiTransformer.apiTransformer(activity, isShowProgress));
    }

    /**
     * Sends one already-built MultipartBody.Part; building the part, with its name and body, is
     * left to the caller.
     */
    public Observable<UploadFileRetBean> uploadFile(MultipartBody.Part file, boolean isShowProgress){
        return ServiceFactory.instanceCommonService().
                uploadFile(file).
                compose(ApiTransformer.apiTransformer(ctx, isShowProgress));
    }
}
