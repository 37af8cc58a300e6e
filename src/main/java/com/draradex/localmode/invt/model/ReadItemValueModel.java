/*
 * Reads one item's register range from the logger over a socket and turns the reply into a display
 * string. getValue builds a read command from the item's register addresses and runs a SocketTask.
 * Its callback checks the reply's length and status, then isVersionInfo picks a decoder by start
 * address, and parsing picks one by value type. A firmware version needs two round trips: a read
 * at 0x1216 or 0x1217 stores its value, switches the item's register to 0x1062 and calls getValue
 * again, and the second reply is combined with the stored half. Results and errors are reported
 * through modelCallback.
 */
package com.draradex.localmode.invt.model;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.localmode.invt.R;
import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Register;
import com.draradex.localmode.invt.bean.Status;
import com.draradex.localmode.invt.bean.command.ReplyReadCommand;
import com.draradex.localmode.invt.bean.command.SendCommand;
import com.draradex.localmode.invt.constant.StatusConsts;
import com.draradex.localmode.invt.model.socket.SocketTask;
import com.draradex.localmode.invt.model.socket.TaskCallback;
import com.draradex.localmode.invt.presenter.read.ReadItemValueContract;
import com.draradex.localmode.invt.util.HexadecimalUtil;
import com.draradex.localmode.invt.util.TextUtil;

import java.text.DecimalFormat;

/**
 * Description: 读取数据Item值任务
 */
public final class ReadItemValueModel {

    /**
     * Status code in the reply that means the read worked. Any other code sends the reply value to
     * the error path as a status number.
     */
    private static final String SUCCESS = "01";

    private Context context;

    private ReadItemValueContract.IReadItemValueModel modelCallback;

    /**
     * These hold the high and low halves of the version between the two replies of a version read.
     * The low half is only formatted after the high half has been stored by an earlier 0x1216 or
     * 0x1217 reply.
     */
    private String versionValueHex0;
    private String versionValueHex1;

    public ReadItemValueModel(Context context, ReadItemValueContract.IReadItemValueModel modelCallback) {
        this.context = context;
        this.modelCallback = modelCallback;
    }

    /**
     * Returns without any callback when modelCallback or the item's register is null, so the
     * caller hears nothing in that case. The reply arrives later through the TaskCallback, in
     * onPostExecute.
     */
    public void getValue(final String loggerSN, final Item item) {
        if (modelCallback == null) {
            return;
        }

        final Register register = item.getRegister();
        if (register == null) {
            return;
        }

        int startAddress = register.getStartAddress();
        int endAddress = register.getEndAddress();

        SendCommand sendCommand = new SendCommand.Builder(loggerSN, "03", startAddress, endAddress).build();

        SocketTask socketTask = new SocketTask(new TaskCallback() {

            @Override
            public void requestSuccess(String[] marks) {
                int markLength = marks.length;
                // Replies with fewer than 34 pieces are reported as status -3 before
                // ReplyReadCommand reads any of them.
                if (markLength < 34) {
                    modelCallback.getItemValueError(new Status(-3, StatusConsts.getStatusMessage(context, -3)));
                } else {
                    ReplyReadCommand replyReadCommand = new ReplyReadCommand(marks);
                    if (!SUCCESS.equals(replyReadCommand.getStatusCode())) {

                        // On a failed status the value field carries the status number; for
                        // example, value "0002" gives status 2.
                        int statusCode = HexadecimalUtil.hexadecimalToDecimalismUnsigned(replyReadCommand.getValue());
                        modelCallback.getItemValueError(new Status(statusCode, StatusConsts.getStatusMessage(context, statusCode)));
                    } else {
                        isVersionInfo(loggerSN, item, replyReadCommand);
                    }
                }
            }

            @Override
            public void requestFail() {
                // A failed connect, write or read, or an empty reply, arrives here and is reported
                // as status -1.
                modelCallback.getItemValueError(new Status(-1, StatusConsts.getStatusMessage(context, -1)));
            }
        });

        socketTask.execute(sendCommand.toString());
    }

    private void isVersionInfo(String loggerSN, Item item, ReplyReadCommand replyReadCommand) {
        String parsingValue;
        int startAddress = item.getRegister().getStartAddress();
        if (startAddress == 0x1216 || startAddress == 0x1217) {
            // 版本：高位
            versionValueHex0 = replyReadCommand.getValue();
            // 4194 is 0x1062. The item's register is replaced and not restored, so the recursive
            // getValue takes the 0x1062 branch on its reply, and any later read of this item also
            // starts there.
            item.setRegister(new Register(4194, 4194));
            getValue(loggerSN, item);
            return;

        } else if (startAddress == 0x1062) {
            // 版本：低位
            versionValueHex1 = replyReadCommand.getValue();
            parsingValue = getVersionInfoViewValue();

        } else if (startAddress == 0x1215) {
            // MCU版本
            parsingValue = getMCUVersion(replyReadCommand.getValue());

        } else {
            // 普通值
            parsingValue = parsing(item, replyReadCommand.getValue());
        }

        item.setViewValue(parsingValue);
        modelCallback.getItemValueSuccess(item);
    }

