/*
 * A JSON bean for the new seven-day sign-in: each getter and setter pair maps one key of the same
 * name, and keys that are left out keep false, 0 or null.
 */
package com.quavafen.stepaward.business.net.bean.sign;

/** The new seven-day sign-in of a sign reward: its amount and the red packet pictures, opened (day 7) and closed. */
public class StepSignInResData {
    private boolean newVer;
    private int awardAmount;
    /**
     * Both picture addresses stay null when the answer leaves them out.
     */
    private String openRedPackUrl;
    private String closeRedPackUrl;

    public boolean isNewVer() {
        return newVer;
    }

    public void setNewVer(boolean newVer) {
        this.newVer = newVer;
    }

    public int getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }

    public String getOpenRedPackUrl() {
        return openRedPackUrl;
    }

    public void setOpenRedPackUrl(String openRedPackUrl) {
        this.openRedPackUrl = openRedPackUrl;
    }

    public String getCloseRedPackUrl() {
        return closeRedPackUrl;
    }

    public void setCloseRedPackUrl(String closeRedPackUrl) {
        this.closeRedPackUrl = closeRedPackUrl;
    }
}
