/*
 * Registers handlers that all read and change the tables of one shared ApiState, giving each new
 * record a string id from its counter. Creating and editing a plant both go through apply, which
 * merges the body's station fields except id, flattens its location and copies any finance or
 * metering part. Pictures and tags are looked up through state.record before they are stored or
 * linked, and a plant keeps copies of a linked tag's id, orgId, name and description rather than
 * the tag record itself.
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in area for creating and editing plants: create (a record of the "plants" table, see
 * PlantApi, owned by the creator's organisation), edit and delete (of the plants the caller sees), the time zone and currency dictionaries, areas under a parent and at a
 * position or by id (the "areas" table: {id, parentId, code, name, level, totalLevel, longitude, latitude,
 * defaultTimezone, defaultCurrency}), file upload (the "files" table), a plant's pictures ("pictures": {id,
 * powerStationId, name, description, url}) and tags ("tags": {id, orgId, name, description,
 * adaptObjectTypeList}; a plant's own tags are its record's "tags" array). The region-s dictionaries
 * and areas are open routes: AddTokenInterceptor sends them without a token.
 */
class PlantEditApi implements ApiStub.Area {

    private static final String[][] TIMEZONES = {{"Asia/Shanghai", "(UTC+08:00) Beijing"},
            {"Europe/Berlin", "(UTC+01:00) Berlin"}, {"Europe/London", "(UTC+00:00) London"},
            {"America/New_York", "(UTC-05:00) New York"}};
    private static final String[][] CURRENCIES = {{"CNY", "Yuan"}, {"EUR", "Euro"}, {"GBP", "Pound"},
            {"USD", "US dollar"}};

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();

