/*
 * Callbacks for a socket request's result: the reply bytes or a failure.
 */
package com.draradex.localmode.invt.model.socket;

public interface TaskCallback {

    /**
     * @param replyArray the reply, one hex byte an entry
     */
    void requestSuccess(String[] replyArray);

    void requestFail();
}
