/*
 * Single-field holder of a coin amount, 0 until set.
 */
package com.xm.ark.base.beans.sign;

/** The award of the three-day sign-in that the server hands after its video (SignInDialogController.postJddSignInThreeTimesAward). */
public class SignInJddAwardBean {
    /**
     * An int, so amounts above Integer.MAX_VALUE cannot be held; negatives are accepted.
     */
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
