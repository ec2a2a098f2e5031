/*
 * NetworkClient calls exactly one of these per request, on the main thread.
 */
package com.obraren.tool.network.response;

/**
 * The answer of an app request: the data of a success, parsed to T, or the code and the message
 * of a failure.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String message);
}
