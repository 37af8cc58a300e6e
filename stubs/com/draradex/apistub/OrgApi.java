package com.draradex.apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in area for the organisation endpoints of UserService and the plant relation endpoints of
 * PlantService: the logged-in user's organisation (its info, edit and logo), its staff and group
 * structure, customers (users and businesses), the relations the organisation builds with them,
 * and which of them are associated with a plant.
 *
 * Tables: "orgs" {org:{id,name,...}, adminName, adminEmail, adminPhoneNumber, adminCountryCode,
 * nameList} (LoginApi adds them too, with the user who registers);
 * "groups" {orgId, id, name, parentId}; "org_users" {orgId, groupId, groupName,
 * roleName, userInfo} (LoginApi's also carry userId, roleId); "c_users" {userInfo, credential}; "entity_rels" {id, orgId, roleId, targetEntityId,
 * targetEntityType (1 business, 2 person), relatedTime}; "plant_rels" {plantId, kind
 * ("user"/"business"), entityRelId}; "plant_members" {plantId, userId}.
 */
class OrgApi implements ApiStub.Area {

    private static final int BUSINESS = 1;
    private static final int PERSON = 2;

    private ApiState state;

    @Override
    public void register(final ApiStub stub) {
        state = stub.state();

        stub.route("GET", "user-s/acc/org", false, req -> myOrg(req));

        stub.route("POST", "user-s/acc/org/my", false, req -> {
            JSONObject rec = myOrg(req);
            JSONObject body = req.json();
            JSONObject org = body.getJSONObject("org");
            if (org != null) {
                org.put("id", rec.getJSONObject("org").getString("id"));
                rec.getJSONObject("org").putAll(org);
            }
            if (body.containsKey("nameList")) {
                rec.put("nameList", body.get("nameList"));
            }
            return new JSONObject();
        });

        stub.route("POST", "user-s/acc/org/my/logo", false, req -> {
            myOrg(req).getJSONObject("org").put("logo", req.json().getString("logoUrl"));
            return new JSONObject();
        });

        stub.route("GET", "group-s/acc/group/structure", false, req -> {
            String orgId = myOrg(req).getJSONObject("org").getString("id");
            JSONArray common = new JSONArray();
            for (JSONObject g : state.table("groups")) {
                if (orgId.equals(g.getString("orgId"))) {
                    int count = 0;
                    for (JSONObject u : state.table("org_users")) {
                        if (g.getString("id").equals(u.getString("groupId"))) {
                            count++;
                        }
                    }
                    JSONObject c = new JSONObject();
                    c.put("id", g.getString("id"));
                    c.put("name", g.getString("name"));
                    c.put("parentId", g.getString("parentId"));
                    c.put("userCount", String.valueOf(count));
                    common.add(c);
                }
            }
            return ApiStub.reply("common", common);
        });

        stub.route("GET", "user-s/acc/org/users", false, req -> {
            String orgId = myOrg(req).getJSONObject("org").getString("id");
            String group = req.param("selectGroupId");
            String name = req.param("name");
            List<Object> rows = new ArrayList<>();
            for (JSONObject u : state.table("org_users")) {
                JSONObject info = u.getJSONObject("userInfo");
                if (!orgId.equals(u.getString("orgId"))
                        || (group != null && !group.isEmpty() && !inGroup(u.getString("groupId"), group))
                        || !contains(info.getString("name"), name)) {
                    continue;
                }
                JSONObject dto = new JSONObject();
                dto.put("id", info.getString("id"));
                dto.put("name", info.getString("name"));
                dto.put("userInfo", info);
                JSONObject row = new JSONObject();
                row.put("orgUserDto", dto);
                row.put("roleName", u.getString("roleName"));
                rows.add(row);
            }
            return data(page(rows, req));
        });

        stub.route("GET", "user-s/acc/org/user/{memberId}", false, req -> {
            JSONObject u = member(req, req.param("memberId"));
            JSONObject dto = new JSONObject();
            dto.put("groupName", u.getString("groupName"));
            dto.put("userInfo", u.getJSONObject("userInfo"));
            JSONObject ret = new JSONObject();
            ret.put("orgUserDto", dto);
            ret.put("roleName", u.getString("roleName"));
            return ret;
        });

        stub.route("POST", "user-s/acc/user", false, req -> {
            JSONObject body = req.json();
            JSONObject info = body.getJSONObject("userInfo");
            if (info == null) {
                throw ApiStub.fail(400, "PARAM_ERROR");
            }
            info.put("id", String.valueOf(state.nextId()));
            JSONObject rec = new JSONObject();
            rec.put("userInfo", info);
            // The password digest: "credential" from the customer forms, "password" from the new
            // business screen.
            rec.put("credential", body.containsKey("credential") ? body.getString("credential") : body.getString("password"));
            state.table("c_users").add(rec);
            return common(info.getString("id"));
        });

        stub.route("GET", "user-s/acc/users", false, req -> {
            String orgId = myOrg(req).getJSONObject("org").getString("id");
            List<Object> rows = new ArrayList<>();
            for (JSONObject c : state.table("c_users")) {
                JSONObject info = c.getJSONObject("userInfo");
                String key = req.param("keyword");
                if (!contains(info.getString("name"), key) && !contains(info.getString("username"), key)
                        && !contains(info.getString("email"), key) && !contains(info.getString("phoneNumber"), key)) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("userInfo", info);
                JSONObject rel = relTo(orgId, PERSON, info.getString("id"));
                if (rel != null) {
                    row.put("entityRel", relEntity(rel));
                }
                rows.add(row);
            }
            return data(page(rows, req));
        });

        stub.route("GET", "user-s/acc/entity-rels/target-personal", false, req -> {
            String orgId = myOrg(req).getJSONObject("org").getString("id");
            List<Object> rows = new ArrayList<>();
            for (JSONObject rel : state.table("entity_rels")) {
                if (orgId.equals(rel.getString("orgId")) && rel.getIntValue("targetEntityType") == PERSON) {
                    JSONObject row = personRelation(rel);
                    if (contains(row.getJSONObject("userInfoDto").getJSONObject("userInfo").getString("name"),
                            req.param("targetEntityName"))) {
                        rows.add(row);
                    }
                }
            }
            return data(page(rows, req));
        });

        stub.route("POST", "user-s/acc/entity-rel/target-personal", false, req -> addRel(req, PERSON));
        stub.route("POST", "user-s/acc/entity-rel/target-org", false, req -> addRel(req, BUSINESS));

        stub.route("POST", "user-s/acc/entity-rel/target-personal/{relationId}", false, req -> setRole(req));
        stub.route("POST", "user-s/acc/entity-rel/target-org/{relationId}", false, req -> setRole(req));

        stub.route("POST", "user-s/acc/org", false, req -> {
            JSONObject body = req.json();
            JSONObject org = body.getJSONObject("org") != null ? body.getJSONObject("org") : new JSONObject();
            org.put("id", String.valueOf(state.nextId()));
            JSONArray names = body.getJSONArray("nameList");
            if (org.getString("name") == null && names != null && !names.isEmpty()) {
                org.put("name", names.getJSONObject(0).getString("name"));
            }
            JSONObject rec = new JSONObject();
            rec.put("org", org);
            rec.put("nameList", names);
            state.table("orgs").add(rec);
            return common(org.getString("id"));
        });

        stub.route("GET", "user-s/acc/orgs", false, req -> {
            String orgId = myOrg(req).getJSONObject("org").getString("id");
            List<Object> rows = new ArrayList<>();
            for (JSONObject o : state.table("orgs")) {
                String id = o.getJSONObject("org").getString("id");
                if (id.equals(orgId) || !contains(o.getJSONObject("org").getString("name"), req.param("keyword"))) {
                    continue;
                }
                JSONObject row = (JSONObject) o.clone();
                JSONObject rel = relTo(orgId, BUSINESS, id);
                if (rel != null) {
                    row.put("entityRel", relEntity(rel));
                }
                rows.add(row);
            }
            return data(page(rows, req));
        });

        stub.route("GET", "user-s/acc/entity-rels/target-org", false, req -> {
            String orgId = myOrg(req).getJSONObject("org").getString("id");
            List<Object> rows = new ArrayList<>();
            for (JSONObject rel : state.table("entity_rels")) {
                if (orgId.equals(rel.getString("orgId")) && rel.getIntValue("targetEntityType") == BUSINESS) {
                    JSONObject row = businessRelation(rel);
                    if (contains(row.getJSONObject("orgDto").getJSONObject("org").getString("name"),
                            req.param("targetEntityName"))) {
                        rows.add(row);
                    }
                }
            }
            return data(page(rows, req));
        });

        stub.route("POST", "maintain-s/station/addRelated/user", false, req -> relatePlants(req, "user"));
        stub.route("POST", "maintain-s/station/addRelated/business", false, req -> relatePlants(req, "business"));

        stub.route("GET", "maintain-s/station/{plantId}/queryRelated/users", false, req -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject pr : state.table("plant_rels")) {
                if (req.param("plantId").equals(pr.getString("plantId")) && "user".equals(pr.getString("kind"))) {
                    rows.add(personRelation(rel(pr.getString("entityRelId"))));
                }
            }
            return data(page(rows, req));
        });

        stub.route("GET", "maintain-s/station/{plantId}/queryRelated/businesses", false, req -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject pr : state.table("plant_rels")) {
                if (req.param("plantId").equals(pr.getString("plantId")) && "business".equals(pr.getString("kind"))) {
                    rows.add(businessRelation(rel(pr.getString("entityRelId"))));
                }
            }
            return data(page(rows, req));
        });

        stub.route("DELETE", "maintain-s/station/{plantId}/deleteRelated/user/{entityId}", false,
                req -> unrelatePlant(req.param("plantId"), "user", req.param("entityId")));
        stub.route("DELETE", "maintain-s/station/{plantId}/deleteRelated/business/{entityId}", false,
                req -> unrelatePlant(req.param("plantId"), "business", req.param("entityId")));

        stub.route("POST", "maintain-s/station/assignment/member", false, req -> {
            JSONObject body = req.json();
            for (Object plantId : body.getJSONArray("stationIds")) {
                for (Object userId : body.getJSONArray("watcherIds")) {
                    member(req, String.valueOf(userId));
                    unassign(String.valueOf(plantId), String.valueOf(userId));
                    JSONObject pm = new JSONObject();
                    pm.put("plantId", String.valueOf(plantId));
                    pm.put("userId", String.valueOf(userId));
                    state.table("plant_members").add(pm);
                }
            }
            return new JSONObject();
        });

        stub.route("GET", "maintain-s/station/{plantId}/assignment/member", false, req -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject pm : state.table("plant_members")) {
                if (req.param("plantId").equals(pm.getString("plantId"))) {
                    JSONObject info = member(req, pm.getString("userId")).getJSONObject("userInfo");
                    JSONObject dto = new JSONObject();
                    dto.put("userInfo", info);
                    JSONObject row = new JSONObject();
                    row.put("id", info.getString("id"));
                    row.put("orgUserDto", dto);
                    rows.add(row);
                }
            }
            return data(page(rows, req));
        });

        stub.route("DELETE", "maintain-s/station/{plantId}/assignment/member/{userId}", false, req -> {
            unassign(req.param("plantId"), req.param("userId"));
            return new JSONObject();
        });
    }

    /** The logged-in user's organisation record; 404 when the user belongs to none. */
    private JSONObject myOrg(ApiStub.Request req) throws ApiStub.Fail {
        for (JSONObject o : state.table("orgs")) {
            if (o.getJSONObject("org").getString("id").equals(req.user.orgId)) {
                return o;
            }
        }
        throw ApiStub.fail(404, "RESULT_IS_NULL");
    }

    /** A member of the logged-in user's organisation. */
    private JSONObject member(ApiStub.Request req, String userId) throws ApiStub.Fail {
        String orgId = myOrg(req).getJSONObject("org").getString("id");
        for (JSONObject u : state.table("org_users")) {
            if (orgId.equals(u.getString("orgId")) && u.getJSONObject("userInfo").getString("id").equals(userId)) {
                return u;
            }
        }
        throw ApiStub.fail(404, "RESULT_IS_NULL");
    }

    /** Whether the group is the selected one or lies below it. */
    private boolean inGroup(String groupId, String selected) {
        while (groupId != null) {
            if (groupId.equals(selected)) {
                return true;
            }
            String parent = null;
            for (JSONObject g : state.table("groups")) {
                if (groupId.equals(g.getString("id"))) {
                    parent = g.getString("parentId");
                }
            }
            groupId = parent;
        }
        return false;
    }

    private Object addRel(ApiStub.Request req, int type) throws ApiStub.Fail {
        String orgId = myOrg(req).getJSONObject("org").getString("id");
        JSONObject body = req.json();
        String target = body.getString("targetEntityId");
        if (target == null || (type == PERSON ? cUser(target) == null : org(target) == null)) {
            throw ApiStub.fail(404, "RESULT_IS_NULL");
        }
        JSONObject rel = relTo(orgId, type, target);
        if (rel == null) {
            rel = new JSONObject();
            rel.put("id", String.valueOf(state.nextId()));
            rel.put("orgId", orgId);
            rel.put("targetEntityId", target);
            rel.put("targetEntityType", type);
            rel.put("relatedTime", String.valueOf(System.currentTimeMillis() / 1000));
            state.table("entity_rels").add(rel);
        }
        rel.put("roleId", body.getString("roleId"));
        return common(rel.getString("id"));
    }

    private Object setRole(ApiStub.Request req) throws ApiStub.Fail {
        JSONObject rel = rel(req.param("relationId"));
        if (rel == null) {
            throw ApiStub.fail(404, "RESULT_IS_NULL");
        }
        rel.put("roleId", req.param("roleId"));
        return common(rel.getString("id"));
    }

    private Object relatePlants(ApiStub.Request req, String kind) throws ApiStub.Fail {
        JSONObject body = req.json();
        JSONArray rels = body.getJSONArray("entityRelIdList");
        JSONArray plants = body.getJSONArray("stationIdList");
        if (rels == null || plants == null) {
            throw ApiStub.fail(400, "PARAM_ERROR");
        }
        for (Object plantId : plants) {
            for (Object relId : rels) {
                if (rel(String.valueOf(relId)) == null) {
                    throw ApiStub.fail(404, "RESULT_IS_NULL");
                }
                unrelatePlant(String.valueOf(plantId), kind, String.valueOf(relId));
                JSONObject pr = new JSONObject();
                pr.put("plantId", String.valueOf(plantId));
                pr.put("kind", kind);
                pr.put("entityRelId", String.valueOf(relId));
                state.table("plant_rels").add(pr);
            }
        }
        return new JSONObject();
    }

    private Object unrelatePlant(String plantId, String kind, String relId) {
        Iterator<JSONObject> it = state.table("plant_rels").iterator();
        while (it.hasNext()) {
            JSONObject pr = it.next();
            if (plantId.equals(pr.getString("plantId")) && kind.equals(pr.getString("kind"))
                    && relId.equals(pr.getString("entityRelId"))) {
                it.remove();
            }
        }
        return new JSONObject();
    }

    private void unassign(String plantId, String userId) {
        Iterator<JSONObject> it = state.table("plant_members").iterator();
        while (it.hasNext()) {
            JSONObject pm = it.next();
            if (plantId.equals(pm.getString("plantId")) && userId.equals(pm.getString("userId"))) {
                it.remove();
            }
        }
    }

    private JSONObject rel(String id) {
        for (JSONObject rel : state.table("entity_rels")) {
            if (rel.getString("id").equals(id)) {
                return rel;
            }
        }
        return null;
    }

    private JSONObject relTo(String orgId, int type, String target) {
        for (JSONObject rel : state.table("entity_rels")) {
            if (orgId.equals(rel.getString("orgId")) && rel.getIntValue("targetEntityType") == type
                    && target.equals(rel.getString("targetEntityId"))) {
                return rel;
            }
        }
        return null;
    }

    private JSONObject cUser(String id) {
        for (JSONObject c : state.table("c_users")) {
            if (c.getJSONObject("userInfo").getString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private JSONObject org(String id) {
        for (JSONObject o : state.table("orgs")) {
            if (o.getJSONObject("org").getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private String roleName(String roleId) {
        for (JSONObject role : state.table("roles")) {
            if (String.valueOf(role.get("roleId")).equals(roleId)) {
                return role.getString("roleName");
            }
        }
        return null;
    }

    private static JSONObject relEntity(JSONObject rel) {
        JSONObject e = new JSONObject();
        e.put("id", rel.getString("id"));
        e.put("roleId", rel.getString("roleId"));
        return e;
    }

    private JSONObject personRelation(JSONObject rel) {
        JSONObject dto = new JSONObject();
        dto.put("userInfo", cUser(rel.getString("targetEntityId")).getJSONObject("userInfo"));
        dto.put("entityRel", relEntity(rel));
        JSONObject row = new JSONObject();
        row.put("relatedTime", rel.getString("relatedTime"));
        row.put("entityRel", relEntity(rel));
        row.put("roleName", roleName(rel.getString("roleId")));
        row.put("userInfoDto", dto);
        return row;
    }

    private JSONObject businessRelation(JSONObject rel) {
        JSONObject row = new JSONObject();
        row.put("relatedTime", rel.getString("relatedTime"));
        row.put("entityRel", relEntity(rel));
        row.put("roleName", roleName(rel.getString("roleId")));
        row.put("orgDto", org(rel.getString("targetEntityId")));
        return row;
    }

    private static boolean contains(String value, String key) {
        return key == null || key.isEmpty() || (value != null && value.toLowerCase().contains(key.toLowerCase()));
    }

    /** The rows of the asked page (1-based "page", "size"; all rows when no size is sent). */
    private static List<Object> page(List<Object> rows, ApiStub.Request req) {
        if (req.param("size") == null) {
            return rows;
        }
        int size = Integer.parseInt(req.param("size"));
        int page = req.param("page") == null ? 1 : Math.max(1, Integer.parseInt(req.param("page")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JSONObject data(List<Object> rows) {
        return ApiStub.reply("data", rows);
    }

    private static JSONObject common(String value) {
        return ApiStub.reply("common", value);
    }
}
