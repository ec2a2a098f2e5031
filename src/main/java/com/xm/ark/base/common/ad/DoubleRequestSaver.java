/*
 * Holds one double request in a static field: push replaces it, null included, and peek returns it
 * without clearing it, so it stays until the next push.
 */
package com.xm.ark.base.common.ad;

/** Keeps the third party's double request for the winning dialog that opens next. */
public final class DoubleRequestSaver {
    private static IGeneralDialogDoubleRequest request;

    private DoubleRequestSaver() {
    }

    public static void push(IGeneralDialogDoubleRequest doubleRequest) {
        request = doubleRequest;
    }

    public static IGeneralDialogDoubleRequest peek() {
        return request;
    }
}
