package unnamed;

import com.sdk.engine.UUIDType;

public interface ResultCallback2 {
    void onEvent(@UUIDType int type, String msg);
}
