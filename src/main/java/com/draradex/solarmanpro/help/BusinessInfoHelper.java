/*
 * Looks up, through CommonServiceImpl, the area of an organization and phone area codes, and hands
 * each result to a BusinessInfoReceiveListener. The org lookup keeps its verdict in the shared
 * isOrgBelong2China field: a public entry point seeds it, the response may overwrite it, and
 * onFinish reports it through onReceiveIsChina. Both phone lookups fetch the whole area code list
 * and pick one entry, matched by country code or by phone prefix, falling back to the "CN" entry.
 * Requests are asynchronous, so results arrive only through the listener, and overlapping org
 * checks share one flag.
 */
package com.draradex.solarmanpro.help;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.listener.BusinessInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;

public class BusinessInfoHelper {
    // 当前业务所属的组织是否属于中国
    private boolean isOrgBelong2China;
    private CommonServiceImpl commonService;
    // 结果回调监听
    private BusinessInfoReceiveListener mReceiveListener;
    private AbstractActivity mPActivity;

    /**
     * The activity is passed to CommonServiceImpl, to every CommonSubscriber and to
     * AppUtil.getLan. The listener may be null; each callback checks it first.
     */
    public BusinessInfoHelper(AbstractActivity activity, BusinessInfoReceiveListener listener) {
        this.mPActivity = activity;
        this.mReceiveListener = listener;
        this.commonService = new CommonServiceImpl(activity);
    }

    /**
     * The caller's isBusinessOrg becomes the answer reported when orgId is empty, or when the
     * response carries no country code.
     */
    public void checkOrgIsBelong2China(String orgId, boolean isBusinessOrg) {
        // 业务所属org
        this.isOrgBelong2China = isBusinessOrg;
        getAreaInfoByOrgId(orgId);
    }

    /**
     * Seeds the flag with true, so it stays true unless a response with a non-null code other than
     * "CN" arrives.
     */
    public void getBusinessAreaInfoByOrgId(String orgId) {
        // 业务所属org
        this.isOrgBelong2China = true;
        getAreaInfoByOrgId(orgId);
    }

    /**
     * 根据国家码获取手机区号
     */
    public void getPhoneAreaInfoByCountryCode(String countryCode) {
        doGetPhoneAreaCodeByCountryCode(countryCode);
    }

    /**
     * 根据手机号前缀获取手机区号
     */
    public void getPhoneAreaInfoByPhonePre(String phonePre) {
        doGetPhoneAreaCodeByPhonePre(phonePre);
    }

    private void getAreaInfoByOrgId(String orgId) {
        // An empty or null orgId makes no request. It reports the seeded flag at once and never
        // calls onReceiveAreaInfo.
        if (orgId == null || orgId.equals("")) {
            if (mReceiveListener != null) {
                mReceiveListener.onReceiveIsChina(isOrgBelong2China);
            }
            return;
        }
        // An orgId of exactly "44" presets the flag to true. A later response with a non-null code
        // still replaces it, for example with false for any code other than "CN".
        if (orgId.equals("44")) {
            isOrgBelong2China = true;
        }
        // Recreates the service if it is null so the request below always has one to use.
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // The request language comes from AppUtil.getLan for the activity.
        commonService.getAreaInfoByAreaId(orgId, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<AreaInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(AreaInfoRetBean areaInfoRetBean) {
                        // A response without a code leaves the seeded flag untouched and skips
                        // onReceiveAreaInfo. Only a non-null code resets the flag to false and
                        // then sets it to true for "CN".
                        if (areaInfoRetBean != null && areaInfoRetBean.getCode() != null) {
                            isOrgBelong2China = false;
                            String code = areaInfoRetBean.getCode();
                            if ("CN".equals(code)) {
                                isOrgBelong2China = true;
                            }
                            if (mReceiveListener != null) {
                                mReceiveListener.onReceiveAreaInfo(areaInfoRetBean);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mReceiveListener != null) {
                            mReceiveListener.onReceiveIsChina(isOrgBelong2China);
                        }
                    }
                });
    }

