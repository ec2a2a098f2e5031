/*
 * A chain of responsibility: doLaunch asks this link's handle first and passes the same context
 * and URI to the next link only when handle returns false.
 */
package unnamed;

import android.content.Context;

/**
 * 启动协议的处理链：每一环处理不了就交给下一环
 */
public abstract class BaseRouter {

    private BaseRouter next;

    public void setNext(BaseRouter next) {
        this.next = next;
    }

    public boolean doLaunch(Context context, String uri) {
        if (handle(context, uri)) {
            return true;
        }
        // A null next ends the chain with false.
        return next != null && next.doLaunch(context, uri);
    }

    protected abstract boolean handle(Context context, String uri);
}
