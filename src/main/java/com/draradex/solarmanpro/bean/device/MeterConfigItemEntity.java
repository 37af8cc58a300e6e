/*
 * Holds one row of meter configuration as eight mutable strings, with no validation or parsing.
 * The shorter constructor fills in scaleIn and scaleOut for callers that do not have them.
 */
package com.draradex.solarmanpro.bean.device;

public class MeterConfigItemEntity {

    private String sn;
    private String systemType;
    private String name;
    private String directionType;
    private String positionType;
    private String positionText;
    /**
     * scaleIn and scaleOut are only stored and returned; no code here combines or checks them.
     */
    private String scaleIn;
    private String scaleOut;


    /**
     * Delegates to the full constructor with scaleIn and scaleOut set to empty strings rather than
     * null, so getScaleIn and getScaleOut return non-null unless a setter later stores null.
     */
    public MeterConfigItemEntity(String sn, String systemType, String name, String positionType, String positionText,
            String directionType) {
        this(sn, systemType, name, positionType, positionText, directionType, "", "");
    }


    /**
     * Parameter order differs from field order: positionType and positionText come before
     * directionType, so swapping these three string arguments still compiles but stores the values
     * in the wrong fields.
     */
    public MeterConfigItemEntity(String sn, String systemType, String name, String positionType, String positionText,
            String directionType, String scaleIn, String scaleOut) {
        this.sn = sn;
        this.systemType = systemType;
        this.name = name;
        this.directionType = directionType;
        this.positionType = positionType;
        this.positionText = positionText;
        this.scaleIn = scaleIn;
        this.scaleOut = scaleOut;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getDirectionType() {
        return directionType;
    }

    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    public String getPositionText() {
        return positionText;
    }

    public void setPositionText(String positionText) {
        this.positionText = positionText;
    }

    public String getScaleIn() {
        return scaleIn;
    }

    public void setScaleIn(String scaleIn) {
        this.scaleIn = scaleIn;
    }

    public String getScaleOut() {
        return scaleOut;
    }

    public void setScaleOut(String scaleOut) {
        this.scaleOut = scaleOut;
    }

}
