/*
 * Thin wrappers around JPushInterface alias and notification calls; only the alias is set or
 * deleted, no tags. Setting the alias and the one-argument delete both use sequence 1.
 */
package com.draradex.solarmanpro.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JpushUtil {

    /**
     * 设置设备唯一别名
     */
    public static void setMyAliasAndTags(Context context,String alias) {
        JPushInterface.setAlias(context, 1, alias);
    }

    /**
     * 删除设置的别名，该方法可以解绑推送消息
     */
    public static void deleteMyAliasAndTags(Context context) {
        deleteMyAliasAndTags(context, 1);
    }

    /**
     * 删除设置的别名
     * @param context 上下文环境
     * @param sequence 推送的序列号
     */
    public static void deleteMyAliasAndTags(Context context,int sequence) {
        JPushInterface.deleteAlias(context, sequence);
    }

    /**
     * 清除所有通知栏信息
     */
    public static void clearAllNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
    }

}
