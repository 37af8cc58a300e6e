/*
 * Registers one handler per route on the given ApiStub, and every handler answers from the tables
 * of the shared ApiState. The list routes run the caller's visible plants through matches, then
 * sort, then page (or keep the first ten, for the ranking). The per-plant routes first resolve the
 * plant through state.record and then scan the other tables by its id. The history routes group
 * rows by day, month or year in stats or storageStats, and the layout routes bucket device
 * readings by dates formatted in the plant's zone. Only visiblePlants holds the state's lock, and
 * only while it reads roles and plants.
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Stand-in area for the plant endpoints of PlantService: list/search with its filter and sort (also
 * for the map and its plant card), a plant's basic info, detail, real-time figures, summary (device
 * and alert counts), production history (day records, month/year/total stats), a storage plant's
 * flow and battery history, the plant's tags, the device types and device lists (all, and a plant's
 * by type), the system layout and its per-device figures, the capacity ranking (OperationService),
 * the tag list (TagService) and the weather forecast (CommonService); the plant's related users and
 * businesses are OrgApi's.
 * Plants are records of the "plants" table: {id, orgId (the organisation that owns it; a plant
 * without one is everyone's), name, type, gridInterconnectionType, installedCapacity,
 * locationAddress, networkStatus, warningStatus, region{nationId, level1..level5, timezone},
 * regionTimezone, startOperatingTime (s), generationPower, generationValue, generationMonth,
 * generationYear, generationTotal, generationCapacity (else value / capacity), lastUpdateTime,
 * tags[...]}; a caller sees its organisation's plants, and with a role whose plant data scope is 1
 * only those assigned to it (OrgApi's "plant_members"). Followed plants are "follows" records
 * {userId, plantId}.
 * Devices are "devices" records as the areas write them: {id, plantId or siteId, deviceType or type,
 * serialNumber or deviceSn, deviceState (0..3) or status (NORMAL, ALERT, OFFLINE), name, parentId or
 * gatewaySn, x, y, generationPower, generation (today's energy), dailyPowerGeneration,
 * dcOutputTotalPower, meterConfig, autoDiscovery, collectionTime; a storage inverter's
 * enableEgiAsLo, pmicroinvi, stegRelay}; alerts of "alerts" {plantId, status, level}; "tags" {id,
 * orgId, name} (a caller lists its organisation's); "weather" {regionNationId, regionName,
 * datetime, temp, weatherPic, ...}; production of "production" {plantId, year, month, day, hour, value}; a device's readings for the
 * layout of "device_power" {deviceId, time (s), power, value (energy since the last reading)}; a
 * storage plant's of "storage_power" {plantId, year, month, day, dateTime (s), the powers
 * generationPower, usePower, gridPower, buyPower, chargePower, dischargePower, batteryPower,
 * wirePower, batterySoc and the energies generationValue, useValue, gridValue, buyValue,
 * chargeValue, dischargeValue}.
 */
class PlantApi implements ApiStub.Area {

