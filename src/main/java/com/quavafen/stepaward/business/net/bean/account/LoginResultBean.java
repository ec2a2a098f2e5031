/*
 * Holds the login type and the token. The no-argument constructor lets a JSON parser fill the
 * object through the setters, and the two-argument one builds it in code.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * The login's answer (AccountApi.loginWithJson, or the code of a code login): the login type and
 * the token, which becomes the user id (SceneAdLauncher's ValueEvent(3) subscriber).
 */
public class LoginResultBean {
    private int loginType;
    private String token;

    /**
     * Needed by parsers that create the object first and set its fields after.
     */
    public LoginResultBean() {
    }

    public LoginResultBean(int loginType, String token) {
        this.loginType = loginType;
        this.token = token;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
