/*
 * Callbacks that report attention changes for plants by id list, and the result of an attention
 * check.
 */
package com.draradex.solarmanpro.listener;

import java.util.List;

public interface PlantAttentionChangeListener {
    void addAttentionSuccess(List<Long> plantIds);

    void removeAttentionSuccess(List<Long> plantIds);

    void checkIsAttention(boolean isAttention);
}