    /**
     * Downloads the whole phone area code list and selects the entry whose country code equals
     * countryCode. The choice is done locally instead of by the server.
     */
    private void doGetPhoneAreaCodeByCountryCode(final String countryCode) {
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        commonService.getPhoneAreaCodeList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PhoneAreaCodeListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PhoneAreaCodeListRetBean phoneAreaCodeListRetBean) {
                        // With no listener there is nobody to notify. An empty or missing list
                        // also returns quietly, so the listener then gets no
                        // onReceivePhoneAreaCode call at all.
                        if (mReceiveListener == null) {
                            return;
                        }
                        if (phoneAreaCodeListRetBean == null || phoneAreaCodeListRetBean.getCommon() == null
                                || phoneAreaCodeListRetBean.getCommon().isEmpty()) {
                            return;
                        }
                        PhoneAreaCodeListRetBean.CommonBean targetBean = null;
                        PhoneAreaCodeListRetBean.CommonBean commonBean = null;
                        for (PhoneAreaCodeListRetBean.CommonBean bean :
                                phoneAreaCodeListRetBean.getCommon()) {
                            if (bean == null) {
                                continue;
                            }
                            // The "CN" entry is remembered as the fallback in the same pass as the
                            // search. Null entries are skipped so getCountryCode is never called
                            // on null.
                            if ("CN".equals(bean.getCountryCode())) {
                                commonBean = bean;
                            }
                            // A later match overwrites an earlier one, so with duplicate country
                            // codes the last entry in the list wins.
                            if (countryCode != null && countryCode.equals(bean.getCountryCode())) {
                                targetBean = bean;
                            }
                        }
                        // If neither the requested code nor "CN" is present, returnBean stays null
                        // and the listener receives null.
                        PhoneAreaCodeListRetBean.CommonBean returnBean = targetBean;
                        // 未找到按默认方式处理
                        if (targetBean == null) {
                            returnBean = commonBean;
                        }
                        if (mReceiveListener != null) {
                            mReceiveListener.onReceivePhoneAreaCode(returnBean);
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorId, PhoneAreaCodeListRetBean phoneAreaCodeListRetBean) {
                        super.onErrorReturn(errorId, phoneAreaCodeListRetBean);
                    }
                });
    }

    /**
     * Same flow as doGetPhoneAreaCodeByCountryCode, but the match is on the phone prefix. The
     * fallback is still the entry whose country code is "CN".
     */
    private void doGetPhoneAreaCodeByPhonePre(final String phonePre) {
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        commonService.getPhoneAreaCodeList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PhoneAreaCodeListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PhoneAreaCodeListRetBean phoneAreaCodeListRetBean) {
                        if (mReceiveListener == null) {
                            return;
                        }
                        if (phoneAreaCodeListRetBean == null || phoneAreaCodeListRetBean.getCommon() == null
                                || phoneAreaCodeListRetBean.getCommon().isEmpty()) {
                            return;
                        }
                        PhoneAreaCodeListRetBean.CommonBean targetBean = null;
                        PhoneAreaCodeListRetBean.CommonBean commonBean = null;
                        for (PhoneAreaCodeListRetBean.CommonBean bean :
                                phoneAreaCodeListRetBean.getCommon()) {
                            if (bean == null) {
                                continue;
                            }
                            if ("CN".equals(bean.getCountryCode())) {
                                commonBean = bean;
                            }
                            // Compares the whole prefix string with equals, so a prefix must match
                            // exactly; with duplicates the last matching entry wins.
                            if (phonePre != null && phonePre.equals(bean.getPhonePrefix())) {
                                targetBean = bean;
                            }
                        }
                        PhoneAreaCodeListRetBean.CommonBean returnBean = targetBean;
                        // 未找到按默认方式处理
                        if (targetBean == null) {
                            returnBean = commonBean;
                        }
                        if (mReceiveListener != null) {
                            mReceiveListener.onReceivePhoneAreaCode(returnBean);
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorId, PhoneAreaCodeListRetBean phoneAreaCodeListRetBean) {
                        super.onErrorReturn(errorId, phoneAreaCodeListRetBean);
                    }
                });
    }

}
