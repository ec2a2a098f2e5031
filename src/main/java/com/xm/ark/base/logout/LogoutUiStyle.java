/*
 * Holds only an enum of two constants, with no fields or methods.
 */
package com.xm.ark.base.logout;

/**
 * 注销提示的文案样式：默认（注销账号）或信息清除
 */
public enum LogoutUiStyle {
    Default, InfoClear
}
