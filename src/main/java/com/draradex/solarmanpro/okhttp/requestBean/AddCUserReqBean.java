/*
 * A request body made of a credential plus a nested user-info object; because every field has a
 * getter, the fastjson request converter writes userInfo as a nested JSON object.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class AddCUserReqBean extends BaseReqBean {
    /**
     * Stays null until setUserInfo is called; nothing here creates it.
     */
    private AddCUserReqBean.UserInfoEntity userInfo;
    private String credential;

    public String getCredential() {
        return credential;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public AddCUserReqBean.UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AddCUserReqBean.UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested, so it can be built on its own and then set on the outer bean; all fields are
     * strings with plain getters and setters.
     */
    public static class UserInfoEntity {
        private String countryCode;
        private String email;
        private String name;
        private String phoneNumber;
        /**
         * roleID and system are free strings; no values are checked here.
         */
        private String roleID;
        private String system;
        private String username;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getRoleID() {
            return roleID;
        }

        public void setRoleID(String roleID) {
            this.roleID = roleID;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
