/*
 * Holds two private fields, index and watherPic, with no constructor or accessors.
 */
package com.draradex.solarmanpro.bean.chart;

public class ChartWeatherEntity {

    private int index;
    private String watherPic;
}
