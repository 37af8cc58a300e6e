/*
 * Callback pair through which a model reports one request: the typed reply on success, or a code
 * on failure.
 */
package com.draradex.localmodelibrary.model;

public interface IBaseModel<ReplyOrder> {

    void getReplyOrderSuccess(ReplyOrder replyOrder);

    /**
     * @param code a status code of {@link com.draradex.localmodelibrary.constant.StatusConsts}, as
     *             decimal text
     */
    void getReplyOrderError(String code);
}
