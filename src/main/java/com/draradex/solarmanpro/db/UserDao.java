/*
 * Keeps the stored user as the row with id 1 of the UserBean table, through one static instance
 * and the inherited mDao. Setters each issue an UPDATE limited to id 1 via UpdateBuilder. Getters
 * reload the whole row through getUserBean on every call. SQLExceptions go to
 * ExceptionUtil.handleException and are not rethrown, so a failed write is silent and a failed
 * read looks like "no user". The row must exist before the setters change anything, because an
 * update matching no id-1 row affects nothing.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class UserDao extends DbDao<UserBean, Integer> {
    /**
     * Built eagerly when the class is initialised, so MyApplication.getAppContext() must already
     * return a context the first time UserDao is touched.
     */
    private static UserDao mInstance = new UserDao(MyApplication.getAppContext(), UserBean.class);

    private UserDao(Context mContext, Class<UserBean> mTableClass) {
        super(mContext, mTableClass);
    }

    public static UserDao getInStance() {
        return mInstance;
    }

    /**
     * OrmLite inserts when no row has the bean's id and updates otherwise. getUserBean and every
     * setter only look at id 1, so a saved bean must carry id 1 to be seen by them.
     */
    public void createOrUpdate(UserBean userInfo) {
        try {
            mDao.createOrUpdate(userInfo);
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * countOf guards the empty table. With rows present but none at id 1, queryForId returns null,
     * so callers get null in both cases.
     */
    public UserBean getUserBean() {
        try {
            if (mDao.countOf() > 0) {
                return mDao.queryForId(1);
            }
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
        return null;
    }

    /**
     * Resets credentials, tokens, linked accounts, permissions and organisation data. Numeric
     * columns get -1 rather than null. account and nikeName are not touched, so the account name
     * survives logout. After this call getUid returns -1, while a table with no row gives 0.
     */
    public void doLogout() {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("password", null);
            ub.updateColumnValue("uid", -1);
            ub.updateColumnValue("tokenType", null);
            ub.updateColumnValue("accessToken", null);
            ub.updateColumnValue("refreshToken", null);
            ub.updateColumnValue("localeId", -1);
            ub.updateColumnValue("companyId", -1);
            ub.updateColumnValue("weibo", null);
            ub.updateColumnValue("qq", null);
            ub.updateColumnValue("wechat", null);
            ub.updateColumnValue("isActivated", -1);
            ub.updateColumnValue("isDel", -1);

            ub.updateColumnValue("permissionStr", null);
            ub.updateColumnValue("viewPermissionStr", null);
            ub.updateColumnValue("dataPermissionStr", null);
            ub.updateColumnValue("orgId", null);
            ub.updateColumnValue("orgAreaId", null);
            ub.updateColumnValue("orgTimeZoneStr", null);

            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Writes only uid. The long value is stored as given, including the -1 that doLogout uses.
     */
    public void setUserId(long uid) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("uid", uid);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setAccountNull() {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("account", null);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setPasswordNull() {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("password", null);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setPermissionStr( String permissionStr) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("permissionStr", permissionStr);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setViewPermissionStr( String viewPermissionStr) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("viewPermissionStr", viewPermissionStr);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setDataPermissionStr(String dataPermissionStr) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("dataPermissionStr", dataPermissionStr);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setOrgId(String orgId) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("orgId", orgId);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setOrgAreaId(String orgAreaId) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("orgAreaId", orgAreaId);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void setOrgTimeZoneStr(String orgTimeZoneStr) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("orgTimeZoneStr", orgTimeZoneStr);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * One UPDATE for all three organisation columns, where calling the three single setters would
     * run three separate statements.
     */
    public void setOrgInfo(String orgId, String orgAreaId, String orgTimeZoneStr) {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("orgId", orgId);
            ub.updateColumnValue("orgAreaId", orgAreaId);
            ub.updateColumnValue("orgTimeZoneStr", orgTimeZoneStr);

            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }


    /**
     * 清空tokenType、accessToken和refreshToken.
     */
    public void setWholeAccessTokenNull() {
        try {
            UpdateBuilder<UserBean, Integer> ub = mDao.updateBuilder();
            ub.updateColumnValue("tokenType", null);
            ub.updateColumnValue("accessToken", null);
            ub.updateColumnValue("refreshToken", null);
            ub.where().eq("id", 1);
            ub.update();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Each getter below runs getUserBean twice, a count and a query each time, so a tight loop of
     * calls costs several database reads.
     */
    public String getTokenType() {
        if (getUserBean() != null) {
            return getUserBean().getTokenType();
        }
        return null;
    }

    public String getAccessToken() {
        if (getUserBean() != null) {
            return getUserBean().getAccessToken();
        }
        return null;
    }

    public String getWholeAccessToken() {
        // Returns null unless a row exists and both parts are non-null. Example: tokenType
        // "Bearer" and accessToken "abc" give "Bearer abc".
        if (getUserBean() != null && getUserBean().getTokenType() != null && getUserBean().getAccessToken() != null) {
            UserBean tokenUser = getUserBean();
            return tokenUser.getTokenType() + " " + tokenUser.getAccessToken();
        }
        return null;
    }

    public String getRefreshToken() {
        if (getUserBean() != null) {
            return getUserBean().getRefreshToken();
        }
        return null;
    }

    /**
     * The fallback differs by getter: token getters return null when no row exists, while these
     * return "". When the row exists but the column is null, null is returned either way.
     */
    public String getAccount() {
        if (getUserBean() != null) {
            return getUserBean().getAccount();
        }
        return "";
    }

    /**
     * Returns 0 only when no row exists; a logged-out row holds -1.
     */
    public long getUid() {
        if (getUserBean() != null) {
            return getUserBean().getUid();
        }
        return 0;
    }

    public String getNikeName() {
        if (getUserBean() != null) {
            return getUserBean().getNikeName();
        }
        return "";
    }

    public String getOrgId() {
        if (getUserBean() != null) {
            return getUserBean().getOrgId();
        }
        return "";
    }

    public String getOrgAreaId() {
        if (getUserBean() != null) {
            return getUserBean().getOrgAreaId();
        }
        return "";
    }

    public String getOrgTimeZoneStr() {
        if (getUserBean() != null) {
            return getUserBean().getOrgTimeZoneStr();
        }
        return "";
    }

    public String getPermissionStr() {
        if (getUserBean() != null) {
            return getUserBean().getPermissionStr();
        }
        return "";
    }

    public String getViewPermissionStr() {
        if (getUserBean() != null) {
            return getUserBean().getViewPermissionStr();
        }
        return "";
    }

    public String getDataPermissionStr() {
        if (getUserBean() != null) {
            return getUserBean().getDataPermissionStr();
        }
        return "";
    }

}
