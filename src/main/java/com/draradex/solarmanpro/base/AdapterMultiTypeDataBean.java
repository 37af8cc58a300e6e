/*
 * Holder of a row-type number that list items extend; the no-argument constructor leaves lvType at
 * 0, the first row type.
 */
package com.draradex.solarmanpro.base;

/**
 * An item of AbsMultiTypeLvAdapter: lvType picks its row type (0 .. type count - 1).
 */
public class AdapterMultiTypeDataBean {

    private int lvType;

    public AdapterMultiTypeDataBean() {
    }

    public AdapterMultiTypeDataBean(int lvType) {
        this.lvType = lvType;
    }

    public int getLvType() {
        return lvType;
    }

    public void setLvType(int lvType) {
        this.lvType = lvType;
    }
}
