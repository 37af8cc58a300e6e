/*
 * Enum of collector brands, each pairing an int code with its display name; NONE carries -1.
 */
package com.draradex.solarmanpro.constant;

public enum CollectorBrandType {

    NONE(-1, ""),
    SOLARMAN(1, "SOLARMAN"),
    GROWATT(2, "Growatt"),
    TALENT_M(3, "Talent-M");

    private int brand;
    private String brandValue;

    CollectorBrandType(int brand, String brandValue) {
        this.brand = brand;
        this.brandValue = brandValue;
    }

    public int getBrand() {
        return brand;
    }

    /**
     * Setters change the shared constant, so a new brand code or name applies process-wide.
     */
    public void setBrand(int brand) {
        this.brand = brand;
    }

    public String getBrandValue() {
        return brandValue;
    }

    public void setBrandValue(String brandValue) {
        this.brandValue = brandValue;
    }
}
