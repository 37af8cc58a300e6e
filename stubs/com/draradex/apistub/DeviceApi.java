package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in area for the device endpoints of DeviceService, the plant device edit and meter config
 * of PlantService, and the communication check of OperationService.
 *
 * Tables: "devices" {id, siteId, siteName, name, deviceSn, deviceState (0 inactivated, 1 normal,
 * 2 alerting, 3 offline), type, productId, timeZone, collectionTime (seconds), paramCategoryList,
 * params [{name, storageName, unit}], dayStats [{storageName, detailList [{collectionTime, value}]}]
 * keyed by "day" (yyyy-MM-dd), communicateMode, meterConfig}; "comm_solutions" {resultCode,
 * solutions [text]}.
 */
class DeviceApi implements ApiStub.Area {

    private ApiState state;

    @Override
    public void register(final ApiStub stub) {
        state = stub.state();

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
            int st = d.getIntValue("deviceState");
            JSONObject ret = new JSONObject();
            ret.put("deviceSN", d.getString("deviceSn"));
            ret.put("communicateMode", d.getString("communicateMode"));
            ret.put("lastUpdateTime", d.getLongValue("collectionTime"));
            ret.put("timeZone", d.getString("timeZone"));
            ret.put("deviceStatus", String.valueOf(st));
            ret.put("communicateResult", st == 1 ? "COMMUNICATE_NORMAL" : st == 2 ? "COMMUNICATE_PROBLEM"
                    : st == 3 ? "NO_COMMUNICATE" : "COMMUNICATE_MODE_NOT_FOUND");
            ret.put("deviceCheck", st == 1 ? "PASS" : st == 2 ? "WARN" : "FAIL");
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

    private JSONObject device(String id) throws ApiStub.Fail {
        for (JSONObject d : state.table("devices")) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        throw ApiStub.fail(404, "device_not_found");
    }

    private static JSONObject common(JSONArray common) {
        JSONObject ret = new JSONObject();
        ret.put("common", common);
        return ret;
    }
}
