/*
 * Writes register values with function code 10: builds a SendCommand, sends it with SocketTask and
 * reports through modelCallback either success or a Status. A reply too short to hold a status
 * gives -3, no reply gives -1, and a status other than 01 gives the code the logger returned.
 */
package com.draradex.localmode.invt.model;

import android.content.Context;

import com.draradex.localmode.invt.bean.Status;
import com.draradex.localmode.invt.bean.command.ReplyReadCommand;
import com.draradex.localmode.invt.bean.command.SendCommand;
import com.draradex.localmode.invt.constant.StatusConsts;
import com.draradex.localmode.invt.model.socket.SocketTask;
import com.draradex.localmode.invt.model.socket.TaskCallback;
import com.draradex.localmode.invt.presenter.write.WriteItemValueContract;
import com.draradex.localmode.invt.util.HexadecimalUtil;

/**
 * Description: 写入数据Item值任务（功能码10）
 */
public final class WriteItemValueModel {

    private static final String SUCCESS = "01";

    /**
     * A write reply carries no value: the frame up to the end address, the status, CRC and tail.
     */
    private static final int MIN_REPLY_LENGTH = 32;

    private Context context;
    private WriteItemValueContract.IWriteItemValueModel modelCallback;

    public WriteItemValueModel(Context context, WriteItemValueContract.IWriteItemValueModel modelCallback) {
        this.context = context;
        this.modelCallback = modelCallback;
    }

    public void writeValue(String loggerSN, int startAddress, int endAddress, String value) {
        // value must be hex, two bytes for each register from start to end.
        SendCommand sendCommand = new SendCommand.Builder(loggerSN, "10", startAddress, endAddress).value(value).build();

        SocketTask socketTask = new SocketTask(new TaskCallback() {

            @Override
            public void requestSuccess(String[] marks) {
                // Checked first so index 28 exists when the status is read.
                if (marks.length < MIN_REPLY_LENGTH) {
                    modelCallback.setItemValueError(new Status(-3, StatusConsts.getStatusMessage(context, -3)));
                    return;
                }
                ReplyReadCommand replyCommand = new ReplyReadCommand(marks);
                if (SUCCESS.equals(replyCommand.getStatusCode())) {
                    modelCallback.setItemValueSuccess();
                } else {
                    // On failure the value bytes hold the error code: "02" becomes 2, the illegal
                    // address message.
                    int statusCode = HexadecimalUtil.hexadecimalToDecimalismUnsigned(replyCommand.getValue());
                    modelCallback.setItemValueError(new Status(statusCode, StatusConsts.getStatusMessage(context, statusCode)));
                }
            }

            @Override
            public void requestFail() {
                modelCallback.setItemValueError(new Status(-1, StatusConsts.getStatusMessage(context, -1)));
            }
        });

        socketTask.execute(sendCommand.toString());
    }
}
