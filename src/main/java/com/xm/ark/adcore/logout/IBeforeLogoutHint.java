/*
 * Declares one action that takes no arguments and reports no result or failure.
 */
package com.xm.ark.adcore.logout;

/**
 * 接入方在注销提示页打开前要做的事（SceneAdParams 中以类给出，每次新建实例执行）
 */
public interface IBeforeLogoutHint {
    void run();
}
