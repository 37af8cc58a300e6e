package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Stand-in area for the device endpoints of DeviceService, the plant device edit and meter config
 * of PlantService, and the communication check of OperationService.
 *
 * Tables: "devices" {id, siteId, siteName, name, deviceSn, deviceState (0 inactivated, 1 normal,
 * 2 alerting, 3 offline), type, productId, timeZone, collectionTime (seconds), paramCategoryList,
 * params [{name, storageName, unit}], dayStats [{storageName, detailList [{collectionTime, value}]}]
 * keyed by "day" (yyyy-MM-dd), periodStats [{year, month, day, storageName: value}] (one record
 * a day for month charts, a month for year charts, a year for total charts), parentId, ctConfig
 * ("CT3"), communicateMode ("2" Wi-Fi, "3" Ethernet, else cellular), signalStrength, signalNormal,
 * simStatus (GatewayDeviceSimStatus), activatedTime (s), meterConfig}; "comm_solutions"
 * {resultCode, solutions [text]}, seeded for the item codes the communication check names.
 */
class DeviceApi implements ApiStub.Area {

    /** The signal strength from which a Wi-Fi (percent) or cellular (CSQ) link counts as good. */
    private static final String WIFI_SIGNAL_NORMAL = "30";
    private static final String CELL_SIGNAL_NORMAL = "15";
    private static final String[][] SOLUTIONS = {
            {"SIM_ABNORMAL", "Check that the SIM card is inserted, activated and its plan is paid."},
            {"SIGNAL_WEAK", "Move the collector or its antenna closer to the router or to open sky."},
            {"DEVICE_OFFLINE", "Check the collector's power and its network connection, then restart it."},
            {"DEVICE_ALERT", "Open the device's alerts and follow the steps given there."}};

    private ApiState state;

    @Override
    public void register(final ApiStub stub) {
        state = stub.state();
        for (String[] s : SOLUTIONS) {
            JSONObject solution = new JSONObject();
            solution.put("resultCode", s[0]);
            solution.put("solutions", new JSONArray(Collections.<Object>singletonList(s[1])));
            state.table("comm_solutions").add(solution);
        }

        ApiStub.Handler list = req -> {
            JSONObject body = req.json();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject d : state.table("devices")) {
                if ((body.getString("deviceState") == null || body.getString("deviceState").equals(d.getString("deviceState")))
                        && (body.getString("deviceType") == null || body.getString("deviceType").equals(d.getString("type")))
                        && (body.getString("deviceSn") == null || String.valueOf(d.getString("deviceSn")).contains(body.getString("deviceSn")))) {
                    found.add(d);
                }
            }
            found.sort((x, y) -> Long.compare(x.getLongValue("collectionTime"), y.getLongValue("collectionTime")));
            if (!"ASC".equalsIgnoreCase(req.param("order.direction"))) {
                Collections.reverse(found);
            }
            int size = Integer.parseInt(req.param("size"));
            int from = (Integer.parseInt(req.param("page")) - 1) * size;
            JSONArray data = new JSONArray();
            for (int i = from; i < Math.min(from + size, found.size()); i++) {
                data.add(row(found.get(i)));
            }
            return ApiStub.reply("data", data);
        };
        stub.route("POST", "device-s/device/list", false, list);
        stub.route("POST", "device-s/device/list-new", false, list);

        stub.route("POST", "device-s/device/device-lib-home", false, req -> {
            String zone = req.json().getString("timezone");
            String[][] periods = {{"yyyyMMdd", "dayNumber"}, {"yyyyMM", "monthNumber"}, {"yyyy", "yearNumber"}};
            JSONObject status = new JSONObject();
            JSONObject active = new JSONObject();
            JSONObject association = new JSONObject();
            for (String[] p : periods) {
                active.put(p[1], 0);
            }
            int all = 0, online = 0, offline = 0, alert = 0, associated = 0;
            for (JSONObject d : state.table("devices")) {
                String st = PlantApi.deviceState(d);
                all++;
                online += "1".equals(st) || "2".equals(st) ? 1 : 0;
                offline += "3".equals(st) ? 1 : 0;
                alert += "2".equals(st) ? 1 : 0;
                associated += d.getString("plantId") != null || d.getString("siteId") != null ? 1 : 0;
                for (String[] p : periods) {
                    SimpleDateFormat f = new SimpleDateFormat(p[0]);
                    f.setTimeZone(TimeZone.getTimeZone(zone == null ? "UTC" : zone));
                    if (d.getLong("activatedTime") != null
                            && f.format(new Date(d.getLongValue("activatedTime") * 1000)).equals(f.format(new Date()))) {
                        active.put(p[1], active.getIntValue(p[1]) + 1);
                    }
                }
            }
            status.put("allNumber", all);
            status.put("onlineNumber", online);
            status.put("offlineNumber", offline);
            status.put("alertNumber", alert);
            association.put("associatedNumber", associated);
            association.put("notAssociatedNumber", all - associated);
            JSONObject ret = new JSONObject();
            ret.put("statusOverview", status);
            ret.put("activeOverview", active);
            ret.put("associationOverview", association);
            return ret;
        });

