/*
 * Fills a fixed four-line marker (date, value, a second value line, weather) for a highlight on a
 * SingleDataLineChart or SingleDataBarChart. The text views are found once in the constructor, and
 * refreshContent rewrites their text and visibility for each highlighted entry before the charting
 * library calls draw, which places the marker through getXOffset. Unlike ChartMarkerNewView, views
 * are reused rather than rebuilt, so any text not rewritten on a refresh stays from the previous
 * one.
 */
package com.draradex.solarmanpro.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.chart.ChartBarDataEntity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.help.PlantChartHelper;
import com.draradex.solarmanpro.help.WeatherHelper;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class ChartMarkerView extends MarkerView {

    /**
     * Chart this marker belongs to: its right edge bounds horizontal placement and its concrete
     * type selects the branch in refreshContent.
     */
    private Chart mChart;
    private Entry entity;

    /**
     * The four views resolved from tv_1 to tv_4 are used without null checks, so the layout passed
     * to the constructor must contain all of them.
     */
    private SubTextView tvDateTime;
    private SubTextView tvContent1;
    private SubTextView tvContent2;
    private SubTextView tvWeather;

    public ChartMarkerView(Context context, int layoutResource, Chart chart) {
        super(context, layoutResource);
        this.mChart = chart;

        this.tvDateTime = (SubTextView) findViewById(R.id.tv_1);
        this.tvContent1 = (SubTextView) findViewById(R.id.tv_2);
        this.tvContent2 = (SubTextView) findViewById(R.id.tv_3);
        this.tvWeather = (SubTextView) findViewById(R.id.tv_4);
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
        float offsetY = getHeight() / 2.0f - 40;
        canvas.translate(offsetX, offsetY);
        draw(canvas);
        canvas.translate(-offsetX, -offsetY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.entity = e;
        // The second value line is hidden on every refresh, and nothing below makes it visible
        // again.
        this.tvContent2.setVisibility(View.GONE);

        int mIndex = this.entity.getXIndex();

        if (mChart instanceof SingleDataLineChart) {
            String valueFormat = ((SingleDataLineChart) mChart).getValueFormat();

            // The date and value lines are rewritten only when the entry carries a
            // ChartBarDataEntity; otherwise both keep the text from the previous highlight.
            if (e.getData() instanceof ChartBarDataEntity && e.getData() != null) {
                ChartBarDataEntity item = (ChartBarDataEntity) e.getData();

                this.tvDateTime.setText(StringUtil.formatStr(item.getDateStr()));

                boolean isValid = item.isValid();

                // The entry's own type value is the label, falling back to the chart's single type
                // value. With a label, the format resource joins label and value, or label and
                // "--" when the entry is invalid; without one, only the value or "--" is shown.
                String customTypeValue = item.getTypeValue();
                if (!StringUtil.isStringValueValid(customTypeValue)) {
                    customTypeValue = ((SingleDataLineChart) mChart).getSingleTypeValue();
                }
                if (StringUtil.isStringValueValid(customTypeValue)) {
                    if (isValid) {
                        this.tvContent1.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, item.getOriginalValue(), item.getUnitKey(), getContext())));
                    } else {
                        this.tvContent1.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, "--"));
                    }
                } else {
                    if (isValid) {
                        this.tvContent1.setText(UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, item.getOriginalValue(), item.getUnitKey(), getContext()));
                    } else {
                        this.tvContent1.setText("--");
                    }
                }
            }

            // The text colours of all four views are reapplied on every refresh of a supported
            // chart, whether or not the text changed.
            this.tvDateTime.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            this.tvContent1.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            this.tvContent2.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            this.tvWeather.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));

            // The line chart maps its x index to a weather key by integer division by 3600, so
            // index 3600 reads key 1 and index 100 reads key 0.
            int weatherPosition = mIndex / 3600;
            SparseArray<String> weatherArray = ((SingleDataLineChart) mChart).getWeatherArray();
            // The weather line is hidden when weather is switched off or the map is null or empty;
            // otherwise it shows the label from PlantChartHelper with arguments 10 and
            // ChartDateType.DAY, followed by the description or "--" for a missing key.
            if (!((SingleDataLineChart) mChart).isShowWeather() || weatherArray == null || weatherArray.size() == 0) { // 没有天气
                this.tvWeather.setVisibility(View.GONE);
            } else {
                this.tvWeather.setVisibility(View.VISIBLE);

                if (weatherArray.get(weatherPosition) == null) {
                    this.tvWeather.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.DAY), "--"));
                } else {
                    this.tvWeather.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.DAY), WeatherHelper.getWeatherDesc(getContext(), weatherArray.get(weatherPosition))));
                }
            }
        } else if (mChart instanceof SingleDataBarChart) {
            // The bar branch mirrors the line branch but also forces the date line visible. For a
            // chart of any other type only the second value line is hidden and the other views
            // keep their earlier content.
            String valueFormat = ((SingleDataBarChart) mChart).getValueFormat();

            if (e.getData() instanceof ChartBarDataEntity && e.getData() != null) {
                ChartBarDataEntity item = (ChartBarDataEntity) e.getData();

                this.tvDateTime.setText(StringUtil.formatStr(item.getDateStr()));
                this.tvDateTime.setVisibility(View.VISIBLE);

                boolean isValid = item.isValid();

                String customTypeValue = item.getTypeValue();
                if (!StringUtil.isStringValueValid(customTypeValue)) {
                    customTypeValue = ((SingleDataBarChart) mChart).getSingleTypeValue();
                }
                if (StringUtil.isStringValueValid(customTypeValue)) {
                    if (isValid) {
                        this.tvContent1.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, item.getOriginalValue(), item.getUnitKey(), getContext())));
                    } else {
                        this.tvContent1.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), customTypeValue, "--"));
                    }
                } else {
                    if (isValid) {
                        this.tvContent1.setText(UnitUtil.parseValueWithUnitFromUnitKey(valueFormat, item.getOriginalValue(), item.getUnitKey(), getContext()));
                    } else {
                        this.tvContent1.setText("--");
                    }
                }
            }

            this.tvDateTime.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            this.tvContent1.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            this.tvContent2.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));
            this.tvWeather.setTextColor(getResources().getColor(com.draradex.sensor.R.color.white));

            // The bar chart uses x index plus one as the weather key, so bar index 4 reads key 5;
            // its label uses ChartDateType.MONTH.
            int weatherPosition = mIndex + 1;
            SparseArray<String> weatherArray = ((SingleDataBarChart) mChart).getWeatherArray();
            if (!((SingleDataBarChart) mChart).isShowWeather() || weatherArray == null || weatherArray.size() == 0) {
                this.tvWeather.setVisibility(View.GONE);
            } else {
                this.tvWeather.setVisibility(View.VISIBLE);

                if (weatherArray.get(weatherPosition) == null) {
                    this.tvWeather.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.MONTH), "--"));
                } else {
                    this.tvWeather.setText(String.format(getContext().getResources().getString(R.string.chart_view_format_text1), PlantChartHelper.parseLegendTextByTypeAndDateType(getContext(), 10, ChartDateType.MONTH), WeatherHelper.getWeatherDesc(getContext(), weatherArray.get(weatherPosition))));
                }
            }
        }
    }
}
