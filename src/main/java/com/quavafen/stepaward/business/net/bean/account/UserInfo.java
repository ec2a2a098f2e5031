package com.quavafen.stepaward.business.net.bean.account;

/**
 * The account's user info as the server answers it (AccountApi.requestUserInfo); SettingsStore
 * holds the last one. Its fields come with the screens that read them.
 */
public class UserInfo {
}
