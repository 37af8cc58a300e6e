/*
 * Carries three lists of strings, each behind a getter and setter that pass the List reference
 * straight through, so changing a returned list changes this object's state; each list stays null
 * until its setter runs.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

//EGI作为LOS/LCI模式 List<String> enableEgiAsLos
//微逆电压和频率带 List<String> pmicroinvis
//Steg继电器 List<String> stegRelays

public class PlantStorageFlowInfoRetBean  extends BaseRetBean{

    private List<String> enableEgiAsLos;
    private List<String> pmicroinvis;
    private List<String> stegRelays;

    public List<String> getEnableEgiAsLos() {
        return enableEgiAsLos;
    }

    public void setEnableEgiAsLos(List<String> enableEgiAsLos) {
        this.enableEgiAsLos = enableEgiAsLos;
    }

    public List<String> getPmicroinvis() {
        return pmicroinvis;
    }

    public void setPmicroinvis(List<String> pmicroinvis) {
        this.pmicroinvis = pmicroinvis;
    }

    public List<String> getStegRelays() {
        return stegRelays;
    }

    public void setStegRelays(List<String> stegRelays) {
        this.stegRelays = stegRelays;
    }
}
