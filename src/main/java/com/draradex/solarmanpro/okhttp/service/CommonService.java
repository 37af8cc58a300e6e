/*
 * Declares Retrofit endpoints for shared lookups: areas by level, parent, id or coordinates;
 * weather forecasts; monthly and daily weather records; the country code for an IP; dictionary
 * lists of phone prefixes, currencies and timezones; and a multipart file upload. The GET calls
 * pass everything in the path or query string, with the language under the query key lan. Each
 * returns an RxJava Observable that sends the request when subscribed.
 */
package com.draradex.solarmanpro.okhttp.service;

import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CurrencyListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TimezoneListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherForecastRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonService {
    /**
     * Relative roots that Retrofit joins to its configured base URL.
     */
    String AREA_PATH = "region-s/area";
    String IP_PATH = "region-s/ip";
    String DICT_PATH = "region-s/dict";
    String WEATHER_PATH = "weather-s/weather";
    String WEATHER_RECORD_PATH = "weather-s/weather/record";
    String STORE_PATH = "store-s/";

    /**
     * The level is put into the path. For example, level 1 with language en requests
     * region-s/area/searchAreaListByLevel/1?lan=en.
     */
    @GET(AREA_PATH + "/searchAreaListByLevel/{level}")
    Observable<AreaInfoByLatLonRetBean> getAreaInfoByLevel(@Path("level") int level, @Query("lan") String language);

    /**
     * A null pid makes Retrofit throw IllegalArgumentException when it builds the request, because
     * path values may not be null. A null language only drops lan.
     */
    @GET(AREA_PATH + "/searchAreaListByPid/{pid}")
    Observable<AreaInfoByLatLonRetBean> getAreaInfoByParentId(@Path("pid") String pid, @Query("lan") String language);

    @GET(AREA_PATH + "/searchAreaById/{id}")
    Observable<AreaInfoRetBean> getAreaInfoByAreaId(@Path("id") String id, @Query("lan") String language);

    /**
     * The coordinates are doubles, so they are always sent, longitude before latitude, in their
     * string form; 120.5 becomes longitude=120.5.
     */
    @GET(AREA_PATH + "/searchAreaDetailsByLatlon")
    Observable<AreaInfoByLatLonRetBean> getAreaInfoByLatLon(
            @Query("longitude") double longitude,
            @Query("latitude") double latitude,
            @Query("lan") String language
    );

    /**
     * The region is given as a nation id plus two level ids. Any of them left null is omitted from
     * the query rather than sent empty.
     */
    @GET(WEATHER_PATH + "/searchForecast")
    Observable<WeatherForecastRetBean> getWeatherForecastById(@Query("regionNationId") String regionNationId,
                                                              @Query("regionLevel1") String regionLevel1,
                                                              @Query("regionLevel2") String regionLevel2,
                                                              @Query("lan") String language);

    /**
     * Year, month and timezone are strings, so the caller decides their format. The day variant
     * below adds only a day key.
     */
    @GET(WEATHER_RECORD_PATH + "/month")
    Observable<WeatherRecordRetBean> getWeatherRecord4Month(@Query("year") String year,
                                                            @Query("month") String month,
                                                            @Query("regionNationId") String regionNationId,
                                                            @Query("regionLevel1") String regionLevel1,
                                                            @Query("regionLevel2") String regionLevel2,
                                                            @Query("timezone") String timeZone);
    @GET(WEATHER_RECORD_PATH + "/day")
    Observable<WeatherRecordRetBean> getWeatherRecord4Day(@Query("year") String year,
                                                          @Query("month") String month,
                                                          @Query("day") String day,
                                                          @Query("regionNationId") String regionNationId,
                                                          @Query("regionLevel1") String regionLevel1,
                                                          @Query("regionLevel2") String regionLevel2,
                                                          @Query("timezone") String timeZone);

    /**
     * The IP is passed as an explicit query value, and the reply is the common string wrapper.
     */
    @GET(IP_PATH + "/searchCountryCode")
    Observable<CommonStringRetBean> getCountryCodeByIp(@Query("ip") String ip);

    @GET(DICT_PATH + "/listPhonePrefix")
    Observable<PhoneAreaCodeListRetBean> getPhoneAreaCodeList(@Query("lan") String language);

    @GET(DICT_PATH + "/listCurrency")
    Observable<CurrencyListRetBean> getCurrencyList(@Query("lan") String language);

    @GET(DICT_PATH + "/listTimezone")
    Observable<TimezoneListRetBean> getTimezoneList(@Query("lan") String language);

    @Multipart
    @POST(STORE_PATH + "/uploadObject")
    Observable<UploadFileRetBean> uploadFile(@Part MultipartBody.Part file);
}