    private static final String PLANT_DEVICES = "maintain-s/operating/station/{plantId}";
    private static final String STORAGE_STATS = "maintain-s/history/batteryPower/{plantId}/stats";
    private static final String LAYOUT_STATS = "maintain-s/system/layout/{systemId}/stats";
    private static final String[] STORAGE_VALUES = {"generationValue", "useValue", "gridValue", "buyValue", "chargeValue",
            "dischargeValue"};
    private static final String[] STORAGE_POWERS = {"dateTime", "generationPower", "usePower", "gridPower", "buyPower",
            "chargePower", "dischargePower", "batteryPower", "wirePower", "batterySoc"};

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
                for (JSONObject p : visiblePlants(state, req.user)) {
                    if (matches(state, req.user, p, filter) && assigned(state, p.getString("id"), filter.getJSONArray("relatedUserIds"))) {
                        JSONObject row = (JSONObject) p.clone();
                        row.put("following", FollowApi.follows(state, p.getString("id"), req.user));
                        row.put("generationCapacity", capacity(p));
                        found.add(row);
                    }
                }
                sort(found, req.param("order.property"), req.param("order.direction"));
                int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
                int size = req.param("size") == null ? found.size() : Integer.parseInt(req.param("size"));
                int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
                JSONArray data = new JSONArray();
                data.addAll(found.subList(from, Math.min(found.size(), from + size)));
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
                    for (JSONObject d : plantDevices(state, id, DEVICE_COUNTS[i])) {
                        total++;
                        offline += "3".equals(deviceState(d)) ? 1 : 0;
                        alert += "2".equals(deviceState(d)) ? 1 : 0;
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
                for (JSONObject p : visiblePlants(state, req.user)) {
                    if (matches(state, req.user, p, filter)) {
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
                for (JSONObject d : plantDevices(state, p.getString("id"), null)) {
                    if (!types.contains(deviceType(d))) {
                        types.add(deviceType(d));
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
                for (JSONObject d : plantDevices(state, id, null)) {
                    if (d.containsKey("x")) {
                        JSONObject item = new JSONObject();
                        item.put("id", d.get("id"));
                        item.put("sn", serialNumber(d));
                        item.put("type", deviceType(d));
                        item.put("x", d.get("x"));
                        item.put("y", d.get("y"));
                        items.add(item);
                    }
                }
                return ApiStub.reply("layoutItem", items);
            }
        });

        stub.route("GET", PLANT_DEVICES + "/inverter", false, deviceList(state, "INVERTER"));
        stub.route("GET", PLANT_DEVICES + "/microInverter", false, deviceList(state, "MICRO_INVERTER"));
        stub.route("GET", PLANT_DEVICES + "/DTU", false, deviceList(state, "DTU"));
        stub.route("GET", PLANT_DEVICES + "/collector", false, deviceList(state, "COLLECTOR"));
        stub.route("GET", PLANT_DEVICES + "/combinerBox", false, deviceList(state, "COMBINER_BOX"));
        stub.route("GET", PLANT_DEVICES + "/meter", false, deviceList(state, "METER"));
        stub.route("GET", PLANT_DEVICES + "/repeater", false, deviceList(state, "REPEATER"));
        stub.route("GET", PLANT_DEVICES + "/weather", false, deviceList(state, "WEATHER_STATION"));
        stub.route("GET", PLANT_DEVICES + "/battery", false, deviceList(state, "BATTERY"));
        stub.route("GET", PLANT_DEVICES + "/module", false, deviceList(state, "MODULE"));

        stub.route("GET", LAYOUT_STATS + "/daily", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject plant = state.record("plants", req.param("systemId"));
                long at = Long.parseLong(req.param("collectionTime"));
                SimpleDateFormat day = format("yyyyMMdd", plant);
                JSONArray records = new JSONArray();
                for (JSONObject d : plantDevices(state, plant.getString("id"), null)) {
                    JSONObject last = null;
                    for (JSONObject r : state.table("device_power")) {
                        long t = r.getLongValue("time");
                        if (d.getString("id").equals(r.getString("deviceId")) && t <= at
                                && day.format(new Date(t * 1000)).equals(day.format(new Date(at * 1000)))
                                && (last == null || t > last.getLongValue("time"))) {
                            last = r;
                        }
                    }
                    if (last != null) {
                        JSONObject rec = new JSONObject();
                        rec.put("deviceId", d.getString("id"));
                        rec.put("collectionTime", last.getString("time"));
                        rec.put("generationPower", last.getString("power"));
                        records.add(rec);
                    }
                }
                return ApiStub.reply("records", records);
            }
        });

