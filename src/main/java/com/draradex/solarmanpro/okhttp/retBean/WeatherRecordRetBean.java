/*
 * Response with past weather records in common, each holding a datetime, temperature and weather
 * picture as text. Entries are Comparable, sorting by their datetime read as a number.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.util.StringUtil;

import java.util.List;

public class WeatherRecordRetBean extends BaseRetBean {
    private List<WeatherRecordRetBean.CommonBean> common;

    public List<WeatherRecordRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<WeatherRecordRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean implements Comparable<CommonBean> {
        private String datetime;
        private String temp;
        private String weatherPic;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getWeatherPic() {
            return weatherPic;
        }

        public void setWeatherPic(String weatherPic) {
            this.weatherPic = weatherPic;
        }

        @Override
        public int compareTo(CommonBean o) {
            // Reads both datetimes through StringUtil.getLongValue and compares the longs, so the
            // order is numeric: "9" comes before "10", unlike plain text order. Long.compare
            // avoids the overflow that subtracting two longs could hit.
            return Long.compare(StringUtil.getLongValue(datetime), StringUtil.getLongValue(o.datetime));
        }
    }
}
