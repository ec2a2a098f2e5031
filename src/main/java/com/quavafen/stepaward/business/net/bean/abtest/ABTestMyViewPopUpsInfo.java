/*
 * A JSON bean with two values, popUps and num; when the answer leaves one out, it stays false or
 * 0.
 */
package com.quavafen.stepaward.business.net.bean.abtest;

/** The A/B test of the "mine" page's pop-ups (RemoteRequests.requestPopUpsInfo): whether it pops up and how often. */
public class ABTestMyViewPopUpsInfo {
    private boolean popUps;
    private int num;

    public boolean isPopUps() {
        return popUps;
    }

    public void setPopUps(boolean popUps) {
        this.popUps = popUps;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
