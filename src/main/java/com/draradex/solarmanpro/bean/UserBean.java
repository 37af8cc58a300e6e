/*
 * ORMLite-mapped record of the signed-in user, where each @DatabaseField becomes a column of
 * user_info. Because id is the primary key and always starts at 1, every instance carries the same
 * key, so the table holds at most one row. ORMLite builds instances through the no-argument
 * constructor when reading rows. The two value constructors cover a login without and with
 * organisation data, and getters and setters expose only some of the columns.
 */
package com.draradex.solarmanpro.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The logged-in user, one row (id 1) in the user_info table: account, tokens, permissions and the
 * organisation logged into. UserDao clears and updates its columns by name.
 */
@DatabaseTable(tableName = "user_info")
public class UserBean {

    /**
     * id = true makes this the primary key, and useGetSet = false has ORMLite access the field
     * directly; there is no getter or setter for id.
     */
    @DatabaseField(id = true, useGetSet = false)
    private int id = 1;
    @DatabaseField
    private String account;
    @DatabaseField
    private String password;
    @DatabaseField
    private String tokenType;
    @DatabaseField
    private String accessToken;
    @DatabaseField
    private String refreshToken;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private String email;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String nikeName;
    /**
     * Only a setter exists, so this column is written from this class but never read back through
     * it.
     */
    @DatabaseField
    private Date lastLoginDate;
    /**
     * uid, localeId, companyId, isActivated and isDel are primitives, so they are never null, and
     * a bean built by either constructor leaves them at 0.
     */
    @DatabaseField
    private long uid;
    @DatabaseField
    private int localeId;
    @DatabaseField
    private int companyId;
    @DatabaseField
    private String weibo;
    @DatabaseField
    private String qq;
    @DatabaseField
    private String wechat;
    @DatabaseField
    private int isActivated;
    @DatabaseField
    private int isDel;
    /**
     * The three permission strings are stored as given; nothing in this class parses or splits
     * them.
     */
    @DatabaseField
    private String permissionStr;
    @DatabaseField
    private String viewPermissionStr;
    @DatabaseField
    private String dataPermissionStr;
    /**
     * The thirteen-argument constructor or the setters fill the organisation fields; the
     * ten-argument constructor leaves them null.
     */
    @DatabaseField
    private String orgId;
    @DatabaseField
    private String orgAreaId;
    @DatabaseField
    private String orgTimeZoneStr;

    public UserBean() {
    }

    /**
     * Login form without organisation: the permission fields, uid and the social-account fields
     * keep their defaults.
     */
    public UserBean(String account, String password, String tokenType, String accessToken, String refreshToken, String mobile, String email, String userName, String nikeName, Date lastLoginDate) {
        this.account = account;
        this.password = password;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.mobile = mobile;
        this.email = email;
        this.userName = userName;
        this.nikeName = nikeName;
        this.lastLoginDate = lastLoginDate;
    }

    public UserBean(String account, String password, String tokenType, String accessToken, String refreshToken, String mobile, String email, String userName, String nikeName, Date lastLoginDate, String orgId, String orgAreaId, String orgTimeZoneStr) {
        this.account = account;
        this.password = password;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.mobile = mobile;
        this.email = email;
        this.userName = userName;
        this.nikeName = nikeName;
        this.lastLoginDate = lastLoginDate;
        this.orgId = orgId;
        this.orgAreaId = orgAreaId;
        this.orgTimeZoneStr = orgTimeZoneStr;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setLastLoginDate(Date lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public long getUid() {
        return uid;
    }

    public String getPermissionStr() {
        return permissionStr;
    }

    public String getViewPermissionStr() {
        return viewPermissionStr;
    }

    public String getDataPermissionStr() {
        return dataPermissionStr;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Changing the organisation here affects only the in-memory bean; the table changes only when
     * the bean is saved again.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgAreaId() {
        return orgAreaId;
    }

    public void setOrgAreaId(String orgAreaId) {
        this.orgAreaId = orgAreaId;
    }

    public String getOrgTimeZoneStr() {
        return orgTimeZoneStr;
    }

    public void setOrgTimeZoneStr(String orgTimeZoneStr) {
        this.orgTimeZoneStr = orgTimeZoneStr;
    }
}