    /**
     * 版本信息值 -> 视图值
     */
    private String getVersionInfoViewValue() {
        String[] hex0 = TextUtil.split(versionValueHex0, 2);
        String[] hex1 = TextUtil.split(versionValueHex1, 2);

        if (TextUtil.isEmpty(hex0) || TextUtil.isEmpty(hex1)) {
            return "";
        }

        // Only the first piece of the high half loses a leading zero. For example, if the high
        // half splits as ["01","02"] and the low half as ["00","03"], the result is "V1.02.03".
        // Each half must give at least two pieces.
        return "V" + ("0".equals(hex0[0].substring(0, 1)) ? hex0[0].substring(1, 2) : hex0[0]) + "." + hex0[1] + "." + hex1[1];
    }

    private String getMCUVersion(String read) {
        String[] marks = TextUtil.split(read, 2);
        if (TextUtil.isEmpty(marks)) {
            return "";
        }

        // Same shape as the version string but built from one reply: pieces ["02","10"] give
        // "V2.10".
        return "V" + ("0".equals(marks[0].substring(0, 1)) ? marks[0].substring(1, 2) : marks[0]) + "." + marks[1];
    }

    private String parsing(Item item, String read) {
        int valueType = item.getValueType();
        switch (valueType) {
            case 0:
                // 普通值
                return parsingNormalValue(item, read);

            case 1:
                // 选项值
                return parsingOptionValue(item, read);

            case 2:
                // 时间值
                return parsingTimeValue(read);
        }
        // Value types other than 0, 1 and 2 give null, which is then set as the item's view value.
        return null;
    }

    private String parsingNormalValue(Item item, String read) {
        int parserRule = item.getParserRule();
        double ratio = item.getRatio();

        switch (parserRule) {
            case 0:
                // Rule 0 passes the hex to HexadecimalUtil.convertHexToString without any scaling.
                return HexadecimalUtil.convertHexToString(read);

            case 1:
            case 3:
                // 无符号数
                DecimalFormat formatUnsigned = new DecimalFormat(getPattern(ratio));
                // Example: read "00FB" is 251, and ratio 0.1 gives pattern "0.0", so the view
                // value is "25.1".
                return formatUnsigned.format(HexadecimalUtil.hexadecimalToDecimalismUnsigned(read) * ratio);

            case 2:
            case 4:
                // 有符号数
                DecimalFormat formatSigned = new DecimalFormat(getPattern(ratio));
                // Same scaling as the unsigned case, but the raw value is read as signed first.
                // Parser rules other than 0 to 4 give null.
                return formatSigned.format(HexadecimalUtil.hexadecimalToDecimalismSigned(read) * ratio);
        }
        return null;
    }

    /**
     * Builds a DecimalFormat pattern with as many decimals as the ratio has, by turning each 1 in
     * its text into 0: 0.1 gives "0.0" and 0.01 gives "0.00". A ratio of exactly 1 gives "0", so
     * the value is shown as a whole number.
     */
    private String getPattern(double ratio) {
        if (ratio == 1) {
            return "0";
        }
        return String.valueOf(ratio).replace("1", "0");
    }

    private String parsingOptionValue(Item item, String read) {
        SparseArray<String> options = item.getOptions();
        // Items without an option table give null.
        if (TextUtil.isEmpty(options)) {
            return null;
        }

        Register register = item.getRegister();
        if (register == null) {
            return null;
        }

        // For start addresses 0x1401 and 0x1402 an unknown key shows the no_action string. For any
        // other item an unknown key gives null.
        if (register.getStartAddress() == 0x1401 || register.getStartAddress() == 0x1402) {
            String option = options.get(HexadecimalUtil.hexadecimalToDecimalismUnsigned(read));
            return TextUtil.isEmpty(option) ? context.getString(R.string.no_action) : option;
        }

        return options.get(HexadecimalUtil.hexadecimalToDecimalismUnsigned(read));
    }

    private String parsingTimeValue(String read) {
        String[] marks = TextUtil.split(read, 2);
        if (TextUtil.isEmpty(marks)) {
            return null;
        }
        // Only an eight-piece reply is formatted. Pieces 0, 1 and 2 are the year offset, month and
        // day, and pieces 4, 5 and 6 are hour, minute and second; pieces 3 and 7 are not used. Any
        // other count gives null.
        if (marks.length == 8) {
            // The year is stored as an offset from 2000.
            int nextYear = HexadecimalUtil.hexadecimalToDecimalismUnsigned(marks[0]) + 2000;
            int currentMonth = HexadecimalUtil.hexadecimalToDecimalismUnsigned(marks[1]);
            int currentDay = HexadecimalUtil.hexadecimalToDecimalismUnsigned(marks[2]);
            int hour = HexadecimalUtil.hexadecimalToDecimalismUnsigned(marks[4]);
            int minute = HexadecimalUtil.hexadecimalToDecimalismUnsigned(marks[5]);
            int second = HexadecimalUtil.hexadecimalToDecimalismUnsigned(marks[6]);

            // A tab separates the date from the time.
            return nextYear + "-" + zeroFill(currentMonth) + "-" + zeroFill(currentDay) + "\t" +
                    zeroFill(hour) + ":" + zeroFill(minute) + ":" + zeroFill(second);
        }
        return null;
    }

    /**
     * Pads to two digits: 7 gives "07", and 12 stays "12".
     */
    private String zeroFill(int time) {
        if (time < 10) {
            return "0" + time;
        }
        return String.valueOf(time);
    }
}
