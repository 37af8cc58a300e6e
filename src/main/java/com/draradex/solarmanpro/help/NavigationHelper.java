/*
 * Builds the choice of available map apps for driving directions and turns a chosen
 * NavigationEntity into a view Intent for one app. Map apps are identified by an int type from 1
 * to 4: parseAppIdByType maps it to a package name and parseMapTypeNameByType to a label.
 * AppUtil.isAvailable with that package gates both the list entries and the intents.
 * formatNavigationList offers only types 1 to 3, while each parseIntent4 method rechecks
 * availability, saves its type under SharedPreKey.MAP_TYPE and builds a URI in that app's scheme.
 * A separate check reports whether GPS or network location is on.
 */
package com.draradex.solarmanpro.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.NavigationEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 导航逻辑
 */
public class NavigationHelper {
    /**
     * Sent as the referer parameter of the type-4 route URI built in parseIntent4QQ.
     */
    public static final String QQ_MAP_KEY = "YOUR_QQ_MAP_KEY";

    public static String parseMapTypeNameByType(Context context, int type) {
        // A null context falls back to the application context, so labels can be resolved for any
        // caller.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Types 1 to 4 match parseAppIdByType; any other value gives the -- placeholder.
        switch (type) {
            case 1:
                return context.getResources().getString(R.string.map_type_text1);
            case 2:
                return context.getResources().getString(R.string.map_type_text2);
            case 3:
                return context.getResources().getString(R.string.map_type_text3);
            case 4:
                return context.getResources().getString(R.string.map_type_text4);
            default:
                return "--";
        }
    }

    /**
     * 初始化导航列表
     *
     * @param context   上下文
     * @param startAddr 开始位置名称
     * @param startLat  开始位置纬度
     * @param startLon  开始位置经度
     * @param endAddr   结束位置名称
     * @param endLat    结束位置纬度
     * @param endLon    结束位置经度
     * @return list
     */
    public static List<NavigationEntity> formatNavigationList(Context context, String startAddr, double startLat, double startLon, String endAddr, double endLat, double endLon) {
        // Always holds three entries in type order 1, 2, 3. An entry is null when that app is not
        // available, so consumers must skip nulls. Type 4 is not offered here.
        List<NavigationEntity> entities = new ArrayList<>();
        entities.add(formatNavigationEntity(context, 1, startAddr, startLat, startLon, endAddr, endLat, endLon));
        entities.add(formatNavigationEntity(context, 2, startAddr, startLat, startLon, endAddr, endLat, endLon));
        entities.add(formatNavigationEntity(context, 3, startAddr, startLat, startLon, endAddr, endLat, endLon));
        return entities;
    }

