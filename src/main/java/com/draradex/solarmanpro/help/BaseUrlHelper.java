package com.draradex.solarmanpro.help;

/**
 * Fixed endpoints for the API, map, recharge and insurance pages. Both map methods return the same
 * address.
 */
public class BaseUrlHelper {


    /**
     * The system property "sinengbusiness.api.url" points the app at another API server (runs and
     * tests use the local stand-in).
     */
    public static String formatBaseUrl() {
        return System.getProperty("sinengbusiness.api.url", "https://api.vendor.example/");
    }


    public static String formatMapUrl() {
        return "http://app-h5.vendor.example/map/app-oem/v1.0.0/";
    }

    public static String formatNewMapUrl() {
        return "http://app-h5.vendor.example/map/app-oem/v1.0.0/";
    }

    public static String formatRechargeUrl() {
        return "https://www.vendor.example/download/h5/recharge/#/appCharge";
    }

    public static String formatInsuranceUrl() {
        return "http://insurance.partner.example/download/h5/app-insurance/#/product/list";
    }

}
