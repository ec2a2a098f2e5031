/*
 * A mutable static flag that stays false until something sets it; it is not stored.
 */
package unnamed;

/**
 * SDK 是否以调试模式运行（接入方参数 isDebug）
 */
public final class DebugSwitch {

    public static boolean enabled;
}
