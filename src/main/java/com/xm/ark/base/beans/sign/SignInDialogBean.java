/*
 * Serializable, mutable container for the sign-in dialog's data that only stores values and
 * validates none; they default to 0, false or null.
 */
package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/** What the sign-in dialog shows (SignInDialog): the reward, the day of the seven-day calendar or the count of the three-day sign-in, and where it was asked from. */
public class SignInDialogBean implements Serializable {
    private int reward;
    private String rewardUnit;
    /**
     * Read through showDouble() rather than an is-prefixed getter.
     */
    private boolean showDouble;
    /**
     * Not checked against the calendar length; 0 until set.
     */
    private int signDay;
    /**
     * A String, not a number, so amounts keep whatever text formatting was supplied.
     */
    private String rmb;
    private String redPackUrl;
    /**
     * Also a String although it holds a count, so the reader must parse it for arithmetic, and
     * null means unset.
     */
    private String sign3WithCount;
    /**
     * windowName, coinFrom and fromTitle are stored as given with no checks.
     */
    private String windowName;
    private String coinFrom;
    private String fromTitle;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public boolean showDouble() {
        // Returns the flag as set; false if setShowDouble was never called.
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRedPackUrl() {
        return redPackUrl;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
    }

    public String getSign3WithCount() {
        return sign3WithCount;
    }

    public void setSign3WithCount(String sign3WithCount) {
        this.sign3WithCount = sign3WithCount;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }
}
