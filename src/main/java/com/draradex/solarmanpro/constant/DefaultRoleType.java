package com.draradex.solarmanpro.constant;

/**
 * The server's built-in roles by key; OTHER is any role an organisation defined itself.
 */
public enum DefaultRoleType {
    SUPER_ADMIN("SUPER_ADMIN"),
    INNER_USER_DEFAULT("INNER_USER_DEFAULT"),
    OUTER_USER_DEFAULT("OUTER_USER_DEFAULT"),
    INNER_USER_OM_SUPERVISOR("INNER_USER_OM_SUPERVISOR"),
    INNER_USER_OM_PERSONNEL("INNER_USER_OM_PERSONNEL"),
    INNER_USER_AGENT("INNER_USER_AGENT"),
    OUTER_USER_OWNER("OUTER_USER_OWNER"),
    OUTER_USER_PARTNER("OUTER_USER_PARTNER"),
    OTHER(null);

    private final String key;

    DefaultRoleType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
