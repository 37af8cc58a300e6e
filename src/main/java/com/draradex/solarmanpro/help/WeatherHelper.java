/*
 * Turns a weather code string into either an icon resource or localized text. Both methods match
 * keywords by substring in the same order, and the first hit wins. A code containing both "cloudy"
 * and "sunny" therefore resolves to the cloudy icon and the cloudy text.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;

public class WeatherHelper {

    /**
     * 根据天气描述获取天气图标
     * @param weather 天气描述
     * @return 成功返回天气图标，失败返回-1
     */
    public static int getWeatherIcon(String weather) {
        // Stays -1 when weather is null or contains none of the keywords. Callers must check for
        // -1 before using it as a resource id.
        int resid = -1;
        if (weather != null) {
            if (weather.contains("cloudy")) {
                resid = R.mipmap.ico_weather_cloudy;
            } else if (weather.contains("sunny")) {
                resid = R.mipmap.ico_weather_sunny;
            } else if (weather.contains("foggy")) {
                resid = R.mipmap.ico_weather_foggy;
            } else if (weather.contains("snow-s")) {
                resid = R.mipmap.ico_weather_snow_s;
            } else if (weather.contains("rainy-s")) {
                resid = R.mipmap.ico_weather_rainy_s;
            } else if (weather.contains("rainy-l")) {
                resid = R.mipmap.ico_weather_rainy_l;
            } else if (weather.contains("thunder")) {
                resid = R.mipmap.ico_weather_thunder;
            }
        }
        return resid;
    }

    /**
     * 根据天气描述获取天气文字描述
     * @param context 上下文环境，可直接传null，会自动从应用级别中获取Context
     * @param weather 天气描述
     * @return 天气文字描述
     */
    public static String getWeatherDesc(Context context,String weather) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }

        // weather_helper_text1 is the fallback, returned for null input or a code with no matching
        // keyword.
        String str = context.getString(R.string.weather_helper_text1);
        if (weather == null) {
            return str;
        }
        // Keep this order in step with getWeatherIcon so the text and the icon for one code always
        // agree.
        if (weather.contains("cloudy")) {//多云
            str = context.getString(R.string.weather_helper_text2);
        } else if (weather.contains("sunny")) {//晴天
            str = context.getString(R.string.weather_helper_text3);
        } else if (weather.contains("foggy")) {//雾天
            str = context.getString(R.string.weather_helper_text4);
        } else if (weather.contains("snow-s")) {//小雪
            str = context.getString(R.string.weather_helper_text5);
        } else if (weather.contains("rainy-s")) {//小雨
            str = context.getString(R.string.weather_helper_text6);
        } else if (weather.contains("rainy-l")) {//大雨
            str = context.getString(R.string.weather_helper_text7);
        } else if (weather.contains("thunder")) {//雷电
            str = context.getString(R.string.weather_helper_text8);
        }
        return str;
    }

}
