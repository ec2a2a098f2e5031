/*
 * A JSON bean with one value, signCount, which stays 0 if the answer leaves it out.
 */
package com.quavafen.stepaward.business.net.bean.sign;

/** The sign-in's answer: the count of days signed in a row. */
public class SignResponseData {
    private int signCount;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
