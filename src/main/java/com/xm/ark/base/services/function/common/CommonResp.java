/*
 * Immutable pair of an error code and a message, built directly or from a Volley error, so that
 * failure callbacks get one shape.
 */
package com.xm.ark.base.services.function.common;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.QuavafenServerError;

/** A code and a message: what an SDK function call answers when it fails. */
public class CommonResp {

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The server's code and message for a server error; -1 and the error's message otherwise. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        // Example: a QuavafenServerError carrying code 401 yields 401 and its message. Any other
        // VolleyError yields -1, and a null error yields -1 with a null message.
        if (error instanceof QuavafenServerError) {
            return new CommonResp(((QuavafenServerError) error).getErrorCode(), error.getMessage());
        }
        return new CommonResp(-1, error != null ? error.getMessage() : null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
