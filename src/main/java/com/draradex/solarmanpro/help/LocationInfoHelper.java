/*
 * Finds the device's position for an activity and reports it through a
 * LocationDetailInfoReceiveListener, and also looks up region chains and phone area codes from the
 * backend. The public getCurrent* overloads all funnel into startLocation with two flags that pick
 * how far the chain goes: coordinates only, the country-level region, or the full region list from
 * a lat/lon lookup. When a location fix fails, it looks up the public IP, turns it into a country
 * code, and reports that country's stored coordinates. Every result arrives later through listener
 * callbacks. All backend requests share one CommonServiceImpl field.
 */
package com.draradex.solarmanpro.help;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.rxjava.transformer.LocationTransformer;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.functions.Action1;

/**
 * 定位相关辅助类
 */
public class LocationInfoHelper {
    
    /**
     * Activity used as the context for the service, the location observable, toasts and resource
     * strings, and for posting back to the UI thread after the raw HTTP call.
     */
    private AbstractActivity mPActivity;
    /**
     * Receives every result and error; each callback site checks it for null first, so with a null
     * listener the requests still run but their results are dropped.
     */
    private LocationDetailInfoReceiveListener mReceiveListener;
    
    /**
     * Shared backend client for every lookup; it is set in the constructor, and each request
     * method creates it again if the field is null.
     */
    private CommonServiceImpl commonService;
    
    /**
     * The service is built with the same activity that the subscribers below receive, so requests
     * and their handling share one context.
     */
    public LocationInfoHelper(AbstractActivity mPActivity, LocationDetailInfoReceiveListener mReceiveListener) {
        this.mPActivity = mPActivity;
        this.mReceiveListener = mReceiveListener;
        this.commonService = new CommonServiceImpl(mPActivity);
    }
    
    /**
     * 获取当前定位的经纬度
     *
     * @param isShowTips 是否需要在错误时显示提示
     */
    public void getCurrentLatLon(boolean isShowTips) {
        // Uses an empty extension string and shows the progress dialog by default.
        getCurrentLatLon("", isShowTips, true);
    }
    
    /**
     * 获取当前定位的经纬度
     *
     * @param info       扩展信息
     * @param isShowTips 是否需要在错误时显示提示
     */
    public void getCurrentLatLon(String info, boolean isShowTips) {
        // info is not used by any lookup; it is handed back unchanged in every onReceiveLatLon
        // call.
        getCurrentLatLon(info, isShowTips, true);
    }
    
    /**
     * 获取当前定位的经纬度
     *
     * @param isShowTips  是否显示错误提示
     * @param isShowProgress 是否显示加载框
     */
    public void getCurrentLatLon(boolean isShowTips, boolean isShowProgress) {
        getCurrentLatLon("", isShowTips, isShowProgress);
    }
    
    /**
     * 获取当前定位的经纬度
     *
     * @param info           扩展信息
     * @param isShowTips     是否显示错误提示
     * @param isShowProgress 是否显示加载框
     */
    public void getCurrentLatLon(String info, boolean isShowTips, boolean isShowProgress) {
        // Both flags are true, so startLocation reports the coordinates and returns before any
        // region lookup.
        startLocation(info, true, true, isShowTips, isShowProgress);
    }
    
    /**
     * 获取当前定位的区域信息
     *
     * @param isShowTips 是否需要在错误时显示提示
     */
    public void getCurrentArea(boolean isShowTips) {
        getCurrentArea("", isShowTips, true);
    }
    
    /**
     * 获取当前定位的区域信息
     *
     * @param info       扩展信息
     * @param isShowTips 是否需要在错误时显示提示
     */
    public void getCurrentArea(String info, boolean isShowTips) {
        getCurrentArea(info, isShowTips, true);
    }
    
    /**
     * 获取当前定位的区域信息
     *
     * @param info           扩展信息
     * @param isShowTips     是否显示错误提示
     * @param isShowProgress 是否显示加载框
     */
    public void getCurrentArea(String info, boolean isShowTips, boolean isShowProgress) {
        // Both flags are false, so after the coordinates the lat/lon lookup reports the whole
        // region list through onReceiveRegionList.
        startLocation(info, false, false, isShowTips, isShowProgress);
    }
    
    /**
     * 获取当前定位的国家信息
     *
     * @param isShowTips 是否需要在错误时显示提示
     */
    public void getCurrentCountry(boolean isShowTips) {
        getCurrentCountry("", isShowTips, true);
    }
    