        stub.route("POST", "maintain-s/station", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                JSONObject station = body.getJSONObject("station");
                if (station == null || station.getString("name") == null || station.getString("name").isEmpty()) {
                    throw ApiStub.fail(400, "PARAM_ERROR");
                }
                JSONObject plant = new JSONObject();
                plant.put("id", String.valueOf(state.nextId()));
                plant.put("networkStatus", "NO_DEVICE");
                plant.put("warningStatus", "NORMAL");
                plant.put("tags", new JSONArray());
                plant.put("orgId", req.user.orgId);
                apply(plant, body);
                state.table("plants").add(plant);
                JSONObject ret = new JSONObject();
                ret.put("id", plant.getString("id"));
                ret.put("name", plant.getString("name"));
                ret.put("region", plant.getJSONObject("region"));
                return ret;
            }
        });

        stub.route("GET", "region-s/dict/listTimezone", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                return dict(TIMEZONES);
            }
        });

        stub.route("GET", "region-s/dict/listCurrency", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                return dict(CURRENCIES);
            }
        });

        stub.route("GET", "region-s/area/searchAreaListByPid/{pid}", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONArray common = new JSONArray();
                for (JSONObject a : state.table("areas")) {
                    if (req.param("pid").equals(a.getString("parentId"))) {
                        common.add(a);
                    }
                }
                return ApiStub.reply("common", common);
            }
        });

        stub.route("GET", "region-s/area/searchAreaById/{id}", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                return state.record("areas", req.param("id"));
            }
        });

        stub.route("GET", "region-s/area/searchAreaDetailsByLatlon", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                // The nearest area of each level, by the plain distance in degrees.
                double lon = Double.parseDouble(req.param("longitude"));
                double lat = Double.parseDouble(req.param("latitude"));
                JSONArray common = new JSONArray();
                for (JSONObject a : state.table("areas")) {
                    JSONObject best = null;
                    for (JSONObject b : common.toJavaList(JSONObject.class)) {
                        if (b.getString("level").equals(a.getString("level"))) {
                            best = b;
                        }
                    }
                    if (best == null) {
                        common.add(a);
                    } else if (distance(a, lon, lat) < distance(best, lon, lat)) {
                        common.remove(best);
                        common.add(a);
                    }
                }
                return ApiStub.reply("common", common);
            }
        });

        stub.route("POST", "maintain-s/station/image", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject picture = named(req.json());
                state.record("plants", picture.getString("powerStationId"));
                picture.put("id", String.valueOf(state.nextId()));
                state.table("pictures").add(picture);
                return ApiStub.reply("common", picture.getString("id"));
            }
        });

        stub.route("POST", "maintain-s/station/image/{pictureId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject picture = state.record("pictures", req.param("pictureId"));
                JSONObject edit = named(req.json());
                edit.remove("id");
                picture.putAll(edit);
                return ApiStub.reply("common", picture.getString("id"));
            }
        });

        stub.route("DELETE", "maintain-s/station/image/{pictureId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                state.table("pictures").remove(state.record("pictures", req.param("pictureId")));
                return new JSONObject();
            }
        });

        stub.route("GET", "maintain-s/station/{plantId}/images", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONArray data = new JSONArray();
                for (JSONObject p : state.table("pictures")) {
                    if (req.param("plantId").equals(p.getString("powerStationId"))) {
                        data.add(p);
                    }
                }
                JSONObject ret = new JSONObject();
                ret.put("data", data);
                ret.put("total", data.size());
                return ret;
            }
        });

        stub.route("POST", "tag-s/tag", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject tag = req.json();
                String name = tag.getString("name");
                if (name == null || name.isEmpty()) {
                    throw ApiStub.fail(400, "PARAM_ERROR");
                }
                for (JSONObject t : state.table("tags")) {
                    if (name.equals(t.getString("name"))) {
                        throw ApiStub.fail(412, "TAG_NAME_EXISTS");
                    }
                }
                tag.put("id", String.valueOf(state.nextId()));
                tag.put("orgId", req.user == null ? null : req.user.orgId);
                state.table("tags").add(tag);
                return ApiStub.reply("common", tag.getString("id"));
            }
        });

        stub.route("POST", "maintain-s/station/{plantId}/tags", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject plant = state.record("plants", req.param("plantId"));
                JSONArray tags = plant.getJSONArray("tags");
                if (tags == null) {
                    tags = new JSONArray();
                    plant.put("tags", tags);
                }
                for (Object id : JSON.parseArray(req.body)) {
                    JSONObject tag = state.record("tags", String.valueOf(id));
                    if (!contains(tags, tag.getString("id"))) {
                        JSONObject own = new JSONObject();
                        for (String k : new String[]{"id", "orgId", "name", "description"}) {
                            own.put(k, tag.get(k));
                        }
                        own.put("adaptObject", "1");
                        tags.add(own);
                    }
                }
                return new JSONObject();
            }
        });

        stub.route("DELETE", "maintain-s/station/{plantId}/tags", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONArray tags = state.record("plants", req.param("plantId")).getJSONArray("tags");
                for (Object id : JSON.parseArray(req.body)) {
                    for (int i = tags == null ? -1 : tags.size() - 1; i >= 0; i--) {
                        if (String.valueOf(id).equals(tags.getJSONObject(i).getString("id"))) {
                            tags.remove(i);
                        }
                    }
                }
                return new JSONObject();
            }
        });

        stub.route("POST", "maintain-s/station/{plantId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                apply(state.record("plants", req.param("plantId")), req.json());
                return new JSONObject();
            }
        });

        // Deleting plants: a body of plant ids; only the ones the caller may see go.
        stub.route("DELETE", "maintain-s/station", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                List<String> ids = new ArrayList<>();
                for (Object id : JSON.parseArray(req.body)) {
                    ids.add(String.valueOf(id));
                }
                synchronized (state) {
                    for (JSONObject plant : PlantApi.visiblePlants(state, req.user)) {
                        if (ids.contains(plant.getString("id"))) {
                            state.table("plants").remove(plant);
                        }
                    }
                }
                return new JSONObject();
            }
        });
    }

    /** Copies the station's fields (and the finance and metering parts) into the plant record. */
    private static void apply(JSONObject plant, JSONObject body) {
        JSONObject station = body.getJSONObject("station");
        if (station != null) {
            for (String k : station.keySet()) {
                if (!"id".equals(k)) {
                    plant.put(k, station.get(k));
                }
            }
            JSONObject location = station.getJSONObject("location");
            if (location != null) {
                plant.put("locationAddress", location.getString("address"));
                plant.put("locationLng", location.get("lng"));
                plant.put("locationLat", location.get("lat"));
            }
        }
        for (String part : new String[]{"finance", "metering"}) {
            if (body.get(part) != null) {
                plant.put(part, body.get(part));
            }
        }
    }

    /** The app sends a picture's name as its "title". */
    private static JSONObject named(JSONObject picture) {
        if (picture.get("title") != null) {
            picture.put("name", picture.remove("title"));
        }
        return picture;
    }

    private static JSONObject dict(String[][] entries) {
        JSONArray common = new JSONArray();
        for (String[] e : entries) {
            JSONObject o = new JSONObject();
            o.put("code", e[0]);
            o.put("displayName", e[1]);
            common.add(o);
        }
        return ApiStub.reply("common", common);
    }

    private static double distance(JSONObject area, double lon, double lat) {
        return Math.hypot(area.getDoubleValue("longitude") - lon, area.getDoubleValue("latitude") - lat);
    }

    private static boolean contains(JSONArray tags, String id) {
        for (int i = 0; i < tags.size(); i++) {
            if (id.equals(tags.getJSONObject(i).getString("id"))) {
                return true;
            }
        }
        return false;
    }
}
