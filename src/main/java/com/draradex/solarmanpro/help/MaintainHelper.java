/*
 * Turns maintenance system and object type codes into localized labels and builds the selection
 * list of supported object types. Unknown codes show "--", and a null context is replaced with the
 * application context.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护相关的辅助类
 */
public class MaintainHelper {
    
    /**
     * 解析维护的系统类型描述
     *
     * @param context     上下文,为空时使用应用上下文
     * @param systemType  系统类型
     */
    public static String parseMaintainSystemTypeStr(Context context, int systemType) {
        // Replaces a null context so the resource lookup below always has a context to use.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Only system type 1 has a label; any other value, such as 2, returns "--".
        switch (systemType) {
            case 1:
                return context.getResources().getString(R.string.maintain_system_type_1);
            default:
                return "--";
        }
    }
    
    /**
     * 解析维护的对象类型描述
     *
     * @param context    上下文,为空时使用应用上下文
     * @param objectType 维护对象类型
     */
    public static String parseMaintainObjectTypeStr(Context context, int objectType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Object types 1 and 2 have labels; any other value, such as 0, gives "--".
        switch (objectType) {
            case 1:
                return context.getResources().getString(R.string.maintain_object_type_1);
            case 2:
                return context.getResources().getString(R.string.maintain_object_type_2);
            default:
                return "--";
        }
    }
    
    /**
     * 初始化本地支持的维护对象类型列表
     *
     * @param context 上下文
     */
    public static List<SingleListEntity> formatSupportedMaintainObjectTypeList(Context context) {
        // Lists types 1 and 2, in that order, which are the cases labelled in
        // parseMaintainObjectTypeStr; a new type has to be added in both places.
        List<SingleListEntity> singleList = new ArrayList<>();
        singleList.add(formatMaintainObjectTypeSingleEntity(context, 1));
        singleList.add(formatMaintainObjectTypeSingleEntity(context, 2));
        
        return singleList;
    }
    
    /**
     * 生成维护对象类型选择项
     *
     * @param context    上下文
     * @param objectType 维护对象类型
     */
    public static SingleListEntity formatMaintainObjectTypeSingleEntity(Context context, int objectType) {
        // Pairs the numeric type with its label; a null context still works because of the
        // fallback in the parser.
        return new SingleListEntity(objectType, parseMaintainObjectTypeStr(context, objectType));
    }
    
}
