/*
 * Ties a model, its reply callback and a view together. setModel must be called before sendOrder,
 * because sendOrder uses the model directly and setModel also registers the callback on the model.
 * The last order sent is kept so reply handling can match against it, and the view reference is
 * cleared by detachView.
 */
package com.draradex.localmodelibrary.presenter.base;

import com.draradex.localmodelibrary.model.BaseModel;
import com.draradex.localmodelibrary.model.IBaseModel;

public abstract class BasePresenter<SendOrder, ReplyOrder, ViewCallback> {

    private BaseModel<SendOrder, ReplyOrder> model;
    private IBaseModel<ReplyOrder> modelCallback;

    private SendOrder sendOrder;

    private ViewCallback viewCallback;

    public final void attachView(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    protected final BaseModel getModel() {
        return model;
    }

    /**
     * Also installs the callback on the model, so replies reach it without a separate registration
     * step.
     */
    protected final void setModel(BaseModel<SendOrder, ReplyOrder> model, IBaseModel<ReplyOrder> modelCallback) {
        this.model = model;
        this.modelCallback = modelCallback;
        this.model.setModelCallback(modelCallback);
    }

    protected final IBaseModel<ReplyOrder> getModelCallback() {
        return modelCallback;
    }

    protected final ViewCallback getViewCallback() {
        return viewCallback;
    }

    /**
     * Stores the order before sending it so that a reply arriving during or after the send can
     * read it through getSendOrder.
     */
    protected final void sendOrder(SendOrder sendOrder) {
        this.sendOrder = sendOrder;
        model.sendOrder(sendOrder);
    }

    protected final SendOrder getSendOrder() {
        return sendOrder;
    }

    /**
     * After detaching, subclass helpers that null-check getViewCallback skip their view updates.
     */
    public final void detachView() {
        viewCallback = null;
    }
}