    /**
     * 获取当前定位的国家信息
     *
     * @param info       扩展信息
     * @param isShowTips 是否需要在错误时显示提示
     */
    public void getCurrentCountry(String info, boolean isShowTips) {
        getCurrentCountry(info, isShowTips, true);
    }
    
    /**
     * 获取当前定位的国家信息
     *
     * @param info           扩展信息
     * @param isShowTips     是否显示错误提示
     * @param isShowProgress 是否显示加载框
     */
    public void getCurrentCountry(String info, boolean isShowTips, boolean isShowProgress) {
        // isOnlyNeedLatLon is false and isOnlyNeedCountry is true, so only the level-1 entry of
        // the lat/lon lookup is reported through onReceiveRegion.
        startLocation(info, false, true, isShowTips, isShowProgress);
    }
    
    /**
     * 获取地区信息
     *
     * @param index      起始层级索引
     * @param regionsIds 各级区域id
     */
    public void getRegionsInfo(int index, String[] regionsIds) {
        // Starts at index and walks pairs of neighbouring ids; getAreaInfoByParentId describes
        // when the walk ends.
        getAreaInfoByParentId(index, regionsIds);
    }
    
    /**
     * 获取指定国家的区号信息
     *
     * @param countryCode 国家代码
     */
    public void getPhoneAreaInfoByCountryCode(String countryCode) {
        // The result comes back through onReceivePhoneAreaCode, with the "CN" entry used when the
        // code is not found.
        doGetPhoneAreaCodeByCountryCode(countryCode);
    }
    
    /**
     * 获取指定国家的区号信息
     *
     * @param phonePre 手机号区号前缀
     */
    public void getPhoneAreaInfoByPhonePre(String phonePre) {
        // Matches on the phone prefix instead of the country code and uses the same "CN" fallback.
        doGetPhoneAreaCodeByPhonePre(phonePre);
    }
    
    /**
     * Subscribes to a single location result. The two need-flags decide whether the chain stops at
     * coordinates, narrows to the country, or returns every region.
     */
    private void startLocation(String info, boolean isOnlyNeedLatLon, boolean isOnlyNeedCountry, boolean isShowTips, boolean isShowProgress) {
        LocationHelper.locObservable(mPActivity, false, false)
                .compose(new LocationTransformer<>(mPActivity, isShowProgress))
                .subscribe(new Action1<AMapLocation>() {
                    @Override
                    public void call(AMapLocation location) {
                        // Only a non-null location with error code 0 counts as a fix; anything
                        // else goes to the toast and IP fallback branch.
                        if (location != null && location.getErrorCode() == 0) {
                            double lat = location.getLatitude();
                            double lon = location.getLongitude();
            
                            if (mReceiveListener != null) {
                                // Coordinates are reported first on this path, longitude before
                                // latitude, so area and country requests get onReceiveLatLon a
                                // second time when the region lookup succeeds.
                                mReceiveListener.onReceiveLatLon(info, lon, lat);
                            }
            
                            if (isOnlyNeedLatLon) {
                                return;
                            }
            
                            // Passes lon before lat to match the parameter order of the lookup.
                            doGetAreaInfoByLatLon(info, isOnlyNeedCountry, lon, lat);
                        } else {
                            // Shows a toast only when asked: one message if location services are
                            // on but no fix came back, another if they are off. The IP fallback
                            // then runs whether or not a toast was shown, with the same info and
                            // isOnlyNeedLatLon; isOnlyNeedCountry is not passed on, so the
                            // fallback reports at most one country region.
                            if (isShowTips) {
                                boolean isLocationEnable = NavigationHelper.isLocationEnabled(mPActivity);
                                if (isLocationEnable) {
                                    ToastUtil.showShort(mPActivity, mPActivity.getResources().getString(R.string.plantlocationactivity_13));
                                } else {
                                    ToastUtil.showShort(mPActivity, mPActivity.getResources().getString(R.string.gps_disabled_tips));
                                }
                            }
                            // 尝试获取IP地址代替
                            doGetRealIP(info, isOnlyNeedLatLon);
                        }
                    }
                });
    }
    
