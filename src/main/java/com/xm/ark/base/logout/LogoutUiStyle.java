package com.xm.ark.base.logout;

/**
 * 注销账号页面的样式
 */
public enum LogoutUiStyle {
    /** 普通样式 */
    Default,
    /** 注销时提示清除信息 */
    InfoClear
}
