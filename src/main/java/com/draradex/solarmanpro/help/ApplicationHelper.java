/*
 * Describes the app's tool entries and decides which of them appear. Operate types 1 to 6 each map
 * to a string and a mipmap icon, and formatOperateTypeSingleEntity packs both, with the type, into
 * a SingleGridEntity. The check methods combine permission lookups with fixed answers.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.SingleGridEntity;

public class ApplicationHelper {

    /**
     * Unknown types give "--"; a null Context falls back to the application context.
     */
    public static String parseApplicationOperateTypeStr(Context mContext, int application) {
        if (mContext == null) {
            mContext = MyApplication.getAppContext();
        }

        String str = "--";
        switch (application) {
            case 1:
                str = mContext.getResources().getString(R.string.application_operate_text1);
                break;
            case 2:
                str = mContext.getResources().getString(R.string.application_operate_text2);
                break;
            case 3:
                str = mContext.getResources().getString(R.string.application_operate_text3);
                break;
            case 4:
                str = mContext.getResources().getString(R.string.application_operate_text4);
                break;
            case 5:
                str = mContext.getResources().getString(R.string.application_operate_text5);
                break;
            case 6:
                str = mContext.getResources().getString(R.string.application_operate_text6);
                break;
            default:
                break;
        }


        return str;
    }

    public static int parseApplicationOperateTypeRes(int application) {

        // Unknown types return -1, which is not a resource id; e.g. type 7 gives -1 here and "--"
        // from the text method.
        int res = -1;
        switch (application) {
            case 1:
                res = R.mipmap.ic_app_wifi;
                break;
            case 2:
                res = R.mipmap.ic_app_local;
                break;
            case 3:
                res = R.mipmap.ic_app_recharge;
                break;
            case 4:
                res = R.mipmap.ic_app_insurance;
                break;
            case 5:
                res = R.mipmap.ic_app_comm_check;
                break;
            case 6:
                res = R.mipmap.ic_app_keep_records;
                break;
            default:
                break;
        }


        return res;
    }

    /**
     * Both lookups use the same type, so type 3 yields the recharge icon together with the third
     * operate text.
     */
    public static SingleGridEntity formatOperateTypeSingleEntity(Context mContext, int application) {

        int res = parseApplicationOperateTypeRes(application);
        String str = parseApplicationOperateTypeStr(mContext, application);

        return new SingleGridEntity(application, str, res);
    }


    public static boolean checkMaintainVisibility() {
        boolean visibility = (PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A5"));
        return visibility;
    }

    public static boolean checkMaintainIsCanAdd() {
        boolean isCanAdd = (PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A4"));
        return isCanAdd;
    }

    /**
     * The maintenance entry needs both the view permission and the add permission; lacking either
     * one hides it. Both are looked up through PermissionHelper's singleton on each call.
     */
    public static boolean checkMaintainVisibilityAndIsCanAdd() {
        //支持查看且支持添加才能显示
        return (checkMaintainVisibility() && checkMaintainIsCanAdd());
    }

    public static boolean checkWifiConfigVisibility() {
        return true;
    }

    /**
     * Ignores isApp and returns false, as checkInsuranceVisibility does. The wifi, local mode and
     * communication check entries return true with no condition.
     */
    public static boolean checkSimRechargeVisibility(boolean isApp) {
        return false;
    }

    public static boolean checkInsuranceVisibility(boolean isApp) {
        return false;

    }

    public static boolean checkLocalModeVisibility() {
        return true;
    }


    public static boolean checkCommCheckVisibility() {
        return true;
    }

}
