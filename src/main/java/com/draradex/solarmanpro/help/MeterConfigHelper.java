/*
 * Maps raw meter configuration strings to MeterSystemType and MeterPositionType constants, then
 * turns those into display text, CT labels, default directions, popup list entries and default
 * positions. The formatMeterSystemType and formatMeterPositionType parsers compare the input
 * against each constant's code and fall back to NONE, and most other methods start from them, so a
 * new constant is only recognised once it is added to the matching parser. CT labels combine a
 * supported count, parsed out of a config name such as CT3, with the system type. All methods are
 * static and keep no state.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.MeterPositionType;
import com.draradex.solarmanpro.constant.MeterSystemType;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 逻辑运算辅助类
 */
public class MeterConfigHelper {
    /**
     * 格式化系统类型
     *
     * @param systemType 系统类型
     * @return enum
     */
    public static MeterSystemType formatMeterSystemType(String systemType) {
        // The comparison is called on the constant's code, so a null systemType does not throw and
        // ends as NONE.
        if (MeterSystemType.SINGLE_PHASE.getSystem().equals(systemType)) {
            return MeterSystemType.SINGLE_PHASE;
        } else if (MeterSystemType.THREE_PHASE.getSystem().equals(systemType)) {
            return MeterSystemType.THREE_PHASE;
        } else {
            return MeterSystemType.NONE;
        }
    }

    /**
     * 根据系统类型获取回显
     *
     * @param context    上下文
     * @param systemType 系统类型
     * @return string
     */
    public static String getMeterSystemNameByType(Context context, String systemType) {
        MeterSystemType system = formatMeterSystemType(systemType);
        // A value resource of -1 means the type has no display text, so an empty string is
        // returned instead of doing a resource lookup.
        if (system == null || system.getValueRes() == -1) {
            return "";
        }
        return context.getResources().getString(system.getValueRes());
    }

    /**
     * 格式化位置类型
     *
     * @param position 位置编号
     * @return enum
     */
    public static MeterPositionType formatMeterPositionType(String position) {
        // Unmatched or null positions become NONE rather than null, so callers can read the
        // constant's fields directly.
        if (MeterPositionType.GENERATION.getPosition().equals(position)) {
            return MeterPositionType.GENERATION;
        } else if (MeterPositionType.CONSUMPTION.getPosition().equals(position)) {
            return MeterPositionType.CONSUMPTION;
        } else if (MeterPositionType.UTILITY.getPosition().equals(position)) {
            return MeterPositionType.UTILITY;
        } else if (MeterPositionType.BATTERY.getPosition().equals(position)) {
            return MeterPositionType.BATTERY;
        } else {
            return MeterPositionType.NONE;
        }
    }

    /**
     * 根据位置类型获取回显
     *
     * @param context  上下文
     * @param position 位置类型
     * @return string
     */
    public static String getMeterPositionNameByType(Context context, String position) {
        MeterPositionType positionType = formatMeterPositionType(position);
        if (positionType == null || positionType.getValueRes() == -1) {
            return "";
        }
        return context.getResources().getString(positionType.getValueRes());
    }

    /**
     * 测试项：电表配置中返回正负值翻转处理
     *
     * @param direction 正负值
     * @return string
     */
    public static String changeMeterDirection(String direction) {
        // Putting the literal first keeps null input from throwing; null and any value other than
        // the two directions come back unchanged. Example: FORWARD gives BACKWARD.
        if ("FORWARD".equals(direction)) {
            return "BACKWARD";
        } else if ("BACKWARD".equals(direction)) {
            return "FORWARD";
        }
        return direction;
    }

    /**
     * 获取系统支持的最大电表数
     *
     * @param config 电表配置名称
     * @return int
     */
    public static int getConfigMaxSupportCtNum(String config) {
        // A null or empty config reports zero supported CTs.
        if (config == null || config.equals("")) {
            return 0;
        }
        // Removes every CT substring and parses what is left, passing 0 as the fallback; for
        // example CT6 becomes 6 and CT3 becomes 3.
        return StringUtil.getIntValue(config.replace("CT", ""), 0);
    }

    /**
     * 根据系统类型和电表配置名称获取电表名称
     *
     * @param ctIndex    电表下标：0
     * @param ctNum      电表最大支持数：3
     * @param systemType 系统类型：THREE_PHASE
     * @return string：CT1+CT2+CT3
     */
    public static String formatCtNameByCtNumAndSystemType(int ctIndex, int ctNum, MeterSystemType systemType) {
        // Out-of-range input returns the placeholder: a null type, no supported CTs, or an index
        // at or past the count. Example: ctIndex 3 with ctNum 3 gives --.
        if (systemType == null || ctNum <= 0 || ctIndex >= ctNum) {
            return "--";
        }
        // The cases have no break, so a combination that no branch returns from drops through the
        // later cases to the default placeholder; for example a NONE type with ctNum 1 ends as --.
        switch (ctNum) {
            case 1:
                if (systemType == MeterSystemType.SINGLE_PHASE) {
                    // Single-phase labels name one CT each and are one-based: index 0 gives CT1.
                    return "CT" + (ctIndex + 1);
                } else if (systemType == MeterSystemType.THREE_PHASE) {
                    return "CT" + (ctIndex + 1);
                }
            case 3:
                if (systemType == MeterSystemType.SINGLE_PHASE) {
                    return "CT" + (ctIndex + 1);
                } else if (systemType == MeterSystemType.THREE_PHASE) {
                    // Three CTs form one three-phase meter, so every valid index gives the same
                    // combined label.
                    return "CT1+CT2+CT3";
                }
            case 6:
                if (systemType == MeterSystemType.SINGLE_PHASE) {
                    return "CT" + (ctIndex + 1);
                } else if (systemType == MeterSystemType.THREE_PHASE) {
                    // Six CTs form two three-phase groups: index 0 is the first group, index 1 the
                    // second, and indexes 2 to 5 fall through to --.
                    if (ctIndex == 0) {
                        return "CT1+CT2+CT3";
                    } else if (ctIndex == 1) {
                        return "CT4+CT5+CT6";
                    }
                }
            default:
                return "--";
        }
    }

