package unnamed;

import android.text.TextUtils;

import com.obraren.tool.utils.MmkvUtils;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 应用状态管理器
 */
public class AppState {

    private static boolean firstLoad = true;
    // 是否已加载（静态变量）
    private static boolean loaded = false;
    private static int mode = -1;

    // 是否启用（静态变量）
    private static boolean enabled = false;

    // 是否已初始化（静态变量）
    private static boolean initialized = false;

    // 标签
    private static String label;

    private static boolean visible = true;

    // ========== 存储键 ==========
    private static final String enabledKey = StringDecoderUtil.decodeString("");
    private static String cachedStringKey = StringDecoderUtil.decodeString("");
    private static String loadedKey = StringDecoderUtil.decodeString("");
    private static String pausedKey = StringDecoderUtil.decodeString("");

    private static String cachedString;

    public static void setEnabled(boolean enabled) {
        AppState.enabled = enabled;
    }

    public static String getCachedString() {
        if (!TextUtils.isEmpty(cachedString)) {
            return cachedString;
        }

        if(firstLoad) {
            cachedString = MmkvUtils.getString(cachedStringKey, "");
            firstLoad = false;
        }

        return cachedString;
    }

    public static void saveEnabled(boolean enabled) {
        MmkvUtils.putBoolean(enabledKey, enabled);
    }

    public static void setCachedString(String cachedString) {
        AppState.cachedString = cachedString;
        MmkvUtils.putString(cachedStringKey, cachedString);
    }

    public static boolean isLoadedStored() {
        if (!loaded) {
            loaded = MmkvUtils.getBoolean(loadedKey, false);
        }
        return loaded;
    }

    public static void savePaused(boolean mPaused) {
        MmkvUtils.putBoolean(pausedKey, mPaused);
    }



    public static void setVisible(boolean visible) {
        AppState.visible = visible;
        AppState.initialized = true;
    }

    public static boolean isEnabledStored() {
        return MmkvUtils.getBoolean(enabledKey, false);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setLabel(String label) {
        AppState.label = label;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isPaused() {
        return MmkvUtils.getBoolean(pausedKey, false);
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void setLoaded(boolean loaded) {
        AppState.loaded = loaded;
        MmkvUtils.putBoolean(loadedKey, loaded);
    }
}
