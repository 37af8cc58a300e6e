/*
 * Turns error code strings returned by a server into localized messages for the user, and decides
 * from an HTTP status plus an error type whether a request failed for lack of permission.
 * parseServerErrorCode first loads a generic fallback string. It then walks one long chain of
 * exact, case-sensitive string comparisons, and the first branch that matches replaces the
 * fallback with its own resource string. Codes that match no branch, and the branches marked as
 * keeping the default, return the fallback unchanged. checkIsHasOperationPermission reads only its
 * two arguments, and the two static methods share no state, so they can be called in any order.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.text.TextUtils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;

/**
 * Holds only static methods and no fields, so callers use it without creating an instance and
 * without any setup call first.
 */
public class ServerErrorHelper {

    /**
     * Maps one server code to display text by exact equality, so "PARAM_ERROR" yields
     * abshttpresponselistener_7, while "PARAM_ERROR_NO_INPUT_VALUE" falls through to its own
     * branch and yields _25 rather than matching as a prefix. A code such as "param_error" or
     * "UNKNOWN_CODE" matches nothing and returns the fallback _1. Every comparison calls equals on
     * the literal with code as the argument. That form would not throw on a null code, though null
     * is already returned early. To add a code, add a branch here with its own resource id,
     * because resource numbers do not follow the order of the chain.
     */
    public static String parseServerErrorCode(Context context, String code) {
        // The null start value never reaches the caller, because the next unconditional assignment
        // overwrites it before any return.
        String result = null;
        // A null context is accepted and replaced by the application context, so callers without
        // an Activity or other Context still get localized text; getString would otherwise fail on
        // the null reference.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The fallback is loaded before the null check and before the chain, so both a null code
        // and an unrecognized code share this one generic message.
        result = context.getString(R.string.abshttpresponselistener_1);
        if (code == null) {
            // A null code returns at once with the fallback and skips every comparison.
            return result;
        } else if ("sorry_for_server_exception".equals(code)) {
            // This and the next branch compare lowercase snake-case codes, while most later codes
            // are uppercase; matching is exact, so the server's casing must be reproduced as
            // shown.
            result = context.getString(R.string.abshttpresponselistener_6);
        } else if ("solarman_token_invalid".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_3);
        } else if ("AUTH_INVALID_USERNAME_OR_PASSWORD".equals(code)) {
            // Covers the AUTH_ variant of a bad login; AUTH_INVALID_CAPTCHA further down is a
            // separate code with its own message.
            result = context.getString(R.string.abshttpresponselistener_2);
        } else if ("PARAM_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_7);
        } else if ("PARAM_IS_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_8);
        } else if ("RESULT_IS_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_9);
        } else if ("DB_EXCEPTION".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_10);
        } else if ("ACCOUNT_NOT_NULL".equals(code)) {
            // Branches like this one, which contain only a comment, assign nothing, so their codes
            // end with the _1 fallback, exactly as unknown codes do.
            result = context.getString(R.string.abshttpresponselistener_11);
        } else if ("ACCOUNT_ALREADY_REGISTED".equals(code)) {
            // keeps the default message
        } else if ("DEVICE_HAS_EXISTED".equals(code)) {
            // DEVICE_HAS_EXISTED maps to _4, and the distinct code DEVICE_EXISTED further down
            // maps to _34, so the two wordings are not interchangeable.
            result = context.getString(R.string.abshttpresponselistener_4);
        } else if ("DEVICE_SN_CODE_CAN_NOT_EMPTY".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_14);
        } else if ("DEVICE_SENSOR_CODE_CAN_NOT_EMPTY".equals(code)) {
            // keeps the default message
        } else if ("AU_NO_OPERATION_PERMISSION".equals(code)) {
            // This is one of the three permission types that checkIsHasOperationPermission also
            // treats as a denial when the status is 412; the other two map to _20 and _27 below.
            result = context.getString(R.string.abshttpresponselistener_15);
        } else if ("GATEWAY_CAN_NOT_BE_AUTO_DISCOVERY".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_5);
        } else if ("OLD_PASSWORD_WRONG".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_16);
        } else if ("ACCOUNT_ALREADY_BINDED".equals(code)) {
            // keeps the default message
        } else if ("CAPTCHA_EXPIRE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_18);
        } else if ("AU_NO_READ_PERMISSION".equals(code)) {
            // Read permission is reported separately from the operation permission above, with
            // message _20.
            result = context.getString(R.string.abshttpresponselistener_20);
        } else if ("AU_INVALID_ANNOTATION".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_21);
        } else if ("AU_PERMISSION_CHECK_PARAM_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_22);
        } else if ("ACC_SCOPE_NOT_VALID".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_23);
        } else if ("ACC_DATA_NOT_VISIBLE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_24);
        } else if ("PARAM_ERROR_NO_INPUT_VALUE".equals(code)) {
            // The exact-match rule keeps this longer code from being caught by the shorter
            // PARAM_ERROR branch above, even though it begins with the same text.
            result = context.getString(R.string.abshttpresponselistener_25);
        } else if ("USER_ALREADY_IN_ORGANIZATION".equals(code)) {
            // keeps the default message
        } else if ("AU_NO_OUT_OPERATION_PERMISSION".equals(code)) {
            // The third permission type recognized by checkIsHasOperationPermission, shown with
            // message _27.
            result = context.getString(R.string.abshttpresponselistener_27);
        } else if ("USERNAME_ALREADY_REGISTED".equals(code)) {
            // USERNAME_, EMAIL_ and PHONE_NUMBER_ALREADY_REGISTED each get their own message,
            // while ACCOUNT_ALREADY_REGISTED keeps the fallback.
            result = context.getString(R.string.abshttpresponselistener_28);
        } else if ("EMAIL_ALREADY_REGISTED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_29);
        } else if ("CAPTCHA_WRONG".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_30);
        } else if ("CAPTCHA_TOO_FREQUENTLY".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_31);
        } else if ("AUTH_INVALID_CAPTCHA".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_32);
        } else if ("ORG_NAME_DUPLICATE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_33);
        } else if ("DEVICE_EXISTED".equals(code)) {
            // Different from DEVICE_HAS_EXISTED above: it yields _34, not _4.
            result = context.getString(R.string.abshttpresponselistener_34);
        } else if ("PHONE_NUMBER_ALREADY_REGISTED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_35);
        } else if ("EMAIL_FORMAT_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_36);
        } else if ("USERNAME_FORMAT_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_37);
        } else if ("ACCOUNT_NOT_EXIST".equals(code)) {
            // keeps the default message
        } else if ("TAG_NAME_DUPLICATE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_39);
        } else if ("TAG_COUNT_EXCEED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_40);
        } else if ("ADD_ENTITY_REL_TO_SELF_NOT_ALLOWED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_41);
        } else if ("REPLATE_GATEWAY_TYPE_INCONSISTENT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_42);
        } else if ("PARAMETER_ERROR".equals(code)) {
            // PARAMETER_ERROR is a different string from PARAM_ERROR, OR_PARAM_ERROR and
            // MA_PARAM_ERROR, and each maps to its own resource (_43, _7, _72 and _102).
            result = context.getString(R.string.abshttpresponselistener_43);
        } else if ("COLLECTOR_FORBIDDEN_MOVE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_44);
        } else if ("GROUP_MOVE_DOWN_NOT_ALLOWED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_45);
        } else if ("TOP_GROUP_NOT_ALLOW_DELETE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_46);
        } else if ("TOP_GROUP_MUST_BE_UNIQUE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_47);
        } else if ("GROUP_LEVEL_EXCEED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_48);
        } else if ("USER_NOT_EXIST_IN_ORGANIZATION".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_49);
        } else if ("ROLE_OR_FUNCTION_NOT_ALLOW_SELECTED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_50);
        } else if ("SUPER_ADMIN_NOT_ALLOW_DELETE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_51);
        } else if ("GROUP_MOVE_NOT_ALLOWED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_52);
        } else if ("COMPANY_ID_IS_NULL".equals(code)) {
            // Codes in this group concern companies, roles and administrators; each keeps the same
            // pattern of one literal mapped to one resource string.
            result = context.getString(R.string.abshttpresponselistener_53);
        } else if ("ADMIN_DEFAULT_NOT_ALLOW_UPDATE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_54);
        } else if ("ADMIN_ROLE_NOT_ALLOW_DELETE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_55);
        } else if ("PRESET_ROLE_NOT_ALLOW_DELETE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_56);
        } else if ("ROLE_HAD_USER_NOT_ALLOW_DELETE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_57);
        } else if ("USER_HAD_IN_ROLE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_58);
        } else if ("USER_NOT_IN_ANY_ROLE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_59);
        } else if ("ROLE_EXIST_IN_COMPANY".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_60);
        } else if ("ACTION_NOT_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_61);
        } else if ("FUCNTION_CODE_HAD_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_62);
        } else if ("LINK_PERMISSION_NOT_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_63);
        } else if ("DUPLICATION_DATA_SOURCES".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_64);
        } else if ("NOT_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_65);
        } else if ("CODE_GROUP_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_66);
        } else if ("COMPANY_CONFIG_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_67);
        } else if ("ORDER_RESPONSE_DATA_LEN_ERROR".equals(code)) {
            // The ORDER_ and OR_ codes from here on are matched only as whole strings, so the OR_
            // prefix never groups them into shared handling.
            result = context.getString(R.string.abshttpresponselistener_68);
        } else if ("ORDER_RESPONSE_DATA_VERIFY_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_69);
        } else if ("FILE_CRC32_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_70);
        } else if ("OR_ILLEGAL_OPERATION_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_71);
        } else if ("OR_PARAM_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_72);
        } else if ("OR_FIRMWARE_VERSION_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_73);
        } else if ("OR_FILE_EMPTY_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_74);
        } else if ("OR_FIRMWARE_OVER_MAX_SIZE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_75);
        } else if ("OR_FILE_OVER_MAX_SIZE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_76);
        } else if ("OR_FILE_CONVERT_SINENG_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_77);
        } else if ("OR_CALL_THRIFT_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_78);
        } else if ("OR_GET_GATEWAY_VERSION_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_79);
        } else if ("OR_DEVICE_ADDRESS_NOT_EXIST_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_80);
        } else if ("OR_CONTROL_OR_UPGRADE_NOT_SUPPORT_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_81);
        } else if ("Cannot convert access token to JSON".equals(code)) {
            // The server can send a readable sentence instead of a constant as the code, and it
            // must match character for character, including spaces and case.
            result = context.getString(R.string.abshttpresponselistener_82);
        } else if ("FILE_TYPE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_83);
        } else if ("PERMISSION_TYPE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_84);
        } else if ("ROLE_NUMBER_OVER_MAX".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_85);
        } else if ("OR_FILE_CONVERT_GROWATT_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_86);
        } else if ("OR_FILE_CONVERT_TYPE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_87);
        } else if ("OR_FILE_RENAME_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_88);
        } else if ("OR_CUSTOM_ORDER_IS_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_89);
        } else if ("OR_NOT_SUPPORT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_90);
        } else if ("OR_WRITE_GPRS1_CONFIG_FILE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_91);
        } else if ("OR_TRANSFER_DATA_NOT_SUPPORT_UPGRADE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_92);
        } else if ("FIRMWARE_PATH_IS_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_93);
        } else if ("OR_PARAM_PAGEINDEX_MIN_ERROR".equals(code)) {
            // Paging errors exist with both OR_ and MA_ prefixes, and each prefix has its own
            // message: this one gives _94, and MA_PARAM_PAGEINDEX_MIN_ERROR gives _103.
            result = context.getString(R.string.abshttpresponselistener_94);
        } else if ("OR_PARAM_PAGESIZE_OVER_MAX_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_95);
        } else if ("OR_OPERATION_TYPE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_96);
        } else if ("OR_THERE_ARE_ORDER_BEING_SENT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_97);
        } else if ("MA_ILLEGAL_OPERATION_ERROR".equals(code)) {
            // The MA_ codes start here; like the OR_ codes, they are told apart only by
            // full-string equality.
            result = context.getString(R.string.abshttpresponselistener_98);
        } else if ("MA_SYNC_DATA_NOT_ALLOW_UPDATE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_99);
        } else if ("MA_SYNC_DATA_NOT_ALLOW_DELETE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_100);
        } else if ("MA_SYSTEM_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_101);
        } else if ("MA_PARAM_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_102);
        } else if ("MA_PARAM_PAGEINDEX_MIN_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_103);
        } else if ("MA_PARAM_PAGESIZE_OVER_MAX_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_104);
        } else if ("MA_FILE_EMPTY_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_105);
        } else if ("MA_FILE_UPLOAD_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_106);
        } else if ("MA_FILE_TYPE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_107);
        } else if ("MA_FILE_OVER_MAX_SIZE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_108);
        } else if ("MA_CONFIG_INFO_NOT_ALLOW_INSERT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_109);
        } else if ("MA_EXCEL_NO_DATA".equals(code)) {
            // Import problems with spreadsheet files are reported under MA_EXCEL_ codes, and
            // EXCEL_CONTENT_FORMAT_INCORRECT without the prefix is a separate code further down.
            result = context.getString(R.string.abshttpresponselistener_110);
        } else if ("MA_EXCEL_SN_NOT_ALLOW_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_111);
        } else if ("MA_EXCEL_FILED_OVER_MAX_SIZE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_112);
        } else if ("OTHER_COMPANY_DATA_NOT_ALLOW_CHANGE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_113);
        } else if ("SYNC_DATA_NOT_ALLOW_CHANGE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_114);
        } else if ("OR_AIR_MAX_SIZE_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_115);
        } else if ("OR_CHECK_FIRMWARE_PACKAGE_SYNC_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_116);
        } else if ("OR_FIRMWARE_PACKAGE_HAVE_NOT_SYNC".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_117);
        } else if ("SN_MAX_LIMIT".equals(code)) {
            // The codes from SN_MAX_LIMIT through GROUP_INDEX_GROUP_NUMBER_NOT_CONTINUOUS each
            // produce their own message instead of one shared message for layout or serial
            // validation.
            result = context.getString(R.string.abshttpresponselistener_118);
        } else if ("EXCEL_CONTENT_FORMAT_INCORRECT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_119);
        } else if ("X_Y_CANNOT_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_120);
        } else if ("X_Y_REPEAT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_121);
        } else if ("GROUP_INDEX_OR_GROUP_NUMBER_IS_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_122);
        } else if ("GROUP_INDEX_GROUP_NUMBER_REPEAT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_123);
        } else if ("LAYOUT_CANNOT_INTEGER".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_124);
        } else if ("SN_REPEAT".equals(code)) {
            // SN_REPEAT and SN_ALREADY_EXISTS are separate codes, mapped to _125 and _134.
            result = context.getString(R.string.abshttpresponselistener_125);
        } else if ("SN_INVALID".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_126);
        } else if ("GROUP_INDEX_GROUP_NUMBER_NOT_CONTINUOUS".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_127);
        } else if ("OR_FILE_NAME_OVER_MAX_LENGTH_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_128);
        } else if ("OR_FILE_NAME_ILLEGAL_CHARACTER_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_129);
        } else if ("OR_CONFIG_NOT_SUPPORT_UPGRADE".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_130);
        } else if ("MSG_UPGRADE_NOT_SUPPORT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_131);
        } else if ("OR_CUSTOM_ORDER_LENGTH_OVER_MAX".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_132);
        } else if ("REPLATE_GATEWAY_TYPE_INCONSISTENT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_133);
        } else if ("SN_ALREADY_EXISTS".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_134);
        } else if ("MA_SN_NOT_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_135);
        } else if ("DEVICE_TYPE_NOT_MATCH".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_136);
        } else if ("resource_not_exist_or_deleted".equals(code)) {
            // Another lowercase code; a server that sent it in uppercase would get the _1 fallback
            // instead.
            result = context.getString(R.string.abshttpresponselistener_137);
        } else if ("OR_HOYMILES_DEVICE_RELATION_NOT_EXIST".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_138);
        } else if ("OR_GET_HOYMILES_DEVICE_RELATION_ERROR".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_139);
        } else if ("MA_EXCEL_MICROINVERTER_NOT_ALLOW_NULL".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_140);
        } else if ("MA_EXCEL_SN_NOT_ALLOW_FORMAT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_141);
        } else if ("MA_EXCEL_TOO_MANY_DATA".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_142);
        } else if ("FIRMWARE_VERSION_EXIST".equals(code)) {
            // The remaining branches run through _148, and their resource numbers climb in step
            // with their order in the chain.
            result = context.getString(R.string.abshttpresponselistener_143);
        } else if ("NETWORK_DEVICE_INACTIVATED".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_144);
        } else if ("NETWORK_NOT_SUPPORT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_145);
        } else if ("MA_EXCEL_MICROINVERTER_REPEAT".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_146);
        } else if ("OR_PRODUCT_NOT_BELONG_TO_COMPANY".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_147);
        } else if ("OR_SOLARMAN_NOT_ALLOWED_TRANSFER".equals(code)) {
            result = context.getString(R.string.abshttpresponselistener_148);
        }


        // result always holds a resource string here: Android's getString either returns text or
        // throws Resources.NotFoundException, so this method does not return null.
        return result;
    }

    /**
     * Returns false when the response means the user lacks permission, and true otherwise. Worked
     * cases: (403, null) gives false; (412, "AU_NO_READ_PERMISSION") gives false; (412,
     * "PARAM_ERROR") gives true; (500, "AU_NO_OPERATION_PERMISSION") gives true, because the type
     * is only checked for status 412.
     */
    public static boolean checkIsHasOperationPermission(int httpCode, String type) {
        /*
         * 403:无权限操作
         *
         * */
        if (httpCode == 403) {
            // A 403 is treated as denied whatever the type is, even when it is null or empty.
            return false;
        }


        // The status is compared first, so the type is examined only for 412. TextUtils.isEmpty
        // rejects null and "" before any equals call. The three accepted types are the permission
        // codes that parseServerErrorCode maps to _15, _20 and _27.
        if (httpCode == 412 && !TextUtils.isEmpty(type) && (type.equals("AU_NO_OPERATION_PERMISSION") || type.equals("AU_NO_READ_PERMISSION") || type.equals("AU_NO_OUT_OPERATION_PERMISSION"))) {
            /*
             * 用户权限错误
             *
             * */
            return false;
        }
        // Every other status, and any 412 whose type is not one of the three permission codes,
        // counts as permitted. The caller must therefore report other failures separately.
        return true;
    }

}
