/*
 * Reads one register span from a device over a socket and reports the unsigned decimal value, or
 * an error, to the caller. It builds a read command with function code 03 for the register's start
 * and end addresses and runs it on a SocketTask. The task callback checks the reply before
 * converting it.
 */
package com.draradex.localmode.invt.model;

import com.draradex.localmode.invt.bean.Register;
import com.draradex.localmode.invt.bean.command.ReplyReadCommand;
import com.draradex.localmode.invt.bean.command.SendCommand;
import com.draradex.localmode.invt.model.socket.SocketTask;
import com.draradex.localmode.invt.model.socket.TaskCallback;
import com.draradex.localmode.invt.presenter.precondition.PreconditionContract;
import com.draradex.localmode.invt.util.HexadecimalUtil;

/**
 * 检查是否已经配置的模型
 *
 */
public class PreconditionModel {

    public void getValue(String deviceName, Register register, PreconditionContract.IPreconditionModel modelCallback) {
        // Null arguments return silently, so the caller gets no callback at all.
        if (modelCallback == null || register == null) {
            return;
        }

        String command = new SendCommand.Builder(deviceName, "03",
                register.getStartAddress(), register.getEndAddress()).build().toString();
        SocketTask task = new SocketTask(new TaskCallback() {

            @Override
            public void requestSuccess(String[] replyArray) {
                //回复长度不足时视为失败
                if (replyArray.length < 34) {
                    modelCallback.getPreconditionValueError();
                } else {
                    ReplyReadCommand command = new ReplyReadCommand(replyArray);
                    //返回状态码
                    String statusCode = command.getStatusCode();
                    // Only the status code 01 counts as success.
                    if (!"01".equals(statusCode)) {
                        modelCallback.getPreconditionValueError();
                    } else {
                        // The reply's value field is converted from hexadecimal as an unsigned
                        // number.
                        modelCallback.getPreconditionValueSuccess(HexadecimalUtil.hexadecimalToDecimalismUnsigned(command.getValue()));
                    }
                }
            }

            @Override
            public void requestFail() {
                modelCallback.getPreconditionValueError();
            }

        });
        task.execute(command);
    }
}
