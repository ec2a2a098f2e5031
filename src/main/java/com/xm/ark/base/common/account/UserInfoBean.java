package com.xm.ark.base.common.account;

/**
 * 用户信息接口的回答（金币变动后服务器给出的用户信息）
 */
public class UserInfoBean {
}
