/*
 * Delivers success or failure to an ICommonRequestListener on the UI thread through
 * ThreadUtils.runInUIThread. Either method may be called from any thread, and a null listener is
 * ignored.
 */
package com.xm.ark.base.net;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class NetRequestNotify {

    public static <T> void success(final ICommonRequestListener<T> requestListener, final T t) {
        if (requestListener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onSuccess(t);
                }
            });
        }
    }

    /**
     * The raw listener type lets any ICommonRequestListener receive the failure message, whatever
     * its type argument.
     */
    public static void error(final ICommonRequestListener requestListener, final String msg) {
        if (requestListener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onFail(msg);
                }
            });
        }
    }
}
