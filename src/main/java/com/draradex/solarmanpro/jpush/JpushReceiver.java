/*
 * Handles JPush broadcasts, acting only when the user opens a notification. onReceive passes the
 * extras JSON to parseExtra. parseExtra parses it with fastjson into PushExtrasCommonBean and
 * sends alert-type notifications to toAlertDetail. toAlertDetail checks an inner permission, picks
 * a time zone and opens the alert screen. printBundle logs every extra as text, but onReceive does
 * not call it.
 */
package com.draradex.solarmanpro.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AlertMainNewActivity;
import com.draradex.solarmanpro.constant.MessageType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();

            // 仅处理用户点击打开通知的情况
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                if (bundle != null) {
                    // EXTRA_EXTRA holds the custom key-value JSON attached to the notification.
                    parseExtra(bundle.getString(JPushInterface.EXTRA_EXTRA), context);
                }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static void printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // How each value is read depends on its key: the notification id as an int, the connection
        // flag as a boolean, the extra JSON field by field, and anything else as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty extras are skipped with continue, so no JSON parse is attempted on an
                // empty string.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.d("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON is passed to the exception handler, and the loop goes
                    // on with the remaining keys.
                    ExceptionUtil.handleException(e);
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        Logger.d("jpush recv: " + sb.toString());
    }

    private void parseExtra(String extra, Context context) {
        // Null or empty extras are ignored, so opening a plain notification does nothing.
        if (extra != null && !extra.equals("")) {
            try {
                // Malformed text throws fastjson's JSONException, which is caught below. The null
                // check that follows covers a parse that yields no object.
                PushExtrasCommonBean extrasCommonBean = com.alibaba.fastjson.JSONObject.parseObject(extra, PushExtrasCommonBean.class);
                if (extrasCommonBean != null) {
                    // Only a notifyType equal to the ALERT key leads anywhere; every other type is
                    // dropped silently.
                    if (MessageType.ALERT.getKey().equals(extrasCommonBean.getNotifyType())) {//报警信息
                        toAlertDetail(extrasCommonBean, context);
                    }
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                ExceptionUtil.handleException(e);
            }
        }
    }

    /**
     * 跳转至报警详情
     *
     * @param extrasCommonBean 推送额外信息
     * @param context          上下文环境
     */
    private void toAlertDetail(PushExtrasCommonBean extrasCommonBean, Context context) {
        // Without this inner permission the user gets a toast and no screen opens, even for a
        // valid alert.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
            ToastUtil.showShort(context, context.getResources().getString(R.string.no_permission_to_access));
            return;
        }

        if (extrasCommonBean != null) {
            // Nothing happens without a non-empty alert id, since the detail screen is opened by
            // that id.
            if (extrasCommonBean.getAlertId() != null && !extrasCommonBean.getAlertId().equals("")) {
                TimeZone appTimeZone = null;

                // The time zone comes first from the push payload, then from the saved
                // BUSINESS_TIMEZONE, then from the device default. TimeZone.getTimeZone returns
                // GMT for an unrecognized id rather than null, so a bad id gives GMT instead of
                // the next fallback.
                if (StringUtil.isStringValueValid(extrasCommonBean.getTimeZone())) {
                    appTimeZone = TimeZone.getTimeZone(extrasCommonBean.getTimeZone());
                }
                if (appTimeZone == null) {
                    String timeZoneStr = SharedPrefUtil.getString(context, SharedPreKey.BUSINESS_TIMEZONE, "");
                    if (!StringUtil.isStringValueValid(timeZoneStr)) {
                        appTimeZone = TimeZone.getDefault();
                    } else {
                        appTimeZone = TimeZone.getTimeZone(timeZoneStr);
                    }
                    if (appTimeZone == null) {
                        appTimeZone = TimeZone.getDefault();
                    }
                }

                // The alert time arrives as a string and is converted to a long before the alert
                // screen is started.
                AlertMainNewActivity.startFromAlertNotification(context, extrasCommonBean.getDeviceID(), extrasCommonBean.getAlertId(), extrasCommonBean.getAlertName(), StringUtil.getLongValue(extrasCommonBean.getAlertTime()), appTimeZone);
            }
        }
    }
}
