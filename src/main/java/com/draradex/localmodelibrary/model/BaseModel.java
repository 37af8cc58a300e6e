/*
 * Base for models that send an order and report its reply. Subclasses implement sendOrder and then
 * call successCallback or errorCallback, which forward to the registered callback and do nothing
 * when none is set.
 */
package com.draradex.localmodelibrary.model;

public abstract class BaseModel<SendOrder, ReplyOrder> {

    private IBaseModel<ReplyOrder> modelCallback;

    public final IBaseModel<ReplyOrder> getModelCallback() {
        return modelCallback;
    }

    public final void setModelCallback(IBaseModel<ReplyOrder> modelCallback) {
        this.modelCallback = modelCallback;
    }

    public abstract void sendOrder(SendOrder sendOrder);

    public final void successCallback(ReplyOrder replyOrder) {
        if (modelCallback != null) {
            modelCallback.getReplyOrderSuccess(replyOrder);
        }
    }

    public final void errorCallback(String message) {
        if (modelCallback != null) {
            modelCallback.getReplyOrderError(message);
        }
    }
}
