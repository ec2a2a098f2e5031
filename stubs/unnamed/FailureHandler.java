/*
 * Stand-in for the launch module's requests to the app's server (group info, the visibility
 * switch, the login state), which this tree does not hold and whose server is not here: each one
 * answers as an unreachable server does, with a failure, so that the callers go their failure
 * ways; launch runs its action at once.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

public class FailureHandler {

    private static final FailureHandler instance = new FailureHandler();

    public static FailureHandler getInstance() {
        return instance;
    }

    public void requestGroupInfo(IResponse<Object> callback) {
        callback.onFailure("-1", "no server");
    }

    public void requestVisibility(IResponse<Object> callback) {
        callback.onFailure("-1", "no server");
    }

    public void register(IResponse<Boolean> callback) {
        callback.onFailure("-1", "no server");
    }

    /** Nothing is sent for a failed ad config. */
    public void handleFailure() {
    }

    public void launch(Context context, Action<?> action) {
        action.invoke();
    }
}
