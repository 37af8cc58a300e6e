package com.draradex.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in area for adding collectors (gateways) and their devices to a plant: the serial-number
 * check, the plant's collector list, adding and removing collectors, the devices a collector
 * reports, binding devices, and the supported collector products (PlantService, ProductService).
 *
 * Collectors and their devices are records of the shared "devices" table: a collector is
 * {id, deviceSn, deviceType "COLLECTOR", autoDiscovery (it reports its devices itself), plantId and
 * siteId (the plant it is bound to, or absent), boundBy (user name)}; a device under it is
 * {id, deviceSn, deviceType, gatewaySn, plantId, siteId}. Products: "products" {id, productKey,
 * name, sensor, deviceType, linkDevice}.
 */
class CollectorApi implements ApiStub.Area {

    private static final String PLANT_DEVICE = "maintain-s/power/system";

    private ApiState state;

    @Override
    public void register(final ApiStub stub) {
        state = stub.state();

        stub.route("GET", "maintain-s/operating/station/{plantId}/device/gateway/{sn}", false, req -> {
            JSONObject c = collector(req.param("sn"));
            String plantId = c.getString("plantId");
            JSONObject ret = new JSONObject();
            ret.put("existed", req.param("plantId").equals(plantId));
            ret.put("autoDiscovery", c.getBooleanValue("autoDiscovery"));
            ret.put("addedByOther", plantId != null && !req.user.username.equals(c.getString("boundBy")));
            return ret;
        });

        stub.route("GET", PLANT_DEVICE + "/{plantId}/gateway", false, req -> {
            JSONArray common = new JSONArray();
            for (JSONObject d : state.table("devices")) {
                if ("COLLECTOR".equals(d.getString("deviceType")) && req.param("plantId").equals(d.getString("plantId"))) {
                    JSONObject row = new JSONObject();
                    row.put("deviceId", d.getString("id"));
                    row.put("sn", d.getString("deviceSn"));
                    row.put("type", d.getString("deviceType"));
                    row.put("autoDiscovery", d.getBooleanValue("autoDiscovery"));
                    common.add(row);
                }
            }
            return ApiStub.reply("common", common);
        });

        stub.route("POST", PLANT_DEVICE + "/{plantId}/gateway", false, req -> {
            String plantId = req.param("plantId");
            JSONArray list = JSON.parseArray(req.body);
            for (int i = 0; i < list.size(); i++) {
                JSONObject add = list.getJSONObject(i);
                JSONObject c = collector(add.getString("sn"));
                if (c.getString("plantId") != null && !req.user.username.equals(c.getString("boundBy"))) {
                    throw ApiStub.fail(412, "COLLECTOR_FORBIDDEN_MOVE");
                }
                if (add.getString("replaceId") != null) {
                    unbind(plantId, add.getString("replaceId"));
                }
                bind(c, plantId);
                c.put("boundBy", req.user.username);
                c.put("autoDiscovery", add.getBooleanValue("autoDiscovery"));
                for (JSONObject d : state.table("devices")) {
                    if (c.getString("deviceSn").equals(d.getString("gatewaySn"))
                            && (add.getBooleanValue("autoDiscovery") || chosen(add.getJSONArray("subDeviceIds"), d))) {
                        bind(d, plantId);
                    }
                }
            }
            return new JSONObject();
        });

        stub.route("POST", PLANT_DEVICE + "/{plantId}/device", false, req -> {
            JSONArray ids = JSON.parseArray(req.body);
            for (JSONObject d : state.table("devices")) {
                if (chosen(ids, d)) {
                    bind(d, req.param("plantId"));
                }
            }
            return new JSONObject();
        });

        stub.route("DELETE", PLANT_DEVICE + "/{plantId}/device", false, req -> {
            JSONArray ids = JSON.parseArray(req.body);
            for (int i = 0; i < ids.size(); i++) {
                unbind(req.param("plantId"), ids.getString(i));
            }
            return new JSONObject();
        });

        stub.route("GET", PLANT_DEVICE + "/gateway/{gatewaySn}/device", false, req -> {
            JSONObject c = collector(req.param("gatewaySn"));
            String search = req.param("deviceSn");
            JSONArray data = new JSONArray();
            for (JSONObject d : state.table("devices")) {
                if (c.getString("deviceSn").equals(d.getString("gatewaySn"))
                        && (search == null || d.getString("deviceSn").contains(search))) {
                    JSONObject row = new JSONObject();
                    row.put("deviceId", d.getString("id"));
                    row.put("deviceSn", d.getString("deviceSn"));
                    row.put("deviceType", d.getString("deviceType"));
                    row.put("gatewayId", c.getString("id"));
                    row.put("existing", d.getString("plantId") != null);
                    data.add(row);
                }
            }
            JSONObject ret = new JSONObject();
            ret.put("total", String.valueOf(data.size()));
            ret.put("data", data);
            return ret;
        });

        stub.route("GET", "product-s/product/list", false, req -> {
            JSONArray common = new JSONArray();
            for (JSONObject p : state.table("products")) {
                if (!"1".equals(req.param("linkDevice")) || p.getBooleanValue("linkDevice")) {
                    JSONObject row = new JSONObject();
                    row.put("product", p);
                    row.put("deviceTypeName", p.getString("deviceType"));
                    common.add(row);
                }
            }
            return ApiStub.reply("common", common);
        });
    }

    private JSONObject collector(String sn) throws ApiStub.Fail {
        for (JSONObject d : state.table("devices")) {
            if ("COLLECTOR".equals(d.getString("deviceType")) && sn.equals(d.getString("deviceSn"))) {
                return d;
            }
        }
        throw ApiStub.fail(412, "SN_INVALID");
    }

    private static boolean chosen(JSONArray subDeviceIds, JSONObject device) {
        if (subDeviceIds == null) {
            return false;
        }
        for (int i = 0; i < subDeviceIds.size(); i++) {
            if (subDeviceIds.getJSONObject(i).getString("deviceId").equals(device.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    private static void bind(JSONObject device, String plantId) {
        device.put("plantId", plantId);
        device.put("siteId", plantId);
    }

    /** Removes a device from the plant; a collector takes the devices under it along. */
    private void unbind(String plantId, String deviceId) {
        String gatewaySn = null;
        for (JSONObject d : state.table("devices")) {
            if (deviceId.equals(d.getString("id")) && plantId.equals(d.getString("plantId"))) {
                d.remove("plantId");
                d.remove("siteId");
                d.remove("boundBy");
                if ("COLLECTOR".equals(d.getString("deviceType"))) {
                    gatewaySn = d.getString("deviceSn");
                }
            }
        }
        for (JSONObject d : state.table("devices")) {
            if (gatewaySn != null && gatewaySn.equals(d.getString("gatewaySn")) && plantId.equals(d.getString("plantId"))) {
                d.remove("plantId");
                d.remove("siteId");
            }
        }
    }
}
