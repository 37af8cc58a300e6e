/*
 * Sends a write order through SocketTask. The reply is accepted only if it passes ReplyOrder.check
 * and its business field equals the sent one, ignoring case. Results go to successCallback with
 * the parsed reply, or to errorCallback with a StatusConsts code as text.
 */
package com.draradex.localmode.fsy.model;

import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.task.SocketTask;
import com.draradex.localmode.fsy.task.TaskCallback;
import com.draradex.localmodelibrary.constant.StatusConsts;
import com.draradex.localmodelibrary.model.BaseModel;

/**
 * Sends a write order; the device answers a write with the same Modbus frame it was sent, and an
 * exception frame (function code with its high bit set) when it refuses the value.
 */
public class WriteModel extends BaseModel<SendOrder, ReplyOrder> {

    @Override
    public void sendOrder(final SendOrder sendOrder) {
        new SocketTask(sendOrder.getBytes(), new TaskCallback() {
            @Override
            public void success(String result) {
                ReplyOrder replyOrder = new ReplyOrder(result);
                int status = replyOrder.check(sendOrder);
                if (status != StatusConsts.SUCCESS) {
                    errorCallback(String.valueOf(status));
                    return;
                }
                String sendField = sendOrder.getDataField().getBusinessField().getField();
                String replyField = replyOrder.getDataField().getBusinessField().getField();
                // Comparing the whole frame also catches refusals: an exception frame changes the
                // function code, e.g. a sent 06 coming back as 86, so the fields differ and the
                // write reports ABNORMAL_INSTRUCTION.
                if (!sendField.equalsIgnoreCase(replyField)) {
                    errorCallback(String.valueOf(StatusConsts.ABNORMAL_INSTRUCTION));
                    return;
                }
                successCallback(replyOrder);
            }

            @Override
            public void fail() {
                errorCallback(String.valueOf(StatusConsts.FAIL));
            }
        }).execute();
    }
}
