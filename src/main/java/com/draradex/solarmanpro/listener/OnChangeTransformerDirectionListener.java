/*
 * Single callback that reports a new transformer direction as a string.
 */
package com.draradex.solarmanpro.listener;

public interface OnChangeTransformerDirectionListener {
    void onChange(String direction);
}
