/*
 * Response with a forecast for one region: regionName and a list of WeatherListBean entries whose
 * values, from datetime to wind speed, are all kept as text. TimeComparator orders the entries by
 * their datetime text, so the list can be put in time order with Collections.sort or List.sort.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.Comparator;
import java.util.List;

public class WeatherForecastRetBean extends BaseRetBean {
    private String regionName;
    private List<WeatherForecastRetBean.WeatherListBean> weatherList;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<WeatherForecastRetBean.WeatherListBean> getWeatherList() {
        return weatherList;
    }

    public void setWeatherList(List<WeatherForecastRetBean.WeatherListBean> weatherList) {
        this.weatherList = weatherList;
    }

    /**
     * One forecast entry. Every value, numbers included, stays a String, so callers parse temp,
     * tempMax, tempMin and windSpeed themselves and handle text that holds no number.
     */
    public static class WeatherListBean {
        private String datetime;
        private String sunrise;
        private String sunset;
        private String temp;
        private String tempMax;
        private String tempMin;
        private String weatherPic;
        private String windSpeed;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getTempMax() {
            return tempMax;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public String getWeatherPic() {
            return weatherPic;
        }

        public void setWeatherPic(String weatherPic) {
            this.weatherPic = weatherPic;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * Compares datetime as text, not as time. That matches time order only while all datetimes
     * share one fixed-width format: with numbers of unequal length, "10" sorts before "9".
     */
    public static class TimeComparator implements Comparator<WeatherListBean> {
        @Override
        public int compare(WeatherListBean o1, WeatherListBean o2) {
            // Both datetimes must be non-null, since compareTo is called on the first and takes
            // the second as its argument.
            return o1.getDatetime().compareTo(o2.getDatetime());
        }
    }
}
