/*
 * Serves the alert and message endpoints from the "alerts" and "messages" tables. Lists filter
 * records (by matches, or the device list by deviceIds and time) and sort them newest first by
 * alertTime. They are reversed for order.direction ASC and cut to one page by slice. Detail and
 * timeline share find. The message endpoints count unread as the sum of msgNum, and only
 * msg-change writes, zeroing one message's msgNum.
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Stand-in area for AlertService and MessageService: plant and device alert lists (by the plants,
 * devices, time span, levels, influences and name they are sent), search, detail, timeline
 * (distribution) and the alert messages.
 *
 * "alerts" records: {alertId, ruleId, deviceId, deviceSn, deviceType, productId, plantId,
 * stationName, showName, level, influence, type, alertTime (epoch s), timezone, description,
 * reasons: [{reason, solution}], times: [epoch s of each occurrence]}.
 * "messages" records, one per alert: {alertId, alertName, stationName, msgType, msgNum (unread),
 * createDate (epoch s)}.
 */
class AlertApi implements ApiStub.Area {

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();

        stub.route("POST", "maintain-s/operating/alert/search", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject body = req.json();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject a : state.table("alerts")) {
                    if (matches(a, body)) {
                        found.add(a);
                    }
                }
                return page(found, req);
            }
        });

        stub.route("POST", "device-s/device/alert/list", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject body = req.json();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject a : state.table("alerts")) {
                    if (listed(body.getJSONArray("deviceIds"), a.getString("deviceId")) && inTime(a, body)) {
                        found.add(a);
                    }
                }
                return page(found, req);
            }
        });

        ApiStub.Handler plantDetail = new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return detail(find(state, req.json()));
            }
        };
        stub.route("POST", "maintain-s/operating/alert/detail", false, plantDetail);
        stub.route("POST", "device-s/device/alert/detail", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return ApiStub.reply("alertHistoryDto", detail(find(state, req.json())));
            }
        });

        ApiStub.Handler timeline = new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                JSONObject alert = find(state, body);
                SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
                day.setTimeZone(zone(alert));
                JSONArray times = new JSONArray();
                JSONArray all = alert.getJSONArray("times");
                for (int i = 0; all != null && i < all.size(); i++) {
                    long t = all.getLongValue(i);
                    // An occurrence counts when its day in the alert's own timezone (UTC when
                    // none) equals alertDay; the list goes back as JSON text inside "common", not
                    // as an array.
                    if (day.format(new Date(t * 1000)).equals(body.getString("alertDay"))) {
                        times.add(t);
                    }
                }
                return ApiStub.reply("common", times.toJSONString());
            }
        };
        stub.route("POST", "maintain-s/operating/alert/timeline", false, timeline);
        stub.route("POST", "device-s/device/alert/timeline", false, timeline);

        stub.route("GET", "message-s/message/unreaded/total", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                return ApiStub.reply("common", String.valueOf(unread(state)));
            }
        });

        stub.route("GET", "message-s/message/msg-category", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                List<JSONObject> messages = byNewest(state.table("messages"), "createDate");
                JSONArray common = new JSONArray();
                // The single ALERT category carries the unread total and the newest message's
                // names and date; with no messages the list is empty.
                if (!messages.isEmpty()) {
                    JSONObject latest = messages.get(0);
                    JSONObject alert = new JSONObject();
                    alert.put("msgType", "ALERT");
                    alert.put("msgNum", unread(state));
                    alert.put("alertName", latest.get("alertName"));
                    alert.put("stationName", latest.get("stationName"));
                    alert.put("createDate", latest.get("createDate"));
                    common.add(alert);
                }
                return ApiStub.reply("common", common);
            }
        });

        stub.route("GET", "message-s/message/msg-alert", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject m : byNewest(state.table("messages"), "createDate")) {
                    if (req.param("msgType") == null || req.param("msgType").equals(m.getString("msgType"))) {
                        found.add(m);
                    }
                }
                return ApiStub.reply("messageCapsule", slice(found, req));
            }
        });

        stub.route("GET", "message-s/message/search/{alertId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject a : byNewest(state.table("alerts"), "alertTime")) {
                    if (req.param("alertId").equals(a.getString("alertId"))) {
                        JSONObject item = new JSONObject();
                        item.put("alertId", a.get("alertId"));
                        item.put("alertTime", a.get("alertTime"));
                        item.put("deviceId", a.get("deviceId"));
                        item.put("deviceSN", a.get("deviceSn"));
                        item.put("deviceType", a.get("deviceType"));
                        item.put("infulence", a.get("influence"));
                        item.put("level", a.get("level"));
                        item.put("showName", a.get("showName"));
                        item.put("stationName", a.get("stationName"));
                        item.put("timeZone", a.get("timezone"));
                        found.add(item);
                    }
                }
                return ApiStub.reply("data", slice(found, req));
            }
        });

        stub.route("POST", "message-s/message/msg-change", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String alertId = req.json().getString("alertId");
                for (JSONObject m : state.table("messages")) {
                    if (m.getString("alertId").equals(alertId)) {
                        m.put("msgNum", 0);
                        return new JSONObject();
                    }
                }
                throw ApiStub.fail(404, "RESULT_IS_NULL");
            }
        });
    }

    private static boolean matches(JSONObject a, JSONObject body) {
        if (!inTime(a, body)) {
            return false;
        }
        // plantId is compared as text, so the stored value must match the sent one character for
        // character.
        if (body.getLong("plantId") != null && !body.getString("plantId").equals(a.getString("plantId"))) {
            return false;
        }
        if (!listed(body.getJSONArray("plantIdList"), a.getString("plantId"))
                || !listed(body.getJSONArray("deviceIdList"), a.getString("deviceId"))) {
            return false;
        }
        if (body.getInteger("type") != null && body.getIntValue("type") != a.getIntValue("type")) {
            return false;
        }
        if (!inList(body.getJSONArray("levelList"), a.getIntValue("level"))
                || !inList(body.getJSONArray("influenceList"), a.getIntValue("influence"))) {
            return false;
        }
        // The name matches case-insensitively as a substring of showName, stationName or deviceSn;
        // an empty name filters nothing.
        String name = body.getString("name");
        if (name != null && !name.isEmpty()) {
            String key = name.toLowerCase();
            return contains(a, "showName", key) || contains(a, "stationName", key) || contains(a, "deviceSn", key);
        }
        return true;
    }

    /** Whether the alert's time (s) lies within the body's startTime and endTime, each when sent. */
    private static boolean inTime(JSONObject a, JSONObject body) {
        long time = a.getLongValue("alertTime");
        return (body.getLong("startTime") == null || time >= body.getLongValue("startTime"))
                && (body.getLong("endTime") == null || time <= body.getLongValue("endTime"));
    }

    /** Whether no ids are asked for, or the list holds this one (compared as text). */
    private static boolean listed(JSONArray ids, String id) {
        for (int i = 0; ids != null && i < ids.size(); i++) {
            if (ids.getString(i).equals(id)) {
                return true;
            }
        }
        return ids == null || ids.isEmpty();
    }

    private static boolean inList(JSONArray list, int value) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.getIntValue(i) == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JSONObject a, String field, String key) {
        String v = a.getString(field);
        return v != null && v.toLowerCase().contains(key);
    }

    private static JSONObject page(List<JSONObject> found, ApiStub.Request req) {
        List<JSONObject> sorted = byNewest(found, "alertTime");
        if ("ASC".equals(req.param("order.direction"))) {
            Collections.reverse(sorted);
        }
        return ApiStub.reply("data", slice(sorted, req));
    }

    private static List<JSONObject> byNewest(List<JSONObject> list, final String field) {
        List<JSONObject> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return Long.compare(y.getLongValue(field), x.getLongValue(field));
            }
        });
        return sorted;
    }

    /** The page'th (from 1) run of size records. */
    private static List<JSONObject> slice(List<JSONObject> list, ApiStub.Request req) {
        int page = req.param("page") != null ? Integer.parseInt(req.param("page")) : 1;
        int size = req.param("size") != null ? Integer.parseInt(req.param("size")) : 20;
        // E.g. page 2, size 20 over 30 records gives records 20 to 29, a page past the end gives
        // an empty list, and page 0 acts as page 1.
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static JSONObject find(ApiState state, JSONObject body) throws ApiStub.Fail {
        String alertId = body.getString("alertId");
        String id = alertId != null ? alertId : body.getString("ruleId");
        String deviceId = body.getString("deviceId");
        for (JSONObject a : state.table("alerts")) {
            // With an alertId only alertId is matched, otherwise ruleId, and with neither nothing
            // fits and the lookup fails 404; a sent deviceId narrows either, and the first fit
            // wins.
            boolean idMatches = alertId != null ? id.equals(a.getString("alertId")) : id != null && id.equals(a.getString("ruleId"));
            if (idMatches && (deviceId == null || deviceId.equals(a.getString("deviceId")))) {
                return a;
            }
        }
        throw ApiStub.fail(404, "RESULT_IS_NULL");
    }

    private static JSONObject detail(JSONObject a) {
        JSONObject ret = new JSONObject();
        for (String k : new String[]{"alertId", "ruleId", "deviceId", "deviceSn", "deviceType", "productId", "plantId",
                "stationName", "showName", "level", "influence", "type", "alertTime", "timezone"}) {
            ret.put(k, a.get(k));
        }
        JSONObject display = new JSONObject();
        display.put("description", a.get("description"));
        ret.put("customAlertConfigDisplay", display);
        ret.put("customAlertConfigDisplayReason", a.get("reasons"));
        return ret;
    }

    private static TimeZone zone(JSONObject a) {
        String id = a.getString("timezone");
        return TimeZone.getTimeZone(id != null ? id : "UTC");
    }

    private static int unread(ApiState state) {
        int n = 0;
        for (JSONObject m : state.table("messages")) {
            n += m.getIntValue("msgNum");
        }
        return n;
    }
}
