/*
 * Fills a plant's weather card from a forecast response. update sorts the forecast list with the
 * bean's TimeComparator and passes the first four entries to updateUI together with their
 * position, which picks the set of views to fill. Position 0 fills the large block: update time,
 * description, temperature and unit, icon, weekday, date, wind, range, sunrise and sunset.
 * Positions 1 to 3 fill three smaller rows. Temperatures go through formatTimeStr, which reads the
 * temperature-unit preference on every call, so a preference change shows at the next update.
 * Tapping the refresh icon spins it and asks the host activity to fetch the forecast again.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.WeatherHelper;
import com.draradex.solarmanpro.okhttp.retBean.WeatherForecastRetBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.TempChangeUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class PlantDetailWeatherView extends AbsFrameLayout<AbstractAppCompatActivity> {

    /**
     * PlantDetailWeatherView_ViewBinding assigns these fields from the layout, and its unbind sets
     * them back to null, so they can only be used while bound.
     */
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivWeather)
    ImageView ivWeather;
    @BindView(R.id.tvTemp)
    SubTextView tvTemp;
    @BindView(R.id.tvWeather)
    SubTextView tvWeather;
    @BindView(R.id.tvWeek)
    SubTextView tvWeek;
    @BindView(R.id.tvLocation)
    SubTextView tvLocation;
    @BindView(R.id.tvTempRange)
    SubTextView tvTempRange;
    @BindView(R.id.tvWind)
    SubTextView tvWind;
    @BindView(R.id.tvSunrise)
    SubTextView tvSunrise;
    @BindView(R.id.tvSunset)
    SubTextView tvSunset;
    /**
     * The suffix 1, 2 or 3 matches the position passed to updateUI, counted in the order left by
     * the sort in update.
     */
    @BindView(R.id.tvWeek1)
    SubTextView tvWeek1;
    @BindView(R.id.ivWeather1)
    ImageView ivWeather1;
    @BindView(R.id.tvWind1)
    SubTextView tvWind1;
    @BindView(R.id.tvTempRange1)
    SubTextView tvTempRange1;

    @BindView(R.id.tvWeek2)
    SubTextView tvWeek2;
    @BindView(R.id.ivWeather2)
    ImageView ivWeather2;
    @BindView(R.id.tvWind2)
    SubTextView tvWind2;
    @BindView(R.id.tvTempRange2)
    SubTextView tvTempRange2;

    @BindView(R.id.tvWeek3)
    SubTextView tvWeek3;
    @BindView(R.id.ivWeather3)
    ImageView ivWeather3;
    @BindView(R.id.tvWind3)
    SubTextView tvWind3;
    @BindView(R.id.tvTempRange3)
    SubTextView tvTempRange3;
    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.tvTempUnit)
    SubTextView tvTempUnit;


    /**
     * Hands the layout resource and a null attribute set to AbsFrameLayout.
     */
    public PlantDetailWeatherView(Context context) {
        super(context, null, R.layout.plant_detail_weather_view_layout);
    }

    /**
     * A null bean leaves every view unchanged. With fewer than four entries, rows for the missing
     * positions keep their old text, and entries after the fourth are ignored. For example, three
     * entries fill the large block and rows 1 and 2, and leave row 3 as it was.
     */
    public void update(WeatherForecastRetBean weatherForecastRetBean, TimeZone timeZone) {
        if (weatherForecastRetBean != null) {
            // Falls back to the device zone so that every date and time below is shown in one
            // zone.
            if (timeZone == null) {
                timeZone = TimeZone.getDefault();
            }
            // Set before the list check, so the region name appears even when the list is null or
            // empty.
            tvLocation.setText(StringUtil.formatStr(weatherForecastRetBean.getRegionName()));
            if (weatherForecastRetBean.getWeatherList() != null && !weatherForecastRetBean.getWeatherList().isEmpty()) {
                // Sorts the response's own list in place, so the caller's bean is reordered too.
                // The fixed positions below depend on this order.
                Collections.sort(weatherForecastRetBean.getWeatherList(), new WeatherForecastRetBean.TimeComparator());
                List<WeatherForecastRetBean.WeatherListBean> weatherList = weatherForecastRetBean.getWeatherList();
                WeatherForecastRetBean.WeatherListBean weatherListBean = weatherList.get(0);
                updateUI(weatherListBean, timeZone, 0);
                if (weatherList.size() > 1) {
                    weatherListBean = weatherList.get(1);
                    updateUI(weatherListBean, timeZone, 1);
                }
                if (weatherList.size() > 2) {
                    weatherListBean = weatherList.get(2);
                    updateUI(weatherListBean, timeZone, 2);
                }
                if (weatherList.size() > 3) {
                    weatherListBean = weatherList.get(3);
                    updateUI(weatherListBean, timeZone, 3);
                }
            }
        }
    }

    /**
     * A null entry is skipped. Index values other than 0 to 3 change nothing. Wind, sunrise and
     * sunset show "--" when their string is null or empty; temperatures get "--" inside
     * formatTimeStr.
     */
    private void updateUI(WeatherForecastRetBean.WeatherListBean weatherListBean, TimeZone timeZone, int index) {
        if (weatherListBean != null) {
            String weatherPic = weatherListBean.getWeatherPic();
            String windSpeed = weatherListBean.getWindSpeed();
            String temp = weatherListBean.getTemp();
            String tempMin = weatherListBean.getTempMin();
            String tempMax = weatherListBean.getTempMax();
            String datetime = weatherListBean.getDatetime();
            if (index == 0) {
                // The datetime string is parsed to a long, formatted as MM/dd HH:mm in the given
                // zone and inserted into the plant_detail_weather_view_2 template.
                tvUpdateDate.setText(String.format(getResources().getString(R.string.plant_detail_weather_view_2),
                        DateTimeUtil.parseSecond2DateStrWithUTCStr(StringUtil.getLongValue(datetime), "MM/dd HH:mm", timeZone)));

                tvWeather.setText(WeatherHelper.getWeatherDesc(mPActivity, weatherPic));
                // Shown without a suffix because tvTempUnit, on the next line, carries the unit on
                // its own.
                tvTemp.setText(formatTimeStr(temp, false));
                tvTempUnit.setText(UnitUtil.parseUnitFromUnitKey(StringUtil.getDoubleValue(temp), 7, mPActivity));
                ivWeather.setImageResource(WeatherHelper.getWeatherIcon(weatherPic));
                tvWeek.setText(DateTimeUtil.parseSecond2WeekOfDayStr(mPActivity, StringUtil.getLongValue(datetime), timeZone));
                tvDate.setText(DateTimeUtil.parseSecond2DateStr(StringUtil.getLongValue(datetime), "MM/dd", timeZone));
                // The empty check keeps the parsers below from receiving blank text and shows "--"
                // in its place. The same rule repeats for each row.
                if (windSpeed != null && !windSpeed.equals("")) {
                    tvWind.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", StringUtil.getFloatValue(windSpeed), 14, mPActivity));
                } else {
                    tvWind.setText("--");
                }
                tvTempRange.setText(formatTempRangeStr(tempMin, tempMax));
                // Sunrise and sunset are formatted as HH:mm in the plant's zone, not the device's,
                // unless the caller passed a null zone.
                if (weatherListBean.getSunrise() != null && !weatherListBean.getSunrise().equals("")) {
                    tvSunrise.setText(DateTimeUtil.parseSecond2DateStr(StringUtil.getLongValue(weatherListBean.getSunrise()), "HH:mm", timeZone));
                } else {
                    tvSunrise.setText("--");
                }
                if (weatherListBean.getSunset() != null && !weatherListBean.getSunset().equals("")) {
                    tvSunset.setText(DateTimeUtil.parseSecond2DateStr(StringUtil.getLongValue(weatherListBean.getSunset()), "HH:mm", timeZone));
                } else {
                    tvSunset.setText("--");
                }
            } else if (index == 1) {
                // The three small rows each show only the weekday, icon, wind and range, with no
                // date, sunrise or sunset.
                tvWeek1.setText(DateTimeUtil.parseSecond2WeekOfDayStr(mPActivity, StringUtil.getLongValue(datetime), timeZone));
                ivWeather1.setImageResource(WeatherHelper.getWeatherIcon(weatherPic));
                if (windSpeed != null && !windSpeed.equals("")) {
                    tvWind1.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", StringUtil.getFloatValue(windSpeed), 14, mPActivity));
                } else {
                    tvWind1.setText("--");
                }
                tvTempRange1.setText(formatTempRangeStr(tempMin, tempMax));
            } else if (index == 2) {
                tvWeek2.setText(DateTimeUtil.parseSecond2WeekOfDayStr(mPActivity, StringUtil.getLongValue(datetime), timeZone));
                ivWeather2.setImageResource(WeatherHelper.getWeatherIcon(weatherPic));
                if (windSpeed != null && !windSpeed.equals("")) {
                    tvWind2.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", StringUtil.getFloatValue(windSpeed), 14, mPActivity));
                } else {
                    tvWind2.setText("--");
                }
                tvTempRange2.setText(formatTempRangeStr(tempMin, tempMax));
            } else if (index == 3) {
                tvWeek3.setText(DateTimeUtil.parseSecond2WeekOfDayStr(mPActivity, StringUtil.getLongValue(datetime), timeZone));
                ivWeather3.setImageResource(WeatherHelper.getWeatherIcon(weatherPic));
                if (windSpeed != null && !windSpeed.equals("")) {
                    tvWind3.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", StringUtil.getFloatValue(windSpeed), 14, mPActivity));
                } else {
                    tvWind3.setText("--");
                }
                tvTempRange3.setText(formatTempRangeStr(tempMin, tempMax));
            }
        }
    }

    /**
     * Puts min first and max second into plant_detail_weather_view_7, and only max gets the unit
     * suffix. For example, min "12" and max "20.5" with preference 1 give "12" and "20.5 " plus
     * unit_temp_c before the template is applied.
     */
    private String formatTempRangeStr(String tempMin, String tempMax) {
        return String.format(getResources().getString(R.string.plant_detail_weather_view_7), formatTimeStr(tempMin, false), formatTimeStr(tempMax, true));
    }

    /**
     * Formats a temperature string, not a time. Null or empty input gives "--". Otherwise the
     * value is parsed to a float. The TEMP_UNIT preference (1 when unset) equal to 2 sends it
     * through TempChangeUtil.degreeCtoF and selects unit_temp_f, so input is taken as Celsius. Any
     * other value keeps it as is with unit_temp_c. hasUnit adds a space and the unit text. For
     * example, "25" with preference 2 and hasUnit true formats degreeCtoF(25) with "#0.##" and
     * appends " " and unit_temp_f.
     */
    private String formatTimeStr(String value, boolean hasUnit) {
        if (value != null && !value.equals("")) {
            float f = StringUtil.getFloatValue(value);
            int temUnit = SharedPrefUtil.getInt(mAppContext, SharedPreKey.TEMP_UNIT, 1);
            if (temUnit == 2) {
                if (hasUnit) {
                    return FormatUtil.formatHalfUp(TempChangeUtil.degreeCtoF(f), "#0.##") + " " + getResources().getString(R.string.unit_temp_f);
                } else {
                    return FormatUtil.formatHalfUp(TempChangeUtil.degreeCtoF(f), "#0.##");
                }
            } else if (hasUnit) {
                return FormatUtil.formatHalfUp(f, "#0.##") + " " + getResources().getString(R.string.unit_temp_c);
            } else {
                return FormatUtil.formatHalfUp(f, "#0.##");
            }
        } else {
            return "--";
        }
    }

    @OnClick(R.id.ivRefresh)
    void onRefresh() {
        // Without a host activity the tap does nothing: no animation starts and no request is
        // made.
        if (mPActivity != null) {
            Animation animation = AnimationUtils.loadAnimation(mPActivity, R.anim.set_image_view_rotate_repeat_2);
            LinearInterpolator lin = new LinearInterpolator();
            // The linear interpolator keeps the rotation at a constant speed. This class never
            // clears the animation itself.
            animation.setInterpolator(lin);
            ivRefresh.startAnimation(animation);
            // The host must be a PlantMainNewActivity; any other host makes this cast throw
            // ClassCastException.
            PlantMainNewActivity activity = (PlantMainNewActivity) mPActivity;
            activity.getWeatherForecastPre();
        }
    }
}
