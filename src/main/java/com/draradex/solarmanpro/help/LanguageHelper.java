/*
 * Maps language codes to SupportedLanguageType values and answers questions about a list of
 * per-language UserOrgNameListBean entries, matched by comparing each bean's getLanguage() with a
 * type's getCode(). Every check rebuilds the fixed six-entry list from getSupportedLanguageTypes,
 * and its order ZH, EN, PT, ES, NL, PL decides which type is picked first. getCurrentLanguageType
 * with a list chains checkIsCanAddLanguageType and checkIsContainsInList to find the next language
 * not yet used. No state is shared between calls.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageHelper {
    public static SupportedLanguageType getCurrentLanguageType(Context context) {
        // A null or unrecognised code from AppUtil.getLan becomes EN through
        // getLanguageTypeByCode.
        return getLanguageTypeByCode(AppUtil.getLan(context));
    }

    /**
     * With a non-empty list the context is ignored, and the result is the first type in
     * supported-list order whose code no entry carries; for example, entries for ZH and EN give
     * PT. Fewer than six entries hold at most five distinct codes, so a type is always found then,
     * and null comes back only when the list has six or more entries.
     */
    public static SupportedLanguageType getCurrentLanguageType(Context context, List<UserOrgNameListBean> list) {
        if (list == null || list.isEmpty()) {
            return getCurrentLanguageType(context);
        } else {
            List<SupportedLanguageType> supportedLanguageTypes = getSupportedLanguageTypes();
            if (checkIsCanAddLanguageType(list)) {
                for (SupportedLanguageType type : supportedLanguageTypes) {
                    if (!checkIsContainsInList(type, list)) {
                        return type;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null or empty inputs and a type with a null code all count as not contained; null beans are
     * skipped and the first match ends the scan.
     */
    public static boolean checkIsContainsInList(SupportedLanguageType type, List<UserOrgNameListBean> list) {
        if (type == null || type.getCode() == null || list == null || list.isEmpty()) {
            return false;
        }

        for (UserOrgNameListBean bean : list) {
            if (bean != null && type.getCode().equals(bean.getLanguage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching is exact and case-sensitive, and null or any unmatched code falls back to EN, so
     * callers never get null.
     */
    public static SupportedLanguageType getLanguageTypeByCode(String language) {
        SupportedLanguageType languageType = SupportedLanguageType.EN;
        if (language == null) {
            return languageType;
        }

        if (SupportedLanguageType.ZH.getCode().equals(language)) {
            languageType = SupportedLanguageType.ZH;
        } else if (SupportedLanguageType.EN.getCode().equals(language)) {
            languageType = SupportedLanguageType.EN;
        } else if (SupportedLanguageType.PT.getCode().equals(language)) {
            languageType = SupportedLanguageType.PT;
        } else if (SupportedLanguageType.ES.getCode().equals(language)) {
            languageType = SupportedLanguageType.ES;
        } else if (SupportedLanguageType.NL.getCode().equals(language)) {
            languageType = SupportedLanguageType.NL;
        } else if (SupportedLanguageType.PL.getCode().equals(language)) {
            languageType = SupportedLanguageType.PL;
        }
        return languageType;
    }

    /**
     * Matches like getLanguageTypeByCode, but null and unmatched codes both give null, so callers
     * can tell an unknown code from EN.
     */
    public static SupportedLanguageType getLanguageTypeByCodeCheckNull(String language) {
        if (language == null) {
            return null;
        }

        SupportedLanguageType languageType = null;
        if (SupportedLanguageType.ZH.getCode().equals(language)) {
            languageType = SupportedLanguageType.ZH;
        } else if (SupportedLanguageType.EN.getCode().equals(language)) {
            languageType = SupportedLanguageType.EN;
        } else if (SupportedLanguageType.PT.getCode().equals(language)) {
            languageType = SupportedLanguageType.PT;
        } else if (SupportedLanguageType.ES.getCode().equals(language)) {
            languageType = SupportedLanguageType.ES;
        } else if (SupportedLanguageType.NL.getCode().equals(language)) {
            languageType = SupportedLanguageType.NL;
        } else if (SupportedLanguageType.PL.getCode().equals(language)) {
            languageType = SupportedLanguageType.PL;
        }

        return languageType;
    }

    /**
     * A new mutable list is built on each call, so callers such as
     * getSupportedLanguageTypesByLocal can reorder it without affecting other callers.
     */
    public static List<SupportedLanguageType> getSupportedLanguageTypes() {
        List<SupportedLanguageType> list = new ArrayList<>();
        list.add(SupportedLanguageType.ZH);
        list.add(SupportedLanguageType.EN);
        list.add(SupportedLanguageType.PT);
        list.add(SupportedLanguageType.ES);
        list.add(SupportedLanguageType.NL);
        list.add(SupportedLanguageType.PL);
        return list;
    }

    /**
     * Moves the type whose code equals local to the front and keeps the rest in order; for
     * example, local equal to PT's code turns ZH, EN, PT, ES, NL, PL into PT, ZH, EN, ES, NL, PL.
     * A null, empty or unmatched local keeps the default order.
     */
    public static List<SupportedLanguageType> getSupportedLanguageTypesByLocal(String local) {
        List<SupportedLanguageType> list = getSupportedLanguageTypes();
        if (local == null || local.equals("")) {
            return list;
        } else {
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    SupportedLanguageType model = list.get(i);
                    if (model != null && local.equals(model.getCode())) {
                        // Returning right after the move ends the loop, because the indices have
                        // shifted once the element is reinserted at position 0.
                        list.add(0, list.remove(i));
                        return list;
                    }
                }
            }
        }

        return list;
    }

    public static boolean checkCurrentLanguageIsSupported(String localeCode) {
        return checkCurrentLanguageIsSupported(LanguageHelper.getLanguageTypeByCodeCheckNull(localeCode));
    }

    public static boolean checkCurrentLanguageIsSupported(SupportedLanguageType localeCode) {
        List<SupportedLanguageType> list = getSupportedLanguageTypes();
        return localeCode != null && (list != null && !list.isEmpty()) && list.contains(localeCode);
    }

    /**
     * True while the list has fewer entries than the six supported types, without looking at which
     * codes it holds; a null or empty list is also true.
     */
    public static boolean checkIsCanAddLanguageType(List<UserOrgNameListBean> list) {
        List<SupportedLanguageType> supportedLanguageTypes = getSupportedLanguageTypes();
        if (supportedLanguageTypes == null || supportedLanguageTypes.isEmpty()) {
            return false;
        }

        return list == null || list.isEmpty() || list.size() < supportedLanguageTypes.size();
    }

    public static boolean checkIsCanAddLanguageType(List<UserOrgNameListBean> list, SupportedLanguageType addType) {
        if (addType == null || addType.getCode() == null) {
            return false;
        }

        return checkIsCanAddLanguageType(list, addType.getCode());
    }

    /**
     * A null or empty list allows any non-null code, and a list of six or more entries allows
     * none. Otherwise the code is allowed only if no entry already uses it; for example, three
     * entries, one of which carries addCode, give false.
     */
    public static boolean checkIsCanAddLanguageType(List<UserOrgNameListBean> list, String addCode) {
        if (addCode == null) {
            return false;
        }

        List<SupportedLanguageType> supportedLanguageTypes = getSupportedLanguageTypes();
        if (supportedLanguageTypes == null || supportedLanguageTypes.isEmpty()) {
            return false;
        }

        if (list == null || list.isEmpty()) {
            return true;
        } else {
            if (list.size() < supportedLanguageTypes.size()) {
                for (UserOrgNameListBean bean : list) {
                    if (addCode.equals(bean.getLanguage())) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
