package unnamed;

import java.util.List;

public interface PermissionDeniedCallback {
    void onDenied(com.permissionx.guolindev.request.oOO00Oo scope, List<String> deniedList);
}