    /**
     * 根据经纬度获取区域信息
     *
     * @param info            标识信息
     * @param isOnlyNeedCountry 是否只需要国家信息
     * @param lon             经度
     * @param lat             纬度
     */
    private void doGetAreaInfoByLatLon(String info, boolean isOnlyNeedCountry, double lon, double lat) {
        // Same null guard as every request method; the constructor normally leaves the field set.
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // Region names are requested in the app's current language from AppUtil.getLan.
        commonService.getAreaInfoByLatLon(lon, lat, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<AreaInfoByLatLonRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(AreaInfoByLatLonRetBean returnBean) {
                        if (returnBean != null) {
                            if (returnBean.getCommon() != null && mReceiveListener != null) {
                                if (isOnlyNeedCountry) {
                    
                                    List<AreaInfoByLatLonRetBean.CommonBean> list = returnBean.getCommon();
                                    // Sorts the returned list in place with LevelComparator before
                                    // the scan, so when several entries have level 1, the first
                                    // one in comparator order is used.
                                    Collections.sort(list, new AreaInfoByLatLonRetBean.LevelComparator());
                    
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        AreaInfoByLatLonRetBean.CommonBean bean = list.get(i);
                                        // getIntValue turns the level string into an int; only an
                                        // entry at level 1 is reported, together with the
                                        // coordinates again, and the loop stops at the first such
                                        // entry.
                                        if (bean != null && StringUtil.getIntValue(bean.getLevel()) == 1) {// 只取国家级(level 1)信息
                                            mReceiveListener.onReceiveLatLon(info, lon, lat);
                                            mReceiveListener.onReceiveRegion(bean);
                            
                                            break;
                                        }
                                    }
                    
                                } else {
                                    // Full-area requests get the coordinates again and then the
                                    // list exactly as the service returned it, without sorting or
                                    // filtering.
                                    mReceiveListener.onReceiveLatLon(info, lon, lat);
                                    mReceiveListener.onReceiveRegionList(returnBean.getCommon());
                                }
                            }
                        }
                    }
        
                    @Override
                    protected void onErrorReturn(int errorCode, AreaInfoByLatLonRetBean returnBean) {
                        // Keeps the subscriber's default error handling, then tells the listener
                        // the lookup failed.
                        super.onErrorReturn(errorCode, returnBean);
                        if (mReceiveListener != null) {
                            mReceiveListener.onError();
                        }
                    }
        
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }
    
    /**
     * 获取ip地址
     *
     * @param info            标识信息
     * @param isOnlyNeedLatLon 是否只需要经纬度
     */
    private void doGetRealIP(String info, boolean isOnlyNeedLatLon) {
        // A JVM system property can override the lookup address; the built-in default is used when
        // the property is unset.
        String url = System.getProperty("sinengbusiness.realip.url", "https://jsonip.com");
        // This call goes through OkHttpHelper's async request instead of RxJava, so the callbacks
        // below post back with runOnUiThread before they reach the listener.
        OkHttpHelper.getInstance().getDataAsynFromNet(url, new OkHttpHelper.MyNetCall() {
            @Override
            public void success(Call call, @Nullable Response response) throws IOException {
                if (response != null && response.body() != null) {
                    // string() reads the whole response body, and a body can be read only once, so
                    // the text is kept in result.
                    String result = response.body().string();
                    String ip = getRealIP(result);
        
                    // A value without a dot, or no value at all, counts as a failure and is
                    // reported through onError. A dotted value moves on to the country lookup on
                    // the UI thread.
                    if (mPActivity != null && ip != null && ip.contains(".")) {
                        final String realIP = ip;
                        mPActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                doGetCountryCodeByIp(info, isOnlyNeedLatLon, realIP);
                            }
                        });
                    } else {
                        postErrorOnUiThread();
                    }
                }
            }
    