        stub.route("POST", "device-s/device/detail", false, req -> {
            JSONObject d = device(req.json().getString("deviceId"));
            JSONObject ret = new JSONObject();
            for (String k : new String[]{"deviceSn", "deviceState", "name", "productId", "timeZone", "type",
                    "collectionTime", "paramCategoryList"}) {
                ret.put(k, d.get(k));
            }
            return ret;
        });

        stub.route("POST", "device-s/device/get-stations-by-deviceId", false, req -> {
            JSONObject d = device(req.json().getString("deviceId"));
            JSONArray common = new JSONArray();
            if (d.getString("siteId") != null) {
                JSONObject s = new JSONObject();
                s.put("siteId", d.getString("siteId"));
                s.put("siteName", d.getString("siteName"));
                common.add(s);
            }
            return common(common);
        });

        stub.route("GET", "device-s/device/params", false, req -> {
            JSONArray common = new JSONArray();
            for (JSONObject d : state.table("devices")) {
                if (req.param("productId") != null && req.param("productId").equals(d.getString("productId"))
                        && d.getJSONArray("params") != null) {
                    common.addAll(d.getJSONArray("params"));
                    break;
                }
            }
            return common(common);
        });

        stub.route("GET", "device-s/device/{deviceId}/stats/day", false, req -> {
            JSONObject days = device(req.param("deviceId")).getJSONObject("dayStats");
            JSONArray stats = days == null ? null : days.getJSONArray(req.param("day"));
            return common(stats == null ? new JSONArray() : stats);
        });

        stub.route("GET", "device-s/device/{deviceId}/stats/month", false, req -> period(req, "month"));
        stub.route("GET", "device-s/device/{deviceId}/stats/year", false, req -> period(req, "year"));
        stub.route("GET", "device-s/device/{deviceId}/stats/total", false, req -> period(req, "total"));

        stub.route("GET", "device-s/device/{siteId}/{deviceId}/child", false, req -> {
            JSONArray data = new JSONArray();
            for (JSONObject d : state.table("devices")) {
                if (req.param("deviceId").equals(d.getString("parentId"))) {
                    data.add(row(d));
                }
            }
            int size = Integer.parseInt(req.param("size"));
            int from = (Integer.parseInt(req.param("page")) - 1) * size;
            return ApiStub.reply("data", new JSONArray(data.subList(Math.min(from, data.size()), Math.min(from + size, data.size()))));
        });

        stub.route("GET", "device-s/device/{siteId}/{deviceId}/parent", false, req -> {
            String parentId = device(req.param("deviceId")).getString("parentId");
            return parentId == null ? new JSONObject() : row(device(parentId));
        });

        stub.route("GET", "maintain-s/power/system/{plantId}/meter/{meterId}/spec", false, req -> {
            return ApiStub.reply("config", device(req.param("meterId")).getString("ctConfig"));
        });

        stub.route("POST", "maintain-s/power/system/{plantId}/device/{deviceId}", false, req -> {
            JSONObject d = device(req.param("deviceId"));
            if (!req.param("plantId").equals(d.getString("siteId"))) {
                throw ApiStub.fail(404, "device_not_in_plant");
            }
            d.put("name", req.json().getString("name"));
            return new JSONObject();
        });

        stub.route("POST", "maintain-s/power/system/{plantId}/meter/{meterId}/config", false, req -> {
            JSONObject d = device(req.param("meterId"));
            d.put("meterConfig", req.json());
            return new JSONObject();
        });

