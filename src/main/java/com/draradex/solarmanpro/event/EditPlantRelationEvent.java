/*
 * Adds one isNeedBack flag to the classT and action passed to BaseEvent.
 */
package com.draradex.solarmanpro.event;

public class EditPlantRelationEvent extends BaseEvent{
    private boolean isNeedBack = false;
    public EditPlantRelationEvent(String classT, String action, boolean isNeedBack){
        super(classT, action);
        this.isNeedBack = isNeedBack;
    }
    /**
     * Two-argument form leaves isNeedBack false, matching the field's initial value.
     */
    public EditPlantRelationEvent(String classT, String action){
        this(classT, action, false);
    }

    public boolean isNeedBack() {
        return isNeedBack;
    }

    public void setNeedBack(boolean needBack) {
        isNeedBack = needBack;
    }
}