        stub.route("GET", LAYOUT_STATS + "/month", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return layoutSums(state, req.param("systemId"), "yyyyMMdd", req.param("collectionDay"), "collectionDay");
            }
        });

        stub.route("GET", LAYOUT_STATS + "/year", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String month = String.format("%02d", Integer.parseInt(req.param("month")));
                JSONObject ret = layoutSums(state, req.param("systemId"), "yyyyMM", req.param("year") + month, "collectionMonth");
                for (Object rec : ret.getJSONArray("records")) {
                    ((JSONObject) rec).put("collectionYear", req.param("year"));
                    ((JSONObject) rec).put("collectionMonth", month);
                }
                return ret;
            }
        });

        stub.route("GET", LAYOUT_STATS + "/total", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return layoutSums(state, req.param("systemId"), "yyyy", req.param("year"), "collectionYear");
            }
        });

        stub.route("GET", "maintain-s/power/system/{plantId}/batter/micro", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                JSONArray modes = new JSONArray();
                JSONArray powers = new JSONArray();
                JSONArray relays = new JSONArray();
                for (JSONObject d : plantDevices(state, id, null)) {
                    if (d.getString("enableEgiAsLo") != null) {
                        modes.add(d.getString("enableEgiAsLo"));
                        powers.add(d.getString("pmicroinvi"));
                        relays.add(d.getString("stegRelay"));
                    }
                }
                JSONObject ret = new JSONObject();
                ret.put("enableEgiAsLos", modes);
                ret.put("pmicroinvis", powers);
                ret.put("stegRelays", relays);
                return ret;
            }
        });

        stub.route("GET", STORAGE_STATS + "/daily", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                List<JSONObject> rows = storage(state, id, req.param("year"), req.param("month"), req.param("day"));
                JSONArray records = new JSONArray();
                for (JSONObject r : rows) {
                    JSONObject rec = new JSONObject();
                    for (String k : STORAGE_POWERS) {
                        rec.put(k, r.getString(k));
                    }
                    rec.put("systemId", id);
                    records.add(rec);
                }
                JSONObject statistics = storageSums(rows);
                statistics.put("systemId", id);
                JSONObject ret = new JSONObject();
                ret.put("statistics", statistics);
                ret.put("records", records);
                return ret;
            }
        });

        stub.route("GET", STORAGE_STATS + "/month", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                return storageStats(storage(state, id, req.param("year"), req.param("month"), null), "day");
            }
        });

        stub.route("GET", STORAGE_STATS + "/year", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                return storageStats(storage(state, id, req.param("year"), null, null), "month");
            }
        });

        stub.route("GET", STORAGE_STATS + "/total", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String id = state.record("plants", req.param("plantId")).getString("id");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject r : storage(state, id, null, null, null)) {
                    if (r.getIntValue("year") >= Integer.parseInt(req.param("startYear"))
                            && r.getIntValue("year") <= Integer.parseInt(req.param("endYear"))) {
                        rows.add(r);
                    }
                }
                return storageStats(rows, "year");
            }
        });

        stub.route("POST", "maintain-s/operating/station/capacity/ranking", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject filter = req.json();
                if (filter.getString("tagId") != null && !filter.getString("tagId").isEmpty()) {
                    JSONArray tagIds = new JSONArray();
                    tagIds.add(filter.getString("tagId"));
                    filter.put("tagIds", tagIds);
                }
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject p : visiblePlants(state, req.user)) {
                    if (matches(state, req.user, p, filter) && capacity(p) != null) {
                        JSONObject row = new JSONObject();
                        row.put("powerStationId", p.getString("id"));
                        row.put("stationName", p.getString("name"));
                        row.put("generationCapacity", capacity(p));
                        row.put("following", FollowApi.follows(state, p.getString("id"), req.user));
                        rows.add(row);
                    }
                }
                sort(rows, "generationCapacity", req.param("order"));
                return ApiStub.reply("common", new JSONArray(new ArrayList<Object>(rows.subList(0, Math.min(10, rows.size())))));
            }
        });

        stub.route("GET", "tag-s/tag/list", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String keyword = req.param("keyword");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject t : state.table("tags")) {
                    if ((keyword == null || t.getString("name").toLowerCase().contains(keyword.toLowerCase()))
                            && (t.getString("orgId") == null || t.getString("orgId").equals(req.user.orgId))) {
                        found.add(t);
                    }
                }
                sort(found, req.param("order.property"), req.param("order.direction"));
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

    /**
     * A plant passes when each filter field that is set matches: name by part, region by each level
     * sent, tags by any, following and operating ("true"/"false"), the customers it is related to
     * (OrgApi's "plant_rels"), the rest exactly.
     */
    static boolean matches(ApiState state, ApiState.User user, JSONObject plant, JSONObject filter) {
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
        JSONObject region = filter.getJSONObject("region");
        for (String k : new String[]{"nationId", "level1", "level2", "level3", "level4", "level5"}) {
            String want = region == null ? null : region.getString(k);
            JSONObject own = plant.getJSONObject("region");
            if (want != null && !want.isEmpty() && (own == null || !want.equals(own.getString(k)))) {
                return false;
            }
        }
        JSONArray tagIds = filter.getJSONArray("tagIds");
        if (tagIds != null && !tagIds.isEmpty()) {
            boolean tagged = false;
            JSONArray tags = plant.getJSONArray("tags");
            for (int i = 0; tags != null && i < tags.size(); i++) {
                tagged |= holds(tagIds, tags.getJSONObject(i).getString("id"));
            }
            if (!tagged) {
                return false;
            }
        }
        String following = filter.getString("following");
        if (following != null && !following.isEmpty()
                && Boolean.parseBoolean(following) != FollowApi.follows(state, plant.getString("id"), user)) {
            return false;
        }
        String operating = filter.getString("operating");
        if (operating != null && !operating.isEmpty() && Boolean.parseBoolean(operating) != operating(plant)) {
            return false;
        }
        JSONObject external = filter.getJSONObject("externalRelationship");
        if (external != null) {
            JSONArray rels = new JSONArray();
            for (String k : new String[]{"externalUserEntityRelIdList", "externalCompanyEntityRelIdList"}) {
                if (external.getJSONArray(k) != null) {
                    rels.addAll(external.getJSONArray(k));
                }
            }
            boolean related = rels.isEmpty();
            for (JSONObject pr : state.table("plant_rels")) {
                related |= plant.getString("id").equals(pr.getString("plantId")) && holds(rels, pr.getString("entityRelId"));
            }
            if (!related) {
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
        return ids == null || ids.isEmpty() || holds(ids, plant.getString("id"));
    }

    /** Whether the list holds the id, whatever JSON type it has there (fastjson reads 5 as an Integer, 5000000000 as a Long). */
    private static boolean holds(JSONArray list, String id) {
        for (Object o : list) {
            if (String.valueOf(o).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The plants the user may see: its organisation's (a user of none, those of none), only its own with a data scope of 1. */
    static List<JSONObject> visiblePlants(ApiState state, ApiState.User user) {
        boolean ownOnly = false;
        synchronized (state) {
            for (JSONObject m : state.table("org_users")) {
                if (m.getLongValue("userId") == user.id && String.valueOf(m.getString("orgId")).equals(user.orgId)) {
                    for (JSONObject role : state.table("roles")) {
                        JSONArray scopes = role.getJSONArray("dataScopeList");
                        for (int i = 0; String.valueOf(role.get("roleId")).equals(m.getString("roleId")) && scopes != null && i < scopes.size(); i++) {
                            ownOnly |= "1".equals(scopes.getJSONObject(i).getString("resourceType"))
                                    && "1".equals(scopes.getJSONObject(i).getString("scope"));
                        }
                    }
                }
            }
            JSONArray me = new JSONArray();
            me.add(String.valueOf(user.id));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : state.table("plants")) {
                String org = p.getString("orgId");
                if (Objects.equals(org, user.orgId) && (!ownOnly || assigned(state, p.getString("id"), me))) {
                    found.add(p);
                }
            }
            return found;
        }
    }

    /** In operation: its record says so, else its start of operation has come. */
    private static boolean operating(JSONObject plant) {
        if (plant.getBoolean("operating") != null) {
            return plant.getBoolean("operating");
        }
        long start = plant.getLongValue("startOperatingTime");
        return start > 0 && start <= System.currentTimeMillis() / 1000;
    }

    /** Equivalent full-load hours: the record's, else today's energy per installed kWp. */
    private static String capacity(JSONObject plant) {
        if (plant.getString("generationCapacity") != null) {
            return plant.getString("generationCapacity");
        }
        BigDecimal kwp = plant.getBigDecimal("installedCapacity");
        BigDecimal value = plant.getBigDecimal("generationValue");
        return kwp == null || value == null || kwp.signum() == 0 ? null : value.divide(kwp, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Sorts by the order property the app sends (snake case: "last_update_time") and direction; by name when none. */
    private static void sort(List<JSONObject> rows, String property, String direction) {
        StringBuilder key = new StringBuilder();
        for (String part : (property == null || property.isEmpty() ? "name" : property).split("_")) {
            key.append(key.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        final String field = key.toString();
        final int sign = "DESC".equalsIgnoreCase(direction) ? -1 : 1;
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                String x = a.getString(field);
                String y = b.getString(field);
                if (x == null || y == null) {
                    return sign * (x == null ? (y == null ? 0 : -1) : 1);
                }
                try {
                    return sign * new BigDecimal(x).compareTo(new BigDecimal(y));
                } catch (NumberFormatException e) {
                    return sign * x.compareToIgnoreCase(y);
                }
            }
        });
    }

    /** A plant's devices (of the type, when one is given). */
    private static List<JSONObject> plantDevices(ApiState state, String plantId, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : state.table("devices")) {
            String plant = d.getString("plantId") != null ? d.getString("plantId") : d.getString("siteId");
            String own = deviceType(d);
            if (plantId.equals(plant) && (type == null || type.equals(own) || ("MODULE".equals(type) && "PV_MODULE".equals(own)))) {
                found.add(d);
            }
        }
        return found;
    }

    static String deviceType(JSONObject d) {
        return d.getString("deviceType") != null ? d.getString("deviceType") : d.getString("type");
    }

    static String serialNumber(JSONObject d) {
        return d.getString("serialNumber") != null ? d.getString("serialNumber") : d.getString("deviceSn");
    }

    /** 0 not activated, 1 normal, 2 alerting, 3 offline. */
    static String deviceState(JSONObject d) {
        if (d.getString("deviceState") != null) {
            return d.getString("deviceState");
        }
        String status = d.getString("status");
        return "NORMAL".equals(status) ? "1" : "ALERT".equals(status) ? "2" : "OFFLINE".equals(status) ? "3" : null;
    }

    /** A plant's devices of one type as the Devices tab's rows read them, with their parent (by parentId or gatewaySn). */
    private static ApiStub.Handler deviceList(final ApiState state, final String type) {
        return new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject plant = state.record("plants", req.param("plantId"));
                String sn = req.param("sn");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject d : plantDevices(state, plant.getString("id"), type)) {
                    if (sn != null && !sn.isEmpty() && !String.valueOf(serialNumber(d)).toLowerCase().contains(sn.toLowerCase())) {
                        continue;
                    }
                    JSONObject row = new JSONObject();
                    row.put("id", d.getString("id"));
                    row.put("name", d.getString("name"));
                    row.put("serialNumber", serialNumber(d));
                    row.put("type", deviceType(d));
                    row.put("deviceState", deviceState(d));
                    row.put("systemId", plant.getString("id"));
                    row.put("systemName", plant.getString("name"));
                    row.put("config", d.get("meterConfig"));
                    for (String k : new String[]{"generationPower", "generation", "dailyPowerGeneration", "dcOutputTotalPower",
                            "autoDiscovery", "collectionTime"}) {
                        row.put(k, d.get(k));
                    }
                    for (JSONObject parent : state.table("devices")) {
                        if (parent.getString("id").equals(d.getString("parentId")) || (d.getString("gatewaySn") != null
                                && d.getString("gatewaySn").equals(parent.getString("deviceSn")) && "COLLECTOR".equals(deviceType(parent)))) {
                            row.put("parentDeviceId", parent.getString("id"));
                            row.put("parentDeviceType", deviceType(parent));
                            row.put("parentDeviceSn", serialNumber(parent));
                            row.put("parentDeviceName", parent.getString("name"));
                        }
                    }
                    found.add(row);
                }
                sort(found, req.param("order.property"), req.param("order.direction"));
                return page(found, req);
            }
        };
    }

    private static SimpleDateFormat format(String pattern, JSONObject plant) {
        String zone = plant.getString("regionTimezone");
        if (zone == null && plant.getJSONObject("region") != null) {
            zone = plant.getJSONObject("region").getString("timezone");
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone(zone == null ? "UTC" : zone));
        return f;
    }

    /** Each layout device's energy over the readings whose date (in the pattern, plant's zone) is the given one. */
    private static JSONObject layoutSums(ApiState state, String plantId, String pattern, String date, String dateKey) throws ApiStub.Fail {
        JSONObject plant = state.record("plants", plantId);
        SimpleDateFormat f = format(pattern, plant);
        JSONArray records = new JSONArray();
        for (JSONObject d : plantDevices(state, plant.getString("id"), null)) {
            BigDecimal sum = null;
            for (JSONObject r : state.table("device_power")) {
                if (d.getString("id").equals(r.getString("deviceId")) && f.format(new Date(r.getLongValue("time") * 1000)).equals(date)) {
                    sum = (sum == null ? BigDecimal.ZERO : sum).add(r.getBigDecimal("value"));
                }
            }
            if (sum != null) {
                JSONObject rec = new JSONObject();
                rec.put("deviceId", d.getString("id"));
                rec.put(dateKey, date);
                rec.put("generationValue", sum.toPlainString());
                records.add(rec);
            }
        }
        return ApiStub.reply("records", records);
    }

    private static List<JSONObject> storage(ApiState state, String plantId, String year, String month, String day) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : state.table("storage_power")) {
            if (plantId.equals(r.getString("plantId"))
                    && (year == null || Integer.parseInt(year) == r.getIntValue("year"))
                    && (month == null || Integer.parseInt(month) == r.getIntValue("month"))
                    && (day == null || Integer.parseInt(day) == r.getIntValue("day"))) {
                rows.add(r);
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(a.getLongValue("dateTime"), b.getLongValue("dateTime"));
            }
        });
        return rows;
    }

    /** The rows' energies summed, and the shares the history rings draw (percent). */
    private static JSONObject storageSums(List<JSONObject> rows) {
        JSONObject sums = new JSONObject();
        for (String k : STORAGE_VALUES) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject r : rows) {
                sum = r.getBigDecimal(k) == null ? sum : sum.add(r.getBigDecimal(k));
            }
            sums.put(k, sum.toPlainString());
        }
        BigDecimal gen = sums.getBigDecimal("generationValue");
        BigDecimal use = sums.getBigDecimal("useValue");
        BigDecimal grid = sums.getBigDecimal("gridValue");
        BigDecimal charge = sums.getBigDecimal("chargeValue");
        BigDecimal buy = sums.getBigDecimal("buyValue");
        BigDecimal discharge = sums.getBigDecimal("dischargeValue");
        sums.put("gridRatio", percent(grid, gen));
        sums.put("chargeRatio", percent(charge, gen));
        sums.put("generationRatio", percent(gen.subtract(grid).subtract(charge), gen));
        sums.put("buyRatio", percent(buy, use));
        sums.put("useDischargeRatio", percent(discharge, use));
        sums.put("useRatio", percent(use.subtract(buy).subtract(discharge), use));
        return sums;
    }

    private static String percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? null : part.multiply(BigDecimal.valueOf(100)).divide(whole, 1, RoundingMode.HALF_UP).toPlainString();
    }

    /** The statistics of all rows and one record per value of the key ("day", "month" or "year"). */
    private static JSONObject storageStats(List<JSONObject> rows, String key) {
        Map<Integer, List<JSONObject>> groups = new TreeMap<>();
        for (JSONObject r : rows) {
            if (!groups.containsKey(r.getIntValue(key))) {
                groups.put(r.getIntValue(key), new ArrayList<JSONObject>());
            }
            groups.get(r.getIntValue(key)).add(r);
        }
        JSONArray records = new JSONArray();
        for (List<JSONObject> group : groups.values()) {
            JSONObject rec = storageSums(group);
            rec.put("year", group.get(0).getString("year"));
            if (!"year".equals(key)) {
                rec.put("month", group.get(0).getString("month"));
            }
            if ("day".equals(key)) {
                rec.put("day", group.get(0).getString("day"));
            }
            records.add(rec);
        }
        JSONObject ret = new JSONObject();
        ret.put("statistics", storageSums(rows));
        ret.put("records", records);
        return ret;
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
