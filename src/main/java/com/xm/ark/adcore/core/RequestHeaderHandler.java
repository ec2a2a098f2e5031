/*
 * Integrator hook that supplies extra request headers as a JSON object.
 */
package com.xm.ark.adcore.core;

import org.json.JSONObject;

/**
 * 接入方自定义的请求 header
 */
public interface RequestHeaderHandler {

    JSONObject getRequestHeader();
}
