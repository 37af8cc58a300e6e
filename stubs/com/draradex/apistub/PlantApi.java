package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in area for the plant endpoints of PlantService: list/search with its filter (also for the
 * map and its plant card), a plant's basic info, detail, real-time figures, summary (device and
 * alert counts), production history (day records, month/year/total stats), the plant's tags, the
 * device types and device lists, the system layout, the tag list (TagService) and the weather
 * forecast (CommonService); the plant's related users and businesses are OrgApi's.
 * Plants are records of the "plants" table: {id, name, type, gridInterconnectionType,
 * installedCapacity, locationAddress, networkStatus, warningStatus, region{...}, generationPower,
 * generationValue, generationMonth, generationYear, generationTotal, lastUpdateTime, tags[...]};
 * devices of "devices" {id, plantId, deviceType, serialNumber, status, x, y}; alerts of "alerts"
 * {plantId, status, level};
 * "tags" {id, name}; "weather" {regionNationId, regionName, datetime, temp, weatherPic, ...};
 * production of "production" {plantId, year, month, day, hour, value}.
 */
class PlantApi implements ApiStub.Area {

    private static final String[] DEVICE_COUNTS = {"INVERTER", "inverterCount", "METER", "meterCount",
            "COLLECTOR", "collectorCount", "COMBINER_BOX", "combinerBoxCount", "MICRO_INVERTER", "microInverterCount",
            "MODULE", "pvModuleCount", "REPEATER", "repeaterCount", "WEATHER_STATION", "weatherStationCount",
            "BATTERY", "batteryCount", "DTU", "dtuCount"};

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();

