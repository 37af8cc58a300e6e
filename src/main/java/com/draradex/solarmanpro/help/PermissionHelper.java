/*
 * Keeps the signed-in user's permissions in three static in-memory tables and mirrors each one
 * into UserDao as a string. The tables are operation codes to on/off levels, visible business
 * plates by number, and data scope by resource type. The insert2* setters clear a table, fill it
 * from the server list or comma string, and save the raw value. The check* methods read a table
 * and, when it is empty, first rebuild it from the saved string, so checks still work after the
 * process restarts. Inner checks use the stored table. Outer checks run against a list the caller
 * passes in, and can remap keys for user-sourced relations.
 */
package com.draradex.solarmanpro.help;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draradex.solarmanpro.bean.permission.DataScopeListItemEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.List;

/**
 * 操作权限工具类
 */

public class PermissionHelper {
    /**
     * Eagerly created singleton; the tables are static, so every caller shares the same state
     * whichever reference it holds.
     */
    private static PermissionHelper instance = new PermissionHelper();

    //region 1.操作权限Map
    private static ArrayMap<String, Integer> permissionMap;

    private PermissionHelper() {}

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * 保存操作权限列表到集合
     */
    public void insert2PermissionList(List<RoleCodeItemEntity> permissionList) {
        // The existing map is cleared, so a new list fully replaces the earlier permissions
        // instead of merging with them.
        if (permissionMap == null)
            permissionMap = new ArrayMap<>();
        permissionMap.clear();

        // A null or empty list saves an empty string, so later lazy loads find nothing and the map
        // stays empty.
        String value = "";
        if (permissionList != null && !permissionList.isEmpty()) {
            value = JSON.toJSONString(permissionList);
            //保存为Map结构
            for (RoleCodeItemEntity codeItem : permissionList) {
                // With duplicate codes the last entry in the list wins, because put overwrites the
                // earlier value.
                if (codeItem != null)
                    permissionMap.put(codeItem.getCode(), codeItem.getIsOn());
            }
        }
        if (UserDao.getInStance() != null)
            UserDao.getInStance().setPermissionStr(value);
    }

    /**
     * 从本地保存的数据读取操作权限列表到集合
     */
    private void insert2PermissionListByDao() {
        // Starts from a fresh map each time; if parsing fails the map stays empty and inner checks
        // deny.
        permissionMap = new ArrayMap<>();
        permissionMap.clear();

        String value = "";
        if (UserDao.getInStance() != null)
            value = UserDao.getInStance().getPermissionStr();
        if (!TextUtils.isEmpty(value)) {
            try {
                List<RoleCodeItemEntity> codeItemList = JSON.parseArray(value, RoleCodeItemEntity.class);
                if (codeItemList != null && !codeItemList.isEmpty()) {
                    //保存为Map结构
                    for (RoleCodeItemEntity codeItem : codeItemList) {
                        if (codeItem != null)
                            permissionMap.put(codeItem.getCode(), codeItem.getIsOn());
                    }
                }
            } catch (JSONException e) {
                // Malformed stored JSON is reported and swallowed; the check that triggered the
                // load then finds no key and returns false.
                ExceptionUtil.handleException(e);
            }
        }
    }
    //endregion

    //region 2.业务权限
    public static final int PERMISSION_NONE = 0; //无权限
    /**
     * HALF and ALL both count as granted in every check here; NONE or any other level denies.
     */
    public static final int PERMISSION_HALF = 1; //有限权限
    public static final int PERMISSION_ALL = 2; //完全权限

    /**
     * Business plate number to the text it came from; checks use only whether a number is present.
     */
    private static SparseArray<String> viewPermissionArray;

    public static final int ENTITY_TYPE_ORG = 1;
    /**
     * ENTITY_TYPE_USER has the same value, 2, as the literal the relation-based outer check
     * compares the source type with.
     */
    public static final int ENTITY_TYPE_USER = 2;

    /**
     * 检查是否有内部权限  返回false时表示没有权限，key为空字符串时返回true
     *
     * @param key b2b 内部 key
     * @return 是否有权限
     */
    public boolean checkIsHasInnerPermission(String key) {
        // Null denies, while an empty string grants without looking at the table, so an action
        // with an empty key is always allowed.
        if (key == null)
            return false;
        else if (key.equals(""))
            return true;

        // Reloads from UserDao when nothing usable is cached; a map whose only entry has a null
        // code counts as unusable. While the saved list stays empty, this reload runs on every
        // call.
        if (permissionMap == null || permissionMap.isEmpty() || (permissionMap.size() == 1 && permissionMap.containsKey(null)))
            insert2PermissionListByDao();

        if (permissionMap != null && permissionMap.containsKey(key)) {
            Integer permission = permissionMap.get(key);
            // A key that is present but mapped to null denies.
            if (permission == null)
                return false;
            else
                return permission == PERMISSION_ALL || permission == PERMISSION_HALF;
        } else {
            return false;
        }
    }