    /**
     * 根据系统类型和电表配置名称获取单相电表名称
     *
     * @param ctIndex 电表下标：0
     * @param ctNum   电表最大支持数：3
     * @return string：CT1
     */
    public static String formatCtNameSinglePhaseByCtNum(int ctIndex, int ctNum) {
        return formatCtNameByCtNumAndSystemType(ctIndex, ctNum, MeterSystemType.SINGLE_PHASE);
    }

    /**
     * 根据系统类型和电表配置名称获取三相电表名称
     *
     * @param ctIndex 电表下标：0
     * @param ctNum   电表最大支持数：3
     * @return string：CT1+CT2+CT3
     */
    public static String formatCtNameThreePhaseByCtNum(int ctIndex, int ctNum) {
        return formatCtNameByCtNumAndSystemType(ctIndex, ctNum, MeterSystemType.THREE_PHASE);
    }

    /**
     * 获取每种位置类型的默认电表正负极
     *
     * @param position 位置类型
     * @return string
     */
    public static String formatTransformerDefaultDirection(String position) {
        // The direction comes from the parsed constant, so an unrecognised position takes the
        // direction stored on NONE.
        MeterPositionType type = formatMeterPositionType(position);
        if (type != null) {
            return type.getDirection();
        }
        return "FORWARD";
    }

    /**
     * 获取对应位置弹窗选择的回显
     *
     * @param context  上下文
     * @param position 位置编号
     * @return list
     */
    public static List<SingleListEntity> formatPositionPopEntities(Context context, String position) {
        // Builds one entry per position constant in a fixed display order with NONE first. Only
        // the entry whose code equals position is marked selected, so a position matching no code
        // selects none.
        List<SingleListEntity> entities = new ArrayList<>();
        entities.add(formatPositionPopEntity(context, MeterPositionType.NONE, position));
        entities.add(formatPositionPopEntity(context, MeterPositionType.GENERATION, position));
        entities.add(formatPositionPopEntity(context, MeterPositionType.UTILITY, position));
        entities.add(formatPositionPopEntity(context, MeterPositionType.CONSUMPTION, position));
        entities.add(formatPositionPopEntity(context, MeterPositionType.BATTERY, position));
        return entities;
    }

    /**
     * 组装对应回显
     *
     * @param context  上下文
     * @param type     枚举对象
     * @param position 位置编号
     * @return entity
     */
    public static SingleListEntity formatPositionPopEntity(Context context, MeterPositionType type, String position) {
        // A null type yields a null entry instead of an exception.
        if (type == null) {
            return null;
        }
        // Arguments are the type, its localized label, its position code and the selected flag.
        return new SingleListEntity(
                type.getType(),
                context.getResources().getString(type.getValueRes()),
                type.getPosition(),
                type.getPosition().equals(position));
    }

    /**
     * 获取外部设备默认先择
     *
     * @param systemType 电表配置
     * @param index      电表下标
     * @param param      指定位置
     * @return enum
     */
    public static MeterPositionType getDefaultPositionByIndexOrArray(MeterSystemType systemType, int index, String[] param) {
        // An in-range entry in param overrides the defaults. That entry is parsed, so a code
        // matching no position gives NONE rather than the per-index default.
        if (index >= 0 && param != null && param.length > index) {
            return formatMeterPositionType(param[index]);
        }
        // Without an override, single-phase slots 0, 1 and 2 default to generation, utility and
        // consumption; for example index 1 with a null array gives UTILITY.
        if (MeterSystemType.SINGLE_PHASE == systemType) {
            switch (index) {
                case 0:
                    return MeterPositionType.GENERATION;
                case 1:
                    return MeterPositionType.UTILITY;
                case 2:
                    return MeterPositionType.CONSUMPTION;
                default:
                    return MeterPositionType.NONE;
            }
        } else if (MeterSystemType.THREE_PHASE == systemType) {
            // Three-phase systems give a default only to the first slot, which is utility; any
            // other index, and a NONE or null system, gives NONE.
            switch (index) {
                case 0:
                    return MeterPositionType.UTILITY;
                default:
                    return MeterPositionType.NONE;
            }
        } else {
            return MeterPositionType.NONE;
        }
    }

    /**
     * 获取单相电表默认位置
     *
     * @param index 电表下标
     * @param param 电表位置
     * @return enum
     */
    public static MeterPositionType getDefaultPosition4SinglePhaseSystem(int index, String[] param) {
        return getDefaultPositionByIndexOrArray(MeterSystemType.SINGLE_PHASE, index, param);
    }

    /**
     * 获取三相电表默认位置
     *
     * @param index 电表下标
     * @param param 电表位置
     * @return enum
     */
    public static MeterPositionType getDefaultPosition4ThreePhaseSystem(int index, String[] param) {
        return getDefaultPositionByIndexOrArray(MeterSystemType.THREE_PHASE, index, param);
    }
}
