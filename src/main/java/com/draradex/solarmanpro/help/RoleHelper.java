/*
 * Turns a role key string into a DefaultRoleType and then into text for display. The display
 * method calls the parser first. When no known role with a string resource matches, it falls back
 * to the raw value.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.solarmanpro.constant.DefaultRoleType;

public class RoleHelper {

    /**
     * Uses exact, case-sensitive equals against each type's key in a fixed order. A null or
     * unmatched value returns OTHER, so the result is always one of the listed constants; for
     * example, a key with a trailing space gives OTHER.
     */
    public static DefaultRoleType parsDefaultRoleTypeByRoleValue(String roleValue) {
        if (roleValue == null) return DefaultRoleType.OTHER;

        if (DefaultRoleType.SUPER_ADMIN.getKey().equals(roleValue))
            return DefaultRoleType.SUPER_ADMIN;
        else if (DefaultRoleType.INNER_USER_DEFAULT.getKey().equals(roleValue))
            return DefaultRoleType.INNER_USER_DEFAULT;
        else if (DefaultRoleType.OUTER_USER_DEFAULT.getKey().equals(roleValue))
            return DefaultRoleType.OUTER_USER_DEFAULT;
        else if (DefaultRoleType.INNER_USER_OM_SUPERVISOR.getKey().equals(roleValue))
            return DefaultRoleType.INNER_USER_OM_SUPERVISOR;
        else if (DefaultRoleType.INNER_USER_OM_PERSONNEL.getKey().equals(roleValue))
            return DefaultRoleType.INNER_USER_OM_PERSONNEL;
        else if (DefaultRoleType.INNER_USER_AGENT.getKey().equals(roleValue))
            return DefaultRoleType.INNER_USER_AGENT;
        else if (DefaultRoleType.OUTER_USER_OWNER.getKey().equals(roleValue))
            return DefaultRoleType.OUTER_USER_OWNER;
        else if (DefaultRoleType.OUTER_USER_PARTNER.getKey().equals(roleValue))
            return DefaultRoleType.OUTER_USER_PARTNER;
        else return DefaultRoleType.OTHER;

    }


    public static String parsDefaultRoleValueTypeByRole(Context mContext, String roleValue) {
        DefaultRoleType mDefaultRoleType = RoleHelper.parsDefaultRoleTypeByRoleValue(roleValue);
        if (mDefaultRoleType == null
                || mDefaultRoleType == DefaultRoleType.OTHER
                || mDefaultRoleType.getRoleValueRes() == -1) {
            // OTHER, or a role whose resource id is -1, shows the raw value instead; for example,
            // unknown "x" gives "x", and a null or empty value gives "--".
            return roleValue == null || roleValue.equals("") ? "--" : roleValue;
        } else {
            // The context must not be null here; the label is read from the app resources at call
            // time.
            return mContext.getResources().getString(mDefaultRoleType.getRoleValueRes());
        }
    }


}
