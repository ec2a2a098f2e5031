/*
 * Each save method stamps the current time under a fixed stage name for one URL. The per-URL maps
 * live in one static concurrent map, and nothing in this class removes entries.
 */
package com.xm.ark.base.net.okhttp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps, for each URL, when each stage of its last call happened (milliseconds). */
public final class NetWatchUtil {

    private static final Map<String, Map<String, Long>> STAGES = new ConcurrentHashMap<>();

    /**
     * A null URL is ignored, because ConcurrentHashMap rejects null keys.
     */
    private static void save(String url, String stage) {
        if (url != null) {
            // computeIfAbsent creates each URL's map only once, even under concurrent calls; the
            // inner map is synchronized for concurrent puts and keeps the order stages were first
            // added. A repeated stage overwrites its time but keeps its first position: callStart
            // at 100 and then at 200 leaves callStart=200, still listed first, beside the older
            // stages from the earlier call.
            STAGES.computeIfAbsent(url, key -> Collections.synchronizedMap(new LinkedHashMap<>()))
                    .put(stage, System.currentTimeMillis());
        }
    }

    public static void saveCallStart(String url) { save(url, "callStart"); }
    public static void saveDnsStart(String url) { save(url, "dnsStart"); }
    public static void saveDnsEnd(String url) { save(url, "dnsEnd"); }
    public static void saveConnectStart(String url) { save(url, "connectStart"); }
    public static void saveSecureConnectStart(String url) { save(url, "secureConnectStart"); }
    public static void saveSecureConnectEnd(String url) { save(url, "secureConnectEnd"); }
    public static void saveConnectEnd(String url) { save(url, "connectEnd"); }
    public static void saveRequestHeadersStart(String url) { save(url, "requestHeadersStart"); }
    public static void saveRequestHeadersEnd(String url) { save(url, "requestHeadersEnd"); }
    public static void saveRequestBodyStart(String url) { save(url, "requestBodyStart"); }
    public static void saveRequestBodyEnd(String url) { save(url, "requestBodyEnd"); }
    public static void saveResponseHeadersStart(String url) { save(url, "responseHeadersStart"); }
    public static void saveResponseHeadersEnd(String url) { save(url, "responseHeadersEnd"); }
    public static void saveResponseBodyStart(String url) { save(url, "responseBodyStart"); }
    public static void saveResponseBodyEnd(String url) { save(url, "responseBodyEnd"); }
    public static void saveCallEnd(String url) { save(url, "callEnd"); }
    public static void saveCallFail(String url) { save(url, "callFail"); }
}
