/*
 * Every route works on the one ApiState the stub hands out, and reads or changes of shared tables
 * mostly run under a lock on that state. The profile and preference records are made on first use,
 * filling in defaults. A phone or e-mail change consumes the matching code LoginApi stored. The
 * plant counts and production sums walk the caller's visible plants once per request, and sums
 * skip plants that lack the field.
 */
package com.draradex.apistub;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in area for the home tabs and the user's own account (UserService "my" endpoints): the
 * logged-in user's name, user name, e-mail and phone (with a captcha LoginApi sent before),
 * password, push info and preferences (temperature unit); the app version upload; the plant
 * counts and production summary of the business tab, counted from the "plants" table.
 * Profiles are LoginApi's "profiles" records (its log-in-user answer shows them) {id, name,
 * username, email, countryCode, phoneNumber, photo}; preferences of "user_configs" {id, userId,
 * tempUnit}; captchas are LoginApi's "captchas" {account, code}; app versions of "app_versions"
 * (the bodies sent). The alert summary counts AlertApi's "alerts" in the asked time range by level
 * and influence. "ip" answers the caller's address (LocationInfoHelper's real-IP look-up, system
 * property sinengbusiness.realip.url), and the country of an address is the longest matching
 * prefix of "ip_countries" {prefix, countryCode}. The plant counts and sums are of the plants the
 * caller sees (PlantApi.visiblePlants). The announcement shown is the newest of "announcements"
 * {announcementId, lan, title, content, buttonName, buttonLink, startTime, endTime (ms)} in the
 * app's language whose time holds the asked time; the latest release of an app type is the highest
 * versionCode of "app_releases" {id, appType, versionCode, upgradeType, downloadLink,
 * appNoticeContentList [{language, content}]}.
 */
class HomeApi implements ApiStub.Area {

    private static final String MY = "user-s/acc/my/";

