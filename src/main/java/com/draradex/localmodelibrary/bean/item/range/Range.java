package com.draradex.localmodelibrary.bean.item.range;

/**
 * What values an item accepts: a numeric span ({@link InputRange}) or a set of options
 * ({@link OptionRange}).
 */
public abstract class Range {
}
