/*
 * handle always returns false, so doLaunch falls straight through to the next link.
 */
package unnamed;

import android.content.Context;

/**
 * 处理链的头：不处理，交给后面的处理者
 */
public class DefaultLaunchHandle extends BaseRouter {

    @Override
    protected boolean handle(Context context, String uri) {
        return false;
    }
}
