package unnamed;

import android.content.Context;

public class OuidManager {

    public static void init(Context context) {
        OuidState.initResult = OuidSdk.OuidSdkHolder.sdk.init(context.getApplicationContext());
        OuidState.initialized = true;
    }

    public static String getOuid(Context context) {
        if(!OuidState.initialized)
            throw new RuntimeException("SDK Need Init First!");
        return OuidSdk.OuidSdkHolder.sdk.getValue(context.getApplicationContext(), "OUID");
    }

    public static boolean isInitialized() {
        if(!OuidState.initialized)
            throw new RuntimeException("SDK Need Init First!");
        return OuidState.initResult;
    }

}
