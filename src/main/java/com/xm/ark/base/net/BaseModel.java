/*
 * Holds the answer's code and success flag as separate fields; they stay 0 and false until they
 * are set.
 */
package com.xm.ark.base.net;

/** The base of the beans that {@link RequestUtil} reads a server's answer into. */
public class BaseModel {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
