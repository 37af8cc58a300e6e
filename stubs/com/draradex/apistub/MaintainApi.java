package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in area for the maintenance records of OperationService (list and search by name, detail,
 * create, edit, delete) and CommonService's file upload that the records' rich text uses.
 *
 * Tables: "maintain_records" {id, code (= id, what an edit names), name, content, remarks,
 * systemType, systemTypeId, systemTypeName, objectType, objectNameList, deviceDetailList,
 * personIds, personNames, personPhotos, time, timezone, createdByName, createdDate,
 * lastModifiedDate (seconds)}; "uploads" {id, name, size, url}. Person names and photos come from
 * the "profiles" table (LoginApi) by id.
 */
class MaintainApi implements ApiStub.Area {

    private static final String RECORDS = "maintain-s/maintenance/records";
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();

        stub.route("GET", RECORDS, false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String name = req.param("name");
                String systemTypeId = req.param("systemTypeId");
                List<JSONObject> found = new ArrayList<>();
                synchronized (state) {
                    for (JSONObject record : state.table("maintain_records")) {
                        if (name != null && !name.isEmpty() && !record.getString("name").toLowerCase().contains(name.toLowerCase())) {
                            continue;
                        }
                        if (systemTypeId != null && !systemTypeId.isEmpty() && !systemTypeId.equals(record.getString("systemTypeId"))) {
                            continue;
                        }
                        found.add(record);
                    }
                }
                final String property = req.param("order.property") == null ? "lastModifiedDate" : req.param("order.property");
                final boolean desc = !"ASC".equalsIgnoreCase(req.param("order.direction"));
                Collections.sort(found, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        int c = String.valueOf(a.get(property)).compareTo(String.valueOf(b.get(property)));
                        if (a.get(property) instanceof Number && b.get(property) instanceof Number) {
                            c = Long.compare(a.getLongValue(property), b.getLongValue(property));
                        }
                        return desc ? -c : c;
                    }
                });
                int page = Math.max(1, parseInt(req.param("page"), 1));
                int size = Math.max(1, parseInt(req.param("size"), 20));
                JSONArray data = new JSONArray();
                for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                    data.add(found.get(i));
                }
                JSONObject ret = new JSONObject();
                ret.put("data", data);
                ret.put("total", found.size());
                return ret;
            }
        });

        stub.route("GET", RECORDS + "/{recordId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return state.record("maintain_records", req.param("recordId"));
            }
        });

        stub.route("POST", RECORDS, false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                check(body);
                JSONObject record = new JSONObject();
                String id = String.valueOf(state.nextId());
                long now = System.currentTimeMillis() / 1000;
                record.put("id", id);
                record.put("code", id);
                record.put("createdByName", personName(state, String.valueOf(req.user.id), req.user.username));
                record.put("createdDate", now);
                fill(state, record, body, now);
                synchronized (state) {
                    state.table("maintain_records").add(record);
                }
                return ApiStub.reply("common", id);
            }
        });

        stub.route("PUT", RECORDS, false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                JSONObject record = state.record("maintain_records", body.getString("code"));
                check(body);
                fill(state, record, body, System.currentTimeMillis() / 1000);
                return new JSONObject();
            }
        });

        stub.route("DELETE", RECORDS + "/{recordId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject record = state.record("maintain_records", req.param("recordId"));
                synchronized (state) {
                    state.table("maintain_records").remove(record);
                }
                return new JSONObject();
            }
        });

        stub.route("POST", "store-s/uploadObject", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                Matcher m = FILE_NAME.matcher(req.body == null ? "" : req.body);
                if (!m.find()) {
                    throw ApiStub.fail(400, "PARAM_ERROR");
                }
                String id = String.valueOf(state.nextId());
                String name = m.group(1);
                JSONObject upload = new JSONObject();
                upload.put("id", id);
                upload.put("name", name);
                upload.put("size", req.body.length());
                upload.put("url", stub.url() + "store-s/object/" + id + "/" + name);
                synchronized (state) {
                    state.table("uploads").add(upload);
                }
                return ApiStub.reply("url", upload.getString("url"));
            }
        });
    }

    /** A record needs a name, a content, a person, a system and an object of its type. */
    private static void check(JSONObject body) throws ApiStub.Fail {
        JSONArray personIds = body.getJSONArray("personIds");
        JSONArray objects = "1".equals(body.getString("objectType")) ? body.getJSONArray("deviceDetailList") : body.getJSONArray("objectNameList");
        if (isBlank(body.getString("name")) || isBlank(body.getString("content")) || isBlank(body.getString("systemTypeId"))
                || personIds == null || personIds.isEmpty() || objects == null || objects.isEmpty()) {
            throw ApiStub.fail(412, "PARAM_ERROR");
        }
    }

    private static void fill(ApiState state, JSONObject record, JSONObject body, long now) {
        for (String key : new String[]{"name", "content", "remarks", "systemType", "systemTypeId", "systemTypeName",
                "objectType", "objectNameList", "deviceDetailList", "personIds", "time", "timezone"}) {
            record.put(key, body.get(key));
        }
        JSONArray names = new JSONArray();
        JSONArray photos = new JSONArray();
        for (Object personId : body.getJSONArray("personIds")) {
            JSONObject profile = profile(state, String.valueOf(personId));
            names.add(profile == null ? "" : personName(state, String.valueOf(personId), ""));
            photos.add(profile == null || profile.getString("photo") == null ? "" : profile.getString("photo"));
        }
        record.put("personNames", names);
        record.put("personPhotos", photos);
        record.put("lastModifiedDate", now);
    }

    private static JSONObject profile(ApiState state, String userId) {
        synchronized (state) {
            for (JSONObject profile : state.table("profiles")) {
                if (userId.equals(profile.getString("id"))) {
                    return profile;
                }
            }
        }
        return null;
    }

    private static String personName(ApiState state, String userId, String fallback) {
        JSONObject profile = profile(state, userId);
        if (profile == null) {
            return fallback;
        }
        String name = profile.getString("name");
        return isBlank(name) ? (isBlank(profile.getString("username")) ? fallback : profile.getString("username")) : name;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
