/*
 * Chainable withdraw API. newRequest begins a request, success and fail each return the interface
 * so listeners can be chained, and one of the four sending calls ends the chain.
 */
package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * The withdraw requests offered outside the SDK: newRequest starts one, success and fail set its
 * listeners, and a call below sends it.
 */
public interface IWithdraw {

    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> listener);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    /**
     * Sends a custom withdraw with wallet type, amount and deposit way; the overload below also
     * names the user id.
     */
    void customizeWithdrawApply(int walletType, double wAmount, int wDepositWay);

    void customizeWithdrawApply(String wUserId, int walletType, double wAmount, int wDepositWay);
}