    /**
     * 组装对应导航参数
     *
     * @param context   上下文
     * @param type      导航类型 1：百度、2：高德、3：谷歌
     * @param startAddr 开始位置名称
     * @param startLat  开始位置纬度
     * @param startLon  开始位置经度
     * @param endAddr   结束位置名称
     * @param endLat    结束位置纬度
     * @param endLon    结束位置经度
     * @return entity
     */
    private static NavigationEntity formatNavigationEntity(Context context, int type, String startAddr, double startLat, double startLon, String endAddr, double endLat, double endLon) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Availability is checked with the application context whatever context was passed, using
        // the package from parseAppIdByType.
        if (AppUtil.isAvailable(MyApplication.getAppContext(), parseAppIdByType(type))) {
            // The entity carries both endpoints plus this app's own name, read from the
            // com.hiflying app_name resource; the type-1 URI sends that name as its src parameter.
            NavigationEntity entity = new NavigationEntity(
                    type,
                    parseMapTypeNameByType(context, type),
                    startLat,
                    startLon,
                    startAddr,
                    endLat,
                    endLon,
                    endAddr,
                    context.getResources().getString(com.hiflying.R.string.app_name));
            return entity;
        }
        return null;
    }

    /**
     * 百度导航参数解析
     * @param entity 导航参数
     * @return intent
     */
    public static Intent parseIntent4Baidu(NavigationEntity entity) {
        // None of the intent builders read the entity's type field; the target app is fixed by
        // which method is called.
        if (entity == null) {
            return null;
        }
        Context context = MyApplication.getAppContext();
        // Rechecks availability, because the entity may have been built earlier. On success the
        // type is stored under MAP_TYPE before the intent is built.
        if (AppUtil.isAvailable(context, parseAppIdByType(1))) {
            SharedPrefUtil.putInt(context, SharedPreKey.MAP_TYPE, 1);
            // 百度地图
            Intent i1 = new Intent();
            i1.setAction("android.intent.action.VIEW");
            // setPackage limits resolution to this app, so no other handler receives the URI.
            i1.setPackage(parseAppIdByType(1));
            // Addresses and coordinates are concatenated as they are, and the start address also
            // serves as region. Coordinates are declared gcj02 and driving mode is requested.
            // Example: start 30.5,114.3 gives origin=latlng:30.5,114.3|name: followed by the start
            // address.
            i1.setData(Uri.parse("baidumap://map/direction?region="
                    + entity.getStartAddr()
                    + "&origin=latlng:"
                    + entity.getStartLat()
                    + "," + entity.getStartLon()
                    + "|name:" + entity.getStartAddr()
                    + "&destination=latlng:"
                    + entity.getEndLat() + ","
                    + entity.getEndLon()
                    + "|name:" + entity.getEndAddr()
                    + "&src=" + entity.getAppName()
                    + "&mode=driving&coord_type=gcj02"));
            return i1;
        }
        return null;
    }

    /**
     * 高德导航参数解析
     * @param entity 导航参数
     * @return intent
     */
    public static Intent parseIntent4AMap(NavigationEntity entity) {
        if (entity == null) {
            return null;
        }
        Context context = MyApplication.getAppContext();
        // Same flow as the type-1 method with type 2: check, store the type, then build a
        // route-plan URI.
        if (AppUtil.isAvailable(context, parseAppIdByType(2))) {
            SharedPrefUtil.putInt(context, SharedPreKey.MAP_TYPE, 2);
            // 高德地图
            Intent i2 = new Intent();
            i2.setAction("android.intent.action.VIEW");
            i2.setPackage(parseAppIdByType(2));
            i2.addCategory("android.intent.category.DEFAULT");
            // sid and did are sent empty, so the route is given only by coordinates and names;
            // dev=0 and t=0 are fixed values.
            i2.setData(Uri.parse("amapuri://route/plan/?sid="
                    + "&slat=" + entity.getStartLat()
                    + "&slon=" + entity.getStartLon()
                    + "&sname=" + entity.getStartAddr()
                    + "&did="
                    + "&dlat=" + entity.getEndLat()
                    + "&dlon=" + entity.getEndLon()
                    + "&dname=" + entity.getEndAddr()
                    + "&dev=0&t=0"));
            return i2;
        }
        return null;
    }

    /**
     * 谷歌导航参数解析
     * @param entity 导航参数
     * @return intent
     */
    public static Intent parseIntent4Google(NavigationEntity entity) {
        if (entity == null) {
            return null;
        }
        Context context = MyApplication.getAppContext();
        // Type 3 stores its choice and builds a navigation URI with only the destination, so the
        // entity's start fields are ignored.
        if (AppUtil.isAvailable(context, parseAppIdByType(3))) {
            SharedPrefUtil.putInt(context, SharedPreKey.MAP_TYPE, 3);
            Intent i3 = new Intent();
            // Google Map
            i3.setAction("android.intent.action.VIEW");
            i3.setPackage(parseAppIdByType(3));
            // Example: destination 22.5,113.9 gives google.navigation:q=22.5,113.9&mode=d.
            i3.setData(Uri.parse("google.navigation:q=" + entity.getEndLat() + "," + entity.getEndLon() + "&mode=d"));
            return i3;
        }
        return null;
    }

    /**
     * 腾讯导航参数解析
     * @param entity 导航参数
     * @return intent
     */
    public static Intent parseIntent4QQ(NavigationEntity entity) {
        if (entity == null) {
            return null;
        }
        Context context = MyApplication.getAppContext();
        // Type 4 never appears in formatNavigationList, but this builder still works on any entity
        // it is given.
        if (AppUtil.isAvailable(context, parseAppIdByType(4))) {
            SharedPrefUtil.putInt(context, SharedPreKey.MAP_TYPE, 4);
            // QQ 地图
            Intent i4 = new Intent();
            i4.setAction("android.intent.action.VIEW");
            i4.setPackage(parseAppIdByType(4));
            i4.addCategory("android.intent.category.DEFAULT");
            // The route URI carries the start and end names, each with a lat,lon pair, plus
            // QQ_MAP_KEY as referer.
            i4.setData(Uri.parse("qqmap://map/routeplan?type=drive" +
                    "&from=" + entity.getStartAddr() +
                    "&fromcoord=" + entity.getStartLat() + ","
                    + entity.getStartLon() +
                    "&to=" + entity.getEndAddr() +
                    "&tocoord=" + entity.getEndLat() + ","
                    + entity.getEndLon() +
                    "&referer=" + QQ_MAP_KEY));
            return i4;
        }
        return null;
    }

    //判断定位是否开启
    public static boolean isLocationEnabled(Activity activity) {
        // A null activity or a missing LocationManager reports location as off.
        if (activity != null) {
            LocationManager locationManager = (LocationManager)
                    activity.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Either provider being enabled counts as location on.
                return (gpsProvider || networkProvider);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 根据类型获取appId
     * @param type 类型 1：百度、2：高德、3：谷歌、4：腾讯
     * @return appId
     */
    public static String parseAppIdByType(int type) {
        // These package names are used both for the availability checks and for setPackage; an
        // unknown type gives an empty string.
        switch (type) {
            case 1:
                return "com.baidu.BaiduMap";
            case 2:
                return "com.autonavi.minimap";
            case 3:
                return "com.google.android.apps.maps";
            case 4:
                return "com.tencent.map";
            default:
                return "";
        }
    }
}
