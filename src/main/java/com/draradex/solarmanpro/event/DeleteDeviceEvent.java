/*
 * Holds a plantId and a systemId beside the classT and action passed to BaseEvent; either ID can
 * be replaced later through its setter.
 */
package com.draradex.solarmanpro.event;

public class DeleteDeviceEvent extends BaseEvent{
    private String plantId;
    private String systemId;
    /**
     * Stores both IDs exactly as given, null included.
     */
    public DeleteDeviceEvent(String classT,String action,String plantId,String systemId){
        super(classT,action);
        this.plantId = plantId;
        this.systemId = systemId;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
}
