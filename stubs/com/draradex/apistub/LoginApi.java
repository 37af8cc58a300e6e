package com.draradex.apistub;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in area for LoginService: the OAuth token (log-in) endpoint and the role endpoints.
 * Roles are records of the "roles" table: {roleId, roleName, codeList, dataScopeList}.
 */
class LoginApi implements ApiStub.Area {

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();

        stub.route("POST", "oauth-s/oauth/token", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                if (!"password".equals(req.param("grant_type"))) {
                    throw ApiStub.fail(400, "PARAM_ERROR");
                }
                ApiState.User user = state.user(req.param("username"));
                if (user == null || !state.passwordMatches(user, req.param("password"))) {
                    throw ApiStub.fail(412, "AUTH_INVALID_USERNAME_OR_PASSWORD");
                }
                if (req.param("org_id") != null) {
                    user.orgId = req.param("org_id");
                }
                JSONObject ret = new JSONObject();
                ret.put("access_token", state.issueToken(user));
                ret.put("refresh_token", state.issueToken(user));
                ret.put("token_type", "bearer");
                ret.put("expires_in", 7200);
                ret.put("uid", user.id);
                return ret;
            }
        });

        stub.route("GET", "auth-s/auth/role/{roleId}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                for (JSONObject role : state.table("roles")) {
                    if (req.param("roleId").equals(role.getString("roleId"))) {
                        JSONObject ret = new JSONObject();
                        ret.put("codeList", role.get("codeList"));
                        ret.put("dataScopeList", role.get("dataScopeList"));
                        return ret;
                    }
                }
                throw ApiStub.fail(404, "RESULT_IS_NULL");
            }
        });

        stub.route("POST", "auth-s/auth/out/roles", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject ret = new JSONObject();
                ret.put("roleList", state.table("roles"));
                return ret;
            }
        });
    }
}
