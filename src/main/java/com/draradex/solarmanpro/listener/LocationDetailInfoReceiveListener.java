/*
 * Callbacks for location lookups that deliver a phone area code, one region or a list of regions,
 * and coordinates with a text form, plus completion and error signals.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;

import java.util.List;

public interface LocationDetailInfoReceiveListener {
    void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean phone);

    void onComplete();
    void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean region);

    /**
     * Variant of onReceiveRegion that also carries the region's level.
     */
    void onReceiveRegion(int level, AreaInfoByLatLonRetBean.CommonBean region);

    void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> region);

    void onReceiveLatLon(String roundStr, double lat, double lon);
    void onError();
}
