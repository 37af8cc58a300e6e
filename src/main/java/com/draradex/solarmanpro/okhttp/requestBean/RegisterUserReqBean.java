/*
 * Describes a new user account as a password plus a nested UserInfoBean holding email, mobile,
 * nick name, username and country code. The full constructors set everything at once, while the
 * no-argument ones leave every field null for setters to fill. The outer bean holds the
 * UserInfoBean by reference, so edits made to it after construction show up in getUserInfo.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class RegisterUserReqBean extends BaseReqBean {
    private String password;
    private RegisterUserReqBean.UserInfoBean userInfo;

    public RegisterUserReqBean(String password, RegisterUserReqBean.UserInfoBean userInfo) {
        this.password = password;
        this.userInfo = userInfo;
    }

    public RegisterUserReqBean() {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RegisterUserReqBean.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RegisterUserReqBean.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * All five contact fields are Strings with no check here, so any of them may be null or empty.
     */
    public static class UserInfoBean {
        private String email;
        private String mobile;
        private String nickName;
        private String username;
        private String countryCode;

        /**
         * Takes email before mobile, then nick name, username and country code; since all are
         * Strings, the compiler does not catch arguments passed out of order.
         */
        public UserInfoBean(String email, String mobile, String nickName, String username, String countryCode) {
            this.email = email;
            this.mobile = mobile;
            this.nickName = nickName;
            this.username = username;
            this.countryCode = countryCode;
        }

        public UserInfoBean() {
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}
