/*
 * Reports one request's result: the reply as hex text on success, or a failure.
 */
package com.draradex.localmode.fsy.task;

public interface TaskCallback {

    /**
     * @param result the reply as hex text
     */
    void success(String result);

    void fail();
}