    @Override
    public void register(final ApiStub stub) {
        final ApiState state = stub.state();

        stub.route("POST", MY + "info", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                JSONObject p = profile(state, req.user);
                if (body.containsKey("name")) {
                    String name = body.getString("name");
                    if (name == null || name.trim().isEmpty()) {
                        throw ApiStub.fail(400, "PARAM_ERROR");
                    }
                    p.put("name", name.trim());
                }
                if (body.containsKey("photo")) {
                    p.put("photo", body.getString("photo"));
                }
                return new JSONObject();
            }
        });

        stub.route("POST", MY + "username", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                String username = req.body == null ? "" : req.body.trim();
                if (!username.matches("[A-Za-z][A-Za-z0-9_]{3,29}")) {
                    throw ApiStub.fail(400, "USERNAME_FORMAT_ERROR");
                }
                for (JSONObject other : state.table("profiles")) {
                    if (username.equals(other.getString("username"))
                            && !String.valueOf(req.user.id).equals(other.getString("id"))) {
                        throw ApiStub.fail(400, "ACCOUNT_ALREADY_BINDED");
                    }
                }
                profile(state, req.user).put("username", username);
                return new JSONObject();
            }
        });

        stub.route("POST", MY + "password/{oldPsw}/{newPsw}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                if (!state.passwordMatches(req.user, req.param("oldPsw"))) {
                    throw ApiStub.fail(400, "OLD_PASSWORD_ERROR");
                }
                synchronized (state) {
                    req.user.password = req.param("newPsw");
                }
                return new JSONObject();
            }
        });

        stub.route("POST", MY + "email/{email}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                takeCaptcha(state, req.param("email"), req.param("captcha"));
                profile(state, req.user).put("email", req.param("email"));
                return new JSONObject();
            }
        });

        stub.route("POST", MY + "phone-number/{countryCode}/{phone}", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                takeCaptcha(state, req.param("phone"), req.param("captcha"));
                JSONObject p = profile(state, req.user);
                p.put("countryCode", req.param("countryCode"));
                p.put("phoneNumber", req.param("phone"));
                return new JSONObject();
            }
        });

        stub.route("POST", MY + "push-reg-info", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                profile(state, req.user).put("push", req.json());
                return new JSONObject();
            }
        });

        stub.route("GET", MY + "config", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject c = config(state, req.user);
                JSONObject ret = new JSONObject();
                ret.put("id", c.getString("id"));
                ret.put("userId", c.getString("userId"));
                ret.put("tempUnit", c.getString("tempUnit"));
                return ret;
            }
        });

        stub.route("POST", MY + "config", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) throws ApiStub.Fail {
                JSONObject body = req.json();
                JSONObject c = config(state, req.user);
                int unit = body.getIntValue("temperatureUnit");
                if (!c.getString("id").equals(body.getString("id")) || (unit != 1 && unit != 2)) {
                    throw ApiStub.fail(400, "PARAM_ERROR");
                }
                c.put("tempUnit", String.valueOf(unit));
                return new JSONObject();
            }
        });

        // Open: AddTokenInterceptor sends it without a token.
        stub.route("POST", "announcement-s/app/upgrade/add-version", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject record = req.json();
                synchronized (state) {
                    state.table("app_versions").add(record);
                }
                return "{}";
            }
        });

        stub.route("POST", "maintain-s/operating/station/status/counting", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                int total = 0;
                int alerting = 0;
                JSONObject ret = new JSONObject();
                String[][] comm = {{"NORMAL", "communicationNormal"}, {"NO_DEVICE", "communicationNoDevice"},
                        {"ALL_OFFLINE", "communicationAllOffline"}, {"PARTIAL_OFFLINE", "communicationPartialOffline"}};
                for (String[] c : comm) {
                    ret.put(c[1], 0);
                }
                synchronized (state) {
                    for (JSONObject plant : PlantApi.visiblePlants(state, req.user)) {
                        total++;
                        for (String[] c : comm) {
                            if (c[0].equals(plant.getString("networkStatus"))) {
                                ret.put(c[1], ret.getIntValue(c[1]) + 1);
                            }
                        }
                        String warning = plant.getString("warningStatus");
                        if (warning != null && !"NORMAL".equals(warning)) {
                            alerting++;
                        }
                    }
                }
                ret.put("total", total);
                ret.put("alertAlerting", alerting);
                ret.put("alertNormal", total - alerting);
                return ret;
            }
        });

        stub.route("GET", "ip", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                return ApiStub.reply("ip", req.remoteAddress);
            }
        });

        stub.route("GET", "region-s/ip/searchCountryCode", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String ip = req.param("ip") == null ? "" : req.param("ip");
                JSONObject best = null;
                for (JSONObject r : state.table("ip_countries")) {
                    String prefix = r.getString("prefix");
                    if (ip.startsWith(prefix) && (best == null || prefix.length() > best.getString("prefix").length())) {
                        best = r;
                    }
                }
                return ApiStub.reply("common", best == null ? null : best.getString("countryCode"));
            }
        });

        stub.route("POST", "announcement-s/announcement/content", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject body = req.json();
                long at = body.getLong("startTime") == null ? System.currentTimeMillis() : body.getLongValue("startTime");
                JSONObject latest = null;
                for (JSONObject a : state.table("announcements")) {
                    if (String.valueOf(body.getString("lan")).equals(a.getString("lan")) && a.getLongValue("startTime") <= at
                            && (a.getLong("endTime") == null || at <= a.getLongValue("endTime"))
                            && (latest == null || a.getLongValue("startTime") > latest.getLongValue("startTime"))) {
                        latest = a;
                    }
                }
                JSONObject ret = new JSONObject();
                for (String k : new String[]{"announcementId", "title", "content", "buttonName", "buttonLink"}) {
                    ret.put(k, latest == null ? null : latest.get(k));
                }
                return ret;
            }
        });

        stub.route("POST", "announcement-s/app/upgrade/latest-version", true, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String appType = req.json().getString("appType");
                JSONObject latest = null;
                for (JSONObject r : state.table("app_releases")) {
                    if (String.valueOf(r.getString("appType")).equals(appType)
                            && (latest == null || r.getLongValue("versionCode") > latest.getLongValue("versionCode"))) {
                        latest = r;
                    }
                }
                JSONObject ret = new JSONObject();
                for (String k : new String[]{"id", "upgradeType", "downloadLink", "appNoticeContentList"}) {
                    ret.put(k, latest == null ? null : latest.get(k));
                }
                return ret;
            }
        });

        stub.route("POST", "maintain-s/operating/station/alert/summary", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                JSONObject body = req.json();
                long start = body.getLongValue("startTimestamp");
                long end = body.getLongValue("endTimestamp");
                int[] levels = new int[3];
                int[] influences = new int[4];
                int total = 0;
                long lastUpdate = 0;
                synchronized (state) {
                    for (JSONObject a : state.table("alerts")) {
                        long t = a.getLongValue("alertTime");
                        if (t < start || t > end) {
                            continue;
                        }
                        total++;
                        lastUpdate = Math.max(lastUpdate, t);
                        int level = a.getIntValue("level");
                        int influence = a.getIntValue("influence");
                        if (level >= 0 && level < levels.length) {
                            levels[level]++;
                        }
                        if (influence >= 0 && influence < influences.length) {
                            influences[influence]++;
                        }
                    }
                }
                JSONObject level = new JSONObject();
                level.put("tips", String.valueOf(levels[0]));
                level.put("warning", String.valueOf(levels[1]));
                level.put("fault", String.valueOf(levels[2]));
                JSONObject influence = new JSONObject();
                influence.put("noInfluence", String.valueOf(influences[0]));
                influence.put("influenceElectricity", String.valueOf(influences[1]));
                influence.put("influenceSafety", String.valueOf(influences[2]));
                influence.put("influenceElectricitySafety", String.valueOf(influences[3]));
                JSONObject ret = new JSONObject();
                ret.put("total", String.valueOf(total));
                ret.put("lastUpdateTime", lastUpdate);
                ret.put("levelSummary", level);
                ret.put("influenceSummary", influence);
                return ret;
            }
        });

        stub.route("POST", "maintain-s/operating/station/generation/summary", false, new ApiStub.Handler() {
            @Override
            public Object handle(ApiStub.Request req) {
                String[][] sums = {{"generationPower", "generationPower"}, {"installedCapacity", "installedCapacity"},
                        {"generationValue", "generationDay"}, {"generationMonth", "generationMonth"},
                        {"generationYear", "generationYear"}, {"generationTotal", "generationTotal"}};
                BigDecimal[] totals = new BigDecimal[sums.length];
                long lastUpdate = 0;
                synchronized (state) {
                    List<JSONObject> plants = PlantApi.visiblePlants(state, req.user);
                    for (int i = 0; i < sums.length; i++) {
                        totals[i] = BigDecimal.ZERO;
                        for (JSONObject plant : plants) {
                            BigDecimal v = plant.getBigDecimal(sums[i][0]);
                            totals[i] = v == null ? totals[i] : totals[i].add(v);
                        }
                    }
                    for (JSONObject plant : plants) {
                        lastUpdate = Math.max(lastUpdate, plant.getLongValue("lastUpdateTime"));
                    }
                }
                JSONObject ret = new JSONObject();
                for (int i = 0; i < sums.length; i++) {
                    ret.put(sums[i][1], totals[i].toPlainString());
                }
                ret.put("lastUpdateTime", lastUpdate);
                return ret;
            }
        });
    }

    /** The user's profile record, made on first use with the account name as user name. */
    static JSONObject profile(ApiState state, ApiState.User user) {
        synchronized (state) {
            JSONObject found = null;
            for (JSONObject p : state.table("profiles")) {
                if (String.valueOf(user.id).equals(p.getString("id"))) {
                    found = p;
                }
            }
            if (found == null) {
                found = new JSONObject();
                found.put("id", String.valueOf(user.id));
                state.table("profiles").add(found);
            }
            if (found.getString("username") == null) {
                found.put("username", user.username);
            }
            if (found.getString("name") == null) {
                found.put("name", user.username);
            }
            return found;
        }
    }

    private static JSONObject config(ApiState state, ApiState.User user) {
        synchronized (state) {
            for (JSONObject c : state.table("user_configs")) {
                if (c.getLongValue("userId") == user.id) {
                    return c;
                }
            }
            JSONObject c = new JSONObject();
            c.put("id", String.valueOf(state.nextId()));
            c.put("userId", String.valueOf(user.id));
            c.put("tempUnit", "1");
            state.table("user_configs").add(c);
            return c;
        }
    }

    private static void takeCaptcha(ApiState state, String target, String code) throws ApiStub.Fail {
        synchronized (state) {
            for (JSONObject c : state.table("captchas")) {
                if (target.equals(c.getString("account")) && c.getString("code").equals(code)) {
                    state.table("captchas").remove(c);
                    return;
                }
            }
        }
        throw ApiStub.fail(400, "CAPTCHA_WRONG");
    }
}
