/*
 * Plain data holder for the list of title-bar buttons a page sends, read by
 * ActionBarButtonController.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

/**
 * 网页设置到标题栏菜单中的按钮
 */
public class ActionBarButtonList {

    /**
     * May be null; the controller then adds no buttons.
     */
    public List<ActionBarButton> buttons;

    public static class ActionBarButton {
        /** 按钮文字，为空时显示图标 */
        public String text;
        /** 图标地址 */
        public String icon;
        /** 点击时在网页中执行的脚本 */
        public String callback;
    }
}
