/*
 * Builds a chart marker whose rows are created fresh on each highlight: a date row, one value row
 * per data set of a MultipleDataLineChart or MultipleDataBarChart, and an optional weather row.
 * The chart passed to the constructor is kept and read on every refresh for its data, value
 * format, fallback type label and weather map. The charting library calls refreshContent for the
 * highlighted entry and then draw, which uses getXOffset for horizontal placement and a quarter of
 * the marker height as the vertical shift. Every row is a white 11 sp text view added to
 * lyMarkers.
 */
package com.draradex.solarmanpro.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.chart.ChartBarDataEntity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.help.PlantChartHelper;
import com.draradex.solarmanpro.help.WeatherHelper;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class ChartMarkerNewView extends MarkerView {

    /**
     * Chart this marker belongs to: its right edge bounds the horizontal placement, and its
     * concrete type decides which rows refreshContent builds.
     */
    private Chart mChart;
    private Entry entity;

    /**
     * Container from the marker layout that receives the generated rows; refreshContent uses it
     * without a null check, so the layout passed in must contain lyMarkers.
     */
    private LinearLayout lyMarkers;

    public ChartMarkerNewView(Context context, int layoutResource, Chart chart) {
        super(context, layoutResource);
        this.mChart = chart;

        this.lyMarkers = (LinearLayout) findViewById(R.id.lyMarkers);
    }

    @Override
    public int getXOffset(float xpos) {
        int chartWidth = mChart.getRight();

        // keep the marker inside the chart when it hits the right side
        if (xpos > getWidth() / 2) {
            if (xpos + getWidth() / 2 > chartWidth) {
                return -getWidth() + MeasureUtil.dip2px(getContext(), 20);
            } else {
                return -(getWidth() / 2);
            }
        } else {
            return (int) -xpos;
        }
    }

    @Override
    public int getYOffset(float ypos) {
        return 0;
    }

    @Override
    public void draw(Canvas canvas, float xpos, float ypos) {
        float offsetX = xpos + getXOffset(xpos);
        float offsetY = getHeight() / 4.0f;
        canvas.translate(offsetX, offsetY);
        draw(canvas);
        canvas.translate(-offsetX, -offsetY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.entity = e;
        int mIndex = this.entity.getXIndex();

        this.lyMarkers.removeAllViews();

        // One wrap-content params instance is reused for every row added below.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The date row appears only when the highlighted entry carries a ChartBarDataEntity;
        // otherwise the marker starts directly with the value rows.
        if (this.entity.getData() instanceof ChartBarDataEntity) {
            ChartBarDataEntity item = (ChartBarDataEntity) this.entity.getData();

            SubTextView tvItem = new SubTextView(getContext(), null);
            tvItem.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvItem.setPadding(MeasureUtil.dip2px(getContext(), 5), 0, MeasureUtil.dip2px(getContext(), 5), 0);
            tvItem.setText(StringUtil.formatStr(item.getDateStr()));
            lyMarkers.addView(tvItem, mParams);
        }

        if (mChart instanceof MultipleDataLineChart) {
            String valueFormat = ((MultipleDataLineChart) mChart).getValueFormat();

            LineData mData = ((MultipleDataLineChart) mChart).getData();

            // One row per data set, in data set order, each starting as "--" and left that way
            // when the set is null, has no entry at mIndex, or the entry's payload is not a
            // ChartBarDataEntity, so the number of value rows always equals the number of data
            // sets.
            if (mData != null && mData.getDataSets() != null && !mData.getDataSets().isEmpty()) {
                for (ILineDataSet mDataSet : mData.getDataSets()) {
                    SubTextView tvItem = new SubTextView(getContext(), null);
                    tvItem.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
                    tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tvItem.setText("--");
                    tvItem.setPadding(MeasureUtil.dip2px(getContext(), 5), 0, MeasureUtil.dip2px(getContext(), 5), 0);

                    if (mDataSet != null) {
                        Entry item = mDataSet.getEntryForXIndex(mIndex);
                        if (item != null && item.getData() != null) {
                            if (item.getData() instanceof ChartBarDataEntity) {
                                ChartBarDataEntity mBarDataEntity = (ChartBarDataEntity) item.getData();

                                boolean isValid = mBarDataEntity.isValid();

                                // The label is the entry's own type value, or the chart's single
                                // type value when that is not valid. With a label, the
                                // two-argument format resource combines label and value, or label
                                // and "--" for an invalid entry; without one, the row shows only
                                // the value or "--". Value text comes from UnitUtil using the
                                // chart's value format, the original value and the unit key.
                                String customTypeValue = mBarDataEntity.getTypeValue();
                                if (!StringUtil.isStringValueValid(customTypeValue)) {
                                    customTypeValue = ((MultipleDataLineChart) mChart).getSingleTypeValue();
                                }
                                if (StringUtil.isStringValueValid(customTypeValue)) {
                                    if (isValid) {
                                        tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, mBarDataEntity.getOriginalValue(), mBarDataEntity.getUnitKey(), getContext())));
                                    } else {
                                        tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, "--"));
                                    }
                                } else {
                                    if (isValid) {
                                        tvItem.setText(UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, mBarDataEntity.getOriginalValue(), mBarDataEntity.getUnitKey(), getContext()));
                                    } else {
                                        tvItem.setText("--");
                                    }
                                }
                            }
                        }
                    }

                    lyMarkers.addView(tvItem, mParams);
                }
            }

            // A weather row is appended only when the chart has weather display switched on and
            // its weather map holds at least one key.
            SparseArray<String> weatherArray = ((MultipleDataLineChart) mChart).getWeatherArray();
            if (!((MultipleDataLineChart) mChart).isShowWeather() || weatherArray == null || weatherArray.size() == 0) { // 没有天气
            } else {
                // The line chart maps its x index to a weather key by integer division by 3600:
                // index 7250 reads key 2, index 3599 reads key 0.
                int weatherPosition = mIndex / 3600;

                SubTextView tvItem = new SubTextView(getContext(), null);
                tvItem.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tvItem.setPadding(MeasureUtil.dip2px(getContext(), 5), 0, MeasureUtil.dip2px(getContext(), 5), 0);
                // A missing key still produces a row, showing the weather label followed by "--".
                if (weatherArray.get(weatherPosition) == null) {
                    // The label text comes from PlantChartHelper with the fixed arguments 10 and
                    // ChartDateType.DAY; only the value part differs between the two branches.
                    tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.DAY), "--"));
                } else {
                    tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.DAY), WeatherHelper.getWeatherDesc(getContext(), weatherArray.get(weatherPosition))));
                }
                lyMarkers.addView(tvItem, mParams);
            }
        } else if (mChart instanceof MultipleDataBarChart) {
            // The bar chart branch builds the same per-data-set rows, reading the data through
            // getBarData and entries by the same x index.
            String valueFormat = ((MultipleDataBarChart) mChart).getValueFormat();

            BarData mData = ((MultipleDataBarChart) mChart).getBarData();

            if (mData != null && mData.getDataSets() != null && !mData.getDataSets().isEmpty()) {
                for (IBarDataSet mDataSet : mData.getDataSets()) {
                    SubTextView tvItem = new SubTextView(getContext(), null);
                    tvItem.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
                    tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tvItem.setText("--");
                    tvItem.setPadding(MeasureUtil.dip2px(getContext(), 5), 0, MeasureUtil.dip2px(getContext(), 5), 0);

                    if (mDataSet != null) {
                        Entry item = mDataSet.getEntryForXIndex(mIndex);
                        if (item != null && item.getData() != null) {
                            if (item.getData() instanceof ChartBarDataEntity) {
                                ChartBarDataEntity mBarDataEntity = (ChartBarDataEntity) item.getData();

                                boolean isValid = mBarDataEntity.isValid();

                                String customTypeValue = mBarDataEntity.getTypeValue();
                                if (!StringUtil.isStringValueValid(customTypeValue)) {
                                    // Same label fallback as the line branch: the chart's single
                                    // type value replaces an invalid per-entry type value.
                                    customTypeValue = ((MultipleDataBarChart) mChart).getSingleTypeValue();
                                }
                                if (StringUtil.isStringValueValid(customTypeValue)) {
                                    if (isValid) {
                                        tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, mBarDataEntity.getOriginalValue(), mBarDataEntity.getUnitKey(), getContext())));
                                    } else {
                                        tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, "--"));
                                    }
                                } else {
                                    if (isValid) {
                                        tvItem.setText(UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, mBarDataEntity.getOriginalValue(), mBarDataEntity.getUnitKey(), getContext()));
                                    } else {
                                        tvItem.setText("--");
                                    }
                                }
                            }
                        }
                    }

                    lyMarkers.addView(tvItem, mParams);
                }
            }

            SparseArray<String> weatherArray = ((MultipleDataBarChart) mChart).getWeatherArray();
            // As in the line branch, weather is skipped when it is switched off or the map is null
            // or empty.
            if (!((MultipleDataBarChart) mChart).isShowWeather() || weatherArray == null || weatherArray.size() == 0) { // 没有天气
            } else {
                // The bar chart uses x index plus one as the weather key: bar index 0 reads key 1
                // and index 4 reads key 5.
                int weatherPosition = mIndex + 1;

                SubTextView tvItem = new SubTextView(getContext(), null);
                tvItem.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tvItem.setPadding(MeasureUtil.dip2px(getContext(), 5), 0, MeasureUtil.dip2px(getContext(), 5), 0);
                if (weatherArray.get(weatherPosition) == null) {
                    // The label here uses ChartDateType.MONTH instead of DAY, with "--" when the
                    // key is missing.
                    tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.MONTH), "--"));
                } else {
                    tvItem.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.MONTH), WeatherHelper.getWeatherDesc(getContext(), weatherArray.get(weatherPosition))));
                }
                lyMarkers.addView(tvItem, mParams);
            }
        }
    }
}
