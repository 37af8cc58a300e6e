/*
 * Mutable state of one entry, built with only index and title. Registers and value info stay null
 * until they are set, and the loading and changed flags start false.
 */
package com.draradex.localmodelibrary.bean.item;

import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.bean.item.value.ValueInfo;

import java.util.List;

/**
 * One value shown in a list: its registers, how they are read, and its display state.
 */
public class Item {
    private int index;
    private String title;
    private List<Register> registers;
    /**
     * ItemListAdapter reads this without a null check whenever it binds a row that is not loading,
     * so it must be set before such a row is shown.
     */
    private ValueInfo valueInfo;
    /**
     * While this is true, the adapter shows a spinner in the row and blanks the value.
     */
    private boolean loading;
    private boolean changed;

    public Item(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public List<Register> getRegisters() {
        return registers;
    }

    public void setRegisters(List<Register> registers) {
        this.registers = registers;
    }

    public ValueInfo getValueInfo() {
        return valueInfo;
    }

    public void setValueInfo(ValueInfo valueInfo) {
        this.valueInfo = valueInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