            @Override
            public void failed(Call call, IOException e) {
                // Network failures report onError through the same UI-thread helper.
                postErrorOnUiThread();
            }
        });
    }
    
    /**
     * Reports onError to the listener on the UI thread when an activity is available.
     */
    private void postErrorOnUiThread() {
        // Without a listener there is nothing to report.
        if (mReceiveListener == null) {
            return;
        }
        if (mPActivity != null) {
            mPActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checks the listener again inside the posted task, because the task runs
                    // later.
                    if (mReceiveListener != null) {
                        mReceiveListener.onError();
                    }
                }
            });
        } else {
            // With no activity there is no UI thread to post to, so onError is called right away
            // on the current thread.
            mReceiveListener.onError();
        }
    }
    
    /**
     * Parses the body as a JSON object and returns its "ip" string. It returns null when the body
     * is null or empty, fails to parse, or has no "ip" field. Parse errors are passed to
     * ExceptionUtil instead of being thrown.
     */
    private String getRealIP(String result) {
        String retIp = null;
        if (result != null && !result.equals("")) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                retIp = jsonObject.getString("ip");
            } catch (JSONException e) {
                ExceptionUtil.handleException(e);
            }
        }
        return retIp;
    }
    
    /**
     * 根据ip地址获取国家信息
     *
     * @param info            标识信息
     * @param isOnlyNeedLatLon 是否只需要经纬度
     * @param realIP          ip地址
     */
    private void doGetCountryCodeByIp(String info, boolean isOnlyNeedLatLon, String realIP) {
        // Guards against a missing address; doGetRealIP only passes a non-null value that contains
        // a dot.
        if (realIP == null) {
            return;
        }
        
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // The country code for the address is read from the response's getCommon() string.
        commonService.getCountryCodeByIp(realIP, true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean returnBean) {
                        // Only a valid code string goes on to the country list lookup.
                        if (returnBean != null && StringUtil.isStringValueValid(returnBean.getCommon())) {
                            checkCurrentCountry(info, isOnlyNeedLatLon, returnBean.getCommon());
                        }
                    }
        
                    @Override
                    protected void onErrorReturn(int errorCode, CommonStringRetBean returnBean) {
                        super.onErrorReturn(errorCode, returnBean);
                        if (mReceiveListener != null) {
                            mReceiveListener.onError();
                        }
                    }
                });
    }
    
    /**
     * 根据国家代码,获取国家信息
     *
     * @param info            标识信息
     * @param isOnlyNeedLatLon 是否只需要经纬度
     * @param countryCode     国家代码
     */
    private void checkCurrentCountry(String info, boolean isOnlyNeedLatLon, String countryCode) {
        // Rejects an invalid code with onError before any request is made.
        if (!StringUtil.isStringValueValid(countryCode)) {
            if (mReceiveListener != null) {
                mReceiveListener.onError();
            }
            return;
        }
        
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // Fetches every level-1 area in the app language so the code can be matched against it.
        commonService.getAreaInfoByLevel(1, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<AreaInfoByLatLonRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(AreaInfoByLatLonRetBean returnBean) {
                        if (mReceiveListener != null && returnBean != null && returnBean.getCommon() != null) {
        
                            for (AreaInfoByLatLonRetBean.CommonBean bean : returnBean.getCommon()) {
                                // Takes the first entry whose code equals countryCode; later
                                // entries are never checked.
                                if (bean != null && bean.getCode().equals(countryCode)) {
        
                                    // Coordinate-only requests skip the region; every other
                                    // request gets the country region before its coordinates.
                                    if (!isOnlyNeedLatLon) {
                                        mReceiveListener.onReceiveRegion(bean);
                                    }
        
                                    // Reports the country's stored longitude and latitude, turned
                                    // from strings into doubles, in place of a device fix.
                                    mReceiveListener.onReceiveLatLon(info, StringUtil.getDoubleValue(bean.getLongitude()), StringUtil.getDoubleValue(
                                            bean.getLatitude()));
        
                                    return;
                                }
                            }
                        }
                    }
        
                    @Override
                    protected void onErrorReturn(int errorCode, AreaInfoByLatLonRetBean returnBean) {
                        super.onErrorReturn(errorCode, returnBean);
                        if (mReceiveListener != null) {
                            mReceiveListener.onError();
                        }
                    }
                });
    }
    
    /**
     * 根据指定父项获取区域信息
     *
     * @param index      当前父项的层级索引
     * @param regionsIds 各级区域id
     */
    private void getAreaInfoByParentId(final int index, final String[] regionsIds) {
        // Needs the ids at index and index + 1, both non-null and non-empty; otherwise the walk is
        // over and onComplete fires. Example with ids {a, b, c} from index 0: the children of a
        // are fetched and b is reported as onReceiveRegion(0, b); at index 1 the children of b are
        // fetched and c is reported as (1, c); at index 2 the check 3 > 3 fails, so onComplete is
        // called.
        if (regionsIds != null && regionsIds.length > index + 1 && regionsIds[index] != null && !regionsIds[index].equals("") && regionsIds[index + 1] !=
                null && !regionsIds[index + 1].equals("")) {
            final String parent = regionsIds[index];
            final String cur = regionsIds[index + 1];
    
            if (commonService == null) {
                commonService = new CommonServiceImpl(mPActivity);
            }
            // Children of the parent id are requested in the app language.
            commonService.getAreaInfoByParentId(parent, AppUtil.getLan(mPActivity), false)
                    .subscribe(new CommonSubscriber<AreaInfoByLatLonRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(AreaInfoByLatLonRetBean returnBean) {
                            if (returnBean != null && returnBean.getCommon() != null) {
    
                                for (AreaInfoByLatLonRetBean.CommonBean bean : returnBean.getCommon()) {
                                    // Each child whose id equals the next id is reported with the
                                    // parent's index, and the walk then recurses one level deeper.
                                    // The loop keeps scanning after a match.
                                    if (bean != null && cur.equals(bean.getId())) {// 匹配下一级区域id
                                        if (mReceiveListener != null) {
                                            mReceiveListener.onReceiveRegion(index, bean);
                                        }
    
    
                                        getAreaInfoByParentId(index + 1, regionsIds);
                                    }
                                }
                            }
                        }
    
                        @Override
                        protected void onErrorReturn(int errorCode, AreaInfoByLatLonRetBean returnBean) {
                            // Only the subscriber's default handling runs here; the listener gets
                            // neither onError nor onComplete.
                            super.onErrorReturn(errorCode, returnBean);
                        }
                    });
        } else {
            if (mReceiveListener != null) {
                mReceiveListener.onComplete();
            }
        }
    }
    
    /**
     * 通过国家代码获取区号信息
     *
     * @param countryCode 国家代码
     */
    private void doGetPhoneAreaCodeByCountryCode(final String countryCode) {
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // Downloads the whole area code list in the app language and filters it on the client.
        commonService.getPhoneAreaCodeList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PhoneAreaCodeListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PhoneAreaCodeListRetBean returnBean) {
                        if (mReceiveListener != null) {
                            if (returnBean != null && returnBean.getCommon() != null && !returnBean.getCommon().isEmpty()) {
    
                                PhoneAreaCodeListRetBean.CommonBean result = null;// 结果
                                PhoneAreaCodeListRetBean.CommonBean TWBean = null;// 国内的bean
    
                                // Scans the whole list without stopping, so when several entries
                                // match, the last one is kept, both for the match and for the "CN"
                                // entry.
                                for (PhoneAreaCodeListRetBean.CommonBean bean : returnBean.getCommon()) {
                                    if (bean != null) {
                                        if ("CN".equals(bean.getCountryCode())) {
                                            TWBean = bean;
                                        }
    
                                        if (countryCode != null && countryCode.equals(bean.getCountryCode())) {
                                            result = bean;
                                        }
                                    }
                                }
    
                                if (mReceiveListener != null) {
                                    // Uses the "CN" entry when no country code matches, which
                                    // includes a null countryCode; the listener gets null if
                                    // neither was found.
                                    mReceiveListener.onReceivePhoneAreaCode(result != null ? result : TWBean);
                                }
                            }
                        }
                    }
    
                    @Override
                    protected void onErrorReturn(int errorCode, PhoneAreaCodeListRetBean returnBean) {
                        super.onErrorReturn(errorCode, returnBean);
                        // A failed request reports onError after the default handling.
                        if (mReceiveListener != null) {
                            mReceiveListener.onError();
                        }
                    }
                });
    }
    
    /**
     * 通过号码前缀获取指定区号信息
     *
     * @param phonePre 手机号码前缀
     */
    private void doGetPhoneAreaCodeByPhonePre(final String phonePre) {
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // Same flow as the country-code lookup, but each entry is matched on getPhonePrefix().
        commonService.getPhoneAreaCodeList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PhoneAreaCodeListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PhoneAreaCodeListRetBean returnBean) {
                        if (mReceiveListener != null) {
                            if (returnBean != null && returnBean.getCommon() != null && !returnBean.getCommon().isEmpty()) {
    
                                PhoneAreaCodeListRetBean.CommonBean result = null;// 结果
                                PhoneAreaCodeListRetBean.CommonBean TWBean = null;// 国内的bean
    
                                for (PhoneAreaCodeListRetBean.CommonBean bean : returnBean.getCommon()) {
                                    if (bean != null) {
                                        if ("CN".equals(bean.getCountryCode())) {
                                            TWBean = bean;
                                        }
    
                                        // The prefix must equal the stored phone prefix exactly;
                                        // partial matches are not accepted.
                                        if (phonePre != null && phonePre.equals(bean.getPhonePrefix())) {
                                            result = bean;
                                        }
                                    }
                                }
    
                                if (mReceiveListener != null) {
                                    // Same fallback as the country-code lookup: the "CN" entry, or
                                    // null if there is none.
                                    mReceiveListener.onReceivePhoneAreaCode(result != null ? result : TWBean);
                                }
                            }
                        }
                    }
    
                    @Override
                    protected void onErrorReturn(int errorCode, PhoneAreaCodeListRetBean returnBean) {
                        super.onErrorReturn(errorCode, returnBean);
                        if (mReceiveListener != null) {
                            mReceiveListener.onError();
                        }
                    }
                });
    }
    
}
