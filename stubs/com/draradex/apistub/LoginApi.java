/*
 * Seeds the country and role tables before any route is registered. Each role's code list holds
 * the CODES entries that match its pattern. The token route either checks the stored password or
 * consumes a matching code, and the code path creates an unknown account. addOrg writes an "orgs"
 * record and its creator's "org_users" record under the state lock, and the lookups that follow
 * read them back through org() and find().
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Random;

/**
 * Stand-in area for LoginService and the account part of UserService and CommonService: the OAuth
 * token (log-in with a password or a verification code), the role endpoints, verification codes,
 * registration, password reset, the account's organisations, the privacy-policy read status, the
 * language preference, and the phone-area-code and country dictionaries.
 *
 * Tables: "roles" {roleId, roleName, codeList, dataScopeList, applyScope ("1" users, "2" businesses,
 * "1,2"; none for the organisation's own roles; an OUTER_ role without it serves both)}, seeded with
 * the roles the app names (ROLES; "1" is the administrator an organisation's creator gets, holding
 * every permission code the app checks); "orgs" {org:{id, name, type,
 * businessType, areaId, timezone, logo, category}, nameList}; "org_users" {orgId, userId, roleId,
 * userInfo} (OrgApi reads the same records);
 * "captchas" {account, purpose, code} (the codes "sent"); "privacy_read" {userId}; "countries"
 * {id, code, name, phonePrefix, defaultTimezone} (seeded).
 */
public class LoginApi implements ApiStub.Area {

    /** The role of an organisation's creator: the administrator. */
    public static final String OWNER_ROLE = "1";

    /** The permission codes the app checks (PermissionType, the page types, the screens). */
    private static final String CODES = "A A/A A/A/A1 A/B A/B/A1 A/B/A2 A/B/A3 A/B/A4 A/B/A5 A/B/A6 A/B/A7 A/B/A8 A/B/A9"
            + " A/B/A10 A/B/A12 A/B/A13 A/B/A14 A/B/A15 A/B/A16 A/B/A17 A/B/A18 A/B/A19 A/B/A20 A/B/A21 A/D A/D/A1 A/D/A2"
            + " B B/A B/A/A1 B/A/A2 B/A/A3 B/A/A4 B/A/A5 B/A/A6 B/A/A7 B/A/A8 B/A/A10 B/A/A11 B/B B/B/A2 B/B/A4 B/B/A5"
            + " B/B/A6 B/D B/D/A1 B/E B/E/A1 B/E/A6 B/E/A7 B/F B/F/A1 B/F/A2 B/F/A3 B/F/A4 B/F/A6 B/F/A7 B/G B/G/A1 B/H B/H/A1"
            + " C C/A C/A/A1 C/A/A2 C/A/A3 C/A/A4 C/A/A5 C/A/A6 C/A/A7 C/A/A100 C/B C/C C/D C/E C/F C/G C/G/A1"
            + " D D/A D/A/A1 D/A/A2 D/A/A3 D/A/A4 D/A/A5 D/A/A6 D/A/A7 D/A/A8 D/A/A9 D/A/A10 D/B D/B/A1 D/B/A2 D/B/A3 D/B/A4"
            + " D/C D/C/A1 D/C/A2 D/D D/D/A1 D/D/A2 D/D/A3 D/D/A4 D/D/A5 D/D/A6 D/D/A7 D/D/A8 D/D/A9 D/D/A10 D/D/A11 D/D/A12"
            + " D/D/A13 D/D/A14 D/D/A15 D/E D/E/A1 E Z/A Z/B"
            + " OP OP/A1 OP/A2 OP/A3 OP/A4 OP/A5 OP/A6 OP/A7 OP/A8 OP/A9 OD UP UP/A1 UP/A2 UP/A3 UP/A4 UP/A5 UP/A6 UP/A7 UP/A8 UP/A9 UD";

