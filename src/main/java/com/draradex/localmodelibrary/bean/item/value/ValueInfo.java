/*
 * Holds how one value is read and shown: an interaction type, a parse rule number, a scaling
 * ratio, allowed ranges, a unit and display strings. setRatio and setUnit replace non-positive or
 * null input with defaults.
 */
package com.draradex.localmodelibrary.bean.item.value;

import com.draradex.localmodelibrary.bean.item.range.Range;

import java.util.ArrayList;
import java.util.List;

public class ValueInfo {
    private int interactionType;
    private int parserRule;
    private double ratio;
    private List<Range> ranges = new ArrayList<>();
    private String unit = "";
    /**
     * Starts as null, unlike ranges, which starts as an empty list.
     */
    private List<String> viewValues;

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getParserRule() {
        return parserRule;
    }

    public void setParserRule(int parserRule) {
        this.parserRule = parserRule;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        // A ratio of zero or below, such as 0 or -2, is stored as 1. Until setRatio is called, the
        // field stays 0.
        this.ratio = ratio > 0 ? ratio : 1;
    }

    public List<Range> getRanges() {
        return ranges;
    }

    public void setRanges(List<Range> ranges) {
        this.ranges = ranges;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        // Null becomes "", matching the field's initial value.
        this.unit = unit == null ? "" : unit;
    }

    public List<String> getViewValues() {
        return viewValues;
    }

    public void setViewValues(List<String> viewValues) {
        this.viewValues = viewValues;
    }

    public boolean isAllowMinus() {
        // Only parse rules 2 and 4 allow negative values; any other rule number gives false.
        return parserRule == 2 || parserRule == 4;
    }
}
