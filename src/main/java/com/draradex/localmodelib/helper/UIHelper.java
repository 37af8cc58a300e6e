/*
 * Builds the option lists and the input-screen wording for inverter commands. createListPopBean
 * pairs each label with a ready-made command for logger sn, so picking an entry only needs that
 * command sent. Commands without their own case get the two enable/disable options.
 * createInputCommandTitle and createInputCommandHint pick resource strings by command group and
 * fall back to generic wording for any command they do not list.
 */
package com.draradex.localmodelib.helper;

import android.app.Activity;
import android.content.Context;

import com.draradex.localmodelib.R;
import com.draradex.localmodelib.bean.ListPopBean;
import com.draradex.localmodelib.constant.Command;

import java.util.ArrayList;
import java.util.List;

/**
 * Wording and choices of the command screens: the values a selector command can be set to (the
 * same codes CommandParseHelper reads back) and the title and hint of an input command.
 */
public class UIHelper {

    /**
     * Returns the entries in screen order, each already holding its command, and builds the list
     * anew on each call. It is never empty, because every path adds at least two entries.
     */
    public static List<ListPopBean> createListPopBean(Activity activity, String sn, Command command) {
        List<ListPopBean> list = new ArrayList<>();
        // The serial is parsed as a long and then cast, so a serial above the int range keeps only
        // its low 32 bits, the width Frame writes for the serial. A non-numeric sn throws
        // NumberFormatException.
        int intSn = (int) Long.parseLong(sn);
        switch (command) {
            case GENERAL_SWITCH:
                add(list, activity.getString(R.string.localmode_command_23), intSn, command, 0x00AF);
                add(list, activity.getString(R.string.localmode_command_24), intSn, command, 0x00AE);
                break;
            case GENERAL_REACTIVE_POWER_MODE_CONTRAL:
                add(list, activity.getString(R.string.localmode_command_26), intSn, command, 0x0055);
                add(list, activity.getString(R.string.localmode_command_27), intSn, command, 0x00A1);
                add(list, activity.getString(R.string.localmode_command_28), intSn, command, 0x00A2);
                add(list, activity.getString(R.string.localmode_command_29), intSn, command, 0x00A3);
                add(list, activity.getString(R.string.localmode_command_30), intSn, command, 0x00A4);
                break;
            case GENERAL_AI:
                add(list, activity.getString(R.string.localmode_command_1), intSn, command, 0x00AA);
                // GENERAL_AI reuses the enable/disable labels but writes its own register values
                // instead of going through createEnable.
                add(list, activity.getString(R.string.localmode_command_2), intSn, command, 0x0055);
                break;
            case SELF_CHECK_SET: {
                // Value 0 comes first with its own label. The eight step names then take values 1
                // to 8, in the same order as the step records of the self-test report.
                add(list, activity.getString(R.string.localmode_command_22), intSn, command, 0);
                String[] steps = {"27.S1", "27.S2", "59.S1", "59.S2", "81<S1", "81<S2", "81>S1", "81>S2"};
                for (int i = 0; i < steps.length; i++) {
                    add(list, steps[i], intSn, command, i + 1);
                }
                break;
            }
            case COUNTRY_LAW: {
                // codes and names are parallel arrays of equal length, and entry i shows names[i]
                // and writes codes[i]. A new country must go into both at the same index. The
                // codes skip values, so an entry's position in the list is not the value it
                // writes.
                int[] codes = {0x00, 0x01, 0x02, 0x03, 0x05, 0x06, 0x07, 0x08, 0x0C, 0x0E, 0x0F, 0x12, 0x13,
                        0x15, 0x16, 0x17, 0x3D};
                int[] names = {R.string.localmode_command_3, R.string.localmode_command_4, R.string.localmode_command_5,
                        R.string.localmode_command_6, R.string.localmode_command_7, R.string.localmode_command_8,
                        R.string.localmode_command_9, R.string.localmode_command_10, R.string.localmode_command_11,
                        R.string.localmode_command_12, R.string.localmode_command_13, R.string.localmode_command_14,
                        R.string.localmode_command_15, R.string.localmode_command_16, R.string.localmode_command_17,
                        R.string.localmode_command_18, R.string.localmode_command_19};
                for (int i = 0; i < codes.length; i++) {
                    add(list, activity.getString(names[i]), intSn, command, codes[i]);
                }
                break;
            }
            default:
                // the enable flags
                list.add(new ListPopBean(activity.getString(R.string.localmode_command_1),
                        CommandHelper.createEnable(intSn, command, true)));
                list.add(new ListPopBean(activity.getString(R.string.localmode_command_2),
                        CommandHelper.createEnable(intSn, command, false)));
                break;
        }
        return list;
    }

    /**
     * Each value is written as one 16-bit register through the short cast, which all the constants
     * used here fit.
     */
    private static void add(List<ListPopBean> list, String desc, int sn, Command command, int value) {
        list.add(new ListPopBean(desc, CommandHelper.createWrite(sn, command, new short[]{(short) value})));
    }

    /**
     * The four voltage limits share one title and the four frequency limits share another. Every
     * other command gets the generic title.
     */
    public static String createInputCommandTitle(Context context, Command command) {
        switch (command) {
            case GRID_V_1_UPPER_LIMIT:
            case GRID_V_2_UPPER_LIMIT:
            case GRID_V_1_FLOOR_LIMIT:
            case GRID_V_2_FLOOR_LIMIT:
                return context.getString(R.string.localmode_input_title_voltage);
            case GRID_FRE_1_UPPER_LIMIT:
            case GRID_FRE_2_UPPER_LIMIT:
            case GRID_FRE_1_FLOOR_LIMIT:
            case GRID_FRE_2_FLOOR_LIMIT:
                return context.getString(R.string.localmode_input_title_frequency);
            case GENERAL_ACTIVE_POWER_SETTING:
                return context.getString(R.string.localmode_input_title_percent);
            case GENERAL_PF_SETTINGS:
                return context.getString(R.string.localmode_input_title_pf);
            default:
                return context.getString(R.string.localmode_input_title_value);
        }
    }

    /**
     * The hint groups differ from the title groups. The energy offset and anti-backflow commands
     * take the one-decimal hint while keeping the generic title, and the frequency limits take two
     * decimals.
     */
    public static String createInputCommandHint(Context context, Command command) {
        switch (command) {
            case GRID_V_1_UPPER_LIMIT:
            case GRID_V_2_UPPER_LIMIT:
            case GRID_V_1_FLOOR_LIMIT:
            case GRID_V_2_FLOOR_LIMIT:
            case KEY_DATA_TOTAL_ENERGY_OFFSET:
            case GENERAL_ANTI_BACKFLOW:
            case GENERAL_ACTIVE_POWER_SETTING:
                return context.getString(R.string.localmode_input_hint_one_decimal);
            case GRID_FRE_1_UPPER_LIMIT:
            case GRID_FRE_2_UPPER_LIMIT:
            case GRID_FRE_1_FLOOR_LIMIT:
            case GRID_FRE_2_FLOOR_LIMIT:
                return context.getString(R.string.localmode_input_hint_two_decimals);
            case GENERAL_PF_SETTINGS:
                return context.getString(R.string.localmode_input_hint_pf);
            default:
                return context.getString(R.string.localmode_input_hint_whole);
        }
    }
}
