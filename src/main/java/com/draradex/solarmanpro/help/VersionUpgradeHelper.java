/*
 * Tracks which upgrade tips have already been shown on a given day, keeping all records as one
 * comma-joined string in shared preferences under VERSION_UPGRADE_IS_SHOWN. Each record is a tip
 * id plus "_" plus a date string, built by formatUpgradeTipsId. checkIsShowUpgradeTips looks for
 * today's record, and insertId2ShownUpgradeTipsIds appends it. Callers check before showing a tip
 * and insert after showing it. Both calls need the same date string, because matching is exact
 * string equality.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.text.TextUtils;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.util.DateTimeUtil;

public class VersionUpgradeHelper {

    /**
     * 检测是否已在今天展示过提示内容
     * @param context      上下文环境
     * @param tipsId       提示id
     * @param currentDateStr 当前日期
     * @return true：未在今天展示过提示内容，false：已在今天展示过提示内容
     */
    public static boolean checkIsShowUpgradeTips(Context context,String tipsId,String currentDateStr){
        // An empty tipsId always yields false, so a tip without an id is treated as not showable.
        if(!TextUtils.isEmpty(tipsId)) {
            if (context == null) {
                context = MyApplication.getAppContext();
            }
            if(TextUtils.isEmpty(currentDateStr)){
                // Defaults to today in yyyy/MM/dd form, the same default the insert and format
                // methods use, so records made with defaults match each other.
                currentDateStr = DateTimeUtil.getCurrentDateStr("yyyy/MM/dd");
            }

            String shownUpgradeTipsIds = getShownUpgradeTipsIds(context);
            String shownUpgradeTipId = formatUpgradeTipsId(context, tipsId, currentDateStr);
            boolean res = true;

            if (!TextUtils.isEmpty(shownUpgradeTipsIds)) {
                // Because entries are stored with a leading comma, a stored ",a_D1,b_D2" splits
                // into "", "a_D1" and "b_D2". The empty first element never equals a formatted id,
                // since that id is non-empty here.
                String[] tempStrArr = shownUpgradeTipsIds.split(",");
                for (String shownId : tempStrArr) {
                    if (shownUpgradeTipId.equals(shownId)) {
                        res = false;
                        break;
                    }
                }
            }
            return res;
        }else{
            return false;
        }
    }

    public static String getShownUpgradeTipsIds(Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        return SharedPrefUtil.getString(context, SharedPreKey.VERSION_UPGRADE_IS_SHOWN, "");
    }

    public static void insertId2ShownUpgradeTipsIds(Context context,String tipsId,String currentDateStr) {
        if(!TextUtils.isEmpty(tipsId)) {
            if (context == null) {
                context = MyApplication.getAppContext();
            }
            if(TextUtils.isEmpty(currentDateStr)){
                currentDateStr = DateTimeUtil.getCurrentDateStr("yyyy/MM/dd");
            }

            String shownUpgradeTipsIds = getShownUpgradeTipsIds(context);
            if (shownUpgradeTipsIds == null) {
                shownUpgradeTipsIds = "";
            }
            // Appends with a leading comma and never removes old entries, so records from earlier
            // days stay in the stored string.
            shownUpgradeTipsIds += "," + formatUpgradeTipsId(context, tipsId, currentDateStr);
            SharedPrefUtil.putString(context, SharedPreKey.VERSION_UPGRADE_IS_SHOWN, shownUpgradeTipsIds);
        }
    }

    public static String formatUpgradeTipsId(Context context,String tipsId,String currentDateStr) {
        String id = "";
        if (!TextUtils.isEmpty(tipsId)) {
            if(TextUtils.isEmpty(currentDateStr)){
                currentDateStr = DateTimeUtil.getCurrentDateStr("yyyy/MM/dd");
            }
            // For tipsId "t1" and date string "D" the record is "t1_D", so the same tip on another
            // day gives a different record.
            id = tipsId + "_" + currentDateStr;
        }
        return id;
    }

}
