/*
 * Turns raw Modbus reply frames from the device into display text and result beans. Each parser
 * converts the boxed bytes to a primitive array and rejects frames shorter than four bytes. It
 * then checks byte 1 for the exception function code, which is the request code with its high bit
 * set. Only after both checks does it cut out the data block whose length is in byte 2. The
 * command chosen by the caller decides how that block is read: as a hex marker, a scaled signed or
 * unsigned register, ASCII text, or a fixed 66-byte self-test record. Every result carries code 1
 * for a decoded reply or -1 for a failed one.
 */
package com.draradex.localmodelib.helper;

import android.content.Context;

import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.bean.ItalySelfTestRTLvBean;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.net.netty.retBean.ItalySelfTestRetBean;
import com.draradex.localmodelib.net.netty.retBean.ModbusRetBean;
import com.draradex.localmodelib.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state and may come in any order. The
 * caller must pick the parser whose function code matches the request that was sent.
 */
public class CommandParseHelper {

    /**
     * Checks the reply to a function 0x10 multi-register write. Only the exception marker is
     * inspected: any well-formed reply that is not an exception counts as success, and the data
     * after the header is never read.
     */
    public static ModbusRetBean parse10Return(Context context, Command command, Byte[] bytes) {
        // The frame arrives as boxed Byte objects and is unboxed here so it can be indexed and
        // compared as primitive bytes; the null check below also covers a conversion that yields
        // no array.
        byte[] response = ByteUtils.BytesTobytes(bytes);
        // Four bytes is the floor because byte 1 holds the function code and byte 2 the exception
        // code or byte count, and both are read below. A three-byte frame fails here with the
        // generic error text rather than throwing on an index.
        if (response == null || response.length <= 3) {
            return new ModbusRetBean(-1, context.getString(R.string.localmode_error_1));
        }
        // Under the Modbus standard an exception reply to function 0x10 carries 0x90, which is
        // 0x10 with the high bit set. The cast is needed because 0x90 is above 127 and a Java byte
        // is signed.
        if (response[1] == (byte) 0x90) {
            // 功能码90 错误码
            return new ModbusRetBean(-1, ModbusHelper.parseErrorCode(context, response[2]));
        }
        // Code 1 with a default message tells the caller that the write was accepted.
        return new ModbusRetBean(1,
                context.getString(R.string.localmode_common_default_1));
    }

