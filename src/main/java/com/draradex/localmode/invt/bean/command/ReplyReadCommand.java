/*
 * Reads a reply held one hex byte per array entry; fewer than 29 entries makes getStatusCode
 * throw.
 */
package com.draradex.localmode.invt.bean.command;

/**
 * Description: 应答命令（按字节拆开）
 * 与发送命令同样的帧头到结束地址（28字节），然后状态码（1字节，01 成功），值（成功时为寄存器数据，失败时为错误码），CRC16，帧尾
 */
public final class ReplyReadCommand {

    private static final int STATUS_INDEX = 28;

    private final String[] marks;

    public ReplyReadCommand(String[] marks) {
        this.marks = marks;
    }

    public String getStatusCode() {
        return marks[STATUS_INDEX];
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        // Stops short of the last three entries, the CRC and tail: 34 entries give bytes 29 and
        // 30.
        for (int i = STATUS_INDEX + 1; i < marks.length - 3; i++) {
            value.append(marks[i]);
        }
        return value.toString();
    }
}
