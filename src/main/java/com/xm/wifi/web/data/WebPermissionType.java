/*
 * Permissions a page may need before it opens; LOCATION is the only one defined.
 */
package com.xm.wifi.web.data;

/**
 * 网页打开前需要申请的权限
 */
public enum WebPermissionType {
    LOCATION
}
