/*
 * Keeps follows as {id, plantId, userId} records: GET answers follows() for one plant, POST adds a
 * record per listed id not yet followed, and DELETE drops each matching record of the caller.
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

/**
 * Stand-in area for following plants (PlantService): whether the caller follows a plant, follow
 * and unfollow (a list of plant ids in the body). Follows are records of the "follows" table:
 * {id, plantId, userId}.
 */
class FollowApi implements ApiStub.Area {

    private ApiState state;

    @Override
    public void register(final ApiStub stub) {
        state = stub.state();

        stub.route("GET", "maintain-s/station/{plantId}/follow", false, req -> {
            state.record("plants", req.param("plantId"));
            return ApiStub.reply("common", String.valueOf(follows(state, req.param("plantId"), req.user)));
        });

        stub.route("POST", "maintain-s/station/follow", false, req -> {
            for (Object id : JSON.parseArray(req.body)) {
                String plantId = String.valueOf(id);
                state.record("plants", plantId);
                if (!follows(state, plantId, req.user)) {
                    state.table("follows").add(new JSONObject().fluentPut("id", String.valueOf(state.nextId()))
                            .fluentPut("plantId", plantId).fluentPut("userId", req.user.id));
                }
            }
            return new JSONObject();
        });

        stub.route("DELETE", "maintain-s/station/follow", false, req -> {
            for (Object id : JSON.parseArray(req.body)) {
                for (Iterator<JSONObject> it = state.table("follows").iterator(); it.hasNext(); ) {
                    JSONObject f = it.next();
                    if (String.valueOf(id).equals(f.getString("plantId")) && f.getLongValue("userId") == req.user.id) {
                        it.remove();
                    }
                }
            }
            return new JSONObject();
        });
    }

    /** Whether the user follows the plant. */
    static boolean follows(ApiState state, String plantId, ApiState.User user) {
        for (JSONObject f : state.table("follows")) {
            if (plantId.equals(f.getString("plantId")) && f.getLongValue("userId") == user.id) {
                return true;
            }
        }
        return false;
    }
}
