/*
 * Groups the data for one chart page: a unit key, scale, max and min for both a left and a right
 * axis, plus a list of series. Each series, a ChartDataEntity, pairs its own unit key, scale and
 * range with a list of points of any ChartModelImpl type and the legend entry that labels it.
 * These classes only hold and hand back values; nothing here checks that a series' unit key or
 * range agrees with either axis.
 */
package com.draradex.solarmanpro.bean.chart;

import com.draradex.solarmanpro.chart.ChartModelImpl;

import java.util.List;

public class ChartPageDataEntity {

    private int leftUnitKey;
    private int rightUnitKey;
    private float leftScale;
    private float rightScale;
    private float leftMax;
    private float rightMax;
    private float leftMin;
    private float rightMin;
    private List<ChartDataEntity> entities;

    /**
     * Leaves every number at 0 and entities null until the setters run, so callers of getEntities
     * must handle null.
     */
    public ChartPageDataEntity() {
    }

    public ChartPageDataEntity(int leftUnitKey, int rightUnitKey, float leftScale, float rightScale, float leftMax, float rightMax, float leftMin, float rightMin, List<ChartDataEntity> entities) {
        this.leftUnitKey = leftUnitKey;
        this.rightUnitKey = rightUnitKey;
        this.leftScale = leftScale;
        this.rightScale = rightScale;
        this.leftMax = leftMax;
        this.rightMax = rightMax;
        this.leftMin = leftMin;
        this.rightMin = rightMin;
        // The list is stored as passed, not copied, so later changes to the caller's list show
        // through here.
        this.entities = entities;
    }

    public int getLeftUnitKey() {
        return leftUnitKey;
    }

    public void setLeftUnitKey(int leftUnitKey) {
        this.leftUnitKey = leftUnitKey;
    }

    public int getRightUnitKey() {
        return rightUnitKey;
    }

    public void setRightUnitKey(int rightUnitKey) {
        this.rightUnitKey = rightUnitKey;
    }

    public float getLeftScale() {
        return leftScale;
    }

    public void setLeftScale(float leftScale) {
        this.leftScale = leftScale;
    }

    public float getRightScale() {
        return rightScale;
    }

    public void setRightScale(float rightScale) {
        this.rightScale = rightScale;
    }

    public float getLeftMax() {
        return leftMax;
    }

    public void setLeftMax(float leftMax) {
        this.leftMax = leftMax;
    }

    public float getRightMax() {
        return rightMax;
    }

    public void setRightMax(float rightMax) {
        this.rightMax = rightMax;
    }

    public float getLeftMin() {
        return leftMin;
    }

    public void setLeftMin(float leftMin) {
        this.leftMin = leftMin;
    }

    public float getRightMin() {
        return rightMin;
    }

    public void setRightMin(float rightMin) {
        this.rightMin = rightMin;
    }

    public List<ChartDataEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<ChartDataEntity> entities) {
        this.entities = entities;
    }

    /**
     * One series on the page, with its own unit, scale and range kept separate from the page's
     * left and right axis values.
     */
    public static class ChartDataEntity {

        private int unitKey;
        private float scale;
        private float max;
        private float min;
        /**
         * The wildcard type lets one series hold day, year or total points. Through this type the
         * list can be read as ChartModelImpl, but nothing except null can be added to it.
         */
        private List<? extends ChartModelImpl> chartPointerDatas;
        private ChartLegendEntity legendEntity;

        public ChartDataEntity(int unitKey, float scale, float max, float min, List<? extends ChartModelImpl> chartPointerDatas, ChartLegendEntity legendEntity) {
            this.unitKey = unitKey;
            this.scale = scale;
            this.max = max;
            this.min = min;
            this.chartPointerDatas = chartPointerDatas;
            this.legendEntity = legendEntity;
        }

        public int getUnitKey() {
            return unitKey;
        }

        public void setUnitKey(int unitKey) {
            this.unitKey = unitKey;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public float getMax() {
            return max;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public float getMin() {
            return min;
        }

        public void setMin(float min) {
            this.min = min;
        }

        public List<? extends ChartModelImpl> getChartPointerDatas() {
            return chartPointerDatas;
        }

        public void setChartPointerDatas(List<? extends ChartModelImpl> chartPointerDatas) {
            this.chartPointerDatas = chartPointerDatas;
        }

        public ChartLegendEntity getLegendEntity() {
            return legendEntity;
        }

        public void setLegendEntity(ChartLegendEntity legendEntity) {
            this.legendEntity = legendEntity;
        }
    }

}
