package com.draradex.solarmanpro.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Callback for chart selection and long-press events; dataSetIndex identifies which data set the
 * selected entry belongs to.
 */
public interface ChartGuestListener {

    /**
     * 当值被选中时触发该回调方法
     *
     * @param e           当前选中的入口
     * @param dataSetIndex 被选中值像所在的折线图形索引
     * @param h           高亮的对像
     */
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    /**
     * 当撤销选中时触发该回调方法
     */
    void onNothingSelected();

    /**
     * 当长按时触发该回调方法
     *
     * @param e           长按的数据
     * @param dataSetIndex 长按的数据在折线图上的索引
     * @param h           高亮的对象
     */
    void onLongPressed(Entry e, int dataSetIndex, Highlight h);
}