    /**
     * Returns true as soon as one key passes; a null array or no keys returns false. Example: ("",
     * "X") is true because the empty key passes.
     */
    public boolean checkIsHasInnerOnePermission(String... keys) {
        if (keys != null) {
            for (String key : keys) {
                if (checkIsHasInnerPermission(key))
                    return true;
            }
        }
        return false;
    }

    /**
     * Every key must pass; an empty array returns true because the loop never fails, while a null
     * array returns false.
     */
    public boolean checkIsHasInnerAllPermission(String... keys) {
        if (keys != null) {
            for (String key : keys) {
                if (!checkIsHasInnerPermission(key))
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 检查是否有外部权限 key或权限列表为空时返回true，未找到对应权限时返回false
     *
     * @param key 权限 key
     * @return 是否有权限
     */
    public boolean checkIsHasOuterPermission(List<RoleCodeItemEntity> permissionList, String key) {
        // Unlike the inner check, a missing key or an empty list grants, so nothing is blocked
        // when no outer permissions are given.
        if (key == null || key.equals("") || permissionList == null || permissionList.isEmpty())
            return true;

        // Reached only with a non-empty list, so OUT_FORBID with an empty list still returns true.
        if (key.equals("OUT_FORBID"))
            return false;

        // Linear scan where the first matching code decides and later duplicates are ignored, the
        // reverse of the inner map where the last one wins; no match denies.
        for (RoleCodeItemEntity entity : permissionList) {
            if (entity != null && key.equals(entity.getCode()))
                return entity.getIsOn() == PERMISSION_ALL || entity.getIsOn() == PERMISSION_HALF;
        }
        return false;
    }

    /**
     * 检查是否有外部权限，只检查第一个key
     */
    public boolean checkIsHasOuterPermission(List<RoleCodeItemEntity> permissionList, String... keys) {
        // Only keys[0] is checked; null or zero keys, or a null or empty list, grant.
        if (keys != null && permissionList != null && !permissionList.isEmpty()) {
            if (keys.length > 0)
                return checkIsHasOuterPermission(permissionList, keys[0]);
        }
        return true;
    }

    /**
     * 检查是否有外部权限
     */
    public boolean checkIsHasOuterPermission(RelationEntity relationEntity, List<RoleCodeItemEntity> permissionList, String key) {
        //传入B_TO_B 内部 key
        if (key == null || relationEntity == null || !StringUtil.isStringValueValid(relationEntity.getId()) || permissionList == null || permissionList.isEmpty())
            return true;

        // The guard above grants when the relation has no valid id, so a plant without an outer
        // relation is not restricted here; OUT_FORBID is denied before any remapping.
        if (key.equals("OUT_FORBID"))
            return false;

        //外部B_TO_C权限 转换为对应的U开头key
        if (StringUtil.getIntValue(relationEntity.getSourceEntityType()) == 2)
            key = changePermissionTypeB2C(key);

        // For source type 2 the key was rewritten first, e.g. "OP/A3" becomes "UP/A3", and the
        // rewritten key is looked up; other source types use the key as given.
        return checkIsHasOuterPermission(permissionList, key);
    }

    /**
     * Maps only OP/A1 to OP/A9, OP and OD to their UP/UD counterparts; every other key, and null,
     * comes back unchanged.
     */
    public String changePermissionTypeB2C(String key) {
        if (key == null)
            return key;

        switch (key) {
            case "OP/A1":
                return "UP/A1";
            case "OP/A2":
                return "UP/A2";
            case "OP/A3":
                return "UP/A3";
            case "OP/A4":
                return "UP/A4";
            case "OP/A5":
                return "UP/A5";
            case "OP/A6":
                return "UP/A6";
            case "OP/A7":
                return "UP/A7";
            case "OP/A8":
                return "UP/A8";
            case "OP/A9":
                return "UP/A9";
            case "OP":
                return "UP";
            case "OD":
                return "UD";
            default:
                return key;
        }
    }

    /**
     * 检测是否有内部-外部绑定的权限
     */
    public boolean checkIsHasInnerAndOuterPermission(String innerKey, RelationEntity relationEntity, List<RoleCodeItemEntity> permissionList, String outerKey) {
        // Short-circuits, so the outer check runs only when the inner permission passes.
        return checkIsHasInnerPermission(innerKey) && checkIsHasOuterPermission(relationEntity, permissionList, outerKey);
    }

    /**
     * 是否显示业务板块
     */
    public boolean checkIsShowBusinessPlateByType(int type) {
        // Restores from UserDao when empty; a plate is shown only if its number is a key in the
        // array.
        if (viewPermissionArray == null || viewPermissionArray.size() == 0)
            insert2ViewPermissionListByDao();
        return viewPermissionArray != null && viewPermissionArray.get(type, null) != null;
    }

    /**
     * 是否属于外部业务
     */
    public boolean checkPlantIsFromOuter(RelationEntity relationEntity){
        // Outer here means the relation has a valid id, the same test whose failure makes the
        // relation-based outer check grant.
        return relationEntity!=null&&StringUtil.isStringValueValid(relationEntity.getId());
    }
    
    /**
     * 是否属于内部业务
     */
    public boolean checkPlantIsFromBusiness(RelationEntity relationEntity){
        // Compares the source type with ENTITY_TYPE_ORG (1); a null relation is not internal.
        return relationEntity!=null&&StringUtil.getIntValue(relationEntity.getSourceEntityType())==ENTITY_TYPE_ORG;
    }

    /**
     * 保存业务板块权限到集合
     */
    public void insert2ViewPermissionList(String viewPermissionStr) {
        // Replaces the previous plates, and the raw string, even when null or empty, is saved
        // unchanged.
        if (viewPermissionArray == null)
            viewPermissionArray = new SparseArray<>();
        viewPermissionArray.clear();

        if (!TextUtils.isEmpty(viewPermissionStr)) {
            String[] perStr = viewPermissionStr.split(",");
            if (perStr != null && perStr.length > 0) {
                for (String str : perStr) {
                    // Each comma piece is keyed by StringUtil.getIntValue of the piece, so "1,3"
                    // gives keys 1 and 3; pieces that convert to the same number collapse into one
                    // entry.
                    viewPermissionArray.put(StringUtil.getIntValue(str), str != null ? str : "");
                }
            }
        }

        if (UserDao.getInStance() != null)
            UserDao.getInStance().setViewPermissionStr(viewPermissionStr);
    }

    /**
     * 从本地保存的数据读取业务板块权限到集合
     */
    private void insert2ViewPermissionListByDao() {
        // Skips the reload when plates are already loaded, so existing content is not replaced.
        if (viewPermissionArray != null && viewPermissionArray.size() != 0)//避免重复处理
            return;
        viewPermissionArray = new SparseArray<>();
        viewPermissionArray.clear();

        String value = "";
        if (UserDao.getInStance() != null)
            value = UserDao.getInStance().getViewPermissionStr();
        if (!TextUtils.isEmpty(value)) {
            String[] viewStr = value.split(",");
            if (viewStr != null && viewStr.length > 0) {
                for (String str : viewStr) {
                    viewPermissionArray.put(StringUtil.getIntValue(str), str != null ? str : "");
                }
            }
        }
    }
    //endregion

    //region 数据权限
    private static SparseIntArray dataPermissionArray;

    /**
     * 保存数据权限列表到集合
     */
    public void insert2DataPermissionList(List<DataScopeListItemEntity> permissionList) {
        // Cleared on every call, so the new list replaces the earlier scopes completely.
        if (dataPermissionArray == null)
            dataPermissionArray = new SparseIntArray();
        dataPermissionArray.clear();

        String value = "";
        if (permissionList != null && !permissionList.isEmpty()) {
            value = JSON.toJSONString(permissionList);
            //保存为Map结构
            for (DataScopeListItemEntity codeItem : permissionList) {
                // Skips entries whose resource type does not convert to a positive number; for a
                // repeated type the last scope wins.
                if (codeItem != null && StringUtil.getIntValue(codeItem.getResourceType()) > 0)
                    dataPermissionArray.put(StringUtil.getIntValue(codeItem.getResourceType()), StringUtil.getIntValue(codeItem.getScope()));
            }
        }
        if (UserDao.getInStance() != null)
            UserDao.getInStance().setDataPermissionStr(value);
    }

    /**
     * 从本地保存的数据读取数据权限到集合
     */
    private void insert2DataPermissionListByDao() {
        // Returns early when scopes are already loaded, so existing entries are not thrown away.
        if (dataPermissionArray != null && dataPermissionArray.size() != 0)//避免重复处理
            return;
        dataPermissionArray = new SparseIntArray();
        dataPermissionArray.clear();

        String value = "";
        if (UserDao.getInStance() != null)
            value = UserDao.getInStance().getDataPermissionStr();
        if (!TextUtils.isEmpty(value)) {
            try {
                List<DataScopeListItemEntity> dataScopeList = JSON.parseArray(value, DataScopeListItemEntity.class);
                if (dataScopeList != null && !dataScopeList.isEmpty()) {
                    //保存为Map结构
                    for (DataScopeListItemEntity codeItem : dataScopeList) {
                        if (codeItem != null && StringUtil.getIntValue(codeItem.getResourceType()) > 0)
                            dataPermissionArray.put(StringUtil.getIntValue(codeItem.getResourceType()), StringUtil.getIntValue(codeItem.getScope()));
                    }
                }
            } catch (JSONException e) {
                // Bad stored JSON is reported and leaves the array empty, so the scope check below
                // returns false.
                ExceptionUtil.handleException(e);
            }
        }
    }

    /**
     * 资源类型1的数据范围是否为1
     */
    public boolean checkPlantDataScopeIsOnlyMySelf(){
        if (dataPermissionArray == null || dataPermissionArray.size() == 0)
            insert2DataPermissionListByDao();
        // Looks up resource type 1, defaulting to -1 when it is absent. Example: an entry with
        // resourceType "1" and scope "1" gives true, while scope "2" or no type-1 entry gives
        // false.
        return dataPermissionArray != null && dataPermissionArray.get(1, -1)==1;
    }
    //endregion
}