    /**
     * The seeded roles: id, name (DefaultRoleType), the codes it holds (a pattern over CODES), who it
     * applies to (applyScope) and its plant data scope (1 only the plants assigned to the user, 2 all
     * of the organisation's).
     */
    private static final String[][] ROLES = {
            {OWNER_ROLE, "SUPER_ADMIN", "[A-EZ].*", "", "2"},
            {"2", "INNER_USER_OM_SUPERVISOR", "[ABCZ].*", "", "2"},
            {"3", "INNER_USER_OM_PERSONNEL", "[ABCZ].*", "", "1"},
            {"4", "INNER_USER_AGENT", "[ACZ].*", "", "1"},
            {"5", "INNER_USER_DEFAULT", "C.*", "", "1"},
            {"6", "OUTER_USER_OWNER", "(OP|OD|UP|UD).*", "1", null},
            {"7", "OUTER_USER_PARTNER", "(OP|OD|UP|UD).*", "2", null},
            {"8", "OUTER_USER_DEFAULT", "(OP|UP)(/A[378])?|OD|UD", "1,2", null}
    };

    private final Random random = new Random();

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();
        seedCountries(state);
        seedRoles(state);

        stub.route("POST", "oauth-s/oauth/token", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                if (!"password".equals(req.param("grant_type"))) {
                    throw ApiStub.fail(400, "PARAM_ERROR");
                }
                String username = req.param("username");
                ApiState.User user = state.user(username);
                if ("captcha".equals(req.param("password_type"))) {
                    if (!takeCaptcha(state, username, req.param("password"))) {
                        throw ApiStub.fail(412, "CAPTCHA_WRONG");
                    }
                    if (user == null) {
                        user = state.addUser(username, null);
                    }
                } else if (user == null || user.password == null || !state.passwordMatches(user, req.param("password"))) {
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
                JSONObject role = find(state, "roles", "roleId", req.param("roleId"));
                if (role == null) {
                    throw ApiStub.fail(404, "RESULT_IS_NULL");
                }
                JSONObject ret = new JSONObject();
                ret.put("codeList", role.get("codeList"));
                ret.put("dataScopeList", role.get("dataScopeList"));
                return ret;
            }
        });

        stub.route("POST", "auth-s/auth/out/roles", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject body = req.json();
                String scope = body.getString("applyScope");
                JSONArray list = new JSONArray();
                synchronized (state) {
                    for (JSONObject role : state.table("roles")) {
                        String scopes = role.getString("applyScope");
                        if (scopes == null && String.valueOf(role.getString("roleName")).startsWith("OUTER_")) {
                            scopes = "1,2";
                        }
                        if (scopes != null && scope != null && Arrays.asList(scopes.split(",")).contains(scope)) {
                            JSONObject item = new JSONObject();
                            item.put("roleId", role.getString("roleId"));
                            item.put("roleName", role.getString("roleName"));
                            list.add(item);
                        }
                    }
                }
                int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : Math.max(1, list.size());
                int from = Math.min(list.size(), Math.max(0, (body.getIntValue("pageNum") - 1) * size));
                return ApiStub.reply("roleList", new JSONArray(list.subList(from, Math.min(list.size(), from + size))));
            }
        });

        ApiStub.Handler sendCaptcha = new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String account = req.param("email") != null ? req.param("email") : req.param("phone");
                String purpose = req.param("captchaPurpose");
                ApiState.User user = state.user(account);
                if ("reg".equals(purpose) && user != null && user.password != null) {
                    throw ApiStub.fail(412, "ACCOUNT_ALREADY_REGISTED");
                }
                if ("reset_pwd".equals(purpose) && user == null) {
                    throw ApiStub.fail(412, "ACCOUNT_NOT_EXIST");
                }
                JSONObject captcha = new JSONObject();
                captcha.put("account", account);
                captcha.put("purpose", purpose);
                captcha.put("code", String.format("%06d", random.nextInt(1000000)));
                synchronized (state) {
                    state.table("captchas").add(captcha);
                }
                return common(null);
            }
        };
        stub.route("POST", "user-s/acc/user/email/{email}/captcha", true, sendCaptcha);
        stub.route("POST", "user-s/acc/user/phone-number/{phone}/captcha", true, sendCaptcha);

        stub.route("POST", "user-s/acc/register", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject body = req.json();
                JSONObject info = body.getJSONObject("userInfo");
                req.user.password = body.getString("password");
                JSONObject profile = profile(state, req.user);
                profile.put("name", info.getString("nickName"));
                profile.put("username", info.getString("username"));
                profile.put("email", info.getString("email"));
                profile.put("phoneNumber", info.getString("mobile"));
                profile.put("countryCode", info.getString("countryCode"));
                return common(String.valueOf(req.user.id));
            }
        });

        stub.route("POST", "user-s/acc/org/register", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                JSONObject org = body.getJSONObject("org");
                JSONArray names = body.getJSONArray("nameList");
                if (names == null || names.isEmpty()) {
                    throw ApiStub.fail(400, "PARAM_IS_NULL");
                }
                String id = addOrg(state, req.user, names.getJSONObject(0).getString("name"), OWNER_ROLE);
                JSONObject record = org(state, id).getJSONObject("org");
                record.put("type", org.getString("type"));
                record.put("areaId", org.getString("areaId"));
                record.put("category", org.getString("category"));
                record.put("timezone", org.getString("timezone"));
                org(state, id).put("nameList", names);
                return common(id);
            }
        });

        stub.route("POST", "user-s/acc/my/password/{password}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                if (!req.user.username.equals(req.param("identifier"))) {
                    throw ApiStub.fail(412, "AU_NO_OPERATION_PERMISSION");
                }
                req.user.password = req.param("password");
                return new JSONObject();
            }
        });

        stub.route("GET", "user-s/acc/org/my", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONArray list = new JSONArray();
                synchronized (state) {
                    for (JSONObject member : state.table("org_users")) {
                        if (member.getLongValue("userId") == req.user.id) {
                            list.add(org(state, member.getString("orgId")));
                        }
                    }
                }
                return ApiStub.reply("common", list);
            }
        });

        stub.route("GET", "user-s/acc/org/login-user", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject ret = new JSONObject();
                ret.put("userInfo", profile(state, req.user));
                synchronized (state) {
                    for (JSONObject member : state.table("org_users")) {
                        if (member.getLongValue("userId") == req.user.id && member.getString("orgId").equals(req.user.orgId)) {
                            JSONObject orgUser = new JSONObject();
                            orgUser.put("roleId", member.getString("roleId"));
                            ret.put("orgUser", orgUser);
                            ret.put("organization", org(state, req.user.orgId).get("org"));
                        }
                    }
                }
                return ret;
            }
        });

        stub.route("GET", "user-s/acc/user/privacy-policy-read-status", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                return common(String.valueOf(find(state, "privacy_read", "userId", String.valueOf(req.user.id)) != null));
            }
        });

        stub.route("POST", "user-s/acc/user/privacy-policy-read-status/yes", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                if (find(state, "privacy_read", "userId", String.valueOf(req.user.id)) == null) {
                    JSONObject read = new JSONObject();
                    read.put("userId", String.valueOf(req.user.id));
                    synchronized (state) {
                        state.table("privacy_read").add(read);
                    }
                }
                return new JSONObject();
            }
        });

        stub.route("POST", "user-s/acc/my/language/{language}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                profile(state, req.user).put("language", req.param("language"));
                return new JSONObject();
            }
        });

        stub.route("GET", "region-s/dict/listPhonePrefix", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONArray list = new JSONArray();
                for (JSONObject country : state.table("countries")) {
                    JSONObject item = new JSONObject();
                    item.put("countryCode", country.getString("code"));
                    item.put("countryName", country.getString("name"));
                    item.put("phonePrefix", country.getString("phonePrefix"));
                    list.add(item);
                }
                return ApiStub.reply("common", list);
            }
        });

        stub.route("GET", "region-s/area/searchAreaListByLevel/{level}", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                return ApiStub.reply("common", "1".equals(req.param("level")) ? state.table("countries") : new JSONArray());
            }
        });
    }

    /**
     * Adds an organisation (operation and device business) with the user as its member in the
     * given role (its creator: OWNER_ROLE); returns the org's id.
     */
    public static String addOrg(ApiState state, ApiState.User user, String name, String roleId) {
        JSONObject org = new JSONObject();
        String id = String.valueOf(state.nextId());
        org.put("id", id);
        org.put("name", name);
        org.put("type", "2");
        org.put("businessType", "1,2");
        org.put("areaId", "1");
        org.put("timezone", "Asia/Shanghai");
        JSONObject member = new JSONObject();
        member.put("orgId", id);
        member.put("userId", user.id);
        member.put("roleId", roleId);
        member.put("userInfo", profile(state, user));
        JSONObject record = new JSONObject();
        record.put("org", org);
        record.put("nameList", JSON.parseArray("[{\"name\":" + JSON.toJSONString(name) + "}]"));
        synchronized (state) {
            state.table("orgs").add(record);
            state.table("org_users").add(member);
        }
        return id;
    }

    private static JSONObject common(String value) {
        return ApiStub.reply("common", value);
    }

    /** The user's profile record in "profiles" (made on first use). */
    private static JSONObject profile(ApiState state, ApiState.User user) {
        synchronized (state) {
            JSONObject profile = find(state, "profiles", "id", String.valueOf(user.id));
            if (profile == null) {
                profile = new JSONObject();
                profile.put("id", String.valueOf(user.id));
                state.table("profiles").add(profile);
            }
            return profile;
        }
    }

    /** The "orgs" record {org, nameList} of the organisation with that id. */
    private static JSONObject org(ApiState state, String id) {
        synchronized (state) {
            for (JSONObject record : state.table("orgs")) {
                if (record.getJSONObject("org").getString("id").equals(id)) {
                    return record;
                }
            }
        }
        return null;
    }

    private static JSONObject find(ApiState state, String table, String key, String value) {
        synchronized (state) {
            for (JSONObject record : state.table(table)) {
                if (value != null && value.equals(record.getString(key))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** Uses up a code sent to the account; false when none matches. */
    private static boolean takeCaptcha(ApiState state, String account, String code) {
        synchronized (state) {
            for (JSONObject captcha : state.table("captchas")) {
                if (captcha.getString("account").equals(account) && captcha.getString("code").equals(code)) {
                    state.table("captchas").remove(captcha);
                    return true;
                }
            }
        }
        return false;
    }

    private static void seedRoles(ApiState state) {
        for (String[] r : ROLES) {
            JSONArray codes = new JSONArray();
            for (String code : CODES.split(" ")) {
                if (code.matches(r[2])) {
                    JSONObject item = new JSONObject();
                    item.put("code", code);
                    item.put("isOn", 2);
                    codes.add(item);
                }
            }
            JSONObject role = new JSONObject();
            role.put("roleId", r[0]);
            role.put("roleName", r[1]);
            role.put("codeList", codes);
            if (!r[3].isEmpty()) {
                role.put("applyScope", r[3]);
            }
            JSONArray dataScope = new JSONArray();
            if (r[4] != null) {
                JSONObject plants = new JSONObject();
                plants.put("resourceType", "1");
                plants.put("scope", r[4]);
                dataScope.add(plants);
            }
            role.put("dataScopeList", dataScope);
            state.table("roles").add(role);
        }
    }

    private static void seedCountries(ApiState state) {
        String[][] countries = {
                {"1", "CN", "China", "86", "Asia/Shanghai"},
                {"2", "DE", "Germany", "49", "Europe/Berlin"},
                {"3", "GB", "United Kingdom", "44", "Europe/London"},
                {"4", "NL", "Netherlands", "31", "Europe/Amsterdam"},
                {"5", "US", "United States", "1", "America/New_York"}
        };
        for (String[] c : countries) {
            JSONObject country = new JSONObject();
            country.put("id", c[0]);
            country.put("code", c[1]);
            country.put("name", c[2]);
            country.put("phonePrefix", c[3]);
            country.put("defaultTimezone", c[4]);
            country.put("level", "1");
            state.table("countries").add(country);
        }
    }
}
