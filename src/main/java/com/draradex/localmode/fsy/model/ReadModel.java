/*
 * Sends a read order through SocketTask and checks the reply in stages before reporting it. The
 * reply text is parsed into a ReplyOrder and checked against the sent order. Its business field is
 * then rewrapped as a ReplyOfReadBusinessField and validated against a byte of the sent frame. Any
 * failure reports a StatusConsts code as text through errorCallback.
 */
package com.draradex.localmode.fsy.model;

import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.reply.business.ReplyOfReadBusinessField;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.task.SocketTask;
import com.draradex.localmode.fsy.task.TaskCallback;
import com.draradex.localmodelibrary.constant.StatusConsts;
import com.draradex.localmodelibrary.model.BaseModel;

/**
 * Sends a read order and hands back the reply with its {@link ReplyOfReadBusinessField}.
 */
public class ReadModel extends BaseModel<SendOrder, ReplyOrder> {

    @Override
    public void sendOrder(final SendOrder sendOrder) {
        new SocketTask(sendOrder.getBytes(), new TaskCallback() {
            @Override
            public void success(String result) {
                ReplyOrder replyOrder = new ReplyOrder(result);
                int status = replyOrder.check(sendOrder);
                if (status != StatusConsts.SUCCESS) {
                    // The numeric status from check is passed on as a string, e.g. "3" when the
                    // device SN does not match.
                    errorCallback(String.valueOf(status));
                    return;
                }
                ReplyOfReadBusinessField businessField = new ReplyOfReadBusinessField(replyOrder.getDataField().getBusinessField().getField());
                String sendField = sendOrder.getDataField().getBusinessField().getField();
                // Characters 2 and 3 of the sent hex frame are its second byte, which in a Modbus
                // frame is the function code after the one-byte address.
                if (!businessField.isValid(sendField.substring(2, 4))) {
                    errorCallback(String.valueOf(StatusConsts.ABNORMAL_INSTRUCTION));
                    return;
                }
                // The plain BusinessField from parsing is replaced, so the success receiver gets
                // the read-specific type.
                replyOrder.getDataField().setBusinessField(businessField);
                successCallback(replyOrder);
            }

            @Override
            public void fail() {
                // With no reply at all, the status is StatusConsts.FAIL, apart from the
                // reply-check codes.
                errorCallback(String.valueOf(StatusConsts.FAIL));
            }
        }).execute();
    }
}
