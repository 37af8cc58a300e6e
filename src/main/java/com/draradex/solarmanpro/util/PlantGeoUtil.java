/*
 * Converts between decimal-degree coordinates and degree/minute/second form, builds "lat,lon"
 * strings, and asks the AMap location library whether a point has AMap data. Parsing reads the
 * numbers between the °, ' and " markers. Formatting splits a value into a SexagesimalEntity whose
 * fractional parts come from getdPoint through BigDecimal. The older methods take the sign from
 * the degree part. The "New" methods take it from a leading '-' or from the value's sign, so a
 * coordinate between -1 and 0 stays negative.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;

import com.amap.api.location.CoordinateConverter;
import com.draradex.commonutil.javautil.BigDecimalUtils;

import java.math.BigDecimal;

public class PlantGeoUtil {
    public static String formCityCode(double latitude, double longitude){
        // Each coordinate goes through BigDecimalUtils.toPlantString with 6, and the two are
        // joined with a comma, latitude first.
        return BigDecimalUtils.toPlantString(latitude, 6) + "," + BigDecimalUtils.toPlantString(longitude, 6);
    }

    public static String formCityCode(String latitude, String longitude){
        // The strings are joined as given, with no parsing or checking.
        return latitude + "," + longitude;
    }


    /**
     * 判断经纬度坐标是否属于中国国内
     *
     * @param context
     * @param latitude
     * @param longitude
     * @return
     */
    public static boolean isInChina(Context context,double latitude,double longitude){

        // The answer comes entirely from the AMap CoordinateConverter check on this latitude and
        // longitude.
        return CoordinateConverter.isAMapDataAvailable(latitude,longitude);

    }

    /**
     * 度分秒转经纬度（例如：106度21分24秒；经纬度的方式表示：106.356667°）
     *
     * @param degree
     * @param minute
     * @param second
     * @return
     */
    public double convertToDecimal(double degree, double minute, double second) {
        // Only the degree gives the sign, and minute and second are taken as absolute values, so
        // (-106, 21, 24) gives -(106 + (21 + 24/60)/60) = -106.356667. A degree of -0.0 is not
        // less than 0.0, so it yields a positive result.
        if (degree < 0.0) {
            return -(Math.abs(degree) + (Math.abs(minute) + Math.abs(second) / 60.0) / 60.0);
        }
        return Math.abs(degree) + (Math.abs(minute) + Math.abs(second) / 60.0) / 60.0;
    }

    /**
     * 度分秒到经纬度
     *
     * @param degreeMinuteSecond （格式：106°21'24"）
     * @return
     */
    public static double convertToDecimalByString(String degreeMinuteSecond) {

        // Each part is the text before or between markers, so the input must contain °, ' and "; a
        // missing marker makes indexOf return -1 and substring throw. 106°21'24" gives 106, 21 and
        // 24.
        double degree = Double.parseDouble(degreeMinuteSecond.substring(0, degreeMinuteSecond.indexOf("°")));
        double minute = Double.parseDouble(degreeMinuteSecond.substring(degreeMinuteSecond.indexOf("°") + 1, degreeMinuteSecond.indexOf("'")));
        double second = Double.parseDouble(degreeMinuteSecond.substring(degreeMinuteSecond.indexOf("'") + 1, degreeMinuteSecond.indexOf("\"")));

        // A degree of "-0" parses to -0.0, whose sign bit is checked, so a negative value under one
        // degree stays negative here.
        if (Math.copySign(1.0, degree) < 0.0) {
            return -(Math.abs(degree) + (minute + second / 60.0) / 60.0);
        }
        // 106 + (21 + 24/60)/60 = 106 + 21.4/60 = 106.356667. Here minutes and seconds are added
        // with their own signs, not as absolute values.
        return degree + (minute + second / 60.0) / 60.0;
    }
    /**
     * 度分秒到经纬度,可以正数度分秒,也可以负数
     *
     * @param degreeMinuteSecond （格式：106°21'24"）
     * @return
     */
    public static double convertToDecimalByStringNew(String degreeMinuteSecond) {

        // The sign is read from the text, not from the parsed degree, so "-0°30'0\"" gives -0.5
        // and "-106°21'24\"" gives -106.356667.
        boolean isSign = degreeMinuteSecond.startsWith("-");
        double degree = Double.parseDouble(degreeMinuteSecond.substring(0, degreeMinuteSecond.indexOf("°")));
        double minute = Double.parseDouble(degreeMinuteSecond.substring(degreeMinuteSecond.indexOf("°") + 1, degreeMinuteSecond.indexOf("'")));
        double second = Double.parseDouble(degreeMinuteSecond.substring(degreeMinuteSecond.indexOf("'") + 1, degreeMinuteSecond.indexOf("\"")));
        double result = Math.abs(degree) + (minute + second / 60.0) / 60.0;
        if (isSign){
            result = - result;
        }
        return result;
    }

    /**
     * 经纬度到度分秒（例如：105.086386°;转换成度分秒：105°5'10"）
     *
     * @param latitdFloat
     */
    public static String convertToSexagesimal(double latitdFloat) {
        // 105.086386 gives "105°5'10\"". For -0.5 the truncated degree is 0, so the result is
        // "0°30'0\"" with no minus sign.
        SexagesimalEntity sexagesimalEntity = convertSexagesimalEntity(latitdFloat);

        // convertSexagesimalEntity truncates the signed value toward zero, so -105.5 has d = -105
        // while the minutes come from the absolute fraction.
        String degreeMinuteSecond = Integer.toString(sexagesimalEntity.getD()) + "°"
                + sexagesimalEntity.getM() + "'"
                + sexagesimalEntity.getS() + "\"";

        return degreeMinuteSecond;
    }

    /**
     * 经纬度到度分秒
     *
     * @param latitdFloat
     */
    public static String convertToSexagesimalNew(double latitdFloat) {
        String sign = "";
        // The sign is kept apart because convertSexagesimalEntityNew works on the absolute value,
        // so -0.5 gives "-0°30'0\"".
        if (latitdFloat < 0){
             sign = "-";
        }
        SexagesimalEntity sexagesimalEntity = convertSexagesimalEntityNew(latitdFloat);

        String degreeMinuteSecond = sign + Integer.toString(sexagesimalEntity.getD()) + "°"
                + sexagesimalEntity.getM() + "'"
                + sexagesimalEntity.getS() + "\"";

        return degreeMinuteSecond;
    }

    /**
     * Minutes and seconds come from the absolute fraction and are floored, not rounded: 105.086386
     * has fraction 0.086386, giving 5.18316 minutes (so 5) and about 10.99 seconds (so 10).
     */
    public static SexagesimalEntity convertSexagesimalEntity(double latitDFloat) {
        // 获取经（纬）度的整数（度）部分
        int d = (int) latitDFloat;

        // 获取经（纬）度绝对值的小数部分，并转换为浮点类型表示
        double dpart = getdPoint(Math.abs(latitDFloat));

        // 由小数部分算出分数,并转换为浮点表示
        double m = dpart * 60.0;

        // 获取分数的整数部分
        int fen = (int) Math.floor(m);

        // 获取分数的小数部分，并转换为浮点表示
        double mpart = getdPoint(m);

        double s = mpart * 60.0;

        // Flooring keeps the seconds below 60, so 59.9999 seconds shows as 59.
        int miao = (int) Math.floor(s);

        SexagesimalEntity sexagesimalEntity = new SexagesimalEntity(d, fen, miao);

        return sexagesimalEntity;
    }

    public static SexagesimalEntity convertSexagesimalEntityNew(double latitDFloat) {

        // On the absolute value, floor and truncation agree, so the degrees carry no sign and
        // callers add it themselves.
        latitDFloat = Math.abs(latitDFloat);
        // 获取经（纬）度的整数（度）部分
        int d = (int) Math.floor(latitDFloat);

        // 获取经（纬）度的小数部分，并转换为浮点类型表示
        double dpart = getdPoint(latitDFloat);

        // 由小数部分算出分数,并转换为浮点表示
        double m = dpart * 60.0;

        // 获取分数的整数部分
        int fen = (int) Math.floor(m);

        // 获取分数的小数部分，并转换为浮点表示
        double mpart = getdPoint(m);

        double s = mpart * 60.0;

        int miao = (int) Math.floor(s);

        SexagesimalEntity sexagesimalEntity = new SexagesimalEntity(d, fen, miao);

        return sexagesimalEntity;
    }

    /**
     * @param data 传入的数字
     * @return 返回该数字的小数部分
     */
    private static double getdPoint(double data) {
        // 创建数字数据的BigDecimal类型
        BigDecimal big = BigDecimal.valueOf(data);

        // The (long) cast cuts toward zero, which equals floor for the non-negative inputs both
        // converters pass. BigDecimal.valueOf works on the double's shortest decimal text, so
        // 105.086386 minus 105 gives exactly 0.086386 rather than a binary remainder. NaN or
        // infinity makes valueOf throw NumberFormatException.
        BigDecimal i = BigDecimal.valueOf((long) data);

        return big.subtract(i).doubleValue();

    }

    /**
     * Holds whole degrees, minutes and seconds; convertSexagesimalEntity leaves the sign in
     * degrees, and convertSexagesimalEntityNew keeps all three non-negative.
     */
    public static class SexagesimalEntity {
        private int degrees;
        private int minutes;
        private int seconds;

        public SexagesimalEntity(int degrees, int minutes, int seconds) {
            this.degrees = degrees;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public int getD() {
            return degrees;
        }

        public void setD(int degrees) {
            this.degrees = degrees;
        }

        public int getM() {
            return minutes;
        }

        public void setM(int minutes) {
            this.minutes = minutes;
        }

        public int getS() {
            return seconds;
        }

        public void setS(int seconds) {
            this.seconds = seconds;
        }
    }
}