        stub.route("POST", "maintain-s/operating/station/search", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject filter = req.json();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject p : state.table("plants")) {
                    if (matches(p, filter) && assigned(state, p.getString("id"), filter.getJSONArray("relatedUserIds"))) {
                        found.add(p);
                    }
                }
                int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
                int size = req.param("size") == null ? found.size() : Integer.parseInt(req.param("size"));
                int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
                JSONArray data = new JSONArray();
                for (JSONObject p : found.subList(from, Math.min(found.size(), from + size))) {
                    data.add(new JSONObject(p));
                }
                JSONObject ret = new JSONObject();
                ret.put("data", data);
                ret.put("total", found.size());
                return ret;
            }
        });

        stub.route("GET", "maintain-s/station/{plantId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return state.record("plants", req.param("plantId"));
            }
        });

        stub.route("GET", "maintain-s/station/{plantId}/detail", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject station = (JSONObject) state.record("plants", req.param("plantId")).clone();
                JSONObject ret = new JSONObject();
                ret.put("finance", station.remove("finance"));
                ret.put("metering", station.remove("metering"));
                ret.put("station", station);
                return ret;
            }
        });

        stub.route("GET", "maintain-s/operating/system/{plantId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject p = state.record("plants", req.param("plantId"));
                JSONObject ret = new JSONObject();
                for (String k : new String[]{"networkStatus", "warningStatus", "lastUpdateTime", "generationPower",
                        "generationValue", "generationMonth", "generationYear", "generationTotal", "currency"}) {
                    ret.put(k, p.get(k));
                }
                ret.put("systemId", p.get("id"));
                return ret;
            }
        });

        stub.route("GET", "maintain-s/operating/system/{plantId}/summary", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                JSONObject ret = new JSONObject();
                for (int i = 0; i < DEVICE_COUNTS.length; i += 2) {
                    int total = 0, offline = 0, alert = 0;
                    for (JSONObject d : state.table("devices")) {
                        if (id.equals(d.getString("plantId")) && DEVICE_COUNTS[i].equals(d.getString("deviceType"))) {
                            total++;
                            offline += "OFFLINE".equals(d.getString("status")) ? 1 : 0;
                            alert += "ALERT".equals(d.getString("status")) ? 1 : 0;
                        }
                    }
                    JSONObject count = new JSONObject();
                    count.put("total", total);
                    count.put("offline", String.valueOf(offline));
                    count.put("alert", String.valueOf(alert));
                    ret.put(DEVICE_COUNTS[i + 1], count);
                }
                JSONObject alertCount = new JSONObject();
                int[] byLevel = new int[3];
                List<JSONObject> open = openAlerts(state, id);
                for (JSONObject a : open) {
                    byLevel[a.getIntValue("level")]++;
                }
                alertCount.put("total", open.size());
                alertCount.put("remind", byLevel[0]);
                alertCount.put("warning", byLevel[1]);
                alertCount.put("error", byLevel[2]);
                ret.put("alertCount", alertCount);
                return ret;
            }
        });

        stub.route("GET", "maintain-s/history/power/{plantId}/record", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                JSONArray records = new JSONArray();
                for (JSONObject r : production(state, id, req.param("year"), req.param("month"), req.param("day"))) {
                    JSONObject rec = new JSONObject();
                    rec.put("hour", r.get("hour"));
                    rec.put("generationPower", r.get("value"));
                    records.add(rec);
                }
                return ApiStub.reply("records", records);
            }
        });

        stub.route("GET", "maintain-s/history/power/{plantId}/stats/month", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                return stats(production(state, id, req.param("year"), req.param("month"), null), "day");
            }
        });

        stub.route("GET", "maintain-s/history/power/{plantId}/stats/year", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                return stats(production(state, id, req.param("year"), null, null), "month");
            }
        });

        stub.route("GET", "maintain-s/history/power/{plantId}/stats/total", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                List<JSONObject> rows = new ArrayList<>();
                int begin = Integer.parseInt(req.param("startYear"));
                int end = Integer.parseInt(req.param("endYear"));
                for (JSONObject r : production(state, id, null, null, null)) {
                    if (r.getIntValue("year") >= begin && r.getIntValue("year") <= end) {
                        rows.add(r);
                    }
                }
                return stats(rows, "year");
            }
        });

        stub.route("GET", "maintain-s/station/{plantId}/tags", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject ret = new JSONObject();
                JSONArray tags = state.record("plants", req.param("plantId")).getJSONArray("tags");
                ret.put("common", tags == null ? new JSONArray() : tags);
                return ret;
            }
        });

        stub.route("POST", "maintain-s/operating/station/stationView/search", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject filter = req.json();
                JSONArray data = new JSONArray();
                for (JSONObject p : state.table("plants")) {
                    if (matches(p, filter)) {
                        JSONObject row = new JSONObject();
                        for (String k : new String[]{"id", "name", "latitude", "longitude", "networkStatus", "warningStatus"}) {
                            row.put(k, p.get(k));
                        }
                        data.add(row);
                    }
                }
                return ApiStub.reply("data", data);
            }
        });

        stub.route("GET", "maintain-s/station/{plantId}/summary", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject p = state.record("plants", req.param("plantId"));
                JSONObject ret = new JSONObject();
                for (String k : new String[]{"id", "name", "installedCapacity", "networkStatus", "warningStatus",
                        "generationPower", "lastUpdateTime", "regionTimezone", "locationAddress", "tags"}) {
                    ret.put(k, p.get(k));
                }
                JSONArray types = new JSONArray();
                for (JSONObject d : state.table("devices")) {
                    if (p.getString("id").equals(d.getString("plantId")) && !types.contains(d.getString("deviceType"))) {
                        types.add(d.getString("deviceType"));
                    }
                }
                ret.put("deviceTypes", types);
                ret.put("alertCount", openAlerts(state, p.getString("id")).size());
                return ret;
            }
        });

        stub.route("GET", "maintain-s/operating/system/device/deviceType", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONArray types = new JSONArray();
                for (JSONObject d : state.table("devices")) {
                    if (!types.contains(d.getString("deviceType"))) {
                        types.add(d.getString("deviceType"));
                    }
                }
                return ApiStub.reply("common", types);
            }
        });

        stub.route("GET", "maintain-s/operating/system/device/{deviceType}/list", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String sn = req.param("sn");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject d : state.table("devices")) {
                    if (req.param("deviceType").equals(d.getString("deviceType"))
                            && (sn == null || sn.isEmpty() || String.valueOf(d.getString("serialNumber")).contains(sn))) {
                        found.add(d);
                    }
                }
                return page(found, req);
            }
        });

        stub.route("GET", "maintain-s/layout/{plantId}/layoutItem", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                JSONArray items = new JSONArray();
                for (JSONObject d : state.table("devices")) {
                    if (id.equals(d.getString("plantId")) && d.containsKey("x")) {
                        JSONObject item = new JSONObject();
                        item.put("id", d.get("id"));
                        item.put("sn", d.get("serialNumber"));
                        item.put("type", d.get("deviceType"));
                        item.put("x", d.get("x"));
                        item.put("y", d.get("y"));
                        items.add(item);
                    }
                }
                return ApiStub.reply("layoutItem", items);
            }
        });

        stub.route("GET", "tag-s/tag/list", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String keyword = req.param("keyword");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject t : state.table("tags")) {
                    if (keyword == null || t.getString("name").toLowerCase().contains(keyword.toLowerCase())) {
                        found.add(t);
                    }
                }
                return page(found, req);
            }
        });

        stub.route("GET", "weather-s/weather/searchForecast", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject ret = new JSONObject();
                JSONArray days = new JSONArray();
                for (JSONObject w : state.table("weather")) {
                    if (String.valueOf(w.getString("regionNationId")).equals(req.param("regionNationId"))) {
                        days.add(w);
                        ret.put("regionName", w.get("regionName"));
                    }
                }
                ret.put("weatherList", days);
                return ret;
            }
        });
    }

    private static JSONObject page(List<JSONObject> found, ApiStub.Request req) {
        int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
        int size = req.param("size") == null ? Math.max(1, found.size()) : Integer.parseInt(req.param("size"));
        int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
        JSONArray data = new JSONArray();
        data.addAll(found.subList(from, Math.min(found.size(), from + size)));
        JSONObject ret = new JSONObject();
        ret.put("data", data);
        ret.put("total", found.size());
        return ret;
    }

    private static List<JSONObject> openAlerts(ApiState state, String plantId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : state.table("alerts")) {
            if (plantId.equals(a.getString("plantId")) && !"CLOSED".equals(a.getString("status"))) {
                found.add(a);
            }
        }
        return found;
    }

    /** A plant passes when each filter field that is set matches: name by part, the rest exactly. */
    static boolean matches(JSONObject plant, JSONObject filter) {
        String name = filter.getString("name");
        if (name != null && !name.isEmpty()
                && !plant.getString("name").toLowerCase().contains(name.toLowerCase())) {
            return false;
        }
        for (String k : new String[]{"networkStatus", "warningStatus", "type", "gridInterconnectionType"}) {
            String want = filter.getString(k);
            if (want != null && !want.isEmpty() && !want.equals(plant.getString(k))) {
                return false;
            }
        }
        JSONArray tagIds = filter.getJSONArray("tagIds");
        if (tagIds != null && !tagIds.isEmpty()) {
            boolean tagged = false;
            JSONArray tags = plant.getJSONArray("tags");
            for (int i = 0; tags != null && i < tags.size(); i++) {
                tagged |= tagIds.contains(tags.getJSONObject(i).getLong("id"));
            }
            if (!tagged) {
                return false;
            }
        }
        String min = filter.getString("minInstalledCapacity");
        String max = filter.getString("maxInstalledCapacity");
        if ((min != null && plant.getDoubleValue("installedCapacity") < Double.parseDouble(min))
                || (max != null && plant.getDoubleValue("installedCapacity") > Double.parseDouble(max))) {
            return false;
        }
        JSONArray ids = filter.getJSONArray("stationIds");
        return ids == null || ids.isEmpty() || ids.contains(plant.getString("id"));
    }

    /** Whether no staff member is asked for, or the plant is assigned to one (OrgApi's "plant_members"). */
    private static boolean assigned(ApiState state, String plantId, JSONArray userIds) {
        if (userIds == null || userIds.isEmpty()) {
            return true;
        }
        for (JSONObject pm : state.table("plant_members")) {
            if (plantId.equals(pm.getString("plantId")) && userIds.contains(pm.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> production(ApiState state, String plantId, String year, String month, String day) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : state.table("production")) {
            if (plantId.equals(r.getString("plantId"))
                    && (year == null || Integer.parseInt(year) == r.getIntValue("year"))
                    && (month == null || Integer.parseInt(month) == r.getIntValue("month"))
                    && (day == null || Integer.parseInt(day) == r.getIntValue("day"))) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** Sums the production rows per value of the given key ("day", "month" or "year"). */
    private static JSONObject stats(List<JSONObject> rows, String key) {
        JSONArray items = new JSONArray();
        for (JSONObject r : rows) {
            JSONObject item = null;
            for (Object o : items) {
                if (((JSONObject) o).getIntValue(key) == r.getIntValue(key)) {
                    item = (JSONObject) o;
                }
            }
            if (item == null) {
                item = new JSONObject();
                item.put("year", r.get("year"));
                item.put(key, r.get(key));
                item.put("generationValue", 0d);
                items.add(item);
            }
            item.put("generationValue", item.getDoubleValue("generationValue") + r.getDoubleValue("value"));
        }
        return ApiStub.reply("records", items);
    }
}
