/*
 * Mutable holder for a WeChat authorisation outcome: result code and error message, a token pair
 * with expiry, identifiers, scope, a prior-binding flag and an optional nested profile. The only
 * logic is isSuccess, which treats resultCode 0 as success; every other field is plain storage.
 */
package com.xm.ark.base.beans.wx;

/** The answer of a WeChat login authorisation. */
public class WxLoginResult {

    /**
     * Defaults to 0, so a new object with no code set already reports isSuccess as true.
     */
    private int resultCode;
    /**
     * setResultCode does not clear it, so a success may still carry a message that was set
     * earlier.
     */
    private String errMsg;
    /**
     * accessToken and refreshToken are stored as given with no expiry tracking; expireIn is a
     * separate long, and nothing here compares it with the clock.
     */
    private String accessToken;
    private String refreshToken;
    private long expireIn;
    /**
     * openId and unionId are independent strings; either may be null.
     */
    private String openId;
    private String unionId;
    private String scope;
    private boolean hasBindBefore;
    /**
     * Null until set, so callers must check before reading the profile.
     */
    private UserInfo userInfo;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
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

    public long getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(long expireIn) {
        this.expireIn = expireIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** WeChat answers 0 for a login that went through. */
    public boolean isSuccess() {
        // Example: resultCode -2 gives false, and 0 gives true.
        return resultCode == 0;
    }

    /** The WeChat profile of the user. */
    public static class UserInfo {
        /**
         * The profile strings are stored as given and default to null.
         */
        private String nickName;
        private String iconUrl;
        /**
         * Stored as an int; this class maps no values, and it is 0 until set.
         */
        private int sex;
        private String city;
        private String province;
        private String country;
        private String language;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
