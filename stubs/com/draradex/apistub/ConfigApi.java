package com.draradex.apistub;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in area for the collector checks of Wi-Fi configuration (DeviceService): the collector's
 * last upload (its "devices" record's collectionTime, seconds) and its gateway config info
 * (communicateMode, networkingConfig: 2 SmartLink, 3 Growatt, else AP).
 */
class ConfigApi implements ApiStub.Area {

    private ApiState state;

    @Override
    public void register(final ApiStub stub) {
        state = stub.state();

        stub.route("GET", "device-s/device/deviceMsg/{deviceSn}", false, req -> {
            return ApiStub.reply("lastDate", collector(req.param("deviceSn")).getLongValue("collectionTime"));
        });

        stub.route("GET", "deviceConfig-s/mix/config/open/device/{deviceSn}", false, req -> {
            JSONObject d = collector(req.param("deviceSn"));
            JSONObject ret = new JSONObject();
            ret.put("communicationMode", d.getString("communicateMode"));
            ret.put("networkingConfig", d.getString("networkingConfig"));
            return ret;
        });
    }

    private JSONObject collector(String sn) throws ApiStub.Fail {
        for (JSONObject d : state.table("devices")) {
            if (sn.equals(d.getString("deviceSn"))) {
                return d;
            }
        }
        throw ApiStub.fail(404, "device_not_found");
    }
}
