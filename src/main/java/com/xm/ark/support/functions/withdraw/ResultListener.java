/*
 * Callback that receives a single withdraw outcome, either the server's data or an error.
 */
package com.xm.ark.support.functions.withdraw;

/** Takes the answer of a withdraw request: the server's data or a WithdrawError. */
public interface ResultListener<T> {

    void onResult(T result);
}
