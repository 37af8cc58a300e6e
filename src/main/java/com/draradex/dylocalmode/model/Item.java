/*
 * Pairs a setting's fixed description, set once through Builder, with view state that callers
 * change through setters. Builder supplies defaults: no ranges, an empty unit and a rate of 1.0.
 * build() passes its references into a new Item rather than copies, so items built from one
 * Builder share the same register map and range list. isEdit depends on newViewValue alone.
 */
package com.draradex.dylocalmode.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One setting: its registers (address to hex value), how it is shown and edited (interaction 0
 * input, 1 choice, 2 time), and the state of its last read or write.
 */
public class Item {
    private String title;
    /**
     * Keyed by register address, with the hex text as the value. The map is shared with the
     * Builder and with whoever passes it to setRegisters.
     */
    private SparseArray<String> registers;
    private int interaction;
    private List<ValueRange> valueRanges;
    private String unit;
    /**
     * Defaults to 1.0 in Builder; Item stores it without applying it.
     */
    private double rate;

    private String viewValue;
    /**
     * Null means no edit is waiting; setting it back to null clears isEdit.
     */
    private String newViewValue;
    private Status status;
    /**
     * True from construction, so a new item counts as loading until a caller clears it; status
     * stays null until the first result is set.
     */
    private boolean loading = true;
    private boolean changeable;
    private boolean changed;

    private Item(Builder builder) {
        title = builder.title;
        registers = builder.registers;
        interaction = builder.interaction;
        valueRanges = builder.valueRanges;
        unit = builder.unit;
        rate = builder.rate;
    }

    public String getTitle() {
        return title;
    }

    public SparseArray<String> getRegisters() {
        return registers;
    }

    public void setRegisters(SparseArray<String> registers) {
        this.registers = registers;
    }

    public int getInteraction() {
        return interaction;
    }

    public List<ValueRange> getValueRanges() {
        return valueRanges;
    }

    public String getUnit() {
        return unit;
    }

    public double getRate() {
        return rate;
    }

    public String getViewValue() {
        return viewValue;
    }

    public void setViewValue(String viewValue) {
        this.viewValue = viewValue;
    }

    public String getNewViewValue() {
        return newViewValue;
    }

    public void setNewViewValue(String newViewValue) {
        this.newViewValue = newViewValue;
    }

    /**
     * An item is edited when a new value waits to be written.
     */
    public boolean isEdit() {
        return newViewValue != null;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isChangeable() {
        return changeable;
    }

    public void setChangeable(boolean changeable) {
        this.changeable = changeable;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public static class Builder {
        private String title;
        private SparseArray<String> registers;
        private int interaction;
        private List<ValueRange> valueRanges = new ArrayList<>();
        private String unit = "";
        private double rate = 1.0d;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder registers(SparseArray<String> registers) {
            this.registers = registers;
            return this;
        }

        public Builder interaction(int interaction) {
            this.interaction = interaction;
            return this;
        }

        public Builder valueRanges(ValueRange... valueRanges) {
            // Arrays.asList returns a fixed-size list backed by the array, so adding to
            // getValueRanges later throws UnsupportedOperationException, unlike the default empty
            // ArrayList.
            this.valueRanges = Arrays.asList(valueRanges);
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder rate(double rate) {
            this.rate = rate;
            return this;
        }

        public Item build() {
            return new Item(this);
        }
    }
}
