/*
 * One choice in a CHANGE row: a label to show and any data object attached to it.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 切换项中的一个选项
 */
public interface ExpandItem {
    String showTitle();

    Object data();
}
