/*
 * Maps message keys or numeric types to a MessageType, then to a display label and an icon
 * resource. Input that matches nothing, including a null key, becomes ALL. Only ALERT has a label
 * and an icon; every other type gets "--" or -1.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.MessageType;

/**
 * 消息相关的辅助类
 */
public class MessageHelper {
    
    /**
     * 根据消息key解析消息实体
     *
     * @param key 消息key
     */
    public static MessageType parseMessageTypeByKey(String key) {
        // A null key is treated as unknown instead of causing an exception.
        if (key == null) {
            return MessageType.ALL;
        }
    
        // Checks run in the order REG, RESET_PWD, BIND, ALERT, so if two constants share a key the
        // earlier one wins; matching is exact and case-sensitive.
        if (key.equals(MessageType.REG.getKey())) {
            return MessageType.REG;
        }
    
        if (key.equals(MessageType.RESET_PWD.getKey())) {
            return MessageType.RESET_PWD;
        }
    
        if (key.equals(MessageType.BIND.getKey())) {
            return MessageType.BIND;
        }
    
        if (key.equals(MessageType.ALERT.getKey())) {
            return MessageType.ALERT;
        }
    
        return MessageType.ALL;
    }
    
    /**
     * 根据消息type解析消息实体
     *
     * @param type type
     */
    public static MessageType parseMessageTypeByType(int type) {
        // Same order and fallback as the key lookup; for example, a type that no constant uses
        // returns ALL.
        if (type == MessageType.REG.getType()) {
            return MessageType.REG;
        }
    
        if (type == MessageType.RESET_PWD.getType()) {
            return MessageType.RESET_PWD;
        }
    
        if (type == MessageType.BIND.getType()) {
            return MessageType.BIND;
        }
    
        if (type == MessageType.ALERT.getType()) {
            return MessageType.ALERT;
        }
    
        return MessageType.ALL;
    }
    
    /**
     * 解析消息类型描述
     *
     * @param context     上下文,为空时使用应用上下文
     * @param messageType 消息类型
     */
    public static String parseMessageTypeStr(Context context, MessageType messageType) {
        // Replaces a null context with the application context before the resource lookup.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        
        if (messageType == null) {
            return "--";
        }
        
        // Only ALERT maps to a string; ALL and the other types fall through to "--".
        switch (messageType) {
            case ALERT:// 告警
                return context.getResources().getString(R.string.message_type_1);
            default:
                return "--";
        }
    }
    
    /**
     * 消息类型
     *
     * @param context    上下文
     * @param messageKey 消息key
     */
    public static String parseMessageTypeStr(Context context, String messageKey) {
        // For example, an unknown or null key resolves to ALL, so the label is "--".
        return parseMessageTypeStr(context, parseMessageTypeByKey(messageKey));
    }
    
    /**
     * 消息类型
     *
     * @param context     上下文
     * @param messageType 消息type
     */
    public static String parseMessageTypeStr(Context context, int messageType) {
        return parseMessageTypeStr(context, parseMessageTypeByType(messageType));
    }
    
    /**
     * 解析消息图标
     *
     * @param messageType 消息类型
     */
    public static int parseMessageTypeDrawableRes(MessageType messageType) {
        if (messageType == null) {
            // -1 means no icon; callers need to check for it before using the value as a resource
            // id.
            return -1;
        }
        
        switch (messageType) {
            case ALERT:// 告警
                return R.mipmap.btn_home_plant_alert;
            default:
                return -1;
        }
    }
    
    /**
     * 消息图标
     *
     * @param messageKey 消息key
     */
    public static int parseMessageTypeDrawableRes(String messageKey) {
        // An unknown key resolves to ALL and so returns -1.
        return parseMessageTypeDrawableRes(parseMessageTypeByKey(messageKey));
    }
    
    /**
     * 消息图标
     *
     * @param messageType 消息type
     */
    public static int parseMessageTypeDrawableRes(int messageType) {
        return parseMessageTypeDrawableRes(parseMessageTypeByType(messageType));
    }
    
}