    /**
     * Parses a function-03 read reply into display text chosen by command. Result code 1 means
     * decoded, -1 means a short frame or a Modbus exception.
     */
    public static ModbusRetBean parse03Return(Context context, Command command, Byte[] bytes) {

        byte[] response = ByteUtils.BytesTobytes(bytes);
        // Same four-byte floor as the write parser, so the accesses to response[1] and response[2]
        // below stay inside the array.
        if (response == null || response.length <= 3) {
            return new ModbusRetBean(-1, context.getString(R.string.localmode_error_1));
        }
        // 0x83 is the exception form of function 0x03 (0x03 plus 0x80); byte 2 then holds the
        // exception code, which ModbusHelper turns into readable text.
        if (response[1] == (byte) 0x83) {
            // 功能码83 错误码
            return new ModbusRetBean(-1, ModbusHelper.parseErrorCode(context, response[2]));
        }

        //内容 字节数为 response[2]
        byte[] contentBytes = Arrays.copyOfRange(response, 3, 3 + response[2]);
        // The switch labels below are written as lowercase hex, for example "000c" and "00ae", so
        // they match only when this string is lowercase with two characters per byte. A two-byte
        // register gives a four-character string and a four-byte block gives eight characters.
        String contentStr = ByteUtils.bytesToHexString(contentBytes);

        // Java picks the default branch only when no other label matches, so its position in the
        // middle of this switch does not matter. Commands without a branch here come back as "--"
        // with code 1 rather than as an error.
        switch (command) {
            case COUNTRY_LANGUAGE:// 语言代码
            {
                // The reply is compared with one fixed four-byte marker; any other content,
                // including an empty block, shows the second text, so this is a two-state reading.
                if (contentStr.equals("45415354")) {
                    return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                }
                return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
            }
            case COUNTRY_LAW://国家代码
                // Each known code maps to its own string resource. The codes are not continuous
                // (0004, 0009 to 000b, 000d and others have no label), and those gaps and any
                // other value fall to the generic default text. The result code stays 1 either
                // way.
                switch (contentStr) {
                    case "0000": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_3));
                    }
                    case "0001": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_4));
                    }
                    case "0002": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_5));
                    }
                    case "0003": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_6));
                    }
                    case "0005": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_7));
                    }
                    case "0006": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_8));
                    }
                    case "0007": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_9));
                    }
                    case "0008": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_10));
                    }
                    case "000c": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_11));
                    }
                    case "000e": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_12));
                    }
                    case "000f": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_13));
                    }
                    case "0012": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_14));
                    }
                    case "0013": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_15));
                    }
                    case "0015": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_16));
                    }
                    case "0016": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_17));
                    }
                    case "0017": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_18));
                    }
                    case "003d": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_19));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_common_default));
                    }
                }
            // All four voltage limits share one decoding: the first two data bytes are read as a
            // signed 16-bit value and scaled by one tenth, with "V" added.
            case GRID_V_1_UPPER_LIMIT:
            case GRID_V_2_UPPER_LIMIT:
            case GRID_V_1_FLOOR_LIMIT:
            case GRID_V_2_FLOOR_LIMIT: {
                // Only the first two bytes are read at offset 0. If a reply carries more, the
                // extra bytes are ignored for this command.
                short signedShort = ByteUtils.bytes2SignedShort(contentBytes, 0);
                BigDecimal bigDecimal = new BigDecimal("" + signedShort);
                // The divisor 10 gives one decimal digit. For example a raw value of 2305 is
                // divided by 10 to give 230.5, which is shown as "230.5V".
                BigDecimal result = BigDecimalUtils.divide(bigDecimal, new BigDecimal("10"), 1);
                return new ModbusRetBean(1, result.toPlainString() + "V");
            }
            // All four frequency limits share one decoding: a signed 16-bit value scaled by one
            // hundredth, with "Hz" added.
            case GRID_FRE_1_UPPER_LIMIT:
            case GRID_FRE_2_UPPER_LIMIT:
            case GRID_FRE_1_FLOOR_LIMIT:
            case GRID_FRE_2_FLOOR_LIMIT: {
                short signedShort = ByteUtils.bytes2SignedShort(contentBytes, 0);
                BigDecimal bigDecimal = new BigDecimal("" + signedShort);
                // For example a raw value of 5005 divided by 100 gives 50.05, shown as "50.05Hz";
                // the third argument of 2 matches the two decimal digits that the divisor
                // produces.
                BigDecimal result = BigDecimalUtils.divide(bigDecimal, new BigDecimal("100"), 2);
                return new ModbusRetBean(1, result.toPlainString() + "Hz");
            }
            // Read unsigned, so raw values from 32768 to 65535 stay positive and do not turn
            // negative as they would in the signed branches above.
            case GENERAL_ACTIVE_POWER_SETTING: {
                int unsignedValue = ByteUtils.bytes2UnsignedShort(contentBytes, 0);
                BigDecimal data = new BigDecimal("" + unsignedValue);
                // Divides by 10 with a third argument of 0, so the percentage is asked for with no
                // decimal digits; a raw value of 1000 gives 100 and is shown as "100%".
                data = BigDecimalUtils.divide(data, new BigDecimal("10"), 0);
                return new ModbusRetBean(1, "" + data + "%");
            }
            // The power factor is stored as a signed value in thousandths and is shown without a
            // unit.
            case GENERAL_PF_SETTINGS: {
                short signedShort = ByteUtils.bytes2SignedShort(contentBytes, 0);
                BigDecimal bigDecimal = new BigDecimal("" + signedShort);
                // For example a raw value of -950 divided by 1000 comes out as minus 0.95; the
                // sign comes from the signed read above.
                BigDecimal result = BigDecimalUtils.divide(bigDecimal, new BigDecimal("1000"), 3);
                return new ModbusRetBean(1, "" + result.toPlainString());
            }
            // Same signed one-tenth scaling as the voltage limits, but the text is returned with
            // no unit.
            case GENERAL_ANTI_BACKFLOW: {
                short signedShort = ByteUtils.bytes2SignedShort(contentBytes, 0);
                BigDecimal bigDecimal = new BigDecimal("" + signedShort);
                BigDecimal result = BigDecimalUtils.divide(bigDecimal, new BigDecimal("10"), 1);
                return new ModbusRetBean(1, "" + result.toPlainString());
            }
            // The raw unsigned register is shown as a plain integer with no scaling and no unit.
            case COUNTRY_SWITCH_DELAY: {
                int unsignedValue = ByteUtils.bytes2UnsignedShort(contentBytes, 0);
                return new ModbusRetBean(1, "" + unsignedValue);
            }
            // Like the key-data flags below, this reading is enabled only when the block equals
            // one fixed four-byte marker. Any other content counts as not enabled and shows the
            // second text, with code 1 in both cases.
            case KEY_DATA_CTRL_FLAG:// key-data 控制标志
            {
                switch (contentStr) {
                    case "45415354": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
                    }
                }
            }
            // Uses a different marker than the control flag above, so the hex constants cannot be
            // swapped between commands.
            case KEY_DATA_INVERTOR_RESET_ENABLE:// key-data 逆变器复位使能标志
            {
                switch (contentStr) {
                    case "52454346": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
                    }
                }
            }
            // A third distinct marker; the enabled and not-enabled texts are the same two
            // resources as the other key-data flags.
            case KEY_DATA_CLEAR_RECORD_ENABLE:// key-data 记录清除使能标志
            {
                switch (contentStr) {
                    case "48434c52": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
                    }
                }
            }
            // A fourth distinct marker. The offset value that this flag governs is decoded
            // separately under its own command just below.
            case KEY_DATA_TOTAL_ENERGY_OFFSET_ENABLE:// key-data 总电量偏移使能标志
            {
                switch (contentStr) {
                    case "45434f4d": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
                    }
                }
            }
            // The signed read lets the offset be negative; for example a raw value of -125 divided
            // by 10 gives -12.5, returned with no unit.
            case KEY_DATA_TOTAL_ENERGY_OFFSET:// 总电量偏移值 (有符号，值 / 10)
            {
                short signedShort = ByteUtils.bytes2SignedShort(contentBytes, 0);
                BigDecimal bigDecimal = new BigDecimal("" + signedShort);
                BigDecimal result = BigDecimalUtils.divide(bigDecimal, new BigDecimal("10"), 1);
                return new ModbusRetBean(1, result.toPlainString());

            }
            // A fifth distinct marker, using the same enabled and not-enabled text pair.
            case KEY_DATA_QUICK_CTRL_ENABLE:// 快速控制使能标志
            {
                switch (contentStr) {
                    case "45534554": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
                    }
                }
            }
            // Date and time decoding is handed to ModbusParseHelper with the whole data block, so
            // the byte layout is whatever that helper expects.
            case GENERAL_SYSTEM_TIME:// 系统时间
            {
                return new ModbusRetBean(1, ModbusParseHelper.parseDateTimeFromBytes(contentBytes));
            }
            // Two state codes are known, and each maps to its own resource; anything else shows
            // the default text while still returning code 1.
            case GENERAL_SWITCH:// 开关机
            {
                switch (contentStr) {
                    case "00ae": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_24));
                    }
                    case "00af": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_23));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_common_default));
                    }
                }
            }
            default: {
                return new ModbusRetBean(1, "--");
            }
            // Code 0000 has its own resource text, and codes 0001 to 0008 name the eight
            // protection stages in the same order in which the self-test record parsers below lay
            // out their eight groups.
            case SELF_CHECK_SET:// 自检设置
            {
                switch (contentStr) {
                    case "0000": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_22));
                    }
                    case "0001": {
                        // The stage names are returned as literal text rather than string
                        // resources, so they read the same in every locale.
                        return new ModbusRetBean(1, "27.S1");
                    }
                    case "0002": {
                        return new ModbusRetBean(1, "27.S2");
                    }
                    case "0003": {
                        return new ModbusRetBean(1, "59.S1");
                    }
                    case "0004": {
                        return new ModbusRetBean(1, "59.S2");
                    }
                    case "0005": {
                        return new ModbusRetBean(1, "81<S1");
                    }
                    case "0006": {
                        return new ModbusRetBean(1, "81<S2");
                    }
                    case "0007": {
                        return new ModbusRetBean(1, "81>S1");
                    }
                    case "0008": {
                        return new ModbusRetBean(1, "81>S2");
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_common_default));
                    }
                }
            }
            // Five mode codes have their own resources; any other register value falls to the
            // shared default text.
            case GENERAL_REACTIVE_POWER_MODE_CONTRAL: {
                switch (contentStr) {
                    case "0055": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_26));
                    }
                    case "00a1": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_27));
                    }
                    case "00a2": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_28));
                    }
                    case "00a3": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_29));
                    }
                    case "00a4": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_30));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_common_default));
                    }
                }
            }
            // Uses 00aa and 0055 as its two states, mapped to the same pair of resources that the
            // key-data flags use; any other value shows the default text.
            case GENERAL_AI: {
                switch (contentStr) {
                    case "00aa": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_1));
                    }
                    case "0055": {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_command_2));
                    }
                    default: {
                        return new ModbusRetBean(1, context.getString(R.string.localmode_common_default));
                    }
                }
            }
        }
    }

    /**
     * Parses a function 0x04 input-register reply. Only the identity text commands are decoded
     * here; the frame checks are the same as in the other parsers.
     */
    public static ModbusRetBean parse04Return(Context context, Command command, Byte[] bytes) {

        byte[] response = ByteUtils.BytesTobytes(bytes);
        if (response == null || response.length <= 3) {
            return new ModbusRetBean(-1, context.getString(R.string.localmode_error_1));
        }
        // 0x84 is the exception form of function 0x04 (0x04 plus 0x80), and byte 2 then holds the
        // exception code.
        if (response[1] == (byte) 0x84) {
            // 功能码84 错误码
            return new ModbusRetBean(-1, ModbusHelper.parseErrorCode(context, response[2]));
        }

        //内容 字节数为 response[2]
        byte[] contentBytes = Arrays.copyOfRange(response, 3, 3 + response[2]);
        // Serial number and firmware version use the same decoding: control bytes are filtered
        // out, the rest is read as US-ASCII, and surrounding spaces are trimmed.
        switch (command) {
            case INVERTOR_SN: {
                try {
                    // The trim removes any leading or trailing spaces that a fixed-width register
                    // block pads its text with.
                    return new ModbusRetBean(1, new String(ByteUtils.filterCTRLCode(contentBytes), "US-ASCII").trim());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            case FIRMWARE_VERSION: {
                try {
                    return new ModbusRetBean(1, new String(ByteUtils.filterCTRLCode(contentBytes), "US-ASCII").trim());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Commands with no branch here return "--" with code 1, the same placeholder that the
            // read-holding parser uses.
            default: {
                return new ModbusRetBean(1, "--");
            }
        }
    }

    /**
     * Decodes the self-test record read with function 0x04 into an overall state text plus eight
     * stage beans, each holding a limit value, limit time, trip value and trip time. Each text is
     * given a label such as "27.S1 Limit Value:" in front of it.
     */
    public static ItalySelfTestRetBean parseItalySelfTestRt(Context context, Byte[] bytes) {
        byte[] response = ByteUtils.BytesTobytes(bytes);
        // On a short or missing frame the bean carries only code -1 and the error text; the state
        // and the stage list are never set, so callers must check the code before reading them.
        if (response == null || response.length <= 3) {
            ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
            retBean.setResultCode(-1);
            retBean.setContent(context.getString(R.string.localmode_error_1));
            return retBean;
        }
        // A function 0x04 exception reply; byte 2 is turned into readable text and no stage data
        // is built.
        if (response[1] == (byte) 0x84) {
            // 功能码84 错误码
            ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
            retBean.setResultCode(-1);
            retBean.setContent(ModbusHelper.parseErrorCode(context, response[2]));
            return retBean;
        }

        //内容 字节数为 response[2]
        byte[] contentBytes = Arrays.copyOfRange(response, 3, 3 + response[2]);
        // One bean is used for both outcomes of the length check below, so its code and content
        // are always set before it is returned.
        ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
        // 66 bytes is exactly 2 bytes of state plus 8 stages times 4 fields times 2 bytes (2 +
        // 64). Any other byte count, shorter or longer, is refused, because the fixed offsets
        // below would not line up.
        if (contentBytes.length == 66) {
            retBean.setResultCode(1);

            // The first register is kept as a hex string on the bean so callers can branch on the
            // raw state as well as on the translated text.
            String selfTestState = ByteUtils.bytesToHexString(Arrays.copyOfRange(contentBytes, 0, 2));
            retBean.setSelfTestState(selfTestState);
            // Four state codes have their own result texts. An unknown state still gives code 1
            // with the default text, so the stage values are filled in whatever the state is.
            switch (selfTestState) {
                case "0055": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_2));
                    break;
                }
                case "00a1": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_3));
                    break;
                }
                case "00a2": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_4));
                    break;
                }
                case "00aa": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_1));
                    break;
                }
                default: {
                    retBean.setContent(context.getString(R.string.localmode_common_default));
                    break;
                }
            }


            // The list is attached to the bean before it is filled, and stages are added in a
            // fixed order (27.S1, 27.S2, 59.S1, 59.S2, 81<S1, 81<S2, 81>S1, 81>S2). Callers that
            // index the list depend on that order.
            List<ItalySelfTestRTLvBean> italySelfTestRTLvBeans = new ArrayList<>();
            retBean.setItalySelfTestRTLvBeans(italySelfTestRTLvBeans);

            //27.S1
            ItalySelfTestRTLvBean retLvBean_27s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_27s1);
            // Stage 27.S1 takes bytes 2 to 9: limit value, limit time, trip value and trip time,
            // two bytes each. Each later stage starts 8 bytes further on.
            int limit_27s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 2, 4), 0);
            // Voltage stages divide by 10. For example the bytes 0x08 0x98 read unsigned give
            // 2200, which becomes "220.0" and then "27.S1 Limit Value: 220.0V".
            BigDecimal limitValue27S1 = BigDecimalUtils.divide(new BigDecimal("" + limit_27s1Values), new BigDecimal("10"), 1);
            retLvBean_27s1.setLimitValue("27.S1 Limit Value: " + limitValue27S1.toPlainString() + "V");
            int limitTime27S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 4, 6), 0);
            // Times are raw unsigned milliseconds with no scaling, so 0x00 0xC8 reads 200 and is
            // shown as "27.S1 Limit Time: 200ms".
            retLvBean_27s1.setLimitTime(String.format("27.S1 Limit Time: %dms", limitTime27S1));
            int trip_27s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 6, 8), 0);
            BigDecimal tripValue27S1 = BigDecimalUtils.divide(new BigDecimal("" + trip_27s1Values), new BigDecimal("10"), 1);
            retLvBean_27s1.setTripValue("27.S1 Trip Value: " + tripValue27S1.toPlainString() + "V");
            int tripTime27S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 8, 10), 0);
            retLvBean_27s1.setTripTime(String.format("27.S1 Trip Time: %dms", tripTime27S1));

            //27.S2
            ItalySelfTestRTLvBean retLvBean_27s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_27s2);
            // Stage 27.S2 takes bytes 10 to 17 and uses the same one-tenth volt scaling as 27.S1.
            int limit_27s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 10, 12), 0);
            BigDecimal limitValue27S2 = BigDecimalUtils.divide(new BigDecimal("" + limit_27s2Values), new BigDecimal("10"), 1);
            retLvBean_27s2.setLimitValue("27.S2 Limit Value: " + limitValue27S2.toPlainString() + "V");
            int limitTime27S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 12, 14), 0);
            retLvBean_27s2.setLimitTime(String.format("27.S2 Limit Time: %dms", limitTime27S2));
            int trip_27s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 14, 16), 0);
            BigDecimal tripValue27S2 = BigDecimalUtils.divide(new BigDecimal("" + trip_27s2Values), new BigDecimal("10"), 1);
            retLvBean_27s2.setTripValue("27.S2 Trip Value: " + tripValue27S2.toPlainString() + "V");
            int tripTime27S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 16, 18), 0);
            retLvBean_27s2.setTripTime(String.format("27.S2 Trip Time: %dms", tripTime27S2));

            //59.S1
            ItalySelfTestRTLvBean retLvBean_59s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_59s1);
            // Stage 59.S1 takes bytes 18 to 25, again with values in tenths of a volt.
            int limit_59s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 18, 20), 0);
            BigDecimal limitValue59S1 = BigDecimalUtils.divide(new BigDecimal("" + limit_59s1Values), new BigDecimal("10"), 1);
            retLvBean_59s1.setLimitValue("59.S1 Limit Value: " + limitValue59S1.toPlainString() + "V");
            int limitTime59S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 20, 22), 0);
            retLvBean_59s1.setLimitTime(String.format("59.S1 Limit Time: %dms", limitTime59S1));
            int trip_59s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 22, 24), 0);
            BigDecimal tripValue59S1 = BigDecimalUtils.divide(new BigDecimal("" + trip_59s1Values), new BigDecimal("10"), 1);
            retLvBean_59s1.setTripValue("59.S1 Trip Value: " + tripValue59S1.toPlainString() + "V");
            int tripTime59S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 24, 26), 0);
            retLvBean_59s1.setTripTime(String.format("59.S1 Trip Time: %dms", tripTime59S1));

            //59.S2
            ItalySelfTestRTLvBean retLvBean_59s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_59s2);
            // Stage 59.S2 takes bytes 26 to 33, the last of the four voltage stages.
            int limit_59s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 26, 28), 0);
            BigDecimal limitValue59S2 = BigDecimalUtils.divide(new BigDecimal("" + limit_59s2Values), new BigDecimal("10"), 1);
            retLvBean_59s2.setLimitValue("59.S2 Limit Value: " + limitValue59S2.toPlainString() + "V");
            int limitTime59S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 28, 30), 0);
            retLvBean_59s2.setLimitTime(String.format("59.S2 Limit Time: %dms", limitTime59S2));
            int trip_59s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 30, 32), 0);
            BigDecimal tripValue59S2 = BigDecimalUtils.divide(new BigDecimal("" + trip_59s2Values), new BigDecimal("10"), 1);
            retLvBean_59s2.setTripValue("59.S2 Trip Value: " + tripValue59S2.toPlainString() + "V");
            int tripTime59S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 32, 34), 0);
            retLvBean_59s2.setTripTime(String.format("59.S2 Trip Time: %dms", tripTime59S2));

            //81<S1
            ItalySelfTestRTLvBean retLvBean_81smin_s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smin_s1);
            // From stage 81<S1 on, at bytes 34 to 41, the values are frequencies in thousandths of
            // a hertz, so the divisor becomes 1000 and the unit "Hz".
            int limit_81smin_s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 34, 36), 0);
            // The unsigned read matters here: a raw value of 49800 is above the signed 16-bit
            // limit of 32767, yet it divides cleanly to 49.8, shown as "49.800Hz" when three
            // decimal digits are kept.
            BigDecimal limitValue81sminS1 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smin_s1Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s1.setLimitValue("81<S1 Limit Value: " + limitValue81sminS1.toPlainString() + "Hz");
            int limitTime81sminS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 36, 38), 0);
            retLvBean_81smin_s1.setLimitTime(String.format("81<S1 Limit Time: %dms", limitTime81sminS1));
            int trip_81smin_s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 38, 40), 0);
            BigDecimal tripValue81sminS1 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smin_s1Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s1.setTripValue("81<S1 Trip Value: " + tripValue81sminS1.toPlainString() + "Hz");
            int tripTime81sminS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 40, 42), 0);
            retLvBean_81smin_s1.setTripTime(String.format("81<S1 Trip Time: %dms", tripTime81sminS1));

            //81<S2
            ItalySelfTestRTLvBean retLvBean_81smin_s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smin_s2);
            // Stage 81<S2 takes bytes 42 to 49 with the same thousandth-hertz scaling.
            int limit_81smin_s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 42, 44), 0);
            BigDecimal limitValue81sminS2 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smin_s2Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s2.setLimitValue("81<S2 Limit Value: " + limitValue81sminS2.toPlainString() + "Hz");
            int limitTime81sminS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 44, 46), 0);
            retLvBean_81smin_s2.setLimitTime(String.format("81<S2 Limit Time: %dms", limitTime81sminS2));
            int trip_81smin_s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 46, 48), 0);
            BigDecimal tripValue81sminS2 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smin_s2Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s2.setTripValue("81<S2 Trip Value: " + tripValue81sminS2.toPlainString() + "Hz");
            int tripTime81sminS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 48, 50), 0);
            retLvBean_81smin_s2.setTripTime(String.format("81<S2 Trip Time: %dms", tripTime81sminS2));


            //81>S1
            ItalySelfTestRTLvBean retLvBean_81smax_s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smax_s1);
            // Stage 81>S1 takes bytes 50 to 57; the largest value that can be shown is 65535
            // divided by 1000, which is 65.535Hz.
            int limit_81smax_s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 50, 52), 0);
            BigDecimal limitValue81smaxS1 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smax_s1Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s1.setLimitValue("81>S1 Limit Value: " + limitValue81smaxS1.toPlainString() + "Hz");
            int limitTime81smaxS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 52, 54), 0);
            retLvBean_81smax_s1.setLimitTime(String.format("81>S1 Limit Time: %dms", limitTime81smaxS1));
            int trip_81smaxS1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 54, 56), 0);
            BigDecimal tripValue81smaxS1 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smaxS1Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s1.setTripValue("81>S1 Trip Value: " + tripValue81smaxS1.toPlainString() + "Hz");
            int tripTime81smaxS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 56, 58), 0);
            retLvBean_81smax_s1.setTripTime(String.format("81>S1 Trip Time: %dms", tripTime81smaxS1));


            //81>S2
            ItalySelfTestRTLvBean retLvBean_81smax_s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smax_s2);
            // Stage 81>S2 takes bytes 58 to 65, ending exactly at the 66-byte length that was
            // checked above.
            int limit_81smax_s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 58, 60), 0);
            BigDecimal limitValue81smaxS2 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smax_s2Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s2.setLimitValue("81>S2 Limit Value: " + limitValue81smaxS2.toPlainString() + "Hz");
            int limitTime81smaxS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 60, 62), 0);
            retLvBean_81smax_s2.setLimitTime(String.format("81>S2 Limit Time: %dms", limitTime81smaxS2));
            int trip_81smaxS2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 62, 64), 0);
            BigDecimal tripValue81smaxS2 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smaxS2Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s2.setTripValue("81>S2 Trip Value: " + tripValue81smaxS2.toPlainString() + "Hz");
            int tripTime81smaxS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 64, 66), 0);
            retLvBean_81smax_s2.setTripTime(String.format("81>S2 Trip Time: %dms", tripTime81smaxS2));

        } else {
            // A wrong-size record gives code -1 with its own error text, separate from the
            // short-frame text, and the stage list is not set.
            retBean.setResultCode(-1);
            retBean.setContent(context.getString(R.string.localmode_error_3));
        }
        return retBean;
    }

    /**
     * Reads the same 66-byte self-test record with the same offsets, scaling and state texts as
     * parseItalySelfTestRt. The difference is that each field holds only the number and its unit,
     * such as "220.0V" or "200ms", with no stage label in front.
     */
    public static ItalySelfTestRetBean parseItalySelfTestRtOnlyValue(Context context, Byte[] bytes) {
        byte[] response = ByteUtils.BytesTobytes(bytes);
        if (response == null || response.length <= 3) {
            ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
            retBean.setResultCode(-1);
            retBean.setContent(context.getString(R.string.localmode_error_1));
            return retBean;
        }
        // The exception check is the same as in the labelled variant, so both variants report
        // device errors the same way.
        if (response[1] == (byte) 0x84) {
            // 功能码84 错误码
            ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
            retBean.setResultCode(-1);
            retBean.setContent(ModbusHelper.parseErrorCode(context, response[2]));
            return retBean;
        }

        //内容 字节数为 response[2]
        byte[] contentBytes = Arrays.copyOfRange(response, 3, 3 + response[2]);
        ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
        // The same 66-byte rule applies: 2 state bytes plus 64 bytes across the eight stages.
        if (contentBytes.length == 66) {
            retBean.setResultCode(1);

            // The state is decoded exactly as in the labelled variant, so callers can swap the two
            // methods without changing how they branch on the state.
            String selfTestState = ByteUtils.bytesToHexString(Arrays.copyOfRange(contentBytes, 0, 2));
            retBean.setSelfTestState(selfTestState);
            switch (selfTestState) {
                case "0055": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_2));
                    break;
                }
                case "00a1": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_3));
                    break;
                }
                case "00a2": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_4));
                    break;
                }
                case "00aa": {
                    retBean.setContent(context.getString(R.string.localmode_italy_self_test_result_1));
                    break;
                }
                default: {
                    retBean.setContent(context.getString(R.string.localmode_common_default));
                    break;
                }
            }


            // The stage order is the same as in the labelled variant, so list positions match
            // between the two outputs.
            List<ItalySelfTestRTLvBean> italySelfTestRTLvBeans = new ArrayList<>();
            retBean.setItalySelfTestRTLvBeans(italySelfTestRTLvBeans);

            //27.S1
            ItalySelfTestRTLvBean retLvBean_27s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_27s1);
            int limit_27s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 2, 4), 0);
            BigDecimal limitValue27S1 = BigDecimalUtils.divide(new BigDecimal("" + limit_27s1Values), new BigDecimal("10"), 1);
            // The text carries only the value and the unit; for example a raw value of 2200 gives
            // "220.0V" with no prefix.
            retLvBean_27s1.setLimitValue(limitValue27S1.toPlainString() + "V");
            int limitTime27S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 4, 6), 0);
            // Plain concatenation gives the same digits that %d gave in the labelled variant, for
            // example 200 becomes "200ms".
            retLvBean_27s1.setLimitTime(limitTime27S1 + "ms");
            int trip_27s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 6, 8), 0);
            BigDecimal tripValue27S1 = BigDecimalUtils.divide(new BigDecimal("" + trip_27s1Values), new BigDecimal("10"), 1);
            retLvBean_27s1.setTripValue(tripValue27S1.toPlainString() + "V");
            int tripTime27S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 8, 10), 0);
            retLvBean_27s1.setTripTime(tripTime27S1 + "ms");

            //27.S2
            ItalySelfTestRTLvBean retLvBean_27s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_27s2);
            int limit_27s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 10, 12), 0);
            BigDecimal limitValue27S2 = BigDecimalUtils.divide(new BigDecimal("" + limit_27s2Values), new BigDecimal("10"), 1);
            retLvBean_27s2.setLimitValue(limitValue27S2.toPlainString() + "V");
            int limitTime27S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 12, 14), 0);
            retLvBean_27s2.setLimitTime(limitTime27S2 + "ms");
            int trip_27s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 14, 16), 0);
            BigDecimal tripValue27S2 = BigDecimalUtils.divide(new BigDecimal("" + trip_27s2Values), new BigDecimal("10"), 1);
            retLvBean_27s2.setTripValue(tripValue27S2.toPlainString() + "V");
            int tripTime27S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 16, 18), 0);
            retLvBean_27s2.setTripTime(tripTime27S2 + "ms");

            //59.S1
            ItalySelfTestRTLvBean retLvBean_59s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_59s1);
            int limit_59s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 18, 20), 0);
            BigDecimal limitValue59S1 = BigDecimalUtils.divide(new BigDecimal("" + limit_59s1Values), new BigDecimal("10"), 1);
            retLvBean_59s1.setLimitValue(limitValue59S1.toPlainString() + "V");
            int limitTime59S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 20, 22), 0);
            retLvBean_59s1.setLimitTime(limitTime59S1 + "ms");
            int trip_59s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 22, 24), 0);
            BigDecimal tripValue59S1 = BigDecimalUtils.divide(new BigDecimal("" + trip_59s1Values), new BigDecimal("10"), 1);
            retLvBean_59s1.setTripValue(tripValue59S1.toPlainString() + "V");
            int tripTime59S1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 24, 26), 0);
            retLvBean_59s1.setTripTime(tripTime59S1 + "ms");

            //59.S2
            ItalySelfTestRTLvBean retLvBean_59s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_59s2);
            int limit_59s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 26, 28), 0);
            BigDecimal limitValue59S2 = BigDecimalUtils.divide(new BigDecimal("" + limit_59s2Values), new BigDecimal("10"), 1);
            retLvBean_59s2.setLimitValue(limitValue59S2.toPlainString() + "V");
            int limitTime59S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 28, 30), 0);
            retLvBean_59s2.setLimitTime(limitTime59S2 + "ms");
            int trip_59s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 30, 32), 0);
            BigDecimal tripValue59S2 = BigDecimalUtils.divide(new BigDecimal("" + trip_59s2Values), new BigDecimal("10"), 1);
            retLvBean_59s2.setTripValue(tripValue59S2.toPlainString() + "V");
            int tripTime59S2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 32, 34), 0);
            retLvBean_59s2.setTripTime(tripTime59S2 + "ms");

            //81<S1
            ItalySelfTestRTLvBean retLvBean_81smin_s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smin_s1);
            int limit_81smin_s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 34, 36), 0);
            // Frequency stages again divide by 1000, so a raw value of 50200 comes out as 50.2,
            // shown with three decimal digits and "Hz".
            BigDecimal limitValue81sminS1 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smin_s1Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s1.setLimitValue(limitValue81sminS1.toPlainString() + "Hz");
            int limitTime81sminS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 36, 38), 0);
            retLvBean_81smin_s1.setLimitTime(limitTime81sminS1 + "ms");
            int trip_81smin_s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 38, 40), 0);
            BigDecimal tripValue81sminS1 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smin_s1Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s1.setTripValue(tripValue81sminS1.toPlainString() + "Hz");
            int tripTime81sminS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 40, 42), 0);
            retLvBean_81smin_s1.setTripTime(tripTime81sminS1 + "ms");

            //81<S2
            ItalySelfTestRTLvBean retLvBean_81smin_s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smin_s2);
            int limit_81smin_s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 42, 44), 0);
            BigDecimal limitValue81sminS2 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smin_s2Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s2.setLimitValue(limitValue81sminS2.toPlainString() + "Hz");
            int limitTime81sminS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 44, 46), 0);
            retLvBean_81smin_s2.setLimitTime(limitTime81sminS2 + "ms");
            int trip_81smin_s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 46, 48), 0);
            BigDecimal tripValue81sminS2 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smin_s2Values), new BigDecimal("1000"), 3);
            retLvBean_81smin_s2.setTripValue(tripValue81sminS2.toPlainString() + "Hz");
            int tripTime81sminS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 48, 50), 0);
            retLvBean_81smin_s2.setTripTime(tripTime81sminS2 + "ms");


            //81>S1
            ItalySelfTestRTLvBean retLvBean_81smax_s1 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smax_s1);
            int limit_81smax_s1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 50, 52), 0);
            BigDecimal limitValue81smaxS1 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smax_s1Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s1.setLimitValue(limitValue81smaxS1.toPlainString() + "Hz");
            int limitTime81smaxS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 52, 54), 0);
            retLvBean_81smax_s1.setLimitTime(limitTime81smaxS1 + "ms");
            int trip_81smaxS1Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 54, 56), 0);
            BigDecimal tripValue81smaxS1 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smaxS1Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s1.setTripValue(tripValue81smaxS1.toPlainString() + "Hz");
            int tripTime81smaxS1 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 56, 58), 0);
            retLvBean_81smax_s1.setTripTime(tripTime81smaxS1 + "ms");


            //81>S2
            ItalySelfTestRTLvBean retLvBean_81smax_s2 = new ItalySelfTestRTLvBean();
            italySelfTestRTLvBeans.add(retLvBean_81smax_s2);
            int limit_81smax_s2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 58, 60), 0);
            BigDecimal limitValue81smaxS2 = BigDecimalUtils.divide(new BigDecimal("" + limit_81smax_s2Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s2.setLimitValue(limitValue81smaxS2.toPlainString() + "Hz");
            int limitTime81smaxS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 60, 62), 0);
            retLvBean_81smax_s2.setLimitTime(limitTime81smaxS2 + "ms");
            int trip_81smaxS2Values = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 62, 64), 0);
            BigDecimal tripValue81smaxS2 = BigDecimalUtils.divide(new BigDecimal("" + trip_81smaxS2Values), new BigDecimal("1000"), 3);
            retLvBean_81smax_s2.setTripValue(tripValue81smaxS2.toPlainString() + "Hz");
            // The last trip time reads bytes 64 and 65, the final two bytes of the checked 66-byte
            // record.
            int tripTime81smaxS2 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(contentBytes, 64, 66), 0);
            retLvBean_81smax_s2.setTripTime(tripTime81smaxS2 + "ms");

        } else {
            // A wrong-size record gets the same error text as in the labelled variant.
            retBean.setResultCode(-1);
            retBean.setContent(context.getString(R.string.localmode_error_3));
        }
        // The caller receives one bean, holding either the full eight-stage list with code 1 or an
        // error text with code -1.
        return retBean;
    }
}
