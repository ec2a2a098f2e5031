/*
 * The seam that NetworkClient sends requests through; an IOException thrown here ends as onFailure
 * with code "-1".
 */
package com.obraren.tool.network.core;

import java.io.IOException;

import unnamed.NetRequestBody;

/** Sends a request and hands back the text of the server's answer. */
public interface RequestExecutor {

    String execute(NetRequestBody body) throws IOException;
}
