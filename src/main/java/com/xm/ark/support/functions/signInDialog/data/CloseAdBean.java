/*
 * fastjson fills isShow through its setter from the close-ad answer; when the field is absent it
 * stays 0.
 */
package com.xm.ark.support.functions.signInDialog.data;

/** Whether the server lets a dialog show its ad on closing (1 shows it). */
public class CloseAdBean {
    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
