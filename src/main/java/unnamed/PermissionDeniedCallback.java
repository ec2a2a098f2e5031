/*
 * Callback that receives the denied permissions together with the PermissionX explain scope used
 * to handle them.
 */
package unnamed;

import java.util.List;

public interface PermissionDeniedCallback {
    void onDenied(com.permissionx.guolindev.request.ExplainScope scope, List<String> deniedList);
}
