/*
 * Read reply built from the response fields; all of its behavior comes from its base class.
 */
package com.draradex.yst830c.model;

public class ReviceOfRead extends com.draradex.dylocalmode.model.ReviceOfRead {

    public ReviceOfRead(String[] data) {
        super(data);
    }
}
