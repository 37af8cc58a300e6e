/*
 * Builds one request frame as upper-case hex through Builder. The body is the SN, function code,
 * start and end address and any value. The frame length is put before it, the CRC16 is taken over
 * length and body, and head and tail wrap the result. The text is fixed when build is called.
 */
package com.draradex.localmode.invt.bean.command;

import com.draradex.localmode.invt.util.HexadecimalUtil;
import com.draradex.localmode.invt.util.ModbusUtil;

/**
 * Description: 发送命令
 * 帧头68、帧长（2字节）、采集器SN（20字节ASCII，后补00）、功能码、起始地址、结束地址、[写入值]、CRC16（低位在前）、帧尾16
 */
public final class SendCommand {

    public static final String HEAD = "68";
    public static final String TAIL = "16";
    public static final int SN_BYTES = 20;

    private final String command;

    private SendCommand(Builder builder) {
        StringBuilder body = new StringBuilder();
        body.append(snToHexadecimal(builder.loggerSN));
        body.append(ModbusUtil.polishing(builder.functionCode, 1));
        body.append(ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(builder.startAddress), 2));
        body.append(ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(builder.endAddress), 2));
        // Reads leave value null; a written value is counted in the frame length.
        if (builder.value != null) {
            body.append(builder.value);
        }
        // 帧长：整帧字节数 = 帧头1 + 帧长2 + 内容 + CRC2 + 帧尾1
        int length = body.length() / 2 + 6;
        // A read body is 20 + 1 + 2 + 2 = 25 bytes, so the length is 25 + 6 = 31, written as two
        // bytes.
        String framed = ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(length), 2) + body;
        command = (HEAD + framed + ModbusUtil.crc16(framed) + TAIL).toUpperCase();
    }

    public static String snToHexadecimal(String loggerSN) {
        StringBuilder hex = new StringBuilder();
        for (char c : loggerSN.toCharArray()) {
            // Each character gives one byte from its char code.
            hex.append(ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(c), 1));
        }
        while (hex.length() < SN_BYTES * 2) {
            hex.append("00");
        }
        // A shorter SN is padded with 00 bytes, and a longer one is cut to 20 bytes.
        return hex.substring(0, SN_BYTES * 2);
    }

    @Override
    public String toString() {
        return command;
    }

    public static class Builder {

        private String loggerSN;
        private String functionCode;
        private int startAddress;
        private int endAddress;
        private String value;

        /**
         * @param functionCode "03" 读，"10" 写
         */
        public Builder(String loggerSN, String functionCode, int startAddress, int endAddress) {
            // A null SN becomes empty, giving twenty 00 bytes.
            this.loggerSN = loggerSN == null ? "" : loggerSN;
            this.functionCode = functionCode;
            this.startAddress = startAddress;
            this.endAddress = endAddress;
        }

        /**
         * 写入值（16进制，每个寄存器2字节）
         */
        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public SendCommand build() {
            return new SendCommand(this);
        }
    }
}
