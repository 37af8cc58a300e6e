/*
 * Each constant pairs a role key string with a string resource id for its shown name. Every key
 * equals its constant's own name, except for OTHER.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

/**
 * The server's built-in roles by key, with the name shown for each; OTHER is any role an
 * organisation defined itself and has no name resource (-1).
 */
public enum DefaultRoleType {
    /**
     * Each key spells its constant's name exactly.
     */
    SUPER_ADMIN("SUPER_ADMIN", R.string.default_role_super_admin),
    INNER_USER_DEFAULT("INNER_USER_DEFAULT", R.string.default_role_inner_user_default),
    OUTER_USER_DEFAULT("OUTER_USER_DEFAULT", R.string.default_role_outer_user_default),
    INNER_USER_OM_SUPERVISOR("INNER_USER_OM_SUPERVISOR", R.string.default_role_inner_user_om_supervisor),
    INNER_USER_OM_PERSONNEL("INNER_USER_OM_PERSONNEL", R.string.default_role_inner_user_om_personnel),
    INNER_USER_AGENT("INNER_USER_AGENT", R.string.default_role_inner_user_agent),
    OUTER_USER_OWNER("OUTER_USER_OWNER", R.string.default_role_outer_user_owner),
    OUTER_USER_PARTNER("OUTER_USER_PARTNER", R.string.default_role_outer_user_partner),
    /**
     * The key is null and the resource is -1. Check getRoleValueRes() before a resource lookup,
     * and call equals on the other string rather than on this key.
     */
    OTHER(null, -1);

    /**
     * Final fields with no setters, so each constant's values never change.
     */
    private final String key;
    private final int roleValueRes;

    DefaultRoleType(String key, int roleValueRes) {
        this.key = key;
        this.roleValueRes = roleValueRes;
    }

    public String getKey() {
        return key;
    }

    public int getRoleValueRes() {
        return roleValueRes;
    }
}
