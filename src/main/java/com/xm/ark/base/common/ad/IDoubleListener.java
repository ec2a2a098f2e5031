/*
 * Gets a doubling request's outcome: onSuccess with the final reward amount, or onFail with a
 * message.
 */
package com.xm.ark.base.common.ad;

/** Hears how a request to double a reward ended: the doubled reward, or why it failed. */
public interface IDoubleListener {

    void onSuccess(int finalReward);

    void onFail(String failMsg);
}
