/*
 * Stand-in for the TongDun device-fingerprint SDK (cn.tongdun, refused): it reads no device,
 * so the fingerprint (black box) it answers, directly and through the callback, is empty.
 */
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

public final class FMAgent {

    private static final String NO_FINGERPRINT = "";

    public static final String ENV_PRODUCTION = "production";
    public static final String OPTION_INSTALLPACKAGES_ENABLE = "installPackagesEnable";
    public static final String OPTION_SENSOR_ENABLE = "sensorEnable";

    public static void initWithCallback(Context context, String env, java.util.Map<String, Boolean> options, FMCallback callback) {
        callback.onEvent(NO_FINGERPRINT);
    }

    public static void init(Context context, TDOption option) {
        if (option.callback != null) {
            option.callback.onEvent(NO_FINGERPRINT);
        }
    }

    public static String onEvent(Context context) {
        return NO_FINGERPRINT;
    }

    public static class Builder {

        private FMCallback callback;

        /**
         * The three option setters ignore their choice here, and only the callback reaches
         * TDOption, while the real builder hands each option on to init.
         */
        public Builder production(boolean production) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(callback);
        }
    }
}
