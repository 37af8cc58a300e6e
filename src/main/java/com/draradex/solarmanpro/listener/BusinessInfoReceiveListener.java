/*
 * Callback interface that delivers business information results: a phone area code entry, a
 * boolean country flag and area info.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;

public interface BusinessInfoReceiveListener {
    void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean phone);

    /***
     *
     * @param b 是否中国 true-是 false-不是
     *          被动接受方法
     */
    void onReceiveIsChina(boolean b);

    /**
     * 被动接受方法
     * @param region
     */
    void onReceiveAreaInfo(AreaInfoRetBean region);
}