        stub.route("GET", "maintain-s/communicate/check/{collectorSn}", false, req -> {
            JSONObject d = null;
            for (JSONObject r : state.table("devices")) {
                if (req.param("collectorSn").equals(r.getString("deviceSn"))) {
                    d = r;
                }
            }
            if (d == null) {
                throw ApiStub.fail(404, "device_not_found");
            }
            String st = String.valueOf(PlantApi.deviceState(d));
            String mode = d.getString("communicateMode");
            boolean wifi = mode != null && Arrays.asList(mode.split(",")).contains("2");
            boolean ethernet = mode != null && mode.replaceAll(",$", "").equals("3");
            JSONObject ret = new JSONObject();
            ret.put("deviceSN", d.getString("deviceSn"));
            ret.put("communicateMode", mode);
            ret.put("lastUpdateTime", d.getLongValue("collectionTime"));
            ret.put("timeZone", d.getString("timeZone"));
            ret.put("deviceStatus", st);
            ret.put("deviceCheck", "1".equals(st) ? "PASS" : "2".equals(st) ? "WARN" : "FAIL");
            String itemCode = "3".equals(st) ? "DEVICE_OFFLINE" : "2".equals(st) ? "DEVICE_ALERT" : null;
            String signal = d.getString("signalStrength");
            if (signal != null && !ethernet) {
                String normal = d.getString("signalNormal") != null ? d.getString("signalNormal") : wifi ? WIFI_SIGNAL_NORMAL : CELL_SIGNAL_NORMAL;
                double value = signal.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(signal) : 0;
                String check = value >= Double.parseDouble(normal) ? "PASS" : value > 0 ? "WARN" : "FAIL";
                ret.put("signalStrength", signal);
                ret.put("signalNormal", normal);
                ret.put("signalCheck", check);
                itemCode = "PASS".equals(check) ? itemCode : "SIGNAL_WEAK";
            }
            String sim = d.getString("simStatus");
            if (sim != null && !wifi && !ethernet) {
                String check = "2".equals(sim) ? "PASS" : "5".equals(sim) ? "WARN" : "FAIL";
                ret.put("simStatus", sim);
                ret.put("simCheck", check);
                itemCode = "PASS".equals(check) ? itemCode : "SIM_ABNORMAL";
            }
            ret.put("communicateResult", mode == null || !Arrays.asList("1", "2", "3").contains(st) ? "COMMUNICATE_MODE_NOT_FOUND"
                    : "3".equals(st) ? "NO_COMMUNICATE" : itemCode != null ? "COMMUNICATE_PROBLEM" : "COMMUNICATE_NORMAL");
            ret.put("itemCode", itemCode);
            return ret;
        });

        stub.route("GET", "maintain-s/communicate/getSolution/{resultCode}", false, req -> {
            JSONArray common = new JSONArray();
            for (JSONObject s : state.table("comm_solutions")) {
                if (req.param("resultCode").equals(s.getString("resultCode"))) {
                    JSONObject c = new JSONObject();
                    c.put("solutions", s.getJSONArray("solutions"));
                    common.add(c);
                }
            }
            return common(common);
        });
    }

    /** Month: the days of ?year&month; year: the months of ?year; total: the years in range. */
    private JSONObject period(ApiStub.Request req, String range) throws ApiStub.Fail {
        JSONArray stats = device(req.param("deviceId")).getJSONArray("periodStats");
        JSONArray records = new JSONArray();
        for (int i = 0; stats != null && i < stats.size(); i++) {
            JSONObject r = stats.getJSONObject(i);
            boolean hasDay = r.getString("day") != null;
            boolean hasMonth = r.getString("month") != null;
            boolean match;
            if ("month".equals(range)) {
                match = hasDay && r.getString("year").equals(req.param("year")) && r.getIntValue("month") == Integer.parseInt(req.param("month"));
            } else if ("year".equals(range)) {
                match = !hasDay && hasMonth && r.getString("year").equals(req.param("year"));
            } else {
                match = !hasDay && !hasMonth && r.getIntValue("year") >= Integer.parseInt(req.param("startYear"))
                        && r.getIntValue("year") <= Integer.parseInt(req.param("endYear"));
            }
            if (match) {
                records.add(r);
            }
        }
        return ApiStub.reply("records", records);
    }

    /** A device as the connection rows and the parent row read it. */
    private static JSONObject row(JSONObject d) {
        JSONObject r = new JSONObject();
        r.put("deviceId", d.getString("id"));
        r.put("siteId", d.getString("siteId"));
        r.put("deviceSn", d.getString("deviceSn"));
        r.put("deviceType", d.getString("type"));
        r.put("deviceState", d.getString("deviceState"));
        r.put("productId", d.getString("productId"));
        r.put("parDeviceId", d.getString("parentId"));
        r.put("updateTime", d.getLongValue("collectionTime"));
        return r;
    }

    private JSONObject device(String id) throws ApiStub.Fail {
        for (JSONObject d : state.table("devices")) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        throw ApiStub.fail(404, "device_not_found");
    }

    private static JSONObject common(JSONArray common) {
        return ApiStub.reply("common", common);
    }
}
